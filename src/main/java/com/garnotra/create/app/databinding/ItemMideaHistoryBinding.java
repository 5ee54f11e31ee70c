/*
 * Holds typed references to the views of the item_midea_history layout, so callers can reach them
 * without looking each one up again. Both inflate overloads inflate the layout and pass the new
 * root to bind. bind finds each required child by id and builds the holder, and it can also be
 * called on a view that is already inflated. Every field is final and set once in the private
 * constructor, so an instance exists only when all seven children were found.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.garnotra.create.app.R;

public final class ItemMideaHistoryBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind passes the same view both here and to rootView, so the two fields
   * reference one object.
   */
  @NonNull
  private final LinearLayoutCompat root;

  @NonNull
  public final ImageView btnDelete;

  @NonNull
  public final TextView createTime;

  @NonNull
  public final ImageView ivStatus;

  @NonNull
  public final ShapeableImageView masks;

  @NonNull
  public final TextView prompt;

  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final ShapeableImageView thumbnail;

  @NonNull
  public final TextView typeName;

  private ItemMideaHistoryBinding(@NonNull LinearLayoutCompat root, @NonNull ImageView btnDelete,
      @NonNull TextView createTime, @NonNull ImageView ivStatus, @NonNull ShapeableImageView masks,
      @NonNull TextView prompt, @NonNull LinearLayoutCompat rootView,
      @NonNull ShapeableImageView thumbnail, @NonNull TextView typeName) {
    this.root = root;
    this.btnDelete = btnDelete;
    this.createTime = createTime;
    this.ivStatus = ivStatus;
    this.masks = masks;
    this.prompt = prompt;
    this.rootView = rootView;
    this.thumbnail = thumbnail;
    this.typeName = typeName;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return root;
  }

  @NonNull
  public static ItemMideaHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is inflated with attachToParent false so that the parent still supplies layout
   * params without the view being added. The view is added afterwards only when the flag asks for
   * it. A true flag with a null parent fails at addView with a NullPointerException.
   */
  @NonNull
  public static ItemMideaHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_midea_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMideaHistoryBinding bind(@NonNull View rootView) {
    // Each lookup stores its id here before searching. On any break, the id still names the view
    // that was not found, and the exception below reports that view.
    int id;
    missingId: {
      id = R.id.btnDelete;
      ImageView btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.createTime;
      TextView createTime = ViewBindings.findChildViewById(rootView, id);
      if (createTime == null) {
        break missingId;
      }

      id = R.id.ivStatus;
      ImageView ivStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivStatus == null) {
        break missingId;
      }

      id = R.id.masks;
      ShapeableImageView masks = ViewBindings.findChildViewById(rootView, id);
      if (masks == null) {
        break missingId;
      }

      id = R.id.prompt;
      TextView prompt = ViewBindings.findChildViewById(rootView, id);
      if (prompt == null) {
        break missingId;
      }

      // This cast needs the layout root to be a LinearLayoutCompat; any other type throws
      // ClassCastException. Because the cast follows the first five lookups, a missing earlier
      // child is reported first.
      LinearLayoutCompat root = (LinearLayoutCompat) rootView;

      id = R.id.thumbnail;
      ShapeableImageView thumbnail = ViewBindings.findChildViewById(rootView, id);
      if (thumbnail == null) {
        break missingId;
      }

      id = R.id.typeName;
      TextView typeName = ViewBindings.findChildViewById(rootView, id);
      if (typeName == null) {
        break missingId;
      }

      return new ItemMideaHistoryBinding((LinearLayoutCompat) rootView, btnDelete, createTime,
          ivStatus, masks, prompt, root, thumbnail, typeName);
    }
    // Reached only through a break. It turns the failed id into its package:type/entry resource
    // name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
