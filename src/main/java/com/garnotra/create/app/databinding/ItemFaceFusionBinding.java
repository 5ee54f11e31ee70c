/*
 * Binds the item_face_fusion layout: a LinearLayoutCompat root containing a CustomerPlayerView, a
 * FrameLayout clickLayout, a RoundRelativeLayout and a VideoView. Instances come only from bind,
 * reached directly or through inflate, and bind constructs one only after all four children are
 * found by id. The root appears both as getRoot() and as the public rootView field, which refer to
 * the same view.
 */
package com.garnotra.create.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garnotra.create.app.R;
import com.garnotra.create.app.ui.view.CustomerPlayerView;
import com.kproduce.roundcorners.RoundRelativeLayout;

import xyz.doikki.videoplayer.player.VideoView;

public final class ItemFaceFusionBinding implements ViewBinding {
  /**
   * Returned by getRoot(). The underscore keeps it from colliding with the public rootView field.
   */
  @NonNull
  private final LinearLayoutCompat rootView_;

  @NonNull
  public final CustomerPlayerView cPlayerView;

  @NonNull
  public final FrameLayout clickLayout;

  /**
   * Assigned the root cast in bind, not a child found by id, so it equals getRoot().
   */
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final RoundRelativeLayout videoLayout;

  @NonNull
  public final VideoView videoView;

  private ItemFaceFusionBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull CustomerPlayerView cPlayerView, @NonNull FrameLayout clickLayout,
      @NonNull LinearLayoutCompat rootView2, @NonNull RoundRelativeLayout videoLayout,
      @NonNull VideoView videoView) {
    this.rootView_ = rootView;
    this.cPlayerView = cPlayerView;
    this.clickLayout = clickLayout;
    this.rootView = rootView2;
    this.videoLayout = videoLayout;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView_;
  }

  @NonNull
  public static ItemFaceFusionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFaceFusionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the item's root instead of parent.
    View root = inflater.inflate(R.layout.item_face_fusion, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFaceFusionBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order cPlayerView, clickLayout, videoLayout, videoView. A break keeps id
    // at the failing one, so with both videoLayout and videoView absent the message names only
    // videoLayout.
    missingId: {
      id = R.id.cPlayerView;
      CustomerPlayerView cPlayerView = ViewBindings.findChildViewById(rootView, id);
      if (cPlayerView == null) {
        break missingId;
      }

      id = R.id.clickLayout;
      FrameLayout clickLayout = ViewBindings.findChildViewById(rootView, id);
      if (clickLayout == null) {
        break missingId;
      }

      // Taken by cast because the lookups search below the root, not the root itself. A root that
      // is not a LinearLayoutCompat throws ClassCastException.
      LinearLayoutCompat rootView2 = (LinearLayoutCompat) rootView;

      id = R.id.videoLayout;
      RoundRelativeLayout videoLayout = ViewBindings.findChildViewById(rootView, id);
      if (videoLayout == null) {
        break missingId;
      }

      id = R.id.videoView;
      VideoView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      return new ItemFaceFusionBinding((LinearLayoutCompat) rootView, cPlayerView, clickLayout,
          rootView2, videoLayout, videoView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
