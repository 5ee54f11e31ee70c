/*
 * Binds the item_privilege layout: a LinearLayoutCompat root plus one AppCompat image view and one
 * AppCompat text view. Both inflate overloads end in bind. bind looks up the two children by id
 * and returns a holder only when both exist, and otherwise throws a NullPointerException naming
 * the first one that is missing.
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

public final class ItemPrivilegeBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageView ivPrivilege;

  @NonNull
  public final AppCompatTextView tvPrivilege;

  private ItemPrivilegeBinding(@NonNull LinearLayoutCompat rootView,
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
  public static ItemPrivilegeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is inflated unattached so the parent's layout params apply. addView runs only for
   * attachToParent true, and then parent must not be null.
   */
  @NonNull
  public static ItemPrivilegeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_privilege, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPrivilegeBinding bind(@NonNull View rootView) {
    // Assigned before each lookup, so a break leaves it on the child that could not be found,
    // either iv_privilege or tv_privilege.
    int id;
    missingId: {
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

      // The root is cast only after both lookups succeed. A root that is not a LinearLayoutCompat
      // throws ClassCastException only when both children are present.
      return new ItemPrivilegeBinding((LinearLayoutCompat) rootView, ivPrivilege, tvPrivilege);
    }
    // Turns the failed id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
