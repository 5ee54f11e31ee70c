/*
 * Binds the item_home_content_first layout, a ConstraintLayout root with TextViews intro and name
 * and a ShapeableImageView itemBg. bind finds the three children in order, then exposes the root
 * both through getRoot() and through the rootItem field.
 */
package com.garnotra.create.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.garnotra.create.app.R;

public final class ItemHomeContentFirstBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView intro;

  @NonNull
  public final ShapeableImageView itemBg;

  @NonNull
  public final TextView name;

  /**
   * The root itself, cast in bind; not a separate child.
   */
  @NonNull
  public final ConstraintLayout rootItem;

  private ItemHomeContentFirstBinding(@NonNull ConstraintLayout rootView, @NonNull TextView intro,
      @NonNull ShapeableImageView itemBg, @NonNull TextView name,
      @NonNull ConstraintLayout rootItem) {
    this.rootView = rootView;
    this.intro = intro;
    this.itemBg = itemBg;
    this.name = name;
    this.rootItem = rootItem;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeContentFirstBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeContentFirstBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the root, not parent, comes back for bind; parent only supplies
    // layout params.
    View root = inflater.inflate(R.layout.item_home_content_first, parent, false);
    // parent must not be null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeContentFirstBinding bind(@NonNull View rootView) {
    int id;
    // The first failed lookup breaks out with id set to its id. If itemBg cannot be found, name is
    // never searched and the message names itemBg.
    missingId: {
      id = R.id.intro;
      TextView intro = ViewBindings.findChildViewById(rootView, id);
      if (intro == null) {
        break missingId;
      }

      id = R.id.itemBg;
      // The found view is assigned as a ShapeableImageView, so a view of another type carrying the
      // itemBg id throws ClassCastException here rather than failing the null check.
      ShapeableImageView itemBg = ViewBindings.findChildViewById(rootView, id);
      if (itemBg == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      ConstraintLayout rootItem = (ConstraintLayout) rootView;

      return new ItemHomeContentFirstBinding((ConstraintLayout) rootView, intro, itemBg, name,
          rootItem);
    }
    // getResourceName turns the failing id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
