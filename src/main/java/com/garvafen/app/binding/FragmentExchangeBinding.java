/*
 * Binds a layout holding an EmptyLayout, an explanation line and text, an XRecyclerView list, a
 * content layout and a scroll-up image. inflate creates the tree and passes its root to bind. bind
 * resolves six views by id in a fixed order and stores them with the root. The first failed lookup
 * stops the search and throws, so a returned instance never has a null field. findViewById
 * searches the root and all its descendants, so these views may sit at any depth in the layout.
 */
package com.garvafen.app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garvafen.app.R;
import com.garvafen.commonlib.widget.EmptyLayout;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public final class FragmentExchangeBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout root;

    @NonNull
    public final EmptyLayout errorLayout;

    @NonNull
    public final View explainLine;

    @NonNull
    public final TextView explainText;

    @NonNull
    public final XRecyclerView recyclerView;

    @NonNull
    public final RelativeLayout contentLayout;

    @NonNull
    public final ImageView scrollUpIndicator;

    private FragmentExchangeBinding(@NonNull RelativeLayout root, @NonNull EmptyLayout errorLayout,
            @NonNull View explainLine, @NonNull TextView explainText, @NonNull XRecyclerView recyclerView,
            @NonNull RelativeLayout contentLayout, @NonNull ImageView scrollUpIndicator) {
        this.root = root;
        this.errorLayout = errorLayout;
        this.explainLine = explainLine;
        this.explainText = explainText;
        this.recyclerView = recyclerView;
        this.contentLayout = contentLayout;
        this.scrollUpIndicator = scrollUpIndicator;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return root;
    }

    @NonNull
    public static FragmentExchangeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentExchangeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params here. The view is added by hand below, and only
        // when attachToParent is true, which then requires a non-null parent.
        View root = inflater.inflate(R.layout.fragment_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentExchangeBinding bind(@NonNull View rootView) {
        // Breaks out of the block with the name of the first missing view.
        int id;
        String missingId;
        missingId:
        {
            id = R.id.error_layout;
            EmptyLayout errorLayout = rootView.findViewById(id);
            if (errorLayout == null) {
                missingId = "errorLayout";
                break missingId;
            }

            id = R.id.exchange_record_explain_line;
            View explainLine = rootView.findViewById(id);
            if (explainLine == null) {
                missingId = "exchangeRecordExplainLine";
                break missingId;
            }

            id = R.id.exchange_record_explain_tv;
            TextView explainText = rootView.findViewById(id);
            if (explainText == null) {
                missingId = "exchangeRecordExplainTv";
                break missingId;
            }

            id = R.id.recyclerview;
            XRecyclerView recyclerView = rootView.findViewById(id);
            if (recyclerView == null) {
                missingId = "recyclerview";
                break missingId;
            }

            id = R.id.rlayout;
            RelativeLayout contentLayout = rootView.findViewById(id);
            if (contentLayout == null) {
                missingId = "rlayout";
                break missingId;
            }

            id = R.id.scrollIndicatorUp_imv;
            ImageView scrollUpIndicator = rootView.findViewById(id);
            if (scrollUpIndicator == null) {
                missingId = "scrollIndicatorUpImv";
                break missingId;
            }

            // The cast of rootView to RelativeLayout fails with ClassCastException when the layout
            // root is of another type.
            return new FragmentExchangeBinding((RelativeLayout) rootView, errorLayout, explainLine,
                    explainText, recyclerView, contentLayout, scrollUpIndicator);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
