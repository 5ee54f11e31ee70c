/*
 * Gives typed access to the item_msg_right layout: its ConstraintLayout root, exposed twice, and
 * one required text view. The inflate overloads inflate the layout and forward the root to bind,
 * and bind fails fast if the text view is missing.
 */
package com.garnotra.create.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garnotra.create.app.R;

public final class ItemMsgRightBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout item;

  @NonNull
  public final AppCompatTextView userMessage;

  private ItemMsgRightBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout item,
      @NonNull AppCompatTextView userMessage) {
    this.rootView = rootView;
    this.item = item;
    this.userMessage = userMessage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMsgRightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, parent must be non-null, since addView is called on it. With false,
   * the view is returned unattached.
   */
  @NonNull
  public static ItemMsgRightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_msg_right, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMsgRightBinding bind(@NonNull View rootView) {
    // The cast runs before any lookup. A root of another type fails with ClassCastException even
    // when userMessage exists.
    ConstraintLayout root = (ConstraintLayout) rootView;

    int id;
    missingId: {
      id = R.id.userMessage;
      AppCompatTextView userMessage = ViewBindings.findChildViewById(rootView, id);
      if (userMessage == null) {
        break missingId;
      }

      // The root is passed for both parameters, so item and getRoot return the same
      // ConstraintLayout.
      return new ItemMsgRightBinding(root, root, userMessage);
    }
    // Only the userMessage id can reach this point. Its resource name is used in the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
