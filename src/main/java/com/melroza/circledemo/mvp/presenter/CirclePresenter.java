/*
 * Presenter behind the weekly-comment list screen: it loads pages of comments from the server,
 * applies likes, comment edits and deletions through an AsyncLoader, and publishes new comments.
 * Every result is pushed to the view only while it is non-null, so recycle() stops updates from
 * callbacks that arrive late. Media comments follow a fixed chain: getQiNiuToken fetches an upload
 * token, uploadToQiNiu sends each file to Qiniu storage, and publicCommentData runs once every
 * file has been stored. The paging counter, the upload counter and the uploaded-key array are
 * fields shared between these calls.
 */
package com.melroza.circledemo.mvp.presenter;

import okhttp3.Call;

import android.view.View;

import com.garvafen.app.api.ApiClient;
import com.garvafen.app.bean.Result;
import com.garvafen.app.application.AppContext;
import com.garvafen.app.network.callback.ResponseCallback2;
import com.garvafen.app.util.DateUtil;
import com.garvafen.app.util.LogUtil;
import com.garvafen.app.util.QiNiuUtil;
import com.google.gson.Gson;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCancellationSignal;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UpProgressHandler;
import com.qiniu.android.storage.UploadOptions;
import com.garvafen.app.weeklycomment.activity.MainActivity;
import com.garvafen.app.weeklycomment.adapter.CircleAdapter;
import com.garvafen.app.homework.comment.CircleCommentInfo;
import com.garvafen.app.homework.comment.UserIdentity;
import com.garvafen.app.weeklycomment.bean.WeeklyCommentBean;
import com.garvafen.app.homework.callback.LoadCallback;
import com.garvafen.app.weeklycomment.mvp.contract.CircleContract;
import com.garvafen.app.homework.loader.AsyncLoader;
import com.garvafen.app.weeklycomment.utils.DatasUtil;

import java.util.List;
import java.util.Random;

import org.json.JSONObject;

public class CirclePresenter implements CircleContract.Presenter {
    CircleContract.View view;
    /**
     * Runs the like, comment and delete actions; each one updates the view from its loadSuccess
     * callback.
     */
    private AsyncLoader circleModel = new AsyncLoader();
    /**
     * Total comment count, taken from the "count" field of the last successful list response; it
     * keeps its old value when a response has no such field.
     */
    public int totalCount = 0;
    /**
     * Zero-based page index for the list request; page size is fixed at 20. It is reset by a
     * refresh (loadType 1) and advanced only after a successful page.
     */
    int mCurrentPage = 0;
    /**
     * The view is kept until recycle() clears it; every callback checks it for null before using
     * it.
     */
    public CirclePresenter(CircleContract.View view) {
        this.view = view;
    }

    @Override
    public void loadData(final boolean isQuickReplay,final int loadType, String weekly_send_id) {
        LogUtil.print("loadType ----------- " + loadType);
        LogUtil.print("isQuickReplay ----------- " + isQuickReplay);
        getWeeklyCommentListData(isQuickReplay, loadType, weekly_send_id);
    }
    @Override
    public void deleteCircle(final String circleId) {
        // When the loader reports success, the view is told to drop the circle with this id;
        // nothing is sent to the server here.
        circleModel.runThirdTask(new LoadCallback() {
            @Override
            public void loadSuccess(Object object) {
                if (view != null) {
                    view.update2DeleteCircle(circleId);
                }
            }
        });
    }

    @Override
    public void addFavort(final int circlePosition) {
        // On success the view gets a like item for the current user, built by DatasUtil and placed
        // at circlePosition.
        circleModel.runSecondTask(new LoadCallback() {
            @Override
            public void loadSuccess(Object object) {
                UserIdentity favortItem = DatasUtil.createCurUserFavortItem();
                if (view != null) {
                    view.update2AddFavorite(circlePosition, favortItem);
                }
            }
        });
    }

