/*
 * Binds the fufeicommon_settings layout to typed fields, following the same path as the other
 * bindings here: both inflate overloads end in bind, which either returns a fully filled instance
 * or throws, naming the first missing id. Unlike the other fields, bg is not looked up; it is the
 * root view itself, so bg and getRoot() are one object.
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
import com.qxq.views.ItemLayout;

public final class FufeicommonSettingsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final LinearLayout bg;

  @NonNull
  public final FrameLayout layout;

  @NonNull
  public final ItemLayout logoutBtn;

  @NonNull
  public final ImageView logoutXian;

  @NonNull
  public final View tcView;

  @NonNull
  public final TextView title;

  private FufeicommonSettingsBinding(@NonNull LinearLayout rootView, @NonNull ImageView backBtn,
      @NonNull LinearLayout bg, @NonNull FrameLayout layout, @NonNull ItemLayout logoutBtn,
      @NonNull ImageView logoutXian, @NonNull View tcView, @NonNull TextView title) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.bg = bg;
    this.layout = layout;
    this.logoutBtn = logoutBtn;
    this.logoutXian = logoutXian;
    this.tcView = tcView;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FufeicommonSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FufeicommonSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so inflate returns this layout's root; any attaching happens
    // only through the addView call below.
    View root = inflater.inflate(R.layout.fufeicommon_settings, parent, false);
    // Attaching needs a non-null parent; with parent null and attachToParent true, addView throws
    // a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FufeicommonSettingsBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing and reports its id.
    int id;
    missingId: {
      id = R.id.backBtn;
      ImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      // bg needs no lookup or null check: it is rootView itself, cast to LinearLayout, and a root
      // of another type throws ClassCastException here, after backBtn has already been found.
      LinearLayout bg = (LinearLayout) rootView;

      id = R.id.layout;
      FrameLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.logoutBtn;
      ItemLayout logoutBtn = ViewBindings.findChildViewById(rootView, id);
      if (logoutBtn == null) {
        break missingId;
      }

      id = R.id.logoutXian;
      ImageView logoutXian = ViewBindings.findChildViewById(rootView, id);
      if (logoutXian == null) {
        break missingId;
      }

      // The resource id is tc_view; the field is named tcView.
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

      // rootView is cast twice, once for bg and once for the root field, and both casts yield the
      // same LinearLayout instance.
      return new FufeicommonSettingsBinding((LinearLayout) rootView, backBtn, bg, layout, logoutBtn,
          logoutXian, tcView, title);
    }
    // Any id missing from backBtn, layout, logoutBtn, logoutXian, tc_view or title ends up here,
    // reported by its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
