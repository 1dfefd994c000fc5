/*
 * Gives typed access to the single text view in the dialog layout dialog_encoding_novalue, whose
 * root is a LinearLayout. The inflate overloads build the layout and delegate to bind, which looks
 * up the text view and throws if it is absent.
 */
package com.garvafen.app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garvafen.app.R;

/**
 * Construction goes only through bind, as the constructor is private.
 */
public final class DialogEncodingNovalueBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView textView;

    private DialogEncodingNovalueBinding(@NonNull LinearLayout rootView,
            @NonNull TextView textView) {
        this.rootView = rootView;
        this.textView = textView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogEncodingNovalueBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogEncodingNovalueBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates unattached, then adds the root to parent by hand when asked; attachToParent
        // true requires a non-null parent.
        View root = inflater.inflate(R.layout.dialog_encoding_novalue, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogEncodingNovalueBinding bind(@NonNull View rootView) {
        String missingId;
        // With one lookup, the labelled block either returns the binding or falls through to the
        // throw with missingId "text".
        missingId: {
            missingId = "text";
            TextView textView = rootView.findViewById(R.id.text);
            if (textView == null) {
                break missingId;
            }

            // Throws ClassCastException if rootView is not a LinearLayout.
            return new DialogEncodingNovalueBinding((LinearLayout) rootView, textView);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
