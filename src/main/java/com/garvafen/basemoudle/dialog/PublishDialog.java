/*
 * Full-screen overlay that animates four entry buttons in and out and passes taps on their areas
 * to listeners set through the chained set*ClickListener methods. The private constructor builds
 * every view from publish_dialog at once, so the setters work before show. show stretches the
 * window, then showItems fades in the background and slides the buttons up with staggered delays
 * posted to one Handler. A tap on the background or the menu row, or any key while showing, runs
 * hideItems, which plays the reverse animations and dismisses 500 ms later.
 */
package com.garvafen.basemoudle.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garvafen.basemoudle.utils.TypefaceManager;
import com.example.basemoudle.R;

public class PublishDialog extends Dialog {

    private RelativeLayout mainLayout;
    private LinearLayout wordButton;
    private LinearLayout miniVideoButton;
    private LinearLayout photoButton;
    private LinearLayout voiceButton;
    private LinearLayout menuLayout;
    private RelativeLayout photoLayout;
    private RelativeLayout wordLayout;//word layout
    private RelativeLayout videoLayout;
    private RelativeLayout voiceLayout;
    private Activity activity;
    private Handler handler;
    private ImageView closeButton;
    private View statusBarPlace;



    /**
     * Height in pixels of the default display, taken through WindowManager and used to size the
     * window in onCreate.
     */
    public static int getScreenHeight(Context context) {
        WindowManager wm = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        return wm.getDefaultDisplay().getHeight();
    }

    public PublishDialog(Activity context) {
        this(context, R.style.publishdialog_style);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int screenHeight = getScreenHeight(getContext());
        // A height of 0 falls back to MATCH_PARENT.
        getWindow().setLayout(LinearLayout.LayoutParams.MATCH_PARENT,
                screenHeight == 0 ? LinearLayout.LayoutParams.MATCH_PARENT : screenHeight);
        setStatusBarVisible(true);

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // While the dialog shows, every key, Back included, starts the hide animation and is
        // consumed; the actual dismiss comes from hideItems.
        if(isShowing()){
            hideItems();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void show() {
        // The first super.show runs onCreate, so the height set there is replaced here by
        // MATCH_PARENT in both directions.
        super.show();
        Window win = this.getWindow();
        WindowManager.LayoutParams lp = win.getAttributes();
        //实现宽高充满屏幕
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        win.setAttributes(lp);
        showItems();
    }


    private PublishDialog(final Activity context, int theme) {
        super(context, theme);
        // initViews runs inside the constructor, so every view field is set before onCreate or
        // show and the listener setters can be called right after construction.
        this.activity = context;
        initViews();
    }

    private void initViews() {
        handler = new Handler();
        // Requests a translucent status bar so the layout can extend underneath it.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

        setContentView(R.layout.publish_dialog);
        statusBarPlace = findViewById(R.id.view_status_bar_place);
        mainLayout = (RelativeLayout) findViewById(R.id.mainPublish_dialog_rlMain);
        wordButton = (LinearLayout) findViewById(R.id.mainPublish_dialog_llBtnWord);
        miniVideoButton = (LinearLayout) findViewById(R.id.mainPublish_dialog_llBtnMiniVideo);
        photoButton = (LinearLayout) findViewById(R.id.mainPublish_dialog_llBtnPhoto);
        voiceButton = (LinearLayout) findViewById(R.id.mainPublish_dialog_llBtnVoice);
        menuLayout = (LinearLayout) findViewById(R.id.publish_dialog_llBtnMenu);
        wordLayout = (RelativeLayout) findViewById(R.id.word_layout);
        videoLayout = (RelativeLayout) findViewById(R.id.video_layout);
        photoLayout = (RelativeLayout) findViewById(R.id.parent_photo_layout);
        voiceLayout = (RelativeLayout) findViewById(R.id.parent_voice_layout);
        TextView wordTv =(TextView) findViewById(R.id.word_tv);
        TextView videoTv =(TextView) findViewById(R.id.video_tv);
        TextView photoTv =(TextView) findViewById(R.id.parent_photo_tv);
        TextView voiceTv =(TextView) findViewById(R.id.parent_voice_tv);
        TypefaceManager.getInstance(activity).applyTypeface(wordTv);
        TypefaceManager.getInstance(activity).applyTypeface(videoTv);
        TypefaceManager.getInstance(activity).applyTypeface(photoTv);
        TypefaceManager.getInstance(activity).applyTypeface(voiceTv);
        // The menu row and close button start hidden; showItems reveals them at 100 ms and 200 ms.
        menuLayout.setVisibility(View.GONE);
        closeButton = (ImageView) findViewById(R.id.close_img);
        closeButton.setVisibility(View.GONE);
        menuLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                hideItems();

            }
        });

        mainLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                hideItems();
            }
        });
    }

    /**
     * Timeline from the call: the background and word button start at 0 ms, the video button and
     * menu row at 100 ms, the close and photo buttons at 200 ms, and the voice button at 300 ms,
     * when the close icon also switches to the x image. Every button is first made INVISIBLE so it
     * appears only when its own animation starts.
     */
    private void showItems() {
        wordButton.setVisibility(View.INVISIBLE);
        miniVideoButton.setVisibility(View.INVISIBLE);
        photoButton.setVisibility(View.INVISIBLE);
        voiceButton.setVisibility(View.INVISIBLE);

        mainLayout.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.publish_fade_in));
        statusBarPlace.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.publish_fade_in));
        wordButton.setVisibility(View.VISIBLE);
        wordButton.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.publish_push_bottom_in));
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                closeButton.setVisibility(View.VISIBLE);
                closeButton.startAnimation(AnimationUtils.loadAnimation(activity,R.anim.button_rotate_right));
            }
        },200);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                miniVideoButton.setVisibility(View.VISIBLE);
                menuLayout.setVisibility(View.VISIBLE);
                miniVideoButton.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.publish_push_bottom_in));
            }
        }, 100);

        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                photoButton.setVisibility(View.VISIBLE);
                photoButton.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.publish_push_bottom_in));
            }
        }, 200);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                voiceButton.setVisibility(View.VISIBLE);
                voiceButton.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.publish_push_bottom_in));
                closeButton.setImageResource(R.drawable.publish_close_x_icon);
            }
        }, 300);
    }

    /**
     * Reverse timeline: the fades, the close rotation and the word button start at 0 ms, the video
     * button at 100 ms, the photo button at 150 ms, and the voice button and close-icon reset at
     * 200 ms. dismiss follows at 500 ms, after the last slide-out has begun.
     */
    private void hideItems() {
        mainLayout.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.publish_fade_out));
        statusBarPlace.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.publish_fade_out));
        closeButton.startAnimation(AnimationUtils.loadAnimation(activity,R.anim.button_rotate_left));

        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Restores the add icon and hides the button, matching the state initViews left it
                // in, so the next showItems starts from it.
                closeButton.setImageResource(R.drawable.publish_close_add_icon);
                closeButton.setVisibility(View.GONE);
            }
        },200);
        wordButton.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.publish_push_bottom_out));
        wordButton.setVisibility(View.INVISIBLE);

        handler.postDelayed(new Runnable() {

            @Override
            public void run() {
                miniVideoButton.startAnimation(AnimationUtils.loadAnimation(activity,
                        R.anim.publish_push_bottom_out));
                miniVideoButton.setVisibility(View.INVISIBLE);
            }
        }, 100);

        handler.postDelayed(new Runnable() {

            @Override
            public void run() {
                photoButton.startAnimation(AnimationUtils.loadAnimation(activity,
                        R.anim.publish_push_bottom_out));
                photoButton.setVisibility(View.INVISIBLE);
            }
        }, 150);
        handler.postDelayed(new Runnable() {

            @Override
            public void run() {
                voiceButton.startAnimation(AnimationUtils.loadAnimation(activity,
                        R.anim.publish_push_bottom_out));
                voiceButton.setVisibility(View.INVISIBLE);
            }
        }, 200);
        handler.postDelayed(new Runnable() {

            @Override
            public void run() {
                dismiss();
            }
        }, 500);
    }

    /**
     * The listener goes on the enclosing layout rather than the animated button, and returning
     * this allows chained calls.
     */
    public PublishDialog setVoiceClickListener(View.OnClickListener listener) {
        voiceLayout.setOnClickListener(listener);
        return this;
    }

    public PublishDialog setVideoClickListener(View.OnClickListener listener) {
        videoLayout.setOnClickListener(listener);
        return this;
    }
    public PublishDialog setPhotoClickListener(View.OnClickListener listener) {
        photoLayout.setOnClickListener(listener);
        return this;
    }
    public PublishDialog setWordClickListener(View.OnClickListener listener) {
        wordLayout.setOnClickListener(listener);
        return this;
    }


    /**
     * 设置状态栏是否可见
     *
     * @param visible
     *            true-可见，false-不可见
     */
    protected void setStatusBarVisible(boolean visible) {
        // Only toggles the status bar spacer view; onCreate calls it with true.
        if (visible) {
            statusBarPlace.setVisibility(View.VISIBLE);
        } else {
            statusBarPlace.setVisibility(View.GONE);
        }
    }



}
