/*
 * Binds the activity_material_search layout's search bar, keyword list, result list and refresh
 * container to typed fields. The inflate overloads produce the view tree and pass its root to
 * bind, the single place where lookups happen. bind checks the seven views in declaration order
 * and builds the binding only if all are present; otherwise it throws a NullPointerException
 * naming the first absent id. The root must be a LinearLayoutCompat, or the cast in bind fails.
 */
package com.garnotra.create.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drake.brv.PageRefreshLayout;
import com.garnotra.create.app.R;
import com.rallalio.baselib.view.ClearEditText;

public final class ActivityMaterialSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * Declared as AppCompatImageView while btSearch is a plain ImageView, so the two back their
   * layout entries with different classes.
   */
  @NonNull
  public final AppCompatImageView btBack;

  @NonNull
  public final ImageView btSearch;

  @NonNull
  public final ClearEditText etSearch;

  /**
   * PageRefreshLayout comes from the brv library; this field only holds the reference, and paging
   * behaviour is configured by callers.
   */
  @NonNull
  public final PageRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvKeyword;

  @NonNull
  public final RecyclerView rvResult;

  @NonNull
  public final LinearLayoutCompat searchLayout;

  /**
   * Private; bind is the only path, so each field is non-null once an instance exists.
   */
  private ActivityMaterialSearchBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView btBack, @NonNull ImageView btSearch,
      @NonNull ClearEditText etSearch, @NonNull PageRefreshLayout refreshLayout,
      @NonNull RecyclerView rvKeyword, @NonNull RecyclerView rvResult,
      @NonNull LinearLayoutCompat searchLayout) {
    this.rootView = rootView;
    this.btBack = btBack;
    this.btSearch = btSearch;
    this.etSearch = etSearch;
    this.refreshLayout = refreshLayout;
    this.rvKeyword = rvKeyword;
    this.rvResult = rvResult;
    this.searchLayout = searchLayout;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMaterialSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to supply layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMaterialSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses attachToRoot false and attaches explicitly below. Calling with attachToParent true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_material_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMaterialSearchBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its resource id.
    int id;
    missingId: {
      // id is updated before every lookup so the error path can name the failing view. For
      // example, if etSearch is absent, id equals R.id.etSearch at the break.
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
      ClearEditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      PageRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rvKeyword;
      RecyclerView rvKeyword = ViewBindings.findChildViewById(rootView, id);
      if (rvKeyword == null) {
        break missingId;
      }

      id = R.id.rvResult;
      RecyclerView rvResult = ViewBindings.findChildViewById(rootView, id);
      if (rvResult == null) {
        break missingId;
      }

      // The id is search_layout while the field is searchLayout; the layout must use the
      // snake_case id.
      id = R.id.search_layout;
      LinearLayoutCompat searchLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchLayout == null) {
        break missingId;
      }

      // The root cast requires a LinearLayoutCompat as the layout's top element.
      return new ActivityMaterialSearchBinding((LinearLayoutCompat) rootView, btBack, btSearch,
          etSearch, refreshLayout, rvKeyword, rvResult, searchLayout);
    }
    // getResourceName converts the int id to a readable name, so the error shows an entry name
    // instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
