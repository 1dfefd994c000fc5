/*
 * Gives typed access to the garden layout, photo image and week name text of the mywordtape_item
 * layout. Inflation creates the view tree and passes it to bind, which resolves each child by ID
 * in turn. It builds the binding only once all three exist; a missing one ends the search with a
 * NullPointerException naming it.
 */
package com.garvafen.app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.garvafen.app.R;

public final class MywordtapeItemBinding implements ViewBinding {
    @androidx.annotation.NonNull
    private final RelativeLayout rootView;

    /**
     * - 花园布局
     */
    @androidx.annotation.NonNull
    public final RelativeLayout gardenLayout;

    /**
     * - 图片
     */
    @androidx.annotation.NonNull
    public final ImageView imvPhoto;

    /**
     * - 周名称
     */
    @androidx.annotation.NonNull
    public final TextView weekNameTv;

    /**
     * Private, so every instance comes from bind with all three references already checked for
     * null.
     */
    private MywordtapeItemBinding(@androidx.annotation.NonNull RelativeLayout rootView,
            @androidx.annotation.NonNull RelativeLayout gardenLayout,
            @androidx.annotation.NonNull ImageView imvPhoto, @androidx.annotation.NonNull TextView weekNameTv) {
        this.rootView = rootView;
        this.gardenLayout = gardenLayout;
        this.imvPhoto = imvPhoto;
        this.weekNameTv = weekNameTv;
    }

    @Override
    @androidx.annotation.NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static MywordtapeItemBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static MywordtapeItemBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
            @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is given only so the root receives matching layout params; it is not attached
        // at this step.
        View root = inflater.inflate(R.layout.mywordtape_item, parent, false);
        // Attaching with a null parent fails at addView, so callers asking to attach must supply
        // one.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static MywordtapeItemBinding bind(@androidx.annotation.NonNull View rootView) {
        // Holds the name of the view being looked up; reported if it is missing.
        String missingId;
        // If imv_photo is missing, missingId still holds "imvPhoto" when the block exits, and that
        // name ends the exception message.
        missingId: {
            missingId = "gardenLayout";
            // The view found here must really be a RelativeLayout; another view class at this ID
            // throws ClassCastException on assignment instead of being reported as missing.
            RelativeLayout gardenLayout = rootView.findViewById(R.id.garden_layout);
            if (gardenLayout == null) {
                break missingId;
            }

            missingId = "imvPhoto";
            ImageView imvPhoto = rootView.findViewById(R.id.imv_photo);
            if (imvPhoto == null) {
                break missingId;
            }

            missingId = "weekNameTv";
            TextView weekNameTv = rootView.findViewById(R.id.week_name_tv);
            if (weekNameTv == null) {
                break missingId;
            }

            return new MywordtapeItemBinding((RelativeLayout) rootView, gardenLayout, imvPhoto,
                    weekNameTv);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
