/*
 * Wraps the view tree of the fragment_ai_video layout, whose root is a FrameLayout, and exposes
 * seven TextViews from it as final fields. Both inflate overloads build the tree and hand it to
 * bind. bind looks up each required id in a fixed order and stops at the first one that is absent,
 * so a returned instance always holds every view. getRoot returns the same root that bind
 * received.
 */
package com.garnotra.create.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garnotra.create.app.R;

public final class FragmentAiVideoBinding implements ViewBinding {
  /**
   * The root passed to bind, cast to FrameLayout, and returned unchanged by getRoot.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView btnDanceHotModel;

  @NonNull
  public final TextView btnFaceCreateVideo;

  @NonNull
  public final TextView btnHugCreateVideo;

  @NonNull
  public final TextView btnHugHotModel;

  @NonNull
  public final TextView btnVideoCreateVideo;

  @NonNull
  public final TextView btnVideoHotModel;

  @NonNull
  public final TextView title;

  /**
   * Private, so instances come only from bind after every lookup has succeeded.
   */
  private FragmentAiVideoBinding(@NonNull FrameLayout rootView,
      @NonNull TextView btnDanceHotModel, @NonNull TextView btnFaceCreateVideo,
      @NonNull TextView btnHugCreateVideo, @NonNull TextView btnHugHotModel,
      @NonNull TextView btnVideoCreateVideo, @NonNull TextView btnVideoHotModel,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.btnDanceHotModel = btnDanceHotModel;
    this.btnFaceCreateVideo = btnFaceCreateVideo;
    this.btnHugCreateVideo = btnHugCreateVideo;
    this.btnHugHotModel = btnHugHotModel;
    this.btnVideoCreateVideo = btnVideoCreateVideo;
    this.btnVideoHotModel = btnVideoHotModel;
    this.title = title;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAiVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAiVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false and attaching is done by hand below, while parent can still supply
    // layout params for the root; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_ai_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAiVideoBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Each id is set before its lookup, so a break leaves id naming the view that failed; if
      // both btnDanceHotModel and title are absent, the error names btnDanceHotModel.
      id = R.id.btnDanceHotModel;
      TextView btnDanceHotModel = ViewBindings.findChildViewById(rootView, id);
      if (btnDanceHotModel == null) {
        break missingId;
      }

      id = R.id.btnFaceCreateVideo;
      TextView btnFaceCreateVideo = ViewBindings.findChildViewById(rootView, id);
      if (btnFaceCreateVideo == null) {
        break missingId;
      }

      id = R.id.btnHugCreateVideo;
      TextView btnHugCreateVideo = ViewBindings.findChildViewById(rootView, id);
      if (btnHugCreateVideo == null) {
        break missingId;
      }

      id = R.id.btnHugHotModel;
      TextView btnHugHotModel = ViewBindings.findChildViewById(rootView, id);
      if (btnHugHotModel == null) {
        break missingId;
      }

      id = R.id.btnVideoCreateVideo;
      TextView btnVideoCreateVideo = ViewBindings.findChildViewById(rootView, id);
      if (btnVideoCreateVideo == null) {
        break missingId;
      }

      id = R.id.btnVideoHotModel;
      TextView btnVideoHotModel = ViewBindings.findChildViewById(rootView, id);
      if (btnVideoHotModel == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a FrameLayout, and it is reached
      // only after all seven lookups succeed.
      return new FragmentAiVideoBinding((FrameLayout) rootView, btnDanceHotModel,
          btnFaceCreateVideo, btnHugCreateVideo, btnHugHotModel, btnVideoCreateVideo,
          btnVideoHotModel, title);
    }
    // getResourceName turns the numeric id into its full resource name, so the message shows a
    // readable id rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
