/*
 * Binds the main screen layout, whose root is a DrawerLayout, and exposes a drawer layout found by
 * id. inflate builds the tree and passes it to bind, which throws if the id is absent.
 */
package com.garvafen.app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;

import com.garvafen.app.R;

public final class MainBinding implements ViewBinding {
    @NonNull
    private final DrawerLayout root;

    @NonNull
    public final DrawerLayout drawerLayout;

    private MainBinding(@NonNull DrawerLayout root, @NonNull DrawerLayout drawerLayout) {
        this.root = root;
        this.drawerLayout = drawerLayout;
    }

    @Override
    @NonNull
    public DrawerLayout getRoot() {
        return root;
    }

    @NonNull
    public static MainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_main, parent, false);
        // Attaching is manual, so a true attachToParent with a null parent fails at this call.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MainBinding bind(@NonNull View rootView) {
        // Breaks out of the block with the name of the first missing view.
        int id;
        String missingId;
        missingId:
        {
            id = R.id.drawer_layout;
            // findViewById matches the root itself, so if the root carries the drawer_layout id,
            // drawerLayout and root are the same object.
            DrawerLayout drawerLayout = rootView.findViewById(id);
            if (drawerLayout == null) {
                missingId = "drawerLayout";
                break missingId;
            }

            // The cast to DrawerLayout throws ClassCastException if the layout root is of any
            // other type.
            return new MainBinding((DrawerLayout) rootView, drawerLayout);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
