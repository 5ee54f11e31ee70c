/*
 * Binds the text-scan layout, a ConstraintLayout root holding an ImageView, a CameraX PreviewView
 * and an ImageButton, to final typed fields. Both inflate overloads end in bind. bind resolves the
 * three children in the order they are declared. It either returns a binding or throws
 * NullPointerException with the resource name of the first id it could not find.
 */
package com.garnotra.create.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garnotra.create.app.R;

public final class ActivityTextScanBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btBack;

  @NonNull
  public final PreviewView cameraPreviewView;

  @NonNull
  public final ImageButton takePhoto;

  private ActivityTextScanBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btBack,
      @NonNull PreviewView cameraPreviewView, @NonNull ImageButton takePhoto) {
    this.rootView = rootView;
    this.btBack = btBack;
    this.cameraPreviewView = cameraPreviewView;
    this.takePhoto = takePhoto;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTextScanBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout params come only from the XML and not from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTextScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true the view is added through addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_text_scan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTextScanBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.btBack;
      ImageView btBack = ViewBindings.findChildViewById(rootView, id);
      if (btBack == null) {
        break missingId;
      }

      id = R.id.cameraPreviewView;
      PreviewView cameraPreviewView = ViewBindings.findChildViewById(rootView, id);
      if (cameraPreviewView == null) {
        break missingId;
      }

      id = R.id.takePhoto;
      ImageButton takePhoto = ViewBindings.findChildViewById(rootView, id);
      if (takePhoto == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast throws ClassCastException; the type is
      // checked only after all three lookups have succeeded.
      return new ActivityTextScanBinding((ConstraintLayout) rootView, btBack, cameraPreviewView,
          takePhoto);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
