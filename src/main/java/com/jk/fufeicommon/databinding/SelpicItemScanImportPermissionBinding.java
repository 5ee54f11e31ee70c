/*
 * Binds the scan-import permission item layout, whose RelativeLayout root holds a single required
 * image. inflate builds the tree and defers to bind. bind checks for the image and then wraps the
 * root, which serves as both getRoot and layout_3.
 */
package com.jk.fufeicommon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jk.fufeicommon.R;

public final class SelpicItemScanImportPermissionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final RelativeLayout layout_3;

  private SelpicItemScanImportPermissionBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView image, @NonNull RelativeLayout layout_3) {
    this.rootView = rootView;
    this.image = image;
    this.layout_3 = layout_3;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelpicItemScanImportPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelpicItemScanImportPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. When attachToParent is true, the root is added by
    // addView, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.selpic_item_scan_import_permission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelpicItemScanImportPermissionBinding bind(@NonNull View rootView) {
    // On a missing child, id holds its resource id for the error below.
    int id;
    missingId: {
      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // The root cast comes after the image lookup. A missing image therefore yields the
      // NullPointerException below even when the root is not a RelativeLayout.
      RelativeLayout layout_3 = (RelativeLayout) rootView;

      return new SelpicItemScanImportPermissionBinding((RelativeLayout) rootView, image, layout_3);
    }
    // Reached only through the break above, so id here is always the image's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
