/*
 * Binds the item_welcome_privilege layout, which pairs an AppCompatImageView and an
 * AppCompatTextView under a LinearLayoutCompat root. Inflation passes the new tree to bind. bind
 * finds iv_privilege and then tv_privilege by resource id and stores them in the camel-case fields
 * ivPrivilege and tvPrivilege.
 */
package com.garnotra.create.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garnotra.create.app.R;

public final class ItemWelcomePrivilegeBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageView ivPrivilege;

  @NonNull
  public final AppCompatTextView tvPrivilege;

  private ItemWelcomePrivilegeBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView ivPrivilege, @NonNull AppCompatTextView tvPrivilege) {
    this.rootView = rootView;
    this.ivPrivilege = ivPrivilege;
    this.tvPrivilege = tvPrivilege;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWelcomePrivilegeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWelcomePrivilegeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but false, then adding the view by hand, means the parent's layout
    // params apply either way while attaching stays optional.
    View root = inflater.inflate(R.layout.item_welcome_privilege, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWelcomePrivilegeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // If iv_privilege is absent, id still holds its value at the throw below, so the message
      // names iv_privilege rather than tv_privilege.
      id = R.id.iv_privilege;
      AppCompatImageView ivPrivilege = ViewBindings.findChildViewById(rootView, id);
      if (ivPrivilege == null) {
        break missingId;
      }

      id = R.id.tv_privilege;
      AppCompatTextView tvPrivilege = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivilege == null) {
        break missingId;
      }

      return new ItemWelcomePrivilegeBinding((LinearLayoutCompat) rootView, ivPrivilege,
          tvPrivilege);
    }
    // The message joins a fixed prefix with the full resource name of the missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
