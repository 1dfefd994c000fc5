/*
 * Lists the recorded voice clips of a homework item. Each clip's bubble width follows its
 * duration, a delete button is optional, and tapping a clip plays or stops it through the shared
 * AudioPlayer singleton. The player's selectedId holds the list-level position given to the
 * constructor, and activeId holds the row position, so together they identify which row of which
 * list is playing. When a row is rebound, the playing animation is attached again to the matching
 * row. Remote clips are queued for download into the app cache directory, and playback uses the
 * cached file when it exists on disk.
 */
package com.garvafen.app.adapter;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garvafen.app.R;
import com.garvafen.app.application.AppContext;
import com.garvafen.app.bean.HomeWorkVoiceBean;
import com.garvafen.app.download.FileDownloader;
import com.garvafen.app.util.AudioPlayerManager;
import com.garvafen.basemoudle.utils.AudioPlayer;
import com.garvafen.basemoudle.utils.StringUtils2;
import com.garvafen.basemoudle.utils.TypefaceManager;
import com.garvafen.commonlib.widget.CommonDialog;

import app.tracking.DialogUtils;
import app.tracking.FileUtils2;

public class HomeworkVoiceAdapter extends BaseRecyclerAdapter<HomeWorkVoiceBean> implements View.OnClickListener {
    /**
     * Identifies this adapter's list among others that share the player. It is compared with
     * AudioPlayer.selectedId both when binding and on tap.
     */
    private int position = -1;

    private boolean deleteVisible = true;
    private Activity activity;

