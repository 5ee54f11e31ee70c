/*
 * Gives typed access to the seventeen required views of the activity_word_detail layout: a WebView
 * inside a scroll view, action buttons in a bottom bar, user info, a same-word RecyclerView inside
 * a CardView, and two LinearLayoutCompat overlays. inflate creates the tree and always routes
 * through bind. bind resolves ids in alphabetical id order and stops at the first null, throwing a
 * NullPointerException with that id's name. Only after all seventeen are found is the private
 * constructor called, so each public field is set and non-null.
 */
package com.garnotra.create.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.hjq.bar.TitleBar;
import com.garnotra.create.app.R;

/**
 * Instances exist only after a successful bind; each field refers to a view inside this binding's
 * root.
 */
public final class ActivityWordDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView bot;

  @NonNull
  public final LinearLayoutCompat bottomLayout;

  /**
   * btBot, btCollect, btDownload, btFloating, btJumpAi and btShare all share the TextView type;
   * nothing in the type system tells them apart, only the id they were found under.
   */
  @NonNull
  public final TextView btBot;

  @NonNull
  public final TextView btCollect;

  @NonNull
  public final TextView btDownload;

  @NonNull
  public final TextView btFloating;

  @NonNull
  public final TextView btJumpAi;

  @NonNull
  public final TextView btShare;

  @NonNull
  public final ShapeableImageView ivUserAvatar;

  @NonNull
  public final LinearLayoutCompat mMask;

  @NonNull
  public final RecyclerView rvSameWord;

  @NonNull
  public final CardView sameWordLayout;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvUserMessage;

  @NonNull
  public final LinearLayoutCompat vipMaskedLayout;

  /**
   * The WebView is held like any other child; loading, settings and teardown are left to the
   * caller.
   */
  @NonNull
  public final WebView webView;

  /**
   * Parameter order must match the argument order in bind. Because many parameters share a type, a
   * swapped pair would still compile and bind the wrong views.
   */
  private ActivityWordDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView bot, @NonNull LinearLayoutCompat bottomLayout, @NonNull TextView btBot,
      @NonNull TextView btCollect, @NonNull TextView btDownload, @NonNull TextView btFloating,
      @NonNull TextView btJumpAi, @NonNull TextView btShare,
      @NonNull ShapeableImageView ivUserAvatar, @NonNull LinearLayoutCompat mMask,
      @NonNull RecyclerView rvSameWord, @NonNull CardView sameWordLayout,
      @NonNull NestedScrollView scrollView, @NonNull TitleBar titleBar,
      @NonNull TextView tvUserMessage, @NonNull LinearLayoutCompat vipMaskedLayout,
      @NonNull WebView webView) {
    this.rootView = rootView;
    this.bot = bot;
    this.bottomLayout = bottomLayout;
    this.btBot = btBot;
    this.btCollect = btCollect;
    this.btDownload = btDownload;
    this.btFloating = btFloating;
    this.btJumpAi = btJumpAi;
    this.btShare = btShare;
    this.ivUserAvatar = ivUserAvatar;
    this.mMask = mMask;
    this.rvSameWord = rvSameWord;
    this.sameWordLayout = sameWordLayout;
    this.scrollView = scrollView;
    this.titleBar = titleBar;
    this.tvUserMessage = tvUserMessage;
    this.vipMaskedLayout = vipMaskedLayout;
    this.webView = webView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWordDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root stays detached and its XML layout params are not applied against a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWordDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false; the addView below is what attaches the root, and it
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_word_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWordDetailBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its resource id.
    int id;
    missingId: {
      // Lookup order decides which id is reported when several are missing. For example, with both
      // mMask and webView absent, the break fires at mMask and the message names mMask, never
      // webView.
      id = R.id.bot;
      ImageView bot = ViewBindings.findChildViewById(rootView, id);
      if (bot == null) {
        break missingId;
      }

      id = R.id.bottomLayout;
      LinearLayoutCompat bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.btBot;
      TextView btBot = ViewBindings.findChildViewById(rootView, id);
      if (btBot == null) {
        break missingId;
      }

      id = R.id.btCollect;
      TextView btCollect = ViewBindings.findChildViewById(rootView, id);
      if (btCollect == null) {
        break missingId;
      }

      id = R.id.btDownload;
      TextView btDownload = ViewBindings.findChildViewById(rootView, id);
      if (btDownload == null) {
        break missingId;
      }

      id = R.id.btFloating;
      TextView btFloating = ViewBindings.findChildViewById(rootView, id);
      if (btFloating == null) {
        break missingId;
      }

      // This id is bt_jump_ai although the field is btJumpAi; the layout must define the
      // snake_case id.
      id = R.id.bt_jump_ai;
      TextView btJumpAi = ViewBindings.findChildViewById(rootView, id);
      if (btJumpAi == null) {
        break missingId;
      }

      id = R.id.btShare;
      TextView btShare = ViewBindings.findChildViewById(rootView, id);
      if (btShare == null) {
        break missingId;
      }

      id = R.id.ivUserAvatar;
      // ShapeableImageView is the Material Components image view; a plain ImageView under this id
      // would fail the assignment with ClassCastException.
      ShapeableImageView ivUserAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivUserAvatar == null) {
        break missingId;
      }

      id = R.id.mMask;
      LinearLayoutCompat mMask = ViewBindings.findChildViewById(rootView, id);
      if (mMask == null) {
        break missingId;
      }

      id = R.id.rvSameWord;
      RecyclerView rvSameWord = ViewBindings.findChildViewById(rootView, id);
      if (rvSameWord == null) {
        break missingId;
      }

      id = R.id.sameWordLayout;
      CardView sameWordLayout = ViewBindings.findChildViewById(rootView, id);
      if (sameWordLayout == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tvUserMessage;
      TextView tvUserMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvUserMessage == null) {
        break missingId;
      }

      id = R.id.vipMaskedLayout;
      LinearLayoutCompat vipMaskedLayout = ViewBindings.findChildViewById(rootView, id);
      if (vipMaskedLayout == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The root cast requires a ConstraintLayout top element. The argument order mirrors the
      // constructor's, which matters because six arguments are interchangeable TextViews.
      return new ActivityWordDetailBinding((ConstraintLayout) rootView, bot, bottomLayout, btBot,
          btCollect, btDownload, btFloating, btJumpAi, btShare, ivUserAvatar, mMask, rvSameWord,
          sameWordLayout, scrollView, titleBar, tvUserMessage, vipMaskedLayout, webView);
    }
    // Runs only after a break, with id still holding the resource id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
