/*
 * Binds the fufeicommon_dialog_autorenew_explain layout to twelve typed children: a FrameLayout
 * btn, the ImageViews btnImage and closeBtn, and nine TextViews, among them info1 to info4 and
 * xieyiText. inflate builds the tree and delegates to bind, which checks each id in declaration
 * order and throws naming the first one missing. The root must be a LinearLayout because of the
 * final cast. After construction all fields are final and non-null, so callers use them directly.
 */
package com.jk.fufeicommon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jk.fufeicommon.R;

public final class FufeicommonDialogAutorenewExplainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout btn;

  @NonNull
  public final ImageView btnImage;

  @NonNull
  public final TextView btnText;

  @NonNull
  public final ImageView closeBtn;

  @NonNull
  public final TextView endDate1Text;

  @NonNull
  public final TextView endDate2Text;

  @NonNull
  public final TextView info1;

  @NonNull
  public final TextView info2;

  @NonNull
  public final TextView info3;

  @NonNull
  public final TextView info4;

  @NonNull
  public final TextView startDateText;

  @NonNull
  public final TextView xieyiText;

  /**
   * Takes the root plus twelve views in field order; only bind calls it, after every null check
   * has passed.
   */
  private FufeicommonDialogAutorenewExplainBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout btn, @NonNull ImageView btnImage, @NonNull TextView btnText, @NonNull ImageView closeBtn, @NonNull TextView endDate1Text, @NonNull TextView endDate2Text, @NonNull TextView info1, @NonNull TextView info2, @NonNull TextView info3, @NonNull TextView info4, @NonNull TextView startDateText, @NonNull TextView xieyiText) {
    this.rootView = rootView;
    this.btn = btn;
    this.btnImage = btnImage;
    this.btnText = btnText;
    this.closeBtn = closeBtn;
    this.endDate1Text = endDate1Text;
    this.endDate2Text = endDate2Text;
    this.info1 = info1;
    this.info2 = info2;
    this.info3 = info3;
    this.info4 = info4;
    this.startDateText = startDateText;
    this.xieyiText = xieyiText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FufeicommonDialogAutorenewExplainBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes are dropped because no container produces
    // params for them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FufeicommonDialogAutorenewExplainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced false here and done by addView below. The method therefore always hands
    // bind the inflated root, not the parent.
    View root = inflater.inflate(R.layout.fufeicommon_dialog_autorenew_explain, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FufeicommonDialogAutorenewExplainBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run btn, btnImage, btnText, closeBtn and onward in field order. id is assigned
    // before each one, so a null result breaks out with id still holding that view's id.
    missingId: {
      id = R.id.btn;
      // findChildViewById searches the descendants of rootView. A view of a different class at
      // this id throws ClassCastException on assignment rather than breaking out.
      FrameLayout btn = ViewBindings.findChildViewById(rootView, id);
      if (btn == null) {
        break missingId;
      }

      id = R.id.btnImage;
      ImageView btnImage = ViewBindings.findChildViewById(rootView, id);
      if (btnImage == null) {
        break missingId;
      }

      id = R.id.btnText;
      TextView btnText = ViewBindings.findChildViewById(rootView, id);
      if (btnText == null) {
        break missingId;
      }

      id = R.id.closeBtn;
      ImageView closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.endDate1Text;
      TextView endDate1Text = ViewBindings.findChildViewById(rootView, id);
      if (endDate1Text == null) {
        break missingId;
      }

      id = R.id.endDate2Text;
      TextView endDate2Text = ViewBindings.findChildViewById(rootView, id);
      if (endDate2Text == null) {
        break missingId;
      }

      id = R.id.info1;
      TextView info1 = ViewBindings.findChildViewById(rootView, id);
      if (info1 == null) {
        break missingId;
      }

      id = R.id.info2;
      TextView info2 = ViewBindings.findChildViewById(rootView, id);
      if (info2 == null) {
        break missingId;
      }

      id = R.id.info3;
      TextView info3 = ViewBindings.findChildViewById(rootView, id);
      if (info3 == null) {
        break missingId;
      }

      id = R.id.info4;
      TextView info4 = ViewBindings.findChildViewById(rootView, id);
      if (info4 == null) {
        break missingId;
      }

      id = R.id.startDateText;
      TextView startDateText = ViewBindings.findChildViewById(rootView, id);
      if (startDateText == null) {
        break missingId;
      }

      id = R.id.xieyiText;
      TextView xieyiText = ViewBindings.findChildViewById(rootView, id);
      if (xieyiText == null) {
        break missingId;
      }

      // Reached only after all twelve checks pass; the root cast is the last point of failure.
      return new FufeicommonDialogAutorenewExplainBinding((LinearLayout) rootView, btn, btnImage, btnText, closeBtn, endDate1Text, endDate2Text, info1, info2, info3, info4, startDateText, xieyiText);
    }
    // For example, if info3 alone is absent, eight lookups succeed and the message carries the
    // resource name of info3.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
