/*
 * Wraps the dialog_doc_share layout, which has a LinearLayoutCompat root and four required views:
 * two text buttons, an image and a file-name text. Both inflate overloads end in bind. bind finds
 * the four views one after another, stopping at the first that is absent. It constructs the
 * binding only when all four are present; otherwise it throws a NullPointerException whose message
 * names the missing view.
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

import com.garnotra.create.app.R;

public final class DialogDocShareBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final TextView btOpen;

  @NonNull
  public final TextView btShare;

  @NonNull
  public final ImageView ivFileImage;

  @NonNull
  public final TextView tvFileName;

  private DialogDocShareBinding(@NonNull LinearLayoutCompat rootView, @NonNull TextView btOpen,
      @NonNull TextView btShare, @NonNull ImageView ivFileImage, @NonNull TextView tvFileName) {
    this.rootView = rootView;
    this.btOpen = btOpen;
    this.btShare = btShare;
    this.ivFileImage = ivFileImage;
    this.tvFileName = tvFileName;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDocShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDocShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters during inflation, but attaching happens only below and
    // only if attachToParent is true; a null parent there makes addView throw.
    View root = inflater.inflate(R.layout.dialog_doc_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDocShareBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in the order btOpen, btShare, ivFileImage, tvFileName, with id set before each
    // one. Example: if btOpen and btShare exist but ivFileImage does not, the message names
    // ivFileImage and tvFileName is never searched.
    missingId: {
      id = R.id.btOpen;
      TextView btOpen = ViewBindings.findChildViewById(rootView, id);
      if (btOpen == null) {
        break missingId;
      }

      id = R.id.btShare;
      TextView btShare = ViewBindings.findChildViewById(rootView, id);
      if (btShare == null) {
        break missingId;
      }

      id = R.id.ivFileImage;
      ImageView ivFileImage = ViewBindings.findChildViewById(rootView, id);
      if (ivFileImage == null) {
        break missingId;
      }

      id = R.id.tvFileName;
      TextView tvFileName = ViewBindings.findChildViewById(rootView, id);
      if (tvFileName == null) {
        break missingId;
      }

      // This step is reached only after all four lookups succeed. A root that is not a
      // LinearLayoutCompat throws ClassCastException here.
      return new DialogDocShareBinding((LinearLayoutCompat) rootView, btOpen, btShare, ivFileImage,
          tvFileName);
    }
    // The id left by the failing step is resolved to its resource name so the message identifies
    // the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
