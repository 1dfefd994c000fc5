/*
 * Binds a list-item layout made of a view under the id deliver and a text view for a level name,
 * wrapped with its RelativeLayout root. inflate builds the tree from class_levenamel_item and
 * hands the root to bind. bind looks the two views up in order and throws on the first one
 * missing, so no holder with a null field is ever returned.
 */
package com.garvafen.app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garvafen.app.R;

public final class LevelNameItemBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout root;

    @NonNull
    public final View deliver;

    @NonNull
    public final TextView levelNameText;

    private LevelNameItemBinding(@NonNull RelativeLayout root, @NonNull View deliver,
            @NonNull TextView levelNameText) {
        this.root = root;
        this.deliver = deliver;
        this.levelNameText = levelNameText;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return root;
    }

    @NonNull
    public static LevelNameItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LevelNameItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Only layout params come from parent here. Attaching happens below, and only when
        // requested, which needs a non-null parent.
        View root = inflater.inflate(R.layout.class_levenamel_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LevelNameItemBinding bind(@NonNull View rootView) {
        // Breaks out of the block with the name of the first missing view.
        int id;
        String missingId;
        missingId:
        {
            id = R.id.deliver;
            View deliver = rootView.findViewById(id);
            if (deliver == null) {
                missingId = "deliver";
                break missingId;
            }

            id = R.id.levelname_tv;
            TextView levelNameText = rootView.findViewById(id);
            if (levelNameText == null) {
                missingId = "levelnameTv";
                break missingId;
            }

            // The cast requires the layout root to be a RelativeLayout. The level name text is
            // only located here, never set.
            return new LevelNameItemBinding((RelativeLayout) rootView, deliver, levelNameText);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
