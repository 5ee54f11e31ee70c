/*
 * Binds the views of the pay guide layout to typed final fields, so callers never call
 * findViewById themselves. inflate builds the view tree from the layout resource, attaches it to a
 * parent if asked, and passes the root to bind. bind looks up each required child by id in a fixed
 * order, then either builds the binding or throws an exception naming the first id it could not
 * find. All fields are set once in the private constructor, so a binding can only be obtained
 * through inflate or bind and never changes afterwards.
 */
package com.jk.fufeicommon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.iwgang.countdownview.CountdownView;

import com.jk.fufeicommon.R;

/**
 * Holds one reference per view in the layout, plus the root; payViewBackGround is not a separate
 * child but the same root object.
 */
public final class FufeicommonPayGuideChildren1LayoutBinding implements ViewBinding {
  /**
   * Returned by getRoot(). bind casts the given view to LinearLayout partway through its lookups,
   * so a root of any other type fails with a ClassCastException rather than the missing-view
   * error.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox ali;

  @NonNull
  public final LinearLayout aliLayout;

  @NonNull
  public final TextView aliPayText;

  @NonNull
  public final TextView deschand;

  @NonNull
  public final TextView dingyueText;

  @NonNull
  public final LinearLayout llPriceLayout;

  @NonNull
  public final RelativeLayout payAnimLayout;

  @NonNull
  public final LinearLayout payLayout;

  @NonNull
  public final TextView payText;

  @NonNull
  public final LinearLayout payTypeLayout;

  @NonNull
  public final LinearLayout payViewBackGround;

  @NonNull
  public final RecyclerView planRecyclerView;

  @NonNull
  public final TextView price;

  @NonNull
  public final TextView textTips;

  @NonNull
  public final LinearLayout timeLayout;

  @NonNull
  public final TextView tips;

  @NonNull
  public final CountdownView tvCountDown;

  @NonNull
  public final TextView tvCountDownTips;

  @NonNull
  public final LinearLayout vipListLayout;

  @NonNull
  public final CheckBox wx;

  @NonNull
  public final LinearLayout wxLayout;

  @NonNull
  public final TextView wxPayText;

  @NonNull
  public final LinearLayout xieyiLayout;

  @NonNull
  public final TextView xieyiText;

  @NonNull
  public final TextView xieyiText2;

  @NonNull
  public final ImageView xufeixieyi;

  @NonNull
  public final ImageView xufeixieyi2;

  @NonNull
  public final LinearLayout xufeixieyiLayout;

  @NonNull
  public final LinearLayout xufeixieyiLayout2;

  /**
   * Private so that instances only come from bind, which has already rejected every null, so this
   * constructor just stores each argument.
   */
  private FufeicommonPayGuideChildren1LayoutBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox ali, @NonNull LinearLayout aliLayout, @NonNull TextView aliPayText,
      @NonNull TextView deschand, @NonNull TextView dingyueText, @NonNull LinearLayout llPriceLayout,
      @NonNull RelativeLayout payAnimLayout, @NonNull LinearLayout payLayout,
      @NonNull TextView payText, @NonNull LinearLayout payTypeLayout,
      @NonNull LinearLayout payViewBackGround, @NonNull RecyclerView planRecyclerView,
      @NonNull TextView price, @NonNull TextView textTips, @NonNull LinearLayout timeLayout,
      @NonNull TextView tips, @NonNull CountdownView tvCountDown, @NonNull TextView tvCountDownTips,
      @NonNull LinearLayout vipListLayout, @NonNull CheckBox wx, @NonNull LinearLayout wxLayout,
      @NonNull TextView wxPayText, @NonNull LinearLayout xieyiLayout, @NonNull TextView xieyiText,
      @NonNull TextView xieyiText2, @NonNull ImageView xufeixieyi, @NonNull ImageView xufeixieyi2,
      @NonNull LinearLayout xufeixieyiLayout, @NonNull LinearLayout xufeixieyiLayout2) {
    this.rootView = rootView;
    this.ali = ali;
    this.aliLayout = aliLayout;
    this.aliPayText = aliPayText;
    this.deschand = deschand;
    this.dingyueText = dingyueText;
    this.llPriceLayout = llPriceLayout;
    this.payAnimLayout = payAnimLayout;
    this.payLayout = payLayout;
    this.payText = payText;
    this.payTypeLayout = payTypeLayout;
    this.payViewBackGround = payViewBackGround;
    this.planRecyclerView = planRecyclerView;
    this.price = price;
    this.textTips = textTips;
    this.timeLayout = timeLayout;
    this.tips = tips;
    this.tvCountDown = tvCountDown;
    this.tvCountDownTips = tvCountDownTips;
    this.vipListLayout = vipListLayout;
    this.wx = wx;
    this.wxLayout = wxLayout;
    this.wxPayText = wxPayText;
    this.xieyiLayout = xieyiLayout;
    this.xieyiText = xieyiText;
    this.xieyiText2 = xieyiText2;
    this.xufeixieyi = xufeixieyi;
    this.xufeixieyi2 = xufeixieyi2;
    this.xufeixieyiLayout = xufeixieyiLayout;
    this.xufeixieyiLayout2 = xufeixieyiLayout2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is left
   * detached for the caller to place.
   */
  @NonNull
  public static FufeicommonPayGuideChildren1LayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FufeicommonPayGuideChildren1LayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build the root's layout params from
    // parent while leaving the add to the next step.
    View root = inflater.inflate(R.layout.fufeicommon_pay_guide_children1_layout, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if a required view is missing the exception is thrown with
    // the root already added to parent.
    return bind(root);
  }

  /**
   * Also works on a tree inflated elsewhere, as long as it uses this layout's ids; lookups run in
   * the order below and stop at the first miss.
   */
  @NonNull
  public static FufeicommonPayGuideChildren1LayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The labelled block lets any failed lookup jump past the constructor call to the error path;
    // because the success path returns inside the block, the code after it runs only on a miss.
    missingId: {
      id = R.id.ali;
      CheckBox ali = ViewBindings.findChildViewById(rootView, id);
      // Because the ids are checked one at a time, only the first missing view is reported, not
      // all of them.
      if (ali == null) {
        break missingId;
      }

      id = R.id.aliLayout;
      LinearLayout aliLayout = ViewBindings.findChildViewById(rootView, id);
      if (aliLayout == null) {
        break missingId;
      }

      id = R.id.ali_pay_text;
      TextView aliPayText = ViewBindings.findChildViewById(rootView, id);
      if (aliPayText == null) {
        break missingId;
      }

      id = R.id.deschand;
      TextView deschand = ViewBindings.findChildViewById(rootView, id);
      if (deschand == null) {
        break missingId;
      }

      id = R.id.dingyueText;
      TextView dingyueText = ViewBindings.findChildViewById(rootView, id);
      if (dingyueText == null) {
        break missingId;
      }

      id = R.id.ll_price_layout;
      LinearLayout llPriceLayout = ViewBindings.findChildViewById(rootView, id);
      if (llPriceLayout == null) {
        break missingId;
      }

      id = R.id.payAnimLayout;
      RelativeLayout payAnimLayout = ViewBindings.findChildViewById(rootView, id);
      if (payAnimLayout == null) {
        break missingId;
      }

      id = R.id.payLayout;
      LinearLayout payLayout = ViewBindings.findChildViewById(rootView, id);
      if (payLayout == null) {
        break missingId;
      }

      id = R.id.payText;
      TextView payText = ViewBindings.findChildViewById(rootView, id);
      if (payText == null) {
        break missingId;
      }

      id = R.id.payTypeLayout;
      LinearLayout payTypeLayout = ViewBindings.findChildViewById(rootView, id);
      if (payTypeLayout == null) {
        break missingId;
      }

      // Taken from the root by a cast rather than a lookup, so this field and getRoot() return the
      // same object and no id check is needed.
      LinearLayout payViewBackGround = (LinearLayout) rootView;

      id = R.id.planRecyclerView;
      RecyclerView planRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (planRecyclerView == null) {
        break missingId;
      }

      // Example: if both price and wx are absent, price is checked first, breaks out, and the
      // exception names price; wx is never searched.
      id = R.id.price;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.text_tips;
      TextView textTips = ViewBindings.findChildViewById(rootView, id);
      if (textTips == null) {
        break missingId;
      }

      id = R.id.time_layout;
      LinearLayout timeLayout = ViewBindings.findChildViewById(rootView, id);
      if (timeLayout == null) {
        break missingId;
      }

      id = R.id.tips;
      TextView tips = ViewBindings.findChildViewById(rootView, id);
      if (tips == null) {
        break missingId;
      }

      // The declared type must match the layout's view class, because a found view of another
      // class fails the typed assignment with a ClassCastException.
      id = R.id.tv_count_down;
      CountdownView tvCountDown = ViewBindings.findChildViewById(rootView, id);
      if (tvCountDown == null) {
        break missingId;
      }

      id = R.id.tv_count_down_tips;
      TextView tvCountDownTips = ViewBindings.findChildViewById(rootView, id);
      if (tvCountDownTips == null) {
        break missingId;
      }

      id = R.id.vipListLayout;
      LinearLayout vipListLayout = ViewBindings.findChildViewById(rootView, id);
      if (vipListLayout == null) {
        break missingId;
      }

      id = R.id.wx;
      CheckBox wx = ViewBindings.findChildViewById(rootView, id);
      if (wx == null) {
        break missingId;
      }

      id = R.id.wxLayout;
      LinearLayout wxLayout = ViewBindings.findChildViewById(rootView, id);
      if (wxLayout == null) {
        break missingId;
      }

      id = R.id.wx_pay_text;
      TextView wxPayText = ViewBindings.findChildViewById(rootView, id);
      if (wxPayText == null) {
        break missingId;
      }

      id = R.id.xieyiLayout;
      LinearLayout xieyiLayout = ViewBindings.findChildViewById(rootView, id);
      if (xieyiLayout == null) {
        break missingId;
      }

      id = R.id.xieyiText;
      TextView xieyiText = ViewBindings.findChildViewById(rootView, id);
      if (xieyiText == null) {
        break missingId;
      }

      id = R.id.xieyiText2;
      TextView xieyiText2 = ViewBindings.findChildViewById(rootView, id);
      if (xieyiText2 == null) {
        break missingId;
      }

      id = R.id.xufeixieyi;
      ImageView xufeixieyi = ViewBindings.findChildViewById(rootView, id);
      if (xufeixieyi == null) {
        break missingId;
      }

      id = R.id.xufeixieyi2;
      ImageView xufeixieyi2 = ViewBindings.findChildViewById(rootView, id);
      if (xufeixieyi2 == null) {
        break missingId;
      }

      id = R.id.xufeixieyiLayout;
      LinearLayout xufeixieyiLayout = ViewBindings.findChildViewById(rootView, id);
      if (xufeixieyiLayout == null) {
        break missingId;
      }

      id = R.id.xufeixieyiLayout2;
      LinearLayout xufeixieyiLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (xufeixieyiLayout2 == null) {
        break missingId;
      }

      // Reached only when every lookup found its view; rootView is cast again for the root field,
      // which gives the same object as payViewBackGround.
      return new FufeicommonPayGuideChildren1LayoutBinding((LinearLayout) rootView, ali, aliLayout,
          aliPayText, deschand, dingyueText, llPriceLayout, payAnimLayout, payLayout, payText,
          payTypeLayout, payViewBackGround, planRecyclerView, price, textTips, timeLayout, tips,
          tvCountDown, tvCountDownTips, vipListLayout, wx, wxLayout, wxPayText, xieyiLayout,
          xieyiText, xieyiText2, xufeixieyi, xufeixieyi2, xufeixieyiLayout, xufeixieyiLayout2);
    }
    // id still holds the last value assigned, which is the one whose lookup returned null;
    // getResourceName turns it into the package:type/name form for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked, so a layout lacking any required view surfaces as a crash at bind time unless the
    // caller catches it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
