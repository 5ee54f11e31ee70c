/*
 * Wraps the dialog_loading_simple layout, rooted in a LinearLayoutCompat, and exposes its single
 * Lottie animation view. Inflation and direct binding both go through bind, which throws a
 * NullPointerException naming the resource when the animation view is absent.
 */
package com.garnotra.create.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.garnotra.create.app.R;

public final class DialogLoadingSimpleBinding implements ViewBinding {
    @NonNull
    private final LinearLayoutCompat rootView;

    @NonNull
    public final LottieAnimationView ivLoadingGif;

    private DialogLoadingSimpleBinding(@NonNull LinearLayoutCompat rootView,
                                       @NonNull LottieAnimationView ivLoadingGif) {
        this.rootView = rootView;
        this.ivLoadingGif = ivLoadingGif;
    }

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogLoadingSimpleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogLoadingSimpleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is inflated without attaching, so the returned view is the layout root itself.
        // It is added to parent only when asked, and that case requires a non-null parent.
        View root = inflater.inflate(R.layout.dialog_loading_simple, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogLoadingSimpleBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.iv_loadingGif;
            LottieAnimationView ivLoadingGif = ViewBindings.findChildViewById(rootView, id);
            if (ivLoadingGif == null) {
                break missingId;
            }

            // The cast assumes the given view is the layout's LinearLayoutCompat root; any other
            // root type makes it throw ClassCastException.
            return new DialogLoadingSimpleBinding((LinearLayoutCompat) rootView, ivLoadingGif);
        }
        // getResourceName turns the integer id into its package:type/entry name so the message is
        // readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
