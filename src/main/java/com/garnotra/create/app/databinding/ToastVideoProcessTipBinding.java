/*
 * Binds the toast_video_process_tip layout, which exposes only its LinearLayout root and no child
 * views. inflate creates the view and then calls bind, which only checks it for null and casts it.
 */
package com.garnotra.create.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garnotra.create.app.R;

public final class ToastVideoProcessTipBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ToastVideoProcessTipBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToastVideoProcessTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToastVideoProcessTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.toast_video_process_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToastVideoProcessTipBinding bind(@NonNull View rootView) {
    // There are no child ids to check, so this null test is the only validation besides the
    // LinearLayout cast, which throws ClassCastException for any other root type.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ToastVideoProcessTipBinding((LinearLayout) rootView);
  }
}
