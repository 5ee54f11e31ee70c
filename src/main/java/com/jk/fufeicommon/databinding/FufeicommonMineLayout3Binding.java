/*
 * Gives typed access to the views of the fufeicommon_mine_layout3 layout, so callers don't look
 * each one up by id. Control enters through either inflate overload, which builds the view tree
 * and passes its root to bind, or through bind directly on a tree that is already inflated. bind
 * looks up all 29 child views by id and calls the private constructor only when every one is
 * found; otherwise it throws, naming the first id it could not find. The constructor stores each
 * view in a final field, and the binding keeps no other state after that.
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
 * Each instance is tied to one inflated view tree, and its fields keep pointing at those same
 * views for the life of the binding.
 */
public final class FufeicommonMineLayout3Binding implements ViewBinding {
  /**
   * This is the same object passed to bind, cast to RelativeLayout; getRoot returns it unchanged.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final RelativeLayout backBtnLayout;

  @NonNull
  public final ItemLayout bbBtn;

  @NonNull
  public final TextView dingyueBtn;

  @NonNull
  public final ItemLayout disanfangQD;

  @NonNull
  public final TextView feedbackBtn;

  @NonNull
  public final ItemLayout filingNumBtn;

  @NonNull
  public final ImageView filingNumXian;

  @NonNull
  public final LinearLayout isVip;

  @NonNull
  public final TextView kefuBtn;

  /**
   * Filled from the view with id layout, not from an id named after this field, so a search for
   * "layout_3" in the layout file finds nothing.
   */
  @NonNull
  public final LinearLayout layout_3;

  @NonNull
  public final ConstraintLayout noVip;

  @NonNull
  public final TextView oaid;

  @NonNull
  public final LinearLayout showLayout;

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
  public final TextView xinBtn;

  @NonNull
  public final ItemLayout yhxyBtn;

  @NonNull
  public final ItemLayout yszcBtn;

  private FufeicommonMineLayout3Binding(@NonNull RelativeLayout rootView, @NonNull ImageView backBtn,
      @NonNull RelativeLayout backBtnLayout, @NonNull ItemLayout bbBtn,
      @NonNull TextView dingyueBtn, @NonNull ItemLayout disanfangQD, @NonNull TextView feedbackBtn,
      @NonNull ItemLayout filingNumBtn, @NonNull ImageView filingNumXian,
      @NonNull LinearLayout isVip, @NonNull TextView kefuBtn, @NonNull LinearLayout layout3,
      @NonNull ConstraintLayout noVip, @NonNull TextView oaid, @NonNull LinearLayout showLayout,
      @NonNull View tcView, @NonNull TextView title, @NonNull ConstraintLayout topLayout,
      @NonNull ImageView userAvatar, @NonNull TextView userId, @NonNull LinearLayout userInfoLayout,
      @NonNull ItemLayout userInfoQD, @NonNull RelativeLayout userLayout,
      @NonNull TextView userName, @NonNull FrameLayout vipLayout, @NonNull TextView vipTime,
      @NonNull TextView vipType, @NonNull TextView xinBtn, @NonNull ItemLayout yhxyBtn,
      @NonNull ItemLayout yszcBtn) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.backBtnLayout = backBtnLayout;
    this.bbBtn = bbBtn;
    this.dingyueBtn = dingyueBtn;
    this.disanfangQD = disanfangQD;
    this.feedbackBtn = feedbackBtn;
    this.filingNumBtn = filingNumBtn;
    this.filingNumXian = filingNumXian;
    this.isVip = isVip;
    this.kefuBtn = kefuBtn;
    // The parameter layout3 lands in the field layout_3; the two names differ, but they refer to
    // the same view.
    this.layout_3 = layout3;
    this.noVip = noVip;
    this.oaid = oaid;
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

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Hand this view to setContentView or return it from a fragment's view creation to show the
    // bound layout.
    return rootView;
  }

  @NonNull
  public static FufeicommonMineLayout3Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container until something
    // else adds it to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FufeicommonMineLayout3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here, even when the caller asks to attach, keeps inflate returning the
    // layout's own root rather than the parent. A non-null parent still supplies the layout params
    // for the root.
    View root = inflater.inflate(R.layout.fufeicommon_mine_layout3, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // The view was just inflated from this same layout, so bind should find every id unless the
    // layout resource differs from what this class expects.
    return bind(root);
  }

  /**
   * Besides the child ids, rootView itself must be a RelativeLayout, since the final step casts
   * it. For example, passing the inner topLayout ConstraintLayout would fail that cast even if all
   * the lookups succeeded.
   */
  @NonNull
  public static FufeicommonMineLayout3Binding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one leaves the block
    // and its id is reported below.
    int id;
    missingId: {
      // The id is assigned before each lookup so that, if the block is left, id still holds the
      // one that failed, which the error message reports.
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

      id = R.id.dingyueBtn;
      TextView dingyueBtn = ViewBindings.findChildViewById(rootView, id);
      if (dingyueBtn == null) {
        break missingId;
      }

      id = R.id.disanfangQD;
      ItemLayout disanfangQD = ViewBindings.findChildViewById(rootView, id);
      if (disanfangQD == null) {
        break missingId;
      }

      id = R.id.feedbackBtn;
      TextView feedbackBtn = ViewBindings.findChildViewById(rootView, id);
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
      TextView kefuBtn = ViewBindings.findChildViewById(rootView, id);
      if (kefuBtn == null) {
        break missingId;
      }

      // The local variable layout3 holds the view with id layout, and it is passed on to the
      // constructor in the same order as its parameter list.
      id = R.id.layout;
      LinearLayout layout3 = ViewBindings.findChildViewById(rootView, id);
      if (layout3 == null) {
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

      id = R.id.showLayout;
      LinearLayout showLayout = ViewBindings.findChildViewById(rootView, id);
      if (showLayout == null) {
        break missingId;
      }

      id = R.id.tc_view;
      // Looked up as a plain View, so any widget type placed under tc_view in the layout satisfies
      // this check.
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
      TextView xinBtn = ViewBindings.findChildViewById(rootView, id);
      if (xinBtn == null) {
        break missingId;
      }

      id = R.id.yhxyBtn;
      ItemLayout yhxyBtn = ViewBindings.findChildViewById(rootView, id);
      if (yhxyBtn == null) {
        break missingId;
      }

      id = R.id.yszcBtn;
      // This is the last of the 29 required views. Reaching the return below means none of the
      // checks above broke out of the block.
      ItemLayout yszcBtn = ViewBindings.findChildViewById(rootView, id);
      if (yszcBtn == null) {
        break missingId;
      }

      // The argument order must match the constructor's parameter order exactly. Several
      // parameters share a type, such as TextView or ItemLayout, so a swap would still compile but
      // would bind the wrong widget.
      return new FufeicommonMineLayout3Binding((RelativeLayout) rootView, backBtn, backBtnLayout,
          bbBtn, dingyueBtn, disanfangQD, feedbackBtn, filingNumBtn, filingNumXian, isVip, kefuBtn,
          layout3, noVip, oaid, showLayout, tcView, title, topLayout, userAvatar, userId,
          userInfoLayout, userInfoQD, userLayout, userName, vipLayout, vipTime, vipType, xinBtn,
          yhxyBtn, yszcBtn);
    }
    // getResourceName turns the numeric id into its full resource name, so the message identifies
    // the view by name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown rather than returning null, so any caller of bind or
    // inflate either gets a complete binding or an exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