    @Override
    public void deleteFavort(final int circlePosition, final String favortId) {
        // On success the view removes the like with favortId from the item at circlePosition.
        circleModel.runFifthTask(new LoadCallback() {
            @Override
            public void loadSuccess(Object object) {
                if (view != null) {
                    view.update2DeleteFavort(circlePosition, favortId);
                }
            }
        });
    }
    /**
     * Last upload token received from the server; getQiNiuToken sets it and passes it on to
     * uploadToQiNiu.
     */
    public String upQiNiuToken;

    /**
     * Does nothing when config is null. Otherwise, on loader success, config.commentType chooses
     * the path: NEW builds a top-level comment for updateNewComment, PUBLIC and REPLY build a
     * child comment for the item at circlePosition. Any other type passes a null child to
     * update2AddComment.
     */
    public void addComment(final CircleAdapter adapter, final String content, final CircleCommentInfo config) {
        if (config != null) {
            //回复评论的回调
            circleModel.runFirstTask(new LoadCallback() {
                @Override
                public void loadSuccess(Object object) {
                    WeeklyCommentBean.ChildBean addItem = null;
                    if (config.commentType == CircleCommentInfo.CommentType.NEW) {
                        WeeklyCommentBean item = DatasUtil.createNewComment(adapter, config, content);
                        if (view != null) {
                            view.updateNewComment(item);
                            // The -1 reset happens only when a view is attached, so after
                            // recycle() config keeps its old position.
                            config.circlePosition = -1;//评论成功后，清空评论位置信息，保证下次评论位置的正确性
                        }
                    } else {
                        if (config.commentType == CircleCommentInfo.CommentType.PUBLIC) {
                            addItem = DatasUtil.createPublicComment(adapter, config, content);
                        } else if (config.commentType == CircleCommentInfo.CommentType.REPLY) {//回复
                            addItem = DatasUtil.createReplyComment(adapter, config, config.replyUser, content);
                        }
                        if (view != null) {
                            view.update2AddComment(config.circlePosition, addItem);
                            config.circlePosition = -1;//评论成功后，清空评论位置信息，保证下次评论位置的正确性
                        }
                    }
                }
            });
        }
    }

    @Override
    public void deleteComment(final int circlePosition, final String commentId) {
        // On success the view removes the comment commentId from the item at circlePosition.
        circleModel.runFourthTask(new LoadCallback() {
            @Override
            public void loadSuccess(Object object) {
                if (view != null) {
                    view.update2DeleteComment(circlePosition, commentId);
                }
            }
        });
    }

    /**
     * Only asks the view to show the input area for this config; nothing is loaded.
     */
    public void showEditTextBody(CircleCommentInfo config) {
        if (view != null) {
            view.updateEditTextBodyVisible(View.VISIBLE, config);
        }
    }

    /**
     * Call when the screen goes away: pending callbacks then find a null view and skip their
     * updates.
     */
    public void recycle() {
        view = null;
    }

