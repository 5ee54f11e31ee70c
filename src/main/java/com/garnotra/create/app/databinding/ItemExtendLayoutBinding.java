/*
 * Binds the item_extend_layout layout, a LinearLayoutCompat root whose single required child is
 * the ImageView btEnd. Every path to an instance goes through bind, which refuses to build one
 * without btEnd.
 */
package com.garnotra.create.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garnotra.create.app.R;

public final class ItemExtendLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ImageView btEnd;

  private ItemExtendLayoutBinding(@NonNull LinearLayoutCompat rootView, @NonNull ImageView btEnd) {
    this.rootView = rootView;
    this.btEnd = btEnd;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemExtendLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemExtendLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the item root itself, which bind expects; parent only
    // lends layout params.
    View root = inflater.inflate(R.layout.item_extend_layout, parent, false);
    // parent must be non-null when this is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemExtendLayoutBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, the throw below is reached only when btEnd is missing, and id then
    // still holds R.id.btEnd.
    missingId: {
      id = R.id.btEnd;
      ImageView btEnd = ViewBindings.findChildViewById(rootView, id);
      if (btEnd == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayoutCompat.
      return new ItemExtendLayoutBinding((LinearLayoutCompat) rootView, btEnd);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
