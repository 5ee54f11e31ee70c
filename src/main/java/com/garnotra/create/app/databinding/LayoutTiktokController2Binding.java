/*
 * Binds the layout_tiktok_controller2 layout, which has a FrameLayout root and four required
 * children: a thumbnail image, a progress bar, a play image and a title text. inflate inflates
 * without attaching, optionally adds the root to the parent, then calls bind. bind either returns
 * a binding with all four fields set or throws naming the first missing id.
 */
package com.garnotra.create.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garnotra.create.app.R;

public final class LayoutTiktokController2Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivThumb;

  @NonNull
  public final ProgressBar loading;

  @NonNull
  public final ImageView playBtn;

  @NonNull
  public final TextView tvTitle;

  private LayoutTiktokController2Binding(@NonNull FrameLayout rootView, @NonNull ImageView ivThumb,
      @NonNull ProgressBar loading, @NonNull ImageView playBtn, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivThumb = ivThumb;
    this.loading = loading;
    this.playBtn = playBtn;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTiktokController2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTiktokController2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here. Attachment happens separately through
    // addView, and passing a null parent with attachToParent true throws.
    View root = inflater.inflate(R.layout.layout_tiktok_controller2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTiktokController2Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id always holds the id of the view being looked up. After a break, the code below can
    // therefore report exactly which one is missing, for example R.id.play_btn if only that view
    // is absent.
    missingId: {
      id = R.id.iv_thumb;
      ImageView ivThumb = ViewBindings.findChildViewById(rootView, id);
      if (ivThumb == null) {
        break missingId;
      }

      id = R.id.loading;
      ProgressBar loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.play_btn;
      ImageView playBtn = ViewBindings.findChildViewById(rootView, id);
      if (playBtn == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a FrameLayout, otherwise this cast throws ClassCastException after all
      // four lookups succeed.
      return new LayoutTiktokController2Binding((FrameLayout) rootView, ivThumb, loading, playBtn,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