    /**
     * 获取周报评论列表数据
     */
    private void getWeeklyCommentListData(boolean isQuickReplay,final  int loadType, String weekly_send_id) {
        LogUtil.log("weekly_send_id", " == " + weekly_send_id);
        LogUtil.log("loadType", " == " + loadType);
        // loadType 1 means a refresh from the first page; any other value continues from the
        // current page.
        if (loadType == 1) {
            mCurrentPage = 0;
        }
        // Offset and limit go as strings: offset is mCurrentPage * 20, so page 2 asks for offset
        // "40" and limit "20".
        ApiClient.getWeeklyCommentList(isQuickReplay, weekly_send_id, String.valueOf(mCurrentPage * 20),
                String.valueOf(20), new ResponseCallback2() {
            @Override
            public void onError(Call call, Exception e) {
                if (view != null) {
                    // Network failures reach the view with code -1000 and no data, so the view
                    // handles them like any other failed load.
                    view.update2loadData(loadType, null, -1000,  "数据加载失败，请重新加载");
                }
                LogUtil.log("获取周报评论列表onError=========", e.getMessage());
            }

            @Override
            public void onResponse(String response) {
                LogUtil.log("获取周报评论列表response66====", response);
                Gson gson = new Gson();
                try {
                    Result result = gson.fromJson(response, Result.class);
                    // Code 0 means success; the body is parsed a second time with JSONObject so
                    // the "data" object can be read field by field.
                    if (result != null && result.getCode() == 0) {
                        JSONObject jsonObj=new JSONObject(response);
                        JSONObject data=jsonObj.getJSONObject("data");
                        // The test looks for "count" anywhere in the serialized data text; when it
                        // is found, optInt reads the field and falls back to 0 if the key is
                        // absent.
                        if (data.toString().contains("count")){
                            totalCount = data.optInt("count",0);
                        }
                        List<WeeklyCommentBean> mDatas = DatasUtil.analysisWeeklyCommentList(data);
                        if (view != null) {
                            view.update2loadData(loadType, mDatas, result.getCode(), result.getMessage());
                        }
                        // The page advances only after a successful parse and delivery, so a
                        // failed request is retried at the same offset.
                        mCurrentPage++;
                    } else {
                        if (result != null) {
                            // When handleErrorCode returns true the view is not told of the
                            // failure; otherwise it gets the server's code and message.
                            boolean isRealName = ApiClient.handleErrorCode(MainActivity.instance, result.getCode(), result.getMessage(),
                                    response);
                            if (!isRealName && view != null) {
                                view.update2loadData(loadType, null, result.getCode(),
                                        result.getMessage());
                            }
                        } else {
                            if (view != null) {
                                view.update2loadData(loadType, null, result.getCode(),
                                        result.getMessage());
                            }
                        }
                    }
                } catch (Exception e) {
                    LogUtil.log("JsonSyntaxException====", e.getMessage());
                    if (view != null) {
                        view.update2loadData(loadType, null, -1000,  "数据加载失败，请重新加载");
                    }
                }
            }
        });
    }

    /**
     * 周报评论发表接口
     */
    public void publicCommentData(String weekly_send_id, String parent_comment_id, String toUserId,
                                  final int contentType, String content, String content_attr) {
        // Publishes one comment. The outcome is only logged or shown as a toast; the view is never
        // updated from here.
        ApiClient.publishWeeklyComment(weekly_send_id, parent_comment_id, toUserId, contentType, content, content_attr, new ResponseCallback2() {
            @Override
            public void onError(Call call, Exception e) {
                LogUtil.log("周报评论发布失败onError=========", e.getMessage());
                AppContext.showToast("抱歉，评论发布失败，请检查网络后重新发布！");
            }

            @Override
            public void onResponse(String response) {
                LogUtil.log("周报评论发布response====", response);
                Gson gson = new Gson();
                try {
                    Result result = gson.fromJson(response, Result.class);
                    // Success is only logged; on failure handleErrorCode runs first, and the
                    // message is logged only when it returns false.
                    if (result != null && result.getCode() == 0) {
                        LogUtil.log( "周报评论发布成功 -- ", "周报评论发布成功");
                    }else {
                        if (result != null) {
                            boolean isRealName = ApiClient.handleErrorCode(MainActivity.instance, result.getCode(), result.getMessage(),
                                    response);
                            if (!isRealName){
                                LogUtil.log( "周报评论发布失败 -- ", result.getMessage());
                            }
                        }else {
                            LogUtil.log( "周报评论发布失败 -- ", result.getMessage());
                        }
                    }
                } catch (Exception e) {
                    LogUtil.log( "周报评论发布失败 -- ", "" + e.getMessage());
                    LogUtil.log("JsonSyntaxException====", e.getMessage());
                }
            }
        });
    }

