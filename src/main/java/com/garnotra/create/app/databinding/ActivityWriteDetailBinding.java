/*
 * Wraps the activity_write_detail layout, whose root is a LinearLayoutCompat. Either inflate
 * overload creates the tree and passes it to bind. bind finds two text buttons, a content
 * container and a title bar, then builds the binding through the private constructor. If any of
 * those views is absent, bind throws a NullPointerException naming the first missing id instead of
 * returning a partly filled binding.
 */
package com.garnotra.create.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.bar.TitleBar;
import com.garnotra.create.app.R;

public final class ActivityWriteDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final TextView btnGenerateArticle;

  @NonNull
  public final TextView btnHelpMeWrite;

  @NonNull
  public final LinearLayout contentContainer;

  @NonNull
  public final TitleBar titleBar;

  private ActivityWriteDetailBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull TextView btnGenerateArticle, @NonNull TextView btnHelpMeWrite,
      @NonNull LinearLayout contentContainer, @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.btnGenerateArticle = btnGenerateArticle;
    this.btnHelpMeWrite = btnHelpMeWrite;
    this.contentContainer = contentContainer;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWriteDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWriteDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and attaching afterwards keeps the parent's layout parameters on the
    // root without double attachment. A true attachToParent with a null parent makes addView
    // throw.
    View root = inflater.inflate(R.layout.activity_write_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWriteDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The four lookups run in declaration order, and id is set before each one so the failing id
    // survives the break. If contentContainer and titleBar are both absent, the message names
    // contentContainer, because it is checked first and the block is left there.
    missingId: {
      id = R.id.btnGenerateArticle;
      TextView btnGenerateArticle = ViewBindings.findChildViewById(rootView, id);
      if (btnGenerateArticle == null) {
        break missingId;
      }

      id = R.id.btnHelpMeWrite;
      TextView btnHelpMeWrite = ViewBindings.findChildViewById(rootView, id);
      if (btnHelpMeWrite == null) {
        break missingId;
      }

      id = R.id.contentContainer;
      LinearLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // Runs only after all four views were found. The root must be a LinearLayoutCompat or the
      // cast throws ClassCastException.
      return new ActivityWriteDetailBinding((LinearLayoutCompat) rootView, btnGenerateArticle,
          btnHelpMeWrite, contentContainer, titleBar);
    }
    // id still holds the failed lookup's value, which getResourceName converts to a readable
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
