/*
 * Gives typed access to the item_ppt_excel layout: a LinearLayoutCompat root, exposed as item and
 * through getRoot, a cover image and a name text. The inflate overloads inflate the layout and
 * pass its root to bind. bind resolves both children by id and builds the holder only if both are
 * found. The lookup ids are the underscored iv_material_cover and tv_material_name, while the
 * fields use the camel-case names.
 */
package com.garnotra.create.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garnotra.create.app.R;

public final class ItemPptExcelBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final LinearLayoutCompat item;

  @NonNull
  public final AppCompatImageView ivMaterialCover;

  @NonNull
  public final TextView tvMaterialName;

  private ItemPptExcelBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayoutCompat item, @NonNull AppCompatImageView ivMaterialCover,
      @NonNull TextView tvMaterialName) {
    this.rootView = rootView;
    this.item = item;
    this.ivMaterialCover = ivMaterialCover;
    this.tvMaterialName = tvMaterialName;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPptExcelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The view is inflated without attaching so that it takes the parent's layout params. It is
   * added to the parent only when attachToParent is true, which requires a non-null parent.
   */
  @NonNull
  public static ItemPptExcelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_ppt_excel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPptExcelBinding bind(@NonNull View rootView) {
    // The cast happens before the lookups. A root that is not a LinearLayoutCompat throws
    // ClassCastException even if both children exist.
    LinearLayoutCompat root = (LinearLayoutCompat) rootView;

    // Assigned before each lookup, so after a break it names the missing view. For example, it
    // names tv_material_name when only the cover is found.
    int id;
    missingId: {
      id = R.id.iv_material_cover;
      AppCompatImageView ivMaterialCover = ViewBindings.findChildViewById(rootView, id);
      if (ivMaterialCover == null) {
        break missingId;
      }

      id = R.id.tv_material_name;
      TextView tvMaterialName = ViewBindings.findChildViewById(rootView, id);
      if (tvMaterialName == null) {
        break missingId;
      }

      // The root is passed twice, so item and getRoot return the same object.
      return new ItemPptExcelBinding(root, root, ivMaterialCover, tvMaterialName);
    }
    // Only reached after a failed lookup. It builds the message from that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
