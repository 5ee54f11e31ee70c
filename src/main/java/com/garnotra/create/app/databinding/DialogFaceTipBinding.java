/*
 * Wraps the dialog_face_tip layout, whose root is a FrameLayout. The layout has three required
 * views: one image button and two text buttons. Either inflate overload produces the tree and
 * calls bind. bind finds the three views by id and builds the binding through the private
 * constructor. If one is absent, bind throws a NullPointerException naming the first missing id.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garnotra.create.app.R;

public final class DialogFaceTipBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Typed as an ImageView, whereas btnTakePic and btnUpload are TextViews.
   */
  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final TextView btnTakePic;

  @NonNull
  public final TextView btnUpload;

  private DialogFaceTipBinding(@NonNull FrameLayout rootView, @NonNull ImageView btnClose,
      @NonNull TextView btnTakePic, @NonNull TextView btnUpload) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnTakePic = btnTakePic;
    this.btnUpload = btnUpload;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFaceTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFaceTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and attaching afterwards keeps parent-based layout parameters while
    // attaching at most once; attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_face_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFaceTipBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The views are checked in the order btnClose, btnTakePic, btnUpload, and id is set before
    // each lookup. If btnTakePic is absent, the error names it and btnUpload is not searched.
    missingId: {
      id = R.id.btnClose;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btnTakePic;
      TextView btnTakePic = ViewBindings.findChildViewById(rootView, id);
      if (btnTakePic == null) {
        break missingId;
      }

      id = R.id.btnUpload;
      TextView btnUpload = ViewBindings.findChildViewById(rootView, id);
      if (btnUpload == null) {
        break missingId;
      }

      // The root is cast to FrameLayout, so a layout with another root type fails here with
      // ClassCastException.
      return new DialogFaceTipBinding((FrameLayout) rootView, btnClose, btnTakePic, btnUpload);
    }
    // Reached only by a break; getResourceName turns the failed id into its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