    public HomeworkVoiceAdapter(Activity activity, int position) {
        super(activity, R.layout.publish_homework_voice_item);
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.delete_img:
                // convert attached the row's item as the tag of the delete view. Confirming the
                // dialog removes that exact object from mData and then resets the list with it.
                final HomeWorkVoiceBean cuttingPhotoModel = (HomeWorkVoiceBean) v.getTag();
                showDeleteDialog((dialog, which) -> {
                    dialog.dismiss();
                    mData.remove(cuttingPhotoModel);
                    setData(mData);
                });
                break;
        }
    }

    /**
     * Does not notify the adapter. The new value only takes effect when each row is next bound.
     */
    public void setDeleteVisible(boolean deleteVisible) {
        this.deleteVisible = deleteVisible;
    }

    @Override
    protected void convert(final BaseViewHolder holder, final int position, final HomeWorkVoiceBean itemData) {

        // A duration of zero or less is written back into the item as 1, so the label never shows
        // 0.
        if (itemData.getVoiceTime() <= 0) {
            itemData.setVoiceTime(1);
        }

        int size = mData.size();
        // Only the last row hides the divider view.
        if (position >= size - 1) {
            holder.setVisible(R.id.view1, false);
        } else {
            holder.setVisible(R.id.view1, true);
        }


        holder.setText(R.id.voice_whenlong_tv, itemData.getVoiceTime() + "''");

        if (deleteVisible) {
            holder.setVisible(R.id.delete_layout, true);
            holder.setVisible(R.id.delete_img, true).setTaggedClickListener(R.id.delete_img, itemData, this);
        } else {
            holder.setVisible(R.id.delete_layout, false);
            holder.setVisible(R.id.delete_img, false);
        }

        // The duration is clamped to 1..600 seconds. The width in dp is then seconds*100/300 + 70.
        // For example, 30 s gives 10+70 = 80 dp, and the 600 s cap gives 200+70 = 270 dp.
        long second = itemData.getVoiceTime();
        if(second<=0){//为0时，显示时间为1秒
            second = 1;
        }else if(second>=600){//超过10分钟的语音，都只显示最长时间
            second = 600;
        }
        int bgw = (int) ((second) * 100 / 300 + 70);
        int voiceH = 38;

        int bgH = StringUtils2.dip2px(mContext, voiceH);
        int bgW = StringUtils2.dip2px(mContext, bgw);

        RelativeLayout.LayoutParams voiceLP = new RelativeLayout.LayoutParams(bgW, bgH);
        voiceLP.setMargins(0, 0, 0, 0);

        RelativeLayout voiceLayout = (RelativeLayout) holder.findView(R.id.voice_layout);

        voiceLayout.setLayoutParams(voiceLP);


        final ImageView voice_ani_img = (ImageView) holder.findView(R.id.voice_ani_img);
        // The animation view is handed back to the player only on the row that matches both player
        // ids and only while playing. This keeps a recycled view of another row from being
        // animated.
        if (AudioPlayer.getInstance().playing && AudioPlayer.getInstance().selectedId == this.position && AudioPlayer.getInstance().activeId == position) {
            AudioPlayer.getInstance().setAnimationView(voice_ani_img, 0);
        }


        final String voicePath = itemData.getVoicePath();


        holder.setOnClickListener2(R.id.voice_layout, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Players tracked by AudioPlayerManager are released before the tap is handled.
                AudioPlayerManager.releaseAll();

                if (StringUtils2.isEmpty(voicePath)) {
                    return;
                }
                //如果是之前点击的语音正在播放，直接停止播放
                if (AudioPlayer.getInstance().selectedId == HomeworkVoiceAdapter.this.position && AudioPlayer.getInstance().activeId == position && AudioPlayer.getInstance().playing) {

                    if (AudioPlayer.getInstance().selectedId == HomeworkVoiceAdapter.this.position && AudioPlayer.getInstance().activeId == position) {
                        // Clearing both ids makes the next tap on this row take the replay branch.
                        AudioPlayer.getInstance().activeId = -1;
                        AudioPlayer.getInstance().selectedId = -1;
                    }

                    if (AudioPlayer.getInstance().playing)
                        AudioPlayer.getInstance().stop();

                } else {//重新播放
                    // Any other clip that is playing is stopped before the ids move to this row.
                    if (AudioPlayer.getInstance().playing)
                        AudioPlayer.getInstance().stop();


                    // The ids are set before playback starts, so a rebind during playback can find
                    // this row.
                    AudioPlayer.getInstance().activeId = position;
                    AudioPlayer.getInstance().selectedId = HomeworkVoiceAdapter.this.position;


                    String fileurl = FileUtils2.getFileUrlIfExists(cacheDir, voicePath);
                    String loadpath = fileurl.replace("file:///", "");
                    // 本地已缓存则播放本地文件
                    String playPath = voicePath;
                    if (!StringUtils2.isEmpty(fileurl) && FileUtils2.isExistingFile(loadpath)) {
                        playPath = fileurl;
                    }

                    AudioPlayer.getInstance().playUrlWithIcon(playPath, voice_ani_img, 0);
                }
            }
        });

        // Only sources starting with http are pre-downloaded into the cache. Local paths are
        // played as they are.
        if (!StringUtils2.isEmpty(voicePath) && voicePath.startsWith("http")) {
            FileDownloader.getInstance().downloadFile(voicePath, cacheDir);
        }

        int resIds[] = {R.id.voice_whenlong_tv};
        for (int i = 0; i < resIds.length; i++) {
            TextView tv = (TextView) holder.findView(resIds[i]);
            TypefaceManager.getInstance(mContext).applyTypeface(tv);// 字体替换
        }
    }

    /**
     * Filled from AppContext when the adapter is constructed. It serves both as the download
     * target and as the directory for the cache lookup on tap.
     */
    private final String cacheDir = AppContext.getInstance().cacheDir;

    //删除弹出对话框
    private void showDeleteDialog(DialogInterface.OnClickListener listener) {
        // widthMode is a static field on CommonDialog, so it is set just before this dialog is
        // created.
        CommonDialog.widthMode = 0;
        CommonDialog commonDialog = DialogUtils.createCommonDialog(mContext);

        commonDialog.setSubtitle("确定要删除此录音吗?");
        commonDialog.setCanceledOnTouchOutside(true);

        commonDialog.setNegativeButton("取消", null);
        commonDialog.setPositiveButton("确定", listener);
        commonDialog.show();
    }
}
