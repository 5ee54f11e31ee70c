/*
 * Wraps the dialog_ai_record layout: a LinearLayout root plus one required TextView, btSure. The
 * inflate overloads create the tree and call bind. bind looks up btSure and builds the binding
 * only when it exists; otherwise it throws a NullPointerException naming btSure's id.
 */
package com.garnotra.create.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garnotra.create.app.R;

public final class DialogAiRecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btSure;

  private DialogAiRecordBinding(@NonNull LinearLayout rootView, @NonNull TextView btSure) {
    this.rootView = rootView;
    this.btSure = btSure;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAiRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAiRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated without being attached, then added to parent only when attachToParent
    // is true. In that case parent must be non-null, or addView throws.
    View root = inflater.inflate(R.layout.dialog_ai_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAiRecordBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // With a single lookup, the only name the failure path can report is btSure's.
    missingId: {
      id = R.id.btSure;
      TextView btSure = ViewBindings.findChildViewById(rootView, id);
      if (btSure == null) {
        break missingId;
      }

      // The root is cast to android.widget.LinearLayout, so a layout whose root is of another type
      // throws ClassCastException.
      return new DialogAiRecordBinding((LinearLayout) rootView, btSure);
    }
    // getResourceName converts the id left by the failed lookup into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
