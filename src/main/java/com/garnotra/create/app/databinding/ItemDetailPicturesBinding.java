/*
 * Binds the item_detail_pictures layout, a LinearLayoutCompat root with a single ScaleImageView
 * exposed as ivDetailPictures. inflate builds the tree, and bind checks for that one child before
 * constructing.
 */
package com.garnotra.create.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garnotra.create.app.R;
import com.garnotra.create.app.ui.view.ScaleImageView;

public final class ItemDetailPicturesBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ScaleImageView ivDetailPictures;

  private ItemDetailPicturesBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ScaleImageView ivDetailPictures) {
    this.rootView = rootView;
    this.ivDetailPictures = ivDetailPictures;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDetailPicturesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDetailPicturesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the call returns the new root; parent, if given, only shapes its
    // layout params.
    View root = inflater.inflate(R.layout.item_detail_pictures, parent, false);
    // Needs a non-null parent when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDetailPicturesBinding bind(@NonNull View rootView) {
    int id;
    // Only one lookup can fail, so a break here always means iv_detail_pictures is absent, and the
    // message names that id.
    missingId: {
      id = R.id.iv_detail_pictures;
      ScaleImageView ivDetailPictures = ViewBindings.findChildViewById(rootView, id);
      if (ivDetailPictures == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayoutCompat; other root types throw
      // ClassCastException.
      return new ItemDetailPicturesBinding((LinearLayoutCompat) rootView, ivDetailPictures);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
