/*
 * Wraps the item_vippayment_fun layout, whose FrameLayout root holds a single ImageView, bgImage,
 * reachable by field. The inflate overloads create the tree and pass it to bind. bind fails fast
 * with a NullPointerException naming bgImage if the child is missing.
 */
package com.garnotra.create.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garnotra.create.app.R;

public final class ItemVippaymentFunBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView bgImage;

  private ItemVippaymentFunBinding(@NonNull FrameLayout rootView, @NonNull ImageView bgImage) {
    this.rootView = rootView;
    this.bgImage = bgImage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVippaymentFunBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVippaymentFunBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes the root's layout params here; the flag below decides
    // attachment.
    View root = inflater.inflate(R.layout.item_vippayment_fun, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVippaymentFunBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bgImage;
      ImageView bgImage = ViewBindings.findChildViewById(rootView, id);
      if (bgImage == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a FrameLayout; any other root type raises
      // ClassCastException.
      return new ItemVippaymentFunBinding((FrameLayout) rootView, bgImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
