/*
 * Wraps the item_paint_size layout, whose ConstraintLayout root is exposed both as itemSize and
 * through getRoot, together with its image and name children. The inflate overloads create the
 * view tree and hand it to bind. bind checks the two children in order and throws on the first one
 * that is missing.
 */
package com.garnotra.create.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garnotra.create.app.R;

public final class ItemPaintSizeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout itemSize;

  @NonNull
  public final ImageView ivItem;

  @NonNull
  public final TextView name;

  private ItemPaintSizeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout itemSize, @NonNull ImageView ivItem, @NonNull TextView name) {
    this.rootView = rootView;
    this.itemSize = itemSize;
    this.ivItem = ivItem;
    this.name = name;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPaintSizeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is inflated unattached so the parent's layout params apply. addView is called only
   * for attachToParent true, which then needs a non-null parent.
   */
  @NonNull
  public static ItemPaintSizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_paint_size, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPaintSizeBinding bind(@NonNull View rootView) {
    // Cast first, so a root that is not a ConstraintLayout throws ClassCastException before the
    // children are checked.
    ConstraintLayout root = (ConstraintLayout) rootView;

    // Updated before each lookup, so after a break it still identifies the absent child, either
    // ivItem or name.
    int id;
    missingId: {
      id = R.id.ivItem;
      ImageView ivItem = ViewBindings.findChildViewById(rootView, id);
      if (ivItem == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // itemSize and the private rootView receive the same object, so itemSize equals getRoot().
      return new ItemPaintSizeBinding(root, root, ivItem, name);
    }
    // Reached only by a break. It reports the missing id by its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