    /**
     * 上传资源到7牛前先去取token---------------start**************************************
     *
     * @param weekly_send_id    周报发表id
     * @param coverPath         封面图地址
     */
    public void getQiNiuToken(final String weekly_send_id, final String parent_comment_id, final String toUserId,
                              final int content_type, final String content, final int whenLong, final String coverPath, final long size) {
        ApiClient.getQiNiuToken(new ResponseCallback2() {
            @Override
            public void onError(Call call, Exception e) {
                LogUtil.log("7牛token获取失败onError=========", e.getMessage());
                AppContext.showToast("抱歉，评论发布失败，请检查网络后重新发布！");
            }

            @Override
            public void onResponse(String response) {
                Gson gson = new Gson();
                try {
                    Result result = gson.fromJson(response, Result.class);
                    if (result != null && result.getCode() == 0) {
                        LogUtil.log( "7牛token获取成功 -- ", "7牛token获取成功");
                        JSONObject jsonObj=new JSONObject(response);
                        JSONObject data=jsonObj.getJSONObject("data");
                        // A "data" object that serializes to "{}" counts as no token, and the user
                        // sees a failure toast instead of an upload.
                        if (data != null && !data.toString().equals("{}")) {
                            upQiNiuToken = data.optString("upToken");
                            uploadToQiNiu(upQiNiuToken, weekly_send_id, parent_comment_id, toUserId,
                                    content_type, content, whenLong, coverPath, size);
                        } else {
                            AppContext.showToast("抱歉，评论发布失败，请检查网络后重新发布！");
                        }
                    }else {
                        if (result != null) {
                            // Server error codes go to handleErrorCode first; the message is shown
                            // as a toast only when that call returns false.
                            boolean isRealName = ApiClient.handleErrorCode(MainActivity.instance, result.getCode(), result.getMessage(),
                                    response);
                            if (!isRealName){
                                LogUtil.log( "7牛token获取失败 -- ", result.getMessage());
                                AppContext.showToast(result.getMessage());
                            }
                        }else {
                            LogUtil.log( "7牛token获取失败 -- ", result.getMessage());
                            AppContext.showToast(result.getMessage());
                        }
                    }
                } catch (Exception e) {
                    LogUtil.log( "7牛token获取失败 -- ", ""+ e.getMessage());
                    LogUtil.log("JsonSyntaxException====", e.getMessage());
                    AppContext.showToast("抱歉，评论发布失败，请检查网络后重新发布！");
                }
            }
        });
    }
    /**
     * 上传资源到7牛前先去取token---------------end**************************************
     *
     */
    String[] completePath;
    /**
     * Comma-joined list of uploaded keys, sent as the comment content; it is reset at the start of
     * each upload run and built up in the completion callback.
     */
    String qiniuFilePathKey = "";

