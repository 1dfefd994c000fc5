/*
 * Holds typed references to the views of the activity_reset_pwd layout, whose root is a
 * DrawerLayout. The layout has three groups named old, new and confirm, each with an EditText, two
 * ImageViews and two RelativeLayouts. It also has an OK TextView and its RelativeLayout, a
 * CoordinatorLayout, a view under drawer_layout, a RelativeLayout under rlayout, and two divider
 * Views. inflate creates the view tree and passes its root to bind, which looks up all twenty-two
 * child views by ID in a fixed order. Any lookup that returns null ends the search at once with a
 * NullPointerException naming that view, so a built holder has every field set.
 */
package com.garvafen.app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.drawerlayout.widget.DrawerLayout;

import androidx.viewbinding.ViewBinding;

import com.garvafen.app.R;

public final class ResetPwdBinding implements ViewBinding {

    /**
     * Returned by getRoot; bind fills it by casting whatever view it receives to DrawerLayout.
     */
    @androidx.annotation.NonNull
    private final DrawerLayout rootView;

    @androidx.annotation.NonNull
    public final ImageView confirmPwdClearImg;

    @androidx.annotation.NonNull
    public final EditText confirmPwdEdit;

    @androidx.annotation.NonNull
    public final RelativeLayout confirmPwdLayout;

    @androidx.annotation.NonNull
    public final ImageView confirmPwdPlaintextBtn;

    @androidx.annotation.NonNull
    public final RelativeLayout confirmPwdPlaintextLayout;

    @androidx.annotation.NonNull
    public final CoordinatorLayout coordinatorLayout;

    /**
     * Found by ID like any child. If the root view itself carries R.id.drawer_layout, findViewById
     * returns the root, and this field and rootView hold the same view.
     */
    @androidx.annotation.NonNull
    public final DrawerLayout drawerLayout;

    @androidx.annotation.NonNull
    public final ImageView newPwdClearImg;

    @androidx.annotation.NonNull
    public final EditText newPwdEdit;

    @androidx.annotation.NonNull
    public final RelativeLayout newPwdLayout;

    @androidx.annotation.NonNull
    public final ImageView newPwdPlaintextBtn;

    @androidx.annotation.NonNull
    public final RelativeLayout newPwdPlaintextLayout;

    @androidx.annotation.NonNull
    public final TextView okBtn;

    @androidx.annotation.NonNull
    public final RelativeLayout okBtnLayout;

    @androidx.annotation.NonNull
    public final ImageView oldPwdClearImg;

    @androidx.annotation.NonNull
    public final EditText oldPwdEdit;

    @androidx.annotation.NonNull
    public final RelativeLayout oldPwdLayout;

    @androidx.annotation.NonNull
    public final ImageView oldPwdPlaintextBtn;

    @androidx.annotation.NonNull
    public final RelativeLayout oldPwdPlaintextLayout;

    /**
     * Filled from R.id.rlayout, and bind reports it as "rlayout" when it is missing, not as
     * relativeLayout.
     */
    @androidx.annotation.NonNull
    public final RelativeLayout relativeLayout;

    /**
     * This and viewDivider4 are typed as plain View, so any widget-specific call needs a cast.
     */
    @androidx.annotation.NonNull
    public final View viewDivider2;

    @androidx.annotation.NonNull
    public final View viewDivider4;

