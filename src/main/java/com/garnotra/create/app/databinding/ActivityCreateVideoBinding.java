/*
 * Ties the activity_create_video layout to typed references for its twelve named views and its
 * ConstraintLayout root, through the AndroidX ViewBinding interface. Both inflate overloads build
 * the view tree and hand it to bind. bind looks up every required view by resource ID, throws a
 * NullPointerException naming the first one it cannot find, and otherwise wraps all of them in one
 * immutable instance. Callers then reach views through the public final fields and give getRoot()
 * to whatever hosts the layout.
 */
package com.garnotra.create.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garnotra.create.app.R;

public final class ActivityCreateVideoBinding implements ViewBinding {
  /**
   * The top view of the inflated layout; bind casts it to ConstraintLayout, so this layout's root
   * must be of that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayoutCompat bottomLayout;

  @NonNull
  public final ImageView btnAddPic;

  @NonNull
  public final TextView btnChangePic;

  @NonNull
  public final TextView btnClearPrompt;

  @NonNull
  public final TextView btnMake;

  @NonNull
  public final ImageView btnReturn;

  @NonNull
  public final TextView currentWords;

  @NonNull
  public final EditText etKeyword;

  @NonNull
  public final ImageView ivAddedPic;

  @NonNull
  public final LinearLayout layoutTxtBottom;

  @NonNull
  public final RecyclerView promptRv;

  /**
   * A ConstraintLayout found beneath the root, not the root itself, even though both share that
   * type.
   */
  @NonNull
  public final ConstraintLayout titleBar;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null.
   */
  private ActivityCreateVideoBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayoutCompat bottomLayout, @NonNull ImageView btnAddPic,
      @NonNull TextView btnChangePic, @NonNull TextView btnClearPrompt, @NonNull TextView btnMake,
      @NonNull ImageView btnReturn, @NonNull TextView currentWords, @NonNull EditText etKeyword,
      @NonNull ImageView ivAddedPic, @NonNull LinearLayout layoutTxtBottom,
      @NonNull RecyclerView promptRv, @NonNull ConstraintLayout titleBar) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.btnAddPic = btnAddPic;
    this.btnChangePic = btnChangePic;
    this.btnClearPrompt = btnClearPrompt;
    this.btnMake = btnMake;
    this.btnReturn = btnReturn;
    this.currentWords = currentWords;
    this.etKeyword = etKeyword;
    this.ivAddedPic = ivAddedPic;
    this.layoutTxtBottom = layoutTxtBottom;
    this.promptRv = promptRv;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attachment; the caller must place getRoot() into
   * a window or container itself.
   */
  @NonNull
  public static ActivityCreateVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A non-null parent lets the inflater build LayoutParams suited to it; attachToParent must not
   * be true with a null parent, because addView would then be called on null.
   */
  @NonNull
  public static ActivityCreateVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that inflate returns the layout's own root rather than the
    // parent, which bind needs for its cast; attaching is done separately below.
    View root = inflater.inflate(R.layout.activity_create_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any already inflated tree of this layout. id is reassigned before every lookup, so
   * after a break out of the labeled block it still holds the ID of the view that was not found.
   * For example, if btnMake is absent, the five lookups before it succeed, id is R.id.btnMake when
   * the block is left, and the message names that resource. The lookup order therefore decides
   * which view is reported when several are absent.
   */
  @NonNull
  public static ActivityCreateVideoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.bottomLayout;
      // The local's declared type fixes the generic return type, so a view with this ID but of
      // another class fails with a ClassCastException here instead of yielding null.
      LinearLayoutCompat bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.btnAddPic;
      ImageView btnAddPic = ViewBindings.findChildViewById(rootView, id);
      if (btnAddPic == null) {
        break missingId;
      }

      id = R.id.btnChangePic;
      TextView btnChangePic = ViewBindings.findChildViewById(rootView, id);
      if (btnChangePic == null) {
        break missingId;
      }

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

      id = R.id.btnReturn;
      ImageView btnReturn = ViewBindings.findChildViewById(rootView, id);
      if (btnReturn == null) {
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

      id = R.id.ivAddedPic;
      ImageView ivAddedPic = ViewBindings.findChildViewById(rootView, id);
      if (ivAddedPic == null) {
        break missingId;
      }

      // The snake-case ID layout_txt_bottom is stored in the camel-case field layoutTxtBottom;
      // renaming either side must keep this pairing.
      id = R.id.layout_txt_bottom;
      LinearLayout layoutTxtBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutTxtBottom == null) {
        break missingId;
      }

      id = R.id.promptRv;
      RecyclerView promptRv = ViewBindings.findChildViewById(rootView, id);
      if (promptRv == null) {
        break missingId;
      }

      id = R.id.titleBar;
      ConstraintLayout titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // Reached only when all twelve lookups returned non-null; the cast throws ClassCastException
      // if the layout's top view is not a ConstraintLayout.
      return new ActivityCreateVideoBinding((ConstraintLayout) rootView, bottomLayout, btnAddPic,
          btnChangePic, btnClearPrompt, btnMake, btnReturn, currentWords, etKeyword, ivAddedPic,
          layoutTxtBottom, promptRv, titleBar);
    }
    // Reached only through a break; getResourceName turns the numeric ID into its
    // package:type/name form so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
