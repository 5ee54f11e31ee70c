/*
 * Exposes the two required views of the fragment_collect layout, a RecyclerView and a
 * LinearLayoutCompat, from a FrameLayout root. The inflate overloads build the tree and call bind.
 * bind checks missLayout and then rvCollect, returning a binding only when both exist and
 * otherwise throwing a NullPointerException naming the missing id.
 */
package com.garnotra.create.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garnotra.create.app.R;

public final class FragmentCollectBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayoutCompat missLayout;

  @NonNull
  public final RecyclerView rvCollect;

  /**
   * Private; bind is the only caller, so both fields are non-null in any instance.
   */
  private FragmentCollectBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayoutCompat missLayout, @NonNull RecyclerView rvCollect) {
    this.rootView = rootView;
    this.missLayout = missLayout;
    this.rvCollect = rvCollect;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCollectBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with no parent to resolve layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCollectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false; the explicit addView below needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_collect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCollectBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its resource id.
    int id;
    missingId: {
      // Checked first, so if both views are missing the error names missLayout.
      id = R.id.missLayout;
      LinearLayoutCompat missLayout = ViewBindings.findChildViewById(rootView, id);
      if (missLayout == null) {
        break missingId;
      }

      id = R.id.rvCollect;
      RecyclerView rvCollect = ViewBindings.findChildViewById(rootView, id);
      if (rvCollect == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a FrameLayout; another type throws
      // ClassCastException.
      return new FragmentCollectBinding((FrameLayout) rootView, missLayout, rvCollect);
    }
    // Runs only after a break, turning the failing id into its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
