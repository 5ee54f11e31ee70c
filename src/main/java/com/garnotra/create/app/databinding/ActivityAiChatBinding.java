/*
 * Binds the views of the activity_ai_chat layout, whose root is a ConstraintLayout, to typed final
 * fields so callers can reach each child without their own findViewById calls. The inflate
 * overloads inflate the layout and pass its root to bind, or a caller can call bind on a root it
 * already has. bind looks up the required children in a fixed order and throws a
 * NullPointerException naming the first one it cannot find, so a binding that is returned has
 * every field set.
 */
package com.garnotra.create.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.hjq.bar.TitleBar;

import com.garnotra.create.app.R;

public final class ActivityAiChatBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView_;

  @NonNull
  public final LottieAnimationView btLoadView;

  @NonNull
  public final ImageView btSend;

  @NonNull
  public final ImageView btnClear;

  @NonNull
  public final AppCompatEditText etInput;

  @NonNull
  public final LinearLayoutCompat inputBox;

  /**
   * Not looked up by id: bind fills it with the root view itself, so it is the same object as
   * rootView_ and getRoot().
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvChat;

  @NonNull
  public final LinearLayoutCompat textBox;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final FrameLayout topBanner;

  /**
   * Only reached from bind, after every lookup has succeeded.
   */
  private ActivityAiChatBinding(@NonNull ConstraintLayout rootView_,
      @NonNull LottieAnimationView btLoadView, @NonNull ImageView btSend,
      @NonNull ImageView btnClear, @NonNull AppCompatEditText etInput,
      @NonNull LinearLayoutCompat inputBox, @NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvChat, @NonNull LinearLayoutCompat textBox,
      @NonNull TitleBar titleBar, @NonNull FrameLayout topBanner) {
    this.rootView_ = rootView_;
    this.btLoadView = btLoadView;
    this.btSend = btSend;
    this.btnClear = btnClear;
    this.etInput = etInput;
    this.inputBox = inputBox;
    this.rootView = rootView;
    this.rvChat = rvChat;
    this.textBox = textBox;
    this.titleBar = titleBar;
    this.topBanner = topBanner;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static ActivityAiChatBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, so the root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAiChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while not attaching lets the inflater build layout params for the root from
    // the parent and leaves the adding to the next step; attachToParent true needs a non-null
    // parent because addView is called on it.
    View root = inflater.inflate(R.layout.activity_ai_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAiChatBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step writes its id into id before searching, so when a break leaves this block, id
    // names the view that was missing; if btSend is absent, for instance, the message ends with
    // the resource name of btSend.
    missingId: {
      id = R.id.btLoadView;
      LottieAnimationView btLoadView = ViewBindings.findChildViewById(rootView, id);
      if (btLoadView == null) {
        break missingId;
      }

      id = R.id.btSend;
      ImageView btSend = ViewBindings.findChildViewById(rootView, id);
      if (btSend == null) {
        break missingId;
      }

      id = R.id.btnClear;
      ImageView btnClear = ViewBindings.findChildViewById(rootView, id);
      if (btnClear == null) {
        break missingId;
      }

      id = R.id.etInput;
      AppCompatEditText etInput = ViewBindings.findChildViewById(rootView, id);
      if (etInput == null) {
        break missingId;
      }

      id = R.id.inputBox;
      LinearLayoutCompat inputBox = ViewBindings.findChildViewById(rootView, id);
      if (inputBox == null) {
        break missingId;
      }

      ConstraintLayout rootView_ = (ConstraintLayout) rootView;

      id = R.id.rvChat;
      RecyclerView rvChat = ViewBindings.findChildViewById(rootView, id);
      if (rvChat == null) {
        break missingId;
      }

      id = R.id.textBox;
      LinearLayoutCompat textBox = ViewBindings.findChildViewById(rootView, id);
      if (textBox == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.topBanner;
      FrameLayout topBanner = ViewBindings.findChildViewById(rootView, id);
      if (topBanner == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout; the first
      // argument fills the private rootView_ and the local rootView_ fills the public rootView, so
      // both hold the same root.
      return new ActivityAiChatBinding((ConstraintLayout) rootView, btLoadView, btSend, btnClear,
          etInput, inputBox, rootView_, rvChat, textBox, titleBar, topBanner);
    }
    // Only reached through a break; getResourceName turns the int id into its package:type/entry
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