    /**
     * Private, so instances come only from bind after all twenty-two lookups have succeeded. The
     * parameter list holds several runs of the same type, so callers must keep the order exactly.
     */
    private ResetPwdBinding(@androidx.annotation.NonNull DrawerLayout rootView,
            @androidx.annotation.NonNull ImageView confirmPwdClearImg,
            @androidx.annotation.NonNull EditText confirmPwdEdit,
            @androidx.annotation.NonNull RelativeLayout confirmPwdLayout,
            @androidx.annotation.NonNull ImageView confirmPwdPlaintextBtn,
            @androidx.annotation.NonNull RelativeLayout confirmPwdPlaintextLayout,
            @androidx.annotation.NonNull CoordinatorLayout coordinatorLayout,
            @androidx.annotation.NonNull DrawerLayout drawerLayout,
            @androidx.annotation.NonNull ImageView newPwdClearImg,
            @androidx.annotation.NonNull EditText newPwdEdit, @androidx.annotation.NonNull RelativeLayout newPwdLayout,
            @androidx.annotation.NonNull ImageView newPwdPlaintextBtn,
            @androidx.annotation.NonNull RelativeLayout newPwdPlaintextLayout, @androidx.annotation.NonNull TextView okBtn,
            @androidx.annotation.NonNull RelativeLayout okBtnLayout,
            @androidx.annotation.NonNull ImageView oldPwdClearImg,
            @androidx.annotation.NonNull EditText oldPwdEdit, @androidx.annotation.NonNull RelativeLayout oldPwdLayout,
            @androidx.annotation.NonNull ImageView oldPwdPlaintextBtn,
            @androidx.annotation.NonNull RelativeLayout oldPwdPlaintextLayout,
            @androidx.annotation.NonNull RelativeLayout relativeLayout, @androidx.annotation.NonNull View viewDivider2,
            @androidx.annotation.NonNull View viewDivider4) {
        this.rootView = rootView;
        this.confirmPwdClearImg = confirmPwdClearImg;
        this.confirmPwdEdit = confirmPwdEdit;
        this.confirmPwdLayout = confirmPwdLayout;
        this.confirmPwdPlaintextBtn = confirmPwdPlaintextBtn;
        this.confirmPwdPlaintextLayout = confirmPwdPlaintextLayout;
        this.coordinatorLayout = coordinatorLayout;
        this.drawerLayout = drawerLayout;
        this.newPwdClearImg = newPwdClearImg;
        this.newPwdEdit = newPwdEdit;
        this.newPwdLayout = newPwdLayout;
        this.newPwdPlaintextBtn = newPwdPlaintextBtn;
        this.newPwdPlaintextLayout = newPwdPlaintextLayout;
        this.okBtn = okBtn;
        this.okBtnLayout = okBtnLayout;
        this.oldPwdClearImg = oldPwdClearImg;
        this.oldPwdEdit = oldPwdEdit;
        this.oldPwdLayout = oldPwdLayout;
        this.oldPwdPlaintextBtn = oldPwdPlaintextBtn;
        this.oldPwdPlaintextLayout = oldPwdPlaintextLayout;
        this.relativeLayout = relativeLayout;
        this.viewDivider2 = viewDivider2;
        this.viewDivider4 = viewDivider4;
    }

