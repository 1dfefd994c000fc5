/*
 * Binds the reply-homework popup layout, whose root is a LinearLayout holding a cancel row and
 * four options: photo, video, voice and word. Each option has an image, a text view and an
 * enclosing RelativeLayout. The inflate overloads create the view, and bind resolves all fifteen
 * child views by id into final fields. bind throws a NullPointerException naming the first missing
 * view, or a ClassCastException if the root is not a LinearLayout. The binding only holds
 * references; click handling and content are left to the caller.
 */
package com.garvafen.app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garvafen.app.R;

public final class ReplyHomeworkPopwindowBinding implements androidx.viewbinding.ViewBinding {
    @androidx.annotation.NonNull
    public final TextView cancelTv;
    @androidx.annotation.NonNull
    public final View cancelView;
    @androidx.annotation.NonNull
    public final RelativeLayout workLayout;
    @androidx.annotation.NonNull
    public final ImageView workPhotoImg;
    @androidx.annotation.NonNull
    public final RelativeLayout workPhotoLayout;
    @androidx.annotation.NonNull
    public final TextView workPhotoTv;
    @androidx.annotation.NonNull
    public final ImageView workVideoImg;
    @androidx.annotation.NonNull
    public final RelativeLayout workVideoLayout;
    @androidx.annotation.NonNull
    public final TextView workVideoTv;
    @androidx.annotation.NonNull
    public final ImageView workVoiceImg;
    @androidx.annotation.NonNull
    public final RelativeLayout workVoiceLayout;
    @androidx.annotation.NonNull
    public final TextView workVoiceTv;
    @androidx.annotation.NonNull
    public final ImageView workWordImg;
    @androidx.annotation.NonNull
    public final RelativeLayout workWordLayout;
    @androidx.annotation.NonNull
    public final TextView workWordTv;
    /**
     * Unlike the other bindings here, the root type is LinearLayout, and bind casts to that type.
     */
    @androidx.annotation.NonNull
    private final LinearLayout root;

    /**
     * Arguments follow field order. Each option contributes an image, then a layout, then a text
     * view, and bind must keep that order, since swapping two same-typed views would still
     * compile.
     */
    private ReplyHomeworkPopwindowBinding(@androidx.annotation.NonNull LinearLayout rootView, @androidx.annotation.NonNull TextView   cancelTv, @androidx.annotation.NonNull View   cancelView, @androidx.annotation.NonNull RelativeLayout   workLayout, @androidx.annotation.NonNull ImageView   workPhotoImg, @androidx.annotation.NonNull RelativeLayout   workPhotoLayout, @androidx.annotation.NonNull TextView   workPhotoTv, @androidx.annotation.NonNull ImageView   workVideoImg, @androidx.annotation.NonNull RelativeLayout   workVideoLayout, @androidx.annotation.NonNull TextView   workVideoTv, @androidx.annotation.NonNull ImageView   workVoiceImg, @androidx.annotation.NonNull RelativeLayout   workVoiceLayout, @androidx.annotation.NonNull TextView   workVoiceTv, @androidx.annotation.NonNull ImageView   workWordImg, @androidx.annotation.NonNull RelativeLayout   workWordLayout, @androidx.annotation.NonNull TextView   workWordTv) {
        this.root = rootView;
        this.cancelTv = cancelTv;
        this.cancelView = cancelView;
        this.workLayout = workLayout;
        this.workPhotoImg = workPhotoImg;
        this.workPhotoLayout = workPhotoLayout;
        this.workPhotoTv = workPhotoTv;
        this.workVideoImg = workVideoImg;
        this.workVideoLayout = workVideoLayout;
        this.workVideoTv = workVideoTv;
        this.workVoiceImg = workVoiceImg;
        this.workVoiceLayout = workVoiceLayout;
        this.workVoiceTv = workVoiceTv;
        this.workWordImg = workWordImg;
        this.workWordLayout = workWordLayout;
        this.workWordTv = workWordTv;
    }

    @Override
    @androidx.annotation.NonNull
    public LinearLayout getRoot() {
        return this.root;
    }

