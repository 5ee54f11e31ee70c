/*
 * Gives typed access to the scan-import video item layout: its RelativeLayout root, which is also
 * exposed as layout_3, plus a time text and an image. Both inflate overloads end in bind. bind
 * looks up the two children in turn and throws, naming the first one it cannot find.
 */
package com.jk.fufeicommon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jk.fufeicommon.R;

public final class SelpicItemScanImportVideoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout layout_3;

  @NonNull
  public final TextView time;

  @NonNull
  public final ImageView vedioIv;

  private SelpicItemScanImportVideoBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout layout_3, @NonNull TextView time, @NonNull ImageView vedioIv) {
    this.rootView = rootView;
    this.layout_3 = layout_3;
    this.time = time;
    this.vedioIv = vedioIv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelpicItemScanImportVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Use this form when the caller will place the view itself. The root gets no parent layout
    // params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelpicItemScanImportVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.selpic_item_scan_import_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelpicItemScanImportVideoBinding bind(@NonNull View rootView) {
    // On a missing child, id holds its resource id for the error below.
    int id;
    missingId: {
      RelativeLayout layout_3 = (RelativeLayout) rootView;

      // time is checked before vedio_iv, so if both are missing the error reports time.
      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.vedio_iv;
      ImageView vedioIv = ViewBindings.findChildViewById(rootView, id);
      if (vedioIv == null) {
        break missingId;
      }

      return new SelpicItemScanImportVideoBinding((RelativeLayout) rootView, layout_3, time,
          vedioIv);
    }
    // getResourceName turns the int id into a readable package:id/name string. The block above
    // returns on success, so this line runs only after a break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
