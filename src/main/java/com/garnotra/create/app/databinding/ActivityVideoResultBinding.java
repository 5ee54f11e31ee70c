/*
 * Binds the video-result layout to final typed fields: an ImageView, a CustomerPlayerView2, three
 * TextViews, a ConstraintLayout, a CheckBox, a LinearLayoutCompat and a VideoView. The root
 * FrameLayout appears twice, as the private root returned by getRoot and as the public rootView
 * field, and bind fills both with the same object. inflate inflates activity_video_result and
 * passes the root to bind. bind looks up nine children by id in order and throws
 * NullPointerException with the name of the first missing id.
 */
package com.garnotra.create.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garnotra.create.app.R;
import com.garnotra.create.app.ui.view.CustomerPlayerView2;

import xyz.doikki.videoplayer.player.VideoView;

public final class ActivityVideoResultBinding implements ViewBinding {
  @NonNull
  private final FrameLayout root;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final CustomerPlayerView2 cusPlayer;

  /**
   * Not a child view: bind sets this field to the root view itself, so it is the same object that
   * getRoot returns.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView saveVideo;

  @NonNull
  public final TextView title;

  /**
   * Typed ConstraintLayout here, unlike the TitleBar type used for the titleBar id in the other
   * bindings, so code that expects a TitleBar cannot use it.
   */
  @NonNull
  public final ConstraintLayout titleBar;

  @NonNull
  public final TextView videoCheckTxt;

  @NonNull
  public final CheckBox videoCheckbox;

  @NonNull
  public final LinearLayoutCompat videoResultCheckbox;

  @NonNull
  public final VideoView videoView;

  private ActivityVideoResultBinding(@NonNull FrameLayout root, @NonNull ImageView btnBack,
      @NonNull CustomerPlayerView2 cusPlayer, @NonNull FrameLayout rootView,
      @NonNull TextView saveVideo, @NonNull TextView title, @NonNull ConstraintLayout titleBar,
      @NonNull TextView videoCheckTxt, @NonNull CheckBox videoCheckbox,
      @NonNull LinearLayoutCompat videoResultCheckbox, @NonNull VideoView videoView) {
    this.root = root;
    this.btnBack = btnBack;
    this.cusPlayer = cusPlayer;
    this.rootView = rootView;
    this.saveVideo = saveVideo;
    this.title = title;
    this.titleBar = titleBar;
    this.videoCheckTxt = videoCheckTxt;
    this.videoCheckbox = videoCheckbox;
    this.videoResultCheckbox = videoResultCheckbox;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityVideoResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching happens only through addView below, so parent must be non-null when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.activity_video_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoResultBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.btnBack;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.cusPlayer;
      CustomerPlayerView2 cusPlayer = ViewBindings.findChildViewById(rootView, id);
      if (cusPlayer == null) {
        break missingId;
      }

      // The root is cast here, partway through the lookups, so a root that is not a FrameLayout
      // throws ClassCastException before the remaining ids are checked.
      FrameLayout rootView_ = (FrameLayout) rootView;

      id = R.id.saveVideo;
      TextView saveVideo = ViewBindings.findChildViewById(rootView, id);
      if (saveVideo == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.titleBar;
      ConstraintLayout titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // The resource id is snake_case while the field is camelCase, and the error message reports
      // the resource name, video_check_txt, not the field name.
      id = R.id.video_check_txt;
      TextView videoCheckTxt = ViewBindings.findChildViewById(rootView, id);
      if (videoCheckTxt == null) {
        break missingId;
      }

      id = R.id.videoCheckbox;
      CheckBox videoCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (videoCheckbox == null) {
        break missingId;
      }

      id = R.id.videoResultCheckbox;
      LinearLayoutCompat videoResultCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (videoResultCheckbox == null) {
        break missingId;
      }

      id = R.id.videoView;
      VideoView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      // rootView is cast again for the private root, which yields the same object as rootView_.
      return new ActivityVideoResultBinding((FrameLayout) rootView, btnBack, cusPlayer, rootView_,
          saveVideo, title, titleBar, videoCheckTxt, videoCheckbox, videoResultCheckbox, videoView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
