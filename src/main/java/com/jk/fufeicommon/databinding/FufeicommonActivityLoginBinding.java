/*
 * Gives typed access to the ten named children of the R.layout.fufeicommon_activity_login view
 * tree. Both inflate overloads build the tree and pass its root to bind, which looks each child up
 * by id and hands the root and all the children to the private constructor. A missing child makes
 * bind throw, so no instance exists with an unfound view. getRoot returns the same RelativeLayout
 * that bind was given.
 */
package com.jk.fufeicommon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jk.fufeicommon.R;

public final class FufeicommonActivityLoginBinding implements ViewBinding {
  /**
   * Kept as RelativeLayout because bind casts its argument to that type; a root of any other class
   * fails there with ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final LinearLayout checkLayout;

  @NonNull
  public final RadioButton checkbox;

  @NonNull
  public final TextView checkboxmsg;

  @NonNull
  public final ImageView iconApp;

  @NonNull
  public final TextView phoneLoginBtn;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final View tcView;

  @NonNull
  public final TextView userBtn;

  @NonNull
  public final FrameLayout wxLoginBtn;

  /**
   * Private, so the only way in is bind, which calls it after every lookup has succeeded.
   */
  private FufeicommonActivityLoginBinding(@NonNull RelativeLayout rootView, @NonNull ImageView backBtn,
      @NonNull LinearLayout checkLayout, @NonNull RadioButton checkbox,
      @NonNull TextView checkboxmsg, @NonNull ImageView iconApp, @NonNull TextView phoneLoginBtn,
      @NonNull RadioGroup radioGroup, @NonNull View tcView, @NonNull TextView userBtn,
      @NonNull FrameLayout wxLoginBtn) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.checkLayout = checkLayout;
    this.checkbox = checkbox;
    this.checkboxmsg = checkboxmsg;
    this.iconApp = iconApp;
    this.phoneLoginBtn = phoneLoginBtn;
    this.radioGroup = radioGroup;
    this.tcView = tcView;
    this.userBtn = userBtn;
    this.wxLoginBtn = wxLoginBtn;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent, so the root gets no container layout parameters and is attached nowhere; the
   * caller places getRoot() itself.
   */
  @NonNull
  public static FufeicommonActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FufeicommonActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater give the root layout parameters suited to it. The false
    // flag keeps the returned view the layout's own root instead of parent, which bind needs.
    View root = inflater.inflate(R.layout.fufeicommon_activity_login, parent, false);
    // With attachToParent true, parent must be non-null, or this call throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in field order, and the first absent id decides the error. Example: if backBtn and
   * checkLayout are found but checkbox is not, id still holds R.id.checkbox when the block is
   * left, and the message names that entry.
   */
  @NonNull
  public static FufeicommonActivityLoginBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.backBtn;
      ImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.checkLayout;
      LinearLayout checkLayout = ViewBindings.findChildViewById(rootView, id);
      if (checkLayout == null) {
        break missingId;
      }

      id = R.id.checkbox;
      RadioButton checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.checkboxmsg;
      TextView checkboxmsg = ViewBindings.findChildViewById(rootView, id);
      if (checkboxmsg == null) {
        break missingId;
      }

      id = R.id.icon_app;
      ImageView iconApp = ViewBindings.findChildViewById(rootView, id);
      if (iconApp == null) {
        break missingId;
      }

      id = R.id.phoneLoginBtn;
      TextView phoneLoginBtn = ViewBindings.findChildViewById(rootView, id);
      if (phoneLoginBtn == null) {
        break missingId;
      }

      id = R.id.radioGroup;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.tc_view;
      View tcView = ViewBindings.findChildViewById(rootView, id);
      if (tcView == null) {
        break missingId;
      }

      id = R.id.userBtn;
      TextView userBtn = ViewBindings.findChildViewById(rootView, id);
      if (userBtn == null) {
        break missingId;
      }

      id = R.id.wxLoginBtn;
      FrameLayout wxLoginBtn = ViewBindings.findChildViewById(rootView, id);
      if (wxLoginBtn == null) {
        break missingId;
      }

      return new FufeicommonActivityLoginBinding((RelativeLayout) rootView, backBtn, checkLayout,
          checkbox, checkboxmsg, iconApp, phoneLoginBtn, radioGroup, tcView, userBtn, wxLoginBtn);
    }
    // Turning the int id into its package:type/entry resource name makes the message show which
    // layout id is absent rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
