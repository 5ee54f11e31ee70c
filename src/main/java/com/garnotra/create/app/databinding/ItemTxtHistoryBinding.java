/*
 * Binds the item_txt_history row: the LinearLayoutCompat root, a btnMore ImageView and two
 * TextViews, name and time. bind resolves btnMore, then name, then time, and throws on the first
 * one missing. The inflate overloads feed their freshly inflated tree into it.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garnotra.create.app.R;

public final class ItemTxtHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ImageView btnMore;

  @NonNull
  public final LinearLayoutCompat item;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView time;

  private ItemTxtHistoryBinding(@NonNull LinearLayoutCompat rootView, @NonNull ImageView btnMore,
      @NonNull LinearLayoutCompat item, @NonNull TextView name, @NonNull TextView time) {
    this.rootView = rootView;
    this.btnMore = btnMore;
    this.item = item;
    this.name = name;
    this.time = time;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTxtHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTxtHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand after inflation, so passing true with a null parent fails
    // at addView.
    View root = inflater.inflate(R.layout.item_txt_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTxtHistoryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnMore;
      ImageView btnMore = ViewBindings.findChildViewById(rootView, id);
      if (btnMore == null) {
        break missingId;
      }

      // item reuses the root view instead of a lookup. It is taken after btnMore, so a missing
      // btnMore is reported before the root is ever cast.
      LinearLayoutCompat item = (LinearLayoutCompat) rootView;

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      return new ItemTxtHistoryBinding((LinearLayoutCompat) rootView, btnMore, item, name, time);
    }
    // getResourceName turns the numeric id left by the failed lookup into its resource name for
    // the exception message, naming exactly one missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
