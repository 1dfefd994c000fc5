/*
 * Acts as the comment presenter for one view. Local actions such as adding a comment or favourite,
 * or deleting an item, go through AsyncLoader, so the view is updated on the main thread after the
 * call returns; server actions go through ServerApi. Posting a comment with media runs in order:
 * fetchUploadTokenAndSend gets an upload token, uploadFiles sends each file to Qiniu storage, and
 * once every upload has answered, sendComment posts the comment with the stored keys. Every view
 * call is skipped after detachView clears the view, and the upload fields hold the state of the
 * batch in progress.
 */
package com.garvafen.app.homework.presenter;

import android.content.Context;

import com.garvafen.app.api.ServerApi;
import com.garvafen.app.bean.Result;
import com.garvafen.app.homework.adapter.HomeworkAdapter;
import com.garvafen.app.homework.callback.LoadCallback;
import com.garvafen.app.homework.comment.CircleCommentInfo;
import com.garvafen.app.homework.comment.HomeworkReply;
import com.garvafen.app.homework.comment.UserIdentity;
import com.garvafen.app.homework.factory.CommentFactory;
import com.garvafen.app.homework.contract.CommentContract;
import com.garvafen.app.homework.loader.AsyncLoader;
import com.garvafen.app.network.callback.ResponseCallback2;
import com.garvafen.app.util.VideoUploadHelper;
import com.garvafen.app.view.activity.SchoolAssignmentActivity;
import com.garvafen.basemoudle.utils.LogUtils;
import com.garvafen.basemoudle.utils.StringUtils2;
import com.garvafen.commonlib.base.CommonBaseApplication;
import com.google.gson.Gson;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCancellationSignal;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UpProgressHandler;
import com.qiniu.android.storage.UploadOptions;

import java.util.Arrays;
import java.util.List;
import java.util.Random;

import okhttp3.Call;

import org.json.JSONObject;

public class ReplyCallback implements CommentContract.Presenter {

    /**
     * Total comment count from the last loaded page, set only when the data text contains count;
     * public so callers can read it.
     */
    public int count = 0;

    /**
     * Zero-based number of the next page to request; reset to 0 for loadType 1 and advanced after
     * each successful page.
     */
    private int pageIndex = 0;

    /**
     * Comma-joined storage keys of the current upload batch, built only when every file has
     * succeeded.
     */
    private String uploadedPathsText = "";

    /**
     * Number of upload callbacks received in the current batch, successful or not, compared with
     * the batch size to detect the end.
     */
    private int completedCount = 0;

    /**
     * One slot per file in input order; each slot gets its key on success or null on failure, so a
     * null left at the end marks a failed batch.
     */
    private String[] uploadedPaths;

    /**
     * Used only to defer view updates; its tasks deliver null as data.
     */
    private AsyncLoader model;
    /**
     * Set to null by detachView; every use checks for null first.
     */
    private CommentContract.View2 view;

    public ReplyCallback(CommentContract.View2 view) {
        this.model = new AsyncLoader();
        this.view = view;
    }

    /**
     * Turns a comment the user just entered into list data according to its commentType, and hands
     * it to the view once the deferred task completes. NEW builds a top-level reply sent through
     * addCommentItem; PUBLIC and REPLY build a child comment for the item at
     * commentInfo.circlePosition.
     */
    public void updateComment(final HomeworkAdapter adapter, final String name, final CircleCommentInfo commentInfo) {
        if (commentInfo == null) {
            return;
        }
        model.runFirstTask(new LoadCallback() {
            @Override
            public void loadSuccess(Object object) {
                HomeworkReply.ChildComment comment = null;
                CircleCommentInfo info = commentInfo;
                if (info.commentType == CircleCommentInfo.CommentType.NEW) {
                    HomeworkReply html = CommentFactory.createReply(adapter, commentInfo, name);
                    if (view != null) {
                        view.addCommentItem(html);
                        // Positions are reset to -1 after use so the info object no longer points
                        // at a list item; this only happens when a view is attached.
                        commentInfo.circlePosition = -1;
                        commentInfo.circleChildPosition = -1;
                    }
                    // Returns so the child-comment update below is not also sent for a new reply.
                    return;
                } else if (info.commentType == CircleCommentInfo.CommentType.PUBLIC) {
                    comment = CommentFactory.createPublicComment(adapter, commentInfo, name);
                } else if (info.commentType == CircleCommentInfo.CommentType.REPLY) {
                    comment = CommentFactory.createReplyComment(adapter, commentInfo, commentInfo.replyUser,name);
                }
                // For a type other than NEW, PUBLIC or REPLY, comment stays null and the view
                // receives null.
                if (view != null) {
                    view.updateCommentState(commentInfo.circlePosition, comment);
                    commentInfo.circlePosition = -1;
                    commentInfo.circleChildPosition = -1;
                }
            }
        });

    }

