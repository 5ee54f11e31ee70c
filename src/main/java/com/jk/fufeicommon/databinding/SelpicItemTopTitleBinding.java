/*
 * Binds the top-title item layout to typed fields: the RelativeLayout root, which is also exposed
 * as layout_3, two texts and an image. inflate creates the tree with optional attachment and
 * passes the root to bind. bind resolves name, num and vedio_iv in that order and throws on the
 * first absent one, with its resource name in the message.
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

public final class SelpicItemTopTitleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout layout_3;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView num;

  @NonNull
  public final ImageView vedioIv;

  private SelpicItemTopTitleBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout layout_3, @NonNull TextView name, @NonNull TextView num,
      @NonNull ImageView vedioIv) {
    this.rootView = rootView;
    this.layout_3 = layout_3;
    this.name = name;
    this.num = num;
    this.vedioIv = vedioIv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelpicItemTopTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelpicItemTopTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the item root even when a parent is given.
    // bind needs that root, not the parent.
    View root = inflater.inflate(R.layout.selpic_item_top_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelpicItemTopTitleBinding bind(@NonNull View rootView) {
    // On a missing child, id holds its resource id for the error below.
    int id;
    missingId: {
      // This cast of the root gives layout_3, which is the same RelativeLayout instance as
      // rootView.
      RelativeLayout layout_3 = (RelativeLayout) rootView;

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // This is reached only when name was found. A missing num makes the message name num, and
      // vedio_iv is left unchecked.
      id = R.id.num;
      TextView num = ViewBindings.findChildViewById(rootView, id);
      if (num == null) {
        break missingId;
      }

      id = R.id.vedio_iv;
      ImageView vedioIv = ViewBindings.findChildViewById(rootView, id);
      if (vedioIv == null) {
        break missingId;
      }

      return new SelpicItemTopTitleBinding((RelativeLayout) rootView, layout_3, name, num,
          vedioIv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
