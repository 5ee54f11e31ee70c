/*
 * Wraps the activity_write_result layout in typed fields over nine required views, among them text
 * buttons, layout containers, an image, a scroll view and a title bar. Both inflate overloads end
 * in bind. bind looks up each view by id in a fixed sequence and calls the private constructor
 * only when none is missing. A missing view stops the sequence at once and produces a
 * NullPointerException whose message carries that view's resource name. The root is a
 * LinearLayoutCompat that is held separately and returned by getRoot.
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

public final class ActivityWriteResultBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final TextView btRebuild;

  /**
   * Held as a LinearLayoutCompat container, unlike btRebuild and btnShare, which are TextViews;
   * code that uses it can rely only on the container type.
   */
  @NonNull
  public final LinearLayoutCompat btStopCreate;

  @NonNull
  public final TextView btnShare;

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

  private ActivityWriteResultBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull TextView btRebuild, @NonNull LinearLayoutCompat btStopCreate,
      @NonNull TextView btnShare, @NonNull ImageView mCircle,
      @NonNull LinearLayoutCompat operateLayout, @NonNull NestedScrollView scrollView,
      @NonNull TextView textCount, @NonNull TitleBar titleBar, @NonNull TextView tvCreatedContent) {
    this.rootView = rootView;
    this.btRebuild = btRebuild;
    this.btStopCreate = btStopCreate;
    this.btnShare = btnShare;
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
  public static ActivityWriteResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWriteResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated against parent for layout parameters but never attached during
    // inflation; it is added only when attachToParent is true, and then parent must be non-null.
    View root = inflater.inflate(R.layout.activity_write_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWriteResultBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Nine lookups follow in this order, each setting id first so that a break leaves id on the
    // view that failed. Example: if btRebuild, btStopCreate and btnShare are found but mCircle is
    // absent, the exception names mCircle and the remaining five are never searched.
    missingId: {
      id = R.id.btRebuild;
      TextView btRebuild = ViewBindings.findChildViewById(rootView, id);
      if (btRebuild == null) {
        break missingId;
      }

      id = R.id.btStopCreate;
      LinearLayoutCompat btStopCreate = ViewBindings.findChildViewById(rootView, id);
      if (btStopCreate == null) {
        break missingId;
      }

      id = R.id.btnShare;
      TextView btnShare = ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) {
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

      // This is the final lookup. Passing it is the only way control reaches the constructor call
      // below.
      id = R.id.tvCreatedContent;
      TextView tvCreatedContent = ViewBindings.findChildViewById(rootView, id);
      if (tvCreatedContent == null) {
        break missingId;
      }

      // The root is cast to LinearLayoutCompat; a layout with another root type fails here with
      // ClassCastException after all nine lookups succeeded.
      return new ActivityWriteResultBinding((LinearLayoutCompat) rootView, btRebuild, btStopCreate,
          btnShare, mCircle, operateLayout, scrollView, textCount, titleBar, tvCreatedContent);
    }
    // Only a break from the labeled block reaches here. id holds the missing view's id, and
    // getResourceName supplies its full name for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
