/*
 * Binds the inflated fufeicommon_mine_layout4 view tree to typed, final fields, so callers reach
 * each child view without their own lookups. A caller can use either inflate overload, and both
 * pass the new root to bind, or it can hand an already inflated root to bind directly. bind finds
 * every child by its R.id in a fixed order and builds the object only when all of them are found;
 * otherwise it throws before any instance exists. An instance holds nothing but these view
 * references, all set once in the private constructor.
 */
package com.jk.fufeicommon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jk.fufeicommon.R;
import com.qxq.views.ItemLayout;

/**
 * Implements ViewBinding, so getRoot returns the RelativeLayout that holds the whole screen;
 * callers place that view in a window or parent, not the binding.
 */
public final class FufeicommonMineLayout4Binding implements ViewBinding {
  /**
   * Kept private and reachable only through getRoot; it is the same view that was passed to bind,
   * cast to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final RelativeLayout backBtnLayout;

  /**
   * Typed as ItemLayout from com.qxq.views, like the other ItemLayout fields, so the methods
   * available on it are that class's, not a platform widget's.
   */
  @NonNull
  public final ItemLayout bbBtn;

  @NonNull
  public final LinearLayout customLayout;

  @NonNull
  public final ItemLayout dingyueBtn;

  @NonNull
  public final ItemLayout disanfangQD;

  @NonNull
  public final ItemLayout feedbackBtn;

  @NonNull
  public final ItemLayout filingNumBtn;

  @NonNull
  public final ImageView filingNumXian;

  /**
   * Despite its name, isVip holds a LinearLayout view, not a boolean.
   */
  @NonNull
  public final LinearLayout isVip;

  @NonNull
  public final ItemLayout kefuBtn;

  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final ConstraintLayout noVip;

  /**
   * oaid is a plain TextView; nothing here sets its text, so callers fill it in.
   */
  @NonNull
  public final TextView oaid;

  @NonNull
  public final ItemLayout quanxian;

  @NonNull
  public final LinearLayout showLayout;

  /**
   * Typed as plain View, so only View methods can be used on it without a cast; in the layout its
   * id is tc_view, not tcView.
   */
  @NonNull
  public final View tcView;

  @NonNull
  public final TextView title;

  @NonNull
  public final ConstraintLayout topLayout;

  @NonNull
  public final ImageView userAvatar;

  @NonNull
  public final TextView userId;

  @NonNull
  public final LinearLayout userInfoLayout;

  @NonNull
  public final ItemLayout userInfoQD;

  @NonNull
  public final RelativeLayout userLayout;

  @NonNull
  public final TextView userName;

  @NonNull
  public final FrameLayout vipLayout;

  @NonNull
  public final TextView vipTime;

  @NonNull
  public final TextView vipType;

  @NonNull
  public final ItemLayout xinBtn;

  @NonNull
  public final ItemLayout yhxyBtn;

  @NonNull
  public final ItemLayout yszcBtn;

