/*
 * Drives a weekly-comment screen for its view: it pages the comment list from the server 20 items
 * at a time, uploads a comment's media files to Qiniu storage and then posts the comment with the
 * stored keys, and turns like, comment and delete actions into view updates through AsyncLoader
 * tasks. A media comment goes through three steps in order: getQiNiuToken fetches an upload token,
 * uploadToQiNiu sends every file, and publicCommentData posts once all uploads have succeeded. The
 * page counter and the upload bookkeeping fields are shared by the network callbacks. Each call to
 * the view is guarded by a null check, so recycle() stops any later updates.
 */
package com.garvafen.app.weeklycomment.mvp.presenter;

import android.view.View;

import com.garvafen.app.api.ServerApi;
import com.garvafen.app.homework.callback.LoadCallback;
import com.garvafen.app.homework.comment.CircleCommentInfo;
import com.garvafen.app.homework.comment.UserIdentity;
import com.garvafen.app.homework.loader.AsyncLoader;
import com.garvafen.app.bean.Result;
import com.garvafen.app.network.callback.ResponseCallback2;
import com.garvafen.app.util.VideoUploadHelper;
import com.garvafen.app.weeklycomment.activity.MainActivity;
import com.garvafen.app.weeklycomment.adapter.CircleAdapter;
import com.garvafen.app.weeklycomment.bean.WeeklyCommentBean;
import com.garvafen.app.weeklycomment.mvp.contract.CircleContract;
import com.garvafen.app.weeklycomment.utils.DatasUtil;
import com.garvafen.basemoudle.utils.StringUtils2;
import com.garvafen.basemoudle.utils.LogUtils;
import com.garvafen.commonlib.base.CommonBaseApplication;
import com.google.gson.Gson;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCancellationSignal;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UpProgressHandler;
import com.qiniu.android.storage.UploadOptions;

import java.util.List;
import java.util.Random;

import okhttp3.Call;

import org.json.JSONObject;

public class CirclePresenter implements CircleContract.Presenter {
    /**
     * Holds the total that the server reports as data.count on a successful list load. It is never
     * reset, so a reload keeps the old value unless the new response carries a count.
     */
    public int totalCount = 0;
    /**
     * Counts the pages loaded so far. It only advances on a successful response and is reset to 0
     * by a loadType 1 request.
     */
    private int mCurrentPage = 0;
    /**
     * Runs the local like, comment and delete tasks, whose success callbacks update the view.
     */
    private AsyncLoader circleModel;
    private CircleContract.View view;
    /**
     * Comma-joined upload keys of the current batch, built only after every file of the batch has
     * uploaded.
     */
    private String qiniuFilePathKey = "";

    /**
     * The view may be null later after recycle(), so the callbacks check it before each use.
     */
    public CirclePresenter(CircleContract.View view) {
        this.circleModel = new AsyncLoader();
        this.view = view;
    }

