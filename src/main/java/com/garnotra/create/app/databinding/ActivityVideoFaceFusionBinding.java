/*
 * Binds the face-fusion layout, a FrameLayout root holding two ImageViews, two TextViews, a
 * LinearLayoutCompat and a TitleBar, to final fields. inflate inflates activity_video_face_fusion
 * and hands the root to bind. bind resolves the six ids in the order the fields are declared and
 * stops at the first one that yields null. It then throws with that id's resource name, so any
 * binding returned from bind holds only non-null views.
 */
package com.garnotra.create.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.bar.TitleBar;
import com.garnotra.create.app.R;

public final class ActivityVideoFaceFusionBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same view that bind received, cast to FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView btnAddPic;

  @NonNull
  public final TextView btnChangePic;

  @NonNull
  public final TextView btnMake;

  @NonNull
  public final LinearLayoutCompat contentLayout;

  @NonNull
  public final ImageView ivAddedPic;

  @NonNull
  public final TitleBar titleBar;

  private ActivityVideoFaceFusionBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView btnAddPic, @NonNull TextView btnChangePic, @NonNull TextView btnMake,
      @NonNull LinearLayoutCompat contentLayout, @NonNull ImageView ivAddedPic,
      @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.btnAddPic = btnAddPic;
    this.btnChangePic = btnChangePic;
    this.btnMake = btnMake;
    this.contentLayout = contentLayout;
    this.ivAddedPic = ivAddedPic;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoFaceFusionBinding inflate(@NonNull LayoutInflater inflater) {
    // Calls the three-argument overload with a null parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoFaceFusionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the layout itself. When attachToParent is true, the view is
    // added with addView below, so parent must be non-null in that case.
    View root = inflater.inflate(R.layout.activity_video_face_fusion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoFaceFusionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup writes id before searching. If btnMake is missing, for example, the break leaves
    // id equal to R.id.btnMake, and the message names that view.
    missingId: {
      id = R.id.btnAddPic;
      ImageView btnAddPic = ViewBindings.findChildViewById(rootView, id);
      if (btnAddPic == null) {
        break missingId;
      }

      id = R.id.btnChangePic;
      TextView btnChangePic = ViewBindings.findChildViewById(rootView, id);
      if (btnChangePic == null) {
        break missingId;
      }

      id = R.id.btnMake;
      TextView btnMake = ViewBindings.findChildViewById(rootView, id);
      if (btnMake == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      LinearLayoutCompat contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.ivAddedPic;
      ImageView ivAddedPic = ViewBindings.findChildViewById(rootView, id);
      if (ivAddedPic == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the layout's root is not a FrameLayout.
      return new ActivityVideoFaceFusionBinding((FrameLayout) rootView, btnAddPic, btnChangePic,
          btnMake, contentLayout, ivAddedPic, titleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
