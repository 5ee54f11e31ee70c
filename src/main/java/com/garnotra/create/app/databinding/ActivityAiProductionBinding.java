/*
 * Binds the activity_ai_production layout, whose root is a FrameLayout, to nine typed fields: four
 * TextViews, an ImageView, a LinearLayoutCompat, a ShapeableImageView, a LottieAnimationView and a
 * ConstraintLayout. The inflate overloads produce a root and pass it to bind, which can also be
 * called on an existing root. bind looks the nine children up in a fixed order and throws a
 * NullPointerException for the first missing one, so every field of a binding that is returned is
 * set.
 */
package com.garnotra.create.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.imageview.ShapeableImageView;
import com.garnotra.create.app.R;

public final class ActivityAiProductionBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView btnBack;

  @NonNull
  public final ImageView btnReturn;

  @NonNull
  public final LinearLayoutCompat contentLayout;

  @NonNull
  public final ShapeableImageView loadBg;

  @NonNull
  public final TextView loadTxt;

  @NonNull
  public final LottieAnimationView loadingAV;

  @NonNull
  public final TextView title;

  /**
   * Unlike the titleBar fields of the other bindings here, this one is a plain ConstraintLayout,
   * so TitleBar methods are not available on it.
   */
  @NonNull
  public final ConstraintLayout titleBar;

  @NonNull
  public final TextView txtTips;

  /**
   * Reached only from bind; the arguments follow the lookup order, with the root first.
   */
  private ActivityAiProductionBinding(@NonNull FrameLayout rootView, @NonNull TextView btnBack,
      @NonNull ImageView btnReturn, @NonNull LinearLayoutCompat contentLayout,
      @NonNull ShapeableImageView loadBg, @NonNull TextView loadTxt,
      @NonNull LottieAnimationView loadingAV, @NonNull TextView title,
      @NonNull ConstraintLayout titleBar, @NonNull TextView txtTips) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnReturn = btnReturn;
    this.contentLayout = contentLayout;
    this.loadBg = loadBg;
    this.loadTxt = loadTxt;
    this.loadingAV = loadingAV;
    this.title = title;
    this.titleBar = titleBar;
    this.txtTips = txtTips;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAiProductionBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAiProductionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root; addView below does it when asked, and then the parent
    // must be non-null.
    View root = inflater.inflate(R.layout.activity_ai_production, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAiProductionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores the id before searching, so a break leaves the failing id; with loadTxt
    // missing, btnBack through loadBg have already been found, but the message names loadTxt.
    missingId: {
      id = R.id.btnBack;
      TextView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnReturn;
      ImageView btnReturn = ViewBindings.findChildViewById(rootView, id);
      if (btnReturn == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      LinearLayoutCompat contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.loadBg;
      ShapeableImageView loadBg = ViewBindings.findChildViewById(rootView, id);
      if (loadBg == null) {
        break missingId;
      }

      id = R.id.loadTxt;
      TextView loadTxt = ViewBindings.findChildViewById(rootView, id);
      if (loadTxt == null) {
        break missingId;
      }

      id = R.id.loadingAV;
      LottieAnimationView loadingAV = ViewBindings.findChildViewById(rootView, id);
      if (loadingAV == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The result is assigned to a ConstraintLayout, so a view of another type under this id
      // throws ClassCastException here instead of returning null.
      id = R.id.titleBar;
      ConstraintLayout titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.txtTips;
      TextView txtTips = ViewBindings.findChildViewById(rootView, id);
      if (txtTips == null) {
        break missingId;
      }

      // Casting the root to FrameLayout throws ClassCastException if the layout's root has another
      // type.
      return new ActivityAiProductionBinding((FrameLayout) rootView, btnBack, btnReturn,
          contentLayout, loadBg, loadTxt, loadingAV, title, titleBar, txtTips);
    }
    // getResourceName supplies the full package:type/entry string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
