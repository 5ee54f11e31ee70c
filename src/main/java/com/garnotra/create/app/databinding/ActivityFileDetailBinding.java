/*
 * Binds the activity_file_detail layout, rooted in a FrameLayout, to two ImageViews, two TextViews
 * and two linear containers. Both inflate paths end in bind, which resolves the six views by ID in
 * a fixed order and throws a NullPointerException naming the first absent one, so a returned
 * instance never holds a null field.
 */
package com.garnotra.create.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garnotra.create.app.R;

public final class ActivityFileDetailBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * btnBack is an ImageView and btnReturn below is a TextView; they are separate views, and both
   * must exist for bind to succeed.
   */
  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final TextView btnReturn;

  @NonNull
  public final TextView btnSave;

  @NonNull
  public final LinearLayoutCompat contentLayout;

  /**
   * Found by the snake-case ID file_detail_bottom, of which this field name is the camel-case
   * form.
   */
  @NonNull
  public final LinearLayout fileDetailBottom;

  @NonNull
  public final ImageView previewImage;

  private ActivityFileDetailBinding(@NonNull FrameLayout rootView, @NonNull ImageView btnBack,
      @NonNull TextView btnReturn, @NonNull TextView btnSave,
      @NonNull LinearLayoutCompat contentLayout, @NonNull LinearLayout fileDetailBottom,
      @NonNull ImageView previewImage) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnReturn = btnReturn;
    this.btnSave = btnSave;
    this.contentLayout = contentLayout;
    this.fileDetailBottom = fileDetailBottom;
    this.previewImage = previewImage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFileDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFileDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the returned view is the layout root, which bind casts; attaching
    // happens afterwards only if requested.
    View root = inflater.inflate(R.layout.activity_file_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * id is set before each of the six lookups, and a null result breaks out of the labeled block
   * with id still naming that view. For example, if only previewImage is missing, the first five
   * lookups succeed and the message reports the previewImage resource name.
   */
  @NonNull
  public static ActivityFileDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.btnBack;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnReturn;
      TextView btnReturn = ViewBindings.findChildViewById(rootView, id);
      if (btnReturn == null) {
        break missingId;
      }

      id = R.id.btnSave;
      TextView btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      LinearLayoutCompat contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.file_detail_bottom;
      LinearLayout fileDetailBottom = ViewBindings.findChildViewById(rootView, id);
      if (fileDetailBottom == null) {
        break missingId;
      }

      id = R.id.previewImage;
      ImageView previewImage = ViewBindings.findChildViewById(rootView, id);
      if (previewImage == null) {
        break missingId;
      }

      // The root is cast to FrameLayout last, so a wrong root type shows up as ClassCastException
      // only after every child was found.
      return new ActivityFileDetailBinding((FrameLayout) rootView, btnBack, btnReturn, btnSave,
          contentLayout, fileDetailBottom, previewImage);
    }
    // Resolving the name needs the view's Resources; the message then carries a readable resource
    // name rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