    /**
     * 下面是处理用户添加数据的一般逻辑
     */
    public void appendComment(CircleCommentInfo info) {
        // The sent comment is always reported at position 0.
        if (view != null) {
            view.notifyCommentSent(0, info);
        }
    }

    /**
     * Once the deferred task completes, the favourite is given to the item at position with an
     * identity built by CommentFactory.
     */
    public void addFavort(int position) {
        model.runSecondTask(new LoadCallback() {
            @Override
            public void loadSuccess(Object object) {
                UserIdentity mUserIdentity = CommentFactory.createUserIdentity();
                if (view != null) {
                    view.updateFavortState(position, mUserIdentity);
                }
            }
        });

    }

    /**
     * 下面是删除评论的一般逻辑
     */
    @Override
    public void deleteCircle(final String circleId) {
        // As with the other delete methods, removal only happens in the view once the deferred
        // task finishes; no server request is made here.
        model.runThirdTask(new LoadCallback() {
            @Override
            public void loadSuccess(Object object) {
                if (view != null) {
                    view.update2DeleteCircle(circleId);
                }
            }
        });

    }

    @Override
    public void deleteComment(int position, String commentId) {
        model.runFourthTask(new LoadCallback() {
            @Override
            public void loadSuccess(Object object) {
                if (view != null) {
                    view.update2DeleteComment(position, commentId);
                }
            }
        });
    }

    @Override
    public void deleteFavort(final int postion, final String favortId) {
        model.runFifthTask(new LoadCallback() {
            @Override
            public void loadSuccess(Object object) {
                if (view != null) {
                    view.update2DeleteFavort(postion, favortId);
                }
            }
        });
    }

    /**
     * 取消接口引用
     */
    public void detachView() {
        view = null;
    }

    /**
     * Only logs its arguments; the view receives no page from this method.
     */
    @Override
    public void loadData(final boolean isQuickReplay,final int loadType,final String weekly_send_id) {

        LogUtils.print("loadType ----------- " + loadType);
        LogUtils.print("isQuickReplay ----------- " + isQuickReplay);

    }

