/*
 * Binds the fufeicommon_dialog_discounts2 layout to thirteen typed children: three CheckBoxes,
 * four LinearLayouts, four TextViews, an ImageView and a CountdownView. inflate builds the tree
 * and passes it to bind, which resolves each child by id in declaration order and throws on the
 * first one absent. The root is cast to LinearLayout, so the layout's top element must be one. A
 * built instance has every field final and non-null, so no later lookup or null check is needed.
 */
package com.jk.fufeicommon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.iwgang.countdownview.CountdownView;

import com.jk.fufeicommon.R;

public final class FufeicommonDialogDiscounts2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox ali;

  @NonNull
  public final LinearLayout aliLayout;

  @NonNull
  public final LinearLayout countdownLayout;

  @NonNull
  public final TextView dingyueText;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout payTypeLayout;

  /**
   * tvCountdown is typed as CountdownView, so the layout must declare that class at this id or the
   * lookup fails with a cast error.
   */
  @NonNull
  public final CountdownView tvCountdown;

  @NonNull
  public final TextView tvOpen;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView vipType;

  @NonNull
  public final CheckBox wx;

  @NonNull
  public final LinearLayout wxLayout;

  /**
   * xieyiText is a CheckBox here, while the autorenew explain binding reads the same
   * R.id.xieyiText as a TextView; each binding follows its own layout.
   */
  @NonNull
  public final CheckBox xieyiText;

  /**
   * Private; the arguments follow field order, and only bind supplies them, after its null checks.
   */
  private FufeicommonDialogDiscounts2Binding(@NonNull LinearLayout rootView, @NonNull CheckBox ali, @NonNull LinearLayout aliLayout, @NonNull LinearLayout countdownLayout, @NonNull TextView dingyueText, @NonNull ImageView ivClose, @NonNull LinearLayout payTypeLayout, @NonNull CountdownView tvCountdown, @NonNull TextView tvOpen, @NonNull TextView tvPrice, @NonNull TextView vipType, @NonNull CheckBox wx, @NonNull LinearLayout wxLayout, @NonNull CheckBox xieyiText) {
    this.rootView = rootView;
    this.ali = ali;
    this.aliLayout = aliLayout;
    this.countdownLayout = countdownLayout;
    this.dingyueText = dingyueText;
    this.ivClose = ivClose;
    this.payTypeLayout = payTypeLayout;
    this.tvCountdown = tvCountdown;
    this.tvOpen = tvOpen;
    this.tvPrice = tvPrice;
    this.vipType = vipType;
    this.wx = wx;
    this.wxLayout = wxLayout;
    this.xieyiText = xieyiText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FufeicommonDialogDiscounts2Binding inflate(@NonNull LayoutInflater inflater) {
    // Parentless inflation: the root's layout_ attributes take effect only once a container adds
    // it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FufeicommonDialogDiscounts2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and adding by hand keeps parent-derived layout params while
    // passing the inflated root to bind. attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fufeicommon_dialog_discounts2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FufeicommonDialogDiscounts2Binding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it at the first absent view, and views after
    // it are not searched.
    missingId: {
      id = R.id.ali;
      CheckBox ali = ViewBindings.findChildViewById(rootView, id);
      if (ali == null) {
        break missingId;
      }

      id = R.id.aliLayout;
      LinearLayout aliLayout = ViewBindings.findChildViewById(rootView, id);
      if (aliLayout == null) {
        break missingId;
      }

      id = R.id.countdownLayout;
      LinearLayout countdownLayout = ViewBindings.findChildViewById(rootView, id);
      if (countdownLayout == null) {
        break missingId;
      }

      id = R.id.dingyueText;
      TextView dingyueText = ViewBindings.findChildViewById(rootView, id);
      if (dingyueText == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.payTypeLayout;
      LinearLayout payTypeLayout = ViewBindings.findChildViewById(rootView, id);
      if (payTypeLayout == null) {
        break missingId;
      }

      id = R.id.tvCountdown;
      // A class mismatch at this id throws ClassCastException on assignment instead of breaking
      // out with a missing-view error.
      CountdownView tvCountdown = ViewBindings.findChildViewById(rootView, id);
      if (tvCountdown == null) {
        break missingId;
      }

      id = R.id.tvOpen;
      TextView tvOpen = ViewBindings.findChildViewById(rootView, id);
      if (tvOpen == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.vipType;
      TextView vipType = ViewBindings.findChildViewById(rootView, id);
      if (vipType == null) {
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

      id = R.id.xieyiText;
      CheckBox xieyiText = ViewBindings.findChildViewById(rootView, id);
      if (xieyiText == null) {
        break missingId;
      }

      // All thirteen lookups passed; the root cast is the last point of failure.
      return new FufeicommonDialogDiscounts2Binding((LinearLayout) rootView, ali, aliLayout, countdownLayout, dingyueText, ivClose, payTypeLayout, tvCountdown, tvOpen, tvPrice, vipType, wx, wxLayout, xieyiText);
    }
    // For example, if tvCountdown is absent, the six earlier lookups succeed and the message
    // carries the tvCountdown resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