    /**
     * Requests one page and reports it through update2loadData. A network error or a parse error
     * passes a null list with code -1000, and a server error passes the server's code and message.
     */
    private void getWeeklyCommentListData(boolean isQuickReply, final int loadType, String temp_weekly_send_id) {
        LogUtils.debug("weekly_send_id", " == " + temp_weekly_send_id);
        LogUtils.debug("loadType", " == " + loadType);
        // loadType 1 reloads from the first page
        if (loadType == 1) {
            mCurrentPage = 0;
        }
        // The request sends an item offset rather than a page number, so mCurrentPage 2 gives page
        // "40" with limit "20".
        String page = String.valueOf(mCurrentPage * 20);
        String limit = String.valueOf(20);
        LogUtils.debug("isQuickReplay 11111111 ", " ******************** " + isQuickReply);
        ServerApi.weeklyNoticeListByFlag(isQuickReply, temp_weekly_send_id, page, limit, null, new ResponseCallback2() {
            @Override public void onError(Call call, Exception e) {
                if (CirclePresenter.this.view != null) {
                    CirclePresenter.this.view.update2loadData(loadType, null, -1000, "数据加载失败，请重新加载");
                }
                LogUtils.debug("获取周报评论列表onError=========", e.getMessage());
            }

            @Override public void onResponse(String response) {
                LogUtils.debug("获取周报评论列表response66====", response);
                Gson gson = new Gson();
                try {
                    Result result = gson.fromJson(response, Result.class);
                    if (result != null && result.getCode() == 0) {
                        JSONObject jsObj = new JSONObject(response);
                        JSONObject jsonData = jsObj.getJSONObject("data");
                        // The check runs over the whole data text, so a matching key or value
                        // anywhere lets optInt run, which falls back to 0 when data has no count
                        // key.
                        if (jsonData.toString().contains("count")) {
                            totalCount = jsonData.optInt("count", 0);
                        }
                        List<WeeklyCommentBean> weeklyCommentBeanList = DatasUtil.analysisWeeklyCommentList(jsonData);
                        if (CirclePresenter.this.view != null) {
                            CirclePresenter.this.view.update2loadData(loadType, weeklyCommentBeanList, result.getCode(), result.getMessage());
                        }
                        // The page advances only after a successful delivery, so a failed request
                        // leaves it in place and a retry fetches the same offset again.
                        mCurrentPage += 1;
                    } else {
                        // When handleErrorCode returns true it has dealt with the code itself, and
                        // the view is then not notified at all.
                        if (result != null && ServerApi.handleErrorCode(MainActivity.instance, result.getCode(), result.getMessage(), response)) {
                            return;
                        }
                        if (CirclePresenter.this.view != null) {
                            CirclePresenter.this.view.update2loadData(loadType, null, result.getCode(), result.getMessage());
                        }
                    }
                } catch (Exception e) {
                    LogUtils.debug("JsonSyntaxException====", e.getMessage());
                    if (CirclePresenter.this.view != null) {
                        CirclePresenter.this.view.update2loadData(loadType, null, -1000, "数据加载失败，请重新加载");
                    }
                }
            }
        });
    }

    /**
     * Asks the view to show the input box, passing config so the view knows what is being
     * commented on.
     */
    public void showEditTextBody(CircleCommentInfo config) {
        if(view != null) {
            view.updateEditTextBodyVisible(View.VISIBLE, config);
        }
    }

    /**
     * Posts a comment whose content is either text or uploaded keys. A failed request is shown as
     * a toast; any other outcome is only logged and nothing is reported back to the view.
     */
    public void publicCommentData(String weekly_send_id, String parent_comment_id,
        String touser_id, int content_type, String content, String content_attr) {
        ServerApi.wordsNoteWeeklyComment(weekly_send_id, parent_comment_id, touser_id, content_type,
            content, content_attr, null, new ResponseCallback2() {
                @Override public void onError(Call call, Exception e) {
                    LogUtils.debug("周报评论发布失败onError=========", e.getMessage());
                    CommonBaseApplication.showToast("抱歉，评论发布失败，请检查网络后重新发布！");
                }

                @Override public void onResponse(String response) {
                    LogUtils.debug("周报评论发布response====", response);
                    Gson gson = new Gson();
                    try {
                        Result result = gson.fromJson(response, Result.class);
                        if (result != null && result.getCode() == 0) {
                            LogUtils.debug("周报评论发布成功 -- ", "周报评论发布成功");
                        } else {
                            // A code that handleErrorCode handles ends the request quietly; any
                            // other non-zero code is only logged.
                            if (result != null && ServerApi.handleErrorCode(MainActivity.instance, result.getCode(), result.getMessage(), response)) {
                                return;
                            } else {
                                LogUtils.debug("周报评论发布失败 -- ", result.getMessage());
                            }
                        }
                    } catch (Exception e) {
                        LogUtils.debug("周报评论发布失败 -- ", "" + e.getMessage());
                        LogUtils.debug("JsonSyntaxException====", e.getMessage());
                    }
                }
            });
    }

