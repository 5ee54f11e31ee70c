/*
 * Wraps the dialog_delete layout, which has a LinearLayoutCompat root and two required TextViews,
 * btCancel and btSure. Each inflate overload creates the views and passes the root to bind. bind
 * confirms both children exist and then calls the private constructor. A missing child ends bind
 * with a NullPointerException carrying that child's resource name.
 */
package com.garnotra.create.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garnotra.create.app.R;

public final class DialogDeleteBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final TextView btCancel;

  @NonNull
  public final TextView btSure;

  private DialogDeleteBinding(@NonNull LinearLayoutCompat rootView, @NonNull TextView btCancel,
      @NonNull TextView btSure) {
    this.rootView = rootView;
    this.btCancel = btCancel;
    this.btSure = btSure;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDeleteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDeleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps inflation from attaching the root; when attachToParent is true it is attached
    // just after, and parent must then be non-null or addView throws.
    View root = inflater.inflate(R.layout.dialog_delete, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDeleteBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The order is btCancel, then btSure, and each lookup records its id first. A missing btCancel
    // is therefore reported even when btSure is also absent.
    missingId: {
      id = R.id.btCancel;
      TextView btCancel = ViewBindings.findChildViewById(rootView, id);
      if (btCancel == null) {
        break missingId;
      }

      id = R.id.btSure;
      TextView btSure = ViewBindings.findChildViewById(rootView, id);
      if (btSure == null) {
        break missingId;
      }

      // Casting the root to LinearLayoutCompat throws ClassCastException if the layout's root is
      // some other type.
      return new DialogDeleteBinding((LinearLayoutCompat) rootView, btCancel, btSure);
    }
    // Only a break reaches this point; the stored id becomes the resource name in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
