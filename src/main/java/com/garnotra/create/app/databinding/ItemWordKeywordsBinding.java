/*
 * Wraps the item_word_keywords layout, exposing its LinearLayoutCompat root and the tv_keywords
 * TextView as tvKeywords. Both inflate overloads hand the new tree to bind. bind also serves
 * callers that already hold a view, and it throws if the text view cannot be found.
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

public final class ItemWordKeywordsBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final TextView tvKeywords;

  private ItemWordKeywordsBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull TextView tvKeywords) {
    this.rootView = rootView;
    this.tvKeywords = tvKeywords;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWordKeywordsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWordKeywordsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied only through addView below, so parent must be non-null whenever it
    // is true.
    View root = inflater.inflate(R.layout.item_word_keywords, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWordKeywordsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_keywords;
      TextView tvKeywords = ViewBindings.findChildViewById(rootView, id);
      if (tvKeywords == null) {
        break missingId;
      }

      // The root is cast without a check, so a differently typed root raises ClassCastException
      // instead of the missing-view error.
      return new ItemWordKeywordsBinding((LinearLayoutCompat) rootView, tvKeywords);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
