/*
 * Opens a document in the MuPDF viewer with a collect button, and reports when the screen was
 * opened and closed. onCreate reads the material's ids, name and current collection id from the
 * intent and sets up the inherited toolbar and collect button. A tap on the button adds or removes
 * the collection through ServerApi, and the result is kept in collectionId and newCollectId. Each
 * exit through the toolbar back image, the back key or the save dialog broadcasts the old and new
 * collect ids with the material id before finishing. onDestroy sends the start time and the
 * destroy time to the server and cancels the requests tagged with this activity.
 */
package com.garvafen.app.view.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import com.artifex.mupdfdemo.MuPDFActivity;
import com.garvafen.app.R;
import com.garvafen.app.api.ServerApi;
import com.garvafen.app.application.AppContext;
import com.garvafen.app.bean.Result;
import com.garvafen.app.network.callback.ResponseCallback2;
import com.garvafen.app.util.OkHttpManager;
import com.garvafen.basemoudle.utils.LogUtils;
import app.tracking.StatusBarUtils;
import com.garvafen.basemoudle.utils.TypefaceManager;
import com.garvafen.basemoudle.widget.NetworkUtils;
import com.garvafen.commonlib.base.CommonBaseApplication;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.umeng.socialize.UMShareAPI;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class MyMuPDFActivity extends MuPDFActivity{

    private int materialType = 0;
    private int materialId = 0;
    /**
     * Filled only when isNewStudy is set, from the same extras as materialType and materialId.
     * Otherwise they stay 0 and -1, and onDestroy reports a material id of "0".
     */
    private int newStudyMaterialId = 0;
    private int newStudyMaterialType = -1;
    private String materialName = "" ;
    private String videoUrl = "";
    /**
     * Current collection id: 0 or below means not collected, and above 0 it is the id that
     * deleteCollection needs.
     */
    private int collectionId;
    private boolean showCollect = true;
    /**
     * oldCollectId keeps the id the screen opened with. newCollectId stays -1 until this screen
     * collects (the new id) or uncollects (0). Example: opened with id 0, collecting returns 42,
     * so the broadcast carries old 0 and new 42; uncollecting afterwards makes new 0.
     */
    private int oldCollectId = -1;
    private int newCollectId = -1;

    private int classId;
    private boolean isNewStudy = false;//是否是新的学习页面
    /**
     * Wall-clock start in milliseconds, set in onCreate and sent together with the destroy time in
     * onDestroy.
     */
    private long startTime = 0;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes the result on to the Umeng share API so that a share started from this screen
        // gets its outcome.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        // core is the inherited document core; when it has unsaved changes, a yes/no dialog asks
        // whether to save first.
        if(core.hasChanges()) {
            DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {
                // Both buttons use this listener. Yes saves and no discards, and either way the
                // collect state is broadcast and the screen finishes.
                public void onClick(DialogInterface dialog, int which) {
                    if (which == AlertDialog.BUTTON_POSITIVE)
                        core.save();

                    Intent intent = new Intent();
                    intent.putExtra("oldCollectId",oldCollectId);
                    intent.putExtra("newCollectId",newCollectId);
                    intent.putExtra("materialId",materialId);
                    intent.setAction("GARVAFEN_SHOU_CANG_STATE");
                    sendBroadcast(intent);

                    finish();
                }
            };
            AlertDialog alert = mAlertBuilder.create();
            alert.setTitle("MuPDF");
            alert.setMessage(getString(R.string.document_has_changes_save_them_));
            alert.setButton(AlertDialog.BUTTON_POSITIVE, getString(R.string.yes), listener);
            alert.setButton(AlertDialog.BUTTON_NEGATIVE, getString(R.string.no), listener);
            alert.show();
        } else {
            // Without changes the superclass handles back, and no collect-state broadcast is sent
            // from this path.
            super.onBackPressed();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        StatusBarUtils.with(this).init();
        StatusBarUtils.setStatusBarStyle(this, true,Color.LTGRAY, true);

        materialType = getIntent().getIntExtra("material_type",0);
        materialId = getIntent().getIntExtra("material_id",0);
        materialName = getIntent().getStringExtra("name");
        videoUrl =  getIntent().getStringExtra("video_rul");
        collectionId = getIntent().getIntExtra("collection_id",0);
        // isShowCollect defaults to true; the button is still hidden when the user is logged out.
        showCollect = getIntent().getBooleanExtra("isShowCollect",true);
        classId = getIntent().getIntExtra("classId",0);

        isNewStudy = getIntent().getBooleanExtra("isNewStudy",false);
        if(isNewStudy){
            newStudyMaterialType = getIntent().getIntExtra("material_type",0);
            newStudyMaterialId = getIntent().getIntExtra("material_id",0);
        }

        startTime = System.currentTimeMillis();
        // The opening id is kept for the broadcast, and newCollectId is reset to -1, meaning no
        // change yet.
        oldCollectId = collectionId;
        newCollectId = -1;

        // These inherited views are null-checked before use; the toolbar back listener below is
        // attached only when collectBtn exists.
        if(toolbarTitleTv != null) {
            toolbarTitleTv.setText(materialName);
            TypefaceManager.getInstance(this).applyTypeface(toolbarTitleTv);
            TypefaceManager.getInstance(this).applyBold(toolbarTitleTv);
        }
        if(collectBtn != null) {
            // The icon follows the same rule as the tap handler: a collection id of 0 or below
            // shows as uncollected.
            if (collectionId <= 0) {
                collectBtn.setImageResource(R.drawable.audio_uncollect);
            } else {
                collectBtn.setImageResource(R.drawable.red_audio_collect);
            }

            if(showCollect && AppContext.getInstance().isLoggedIn()){
                collectBtn.setVisibility(View.VISIBLE);
            }else{
                collectBtn.setVisibility(View.GONE);
            }

            // Makes the back image broadcast the collect state before finishing, the same as the
            // back key path.
            toolbar_left_img.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent();
                    intent.putExtra("oldCollectId",oldCollectId);
                    intent.putExtra("newCollectId",newCollectId);
                    intent.putExtra("materialId",materialId);
                    intent.setAction("GARVAFEN_SHOU_CANG_STATE");
                    sendBroadcast(intent);

                    finish();
                }
            });

            collectBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Checked before any request; with no network only a toast is shown and the
                    // state stays as it was.
                    if(!NetworkUtils.isNetworkAvailable()){
                        CommonBaseApplication.showShortBottomToast("网络异常，请检查网络！");
                        return;
                    }

                    // collectionId decides the direction: 0 or below adds the material, and above
                    // 0 deletes that id.
                    if(collectionId <= 0)
                        collectMaterial();
                    else if(collectionId > 0)
                        uncollectMaterial();
                }
            });
        }

    }


    @Override
    public void onDestroy() {
        LogUtils.log("test_pdf_new_study",""+startTime+"___"+newStudyMaterialType+"__"+newStudyMaterialId);
        // Sent on every destroy, including when isNewStudy was false. Ids and times go as strings,
        // and the two empty strings fill the remaining parameters.
        ServerApi.reportStudyPerformance(""+classId,""+newStudyMaterialId,""+startTime,""+System.currentTimeMillis(),"","", new ResponseCallback2() {
            @Override
            public void onError(Call call, Exception e) {

                LogUtils.log("test_pdf_new_study_error",e.toString());
            }

            @Override
            public void onResponse(String data) {
                LogUtils.log("test_pdf_new_study",data);
            }
        });


        // Cancels requests tagged with this activity after the report has been issued.
        OkHttpManager.getInstance().cancelByTag(this);
        super.onDestroy();
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is handled here and returns true; with unsaved annotations it goes to
        // onBackPressed so its save dialog is shown.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (core != null && core.hasChanges()) {
                onBackPressed();
                return true;
            }
            // Without unsaved changes the back key sends the same broadcast as the toolbar back
            // image and finishes, so super.onKeyDown never receives it.
            Intent intent = new Intent();
            intent.putExtra("oldCollectId",oldCollectId);
            intent.putExtra("newCollectId",newCollectId);
            intent.putExtra("materialId",materialId);
            intent.setAction("GARVAFEN_SHOU_CANG_STATE");
            sendBroadcast(intent);
            finish();
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }


    /**
     * 收藏
     * */
    private void collectMaterial() {

        // materialType and materialId are the extras read in onCreate, sent as strings.
        ServerApi.addCollection(materialType+"",materialId+"",MyMuPDFActivity.this, new ResponseCallback2() {
            @Override
            public void onError(Call call, Exception exception) {
                CommonBaseApplication.showShortBottomToast("收藏失败！");
                LogUtils.log("response1====",exception.getMessage());
            }

            @Override
            public void onResponse(String data) {

                LogUtils.log("收藏成功" + "response2====","material_type==" + materialType);
                Gson gson = new Gson();
                try {
                    Result result = gson.fromJson(data,Result.class);
                    // Only code 0 counts as success. A true handleErrorCode return means the code
                    // was dealt with, so no failure toast is shown.
                    if (result != null && result.getCode() == 0 ){
                        CommonBaseApplication.showCenterToastAlt("收藏成功！");
                        try {
                            // The new id is read from data.id. optString returns a nested object
                            // as its JSON text, which is parsed again here. optInt gives 0 when id
                            // is missing, which leaves collectionId at 0, so the next tap adds
                            // again.
                            JSONObject dataObject = new JSONObject(data);
                            JSONObject resultObject = new JSONObject(dataObject.optString("data"));
                            collectionId = resultObject.optInt("id");

                            newCollectId = collectionId;

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        // The icon switches to collected even when reading the id failed, because
                        // the catch only prints the stack trace.
                        collectBtn.setImageResource(R.drawable.red_audio_collect);
                    } else if (result != null && ServerApi.handleErrorCode(MyMuPDFActivity.this,result.getCode(),result.getMessage(),data)){

                    }else {
                        CommonBaseApplication.showShortBottomToast("收藏失败！");
                    }
                } catch (JsonSyntaxException e) {
                    LogUtils.log("JsonSyntaxException====",e.getMessage());
                    CommonBaseApplication.showShortBottomToast("收藏失败！");
                }
            }
        });
    }

    /**
     * 取消收藏
     * */
    private void uncollectMaterial(){

        // Takes the stored id; the click handler calls this only when collectionId is above 0.
        ServerApi.deleteCollection(""+collectionId,MyMuPDFActivity.this, new ResponseCallback2() {
            @Override
            public void onError(Call call, Exception exception) {
                CommonBaseApplication.showShortBottomToast("取消收藏失败！");
                LogUtils.log("response1====",exception.getMessage());
            }

            @Override
            public void onResponse(String data) {

                LogUtils.log("取消收藏成功" + "response====",data);
                Gson gson = new Gson();
                try {
                    Result result = gson.fromJson(data,Result.class);
                    if (result != null && result.getCode() == 0 ){
                        CommonBaseApplication.showCenterToastAlt("取消收藏成功！");
                        collectBtn.setImageResource(R.drawable.audio_uncollect);
                        // Setting both to 0 makes the next tap add again and makes the exit
                        // broadcast report the removal.
                        collectionId = 0;

                        newCollectId = 0;
                    } else if (result != null && ServerApi.handleErrorCode(MyMuPDFActivity.this,result.getCode(),result.getMessage(),data)){

                    } else {
                        // When a result was parsed, its server message is appended on a new line
                        // after the failure text.
                        CommonBaseApplication.showShortBottomToast("取消收藏失败！" + (result != null ? "\r\n" + result.getMessage() : ""));
                    }
                } catch (JsonSyntaxException e) {
                    LogUtils.log("JsonSyntaxException====",e.getMessage());
                    CommonBaseApplication.showShortBottomToast("取消收藏失败！");
                }
            }
        });

    }

    enum AnnotationMode {
        Highlight,
        Underline,
        StrikeOut,
        Ink,
        CopyText
    }

    enum TopBarMode {
        Main,
        Search,
        Annot,
        Delete,
        More,
        Accept
    }
}
