/*
 * Binds the item_tab_download layout to typed references: the LinearLayoutCompat root, an
 * ImageView ivInd and a TextView title. Both inflate overloads end in bind. bind checks the two
 * children in order and only then builds the holder, so a constructed instance always has both
 * views.
 */
package com.garnotra.create.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garnotra.create.app.R;

public final class ItemTabDownloadBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ImageView ivInd;

  @NonNull
  public final TextView title;

  private ItemTabDownloadBinding(@NonNull LinearLayoutCompat rootView, @NonNull ImageView ivInd,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.ivInd = ivInd;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTabDownloadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTabDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself; addView below does that when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.item_tab_download, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTabDownloadBinding bind(@NonNull View rootView) {
    // id records the lookup in progress. When a child is missing, the break leaves the block with
    // id still naming it: a missing title reaches the throw with id equal to R.id.title.
    int id;
    missingId: {
      id = R.id.ivInd;
      ImageView ivInd = ViewBindings.findChildViewById(rootView, id);
      if (ivInd == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ItemTabDownloadBinding((LinearLayoutCompat) rootView, ivInd, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
