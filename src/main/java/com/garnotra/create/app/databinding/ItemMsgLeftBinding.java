/*
 * Holds typed references to the seven required children of the item_msg_left layout and to its
 * ConstraintLayout root. Both inflate overloads inflate the layout and forward the root to bind.
 * bind looks up each child by id in a fixed order and stops at the first one it cannot find. All
 * fields are final and filled only by the private constructor, so a returned instance always has
 * every view present.
 */
package com.garnotra.create.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.ybq.android.spinkit.SpinKitView;
import com.garnotra.create.app.R;

public final class ItemMsgLeftBinding implements ViewBinding {
  /**
   * Kept private and reachable only through getRoot. No public field repeats the root view.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView botMessage;

  @NonNull
  public final TextView btCopy;

  @NonNull
  public final LinearLayoutCompat completeLayout;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final SpinKitView loadingBar;

  @NonNull
  public final TextView textCount;

  @NonNull
  public final TextView textSwitch;

  private ItemMsgLeftBinding(@NonNull ConstraintLayout rootView, @NonNull TextView botMessage,
      @NonNull TextView btCopy, @NonNull LinearLayoutCompat completeLayout,
      @NonNull ImageView ivAvatar, @NonNull SpinKitView loadingBar, @NonNull TextView textCount,
      @NonNull TextView textSwitch) {
    this.rootView = rootView;
    this.botMessage = botMessage;
    this.btCopy = btCopy;
    this.completeLayout = completeLayout;
    this.ivAvatar = ivAvatar;
    this.loadingBar = loadingBar;
    this.textCount = textCount;
    this.textSwitch = textSwitch;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMsgLeftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is inflated without attaching, so the parent's layout params still apply. The view
   * is added to the parent only when attachToParent is true. In that case parent must be non-null,
   * or addView throws a NullPointerException.
   */
  @NonNull
  public static ItemMsgLeftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_msg_left, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMsgLeftBinding bind(@NonNull View rootView) {
    // Set before every lookup, so after a break it holds the id of the first missing child. For
    // example, if ivAvatar is absent, the lookups of botMessage, btCopy and completeLayout have
    // already passed and the message names ivAvatar.
    int id;
    missingId: {
      id = R.id.botMessage;
      TextView botMessage = ViewBindings.findChildViewById(rootView, id);
      if (botMessage == null) {
        break missingId;
      }

      id = R.id.btCopy;
      TextView btCopy = ViewBindings.findChildViewById(rootView, id);
      if (btCopy == null) {
        break missingId;
      }

      id = R.id.completeLayout;
      LinearLayoutCompat completeLayout = ViewBindings.findChildViewById(rootView, id);
      if (completeLayout == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.loadingBar;
      SpinKitView loadingBar = ViewBindings.findChildViewById(rootView, id);
      if (loadingBar == null) {
        break missingId;
      }

      id = R.id.textCount;
      TextView textCount = ViewBindings.findChildViewById(rootView, id);
      if (textCount == null) {
        break missingId;
      }

      id = R.id.textSwitch;
      TextView textSwitch = ViewBindings.findChildViewById(rootView, id);
      if (textSwitch == null) {
        break missingId;
      }

      // The root is cast only after all seven lookups succeed. A root that is not a
      // ConstraintLayout therefore throws ClassCastException only when every child is present.
      return new ItemMsgLeftBinding((ConstraintLayout) rootView, botMessage, btCopy, completeLayout,
          ivAvatar, loadingBar, textCount, textSwitch);
    }
    // Runs only after a break. It converts the failed id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
