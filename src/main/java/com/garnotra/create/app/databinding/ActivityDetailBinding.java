/*
 * Holds typed references to the nine required views of the activity_detail layout, including a
 * MyJzvdStd player, two RecyclerViews and two ConstraintLayout sections. inflate builds the view
 * tree and always delegates to bind. bind resolves each id in turn and either returns a complete
 * binding or throws a NullPointerException that names the first id it could not find. Every field
 * is final and set once in the private constructor, so the references stay fixed for the binding's
 * lifetime.
 */
package com.garnotra.create.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.bar.TitleBar;
import com.garnotra.create.app.R;
import com.garnotra.create.app.ui.view.MyJzvdStd;

public final class ActivityDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btCollection;

  @NonNull
  public final TextView btDownload;

  @NonNull
  public final TextView btShare;

  @NonNull
  public final ConstraintLayout hotRecommendLayout;

  @NonNull
  public final RecyclerView rvHotMode;

  @NonNull
  public final RecyclerView rvScreenshot;

  @NonNull
  public final TitleBar titleBar;

  /**
   * Typed as the project's MyJzvdStd. If the view found under video_view has another class, the
   * assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final MyJzvdStd videoView;

  @NonNull
  public final ConstraintLayout vipLayout;

  private ActivityDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btCollection, @NonNull TextView btDownload, @NonNull TextView btShare,
      @NonNull ConstraintLayout hotRecommendLayout, @NonNull RecyclerView rvHotMode,
      @NonNull RecyclerView rvScreenshot, @NonNull TitleBar titleBar,
      @NonNull MyJzvdStd videoView, @NonNull ConstraintLayout vipLayout) {
    this.rootView = rootView;
    this.btCollection = btCollection;
    this.btDownload = btDownload;
    this.btShare = btShare;
    this.hotRecommendLayout = hotRecommendLayout;
    this.rvHotMode = rvHotMode;
    this.rvScreenshot = rvScreenshot;
    this.titleBar = titleBar;
    this.videoView = videoView;
    this.vipLayout = vipLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent; the returned root is detached, and the caller must add it
    // to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here even when attaching, and the explicit addView then does the
    // attach. A true attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDetailBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its resource id.
    int id;
    missingId: {
      id = R.id.btCollection;
      TextView btCollection = ViewBindings.findChildViewById(rootView, id);
      if (btCollection == null) {
        break missingId;
      }

      id = R.id.btDownload;
      TextView btDownload = ViewBindings.findChildViewById(rootView, id);
      if (btDownload == null) {
        break missingId;
      }

      id = R.id.btShare;
      TextView btShare = ViewBindings.findChildViewById(rootView, id);
      if (btShare == null) {
        break missingId;
      }

      id = R.id.hotRecommendLayout;
      ConstraintLayout hotRecommendLayout = ViewBindings.findChildViewById(rootView, id);
      if (hotRecommendLayout == null) {
        break missingId;
      }

      // Several fields come from snake_case ids, so rvHotMode is looked up as rv_hot_mode. Search
      // the layout by the id used here, not by the field name.
      id = R.id.rv_hot_mode;
      RecyclerView rvHotMode = ViewBindings.findChildViewById(rootView, id);
      if (rvHotMode == null) {
        break missingId;
      }

      id = R.id.rv_screenshot;
      RecyclerView rvScreenshot = ViewBindings.findChildViewById(rootView, id);
      if (rvScreenshot == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // The unchecked generic result of findChildViewById is cast to MyJzvdStd on assignment; a
      // view of another class under this id throws here.
      id = R.id.video_view;
      MyJzvdStd videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      id = R.id.vipLayout;
      ConstraintLayout vipLayout = ViewBindings.findChildViewById(rootView, id);
      if (vipLayout == null) {
        break missingId;
      }

      // Checks that the root element is a ConstraintLayout; another root type throws
      // ClassCastException.
      return new ActivityDetailBinding((ConstraintLayout) rootView, btCollection, btDownload,
          btShare, hotRecommendLayout, rvHotMode, rvScreenshot, titleBar, videoView, vipLayout);
    }
    // Only reached when a lookup above returned null; id still holds that lookup's resource id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
