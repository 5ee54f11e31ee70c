/*
 * Binds the item_record layout: a LinearLayoutCompat root, exposed as item and through getRoot,
 * plus two image views and two text views found by id. The inflate overloads inflate the layout
 * and forward the root to bind. bind resolves the four children in order and throws a
 * NullPointerException naming the first one that is missing.
 */
package com.garnotra.create.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garnotra.create.app.R;

public final class ItemRecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageView btMore;

  @NonNull
  public final LinearLayoutCompat item;

  @NonNull
  public final AppCompatImageView ivType;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTime;

  private ItemRecordBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView btMore, @NonNull LinearLayoutCompat item,
      @NonNull AppCompatImageView ivType, @NonNull TextView tvName, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.btMore = btMore;
    this.item = item;
    this.ivType = ivType;
    this.tvName = tvName;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The view is inflated without attaching so the parent's layout params still apply. It is added
   * only when attachToParent is true, which needs a non-null parent.
   */
  @NonNull
  public static ItemRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecordBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after any break it holds the id of the first absent child. For
    // example, if btMore is found but tvName is not, the message names tvName.
    int id;
    missingId: {
      id = R.id.btMore;
      AppCompatImageView btMore = ViewBindings.findChildViewById(rootView, id);
      if (btMore == null) {
        break missingId;
      }

      // The cast comes after the btMore lookup. A missing btMore is therefore reported first,
      // while a root of the wrong type throws ClassCastException before ivType is checked.
      LinearLayoutCompat root = (LinearLayoutCompat) rootView;

      id = R.id.ivType;
      AppCompatImageView ivType = ViewBindings.findChildViewById(rootView, id);
      if (ivType == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // rootView is cast again and passed as the private root. The earlier cast goes to item, so
      // both fields hold the same view.
      return new ItemRecordBinding((LinearLayoutCompat) rootView, btMore, root, ivType, tvName,
          tvTime);
    }
    // Only a failed lookup reaches this point. Its id is turned into a resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