  /**
   * Private, so instances come only from bind, which has already checked every argument against
   * null; this parameter order must match the argument order in bind's return statement, or views
   * land in the wrong fields.
   */
  private FufeicommonMineLayout4Binding(@NonNull RelativeLayout rootView, @NonNull ImageView backBtn,
      @NonNull RelativeLayout backBtnLayout, @NonNull ItemLayout bbBtn,
      @NonNull LinearLayout customLayout, @NonNull ItemLayout dingyueBtn,
      @NonNull ItemLayout disanfangQD, @NonNull ItemLayout feedbackBtn,
      @NonNull ItemLayout filingNumBtn, @NonNull ImageView filingNumXian,
      @NonNull LinearLayout isVip, @NonNull ItemLayout kefuBtn, @NonNull LinearLayout layout,
      @NonNull ConstraintLayout noVip, @NonNull TextView oaid, @NonNull ItemLayout quanxian,
      @NonNull LinearLayout showLayout, @NonNull View tcView, @NonNull TextView title,
      @NonNull ConstraintLayout topLayout, @NonNull ImageView userAvatar,
      @NonNull TextView userId, @NonNull LinearLayout userInfoLayout,
      @NonNull ItemLayout userInfoQD, @NonNull RelativeLayout userLayout,
      @NonNull TextView userName, @NonNull FrameLayout vipLayout, @NonNull TextView vipTime,
      @NonNull TextView vipType, @NonNull ItemLayout xinBtn, @NonNull ItemLayout yhxyBtn,
      @NonNull ItemLayout yszcBtn) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.backBtnLayout = backBtnLayout;
    this.bbBtn = bbBtn;
    this.customLayout = customLayout;
    this.dingyueBtn = dingyueBtn;
    this.disanfangQD = disanfangQD;
    this.feedbackBtn = feedbackBtn;
    this.filingNumBtn = filingNumBtn;
    this.filingNumXian = filingNumXian;
    this.isVip = isVip;
    this.kefuBtn = kefuBtn;
    this.layout = layout;
    this.noVip = noVip;
    this.oaid = oaid;
    this.quanxian = quanxian;
    this.showLayout = showLayout;
    this.tcView = tcView;
    this.title = title;
    this.topLayout = topLayout;
    this.userAvatar = userAvatar;
    this.userId = userId;
    this.userInfoLayout = userInfoLayout;
    this.userInfoQD = userInfoQD;
    this.userLayout = userLayout;
    this.userName = userName;
    this.vipLayout = vipLayout;
    this.vipTime = vipTime;
    this.vipType = vipType;
    this.xinBtn = xinBtn;
    this.yhxyBtn = yhxyBtn;
    this.yszcBtn = yszcBtn;
  }

  /**
   * Returns the same RelativeLayout on every call, and every public field is a view found inside
   * it.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout_width and layout_height attributes produce no LayoutParams,
   * and nothing is attached; the caller must add getRoot() to a container itself.
   */
  @NonNull
  public static FufeicommonMineLayout4Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When a parent is given, it supplies LayoutParams for the root even though nothing is attached
   * during inflation; attaching happens afterwards through addView, and only if attachToParent is
   * true. parent must be non-null whenever attachToParent is true, or addView throws a
   * NullPointerException.
   */
  @NonNull
  public static FufeicommonMineLayout4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and calling addView below makes inflate return the layout's own root rather
    // than parent, which is what bind needs.
    View root = inflater.inflate(R.layout.fufeicommon_mine_layout4, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each child with ViewBindings.findChildViewById under rootView, so every id must be
   * present in the inflated tree, and rootView itself must be a RelativeLayout. Lookups follow
   * field order. Example: if both title and userName are absent, title is reported, because it is
   * checked first and the block is left at that point.
   */
  @NonNull
  public static FufeicommonMineLayout4Binding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing and reports its id.
    int id;
    // Any failed lookup breaks out of this labelled block and skips the constructor call, while id
    // still holds the id that failed.
    missingId: {
      id = R.id.backBtn;
      ImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.backBtnLayout;
      RelativeLayout backBtnLayout = ViewBindings.findChildViewById(rootView, id);
      if (backBtnLayout == null) {
        break missingId;
      }

      id = R.id.bbBtn;
      ItemLayout bbBtn = ViewBindings.findChildViewById(rootView, id);
      if (bbBtn == null) {
        break missingId;
      }

      id = R.id.customLayout;
      LinearLayout customLayout = ViewBindings.findChildViewById(rootView, id);
      if (customLayout == null) {
        break missingId;
      }

      id = R.id.dingyueBtn;
      ItemLayout dingyueBtn = ViewBindings.findChildViewById(rootView, id);
      if (dingyueBtn == null) {
        break missingId;
      }

      id = R.id.disanfangQD;
      ItemLayout disanfangQD = ViewBindings.findChildViewById(rootView, id);
      if (disanfangQD == null) {
        break missingId;
      }

      id = R.id.feedbackBtn;
      ItemLayout feedbackBtn = ViewBindings.findChildViewById(rootView, id);
      if (feedbackBtn == null) {
        break missingId;
      }

      id = R.id.filingNumBtn;
      ItemLayout filingNumBtn = ViewBindings.findChildViewById(rootView, id);
      if (filingNumBtn == null) {
        break missingId;
      }

      id = R.id.filingNumXian;
      ImageView filingNumXian = ViewBindings.findChildViewById(rootView, id);
      if (filingNumXian == null) {
        break missingId;
      }

      id = R.id.isVip;
      LinearLayout isVip = ViewBindings.findChildViewById(rootView, id);
      if (isVip == null) {
        break missingId;
      }

      id = R.id.kefuBtn;
      ItemLayout kefuBtn = ViewBindings.findChildViewById(rootView, id);
      if (kefuBtn == null) {
        break missingId;
      }

      id = R.id.layout;
      LinearLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.noVip;
      ConstraintLayout noVip = ViewBindings.findChildViewById(rootView, id);
      if (noVip == null) {
        break missingId;
      }

      id = R.id.oaid;
      TextView oaid = ViewBindings.findChildViewById(rootView, id);
      if (oaid == null) {
        break missingId;
      }

      id = R.id.quanxian;
      ItemLayout quanxian = ViewBindings.findChildViewById(rootView, id);
      if (quanxian == null) {
        break missingId;
      }

      id = R.id.showLayout;
      LinearLayout showLayout = ViewBindings.findChildViewById(rootView, id);
      if (showLayout == null) {
        break missingId;
      }

      // The resource id is tc_view while the field is tcView, so a search for the field name will
      // not find it in the layout.
      id = R.id.tc_view;
      View tcView = ViewBindings.findChildViewById(rootView, id);
      if (tcView == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.topLayout;
      ConstraintLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.userAvatar;
      ImageView userAvatar = ViewBindings.findChildViewById(rootView, id);
      if (userAvatar == null) {
        break missingId;
      }

      id = R.id.userId;
      TextView userId = ViewBindings.findChildViewById(rootView, id);
      if (userId == null) {
        break missingId;
      }

      id = R.id.userInfoLayout;
      LinearLayout userInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (userInfoLayout == null) {
        break missingId;
      }

      id = R.id.userInfoQD;
      ItemLayout userInfoQD = ViewBindings.findChildViewById(rootView, id);
      if (userInfoQD == null) {
        break missingId;
      }

      id = R.id.userLayout;
      RelativeLayout userLayout = ViewBindings.findChildViewById(rootView, id);
      if (userLayout == null) {
        break missingId;
      }

      id = R.id.userName;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      id = R.id.vipLayout;
      FrameLayout vipLayout = ViewBindings.findChildViewById(rootView, id);
      if (vipLayout == null) {
        break missingId;
      }

      id = R.id.vipTime;
      TextView vipTime = ViewBindings.findChildViewById(rootView, id);
      if (vipTime == null) {
        break missingId;
      }

      id = R.id.vipType;
      TextView vipType = ViewBindings.findChildViewById(rootView, id);
      if (vipType == null) {
        break missingId;
      }

      id = R.id.xinBtn;
      ItemLayout xinBtn = ViewBindings.findChildViewById(rootView, id);
      if (xinBtn == null) {
        break missingId;
      }

      id = R.id.yhxyBtn;
      ItemLayout yhxyBtn = ViewBindings.findChildViewById(rootView, id);
      if (yhxyBtn == null) {
        break missingId;
      }

      id = R.id.yszcBtn;
      ItemLayout yszcBtn = ViewBindings.findChildViewById(rootView, id);
      if (yszcBtn == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. If the root is not a RelativeLayout, this cast
      // throws ClassCastException, a different failure from the missing-view exception below.
      return new FufeicommonMineLayout4Binding((RelativeLayout) rootView, backBtn, backBtnLayout,
          bbBtn, customLayout, dingyueBtn, disanfangQD, feedbackBtn, filingNumBtn, filingNumXian,
          isVip, kefuBtn, layout, noVip, oaid, quanxian, showLayout, tcView, title, topLayout,
          userAvatar, userId, userInfoLayout, userInfoQD, userLayout, userName, vipLayout, vipTime,
          vipType, xinBtn, yhxyBtn, yszcBtn);
    }
    // id holds the last id tried, which is the missing one; getResourceName turns it into its
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is a plain NullPointerException, not a custom type, so code that wants to handle
    // a missing view must catch that exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
