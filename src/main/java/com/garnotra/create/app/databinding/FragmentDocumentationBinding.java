/*
 * Exposes the two required views of the fragment_documentation layout, a LinearLayoutCompat and a
 * RecyclerView named rvDownload, from a FrameLayout root. The inflate overloads create the tree
 * and delegate to bind. bind resolves missLayout before rvDownload and constructs the binding only
 * when both are found; otherwise it throws a NullPointerException naming the first missing id.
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

public final class FragmentDocumentationBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayoutCompat missLayout;

  @NonNull
  public final RecyclerView rvDownload;

  /**
   * Private; instances come only from bind, after both lookups have succeeded.
   */
  private FragmentDocumentationBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayoutCompat missLayout, @NonNull RecyclerView rvDownload) {
    this.rootView = rootView;
    this.missLayout = missLayout;
    this.rvDownload = rvDownload;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDocumentationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDocumentationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the parent still provides layout params, and addView below
    // attaches. A true flag with a null parent throws there.
    View root = inflater.inflate(R.layout.fragment_documentation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDocumentationBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its resource id.
    int id;
    missingId: {
      // Checked first; when both views are absent, the reported id is missLayout.
      id = R.id.missLayout;
      LinearLayoutCompat missLayout = ViewBindings.findChildViewById(rootView, id);
      if (missLayout == null) {
        break missingId;
      }

      id = R.id.rvDownload;
      RecyclerView rvDownload = ViewBindings.findChildViewById(rootView, id);
      if (rvDownload == null) {
        break missingId;
      }

      // The layout's root must be a FrameLayout, or this cast throws ClassCastException.
      return new FragmentDocumentationBinding((FrameLayout) rootView, missLayout, rvDownload);
    }
    // Reached only through a break, with id still holding the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
