/*
 * Holds typed references into the item_tip layout: the LinearLayoutCompat root, the btChange view
 * and three tip text views. The single-argument inflate delegates with no parent. The
 * three-argument one inflates and optionally attaches. Both finish in bind, which resolves all
 * four children before constructing the holder.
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

public final class ItemTipBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final TextView btChange;

  @NonNull
  public final TextView tip1;

  @NonNull
  public final TextView tip2;

  @NonNull
  public final TextView tip3;

  private ItemTipBinding(@NonNull LinearLayoutCompat rootView, @NonNull TextView btChange,
      @NonNull TextView tip1, @NonNull TextView tip2, @NonNull TextView tip3) {
    this.rootView = rootView;
    this.btChange = btChange;
    this.tip1 = tip1;
    this.tip2 = tip2;
    this.tip3 = tip3;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTipBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTipBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Children are checked in the order btChange, tip1, tip2, tip3. The first one not found
      // stops the scan, so the error names only that one even if later ones are also absent.
      id = R.id.btChange;
      TextView btChange = ViewBindings.findChildViewById(rootView, id);
      if (btChange == null) {
        break missingId;
      }

      id = R.id.tip1;
      TextView tip1 = ViewBindings.findChildViewById(rootView, id);
      if (tip1 == null) {
        break missingId;
      }

      id = R.id.tip2;
      TextView tip2 = ViewBindings.findChildViewById(rootView, id);
      if (tip2 == null) {
        break missingId;
      }

      id = R.id.tip3;
      TextView tip3 = ViewBindings.findChildViewById(rootView, id);
      if (tip3 == null) {
        break missingId;
      }

      // This line is reached only when all four lookups succeeded. The root cast requires the
      // layout's top element to be a LinearLayoutCompat.
      return new ItemTipBinding((LinearLayoutCompat) rootView, btChange, tip1, tip2, tip3);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
