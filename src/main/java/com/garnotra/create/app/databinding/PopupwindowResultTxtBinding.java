/*
 * Binds the popupwindow_result_txt layout, which has a LinearLayoutCompat root and two required
 * TextView children, copyTheContent and reEdit. inflate creates the view and hands it to bind.
 * bind finds both children by id and either returns the binding or throws a NullPointerException
 * naming whichever id was missing first.
 */
package com.garnotra.create.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garnotra.create.app.R;

public final class PopupwindowResultTxtBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final TextView copyTheContent;

  @NonNull
  public final TextView reEdit;

  private PopupwindowResultTxtBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull TextView copyTheContent, @NonNull TextView reEdit) {
    this.rootView = rootView;
    this.copyTheContent = copyTheContent;
    this.reEdit = reEdit;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupwindowResultTxtBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupwindowResultTxtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes layout params. The root is attached afterwards only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.popupwindow_result_txt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupwindowResultTxtBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.copyTheContent;
      TextView copyTheContent = ViewBindings.findChildViewById(rootView, id);
      if (copyTheContent == null) {
        break missingId;
      }

      id = R.id.reEdit;
      TextView reEdit = ViewBindings.findChildViewById(rootView, id);
      if (reEdit == null) {
        break missingId;
      }

      // Both lookups have passed by this point. The cast still requires the root to be a
      // LinearLayoutCompat and throws ClassCastException otherwise.
      return new PopupwindowResultTxtBinding((LinearLayoutCompat) rootView, copyTheContent, reEdit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
