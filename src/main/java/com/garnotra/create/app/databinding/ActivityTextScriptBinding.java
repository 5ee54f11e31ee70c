/*
 * Binds the text-script layout to final typed fields: the LinearLayoutCompat root, plus a
 * TextView, a nested LinearLayoutCompat, a TitleBar and a second TextView. inflate loads
 * activity_text_script and passes the result to bind. bind checks the four ids in order and
 * creates a binding only if every one of them is found. Otherwise it throws a NullPointerException
 * that names the missing id.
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

import com.hjq.bar.TitleBar;
import com.garnotra.create.app.R;

public final class ActivityTextScriptBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final TextView btGeneration;

  /**
   * A child container found by id; it is a different view from the root, even though both share
   * the LinearLayoutCompat type.
   */
  @NonNull
  public final LinearLayoutCompat editTextContainer;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvDes;

  private ActivityTextScriptBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull TextView btGeneration, @NonNull LinearLayoutCompat editTextContainer,
      @NonNull TitleBar titleBar, @NonNull TextView tvDes) {
    this.rootView = rootView;
    this.btGeneration = btGeneration;
    this.editTextContainer = editTextContainer;
    this.titleBar = titleBar;
    this.tvDes = tvDes;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTextScriptBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTextScriptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false lets a non-null parent supply layout params while
    // attaching is left to addView. That call requires parent to be non-null when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.activity_text_script, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTextScriptBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.btGeneration;
      TextView btGeneration = ViewBindings.findChildViewById(rootView, id);
      if (btGeneration == null) {
        break missingId;
      }

      // editTextContainer is typed LinearLayoutCompat here. If the view with this id is of another
      // type, the assignment from the generic lookup fails with ClassCastException instead of the
      // missing-view error.
      id = R.id.editTextContainer;
      LinearLayoutCompat editTextContainer = ViewBindings.findChildViewById(rootView, id);
      if (editTextContainer == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tvDes;
      TextView tvDes = ViewBindings.findChildViewById(rootView, id);
      if (tvDes == null) {
        break missingId;
      }

      return new ActivityTextScriptBinding((LinearLayoutCompat) rootView, btGeneration,
          editTextContainer, titleBar, tvDes);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
