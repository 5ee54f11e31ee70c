/*
 * Holds typed references to the views of the fragment_ppt_model layout: a PageRefreshLayout and
 * two RecyclerViews under a LinearLayoutCompat root. Both inflate overloads end in bind, and bind
 * can also wrap a view that was inflated elsewhere. bind looks up every child by id before
 * constructing, so any instance it returns has all three fields set. A layout that lacks one of
 * them fails at once with an exception naming the missing id.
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

public final class FragmentPptModelBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final PageRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvKeywords;

  @NonNull
  public final RecyclerView rvMaterial;

  private FragmentPptModelBinding(@NonNull LinearLayoutCompat rootView,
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
  public static FragmentPptModelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPptModelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root rather than parent, which is
    // what bind needs. Attaching, when asked for, is done by the separate addView call.
    View root = inflater.inflate(R.layout.fragment_ppt_model, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is then called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPptModelBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so breaking out of this block leaves it at the first view not
    // found. If rvKeywords were absent, rvMaterial would not be searched and the message would
    // carry the resource name of rvKeywords.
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

      // The cast assumes the layout root is a LinearLayoutCompat; any other root type throws
      // ClassCastException here.
      return new FragmentPptModelBinding((LinearLayoutCompat) rootView, refreshLayout, rvKeywords,
          rvMaterial);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
