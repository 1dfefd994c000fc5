/*
 * Binds a layout rooted in a DrawerLayout that holds a coordinator layout, an error EmptyLayout,
 * two relative layouts and two ViewStubs. inflate builds the tree and calls bind. bind resolves
 * all seven child views in a nested chain, stopping at the first one missing and throwing with its
 * name. Only when all seven are found does it call the constructor, which just stores them.
 */
package com.garvafen.app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.RelativeLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;

import com.garvafen.app.R;
import com.garvafen.commonlib.widget.EmptyLayout;

public final class OrderSucessBinding implements ViewBinding {

    @androidx.annotation.NonNull
    public final CoordinatorLayout coordinatorLayout;

    @androidx.annotation.NonNull
    public final DrawerLayout drawerLayout;

    /**
     * Kept apart from drawerLayout: this is the view passed to bind, while drawerLayout is
     * whatever findViewById returns for R.id.drawer_layout.
     */
    @androidx.annotation.NonNull
    private final DrawerLayout rootView;

    @androidx.annotation.NonNull
    public final EmptyLayout errorLayout;

    @androidx.annotation.NonNull
    public final RelativeLayout relativeLayout;

    @androidx.annotation.NonNull
    public final RelativeLayout rlayout;

    /**
     * A ViewStub removes itself from its parent once inflated, so this field keeps the stub object
     * rather than the inflated content, and a later bind on the same tree would no longer find it.
     */
    @androidx.annotation.NonNull
    public final ViewStub viewstubOrderFail;

    @androidx.annotation.NonNull
    public final ViewStub viewstubOrderSucess;

    private OrderSucessBinding(@androidx.annotation.NonNull DrawerLayout rootView, @androidx.annotation.NonNull CoordinatorLayout coordinatorLayout, @androidx.annotation.NonNull DrawerLayout drawerLayout, @androidx.annotation.NonNull EmptyLayout errorLayout, @androidx.annotation.NonNull RelativeLayout relativeLayout, @androidx.annotation.NonNull RelativeLayout rlayout, @androidx.annotation.NonNull ViewStub viewstubOrderFail, @androidx.annotation.NonNull ViewStub viewstubOrderSucess) {
        this.rootView = rootView;
        this.coordinatorLayout = coordinatorLayout;
        this.drawerLayout = drawerLayout;
        this.errorLayout = errorLayout;
        this.relativeLayout = relativeLayout;
        this.rlayout = rlayout;
        this.viewstubOrderFail = viewstubOrderFail;
        this.viewstubOrderSucess = viewstubOrderSucess;
    }

    @androidx.annotation.NonNull
    public static OrderSucessBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        // Same as inflating with a null parent and attachToParent set to false.
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static OrderSucessBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params here; the root is attached below, and only when
        // asked.
        View root = inflater.inflate(R.layout.activity_order_sucess, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @androidx.annotation.NonNull
    public DrawerLayout getRoot() {
        return this.rootView;
    }

    @androidx.annotation.NonNull
    public static OrderSucessBinding bind(@androidx.annotation.NonNull View rootView) {
        String missingId;
        // Lookups follow field order: coordinator, drawer, error, the two relative layouts, then
        // the two stubs. For example, if only rlayout is missing, the first four succeed and the
        // message ends in "rlayout".
        CoordinatorLayout coordinatorLayout = rootView.findViewById(R.id.coordinator_layout);
        if (coordinatorLayout == null) {
            missingId = "coordinatorLayout";
        } else {
            DrawerLayout drawerLayout = rootView.findViewById(R.id.drawer_layout);
            if (drawerLayout == null) {
                missingId = "drawerLayout";
            } else {
                EmptyLayout errorLayout = rootView.findViewById(R.id.error_layout);
                if (errorLayout == null) {
                    missingId = "errorLayout";
                } else {
                    RelativeLayout relativeLayout = rootView.findViewById(R.id.relative_layout);
                    if (relativeLayout == null) {
                        missingId = "relativeLayout";
                    } else {
                        RelativeLayout rlayout = rootView.findViewById(R.id.rlayout);
                        if (rlayout == null) {
                            missingId = "rlayout";
                        } else {
                            ViewStub viewstubOrderFail = rootView.findViewById(R.id.viewstub_order_fail);
                            if (viewstubOrderFail == null) {
                                missingId = "viewstubOrderFail";
                            } else {
                                ViewStub viewstubOrderSucess = rootView.findViewById(R.id.viewstub_order_sucess);
                                if (viewstubOrderSucess != null) {
                                    // The root passed to bind must be a DrawerLayout, or this cast
                                    // throws ClassCastException.
                                    return new OrderSucessBinding((DrawerLayout) rootView, coordinatorLayout, drawerLayout, errorLayout, relativeLayout, rlayout, viewstubOrderFail, viewstubOrderSucess);
                                }
                                missingId = "viewstubOrderSucess";
                            }
                        }
                    }
                }
            }
        }
        // Reached only after a failed lookup has set missingId, so the message always names
        // exactly one view.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
