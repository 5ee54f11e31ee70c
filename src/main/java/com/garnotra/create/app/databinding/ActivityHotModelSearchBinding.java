/*
 * Binds the activity_hot_model_search layout, rooted in a LinearLayoutCompat, to two image views,
 * a ClearEditText, a RecyclerView, a nested LinearLayoutCompat and a TextView. Both inflate
 * overloads route to bind, which resolves the six views by ID in declaration order. The first
 * absent view ends the search with a NullPointerException naming its resource; otherwise all six
 * are stored in final fields.
 */
package com.garnotra.create.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garnotra.create.app.R;
import com.rallalio.baselib.view.ClearEditText;

public final class ActivityHotModelSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * Declared as AppCompatImageView, so the view with this ID must be of that class or a subclass,
   * while btSearch only needs to be an ImageView.
   */
  @NonNull
  public final AppCompatImageView btBack;

  @NonNull
  public final ImageView btSearch;

  @NonNull
  public final ClearEditText etSearch;

  @NonNull
  public final RecyclerView rvHotModel;

  /**
   * Distinct from the root even though both are LinearLayoutCompat; it is a descendant found by
   * the ID search_layout.
   */
  @NonNull
  public final LinearLayoutCompat searchLayout;

  @NonNull
  public final TextView tvSearch;

  private ActivityHotModelSearchBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView btBack, @NonNull ImageView btSearch,
      @NonNull ClearEditText etSearch, @NonNull RecyclerView rvHotModel,
      @NonNull LinearLayoutCompat searchLayout, @NonNull TextView tvSearch) {
    this.rootView = rootView;
    this.btBack = btBack;
    this.btSearch = btSearch;
    this.etSearch = etSearch;
    this.rvHotModel = rvHotModel;
    this.searchLayout = searchLayout;
    this.tvSearch = tvSearch;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHotModelSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHotModelSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout root that bind expects, not the parent.
    View root = inflater.inflate(R.layout.activity_hot_model_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * id always holds the ID of the lookup in progress, so the message after the labeled block
   * matches the view that returned null.
   */
  @NonNull
  public static ActivityHotModelSearchBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.btBack;
      AppCompatImageView btBack = ViewBindings.findChildViewById(rootView, id);
      if (btBack == null) {
        break missingId;
      }

      id = R.id.btSearch;
      ImageView btSearch = ViewBindings.findChildViewById(rootView, id);
      if (btSearch == null) {
        break missingId;
      }

      id = R.id.etSearch;
      // The declared type ClearEditText fixes the generic lookup type, so a view with this ID of
      // an unrelated class fails the assignment with ClassCastException.
      ClearEditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.rvHotModel;
      RecyclerView rvHotModel = ViewBindings.findChildViewById(rootView, id);
      if (rvHotModel == null) {
        break missingId;
      }

      id = R.id.search_layout;
      LinearLayoutCompat searchLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchLayout == null) {
        break missingId;
      }

      id = R.id.tvSearch;
      TextView tvSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvSearch == null) {
        break missingId;
      }

      // Only reached with all six views found; the root must be a LinearLayoutCompat for the cast
      // to succeed.
      return new ActivityHotModelSearchBinding((LinearLayoutCompat) rootView, btBack, btSearch,
          etSearch, rvHotModel, searchLayout, tvSearch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
