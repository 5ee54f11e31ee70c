/*
 * Gives typed access to fifteen named children of the R.layout.fufeicommon_fragment_mine_list view
 * tree, whose root is a LinearLayout. Ten of the children are ItemLayout views from com.qxq.views;
 * the rest are ImageView, TextView and LinearLayout ones. The inflate overloads create the tree
 * and pass its root to bind. bind resolves every id in field order and builds the instance through
 * the private constructor only when none is absent; otherwise it throws with the absent id's name.
 */
package com.jk.fufeicommon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jk.fufeicommon.R;
import com.qxq.views.ItemLayout;

public final class FufeicommonFragmentMineListBinding implements ViewBinding {
  /**
   * bind casts the view it receives to LinearLayout before storing it here, so another root class
   * makes bind throw ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ItemLayout bbBtn;

  @NonNull
  public final ItemLayout dingyueBtn;

  @NonNull
  public final ItemLayout disanfangQD;

  @NonNull
  public final ItemLayout feedbackBtn;

  @NonNull
  public final ItemLayout filingNumBtn;

  /**
   * An ImageView, unlike the ItemLayout fields around it; the lookup for R.id.filingNumXian must
   * find that class or the assignment in bind fails.
   */
  @NonNull
  public final ImageView filingNumXian;

  @NonNull
  public final ItemLayout kefuBtn;

  @NonNull
  public final ImageView kefuxian;

  /**
   * Bound to R.id.layout, an id whose name differs from this field's.
   */
  @NonNull
  public final LinearLayout layout_3;

  @NonNull
  public final TextView oaid;

  @NonNull
  public final LinearLayout showLayout;

  @NonNull
  public final ItemLayout userInfoQD;

  @NonNull
  public final ItemLayout xinBtn;

  @NonNull
  public final ItemLayout yhxyBtn;

  @NonNull
  public final ItemLayout yszcBtn;

  /**
   * Private, with parameters in the order bind finds them; bind is its only caller.
   */
  private FufeicommonFragmentMineListBinding(@NonNull LinearLayout rootView,
      @NonNull ItemLayout bbBtn, @NonNull ItemLayout dingyueBtn, @NonNull ItemLayout disanfangQD,
      @NonNull ItemLayout feedbackBtn, @NonNull ItemLayout filingNumBtn,
      @NonNull ImageView filingNumXian, @NonNull ItemLayout kefuBtn, @NonNull ImageView kefuxian,
      @NonNull LinearLayout layout_3, @NonNull TextView oaid, @NonNull LinearLayout showLayout,
      @NonNull ItemLayout userInfoQD, @NonNull ItemLayout xinBtn, @NonNull ItemLayout yhxyBtn,
      @NonNull ItemLayout yszcBtn) {
    this.rootView = rootView;
    this.bbBtn = bbBtn;
    this.dingyueBtn = dingyueBtn;
    this.disanfangQD = disanfangQD;
    this.feedbackBtn = feedbackBtn;
    this.filingNumBtn = filingNumBtn;
    this.filingNumXian = filingNumXian;
    this.kefuBtn = kefuBtn;
    this.kefuxian = kefuxian;
    this.layout_3 = layout_3;
    this.oaid = oaid;
    this.showLayout = showLayout;
    this.userInfoQD = userInfoQD;
    this.xinBtn = xinBtn;
    this.yhxyBtn = yhxyBtn;
    this.yszcBtn = yszcBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates detached, with no parent to supply layout parameters; the caller adds getRoot() where
   * it belongs.
   */
  @NonNull
  public static FufeicommonFragmentMineListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FufeicommonFragmentMineListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is handed in for layout parameters only. attachToRoot false makes inflate return
    // the layout root, which bind needs as its argument.
    View root = inflater.inflate(R.layout.fufeicommon_fragment_mine_list, parent, false);
    // Attaching is manual. parent must be non-null whenever attachToParent is true, or addView
    // throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each of the fifteen ids is searched for under rootView in turn, and lookups after the first
   * absent one are skipped. Example: if only R.id.oaid is absent, nine lookups succeed, the tenth
   * breaks out with id equal to R.id.oaid, and the last five are never made.
   */
  @NonNull
  public static FufeicommonFragmentMineListBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.bbBtn;
      ItemLayout bbBtn = ViewBindings.findChildViewById(rootView, id);
      if (bbBtn == null) {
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

      id = R.id.kefuBtn;
      ItemLayout kefuBtn = ViewBindings.findChildViewById(rootView, id);
      if (kefuBtn == null) {
        break missingId;
      }

      id = R.id.kefuxian;
      ImageView kefuxian = ViewBindings.findChildViewById(rootView, id);
      if (kefuxian == null) {
        break missingId;
      }

      id = R.id.layout;
      LinearLayout layout_3 = ViewBindings.findChildViewById(rootView, id);
      if (layout_3 == null) {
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

      id = R.id.userInfoQD;
      ItemLayout userInfoQD = ViewBindings.findChildViewById(rootView, id);
      if (userInfoQD == null) {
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

      // Only reached with all fifteen views found, so every field of the new instance is non-null.
      return new FufeicommonFragmentMineListBinding((LinearLayout) rootView, bbBtn, dingyueBtn,
          disanfangQD, feedbackBtn, filingNumBtn, filingNumXian, kefuBtn, kefuxian, layout_3, oaid,
          showLayout, userInfoQD, xinBtn, yhxyBtn, yszcBtn);
    }
    // getResourceName maps the stored int to a package:id/entry string, so the
    // NullPointerException text points at the absent child by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
