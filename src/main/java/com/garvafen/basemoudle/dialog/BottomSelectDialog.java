/*
 * Shows a bottom sheet of options and passes the tapped one to an OnOptionClickListener as one of
 * the ACTION_ codes, then dismisses itself. The static layoutMode, set through setMode before the
 * dialog is created, decides the layout in onCreate. MODE_SINGLE offers a delete option and any
 * other value offers camera and album options, and both layouts also carry a cancel option and a
 * tappable root layout. Because the mode is static, it applies to every instance created after
 * setMode.
 */
package com.garvafen.basemoudle.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garvafen.basemoudle.utils.ClickUtils;
import com.garvafen.basemoudle.utils.TypefaceManager;
import com.example.basemoudle.R;

public class BottomSelectDialog extends Dialog implements View.OnClickListener {

    public static final int ACTION_CAMERA = 0;
    public static final int ACTION_ALBUM = 1;
    public static final int ACTION_CANCEL = 2;
    public static final int ACTION_DELETE = 3;

    public static final int MODE_SINGLE = 0;
    public static final int MODE_MULTI=1;
    /**
     * Shared by all instances and kept until setMode is called again; onCreate reads it once per
     * dialog.
     */
    private static int layoutMode=MODE_SINGLE;

    private TextView cameraTv;
    private TextView albumTv;
    private TextView cancelTv;
    private TextView deleteTv;
    private RelativeLayout rootLayout;
    private OnOptionClickListener listener;
    private Context context;

    public BottomSelectDialog(Context context) {
        super(context, R.style.ShareDialog);
        this.context = context;
    }

    public static void setMode(int mode){
        BottomSelectDialog.layoutMode =mode;
    }

    @Override
    public void onClick(View v) {
        // A tap that ClickUtils.isFastClick flags for this view id is dropped before any callback
        // or dismiss.
        if(ClickUtils.isFastClick(v.getId()))
            return;
        // A tap on the root layout matches none of these ids, so it only dismisses, with no
        // callback.
        if (v.getId() == R.id.camera_tv) {
            if (listener != null) {
                listener.onClick(ACTION_CAMERA);
            }

        } else if (v.getId() == R.id.album_tv) {
            if (listener != null) {
                listener.onClick(ACTION_ALBUM);
            }
        } else if (v.getId() == R.id.cancel_tv) {
            if (listener != null) {
                listener.onClick(ACTION_CANCEL);
            }
        } else if (v.getId() == R.id.delete_tv) {
            if (listener != null) {
                listener.onClick(ACTION_DELETE);
            }
        }
        dismiss();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only the views of the chosen layout are looked up, so deleteTv stays null in MODE_MULTI
        // and cameraTv and albumTv stay null in MODE_SINGLE.
        if(layoutMode ==MODE_SINGLE){
            setContentView(R.layout.dialog_bottom_two_select_layout);
            deleteTv = (TextView) findViewById(R.id.delete_tv);
            deleteTv.setOnClickListener(this);
            TypefaceManager.getInstance(context).applyTypeface(deleteTv);
        }else{
            setContentView(R.layout.dialog_bottom_select_layout);
            cameraTv = (TextView) findViewById(R.id.camera_tv);
            albumTv = (TextView) findViewById(R.id.album_tv);
            cameraTv.setOnClickListener(this);
            albumTv.setOnClickListener(this);
            TypefaceManager.getInstance(context).applyTypeface(cameraTv);
            TypefaceManager.getInstance(context).applyTypeface(albumTv);
        }
        rootLayout = (RelativeLayout) findViewById(R.id.bottom_selected_dialog_layout);
        cancelTv = (TextView) findViewById(R.id.cancel_tv);
        TypefaceManager.getInstance(context).applyTypeface(cancelTv);
        rootLayout.setOnClickListener(this);
        cancelTv.setOnClickListener(this);


    }

    /**
     * Has an effect only after onCreate in MODE_SINGLE, the only case in which deleteTv is set.
     */
    public void setDeleteText(String text){
        if(deleteTv !=null){
            deleteTv.setText(text);
        }
    }

    public void setOnOptionClickListener(OnOptionClickListener listener) {
        this.listener = listener;
    }

    public interface OnOptionClickListener {
        void onClick(int action);
    }
}
