/*
 * Wraps the fragment_home layout, a LinearLayout root with a RecyclerView and a ViewPager2. bind
 * casts the root first, then resolves rvTypeTitle and vpContent, throwing on the first absent id.
 * Both root fields end up referring to the same LinearLayout.
 */
package com.garnotra.create.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.garnotra.create.app.R;

public final class FragmentHomeBinding implements ViewBinding {
  /**
   * Returned by getRoot; it holds the same object as the public rootView field.
   */
  @NonNull
  private final LinearLayout root;

  /**
   * Public alias of the root layout, filled from the same cast as root.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvTypeTitle;

  @NonNull
  public final ViewPager2 vpContent;

  private FragmentHomeBinding(@NonNull LinearLayout root, @NonNull LinearLayout rootView,
      @NonNull RecyclerView rvTypeTitle, @NonNull ViewPager2 vpContent) {
    this.root = root;
    this.rootView = rootView;
    this.rvTypeTitle = rvTypeTitle;
    this.vpContent = vpContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root of another type throws ClassCastException even
      // when both child views are present.
      LinearLayout rootView_ = (LinearLayout) rootView;

      id = R.id.rvTypeTitle;
      RecyclerView rvTypeTitle = ViewBindings.findChildViewById(rootView, id);
      if (rvTypeTitle == null) {
        break missingId;
      }

      id = R.id.vpContent;
      ViewPager2 vpContent = ViewBindings.findChildViewById(rootView, id);
      if (vpContent == null) {
        break missingId;
      }

      // The first and second arguments are both the object passed in as rootView, so root and
      // rootView are always identical.
      return new FragmentHomeBinding((LinearLayout) rootView, rootView_, rvTypeTitle, vpContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
