/*
 * Binds the activity_face_fusion_list layout, rooted in a FrameLayout, to an ImageView, a
 * LinearLayoutCompat, a TabLayout and a ViewPager2. inflate builds the tree and calls bind, which
 * finds each view by ID in order and either returns a filled instance or throws a
 * NullPointerException naming the first absent one.
 */
package com.garnotra.create.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.garnotra.create.app.R;

public final class ActivityFaceFusionListBinding implements ViewBinding {
  /**
   * The real root of the layout is held under rootView_ because the public name rootView is taken
   * by the child whose resource ID is rootView.
   */
  @NonNull
  private final FrameLayout rootView_;

  @NonNull
  public final ImageView btnBack;

  /**
   * Not the root: a LinearLayoutCompat found beneath it with ID R.id.rootView, while getRoot()
   * returns the FrameLayout.
   */
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final TabLayout tlTemplate;

  @NonNull
  public final ViewPager2 viewPager;

  private ActivityFaceFusionListBinding(@NonNull FrameLayout rootView_, @NonNull ImageView btnBack,
      @NonNull LinearLayoutCompat rootView, @NonNull TabLayout tlTemplate,
      @NonNull ViewPager2 viewPager) {
    this.rootView_ = rootView_;
    this.btnBack = btnBack;
    this.rootView = rootView;
    this.tlTemplate = tlTemplate;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static ActivityFaceFusionListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFaceFusionListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root, not the parent.
    View root = inflater.inflate(R.layout.activity_face_fusion_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Inside this method the names are swapped against the fields: the parameter rootView is the
   * layout root, while the local rootView_ holds the child with ID rootView. The constructor call
   * puts each back into its matching field. id tracks the current lookup so the exception names
   * whichever view was absent first.
   */
  @NonNull
  public static ActivityFaceFusionListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.btnBack;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.rootView;
      LinearLayoutCompat rootView_ = ViewBindings.findChildViewById(rootView, id);
      if (rootView_ == null) {
        break missingId;
      }

      id = R.id.tlTemplate;
      TabLayout tlTemplate = ViewBindings.findChildViewById(rootView, id);
      if (tlTemplate == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast requires the layout root to be a FrameLayout; it runs only after all four lookups
      // succeed.
      return new ActivityFaceFusionListBinding((FrameLayout) rootView, btnBack, rootView_,
          tlTemplate, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
