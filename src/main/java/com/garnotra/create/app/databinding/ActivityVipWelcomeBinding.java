/*
 * Wraps the activity_vip_welcome layout in typed fields. Both inflate overloads build the view
 * tree and pass it to bind, which finds eight required descendants by id. It binds the included
 * review section as a nested CommonReviewBinding and then calls the private constructor. The root
 * FrameLayout also serves as vipContent, so getRoot and vipContent return the same object. A
 * binding exists only when every lookup succeeds; otherwise bind throws a NullPointerException
 * naming the first id it could not find.
 */
package com.garnotra.create.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jk.fufeicommon.views.FufeiCommonPayView;
import com.garnotra.create.app.R;
import com.garnotra.create.app.ui.view.AutoScrollRecyclerView;
import com.lihang.ShadowLayout;
import com.youth.banner.Banner;

public final class ActivityVipWelcomeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ShadowLayout bottomLayout;

  @NonNull
  public final TextView btnRestore;

  @NonNull
  public final ImageView icBack;

  @NonNull
  public final FufeiCommonPayView payView;

  @NonNull
  public final WebView payWebView;

  /**
   * Holds a nested binding rather than a plain view: its root is the view found under id review,
   * so reach the included section's views through this object.
   */
  @NonNull
  public final CommonReviewBinding review;

  @NonNull
  public final AutoScrollRecyclerView rvFun;

  @NonNull
  public final Banner vipBanner;

  /**
   * Same object as rootView: the layout's root carries this id, so bind takes it from the root by
   * cast instead of searching among the children.
   */
  @NonNull
  public final FrameLayout vipContent;

  private ActivityVipWelcomeBinding(@NonNull FrameLayout rootView,
      @NonNull ShadowLayout bottomLayout, @NonNull TextView btnRestore, @NonNull ImageView icBack,
      @NonNull FufeiCommonPayView payView, @NonNull WebView payWebView,
      @NonNull CommonReviewBinding review, @NonNull AutoScrollRecyclerView rvFun,
      @NonNull Banner vipBanner, @NonNull FrameLayout vipContent) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.btnRestore = btnRestore;
    this.icBack = icBack;
    this.payView = payView;
    this.payWebView = payWebView;
    this.review = review;
    this.rvFun = rvFun;
    this.vipBanner = vipBanner;
    this.vipContent = vipContent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVipWelcomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVipWelcomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater size the root from the parent's layout
    // parameters without attaching it yet; attaching happens explicitly below. When attachToParent
    // is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.activity_vip_welcome, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVipWelcomeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores the id before its lookup, so a failed lookup that breaks out leaves id
    // naming the view that was missing. Lookups run in a fixed order: if bottomLayout is found but
    // btnRestore is absent, the error names btnRestore and no later view is checked.
    missingId: {
      id = R.id.bottomLayout;
      ShadowLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.btnRestore;
      TextView btnRestore = ViewBindings.findChildViewById(rootView, id);
      if (btnRestore == null) {
        break missingId;
      }

      id = R.id.icBack;
      ImageView icBack = ViewBindings.findChildViewById(rootView, id);
      if (icBack == null) {
        break missingId;
      }

      id = R.id.payView;
      FufeiCommonPayView payView = ViewBindings.findChildViewById(rootView, id);
      if (payView == null) {
        break missingId;
      }

      id = R.id.payWebView;
      WebView payWebView = ViewBindings.findChildViewById(rootView, id);
      if (payWebView == null) {
        break missingId;
      }

      id = R.id.review;
      View review = ViewBindings.findChildViewById(rootView, id);
      if (review == null) {
        break missingId;
      }
      // The included section is bound only after its container is found. CommonReviewBinding.bind
      // casts that container to LinearLayoutCompat, so a container of another type fails with
      // ClassCastException here.
      CommonReviewBinding binding_review = CommonReviewBinding.bind(review);

      id = R.id.rvFun;
      AutoScrollRecyclerView rvFun = ViewBindings.findChildViewById(rootView, id);
      if (rvFun == null) {
        break missingId;
      }

      id = R.id.vipBanner;
      Banner vipBanner = ViewBindings.findChildViewById(rootView, id);
      if (vipBanner == null) {
        break missingId;
      }

      // No lookup here: the root itself is the vipContent view, so this step cannot fail.
      FrameLayout vipContent = (FrameLayout) rootView;

      // The cast requires the layout's root to be a FrameLayout; any other root type throws
      // ClassCastException even after every lookup has passed.
      return new ActivityVipWelcomeBinding((FrameLayout) rootView, bottomLayout, btnRestore, icBack,
          payView, payWebView, binding_review, rvFun, vipBanner, vipContent);
    }
    // Reached only through a break. getResourceName turns the numeric id left by the failed step
    // into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
