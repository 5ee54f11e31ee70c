/*
 * Binds the activity_ai_model layout to typed fields: a FrameLayout root, a ClassicsFooter, a
 * SmartRefreshLayout, a RecyclerView and a TitleBar. Its fields and lookup order match
 * ActivityAiHugModelBinding; only the inflated layout differs. The inflate overloads feed bind,
 * and bind returns a binding only when all four children are found.
 */
package com.garnotra.create.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.bar.TitleBar;
import com.garnotra.create.app.R;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityAiModelBinding implements ViewBinding {
  /**
   * Private root kept for getRoot; callers reach it only through that method.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ClassicsFooter classFoot;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvModels;

  @NonNull
  public final TitleBar titleBar;

  private ActivityAiModelBinding(@NonNull FrameLayout rootView, @NonNull ClassicsFooter classFoot,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView rvModels,
      @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.classFoot = classFoot;
    this.refreshLayout = refreshLayout;
    this.rvModels = rvModels;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAiModelBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAiModelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; the explicit addView below does, which needs a non-null parent
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_ai_model, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAiModelBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The order is classFoot, refreshLayout, rvModels, titleBar; if both rvModels and titleBar
    // were missing, only rvModels would be reported, because the first break ends the search.
    missingId: {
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

      id = R.id.rvModels;
      RecyclerView rvModels = ViewBindings.findChildViewById(rootView, id);
      if (rvModels == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // A root of any type other than FrameLayout makes this cast throw ClassCastException.
      return new ActivityAiModelBinding((FrameLayout) rootView, classFoot, refreshLayout, rvModels,
          titleBar);
    }
    // Reached only after a break, so id is the id of the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
