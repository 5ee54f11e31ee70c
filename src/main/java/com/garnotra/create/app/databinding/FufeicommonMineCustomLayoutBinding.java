/*
 * Binds the fufeicommon_mine_custom_layout layout, a LinearLayout root holding three FrameLayout
 * children exposed as btnAiPaint, btnAiVideo and btnTextHistory. inflate creates the view tree and
 * hands its root to bind, which resolves the three children in declaration order and builds the
 * binding only once all are found.
 */
package com.garnotra.create.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garnotra.create.app.R;

public final class FufeicommonMineCustomLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout btnAiPaint;

  @NonNull
  public final FrameLayout btnAiVideo;

  @NonNull
  public final FrameLayout btnTextHistory;

  private FufeicommonMineCustomLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout btnAiPaint, @NonNull FrameLayout btnAiVideo,
      @NonNull FrameLayout btnTextHistory) {
    this.rootView = rootView;
    this.btnAiPaint = btnAiPaint;
    this.btnAiVideo = btnAiVideo;
    this.btnTextHistory = btnTextHistory;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FufeicommonMineCustomLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FufeicommonMineCustomLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent argument only supplies layout params here; with attachToRoot false the call
    // returns the new root, not parent.
    View root = inflater.inflate(R.layout.fufeicommon_mine_custom_layout, parent, false);
    // parent must be non-null when attachToParent is true, since addView is then called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FufeicommonMineCustomLayoutBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks to the throw below with id still holding that lookup's id. For
    // example, a missing btnAiVideo is reported even if btnTextHistory is also missing, because
    // the later lookup never runs.
    missingId: {
      id = R.id.btnAiPaint;
      FrameLayout btnAiPaint = ViewBindings.findChildViewById(rootView, id);
      if (btnAiPaint == null) {
        break missingId;
      }

      id = R.id.btnAiVideo;
      FrameLayout btnAiVideo = ViewBindings.findChildViewById(rootView, id);
      if (btnAiVideo == null) {
        break missingId;
      }

      id = R.id.btnTextHistory;
      FrameLayout btnTextHistory = ViewBindings.findChildViewById(rootView, id);
      if (btnTextHistory == null) {
        break missingId;
      }

      // Casting the root assumes the layout's top element is a LinearLayout; any other type throws
      // ClassCastException.
      return new FufeicommonMineCustomLayoutBinding((LinearLayout) rootView, btnAiPaint,
          btnAiVideo, btnTextHistory);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