    /**
     * The arguments are not used here. They pass unchanged to uploadToQiNiu once a token arrives,
     * so each failure at this step shows a toast and uploads nothing.
     */
    public void getQiNiuToken(final String weekly_send_id, final String parent_comment_id,
        final String touser_id, final int content_type, final String content, final int whenlong,
        final String coverPath, final long size) {
        ServerApi.prefetchUserUptoken(null, new ResponseCallback2() {
            @Override public void onError(Call call, Exception e) {
                LogUtils.debug("7牛token获取失败onError=========", e.getMessage());
                CommonBaseApplication.showToast("抱歉，评论发布失败，请检查网络后重新发布！");
            }

            @Override public void onResponse(String response) {
                LogUtils.debug("7牛token response====", response);
                Gson gson = new Gson();
                try {
                    Result result = gson.fromJson(response, Result.class);
                    if (result != null && result.getCode() == 0) {
                        LogUtils.debug("7牛token获取成功 -- ", "7牛token获取成功");
                        JSONObject jsObj = new JSONObject(response);
                        JSONObject jsonData = jsObj.getJSONObject("data");
                        // A missing or empty data object yields no token, and the upload is
                        // abandoned with the generic failure toast.
                        if (jsonData != null && !jsonData.toString().equals("{}")) {
                            String upToken = jsonData.optString("upToken");
                            LogUtils.debug("upQiNiuToken", " ==== " + upToken);

                            uploadToQiNiu(upToken, weekly_send_id, parent_comment_id, touser_id, content_type, content, whenlong, coverPath, size);
                        } else {
                            CommonBaseApplication.showToast("抱歉，评论发布失败，请检查网络后重新发布！");
                        }
                    } else {
                        // Unlike the other failure paths, a server error that handleErrorCode does
                        // not handle shows the server's own message.
                        if (result != null && ServerApi.handleErrorCode(MainActivity.instance, result.getCode(), result.getMessage(), response)) {
                            return;
                        } else {
                            LogUtils.debug("7牛token获取失败 -- ", result.getMessage());
                            CommonBaseApplication.showToast(result.getMessage());
                        }
                    }
                } catch (Exception e) {
                    LogUtils.debug("7牛token获取失败 -- ", "" + e.getMessage());
                    LogUtils.debug("JsonSyntaxException====", e.getMessage());
                    CommonBaseApplication.showToast("抱歉，评论发布失败，请检查网络后重新发布！");
                }
            }
        });

    }

    /**
     * Holds the upload keys by file position, so the joined keys follow the input order no matter
     * which upload finishes first.
     */
    private String[] completePath;
    /**
     * Counts successful uploads in the current batch. The batch is finished when it equals the
     * number of files.
     */
    private int completedCount = 0;