    /**
     * 上传语音/照片到七牛
     */
    final void uploadToQiNiu(String upToken, final String weekly_send_id, final String parent_comment_id, final String toUserId,
                             final int contentType, String content, final int whenLong, final String coverPath, final long size) {
        String[] filePath = {};
        int leng = 0;
        qiniuFilePathKey = "";
        if (contentType == 1) {
            filePath = new String[2];
            filePath[0] = content;
            filePath[1] = coverPath;
            leng = filePath.length;
        } else if (contentType == 2) {
            leng = 1;
            // This array is left empty; the loop below reads content directly when contentType is
            // 2.
            filePath = new String[leng];
        } else {
            String contentString = content;
            filePath = contentString.split(",");
            leng = filePath != null ? filePath.length : 0;
        }
        // The counter and the result array are reset before any upload starts, because completion
        // callbacks index into completePath and compare the counter with fileCount.
        completedCount = 0;
        completePath = new String[leng];
        LogUtil.log("leng", " ************** " + leng);
        final int fileCount = leng;
        for (int i = 0; i < leng; i++) {
            // Captures the loop index for the callback, so each key is stored at its file's
            // position however the uploads finish.
            final int n = i;
            String uploadFilePath = "";
            if (contentType == 1) {
                uploadFilePath = filePath[i];
            } else if (contentType == 2) {
                uploadFilePath = content;
            } else {
                uploadFilePath = filePath[i];
            }
            LogUtil.log("filePath", " ---- " + uploadFilePath);
            uploadFilePath = uploadFilePath.replace("file://", "");
            LogUtil.log("filePath00", " ---- " + uploadFilePath);
            // Keeps one character before the last dot plus the extension: "/sdcard/photo.jpg"
            // gives "o.jpg", which ends the storage key.
            final String index = uploadFilePath.substring(uploadFilePath.lastIndexOf(".") - 1);
            long time = System.currentTimeMillis();
            String year = DateUtil.formatTime(time, "yyyy");
            String mouth = DateUtil.formatTime(time, "MMdd");
            QiNiuUtil.init();
            // The key has the form upload/weekly/<yyyy>/<MMdd>/<millis><random long><suffix>; the
            // time and random parts make each file's key distinct within a run.
            QiNiuUtil.getUploadManager().put(uploadFilePath, "upload/weekly/" + year + "/" + mouth + "/" + time + new Random().nextLong() + index, upToken, new UpCompletionHandler() {
                        @Override
                        public void complete(String key, ResponseInfo info, JSONObject response) {
                            LogUtil.log("第" + n + "个文件qiniu", key + ",\r\n " + info + ",\r\n " + response);
                            // A failed upload is logged and reported to the user; completedCount
                            // then never reaches fileCount, so no comment is published.
                            if (info.isOK()) {
                                completedCount++;
                                completePath[n] = key;//上传成功的文件路径
                                // Only the last successful completion gets here; it turns
                                // completePath into the content and content_attr fields and
                                // publishes the comment once.
                                if (completedCount == fileCount) {
                                    LogUtil.log("资源全部上传完毕", " *** " + qiniuFilePathKey);
                                    String content_attr = "";
                                    if (contentType == 2) {
                                        qiniuFilePathKey = completePath[0];
                                        // A type-2 comment sends its one key as content and
                                        // {"time":whenLong} as attributes.
                                        content_attr = "{\"time\":" + whenLong + "}";
                                    } else if (contentType == 1) {
                                        qiniuFilePathKey = completePath[0];
                                        // A type-1 comment sends the first key as content; its
                                        // attributes are the duration, the second key under
                                        // "image", and the size, for example
                                        // {"time":12,"image":"k1","size":2048}.
                                        content_attr = "{\"time\":" + whenLong + ",\"image\":\"" + completePath[1] + "\",\"size\":" + size + "}";
                                    } else {
                                        // For other types the keys are joined in file order with
                                        // commas, for example "k0,k1,k2", and content_attr stays
                                        // empty.
                                        for (int i = 0; i < completePath.length; i++) {
                                            if (i == (completePath.length-1)) {
                                                qiniuFilePathKey += completePath[i];
                                            }else {
                                                qiniuFilePathKey += (completePath[i] + ",");
                                            }
                                        }
                                    }
                                    LogUtil.log("qiniuFilePathKey", " %%%%%%%%%% " + qiniuFilePathKey);
                                    LogUtil.log("content_attr", " %%%%%%%%%% " + content_attr);
                                    //周报评论接口调用
                                    publicCommentData(weekly_send_id, parent_comment_id, toUserId, contentType,
                                            qiniuFilePathKey, content_attr);
                                }
                            } else {
                                AppContext.showToast("抱歉，评论发布失败，请检查网络后重新发布！");
                            }
                        }
                    }, new UploadOptions(QiNiuUtil.buildParams("", "", null), null, true,
                            new UpProgressHandler() {
                                @Override
                                public void progress(String key, double percent) {
                                    // Progress is only logged; nothing reaches the view.
                                    LogUtil.log("percent", "================" + percent);
                                }
                            }, new UpCancellationSignal() {
                        // Always returns false, so an upload, once started, is never cancelled.
                        @Override
                        public boolean isCancelled() {
                            return false;
                        }
                    })
            );
        }
    }
    /**
     * Successful uploads in the current run; the comment is published when this reaches fileCount.
     */
    int completedCount = 0;
}
