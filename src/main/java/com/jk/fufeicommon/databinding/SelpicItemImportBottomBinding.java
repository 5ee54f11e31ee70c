/*
 * Binds the import-bottom item layout, whose root is a RelativeLayout, to typed fields for its
 * time text and its image. Either inflate overload creates the view tree and passes its root to
 * bind. bind resolves each required child and fails with the missing view's resource name.
 */
package com.jk.fufeicommon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jk.fufeicommon.R;

public final class SelpicItemImportBottomBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout layout_3;

  @NonNull
  public final TextView time;

  @NonNull
  public final ImageView vedioIv;

  private SelpicItemImportBottomBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout layout_3, @NonNull TextView time, @NonNull ImageView vedioIv) {
    this.rootView = rootView;
    this.layout_3 = layout_3;
    this.time = time;
    this.vedioIv = vedioIv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelpicItemImportBottomBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the returned root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelpicItemImportBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the parent supply layout params for the root without
    // attaching it. Attaching is done by addView below, so attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.selpic_item_import_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelpicItemImportBottomBinding bind(@NonNull View rootView) {
    // On a missing child, id holds its resource id for the error below.
    int id;
    missingId: {
      // layout_3 is the root itself, cast to RelativeLayout, so it and getRoot return the same
      // object. A root of another type throws ClassCastException here.
      RelativeLayout layout_3 = (RelativeLayout) rootView;

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.vedio_iv;
      ImageView vedioIv = ViewBindings.findChildViewById(rootView, id);
      if (vedioIv == null) {
        break missingId;
      }

      return new SelpicItemImportBottomBinding((RelativeLayout) rootView, layout_3, time, vedioIv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
