/*
 * Wraps one inflated list_my_errorbook_item view tree and exposes its seven child views as typed
 * final fields. inflate creates the tree and passes it to bind, or a caller can hand an existing
 * root to bind directly. bind resolves every child by id in a fixed order and builds the holder
 * only when all of them are found, so a returned holder never carries a null child. The root
 * itself must be a RelativeLayout.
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
import com.garvafen.basemoudle.widget.OvalImageView;

public final class ErrorbookItemBinding implements ViewBinding {

    /**
     * Root of the item tree, kept private and handed out only through getRoot.
     */
    @NonNull
    private final RelativeLayout rootLayout;

    @NonNull
    public final View bottomSeatView;

    @NonNull
    public final OvalImageView imvPhoto;

    @NonNull
    public final RelativeLayout itemLayout;

    @NonNull
    public final RelativeLayout layout;

    @NonNull
    public final TextView nameTv;

    @NonNull
    public final TextView numTv;

    @NonNull
    public final View topSeatView;

    private ErrorbookItemBinding(@NonNull RelativeLayout rootLayout, @NonNull View bottomSeatView, @NonNull OvalImageView imvPhoto, @NonNull RelativeLayout itemLayout, @NonNull RelativeLayout layout, @NonNull TextView nameTv, @NonNull TextView numTv, @NonNull View topSeatView) {
        this.rootLayout = rootLayout;
        this.bottomSeatView = bottomSeatView;
        this.imvPhoto = imvPhoto;
        this.itemLayout = itemLayout;
        this.layout = layout;
        this.nameTv = nameTv;
        this.numTv = numTv;
        this.topSeatView = topSeatView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ErrorbookItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Form with no parent: the new tree gets no layout params from a parent and is not
        // attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ErrorbookItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The tree is always inflated unattached, even when attachToParent is true. The parent is
        // still passed so the inflater can build layout params for it, and attaching is done by
        // hand just below. A true attachToParent with a null parent throws a NullPointerException
        // at addView.
        View root = inflater.inflate(R.layout.list_my_errorbook_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ErrorbookItemBinding bind(@NonNull View rootView) {
        // missingId holds the name of the view currently being looked up
        String missingId;
        // Each step records the name of the view it is about to look up, so when a lookup returns
        // null the break leaves missingId naming that view. For example, a row without num_tv
        // fails with "Missing required view with ID: numTv". Lookups stop at the first missing
        // view.
        missing: {
            missingId = "bottomSeatView";
            View bottomSeatView = rootView.findViewById(R.id.bottom_seat_view);
            if (bottomSeatView == null) {
                break missing;
            }

            missingId = "imvPhoto";
            OvalImageView imvPhoto = rootView.findViewById(R.id.imv_photo);
            if (imvPhoto == null) {
                break missing;
            }

            missingId = "itemLayout";
            RelativeLayout itemLayout = rootView.findViewById(R.id.item_layout);
            if (itemLayout == null) {
                break missing;
            }

            missingId = "layout";
            RelativeLayout layout = rootView.findViewById(R.id.layout);
            if (layout == null) {
                break missing;
            }

            missingId = "nameTv";
            TextView nameTv = rootView.findViewById(R.id.name_tv);
            if (nameTv == null) {
                break missing;
            }

            missingId = "numTv";
            TextView numTv = rootView.findViewById(R.id.num_tv);
            if (numTv == null) {
                break missing;
            }

            missingId = "topSeatView";
            View topSeatView = rootView.findViewById(R.id.top_seat_view);
            if (topSeatView == null) {
                break missing;
            }

            // The cast fails with ClassCastException unless the root is a RelativeLayout. The
            // constructor pairs arguments by position, and several share a type, so a reordering
            // here would still compile.
            return new ErrorbookItemBinding((RelativeLayout) rootView, bottomSeatView, imvPhoto,
                    itemLayout, layout, nameTv, numTv, topSeatView);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
