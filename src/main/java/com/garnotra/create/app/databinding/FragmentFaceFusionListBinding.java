/*
 * Wraps the fragment_face_fusion_list layout: a LinearLayoutCompat root holding a ClassicsFooter
 * and a SmartRefreshLayout from the SmartRefreshLayout library, plus a RecyclerView. inflate
 * builds the tree, and bind resolves the three views in order. It throws NullPointerException
 * carrying the resource name of the first view that is absent, so a returned binding holds all
 * three.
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

import com.garnotra.create.app.R;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentFaceFusionListBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ClassicsFooter classFoot;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvTemplate;

  private FragmentFaceFusionListBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ClassicsFooter classFoot, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull RecyclerView rvTemplate) {
    this.rootView = rootView;
    this.classFoot = classFoot;
    this.refreshLayout = refreshLayout;
    this.rvTemplate = rvTemplate;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFaceFusionListBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload that passes no parent and does not attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFaceFusionListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root itself; addView below does it only when attachToParent
    // is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_face_fusion_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFaceFusionListBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // The order here sets which id an error names: a layout lacking both classFoot and
      // rvTemplate reports classFoot.
      id = R.id.classFoot;
      ClassicsFooter classFoot = ViewBindings.findChildViewById(rootView, id);
      if (classFoot == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rvTemplate;
      RecyclerView rvTemplate = ViewBindings.findChildViewById(rootView, id);
      if (rvTemplate == null) {
        break missingId;
      }

      // The root must be a LinearLayoutCompat, or the cast throws ClassCastException after all
      // lookups pass.
      return new FragmentFaceFusionListBinding((LinearLayoutCompat) rootView, classFoot,
          refreshLayout, rvTemplate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The failing id is converted to its resource name before being added to the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
