/*
 * Connects the views of the activity_creation_detail layout to typed final fields, so callers
 * reach them without doing their own lookups. Either inflate overload inflates the layout and
 * hands the root to bind. bind looks up eleven child views by resource id in a fixed order and
 * builds the object only after every one is found. A missing view stops construction with a
 * NullPointerException that names its id, and a root of the wrong type fails at the cast, so a
 * caller never receives a partly filled binding.
 */
package com.garnotra.create.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.bar.TitleBar;
import com.garnotra.create.app.R;

public final class ActivityCreationDetailBinding implements ViewBinding {
  /**
   * The layout's root element, kept private and reached through getRoot; it is the view a caller
   * attaches or shows as content.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final TextView btCopy;

  @NonNull
  public final TextView btDelete;

  @NonNull
  public final TextView btRebuild;

  @NonNull
  public final TextView btSave;

  @NonNull
  public final LinearLayoutCompat btStopCreate;

  @NonNull
  public final ImageView mCircle;

  @NonNull
  public final LinearLayoutCompat operateLayout;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView textCount;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvCreatedContent;

  /**
   * Private so that instances come only from bind, after each view has been checked for null.
   */
  private ActivityCreationDetailBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull TextView btCopy, @NonNull TextView btDelete, @NonNull TextView btRebuild,
      @NonNull TextView btSave, @NonNull LinearLayoutCompat btStopCreate,
      @NonNull ImageView mCircle, @NonNull LinearLayoutCompat operateLayout,
      @NonNull NestedScrollView scrollView, @NonNull TextView textCount,
      @NonNull TitleBar titleBar, @NonNull TextView tvCreatedContent) {
    this.rootView = rootView;
    this.btCopy = btCopy;
    this.btDelete = btDelete;
    this.btRebuild = btRebuild;
    this.btSave = btSave;
    this.btStopCreate = btStopCreate;
    this.mCircle = mCircle;
    this.operateLayout = operateLayout;
    this.scrollView = scrollView;
    this.textCount = textCount;
    this.titleBar = titleBar;
    this.tvCreatedContent = tvCreatedContent;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCreationDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so nothing is attached and the root's XML layout params are not resolved
    // against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreationDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so the parent can still supply layout params, and
    // the addView below attaches the root exactly once. Passing attachToParent as true with a null
    // parent throws at addView.
    View root = inflater.inflate(R.layout.activity_creation_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind works the same on an attached or detached root, because its lookups only search beneath
    // rootView.
    return bind(root);
  }

  @NonNull
  public static ActivityCreationDetailBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its resource id.
    int id;
    missingId: {
      // Each step sets id before its lookup, so when a break fires id still names the view that
      // was not found. For example, a layout without btSave leaves id equal to R.id.btSave, and
      // the message below reports that resource's name.
      id = R.id.btCopy;
      TextView btCopy = ViewBindings.findChildViewById(rootView, id);
      if (btCopy == null) {
        break missingId;
      }

      id = R.id.btDelete;
      TextView btDelete = ViewBindings.findChildViewById(rootView, id);
      if (btDelete == null) {
        break missingId;
      }

      id = R.id.btRebuild;
      TextView btRebuild = ViewBindings.findChildViewById(rootView, id);
      if (btRebuild == null) {
        break missingId;
      }

      id = R.id.btSave;
      TextView btSave = ViewBindings.findChildViewById(rootView, id);
      if (btSave == null) {
        break missingId;
      }

      id = R.id.btStopCreate;
      LinearLayoutCompat btStopCreate = ViewBindings.findChildViewById(rootView, id);
      if (btStopCreate == null) {
        break missingId;
      }

      id = R.id.mCircle;
      ImageView mCircle = ViewBindings.findChildViewById(rootView, id);
      if (mCircle == null) {
        break missingId;
      }

      id = R.id.operateLayout;
      LinearLayoutCompat operateLayout = ViewBindings.findChildViewById(rootView, id);
      if (operateLayout == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.textCount;
      TextView textCount = ViewBindings.findChildViewById(rootView, id);
      if (textCount == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tvCreatedContent;
      TextView tvCreatedContent = ViewBindings.findChildViewById(rootView, id);
      if (tvCreatedContent == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a LinearLayoutCompat; any other root type
      // throws ClassCastException here, not the NullPointerException below.
      return new ActivityCreationDetailBinding((LinearLayoutCompat) rootView, btCopy, btDelete,
          btRebuild, btSave, btStopCreate, mCircle, operateLayout, scrollView, textCount, titleBar,
          tvCreatedContent);
    }
    // Reached only through a break. getResourceName turns the numeric id into its readable
    // "package:type/entry" name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
