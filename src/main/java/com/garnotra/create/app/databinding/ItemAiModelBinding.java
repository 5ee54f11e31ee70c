/*
 * Binds the item_ai_model layout: a LinearLayoutCompat root holding a CustomerPlayerView, a
 * FrameLayout, two TextViews, a RoundRelativeLayout and a VideoView. bind resolves the six
 * children in a fixed order and throws on the first missing one, so every field of a returned
 * binding is non-null. The root is exposed twice, through getRoot() and through the public
 * rootView field, and both hold the same object.
 */
package com.garnotra.create.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garnotra.create.app.R;
import com.garnotra.create.app.ui.view.CustomerPlayerView;
import com.kproduce.roundcorners.RoundRelativeLayout;

import xyz.doikki.videoplayer.player.VideoView;

public final class ItemAiModelBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView_;

  @NonNull
  public final CustomerPlayerView cPlayerView;

  @NonNull
  public final FrameLayout clickLayout;

  @NonNull
  public final TextView modelName;

  /**
   * Filled from the root by a cast in bind, not by a child lookup, so it is the same object that
   * getRoot() returns.
   */
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final TextView txtStyle;

  @NonNull
  public final RoundRelativeLayout videoLayout;

  @NonNull
  public final VideoView videoView;

  private ItemAiModelBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull CustomerPlayerView cPlayerView, @NonNull FrameLayout clickLayout,
      @NonNull TextView modelName, @NonNull LinearLayoutCompat rootView2,
      @NonNull TextView txtStyle, @NonNull RoundRelativeLayout videoLayout,
      @NonNull VideoView videoView) {
    this.rootView_ = rootView;
    this.cPlayerView = cPlayerView;
    this.clickLayout = clickLayout;
    this.modelName = modelName;
    this.rootView = rootView2;
    this.txtStyle = txtStyle;
    this.videoLayout = videoLayout;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView_;
  }

  @NonNull
  public static ItemAiModelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAiModelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the item's own root while still using parent
    // for layout params; bind relies on receiving that root.
    View root = inflater.inflate(R.layout.item_ai_model, parent, false);
    // Requires a non-null parent when true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAiModelBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup records its id before searching. A break therefore exits with id equal to the
    // first view not found, and getResourceName turns it into the name shown in the exception.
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

      id = R.id.modelName;
      TextView modelName = ViewBindings.findChildViewById(rootView, id);
      if (modelName == null) {
        break missingId;
      }

      // rootView2 is the root cast, not a looked-up child. A root of another type throws
      // ClassCastException here, before txtStyle is searched.
      LinearLayoutCompat rootView2 = (LinearLayoutCompat) rootView;

      id = R.id.txtStyle;
      TextView txtStyle = ViewBindings.findChildViewById(rootView, id);
      if (txtStyle == null) {
        break missingId;
      }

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

      return new ItemAiModelBinding((LinearLayoutCompat) rootView, cPlayerView, clickLayout,
          modelName, rootView2, txtStyle, videoLayout, videoView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
