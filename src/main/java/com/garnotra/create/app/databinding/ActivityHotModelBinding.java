/*
 * Binds the activity_hot_model layout, rooted in a LinearLayoutCompat, to a Guideline, two
 * RecyclerViews and a TitleBar from the com.hjq.bar package. inflate produces the tree and
 * delegates to bind, which finds the four views by ID and throws a NullPointerException naming the
 * first one missing.
 */
package com.garnotra.create.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.bar.TitleBar;
import com.garnotra.create.app.R;

public final class ActivityHotModelBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * The Guideline is looked up and checked like any other view, so removing it from the layout
   * makes bind fail even if nothing reads this field.
   */
  @NonNull
  public final Guideline guideLine;

  @NonNull
  public final RecyclerView rvData;

  @NonNull
  public final RecyclerView rvType;

  @NonNull
  public final TitleBar titleBar;

  private ActivityHotModelBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull Guideline guideLine, @NonNull RecyclerView rvData, @NonNull RecyclerView rvType,
      @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.guideLine = guideLine;
    this.rvData = rvData;
    this.rvType = rvType;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHotModelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHotModelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as the layout root; attaching, when asked,
    // happens afterwards through addView.
    View root = inflater.inflate(R.layout.activity_hot_model, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in the order guideLine, rvData, rvType, titleBar. If both RecyclerViews are
   * absent, the exception names rvData, because the break happens at the first null.
   */
  @NonNull
  public static ActivityHotModelBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.guideLine;
      Guideline guideLine = ViewBindings.findChildViewById(rootView, id);
      if (guideLine == null) {
        break missingId;
      }

      id = R.id.rvData;
      RecyclerView rvData = ViewBindings.findChildViewById(rootView, id);
      if (rvData == null) {
        break missingId;
      }

      id = R.id.rvType;
      RecyclerView rvType = ViewBindings.findChildViewById(rootView, id);
      if (rvType == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // Reached only once all four views are non-null; the root must be a LinearLayoutCompat or
      // the cast throws ClassCastException.
      return new ActivityHotModelBinding((LinearLayoutCompat) rootView, guideLine, rvData, rvType,
          titleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