    /**
     * 获取周报评论列表
     */
    private void requestCommentList( final boolean isQuickReplay,final int loadType,final String weekly_send_id) {

        // Fetches one page of 20 comments for weekly_send_id, passing isQuickReplay as the flag,
        // and reports the result to the view under the same loadType.
        LogUtils.log("weekly_send_id", " == " + weekly_send_id);
        LogUtils.log("loadType", " == " + loadType);
        // loadType 1 starts again from the first page; other values continue from the current
        // pageIndex.
        if (loadType == 1) {
            pageIndex = 0;
        }

        LogUtils.log("isQuickReplay 0000000 ", " ******************** " + isQuickReplay);

        final android.app.Activity context = null;

        // The offset is pageIndex × 20 with a page size of 20, both sent as strings: for pageIndex
        // 2 the request asks for items 40 to 59.
        ServerApi.weeklyNoticeListByFlag(isQuickReplay,weekly_send_id, String.valueOf(pageIndex * 20), String.valueOf(20), context, new ResponseCallback2() {

            @Override
            public void onError(Call httpCall, Exception ex) {
                if (view != null) {
                    // Network failures reach the view as code -1000 with a null list.
                    view.update2loadData(loadType, null, -1000, "数据加载失败，请重新加载");
                }
                LogUtils.log("获取周报评论列表onError=========", ex.getMessage());
            }

            @Override
            public void onResponse(String result) {
                LogUtils.log("获取周报评论列表response66====", result);

                Gson gson = new Gson();

                Result rs = null;
                try {
                    rs = gson.fromJson(result, Result.class);
                    List<HomeworkReply> localData = null;

                    // Code 0 means success; the page itself is read from the raw JSON's data
                    // object.
                    if (rs != null && rs.getCode() == 0) {

                        JSONObject object = new JSONObject(result);

                        // getJSONObject throws when data is missing, which lands in the catch
                        // below and reports -1000.
                        JSONObject data = object.getJSONObject("data");

                        // The check searches the whole data text, so any key or value containing
                        // count passes it; optInt then falls back to 0 when count itself is absent
                        // or not a number.
                        if (data.toString().contains("count")) {
                            count = data.optInt("count", 0);
                        }

                        localData = CommentFactory.parseReplyList(data);


                        if (view != null) {
                            view.update2loadData(loadType, localData, rs.getCode(), rs.getMessage());
                        }

                        // Advanced only after a successful page, so after a failure the next
                        // request asks for the same page again.
                        pageIndex++;

                    } else if (rs == null || !ServerApi.handleErrorCode(SchoolAssignmentActivity.currentInstance, rs.getCode(), rs.getMessage(), result)) {

                        // For a nonzero code that handleErrorCode does not handle, the view gets
                        // the server's code and message.
                        if (view != null) {
                            view.update2loadData(loadType, null, rs.getCode(), rs.getMessage());
                        }
                    }

                } catch (Exception e) {

                    // Any parse or JSON error is reported to the view like a network failure, as
                    // -1000.
                    LogUtils.log("JsonSyntaxException====", e.getMessage());
                    if (view != null) {
                        view.update2loadData(loadType, null, -1000, "数据加载失败，请重新加载");
                    }
                }

            }

        });

    }

    /**
     * 发布周报评论
     */
    public void sendComment(String id, String weekly_send_id, String user_id, int content_type, String content, String content_attr) {

        // Posts the comment; success is only logged and failures produce a log or a toast, so the
        // view is not updated from here.
        final android.app.Activity context = null;

        ServerApi.wordsNoteWeeklyComment(id, weekly_send_id, user_id, content_type, content, content_attr, context, new ResponseCallback2() {

            @Override
            public void onError(Call httpCall, Exception ex) {

                LogUtils.log("周报评论发布失败onError=========", ex.getMessage());
                CommonBaseApplication.showToast("抱歉，评论发布失败，请检查网络后重新发布！");

            }

            @Override
            public void onResponse(String result) {

                LogUtils.log("周报评论发布response====", result);

                Gson gson = new Gson();

                Result rs = null;
                try {
                    rs = gson.fromJson(result, Result.class);

                    if (rs != null && rs.getCode() == 0) {

                        LogUtils.log("周报评论发布成功 -- ", "周报评论发布成功");

                    } else if (rs == null || !ServerApi.handleErrorCode(SchoolAssignmentActivity.currentInstance, rs.getCode(), rs.getMessage(), result)) {
                        LogUtils.log("周报评论发布失败 -- ", rs.getMessage());
                    }

                } catch (Exception e) {
                    LogUtils.log("周报评论发布失败 -- ", "" + e.getMessage());
                    LogUtils.log("JsonSyntaxException====", e.getMessage());
                }

            }

        });

    }

