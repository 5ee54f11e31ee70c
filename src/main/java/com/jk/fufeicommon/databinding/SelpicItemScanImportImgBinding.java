/*
 * Binds the scan-import image item layout, rooted at a RelativeLayout, and exposes a nested
 * layout, two images and two texts as typed fields. The inflate overloads build the view tree and
 * pass its root to bind. bind fetches each child in a fixed order and gives up at the first
 * missing one. The thrown exception names that view's resource, so a layout lacking a required id
 * fails at the first bind.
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

public final class SelpicItemScanImportImgBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout layout_3;

  @NonNull
  public final RelativeLayout layout2;

  @NonNull
  public final ImageView playIv;

  @NonNull
  public final TextView selectTv;

  @NonNull
  public final TextView time;

  @NonNull
  public final ImageView vedioIv;

  private SelpicItemScanImportImgBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout layout_3, @NonNull RelativeLayout layout2,
      @NonNull ImageView playIv, @NonNull TextView selectTv, @NonNull TextView time,
      @NonNull ImageView vedioIv) {
    this.rootView = rootView;
    this.layout_3 = layout_3;
    this.layout2 = layout2;
    this.playIv = playIv;
    this.selectTv = selectTv;
    this.time = time;
    this.vedioIv = vedioIv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelpicItemScanImportImgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelpicItemScanImportImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used here only for the root's layout params. Attachment happens separately below,
    // so bind always gets the inflated root and not the parent.
    View root = inflater.inflate(R.layout.selpic_item_scan_import_img, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelpicItemScanImportImgBinding bind(@NonNull View rootView) {
    // On a missing child, id holds its resource id for the error below.
    int id;
    missingId: {
      // The root doubles as layout_3. This cast runs before any lookup, so no lookup failure can
      // have happened yet and id is not yet needed.
      RelativeLayout layout_3 = (RelativeLayout) rootView;

      id = R.id.layout_2;
      RelativeLayout layout2 = ViewBindings.findChildViewById(rootView, id);
      if (layout2 == null) {
        break missingId;
      }

      id = R.id.play_iv;
      ImageView playIv = ViewBindings.findChildViewById(rootView, id);
      if (playIv == null) {
        break missingId;
      }

      // Lookups stop at the first miss. If select_tv is absent, layout_2 and play_iv were already
      // found, time and vedio_iv are never checked, and the error names select_tv.
      id = R.id.select_tv;
      TextView selectTv = ViewBindings.findChildViewById(rootView, id);
      if (selectTv == null) {
        break missingId;
      }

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

      return new SelpicItemScanImportImgBinding((RelativeLayout) rootView, layout_3, layout2,
          playIv, selectTv, time, vedioIv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
