/*
 * Binds selpic_dialog_play_image, a RelativeLayout holding a TextView and an ImageView, to typed
 * fields. Both inflate overloads pass the inflated root to bind, which finds bottom_btn and
 * play_image and uses the root itself as layout; the object is built only after both lookups
 * succeed.
 */
package com.jk.fufeicommon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jk.fufeicommon.R;

public final class SelpicDialogPlayImageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView bottomBtn;

  @NonNull
  public final RelativeLayout layout;

  @NonNull
  public final ImageView playImage;

  private SelpicDialogPlayImageBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView bottomBtn, @NonNull RelativeLayout layout, @NonNull ImageView playImage) {
    this.rootView = rootView;
    this.bottomBtn = bottomBtn;
    this.layout = layout;
    this.playImage = playImage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelpicDialogPlayImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelpicDialogPlayImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the returned view is this layout's RelativeLayout root, which
    // bind casts.
    View root = inflater.inflate(R.layout.selpic_dialog_play_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelpicDialogPlayImageBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing and reports its id.
    int id;
    missingId: {
      // The id is bottom_btn while the field is bottomBtn; if it is absent, the exception names
      // bottom_btn and play_image is never looked up.
      id = R.id.bottom_btn;
      TextView bottomBtn = ViewBindings.findChildViewById(rootView, id);
      if (bottomBtn == null) {
        break missingId;
      }

      // layout is rootView cast to RelativeLayout, so layout and getRoot() are the same view, and
      // a root of another type throws ClassCastException here.
      RelativeLayout layout = (RelativeLayout) rootView;

      id = R.id.play_image;
      ImageView playImage = ViewBindings.findChildViewById(rootView, id);
      if (playImage == null) {
        break missingId;
      }

      return new SelpicDialogPlayImageBinding((RelativeLayout) rootView, bottomBtn, layout,
          playImage);
    }
    // getResourceName turns the failed integer id back into its resource name, so the message
    // shows bottom_btn or play_image rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
