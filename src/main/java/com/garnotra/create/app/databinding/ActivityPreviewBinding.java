/*
 * Holds typed references to the six required child views of the preview layout, whose root is a
 * LinearLayoutCompat. Callers use an inflate overload, which inflates the layout and passes its
 * root to bind, or they call bind on a view that is already inflated. bind looks up each child by
 * resource id in a fixed order. It either builds the binding or throws, naming the first id it
 * could not find. The fields are final and set once by the private constructor, so a binding
 * always points at the same views.
 */
package com.garnotra.create.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.bar.TitleBar;
import com.garnotra.create.app.R;
import com.garnotra.create.app.ui.view.CustomerPlayerView2;

public final class ActivityPreviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final FrameLayout adpPreItemContainer;

  @NonNull
  public final TextView btnMake;

  @NonNull
  public final CustomerPlayerView2 cusPlayerView;

  @NonNull
  public final TextView inspirationDes;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView txtPrompt;

  private ActivityPreviewBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull FrameLayout adpPreItemContainer, @NonNull TextView btnMake,
      @NonNull CustomerPlayerView2 cusPlayerView, @NonNull TextView inspirationDes,
      @NonNull TitleBar titleBar, @NonNull TextView txtPrompt) {
    this.rootView = rootView;
    this.adpPreItemContainer = adpPreItemContainer;
    this.btnMake = btnMake;
    this.cusPlayerView = cusPlayerView;
    this.inspirationDes = inspirationDes;
    this.titleBar = titleBar;
    this.txtPrompt = txtPrompt;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false leaves attaching to the explicit addView below, while a non-null parent still
    // supplies layout params. When attachToParent is true, parent must not be null, because
    // addView is called on it.
    View root = inflater.inflate(R.layout.activity_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPreviewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.adp_pre_item_container;
      FrameLayout adpPreItemContainer = ViewBindings.findChildViewById(rootView, id);
      if (adpPreItemContainer == null) {
        break missingId;
      }

      id = R.id.btnMake;
      TextView btnMake = ViewBindings.findChildViewById(rootView, id);
      if (btnMake == null) {
        break missingId;
      }

      id = R.id.cusPlayerView;
      CustomerPlayerView2 cusPlayerView = ViewBindings.findChildViewById(rootView, id);
      if (cusPlayerView == null) {
        break missingId;
      }

      id = R.id.inspirationDes;
      TextView inspirationDes = ViewBindings.findChildViewById(rootView, id);
      if (inspirationDes == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.txtPrompt;
      TextView txtPrompt = ViewBindings.findChildViewById(rootView, id);
      if (txtPrompt == null) {
        break missingId;
      }

      // This cast requires the layout's root to be a LinearLayoutCompat; any other type throws
      // ClassCastException here, after all six lookups have succeeded.
      return new ActivityPreviewBinding((LinearLayoutCompat) rootView, adpPreItemContainer,
          btnMake, cusPlayerView, inspirationDes, titleBar, txtPrompt);
    }
    // Turns the numeric id into its resource name so the exception message names the missing view
    // rather than printing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
