/*
 * Turns the dialog_loading layout, whose root is a CardView, into one object holding typed
 * references to its Lottie animation view and its text view. Both inflate overloads end in bind.
 * bind looks up each child by id below the root and builds the holder only when every one is
 * found. The holder keeps no state beyond these view references.
 */
package com.garnotra.create.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.garnotra.create.app.R;

public final class DialogLoadingBinding implements ViewBinding {
    @NonNull
    private final CardView rootView;

    @NonNull
    public final LottieAnimationView ivLoadingGif;

    @NonNull
    public final TextView loadText;

    private DialogLoadingBinding(@NonNull CardView rootView,
                                 @NonNull LottieAnimationView ivLoadingGif,
                                 @NonNull TextView loadText) {
        this.rootView = rootView;
        this.ivLoadingGif = ivLoadingGif;
        this.loadText = loadText;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogLoadingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogLoadingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent lets the inflater create layout params for the root, while attaching by
        // hand keeps root equal to the inflated CardView. When attachToParent is true, parent must
        // be non-null or addView throws.
        View root = inflater.inflate(R.layout.dialog_loading, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogLoadingBinding bind(@NonNull View rootView) {
        int id;
        // The id variable records the last id tried, so breaking out of this block on the first
        // missing view lets the code below name that view. Lookups run in field order.
        missingId:
        {
            id = R.id.iv_loadingGif;
            LottieAnimationView ivLoadingGif = ViewBindings.findChildViewById(rootView, id);
            if (ivLoadingGif == null) {
                break missingId;
            }

            id = R.id.loadText;
            TextView loadText = ViewBindings.findChildViewById(rootView, id);
            if (loadText == null) {
                break missingId;
            }

            return new DialogLoadingBinding((CardView) rootView, ivLoadingGif, loadText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
