/*
 * Binds item_layout, a ConstraintLayout root with icon, title and des views plus rImage and rText,
 * to typed fields. Both inflate overloads end in bind, which looks up the five children in field
 * order and builds the binding only when all are present; layout is the root itself rather than a
 * found child.
 */
package com.jk.fufeicommon.databinding;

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

import com.jk.fufeicommon.R;

public final class ItemLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView des;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final ImageView rImage;

  @NonNull
  public final TextView rText;

  @NonNull
  public final TextView title;

  private ItemLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull TextView des,
      @NonNull ImageView icon, @NonNull ConstraintLayout layout, @NonNull ImageView rImage,
      @NonNull TextView rText, @NonNull TextView title) {
    this.rootView = rootView;
    this.des = des;
    this.icon = icon;
    this.layout = layout;
    this.rImage = rImage;
    this.rText = rText;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is given, it supplies LayoutParams for the root, but attaching waits for the
    // attachToParent check below.
    View root = inflater.inflate(R.layout.item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing and reports its id.
    int id;
    missingId: {
      // Example: with des present but icon and title absent, the exception names icon, because the
      // lookups stop at the first failure.
      id = R.id.des;
      TextView des = ViewBindings.findChildViewById(rootView, id);
      if (des == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // layout is the root cast to ConstraintLayout, so it never causes a missing-view error; a
      // root of another type throws ClassCastException here, before rImage is checked.
      ConstraintLayout layout = (ConstraintLayout) rootView;

      id = R.id.rImage;
      ImageView rImage = ViewBindings.findChildViewById(rootView, id);
      if (rImage == null) {
        break missingId;
      }

      id = R.id.rText;
      TextView rText = ViewBindings.findChildViewById(rootView, id);
      if (rText == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // rootView is cast again for the root field, so layout and getRoot() hold the same
      // ConstraintLayout.
      return new ItemLayoutBinding((ConstraintLayout) rootView, des, icon, layout, rImage, rText,
          title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
