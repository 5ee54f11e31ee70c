/*
 * Binds the activity_ai_write layout, a LinearLayoutCompat root, to eleven typed fields: seven
 * TextViews, two EditTexts, a RecyclerView and a TitleBar. The inflate overloads inflate the
 * layout and pass the root to bind. bind resolves the children in a fixed order and either returns
 * a binding with every field set or throws a NullPointerException naming the first missing child.
 */
package com.garnotra.create.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.bar.TitleBar;
import com.garnotra.create.app.R;

public final class ActivityAiWriteBinding implements ViewBinding {
  /**
   * Returned by getRoot and, unlike the public fields, not looked up by id.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final TextView btAdd;

  @NonNull
  public final TextView btClear;

  @NonNull
  public final TextView btCreate;

  @NonNull
  public final TextView btExtract;

  @NonNull
  public final TextView btReduce;

  @NonNull
  public final TextView countLimit;

  @NonNull
  public final EditText etCustomStyle;

  @NonNull
  public final EditText etQuestion;

  @NonNull
  public final RecyclerView rvStyle;

  /**
   * A TextView, not a RecyclerView, even though its name starts like rvStyle's.
   */
  @NonNull
  public final TextView rvTextCount;

  @NonNull
  public final TitleBar titleBar;

  /**
   * Parameters follow the lookup order in bind, after the root.
   */
  private ActivityAiWriteBinding(@NonNull LinearLayoutCompat rootView, @NonNull TextView btAdd,
      @NonNull TextView btClear, @NonNull TextView btCreate, @NonNull TextView btExtract,
      @NonNull TextView btReduce, @NonNull TextView countLimit, @NonNull EditText etCustomStyle,
      @NonNull EditText etQuestion, @NonNull RecyclerView rvStyle, @NonNull TextView rvTextCount,
      @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.btAdd = btAdd;
    this.btClear = btClear;
    this.btCreate = btCreate;
    this.btExtract = btExtract;
    this.btReduce = btReduce;
    this.countLimit = countLimit;
    this.etCustomStyle = etCustomStyle;
    this.etQuestion = etQuestion;
    this.rvStyle = rvStyle;
    this.rvTextCount = rvTextCount;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAiWriteBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and false, the root is inflated on its own and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAiWriteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is added to parent here rather than by the inflater, so attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_ai_write, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAiWriteBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Eleven lookups run in order, and the first null breaks out with id still holding that view's
    // id; with etQuestion missing, for instance, the message names etQuestion and rvStyle,
    // rvTextCount and titleBar are never searched for.
    missingId: {
      id = R.id.btAdd;
      TextView btAdd = ViewBindings.findChildViewById(rootView, id);
      if (btAdd == null) {
        break missingId;
      }

      id = R.id.btClear;
      TextView btClear = ViewBindings.findChildViewById(rootView, id);
      if (btClear == null) {
        break missingId;
      }

      id = R.id.btCreate;
      TextView btCreate = ViewBindings.findChildViewById(rootView, id);
      if (btCreate == null) {
        break missingId;
      }

      id = R.id.btExtract;
      TextView btExtract = ViewBindings.findChildViewById(rootView, id);
      if (btExtract == null) {
        break missingId;
      }

      id = R.id.btReduce;
      TextView btReduce = ViewBindings.findChildViewById(rootView, id);
      if (btReduce == null) {
        break missingId;
      }

      id = R.id.countLimit;
      TextView countLimit = ViewBindings.findChildViewById(rootView, id);
      if (countLimit == null) {
        break missingId;
      }

      id = R.id.etCustomStyle;
      EditText etCustomStyle = ViewBindings.findChildViewById(rootView, id);
      if (etCustomStyle == null) {
        break missingId;
      }

      // The result is typed as EditText, so a view of an unrelated type under this id makes the
      // assignment throw ClassCastException.
      id = R.id.etQuestion;
      EditText etQuestion = ViewBindings.findChildViewById(rootView, id);
      if (etQuestion == null) {
        break missingId;
      }

      id = R.id.rvStyle;
      RecyclerView rvStyle = ViewBindings.findChildViewById(rootView, id);
      if (rvStyle == null) {
        break missingId;
      }

      id = R.id.rvTextCount;
      TextView rvTextCount = ViewBindings.findChildViewById(rootView, id);
      if (rvTextCount == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // The root cast throws ClassCastException when the layout's root is not a
      // LinearLayoutCompat.
      return new ActivityAiWriteBinding((LinearLayoutCompat) rootView, btAdd, btClear, btCreate,
          btExtract, btReduce, countLimit, etCustomStyle, etQuestion, rvStyle, rvTextCount,
          titleBar);
    }
    // Reached only by a break; getResourceName gives the package:type/entry form of id for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
