/*
 * Gives typed access to eleven named children of the R.layout.fufeicommon_dialog_login view tree
 * under a RelativeLayout root. bind is the single place where fields get values. The inflate
 * overloads build the tree and forward its root there, and bind calls the private constructor only
 * once every id has been found. Any absent id ends in a NullPointerException that names it.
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

public final class FufeicommonDialogLoginBinding implements ViewBinding {
  /**
   * Returned as-is by getRoot; it is the same object bind received.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView appName;

  @NonNull
  public final ImageView bg;

  @NonNull
  public final LinearLayout checkLayout;

  @NonNull
  public final RadioButton checkbox;

  @NonNull
  public final TextView checkboxmsg;

  @NonNull
  public final ImageView closeBtn;

  @NonNull
  public final ImageView icon;

  /**
   * Taken from R.id.layout and typed LinearLayout here. The phone login binding reads the same id
   * as a ConstraintLayout, so each cast holds only for its own layout file.
   */
  @NonNull
  public final LinearLayout layout_3;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final TextView userBtn;

  @NonNull
  public final FrameLayout wxLoginBtn;

  /**
   * Only bind calls this, so each argument is already a found view.
   */
  private FufeicommonDialogLoginBinding(@NonNull RelativeLayout rootView, @NonNull TextView appName,
      @NonNull ImageView bg, @NonNull LinearLayout checkLayout, @NonNull RadioButton checkbox,
      @NonNull TextView checkboxmsg, @NonNull ImageView closeBtn, @NonNull ImageView icon,
      @NonNull LinearLayout layout_3, @NonNull RadioGroup radioGroup, @NonNull TextView userBtn,
      @NonNull FrameLayout wxLoginBtn) {
    this.rootView = rootView;
    this.appName = appName;
    this.bg = bg;
    this.checkLayout = checkLayout;
    this.checkbox = checkbox;
    this.checkboxmsg = checkboxmsg;
    this.closeBtn = closeBtn;
    this.icon = icon;
    this.layout_3 = layout_3;
    this.radioGroup = radioGroup;
    this.userBtn = userBtn;
    this.wxLoginBtn = wxLoginBtn;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): nothing is attached and the root has no container
   * layout parameters.
   */
  @NonNull
  public static FufeicommonDialogLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FufeicommonDialogLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps the returned view the layout root; attaching, if asked, is done by hand
    // below.
    View root = inflater.inflate(R.layout.fufeicommon_dialog_login, parent, false);
    // parent is required in this branch; a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Example: with appName and bg present but checkLayout absent, the third lookup breaks out with
   * id equal to R.id.checkLayout, and the remaining eight ids are never checked.
   */
  @NonNull
  public static FufeicommonDialogLoginBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.appName;
      TextView appName = ViewBindings.findChildViewById(rootView, id);
      if (appName == null) {
        break missingId;
      }

      id = R.id.bg;
      ImageView bg = ViewBindings.findChildViewById(rootView, id);
      if (bg == null) {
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

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.layout;
      LinearLayout layout_3 = ViewBindings.findChildViewById(rootView, id);
      if (layout_3 == null) {
        break missingId;
      }

      id = R.id.radioGroup;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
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

      // Reached only when all eleven lookups returned views; a root that is not a RelativeLayout
      // fails this cast with ClassCastException.
      return new FufeicommonDialogLoginBinding((RelativeLayout) rootView, appName, bg, checkLayout,
          checkbox, checkboxmsg, closeBtn, icon, layout_3, radioGroup, userBtn, wxLoginBtn);
    }
    // The message uses the id's resource name, so it reads as package:id/entry rather than an int.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