    /**
     * 获取七牛Token
     */
    public void fetchUploadTokenAndSend(final String id, final String weekly_send_id, final String user_id, final int content_type, final String content, final int voice_time, final String img_url, final long file_size) {

        // Starts the media comment flow: it requests an upload token and, on success, passes it
        // with all arguments to uploadFiles. Each failure path ends with a toast or log, and
        // nothing is uploaded.
        final android.app.Activity context = null;

        ServerApi.prefetchUserUptoken(context, new ResponseCallback2() {

            @Override
            public void onError(Call httpCall, Exception ex) {
                LogUtils.log("7牛token获取失败onError=========", ex.getMessage());
                CommonBaseApplication.showToast("抱歉，评论发布失败，请检查网络后重新发布！");
            }

            @Override
            public void onResponse(String result) {
                // the response carries the upload token, so its body is not logged
                LogUtils.log("7牛token response====", "received");

                Gson gson = new Gson();

                Result rs = null;
                try {
                    rs = gson.fromJson(result, Result.class);

                    if (rs != null && rs.getCode() == 0) {

                        LogUtils.log("7牛token获取成功 -- ", "7牛token获取成功");

                        JSONObject object = new JSONObject(result);

                        JSONObject data = object.getJSONObject("data");

                        // An empty data object means no token, which is reported as a failed post.
                        if (data != null && !data.toString().equals("{}")) {

                            String upQiNiuToken = data.optString("upToken");
                            LogUtils.log("upQiNiuToken", " ==== " + (upQiNiuToken.isEmpty() ? "" : "***"));

                            uploadFiles(upQiNiuToken, id, weekly_send_id, user_id, content_type, content, voice_time, img_url, file_size);

                        } else {
                            CommonBaseApplication.showToast("抱歉，评论发布失败，请检查网络后重新发布！");
                        }

                    } else if (rs == null || !ServerApi.handleErrorCode(SchoolAssignmentActivity.currentInstance, rs.getCode(), rs.getMessage(), result)) {

                        LogUtils.log("7牛token获取失败 -- ", rs.getMessage());
                        CommonBaseApplication.showToast(rs.getMessage());

                    }

                } catch (Exception e) {
                    LogUtils.log("7牛token获取失败 -- ", "" + e.getMessage());
                    LogUtils.log("JsonSyntaxException====", e.getMessage());
                    CommonBaseApplication.showToast("抱歉，评论发布失败，请检查网络后重新发布！");
                }

            }

        });

    }

    /**
     * 上传七牛云
     */

