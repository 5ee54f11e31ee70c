/*
 * Binds the item_spinner layout, whose root is a single TextView. bind checks for null, casts, and
 * stores that view both as txtSelected and as the root returned by getRoot.
 */
package com.garnotra.create.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garnotra.create.app.R;

public final class ItemSpinnerBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView txtSelected;

  private ItemSpinnerBinding(@NonNull TextView rootView, @NonNull TextView txtSelected) {
    this.rootView = rootView;
    this.txtSelected = txtSelected;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSpinnerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, the view is added to parent, which must then be non-null.
   * Otherwise the view is returned unattached.
   */
  @NonNull
  public static ItemSpinnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_spinner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSpinnerBinding bind(@NonNull View rootView) {
    // Rejects a null argument with a NullPointerException whose message is rootView, before the
    // cast is reached.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root must be a TextView, or the cast throws ClassCastException. One object fills both
    // fields.
    TextView root = (TextView) rootView;
    return new ItemSpinnerBinding(root, root);
  }
}
