/*
 * Binds the item_festival layout, a LinearLayoutCompat root with four TextViews: tvName, tvDate,
 * tvAfter and tvLastDay. The public item field is the root itself, so item and getRoot() are one
 * view. bind resolves the four TextViews and throws on the first that is missing, so a returned
 * binding never holds a null field.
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

public final class ItemFestivalBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * Same object as the private rootView; set from the root by cast in bind rather than by id
   * lookup.
   */
  @NonNull
  public final LinearLayoutCompat item;

  @NonNull
  public final TextView tvAfter;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvLastDay;

  @NonNull
  public final TextView tvName;

  private ItemFestivalBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayoutCompat item, @NonNull TextView tvAfter, @NonNull TextView tvDate,
      @NonNull TextView tvLastDay, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.item = item;
    this.tvAfter = tvAfter;
    this.tvDate = tvDate;
    this.tvLastDay = tvLastDay;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFestivalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFestivalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the returned view is the item root, which bind needs; parent
    // only lends layout params.
    View root = inflater.inflate(R.layout.item_festival, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFestivalBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast comes first, so a root that is not a LinearLayoutCompat throws ClassCastException
      // before any child is searched.
      LinearLayoutCompat item = (LinearLayoutCompat) rootView;

      // Lookups follow the order tvAfter, tvDate, tvLastDay, tvName. If tvDate is missing, id
      // stays R.id.tvDate and the later two are never searched.
      id = R.id.tvAfter;
      TextView tvAfter = ViewBindings.findChildViewById(rootView, id);
      if (tvAfter == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvLastDay;
      TextView tvLastDay = ViewBindings.findChildViewById(rootView, id);
      if (tvLastDay == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new ItemFestivalBinding((LinearLayoutCompat) rootView, item, tvAfter, tvDate,
          tvLastDay, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
