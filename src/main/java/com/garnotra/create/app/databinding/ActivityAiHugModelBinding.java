/*
 * Binds the views of the activity_ai_hug_model layout, whose root is a FrameLayout, to typed final
 * fields: a ClassicsFooter, a SmartRefreshLayout, a RecyclerView and a TitleBar. The inflate
 * overloads inflate the layout and pass its root to bind. bind checks the four children in a fixed
 * order and throws for the first one that is missing, so a binding that is returned has no null
 * field.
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

public final class ActivityAiHugModelBinding implements ViewBinding {
  /**
   * Root passed to bind and returned by getRoot; it is not looked up by id.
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

  private ActivityAiHugModelBinding(@NonNull FrameLayout rootView,
      @NonNull ClassicsFooter classFoot, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull RecyclerView rvModels, @NonNull TitleBar titleBar) {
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
  public static ActivityAiHugModelBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root is inflated without layout params from a container and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAiHugModelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and adds the root afterwards only on request; attachToParent true needs a
    // non-null parent, since addView is called on it.
    View root = inflater.inflate(R.layout.activity_ai_hug_model, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAiHugModelBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so after a break it holds the missing view's id; with
    // refreshLayout absent, for instance, the message names refreshLayout even though classFoot
    // was found.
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

      // Throws ClassCastException if the layout's root is not a FrameLayout.
      return new ActivityAiHugModelBinding((FrameLayout) rootView, classFoot, refreshLayout,
          rvModels, titleBar);
    }
    // getResourceName gives the package:type/entry form of the failing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
