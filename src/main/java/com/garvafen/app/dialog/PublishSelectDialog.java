/*
 * Shows a full-screen dialog with a dimmed backdrop and a bottom panel offering camera, album and
 * cancel, and reports the choice through OnPhotoSourceListener. The constructor inflates the
 * layout, wires one shared click handler, sizes the window and starts the entry animation; show()
 * then widens the window and plays the entry animation again. Every tap that passes the fast-click
 * filter, on camera, album, cancel or the backdrop, ends in the staged exit, which dismisses the
 * dialog 400 ms later through the Handler. The context passed in must be an Activity, because
 * setWindowHeight casts it.
 */
package com.garvafen.app.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.garvafen.app.R;
import com.garvafen.basemoudle.utils.ClickUtils;

//底部弹出选择窗体
public class PublishSelectDialog extends Dialog implements View.OnClickListener {

    private Context context;
    /**
     * Created in init on the constructing thread's looper; runs the delayed animation stages and
     * the final dismiss.
     */
    private Handler handler;

    private RelativeLayout rootLayout;
    private ConstraintLayout bottomLayout;
    private TextView cameraTv;
    private TextView albumTv;
    private AppCompatTextView cancelTv;

    /**
     * May be null; camera and album taps then only close the dialog.
     */
    private OnPhotoSourceListener listener;

    public PublishSelectDialog(Context context) {
        super(context, R.style.publishdialog_style);
        this.context = context;
        init();
    }

    /**
     * The order is the reverse of the entry: the backdrop fades at once, the panel slides down at
     * 200 ms, and dismiss runs at 400 ms.
     */
    private void playExitAnimation() {
        Animation animation = AnimationUtils.loadAnimation(context, R.anim.publish_fade_out);
        rootLayout.startAnimation(animation);

        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                Animation animation = AnimationUtils.loadAnimation(context, R.anim.publish_push_bottom_out);
                bottomLayout.startAnimation(animation);
            }
        }, 200);

        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                dismiss();
            }
        }, 400);
    }

    /**
     * The backdrop fades in at once, and the panel slides up 100 ms later.
     */
    private void playEnterAnimation() {
        Animation animation = AnimationUtils.loadAnimation(context, R.anim.publish_fade_in);
        rootLayout.startAnimation(animation);

        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                Animation animation = AnimationUtils.loadAnimation(context, R.anim.publish_push_bottom_in);
                bottomLayout.startAnimation(animation);
            }
        }, 100);
    }

    private void setWindowHeight() {
        // The cast throws ClassCastException unless the context is an Activity; a reported height
        // of 0 falls back to MATCH_PARENT.
        int screenHeight = getScreenHeight((Activity) context);
        int windowHeight = screenHeight == 0 ? WindowManager.LayoutParams.MATCH_PARENT : screenHeight;
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, windowHeight);
    }

    @Override
    public void onClick(View v) {
        if (ClickUtils.isFastClick(v.getId())) {
            return;
        }

        // Cancel and the backdrop match neither id, so they skip the listener and go straight to
        // the exit.
        if (v.getId() == R.id.tv_dialog_camera) {
            if (listener != null) {
                listener.onCameraClick();
            }
        } else if (v.getId() == R.id.tv_dialog_album) {
            if (listener != null) {
                listener.onAlbumClick();
            }
        }

        // The callback has already run, so the caller acts while the panel is still animating out.
        playExitAnimation();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // While showing, any key, back included, starts the animated exit and is consumed.
        if (isShowing()) {
            playExitAnimation();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void show() {
        super.show();

        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // MATCH_PARENT is applied after super.show(), so it overrides the size the theme
        // set when the window was attached.
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(params);

        // The entry animation was also started in init; it is started again here once the window
        // is visible.
        playEnterAnimation();
    }

    /**
     * setContentView must come before initView so the lookups succeed, and the layouts must be
     * found before playEnterAnimation animates them.
     */
    private void init() {
        handler = new Handler();
        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        setContentView(R.layout.bl_dialog_bottom_pop_select);
        initView();
        setWindowHeight();
        playEnterAnimation();
    }

    private void initView() {
        rootLayout = findViewById(R.id.rl_dialog_layout);
        bottomLayout = findViewById(R.id.clt_dialog_bottom);
        cameraTv = findViewById(R.id.tv_dialog_camera);
        // Bold is faked through the text paint, so the camera and album labels render bold in
        // whatever typeface they already use.
        cameraTv.getPaint().setFakeBoldText(true);
        albumTv = findViewById(R.id.tv_dialog_album);
        albumTv.getPaint().setFakeBoldText(true);
        cancelTv = findViewById(R.id.tv_dialog_cancel);
        // The backdrop shares this handler, so tapping it behaves like cancel.
        rootLayout.setOnClickListener(this);
        cameraTv.setOnClickListener(this);
        albumTv.setOnClickListener(this);
        cancelTv.setOnClickListener(this);
    }

    public interface OnPhotoSourceListener {

        void onCameraClick(); //点击相机

        void onAlbumClick(); //点击相册
    }

    private int getScreenHeight(Activity activity) {

        DisplayMetrics dm = new DisplayMetrics();
        Display display = activity.getWindowManager().getDefaultDisplay();
        display.getMetrics(dm);
        return dm.heightPixels;
    }

    /**
     * 设置按钮文字
     */
    public void setButtonTexts(String cameraStr, String albumStr) {
        // The views exist from the constructor on, so this may be called before show().
        cameraTv.setText(cameraStr);
        albumTv.setText(albumStr);
    }

    public void setListener(OnPhotoSourceListener listener) {
        this.listener = listener;
    }
}