    @Override
    @androidx.annotation.NonNull
    public DrawerLayout getRoot() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static ResetPwdBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no container layout params and stays detached.
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static ResetPwdBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
            @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so it can supply layout params; attachToRoot is false so that
        // any attaching happens through addView below.
        View root = inflater.inflate(R.layout.activity_reset_pwd, parent, false);
        if (attachToParent) {
            // addView on a null parent throws, so attachToParent may be true only with a non-null
            // parent.
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static ResetPwdBinding bind(@androidx.annotation.NonNull View rootView) {
        // Leaves the block at the first missing view, with missingName naming it.
        int id;
        String missingName;
        missingId: {
            // Each step sets id and missingName before the lookup, so a break always leaves them
            // describing the view that was not found. When several views are missing, only the
            // first one in this order is reported.
            id = R.id.confirm_pwd_clear_img;
            missingName = "confirmPwdClearImg";
            ImageView confirmPwdClearImg = rootView.findViewById(id);
            if (confirmPwdClearImg == null) {
                break missingId;
            }

            id = R.id.confirm_pwd_edit;
            missingName = "confirmPwdEdit";
            EditText confirmPwdEdit = rootView.findViewById(id);
            if (confirmPwdEdit == null) {
                break missingId;
            }

            id = R.id.confirm_pwd_layout;
            missingName = "confirmPwdLayout";
            RelativeLayout confirmPwdLayout = rootView.findViewById(id);
            if (confirmPwdLayout == null) {
                break missingId;
            }

            id = R.id.confirm_pwd_plaintext_btn;
            missingName = "confirmPwdPlaintextBtn";
            ImageView confirmPwdPlaintextBtn = rootView.findViewById(id);
            if (confirmPwdPlaintextBtn == null) {
                break missingId;
            }

            id = R.id.confirm_pwd_plaintext_layout;
            missingName = "confirmPwdPlaintextLayout";
            RelativeLayout confirmPwdPlaintextLayout = rootView.findViewById(id);
            if (confirmPwdPlaintextLayout == null) {
                break missingId;
            }

            // coordinator_layout and drawer_layout are checked like ordinary children, so a layout
            // that drops either ID fails here when bind runs, not later when the field is used.
            id = R.id.coordinator_layout;
            missingName = "coordinatorLayout";
            CoordinatorLayout coordinatorLayout = rootView.findViewById(id);
            if (coordinatorLayout == null) {
                break missingId;
            }

            id = R.id.drawer_layout;
            missingName = "drawerLayout";
            DrawerLayout drawerLayout = rootView.findViewById(id);
            if (drawerLayout == null) {
                break missingId;
            }

            id = R.id.new_pwd_clear_img;
            missingName = "newPwdClearImg";
            ImageView newPwdClearImg = rootView.findViewById(id);
            if (newPwdClearImg == null) {
                break missingId;
            }

            id = R.id.new_pwd_edit;
            missingName = "newPwdEdit";
            EditText newPwdEdit = rootView.findViewById(id);
            if (newPwdEdit == null) {
                break missingId;
            }

            id = R.id.new_pwd_layout;
            missingName = "newPwdLayout";
            RelativeLayout newPwdLayout = rootView.findViewById(id);
            if (newPwdLayout == null) {
                break missingId;
            }

            id = R.id.new_pwd_plaintext_btn;
            missingName = "newPwdPlaintextBtn";
            ImageView newPwdPlaintextBtn = rootView.findViewById(id);
            if (newPwdPlaintextBtn == null) {
                break missingId;
            }

            id = R.id.new_pwd_plaintext_layout;
            missingName = "newPwdPlaintextLayout";
            RelativeLayout newPwdPlaintextLayout = rootView.findViewById(id);
            if (newPwdPlaintextLayout == null) {
                break missingId;
            }

            id = R.id.ok_btn;
            missingName = "okBtn";
            TextView okBtn = rootView.findViewById(id);
            if (okBtn == null) {
                break missingId;
            }

            id = R.id.ok_btn_layout;
            missingName = "okBtnLayout";
            RelativeLayout okBtnLayout = rootView.findViewById(id);
            if (okBtnLayout == null) {
                break missingId;
            }

            id = R.id.old_pwd_clear_img;
            missingName = "oldPwdClearImg";
            ImageView oldPwdClearImg = rootView.findViewById(id);
            if (oldPwdClearImg == null) {
                break missingId;
            }

            // oldPwdEdit, newPwdEdit and confirmPwdEdit are all EditText. Each lookup's ID must
            // match its own variable, because a mismatch would still compile and quietly swap
            // which field is which.
            id = R.id.old_pwd_edit;
            missingName = "oldPwdEdit";
            EditText oldPwdEdit = rootView.findViewById(id);
            if (oldPwdEdit == null) {
                break missingId;
            }

            id = R.id.old_pwd_layout;
            missingName = "oldPwdLayout";
            RelativeLayout oldPwdLayout = rootView.findViewById(id);
            if (oldPwdLayout == null) {
                break missingId;
            }

            id = R.id.old_pwd_plaintext_btn;
            missingName = "oldPwdPlaintextBtn";
            ImageView oldPwdPlaintextBtn = rootView.findViewById(id);
            if (oldPwdPlaintextBtn == null) {
                break missingId;
            }

            id = R.id.old_pwd_plaintext_layout;
            missingName = "oldPwdPlaintextLayout";
            RelativeLayout oldPwdPlaintextLayout = rootView.findViewById(id);
            if (oldPwdPlaintextLayout == null) {
                break missingId;
            }

            id = R.id.rlayout;
            // The error text uses "rlayout", taken from the ID, while the local and field are
            // named relativeLayout; search by ID when tracing this message.
            missingName = "rlayout";
            RelativeLayout relativeLayout = rootView.findViewById(id);
            if (relativeLayout == null) {
                break missingId;
            }

            id = R.id.view_divider_2;
            missingName = "viewDivider2";
            View viewDivider2 = rootView.findViewById(id);
            if (viewDivider2 == null) {
                break missingId;
            }

            id = R.id.view_divider_4;
            missingName = "viewDivider4";
            View viewDivider4 = rootView.findViewById(id);
            if (viewDivider4 == null) {
                break missingId;
            }

            // Reached only if every lookup succeeded. The cast needs the layout's root to be a
            // DrawerLayout, otherwise ClassCastException. Arguments follow the constructor order;
            // swapping two of the same type, such as the ImageViews or RelativeLayouts, would
            // compile and bind the wrong views.
            return new ResetPwdBinding((DrawerLayout) rootView, confirmPwdClearImg, confirmPwdEdit,
                    confirmPwdLayout, confirmPwdPlaintextBtn, confirmPwdPlaintextLayout,
                    coordinatorLayout, drawerLayout, newPwdClearImg, newPwdEdit, newPwdLayout,
                    newPwdPlaintextBtn, newPwdPlaintextLayout, okBtn, okBtnLayout, oldPwdClearImg,
                    oldPwdEdit, oldPwdLayout, oldPwdPlaintextBtn, oldPwdPlaintextLayout,
                    relativeLayout, viewDivider2, viewDivider4);
        }
        // Reached only through a break. For example, if every view up to old_pwd_edit is found but
        // that one is not, the message ends in "oldPwdEdit", and no views after it are looked up.
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
