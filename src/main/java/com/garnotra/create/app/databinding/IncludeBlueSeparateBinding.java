/*
 * Wraps the include_blue_separate layout, whose root is a plain View with no child views
 * referenced, so the binding carries nothing but that root.
 */
package com.garnotra.create.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garnotra.create.app.R;

public final class IncludeBlueSeparateBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private IncludeBlueSeparateBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeBlueSeparateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeBlueSeparateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.include_blue_separate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeBlueSeparateBinding bind(@NonNull View rootView) {
    // With no child lookups to fail, the only check is on the root itself, which throws
    // NullPointerException naming rootView instead of building a binding around null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new IncludeBlueSeparateBinding(rootView);
  }
}
