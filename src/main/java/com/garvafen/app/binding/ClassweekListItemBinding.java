/*
 * Holds typed references to the four TextViews of the classweek_list_item layout under a
 * RelativeLayout root. inflate builds the tree without attaching it, adds it to the given parent
 * when asked, and passes the root to bind. bind looks up each view by id in order and throws,
 * naming the first one that is absent.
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

public final class ClassweekListItemBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView newTextView;

    @NonNull
    public final TextView redCircleView;

    @NonNull
    public final TextView statusTextView;

    @NonNull
    public final TextView weekNumTextView;

    private ClassweekListItemBinding(@NonNull RelativeLayout rootView,
            @NonNull TextView newTextView, @NonNull TextView redCircleView,
            @NonNull TextView statusTextView, @NonNull TextView weekNumTextView) {
        this.rootView = rootView;
        this.newTextView = newTextView;
        this.redCircleView = redCircleView;
        this.statusTextView = statusTextView;
        this.weekNumTextView = weekNumTextView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ClassweekListItemBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent: the root gets no layout params from a container and is not attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ClassweekListItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so inflate returns the item root itself while a supplied parent
        // still shapes its layout params. attachToParent true requires that parent to be non-null,
        // since addView is called on it.
        View root = inflater.inflate(R.layout.classweek_list_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ClassweekListItemBinding bind(@NonNull View rootView) {
        // Name of the first required view that could not be found
        String missingId;
        // missingId is set before each lookup, so breaking out on null leaves it naming the view
        // that failed. For example, if new_tv and red_circle exist but statu_tv does not, the
        // message ends with statuTv.
        missingView: {
            missingId = "newTv";
            TextView newTextView = rootView.findViewById(R.id.new_tv);
            if (newTextView == null) {
                break missingView;
            }

            missingId = "redCircle";
            TextView redCircleView = rootView.findViewById(R.id.red_circle);
            if (redCircleView == null) {
                break missingView;
            }

            missingId = "statuTv";
            TextView statusTextView = rootView.findViewById(R.id.statu_tv);
            if (statusTextView == null) {
                break missingView;
            }

            missingId = "weekNumTv";
            TextView weekNumTextView = rootView.findViewById(R.id.week_num_tv);
            if (weekNumTextView == null) {
                break missingView;
            }

            // Reached only after all four lookups succeed; the cast requires the layout root to be
            // a RelativeLayout.
            return new ClassweekListItemBinding((RelativeLayout) rootView, newTextView,
                    redCircleView, statusTextView, weekNumTextView);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
