/*
 * Ends a picture-book dubbing session. onCreate unpacks picbookBundle into fields and shows the
 * title and cover. It plays a completion sound, turns avgScore into one to three stars and, when
 * online, sends group, score and stars to ServerApi.finishPicbookDubbing, whose reply sets
 * shareUrl. The click handler then works from that state. Sharing needs shareUrl. Playing builds a
 * new bundle for BookPreview1Activity from the fields. Dubbing again reopens
 * PictureBooksTapeActivity with the original bundle after a confirm dialog.
 */
package com.garvafen.app.view.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.garvafen.app.R;
import com.garvafen.app.api.ServerApi;
import com.garvafen.app.bean.PicBookMateralListBean;
import com.garvafen.app.network.callback.ResponseCallback2;
import com.garvafen.app.picturebook.activity.BookPreview1Activity;
import com.garvafen.app.view.base.BaseAppCompatActivity;
import com.garvafen.basemoudle.utils.LogUtils;
import com.garvafen.basemoudle.utils.SoundPlayer;
import com.garvafen.basemoudle.utils.StringUtils2;
import com.garvafen.basemoudle.widget.NetworkUtils;
import com.garvafen.commonlib.base.CommonBaseApplication;
import com.garvafen.commonlib.bean.BLShareContentBean;
import com.garvafen.commonlib.widget.CommonDialog;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import app.config.SizeConfig;
import app.tracking.DialogUtils;
import app.tracking.ShareDialogManager;
import app.tracking.StatusBarUtils;

import java.io.Serializable;
import java.util.List;

import okhttp3.Call;

import org.jetbrains.annotations.NotNull;
import org.json.JSONObject;

/**
 * Shown when a whole picture book has been dubbed (PictureBooksTapeActivity, "picbookBundle"
 * extra): stars from the average score, the dubbing is finished on the server
 * (coursePicbook_finishDub, which returns the share link), and share, play and dub-again actions.
 */
public class ReadPicBookFinishActivity extends BaseAppCompatActivity implements View.OnClickListener {

