/*
 * Gives typed access to the views of the bl_activity_media_record layout: a FrameLayout root
 * holding a GLSurfaceView, two ConstraintLayouts, an AppCompatImageView, a CheckBox, an ImageView,
 * two TextViews and a plain View. inflate turns the layout into a view tree and passes the root to
 * bind. bind resolves the nine child views by ID in a fixed order and builds the holder only once
 * every lookup has succeeded. The first lookup that returns null ends the search with a
 * NullPointerException carrying that view's name.
 */
package com.garvafen.app.binding;

import android.opengl.GLSurfaceView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

import com.garvafen.app.R;

public final class MediaRecordBinding implements ViewBinding {

    @androidx.annotation.NonNull
    private final FrameLayout rootView;

    @androidx.annotation.NonNull
    public final ConstraintLayout cltFoot;

    @androidx.annotation.NonNull
    public final ConstraintLayout cltHead;

    @androidx.annotation.NonNull
    public final AppCompatImageView ivRecord;

    @androidx.annotation.NonNull
    public final GLSurfaceView previewView;

    @androidx.annotation.NonNull
    public final CheckBox recordCameraLed;

    @androidx.annotation.NonNull
    public final ImageView recordCameraSwitcher;

    @androidx.annotation.NonNull
    public final TextView recordVideoTimeTv;

    @androidx.annotation.NonNull
    public final TextView tvCancel;

    /**
     * Typed as plain View, so any widget-specific call on it needs a cast by the caller.
     */
    @androidx.annotation.NonNull
    public final View viewRedDot;

    /**
     * Private, so instances come only from bind, after all nine lookups have returned a view; none
     * of these fields is ever null.
     */
    private MediaRecordBinding(@androidx.annotation.NonNull FrameLayout rootView,
            @androidx.annotation.NonNull ConstraintLayout cltFoot, @androidx.annotation.NonNull ConstraintLayout cltHead,
            @androidx.annotation.NonNull AppCompatImageView ivRecord, @androidx.annotation.NonNull GLSurfaceView previewView,
            @androidx.annotation.NonNull CheckBox recordCameraLed,
            @androidx.annotation.NonNull ImageView recordCameraSwitcher,
            @androidx.annotation.NonNull TextView recordVideoTimeTv, @androidx.annotation.NonNull TextView tvCancel,
            @androidx.annotation.NonNull View viewRedDot) {
        this.rootView = rootView;
        this.cltFoot = cltFoot;
        this.cltHead = cltHead;
        this.ivRecord = ivRecord;
        this.previewView = previewView;
        this.recordCameraLed = recordCameraLed;
        this.recordCameraSwitcher = recordCameraSwitcher;
        this.recordVideoTimeTv = recordVideoTimeTv;
        this.tvCancel = tvCancel;
        this.viewRedDot = viewRedDot;
    }

    @Override
    @androidx.annotation.NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static MediaRecordBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root receives no container layout params and is not
        // attached anywhere.
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static MediaRecordBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
            @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so it can supply layout params for the root; attachToRoot is
        // false so that attaching happens below under the caller's control.
        View root = inflater.inflate(R.layout.bl_activity_media_record, parent, false);
        if (attachToParent) {
            // addView on a null parent throws, so attachToParent may be true only when a non-null
            // parent is given.
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static MediaRecordBinding bind(@androidx.annotation.NonNull View rootView) {
        // Leaves the block at the first missing view, with missingName naming it.
        int id;
        String missingName;
        missingId: {
            // Lookups run in this order. When several views are missing, only the first one in
            // this order is reported.
            id = R.id.clt_foot;
            missingName = "cltFoot";
            ConstraintLayout cltFoot = rootView.findViewById(id);
            if (cltFoot == null) {
                break missingId;
            }

            id = R.id.clt_head;
            missingName = "cltHead";
            ConstraintLayout cltHead = rootView.findViewById(id);
            if (cltHead == null) {
                break missingId;
            }

            id = R.id.iv_record;
            missingName = "ivRecord";
            AppCompatImageView ivRecord = rootView.findViewById(id);
            if (ivRecord == null) {
                break missingId;
            }

            id = R.id.preview;
            // The error for this lookup says "preview", after the layout ID, while the field it
            // fills is previewView.
            missingName = "preview";
            GLSurfaceView previewView = rootView.findViewById(id);
            if (previewView == null) {
                break missingId;
            }

            id = R.id.record_camera_led;
            missingName = "recordCameraLed";
            CheckBox recordCameraLed = rootView.findViewById(id);
            if (recordCameraLed == null) {
                break missingId;
            }

            id = R.id.record_camera_switcher;
            missingName = "recordCameraSwitcher";
            ImageView recordCameraSwitcher = rootView.findViewById(id);
            if (recordCameraSwitcher == null) {
                break missingId;
            }

            id = R.id.record_video_time_tv;
            missingName = "recordVideoTimeTv";
            TextView recordVideoTimeTv = rootView.findViewById(id);
            if (recordVideoTimeTv == null) {
                break missingId;
            }

            id = R.id.tv_cancel;
            missingName = "tvCancel";
            TextView tvCancel = rootView.findViewById(id);
            if (tvCancel == null) {
                break missingId;
            }

            id = R.id.view_red_dot;
            missingName = "viewRedDot";
            View viewRedDot = rootView.findViewById(id);
            if (viewRedDot == null) {
                break missingId;
            }

            // Reached only if all nine lookups succeed. The cast needs the layout's root to be a
            // FrameLayout, otherwise ClassCastException. Arguments must keep the constructor's
            // order; the two ConstraintLayouts or the two TextViews swapped would still compile
            // but bind the wrong views.
            return new MediaRecordBinding((FrameLayout) rootView, cltFoot, cltHead, ivRecord, previewView,
                    recordCameraLed, recordCameraSwitcher, recordVideoTimeTv, tvCancel, viewRedDot);
        }
        // Reached only through a break, so missingName holds the name set just before the failing
        // lookup. For example, if every view up to tv_cancel is found but that one is not, the
        // message ends in "tvCancel".
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
