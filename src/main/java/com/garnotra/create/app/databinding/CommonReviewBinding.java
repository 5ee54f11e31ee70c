/*
 * Wraps the common_review layout, which has no required child views. bind checks only that a root
 * was given and casts it to LinearLayoutCompat. ActivityVipWelcomeBinding uses this bind for its
 * included review section.
 */
package com.garnotra.create.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.garnotra.create.app.R;

public final class CommonReviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * Refers to the same object as rootView, because bind passes the one cast root for both
   * arguments.
   */
  @NonNull
  public final LinearLayoutCompat rootLayout;

  private CommonReviewBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayoutCompat rootLayout) {
    this.rootView = rootView;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonReviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.common_review, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonReviewBinding bind(@NonNull View rootView) {
    // No child lookups follow, and a cast accepts null. Without this check, a null root would
    // yield a binding whose fields are null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type throws ClassCastException here.
    LinearLayoutCompat rootLayout = (LinearLayoutCompat) rootView;

    return new CommonReviewBinding((LinearLayoutCompat) rootView, rootLayout);
  }
}