    private TextView toolbarTitleTv;
    private Bundle picbookBundle;
    private String classId;
    private int materialId;
    private int materialType;
    private int groupId;
    private int avgScore;
    /**
     * Ranges from 1 to 3 and is set in onCreate before finishDubbing sends it.
     */
    private int starCount;
    private int isAllowDubbing;
    private int pictureBookIndex;
    private String picbookImage;
    private String materialName;
    private String pictureBookPath;
    private List<PicBookMateralListBean.DataBean.ListBean> pictureBookList;
    /**
     * Null until finishDubbing's reply arrives with data.share_url. It stays null when offline or
     * on any failure.
     */
    private String shareUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_read_pic_book_finish_layout);
        StatusBarUtils.with(this).init();
        StatusBarUtils.setStatusBarColor(this, true, Color.LTGRAY, true);
        toolbarTitleTv = findViewById(R.id.toolbar_title_tv);

        // The screen requires the picbookBundle extra; every field below is read from it.
        picbookBundle = getIntent().getBundleExtra("picbookBundle");
        classId = picbookBundle.getString("classId");
        materialId = picbookBundle.getInt("material_id", 0);
        materialType = picbookBundle.getInt("material_type", 0);
        picbookImage = picbookBundle.getString("picbook_image");
        groupId = picbookBundle.getInt("group_id", 0);
        avgScore = picbookBundle.getInt("avg_score", 0);
        materialName = picbookBundle.getString("material_name");
        // These default to -1 when the key is absent; both are only passed on in the player
        // bundle.
        isAllowDubbing = picbookBundle.getInt("is_allow_dubbing", -1);
        pictureBookIndex = picbookBundle.getInt("pictureBookIndex", -1);
        pictureBookPath = picbookBundle.getString("pictureBookPath");
        // Unchecked cast of the Serializable list, which is handed back unchanged when playing.
        pictureBookList = (List<PicBookMateralListBean.DataBean.ListBean>) picbookBundle.getSerializable("pictureBookList");

        toolbarTitleTv.setText(materialName);
        ((TextView) findViewById(R.id.pic_name_tv)).setText(materialName);
        Glide.with(this).load(picbookImage).error(R.drawable.homework_seat_icon)
                .placeholder(R.drawable.homework_seat_icon).diskCacheStrategy(DiskCacheStrategy.ALL)
                .into((ImageView) findViewById(R.id.imv_photo));
        findViewById(R.id.toolbar_left_img).setOnClickListener(this);
        findViewById(R.id.picfinish_share_rl).setOnClickListener(this);
        findViewById(R.id.rerecording_btn_rl).setOnClickListener(this);
        findViewById(R.id.picture_book_play_img).setOnClickListener(this);
        // The completion sound starts as soon as the screen opens, independent of the server call.
        SoundPlayer.getInstance().playAsset(this, "bl_audio_completion.mp3");

        // 根据平均分决定点亮几颗星
        if (avgScore <= SizeConfig.getInstance().altSizeStep3) {
            // A score up to altSizeStep3 gives one star, up to altSizeStep4 gives two, and
            // anything higher gives three.
            starCount = 1;
        } else if (avgScore <= SizeConfig.getInstance().altSizeStep4) {
            starCount = 2;
        } else {
            starCount = 3;
        }
        int[] starIds = {R.id.star1_tv, R.id.star2_tv, R.id.star3_tv};
        // Lights the first starCount images and dims the rest. With starCount 2, star1 and star2
        // shine and star3 is dimmed.
        for (int i = 0; i < starIds.length; i++) {
            ((ImageView) findViewById(starIds[i])).setImageResource(i < starCount
                    ? R.drawable.picbook_shine_get_star_icon : R.drawable.picbook_shine_lose_star_icon);
        }

        // When offline, this screen does not finish the dubbing and shareUrl stays null, so a
        // later share tap shows the missing-link toast.
        if (NetworkUtils.isNetworkConnected()) {
            finishDubbing();
        } else {
            CommonBaseApplication.showToast("请检查网络");
        }
    }

    @NotNull
    @Override
    public String getTitleName() {
        return toolbarTitleTv.getText().toString();
    }

    /** Finishes the dubbing group on the server; the reply carries the share link. */
    private void finishDubbing() {
        // All three values go as strings; for example, groupId 12 is sent as "12". starCount must
        // already be computed, which onCreate ensures by calling this after the star loop.
        ServerApi.finishPicbookDubbing(this, groupId + "", avgScore + "", starCount + "", new ResponseCallback2() {
            @Override
            public void onError(Call call, Exception e) {
                // Errors are only logged; shareUrl keeps its null value.
                LogUtils.log("test_share_url", e.toString());
            }

            @Override
            public void onResponse(String response) {
                try {
                    // A reply without a data object makes optJSONObject return null and the
                    // chained call throw; the catch keeps shareUrl as it was.
                    shareUrl = new JSONObject(response).optJSONObject("data").optString("share_url");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void showRerecordDialog() {
        // widthMode is a static field of CommonDialog, so the value set here also applies to
        // dialogs created later.
        CommonDialog.widthMode = 0;
        final CommonDialog rerecordingDialog = DialogUtils.createCommonDialog(this);
        rerecordingDialog.setCanceledOnTouchOutside(true);
        rerecordingDialog.setMessage("选择再次配音,配音进度将重新计算。确定再次配音吗?");
        rerecordingDialog.setPositiveButton(R.string.ok_text, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                // The result screen finishes before the tape screen starts, so it is not left
                // under the new session. Passing the same picbookBundle restarts dubbing of the
                // same material.
                finish();
                Intent intent = new Intent(ReadPicBookFinishActivity.this, PictureBooksTapeActivity.class);
                intent.putExtra("picbookBundle", picbookBundle);
                startActivity(intent);
            }
        });
        rerecordingDialog.setNegativeButton(R.string.cancel_text, null);
        rerecordingDialog.show();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.toolbar_left_img:
                finish();
                break;
            case R.id.picfinish_share_rl:
                // Sharing needs the link returned by finishDubbing; without it only a toast shows.
                if (StringUtils2.isEmpty(shareUrl)) {
                    CommonBaseApplication.showToast("链接不存在");
                    return;
                }
                BLShareContentBean shareBean = new BLShareContentBean();
                // The target type, material type and id, and the add-gold flag travel with the
                // share to ShareDialogManager. The cover image becomes the share icon.
                shareBean.setShareTargetType(103);
                shareBean.setMaterialType(materialType);
                shareBean.setMaterialId(materialId);
                shareBean.setAddGold(true);
                shareBean.setShareTitle("我家宝贝在晨星课堂APP完成了新的绘本配音，快来pick一下！");
                shareBean.setShareContent("下载晨星外语APP，玩转绘本配音！");
                shareBean.setShareContentUrl(shareUrl);
                shareBean.setShareIconUrl(picbookImage);
                shareBean.setShareType(1);
                ShareDialogManager.getInstance().showShareDialog(this, shareBean, null);
                break;
            case R.id.rerecording_btn_rl:
                showRerecordDialog();
                break;
            case R.id.picture_book_play_img:
                // A fresh bundle is built instead of reusing picbookBundle. It adds isPlayDubbing
                // true and the current shareUrl, which may still be null if the finish reply has
                // not arrived.
                Bundle bundle = new Bundle();
                bundle.putString("pictureBookTitle", materialName);
                bundle.putString("pictureBookPath", pictureBookPath);
                bundle.putString("classId", classId);
                bundle.putInt("material_id", materialId);
                bundle.putInt("material_type", materialType);
                bundle.putString("picbook_image", picbookImage);
                bundle.putBoolean("isPlayDubbing", true);
                bundle.putInt("pictureBookIndex", pictureBookIndex);
                bundle.putSerializable("pictureBookList", (Serializable) pictureBookList);
                bundle.putString("share_url", shareUrl);
                bundle.putInt("is_allow_dubbing", isAllowDubbing);
                Intent intent = new Intent(this, BookPreview1Activity.class);
                intent.putExtra("picbookBundle", bundle);
                startActivity(intent);
                break;
            default:
                break;
        }
    }
}
