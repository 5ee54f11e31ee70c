/*
 * Wraps the fragment_author_record layout, a FrameLayout root holding a LinearLayoutCompat and a
 * RecyclerView. inflate builds the tree and passes it to bind, which checks missLayout and then
 * rvRecord and throws on the first one absent, so a returned binding never holds a missing view.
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

public final class FragmentAuthorRecordBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayoutCompat missLayout;

  @NonNull
  public final RecyclerView rvRecord;

  private FragmentAuthorRecordBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayoutCompat missLayout, @NonNull RecyclerView rvRecord) {
    this.rootView = rootView;
    this.missLayout = missLayout;
    this.rvRecord = rvRecord;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAuthorRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAuthorRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates the tree detached and adds the root by hand only when asked; parent must be
    // non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_author_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAuthorRecordBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // If both views are absent, the error names missLayout because it is looked up first.
      id = R.id.missLayout;
      LinearLayoutCompat missLayout = ViewBindings.findChildViewById(rootView, id);
      if (missLayout == null) {
        break missingId;
      }

      id = R.id.rvRecord;
      RecyclerView rvRecord = ViewBindings.findChildViewById(rootView, id);
      if (rvRecord == null) {
        break missingId;
      }

      // Casting to FrameLayout throws ClassCastException if the layout root is another type.
      return new FragmentAuthorRecordBinding((FrameLayout) rootView, missLayout, rvRecord);
    }
    // The message carries the resource name of the id left over from the step that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
