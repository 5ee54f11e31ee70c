/*
 * View binding for the fragment_excel_model layout: inflate builds the view tree, and bind looks
 * up its three required children by id, then returns them with the LinearLayoutCompat root or
 * throws when one is absent.
 */
package com.garnotra.create.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drake.brv.PageRefreshLayout;
import com.garnotra.create.app.R;

public final class FragmentExcelModelBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final PageRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvKeywords;

  @NonNull
  public final RecyclerView rvMaterial;

  private FragmentExcelModelBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull PageRefreshLayout refreshLayout, @NonNull RecyclerView rvKeywords,
      @NonNull RecyclerView rvMaterial) {
    this.rootView = rootView;
    this.refreshLayout = refreshLayout;
    this.rvKeywords = rvKeywords;
    this.rvMaterial = rvMaterial;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentExcelModelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentExcelModelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached and added to the parent afterwards, so root stays the
    // inflated layout; inflating in attach mode would return the parent instead.
    View root = inflater.inflate(R.layout.fragment_excel_model, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentExcelModelBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so a break leaves id naming the first missing
    // view. For example, with rvKeywords absent, the message gives the resource name of
    // R.id.rvKeywords, and rvMaterial is never searched.
    missingId: {
      id = R.id.refreshLayout;
      PageRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rvKeywords;
      RecyclerView rvKeywords = ViewBindings.findChildViewById(rootView, id);
      if (rvKeywords == null) {
        break missingId;
      }

      id = R.id.rvMaterial;
      RecyclerView rvMaterial = ViewBindings.findChildViewById(rootView, id);
      if (rvMaterial == null) {
        break missingId;
      }

      // The layout's root must be a LinearLayoutCompat, or this cast throws ClassCastException.
      return new FragmentExcelModelBinding((LinearLayoutCompat) rootView, refreshLayout, rvKeywords,
          rvMaterial);
    }
    // getResourceName gives the package:type/entry form, so the message names the view's id rather
    // than its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
