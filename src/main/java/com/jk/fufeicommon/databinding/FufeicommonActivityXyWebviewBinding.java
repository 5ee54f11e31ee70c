/*
 * Binds the fufeicommon_activity_xy_webview layout: a LinearLayout root holding a WebView, a
 * ProgressBar, a TextView tvTitle and two ImageViews, closeBtn and refreshBtn. inflate builds the
 * tree, and bind resolves the five children by id, throwing on the first one absent. Once built,
 * all fields are final and non-null.
 */
package com.jk.fufeicommon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jk.fufeicommon.R;

public final class FufeicommonActivityXyWebviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView closeBtn;

  @NonNull
  public final WebView mWebView;

  @NonNull
  public final ProgressBar myProgressBar;

  @NonNull
  public final ImageView refreshBtn;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so the non-null guarantee on each field rests on the checks in bind.
   */
  private FufeicommonActivityXyWebviewBinding(@NonNull LinearLayout rootView, @NonNull ImageView closeBtn, @NonNull WebView mWebView, @NonNull ProgressBar myProgressBar, @NonNull ImageView refreshBtn, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.closeBtn = closeBtn;
    this.mWebView = mWebView;
    this.myProgressBar = myProgressBar;
    this.refreshBtn = refreshBtn;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FufeicommonActivityXyWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FufeicommonActivityXyWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated with attach false and added afterwards, so parent layout params still
    // apply. attachToParent true with a null parent fails in addView.
    View root = inflater.inflate(R.layout.fufeicommon_activity_xy_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FufeicommonActivityXyWebviewBinding bind(@NonNull View rootView) {
    int id;
    // Each step records id before searching, so when a lookup returns null the break leaves id on
    // that view. Lookups run closeBtn, mWebView, myProgressBar, refreshBtn, then tvTitle.
    missingId: {
      id = R.id.closeBtn;
      ImageView closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.mWebView;
      WebView mWebView = ViewBindings.findChildViewById(rootView, id);
      if (mWebView == null) {
        break missingId;
      }

      id = R.id.myProgressBar;
      ProgressBar myProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (myProgressBar == null) {
        break missingId;
      }

      id = R.id.refreshBtn;
      ImageView refreshBtn = ViewBindings.findChildViewById(rootView, id);
      if (refreshBtn == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // All five lookups succeeded. The root cast fails if the layout's top element is not a
      // LinearLayout.
      return new FufeicommonActivityXyWebviewBinding((LinearLayout) rootView, closeBtn, mWebView, myProgressBar, refreshBtn, tvTitle);
    }
    // Builds the exception text from the resource name of the first missing id. For example, if
    // the ProgressBar is absent, two lookups pass and the message names myProgressBar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
