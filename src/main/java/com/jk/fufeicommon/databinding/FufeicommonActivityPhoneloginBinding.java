/*
 * Gives typed access to eighteen named children of the R.layout.fufeicommon_activity_phonelogin
 * view tree, which has a ConstraintLayout root. Either inflate overload builds the tree and passes
 * its root to bind. bind finds every child by id, stopping at the first one absent, and only then
 * calls the private constructor. Callers therefore get either an instance whose fields all refer
 * to found views or an exception naming the id that was not found. getRoot hands back the
 * ConstraintLayout itself.
 */
package com.jk.fufeicommon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jk.fufeicommon.R;
import com.jk.fufeicommon.views.PhoneCode;

public final class FufeicommonActivityPhoneloginBinding implements ViewBinding {
  /**
   * Set from the view passed to bind after a cast to ConstraintLayout, so bind only accepts a root
   * of that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView appLogo;

  @NonNull
  public final LinearLayout checkLayout;

  @NonNull
  public final RadioButton checkbox;

  @NonNull
  public final TextView checkboxmsg;

  @NonNull
  public final ImageView closeBtn;

  /**
   * Filled from the view with id R.id.layout; the field name does not match that id.
   */
  @NonNull
  public final ConstraintLayout layout_3;

  @NonNull
  public final TextView message;

  /**
   * Holds the project's own PhoneCode view, so the layout must contain that class under
   * R.id.phoneCode.
   */
  @NonNull
  public final PhoneCode phoneCode;

  @NonNull
  public final LinearLayout phoneCodeLayout;

  @NonNull
  public final EditText phoneEdit;

  @NonNull
  public final LinearLayout phoneLayout;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final Button restartYzmBtn;

  @NonNull
  public final TextView slogan;

  /**
   * Typed as plain View and looked up under R.id.tc_view, so only View methods are reachable
   * without a cast.
   */
  @NonNull
  public final View tcView;

  @NonNull
  public final TextView wxLogin;

  @NonNull
  public final FrameLayout wxLoginTitle;

  @NonNull
  public final Button yzmBtn;

  /**
   * Private and reached only from bind, with arguments in the same order as bind looks them up.
   */
  private FufeicommonActivityPhoneloginBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView appLogo, @NonNull LinearLayout checkLayout, @NonNull RadioButton checkbox,
      @NonNull TextView checkboxmsg, @NonNull ImageView closeBtn,
      @NonNull ConstraintLayout layout_3, @NonNull TextView message, @NonNull PhoneCode phoneCode,
      @NonNull LinearLayout phoneCodeLayout, @NonNull EditText phoneEdit,
      @NonNull LinearLayout phoneLayout, @NonNull RadioGroup radioGroup,
      @NonNull Button restartYzmBtn, @NonNull TextView slogan, @NonNull View tcView,
      @NonNull TextView wxLogin, @NonNull FrameLayout wxLoginTitle, @NonNull Button yzmBtn) {
    this.rootView = rootView;
    this.appLogo = appLogo;
    this.checkLayout = checkLayout;
    this.checkbox = checkbox;
    this.checkboxmsg = checkboxmsg;
    this.closeBtn = closeBtn;
    this.layout_3 = layout_3;
    this.message = message;
    this.phoneCode = phoneCode;
    this.phoneCodeLayout = phoneCodeLayout;
    this.phoneEdit = phoneEdit;
    this.phoneLayout = phoneLayout;
    this.radioGroup = radioGroup;
    this.restartYzmBtn = restartYzmBtn;
    this.slogan = slogan;
    this.tcView = tcView;
    this.wxLogin = wxLogin;
    this.wxLoginTitle = wxLoginTitle;
    this.yzmBtn = yzmBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflating with no parent and no attaching; the returned root carries no layout
   * parameters from a container.
   */
  @NonNull
  public static FufeicommonActivityPhoneloginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FufeicommonActivityPhoneloginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the return value the layout's own root, which bind
    // needs. The parent argument still shapes the root's layout parameters.
    View root = inflater.inflate(R.layout.fufeicommon_activity_phonelogin, parent, false);
    // A null parent with attachToParent true makes this throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the eighteen ids in field order; reaching the return means none was absent.
   */
  @NonNull
  public static FufeicommonActivityPhoneloginBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.appLogo;
      ImageView appLogo = ViewBindings.findChildViewById(rootView, id);
      if (appLogo == null) {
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

      id = R.id.closeBtn;
      ImageView closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.layout;
      ConstraintLayout layout_3 = ViewBindings.findChildViewById(rootView, id);
      if (layout_3 == null) {
        break missingId;
      }

      id = R.id.message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.phoneCode;
      // Each lookup is typed by the variable it is assigned to, and the cast happens on that
      // assignment. Example: if a view with R.id.phoneCode exists but is not a PhoneCode, bind
      // throws ClassCastException here rather than the NullPointerException kept for absent ids.
      PhoneCode phoneCode = ViewBindings.findChildViewById(rootView, id);
      if (phoneCode == null) {
        break missingId;
      }

      id = R.id.phoneCodeLayout;
      LinearLayout phoneCodeLayout = ViewBindings.findChildViewById(rootView, id);
      if (phoneCodeLayout == null) {
        break missingId;
      }

      id = R.id.phoneEdit;
      EditText phoneEdit = ViewBindings.findChildViewById(rootView, id);
      if (phoneEdit == null) {
        break missingId;
      }

      id = R.id.phoneLayout;
      LinearLayout phoneLayout = ViewBindings.findChildViewById(rootView, id);
      if (phoneLayout == null) {
        break missingId;
      }

      id = R.id.radioGroup;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.restartYzmBtn;
      Button restartYzmBtn = ViewBindings.findChildViewById(rootView, id);
      if (restartYzmBtn == null) {
        break missingId;
      }

      id = R.id.slogan;
      TextView slogan = ViewBindings.findChildViewById(rootView, id);
      if (slogan == null) {
        break missingId;
      }

      id = R.id.tc_view;
      View tcView = ViewBindings.findChildViewById(rootView, id);
      if (tcView == null) {
        break missingId;
      }

      id = R.id.wxLogin;
      TextView wxLogin = ViewBindings.findChildViewById(rootView, id);
      if (wxLogin == null) {
        break missingId;
      }

      id = R.id.wxLoginTitle;
      FrameLayout wxLoginTitle = ViewBindings.findChildViewById(rootView, id);
      if (wxLoginTitle == null) {
        break missingId;
      }

      id = R.id.yzmBtn;
      Button yzmBtn = ViewBindings.findChildViewById(rootView, id);
      if (yzmBtn == null) {
        break missingId;
      }

      // The cast to ConstraintLayout happens only here, after all lookups, so a root of another
      // class fails only once every child was found.
      return new FufeicommonActivityPhoneloginBinding((ConstraintLayout) rootView, appLogo,
          checkLayout, checkbox, checkboxmsg, closeBtn, layout_3, message, phoneCode,
          phoneCodeLayout, phoneEdit, phoneLayout, radioGroup, restartYzmBtn, slogan, tcView,
          wxLogin, wxLoginTitle, yzmBtn);
    }
    // id still holds the value set just before the failed lookup, so getResourceName reports that
    // child. For example, it gives the entry for R.id.yzmBtn when only the last lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
