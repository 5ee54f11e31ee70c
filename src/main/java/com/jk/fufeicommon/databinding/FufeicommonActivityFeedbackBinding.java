/*
 * Binds the fufeicommon_activity_feedback layout to typed view fields. inflate builds the view
 * tree and passes its root to bind, which looks up seven required children by id in a fixed order
 * and throws if any is absent. The root itself is cast to LinearLayout, so the layout's top
 * element must be one. Once an instance exists every field is final and non-null, so callers read
 * the views directly without further lookups.
 */
package com.jk.fufeicommon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import androidx.recyclerview.widget.RecyclerView;

import com.jk.fufeicommon.R;

public final class FufeicommonActivityFeedbackBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText feedbackTv;

  @NonNull
  public final TextView feekCheck;

  @NonNull
  public final RecyclerView imageList;

  @NonNull
  public final TextView kfBtn;

  @NonNull
  public final EditText phoneTv;

  @NonNull
  public final TextView quanxianDes;

  @NonNull
  public final LinearLayout quanxianDesLayout;

  /**
   * Private: instances come only from bind, after it has checked each view for null.
   */
  private FufeicommonActivityFeedbackBinding(@NonNull LinearLayout rootView, @NonNull EditText feedbackTv, @NonNull TextView feekCheck, @NonNull RecyclerView imageList, @NonNull TextView kfBtn, @NonNull EditText phoneTv, @NonNull TextView quanxianDes, @NonNull LinearLayout quanxianDesLayout) {
    this.rootView = rootView;
    this.feedbackTv = feedbackTv;
    this.feekCheck = feekCheck;
    this.imageList = imageList;
    this.kfBtn = kfBtn;
    this.phoneTv = phoneTv;
    this.quanxianDes = quanxianDes;
    this.quanxianDesLayout = quanxianDesLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FufeicommonActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the layout_ attributes on the layout's root get no container to produce
    // params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FufeicommonActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false to the inflater and attaches by hand. The parent still supplies layout params,
    // and the inflated root is what reaches bind. With attachToParent true, parent must be
    // non-null or addView throws.
    View root = inflater.inflate(R.layout.fufeicommon_activity_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FufeicommonActivityFeedbackBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before searching. A break therefore leaves id naming the first
    // missing view, and later views are never searched.
    missingId: {
      id = R.id.feedbackTv;
      EditText feedbackTv = ViewBindings.findChildViewById(rootView, id);
      if (feedbackTv == null) {
        break missingId;
      }

      id = R.id.feekCheck;
      TextView feekCheck = ViewBindings.findChildViewById(rootView, id);
      if (feekCheck == null) {
        break missingId;
      }

      id = R.id.imageList;
      RecyclerView imageList = ViewBindings.findChildViewById(rootView, id);
      if (imageList == null) {
        break missingId;
      }

      id = R.id.kfBtn;
      TextView kfBtn = ViewBindings.findChildViewById(rootView, id);
      if (kfBtn == null) {
        break missingId;
      }

      id = R.id.phoneTv;
      EditText phoneTv = ViewBindings.findChildViewById(rootView, id);
      if (phoneTv == null) {
        break missingId;
      }

      id = R.id.quanxianDes;
      TextView quanxianDes = ViewBindings.findChildViewById(rootView, id);
      if (quanxianDes == null) {
        break missingId;
      }

      id = R.id.quanxianDesLayout;
      LinearLayout quanxianDesLayout = ViewBindings.findChildViewById(rootView, id);
      if (quanxianDesLayout == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeed; the cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new FufeicommonActivityFeedbackBinding((LinearLayout) rootView, feedbackTv, feekCheck, imageList, kfBtn, phoneTv, quanxianDes, quanxianDesLayout);
    }
    // getResourceName turns the int id into its full resource name. For example, if phoneTv is
    // absent, the message carries the phoneTv id name instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
