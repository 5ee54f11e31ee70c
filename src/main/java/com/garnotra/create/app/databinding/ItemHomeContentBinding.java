/*
 * Binds the item_home_content layout: a ConstraintLayout root holding a plain View cutOffLine,
 * TextViews intro and name, and an ImageView itemBg. bind resolves these four children by id and
 * only then builds the binding. rootItem is set to the root itself, so rootItem and getRoot() are
 * the same view.
 */
package com.garnotra.create.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garnotra.create.app.R;

public final class ItemHomeContentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View cutOffLine;

  @NonNull
  public final TextView intro;

  @NonNull
  public final ImageView itemBg;

  @NonNull
  public final TextView name;

  /**
   * Not looked up by id but cast from the root in bind, so it equals getRoot().
   */
  @NonNull
  public final ConstraintLayout rootItem;

  private ItemHomeContentBinding(@NonNull ConstraintLayout rootView, @NonNull View cutOffLine,
      @NonNull TextView intro, @NonNull ImageView itemBg, @NonNull TextView name,
      @NonNull ConstraintLayout rootItem) {
    this.rootView = rootView;
    this.cutOffLine = cutOffLine;
    this.intro = intro;
    this.itemBg = itemBg;
    this.name = name;
    this.rootItem = rootItem;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the item root for bind instead of parent; parent only supplies
    // layout params.
    View root = inflater.inflate(R.layout.item_home_content, parent, false);
    // A true attachToParent with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeContentBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the current lookup, and a break jumps past the return with id set to the first
    // missing child. For example, it holds R.id.intro when cutOffLine is found but intro is not.
    missingId: {
      id = R.id.cutOffLine;
      View cutOffLine = ViewBindings.findChildViewById(rootView, id);
      if (cutOffLine == null) {
        break missingId;
      }

      id = R.id.intro;
      TextView intro = ViewBindings.findChildViewById(rootView, id);
      if (intro == null) {
        break missingId;
      }

      id = R.id.itemBg;
      ImageView itemBg = ViewBindings.findChildViewById(rootView, id);
      if (itemBg == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // The root cast happens after all lookups, so a missing child is reported before a wrong
      // root type would throw ClassCastException.
      ConstraintLayout rootItem = (ConstraintLayout) rootView;

      return new ItemHomeContentBinding((ConstraintLayout) rootView, cutOffLine, intro, itemBg,
          name, rootItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
