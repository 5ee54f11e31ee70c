/*
 * Binds the views of the image selection screen to typed final fields by the same path: inflate
 * builds the tree from its layout resource and attaches it if asked, then bind looks up each
 * required child by id and either builds the binding or throws for the first one absent. Several
 * fields are custom view classes from the image selection package, and one is an animation view
 * from the Lottie library, so the layout must declare exactly those classes for the typed lookups
 * to succeed.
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

import com.airbnb.lottie.LottieAnimationView;
import com.jk.fufeicommon.R;
import com.jk.imageSlected.ImportBottomView;
import com.jk.imageSlected.ImportImageRycView;
import com.jk.imageSlected.TopTileRycView;

/**
 * Holds one reference per view in the layout; rlRootview is the root itself, not a separate child.
 */
public final class SelpicActivitySelectedImgBinding implements ViewBinding {
  /**
   * Returned by getRoot(); bind casts the given view to RelativeLayout, so a root of another type
   * fails with a ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView addImageBtn;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final ImportBottomView bottomView;

  @NonNull
  public final ImportImageRycView iirvList;

  @NonNull
  public final LottieAnimationView lottieView;

  @NonNull
  public final RelativeLayout permissionLayout;

  @NonNull
  public final RelativeLayout rlRootview;

  @NonNull
  public final TextView title;

  @NonNull
  public final ImageView titleIv;

  @NonNull
  public final RelativeLayout titleLayout;

  @NonNull
  public final TopTileRycView topTitleRecView;

  private SelpicActivitySelectedImgBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView addImageBtn, @NonNull ImageView backBtn,
      @NonNull ImportBottomView bottomView, @NonNull ImportImageRycView iirvList,
      @NonNull LottieAnimationView lottieView, @NonNull RelativeLayout permissionLayout,
      @NonNull RelativeLayout rlRootview, @NonNull TextView title, @NonNull ImageView titleIv,
      @NonNull RelativeLayout titleLayout, @NonNull TopTileRycView topTitleRecView) {
    this.rootView = rootView;
    this.addImageBtn = addImageBtn;
    this.backBtn = backBtn;
    this.bottomView = bottomView;
    this.iirvList = iirvList;
    this.lottieView = lottieView;
    this.permissionLayout = permissionLayout;
    this.rlRootview = rlRootview;
    this.title = title;
    this.titleIv = titleIv;
    this.titleLayout = titleLayout;
    this.topTitleRecView = topTitleRecView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelpicActivitySelectedImgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelpicActivitySelectedImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params; attachToRoot is false so
    // the add is done explicitly below.
    View root = inflater.inflate(R.layout.selpic_activity_selected_img, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs after any attach, so a missing view throws with the root already inside parent.
    return bind(root);
  }

  @NonNull
  public static SelpicActivitySelectedImgBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out to the throw below; the success path returns inside the block,
    // so the throw runs only on a miss.
    missingId: {
      id = R.id.add_image_btn;
      TextView addImageBtn = ViewBindings.findChildViewById(rootView, id);
      if (addImageBtn == null) {
        break missingId;
      }

      id = R.id.back_btn;
      ImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.bottom_view;
      ImportBottomView bottomView = ViewBindings.findChildViewById(rootView, id);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.iirv_list;
      ImportImageRycView iirvList = ViewBindings.findChildViewById(rootView, id);
      if (iirvList == null) {
        break missingId;
      }

      id = R.id.lottieView;
      LottieAnimationView lottieView = ViewBindings.findChildViewById(rootView, id);
      if (lottieView == null) {
        break missingId;
      }

      id = R.id.permission_layout;
      RelativeLayout permissionLayout = ViewBindings.findChildViewById(rootView, id);
      if (permissionLayout == null) {
        break missingId;
      }

      // Taken from the root by a cast with no id lookup, so this field and getRoot() return the
      // same object.
      RelativeLayout rlRootview = (RelativeLayout) rootView;

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.titleIv;
      ImageView titleIv = ViewBindings.findChildViewById(rootView, id);
      if (titleIv == null) {
        break missingId;
      }

      id = R.id.titleLayout;
      RelativeLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      // As the last lookup, this is reported only if every earlier view was found; for example, a
      // missing title is named first even if this view is missing too.
      id = R.id.top_title_recView;
      TopTileRycView topTitleRecView = ViewBindings.findChildViewById(rootView, id);
      if (topTitleRecView == null) {
        break missingId;
      }

      // Reached only when every required lookup succeeded.
      return new SelpicActivitySelectedImgBinding((RelativeLayout) rootView, addImageBtn, backBtn,
          bottomView, iirvList, lottieView, permissionLayout, rlRootview, title, titleIv,
          titleLayout, topTitleRecView);
    }
    // id holds the id of the failed lookup; getResourceName gives its package:type/name form for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