    // content_type 1: video plus cover image, 2: single audio file, otherwise comma-separated file paths
    private void uploadToQiNiu(String upToken, final String weekly_send_id,
        final String parent_comment_id, final String touser_id, final int content_type,
        String content, final int whenlong, String coverPath, long size) {

        int leng = 0;
        String[] filePaths = {};

        // For type 2 the filePaths array stays empty and content itself is the one path to upload.
        if(content_type == 1) {
            filePaths = new String[] { content, coverPath };
            leng = 2;
        } else if(content_type == 2) {
            leng = 1;
        } else {
            // Type 3 and up take content as comma-separated paths, so "a.jpg,b.jpg" gives two
            // uploads.
            filePaths = content.split(",");
            if(filePaths != null) {
                leng = filePaths.length;
            }
        }

        // Each batch starts from empty keys and a zero count, with one key slot per file.
        qiniuFilePathKey = "";
        completedCount = 0;
        completePath = new String[leng];

        LogUtils.debug("leng", " ************** " + leng);

        for(int i = 0; i < leng; i++) {
            String filePath = "";
            if(content_type == 1) {
                filePath = filePaths[i];
            } else if(content_type == 2) {
                filePath = content;
            } else {
                filePath = filePaths[i];
            }
            LogUtils.debug("filePath", " ---- " + filePath);

            filePath = filePath.replace("file://", "");
            LogUtils.debug("filePath00", " ---- " + filePath);

            final int index = i;
            final int finalLeng = leng;
            // Keeps the extension plus the one character before the dot, so "/a/clip.mp4" gives
            // "p.mp4" as the tail of the upload key. A path with no dot gives an empty tail.
            String filePathEnd = filePath.lastIndexOf(".") > 0 ? filePath.substring(filePath.lastIndexOf(".") - 1) : "";

            // Builds the key upload/weekly/<yyyy>/<MMdd>/<millis><random long><tail>. The random
            // long can be negative, so a key may contain a '-'.
            long times = System.currentTimeMillis();
            String currentTime = StringUtils2.formatTime(times, "yyyy");
            String currentTime1 = StringUtils2.formatTime(times, "MMdd");
            VideoUploadHelper.getInstance();
            VideoUploadHelper.getUploadManager().put(filePath,
                "upload/weekly/" + currentTime + "/" + currentTime1 + "/" + times + ((new Random()).nextLong()) + filePathEnd,
                upToken, new UpCompletionHandler() {
                    @Override public void complete(String key, ResponseInfo info, JSONObject response) {
                        LogUtils.debug("第" + index + "个文件qiniu", key + ",\r\n " + info + ",\r\n " + response);

                        LogUtils.debug("info.isOK()", " === " + info.isOK());
                        LogUtils.debug("completedCount", " === " + completedCount);

                        // A successful upload stores its key at its own index before the count is
                        // checked.
                        if(info.isOK()) {
                            completedCount++;
                            completePath[index] = key;

                            LogUtils.debug("leng", " === " + finalLeng);
                            // For example, with three images the third success makes
                            // completedCount 3, which equals finalLeng 3, so the comment is posted
                            // exactly once.
                            if(completedCount == finalLeng) {
                                LogUtils.debug("资源全部上传完毕", " *** " + qiniuFilePathKey);
                                String content_attr = "";
                                if(content_type == 2) {
                                    qiniuFilePathKey = completePath[0];
                                    // For audio the content is the single key, and content_attr is
                                    // JSON built by hand, so whenlong 15 gives {"time":15}.
                                    content_attr = "{\"time\":" + whenlong + "}";
                                } else if(content_type == 1) {
                                    qiniuFilePathKey = completePath[0];
                                    // For video, slot 0 holds the video key and slot 1 holds the
                                    // cover key, which goes into content_attr together with the
                                    // duration and the size.
                                    content_attr = "{\"time\":" + whenlong + ",\"image\":\"" + completePath[1] + "\",\"size\":" + size + "}";
                                } else {
                                    // Joins the keys with commas and no trailing comma, so keys
                                    // k0, k1 and k2 give "k0,k1,k2". content_attr stays empty for
                                    // this type.
                                    for(int j = 0; j < completePath.length; j++) {
                                        if(j == completePath.length - 1) {
                                            qiniuFilePathKey += completePath[j];
                                        } else {
                                            qiniuFilePathKey += completePath[j] + ",";
                                        }
                                    }
                                }

                                LogUtils.debug("qiniuFilePathKey", " %%%%%%%%%% " + qiniuFilePathKey);
                                LogUtils.debug("content_attr", " %%%%%%%%%% " + content_attr);

                                LogUtils.debug("周报评论发布", "b");
                                // Posts the comment with the stored keys in place of the local
                                // paths.
                                publicCommentData(weekly_send_id, parent_comment_id,
                                    touser_id, content_type, qiniuFilePathKey, content_attr);
                            }
                        } else {
                            // A failed upload only shows a toast. completedCount then never
                            // reaches the file count, so nothing is posted for that batch.
                            CommonBaseApplication.showToast("抱歉，评论发布失败，请检查网络后重新发布！");
                        }
                    }
                }, new UploadOptions(VideoUploadHelper.buildUploadParams("", "", null), null, true,
                    new UpProgressHandler() {
                        @Override
                        public void progress(String key, double percent) {
                            LogUtils.debug("percent", "================" + percent);
                        }
                    }, new UpCancellationSignal() {
                    @Override public boolean isCancelled() {
                        return false;
                    }
                }));
        }
    }

