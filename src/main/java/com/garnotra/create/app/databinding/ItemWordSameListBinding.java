/*
 * Wraps the item_word_same_list layout: a ConstraintLayout root, shared with the item field,
 * holding an AppCompatImageView cover and a TextView title. The inflate overloads build the view
 * tree, attach it only on request, and pass it to bind. bind requires both children and otherwise
 * throws a NullPointerException naming the first missing one.
 */
package com.garnotra.create.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garnotra.create.app.R;

public final class ItemWordSameListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView cover;

  @NonNull
  public final ConstraintLayout item;

  @NonNull
  public final TextView title;

  private ItemWordSameListBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView cover, @NonNull ConstraintLayout item, @NonNull TextView title) {
    this.rootView = rootView;
    this.cover = cover;
    this.item = item;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWordSameListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching: the root stays detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWordSameListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_word_same_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWordSameListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cover;
      // findChildViewById returns null when no view with this id is found, and the null check
      // below relies on that.
      AppCompatImageView cover = ViewBindings.findChildViewById(rootView, id);
      if (cover == null) {
        break missingId;
      }

      // item needs no lookup because it is the root itself.
      ConstraintLayout item = (ConstraintLayout) rootView;

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ItemWordSameListBinding((ConstraintLayout) rootView, cover, item, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