    @androidx.annotation.NonNull
    public static ReplyHomeworkPopwindowBinding inflate(@androidx.annotation.NonNull LayoutInflater   inflater) {
        // Delegates with a null parent and no attach, producing a view the caller must place
        // itself.
        return ReplyHomeworkPopwindowBinding.inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static ReplyHomeworkPopwindowBinding inflate(@androidx.annotation.NonNull LayoutInflater   inflater, @androidx.annotation.Nullable ViewGroup   parent, boolean   attachToParent) {
        // Inflates detached and then adds the view only when asked. With attachToParent true,
        // parent must be non-null or addView throws.
        View view = inflater.inflate(R.layout.reply_homework_popwindow_layout, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        // bind runs on the freshly inflated view, so a layout resource missing any of the fifteen
        // ids fails here rather than later at first use.
        return ReplyHomeworkPopwindowBinding.bind(view);
    }

    @androidx.annotation.NonNull
    public static ReplyHomeworkPopwindowBinding bind(@androidx.annotation.NonNull View   rootView) {
       // Each required view is looked up in turn; the first missing one leaves the block with its name.
       String missingId;
       missingId: {
         // The cancel text and cancel view are checked first, so a layout with no cancel row fails
         // with cancelTv even if option views are also missing.
         TextView cancelTv = rootView.findViewById(R.id.cancel_tv);
         if (cancelTv == null) {
            missingId = "cancelTv";
            break missingId;
         }
         View cancelView = rootView.findViewById(R.id.cancel_view);
         if (cancelView == null) {
            missingId = "cancelView";
            break missingId;
         }
         // workLayout is a separate RelativeLayout from the four per-option layouts and is
         // required like the rest.
         RelativeLayout workLayout = rootView.findViewById(R.id.work_layout);
         if (workLayout == null) {
            missingId = "workLayout";
            break missingId;
         }
         // Each option is checked as image, layout, text in turn. For example, a missing
         // R.id.work_video_tv is reported only after all photo views and the video image and
         // layout have been found.
         ImageView workPhotoImg = rootView.findViewById(R.id.work_photo_img);
         if (workPhotoImg == null) {
            missingId = "workPhotoImg";
            break missingId;
         }
         RelativeLayout workPhotoLayout = rootView.findViewById(R.id.work_photo_layout);
         if (workPhotoLayout == null) {
            missingId = "workPhotoLayout";
            break missingId;
         }
         TextView workPhotoTv = rootView.findViewById(R.id.work_photo_tv);
         if (workPhotoTv == null) {
            missingId = "workPhotoTv";
            break missingId;
         }
         ImageView workVideoImg = rootView.findViewById(R.id.work_video_img);
         if (workVideoImg == null) {
            missingId = "workVideoImg";
            break missingId;
         }
         RelativeLayout workVideoLayout = rootView.findViewById(R.id.work_video_layout);
         if (workVideoLayout == null) {
            missingId = "workVideoLayout";
            break missingId;
         }
         TextView workVideoTv = rootView.findViewById(R.id.work_video_tv);
         if (workVideoTv == null) {
            missingId = "workVideoTv";
            break missingId;
         }
         ImageView workVoiceImg = rootView.findViewById(R.id.work_voice_img);
         if (workVoiceImg == null) {
            missingId = "workVoiceImg";
            break missingId;
         }
         RelativeLayout workVoiceLayout = rootView.findViewById(R.id.work_voice_layout);
         if (workVoiceLayout == null) {
            missingId = "workVoiceLayout";
            break missingId;
         }
         TextView workVoiceTv = rootView.findViewById(R.id.work_voice_tv);
         if (workVoiceTv == null) {
            missingId = "workVoiceTv";
            break missingId;
         }
         ImageView workWordImg = rootView.findViewById(R.id.work_word_img);
         if (workWordImg == null) {
            missingId = "workWordImg";
            break missingId;
         }
         RelativeLayout workWordLayout = rootView.findViewById(R.id.work_word_layout);
         if (workWordLayout == null) {
            missingId = "workWordLayout";
            break missingId;
         }
         TextView workWordTv = rootView.findViewById(R.id.work_word_tv);
         if (workWordTv == null) {
            missingId = "workWordTv";
            break missingId;
         }
          // Reached only when all fifteen lookups returned non-null. The cast to LinearLayout is
          // the last check.
          return new ReplyHomeworkPopwindowBinding((LinearLayout) rootView, cancelTv, cancelView, workLayout, workPhotoImg, workPhotoLayout, workPhotoTv, workVideoImg, workVideoLayout, workVideoTv, workVoiceImg, workVoiceLayout, workVoiceTv, workWordImg, workWordLayout, workWordTv);
       }
       // The message is the fixed prefix followed by the id-derived name set before the break.
       throw new NullPointerException("Missing required view with ID: ".concat(missingId));
     }
}
