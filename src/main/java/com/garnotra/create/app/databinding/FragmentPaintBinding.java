/*
 * Wraps the fragment_paint layout, a LinearLayoutCompat root holding thirteen required views:
 * seven TextViews, an EditText, two LinearLayouts, a NestedScrollView and two RecyclerViews. The
 * inflate overloads create the tree and pass it to bind. bind resolves each id in field order and
 * stops at the first absent one with a NullPointerException naming its resource. Only when all
 * thirteen are found is the root cast and the binding built, so every public field of a returned
 * instance is non-null.
 */
package com.garnotra.create.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garnotra.create.app.R;

public final class FragmentPaintBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final TextView btnClearPrompt;

  @NonNull
  public final TextView btnMake;

  @NonNull
  public final TextView btnPaintRand;

  @NonNull
  public final TextView currentWords;

  @NonNull
  public final EditText etKeyword;

  /**
   * Field names are camelCase forms of the layout ids, so layout_txt_bottom becomes
   * layoutTxtBottom and paint_scrollView becomes paintScrollView.
   */
  @NonNull
  public final LinearLayout layoutTxtBottom;

  @NonNull
  public final LinearLayout paintMainLayout;

  @NonNull
  public final NestedScrollView paintScrollView;

  @NonNull
  public final RecyclerView rvSize;

  @NonNull
  public final RecyclerView rvStyle;

  @NonNull
  public final TextView txtSecondTitle;

  @NonNull
  public final TextView txtSizeTitle;

  @NonNull
  public final TextView txtTitle;

  /**
   * The thirteen view parameters must keep this order, which matches the call in bind; several
   * share the TextView type, so a swap would still compile.
   */
  private FragmentPaintBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull TextView btnClearPrompt, @NonNull TextView btnMake, @NonNull TextView btnPaintRand,
      @NonNull TextView currentWords, @NonNull EditText etKeyword,
      @NonNull LinearLayout layoutTxtBottom, @NonNull LinearLayout paintMainLayout,
      @NonNull NestedScrollView paintScrollView, @NonNull RecyclerView rvSize,
      @NonNull RecyclerView rvStyle, @NonNull TextView txtSecondTitle, @NonNull TextView txtSizeTitle,
      @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.btnClearPrompt = btnClearPrompt;
    this.btnMake = btnMake;
    this.btnPaintRand = btnPaintRand;
    this.currentWords = currentWords;
    this.etKeyword = etKeyword;
    this.layoutTxtBottom = layoutTxtBottom;
    this.paintMainLayout = paintMainLayout;
    this.paintScrollView = paintScrollView;
    this.rvSize = rvSize;
    this.rvStyle = rvStyle;
    this.txtSecondTitle = txtSecondTitle;
    this.txtSizeTitle = txtSizeTitle;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPaintBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root is detached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPaintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so attaching happens only through addView below, and a true
    // attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_paint, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPaintBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Lookups follow field order, so the first view missing from the layout decides the message;
      // if btnMake and txtTitle are both absent, it names btnMake.
      id = R.id.btnClearPrompt;
      TextView btnClearPrompt = ViewBindings.findChildViewById(rootView, id);
      if (btnClearPrompt == null) {
        break missingId;
      }

      id = R.id.btnMake;
      TextView btnMake = ViewBindings.findChildViewById(rootView, id);
      if (btnMake == null) {
        break missingId;
      }

      id = R.id.btnPaintRand;
      TextView btnPaintRand = ViewBindings.findChildViewById(rootView, id);
      if (btnPaintRand == null) {
        break missingId;
      }

      id = R.id.currentWords;
      TextView currentWords = ViewBindings.findChildViewById(rootView, id);
      if (currentWords == null) {
        break missingId;
      }

      id = R.id.etKeyword;
      EditText etKeyword = ViewBindings.findChildViewById(rootView, id);
      if (etKeyword == null) {
        break missingId;
      }

      // From here the ids use underscores while the local names are camelCase; renaming an id in
      // the layout means changing both this constant and the field.
      id = R.id.layout_txt_bottom;
      LinearLayout layoutTxtBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutTxtBottom == null) {
        break missingId;
      }

      id = R.id.paint_main_layout;
      LinearLayout paintMainLayout = ViewBindings.findChildViewById(rootView, id);
      if (paintMainLayout == null) {
        break missingId;
      }

      id = R.id.paint_scrollView;
      NestedScrollView paintScrollView = ViewBindings.findChildViewById(rootView, id);
      if (paintScrollView == null) {
        break missingId;
      }

      id = R.id.rvSize;
      RecyclerView rvSize = ViewBindings.findChildViewById(rootView, id);
      if (rvSize == null) {
        break missingId;
      }

      id = R.id.rvStyle;
      RecyclerView rvStyle = ViewBindings.findChildViewById(rootView, id);
      if (rvStyle == null) {
        break missingId;
      }

      id = R.id.txt_second_title;
      TextView txtSecondTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtSecondTitle == null) {
        break missingId;
      }

      id = R.id.txt_size_title;
      TextView txtSizeTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtSizeTitle == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // The root is cast to LinearLayoutCompat only after all thirteen lookups succeed; a root of
      // another type throws ClassCastException here.
      return new FragmentPaintBinding((LinearLayoutCompat) rootView, btnClearPrompt, btnMake,
          btnPaintRand, currentWords, etKeyword, layoutTxtBottom, paintMainLayout, paintScrollView,
          rvSize, rvStyle, txtSecondTitle, txtSizeTitle, txtTitle);
    }
    // id holds the constant from the step that broke out, and getResourceName renders it as its
    // full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