    /**
     * Only logs and forwards to the paged list request, which does the work.
     */
    @Override public void loadData(boolean isQuickReply, int loadType, String temp_weekly_send_id) {
        LogUtils.print("loadType ----------- " + loadType);
        LogUtils.print("isQuickReplay ----------- " + isQuickReply);
        getWeeklyCommentListData(isQuickReply, loadType, temp_weekly_send_id);
    }

    /**
     * When the loader task succeeds, it builds a like entry for the current user and has the view
     * add it at circlePosition.
     */
    @Override public void addFavort(final int circlePosition) {
        circleModel.runSecondTask(new LoadCallback() {
            @Override
            public void loadSuccess(Object object) {
                UserIdentity favortItem = DatasUtil.createCurUserFavortItem();
                if(CirclePresenter.this.view != null) {
                    CirclePresenter.this.view.update2AddFavorite(circlePosition, favortItem);
                }
            }
        });
    }

    /**
     * When the loader task succeeds, it has the view remove the like favortId from the item at
     * circlePosition.
     */
    @Override public void deleteFavort(final int circlePosition, final String favortId) {
        circleModel.runFifthTask(new LoadCallback() {
            @Override
            public void loadSuccess(Object object) {
                if(CirclePresenter.this.view != null) {
                    CirclePresenter.this.view.update2DeleteFavort(circlePosition, favortId);
                }
            }
        });
    }

    /**
     * When the loader task succeeds, it has the view remove commentId from the item at
     * circlePosition.
     */
    @Override public void deleteComment(final int circlePosition, final String commentId) {
        circleModel.runFourthTask(new LoadCallback() {
            @Override
            public void loadSuccess(Object object) {
                if(CirclePresenter.this.view != null) {
                    CirclePresenter.this.view.update2DeleteComment(circlePosition, commentId);
                }
            }
        });
    }

    public void addComment(final CircleAdapter circleAdapter, final String content, final CircleCommentInfo config) {
        // A null config returns at once, so no task is started.
        if(config == null) {
            return;
        }
        circleModel.runFirstTask(new LoadCallback() {
            @Override
            public void loadSuccess(Object object) {
                WeeklyCommentBean.ChildBean newItemData = null;
                // A NEW comment becomes a new top-level item through updateNewComment and returns
                // early, while the other types become a child entry of an existing item.
                if(config.commentType == CircleCommentInfo.CommentType.NEW) {
                    // 发布一条新评论
                    WeeklyCommentBean weeklyCommentBean = DatasUtil.createNewComment(circleAdapter, config, content);
                    if(CirclePresenter.this.view != null) {
                        CirclePresenter.this.view.updateNewComment(weeklyCommentBean);
                        config.circlePosition = -1;
                    }
                    return;
                } else if(config.commentType == CircleCommentInfo.CommentType.PUBLIC) {
                    newItemData = DatasUtil.createPublicComment(circleAdapter, config, content);
                } else if(config.commentType == CircleCommentInfo.CommentType.REPLY) {
                    newItemData = DatasUtil.createReplyComment(circleAdapter, config, config.replyUser, content);
                }
                if(CirclePresenter.this.view != null) {
                    CirclePresenter.this.view.update2AddComment(config.circlePosition, newItemData);
                    // Resetting circlePosition to -1 marks config as used, but this happens only
                    // when a view is still attached.
                    config.circlePosition = -1;
                }
            }
        });
    }

    /**
     * When the loader task succeeds, it has the view remove the item with circleId.
     */
    @Override public void deleteCircle(final String circleId) {
        circleModel.runThirdTask(new LoadCallback() {
            @Override
            public void loadSuccess(Object object) {
                if(CirclePresenter.this.view != null) {
                    CirclePresenter.this.view.update2DeleteCircle(circleId);
                }
            }
        });
    }

    /**
     * Detaches the view. Requests still in flight keep running, but their results no longer reach
     * any view.
     */
    public void recycle() {
        this.view = null;
    }
}
