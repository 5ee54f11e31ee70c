/*
 * Binds the fufeicommon_dialog_autorenew layout: a LinearLayout root with a TextView btn, an
 * ImageView closeBtn, a TextView title and a WebView. bind resolves these four children in that
 * order and builds the instance only when all exist; otherwise it throws naming the first absent
 * id. Both inflate overloads end in bind, so every path enforces the same checks.
 */
package com.jk.fufeicommon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jk.fufeicommon.R;

public final class FufeicommonDialogAutorenewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btn;

  @NonNull
  public final ImageView closeBtn;

  @NonNull
  public final TextView title;

  @NonNull
  public final WebView webview;

  /**
   * Private, so the non-null guarantee on each field rests on the checks in bind.
   */
  private FufeicommonDialogAutorenewBinding(@NonNull LinearLayout rootView, @NonNull TextView btn, @NonNull ImageView closeBtn, @NonNull TextView title, @NonNull WebView webview) {
    this.rootView = rootView;
    this.btn = btn;
    this.closeBtn = closeBtn;
    this.title = title;
    this.webview = webview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FufeicommonDialogAutorenewBinding inflate(@NonNull LayoutInflater inflater) {
    // Parentless inflation: no container supplies layout params for the root until the caller adds
    // it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FufeicommonDialogAutorenewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView after inflation. Inflating against the parent with attach false
    // still derives layout params from it.
    View root = inflater.inflate(R.layout.fufeicommon_dialog_autorenew, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FufeicommonDialogAutorenewBinding bind(@NonNull View rootView) {
    int id;
    // On a missing view the break exits with id set to that view. For example, if only webview is
    // absent, three lookups pass and id holds R.id.webview.
    missingId: {
      id = R.id.btn;
      TextView btn = ViewBindings.findChildViewById(rootView, id);
      if (btn == null) {
        break missingId;
      }

      id = R.id.closeBtn;
      ImageView closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.webview;
      WebView webview = ViewBindings.findChildViewById(rootView, id);
      if (webview == null) {
        break missingId;
      }

      return new FufeicommonDialogAutorenewBinding((LinearLayout) rootView, btn, closeBtn, title, webview);
    }
    // The resource-name lookup makes the message readable instead of showing a bare int id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
