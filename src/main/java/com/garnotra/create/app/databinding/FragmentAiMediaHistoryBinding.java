/*
 * Holds the fragment_ai_media_history layout, a LinearLayoutCompat whose required child is a
 * RecyclerView. Inflating through either overload and binding an existing root both pass through
 * bind, which checks that the list view exists before building the holder.
 */
package com.garnotra.create.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garnotra.create.app.R;

public final class FragmentAiMediaHistoryBinding implements ViewBinding {
    @NonNull
    private final LinearLayoutCompat rootView;

    @NonNull
    public final RecyclerView rvHistory;

    private FragmentAiMediaHistoryBinding(@NonNull LinearLayoutCompat rootView,
                                          @NonNull RecyclerView rvHistory) {
        this.rootView = rootView;
        this.rvHistory = rvHistory;
    }

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentAiMediaHistoryBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflating with no parent drops the root's layout_* attributes; the overload with a
        // parent keeps them.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentAiMediaHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                        boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_ai_media_history, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentAiMediaHistoryBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // The lookup searches the children of the root, not the root itself, so a root
            // carrying this id would still count as missing.
            id = R.id.rvHistory;
            RecyclerView rvHistory = ViewBindings.findChildViewById(rootView, id);
            if (rvHistory == null) {
                break missingId;
            }

            // A root of any type other than LinearLayoutCompat makes this cast throw.
            return new FragmentAiMediaHistoryBinding((LinearLayoutCompat) rootView, rvHistory);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
