/*
 * Binds the VIP payment layout to final typed fields, and one of them, review, is a nested
 * CommonReviewBinding rather than a view. inflate inflates activity_vip_payment and passes the
 * root to bind. bind looks up eight children by id in order, wraps the review child with
 * CommonReviewBinding.bind, and throws NullPointerException naming the first id it fails to find.
 * vipContent is not looked up at all: it is the root FrameLayout, so it and getRoot refer to the
 * same view.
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

public final class ActivityVipPaymentBinding implements ViewBinding {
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
   * Holds the object that CommonReviewBinding.bind returned for the view with id review, not that
   * view itself.
   */
  @NonNull
  public final CommonReviewBinding review;

  @NonNull
  public final AutoScrollRecyclerView rvFun;

  @NonNull
  public final Banner vipBanner;

  /**
   * Set by bind to the root view itself, so it is the same FrameLayout that getRoot returns.
   */
  @NonNull
  public final FrameLayout vipContent;

  private ActivityVipPaymentBinding(@NonNull FrameLayout rootView,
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
  public static ActivityVipPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVipPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true the view is added through addView, so parent must be non-null in
    // that case.
    View root = inflater.inflate(R.layout.activity_vip_payment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVipPaymentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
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
      // Typed as a plain View because only its presence is checked here. The nested binding is
      // built from it right after the null check, so CommonReviewBinding.bind never receives null
      // from this method.
      View review = ViewBindings.findChildViewById(rootView, id);
      if (review == null) {
        break missingId;
      }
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

      // vipContent has no lookup of its own: the root itself is cast and reused. A root that is
      // not a FrameLayout therefore throws ClassCastException here, before the constructor call.
      FrameLayout vipContent = (FrameLayout) rootView;

      return new ActivityVipPaymentBinding((FrameLayout) rootView, bottomLayout, btnRestore, icBack,
          payView, payWebView, binding_review, rvFun, vipBanner, vipContent);
    }
    // Reached only through a break out of missingId, with id holding the lookup that returned
    // null. Any exception thrown inside CommonReviewBinding.bind propagates directly and does not
    // pass through here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
