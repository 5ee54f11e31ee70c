/*
 * Wraps the item_style layout. Its LinearLayoutCompat root is exposed twice, as getRoot() and as
 * the item field, alongside the btStyle text view. The inflate overloads build the tree and pass
 * it to bind, which checks for btStyle and throws if it is absent.
 */
package com.garnotra.create.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garnotra.create.app.R;

public final class ItemStyleBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView btStyle;

  @NonNull
  public final LinearLayoutCompat item;

  private ItemStyleBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView btStyle, @NonNull LinearLayoutCompat item) {
    this.rootView = rootView;
    this.btStyle = btStyle;
    this.item = item;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStyleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStyleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with false gives the root the parent's layout params without adding
    // it. The branch below adds it only on request, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.item_style, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStyleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btStyle;
      AppCompatTextView btStyle = ViewBindings.findChildViewById(rootView, id);
      if (btStyle == null) {
        break missingId;
      }

      // item is the root view itself rather than a separate child lookup, so item and getRoot()
      // are the same object.
      LinearLayoutCompat item = (LinearLayoutCompat) rootView;

      return new ItemStyleBinding((LinearLayoutCompat) rootView, btStyle, item);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