    private void uploadFiles(final String upQiNiuToken,final String id, final String weekly_send_id, final String user_id, final int content_type, String content, final int voice_time, String img_url, long file_size) {

        // Batch size: 2 for content_type 1 (content and img_url), 1 for type 2 (content alone),
        // otherwise the number of comma-separated paths in content.
        int leng = 0;//文件个数

        String filePath[] = {};

        // Cleared first because the final step for other types appends to it with +=; without the
        // reset, keys from an earlier batch would stay at the front.
        uploadedPathsText = "";
        if (content_type == 1) {

            String[] pathArr = new String[2];
            pathArr[0] = content;
            pathArr[1] = img_url;
            filePath = pathArr;
            leng = 2;

        } else if (content_type == 2) {

            leng = 1;

        } else {
            // For example, content a.jpg,b.jpg,c.png gives three files.
            filePath = content.split(",");

            if (filePath != null) {
                leng = filePath.length;
            }
        }

        // Both are reset before any upload starts, so this batch's callbacks count from zero into
        // a fresh array of leng slots.
        completedCount = 0;
        uploadedPaths = new String[leng];


        LogUtils.log("leng", " ************** " + leng);
        for (int i = 0 ;i < leng ;i++) {

            String filePath0 = "";
            if (content_type == 1) {
                filePath0 = filePath[i];
            } else if (content_type == 2) {
                filePath0 = content;
            } else {
                filePath0 = filePath[i];
            }
            LogUtils.log("filePath", " ---- " + filePath0);
            filePath0 = filePath0.replace("file://", "");
            LogUtils.log("filePath00", " ---- " + filePath0);
            // Keeps the character before the last dot plus the extension: for /a/pic.jpg the dot
            // is at index 6, so substring(5) gives c.jpg.
            String key = filePath0.substring(filePath0.lastIndexOf(".") - 1);

            final long time = System.currentTimeMillis();

            final String year = StringUtils2.formatTime(time ,"yyyy");

            final String monthDay = StringUtils2.formatTime(time ,"MMdd");

            // copies of the loop state for the upload callback
            final int index = i;
            final int total = leng;

            VideoUploadHelper.getInstance();
            // The object name is upload/weekly/, then the year, then the month and day as MMdd,
            // then the millisecond time, a random long and that suffix; the time and random number
            // keep names within a batch from clashing.
            VideoUploadHelper.getUploadManager().put(filePath0, "upload/weekly/" + year + "/" + monthDay + "/" + time + new Random().nextLong() + key, upQiNiuToken,

                    new UpCompletionHandler() {
                        @Override
                        public void complete(String key, ResponseInfo info, JSONObject res) {

                            //res包含hash、key等信息，具体字段取决于上传策略的设置。
                            LogUtils.log("第" + index + "个文件qiniu", key + ",\r\n " + info + ",\r\n " + res);
                            LogUtils.log("info.isOK()", " === " + info.isOK());

                            LogUtils.log("completedCount", " === " + completedCount);

                            // Counts every completion whether or not info.isOK(). The comment is
                            // sent once all of them have come back and all succeeded.
                            completedCount++;
                            // Storing by index keeps keys in input-file order even if uploads
                            // finish out of order.
                            uploadedPaths[index] = info.isOK() ? key : null;
                            LogUtils.log("leng", " === " + total);
                            // Only the last callback of the batch goes on; total is the leng
                            // captured for this batch.
                            if (completedCount == total) {

                                // A single failed file cancels the whole post with a toast, and
                                // the keys of the files that did upload are not sent.
                                if (Arrays.asList(uploadedPaths).contains(null)) {
                                    CommonBaseApplication.showToast("抱歉，评论发布失败，请检查网络后重新发布！");
                                    return;
                                }

                                LogUtils.log("资源全部上传完毕", " *** " + uploadedPathsText);
                                String content_attr = "";

                                // Type 2 sends the one key as content and the voice duration in
                                // content_attr, for example {"time":12}.
                                if (content_type == 2) {
                                    uploadedPathsText = uploadedPaths[0];
                                    content_attr = "{\"time\":" + voice_time + "}";

                                } else if (content_type == 1) {

                                    // Type 1 sends the first key as content; content_attr also
                                    // carries the second file's key as image and file_size as
                                    // size, for example {"time":12,"image":"k1","size":2048}.
                                    uploadedPathsText = uploadedPaths[0];
                                    content_attr = "{\"time\":" + voice_time + ",\"image\":\"" + uploadedPaths[1] + "\",\"size\":" + file_size + "}";

                                } else {
                                    // Other types join every key with commas and leave
                                    // content_attr empty: keys k0, k1 and k2 give k0,k1,k2.
                                    for (int k = 0; k < uploadedPaths.length; k++) {

                                        if (k == uploadedPaths.length - 1) {

                                            uploadedPathsText += uploadedPaths[k];
                                        } else {

                                            uploadedPathsText += uploadedPaths[k] + ",";
                                        }
                                    }
                                }

                                LogUtils.log("qiniuFilePathKey", " %%%%%%%%%% " + uploadedPathsText);
                                LogUtils.log("content_attr", " %%%%%%%%%% " + content_attr);
                                LogUtils.log("周报评论发布", "b");

                                // Posting happens inside the last upload callback, so sendComment
                                // runs once for each fully successful batch.
                                sendComment(id, weekly_send_id, user_id, content_type, uploadedPathsText, content_attr);

                            }
                        }
                    }, new UploadOptions(VideoUploadHelper.buildUploadParams("", "", null), null, true,
                    new UpProgressHandler() {
                        // Progress is only logged.
                        public void progress(String key, double percent) {
                            LogUtils.log("percent", "================" + percent);
                        }
                    }, new UpCancellationSignal() {

                // Returning false means uploads are never cancelled.
                public boolean isCancelled() {
                    return false;
                }

            }));

        }

    }
}
