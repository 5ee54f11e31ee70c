/*
 * Wraps the list no-data footer layout, whose root is a LinearLayout, without exposing any child
 * views. inflate builds the root and attaches it only on request, and bind only checks and casts
 * it.
 */
package com.jk.fufeicommon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jk.fufeicommon.R;

public final class XlistviewNodataFooterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private XlistviewNodataFooterBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XlistviewNodataFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XlistviewNodataFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view as the footer root. addView below
    // attaches it only on request and needs a non-null parent.
    View root = inflater.inflate(R.layout.xlistview_nodata_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XlistviewNodataFooterBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a LinearLayout throws ClassCastException here.
    return new XlistviewNodataFooterBinding((LinearLayout) rootView);
  }
}
