/*
 * Binds the item_paint_style layout: a LinearLayout root exposed as itemRoot and through getRoot,
 * plus a ShapeableImageView and a TextView found by id. Both inflate overloads end in bind. bind
 * returns a holder only when both children exist, and otherwise throws a NullPointerException
 * naming the first one that is missing.
 */
package com.garnotra.create.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.garnotra.create.app.R;

public final class ItemPaintStyleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout itemRoot;

  @NonNull
  public final ShapeableImageView ivStyle;

  @NonNull
  public final TextView tvStyleName;

  private ItemPaintStyleBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout itemRoot,
      @NonNull ShapeableImageView ivStyle, @NonNull TextView tvStyleName) {
    this.rootView = rootView;
    this.itemRoot = itemRoot;
    this.ivStyle = ivStyle;
    this.tvStyleName = tvStyleName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPaintStyleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflating with attachToParent false keeps the parent's layout params while leaving the view
   * detached. The view is attached afterwards only on request. A true flag with a null parent
   * throws at addView.
   */
  @NonNull
  public static ItemPaintStyleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_paint_style, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPaintStyleBinding bind(@NonNull View rootView) {
    // The root must be a LinearLayout. The cast happens before the lookups, so a wrong type raises
    // ClassCastException ahead of any missing-view error.
    LinearLayout root = (LinearLayout) rootView;

    // Holds the id of the current lookup, so a break leaves it pointing at the child that failed.
    int id;
    missingId: {
      id = R.id.ivStyle;
      ShapeableImageView ivStyle = ViewBindings.findChildViewById(rootView, id);
      if (ivStyle == null) {
        break missingId;
      }

      id = R.id.tvStyleName;
      TextView tvStyleName = ViewBindings.findChildViewById(rootView, id);
      if (tvStyleName == null) {
        break missingId;
      }

      // The root fills both itemRoot and rootView, so both refer to one view.
      return new ItemPaintStyleBinding(root, root, ivStyle, tvStyleName);
    }
    // Converts the failed id to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
