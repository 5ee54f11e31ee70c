/*
 * Wraps the dialog_statement layout, a LinearLayoutCompat whose only bound child is a text view
 * named for confirmation. Inflation and binding of an existing view both end in bind, which
 * returns a holder when that child exists and throws otherwise.
 */
package com.garnotra.create.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garnotra.create.app.R;

public final class DialogStatementBinding implements ViewBinding {
    @NonNull
    private final LinearLayoutCompat rootView;

    @NonNull
    public final TextView btSure;

    private DialogStatementBinding(@NonNull LinearLayoutCompat rootView, @NonNull TextView btSure) {
        this.rootView = rootView;
        this.btSure = btSure;
    }

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogStatementBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogStatementBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                 boolean attachToParent) {
        // The view is inflated detached so the result is always the layout root; attaching
        // afterwards needs a non-null parent.
        View root = inflater.inflate(R.layout.dialog_statement, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogStatementBinding bind(@NonNull View rootView) {
        int id;
        // With one required child the labeled block has a single exit: a missing btSure reports
        // R.id.btSure by name.
        missingId:
        {
            id = R.id.btSure;
            TextView btSure = ViewBindings.findChildViewById(rootView, id);
            if (btSure == null) {
                break missingId;
            }

            // The cast requires the given root to be a LinearLayoutCompat.
            return new DialogStatementBinding((LinearLayoutCompat) rootView, btSure);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
