/*
 * Binds a RecyclerView list of homework replies, picking a row layout and view holder from each
 * reply's content type: text, image grid, audio clip or video. Each bind fills the shared header
 * (avatar, name, time, comment thread, action popup) and then the part for that holder's type.
 * Clicks go back to the host activity, which must be a SchoolAssignmentActivity for the delete,
 * visibility, cancel and pending-answer paths, or to the ReplyCallback set through
 * setListenerAndEditable. Audio playback state lives in the AudioPlayer singleton and is keyed by
 * adapter position. Video rows still uploading are tied to UploadHomeWorkService's progress views
 * through its static instance.
 */
package com.garvafen.app.homework.adapter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garvafen.app.R;
import com.garvafen.app.api.ServerApi;
import com.garvafen.app.application.AppContext;
import com.garvafen.app.homework.adapter.viewholder.AudioViewHolder;
import com.garvafen.app.homework.adapter.viewholder.BaseViewHolder;
import com.garvafen.app.homework.adapter.viewholder.ImagesViewHolder;
import com.garvafen.app.homework.adapter.viewholder.TextViewHolder;
import com.garvafen.app.homework.adapter.viewholder.VideoViewHolder;
import com.garvafen.app.homework.comment.CircleCommentInfo;
import com.garvafen.app.homework.comment.HomeworkReply;
import com.garvafen.app.homework.comment.TitledIcon;
import com.garvafen.app.homework.presenter.ReplyCallback;
import com.garvafen.app.homework.utils.ContentSpanParser;
import com.garvafen.app.homework.utils.HomeworkSession;
import com.garvafen.app.homework.widgets.CircleVideoView;
import com.garvafen.app.homework.widgets.CommentListView;
import com.garvafen.app.homework.widgets.SnsPopupWindow;
import com.garvafen.app.service.UploadHomeWorkService;
import com.garvafen.app.util.AudioPlayerManager;
import com.garvafen.app.util.MultiImageView;
import com.garvafen.app.util.ServiceUtils;
import com.garvafen.app.view.activity.SchoolAssignmentActivity;
import com.garvafen.app.view.base.BaseApplication;
import com.garvafen.app.view.blactivity.ESVideoPlayerActivity;
import com.garvafen.basemoudle.utils.AudioPlayer;
import com.garvafen.basemoudle.utils.DateUtil;
import com.garvafen.basemoudle.utils.LogUtils;
import com.garvafen.basemoudle.utils.StringUtils2;
import com.garvafen.basemoudle.utils.TypefaceManager;
import com.garvafen.basemoudle.widget.NetworkUtils;
import com.garvafen.commonlib.base.CommonBaseApplication;

import app.tracking.DialogUtils;
import app.tracking.FileUtils2;
import app.tracking.ImageLoader;
import app.tracking.ImageSaver;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import me.panpf.sketch.SketchImageView;

import net.moyokoo.diooto.ImageActivity;
import net.moyokoo.diooto.Diooto;
import net.moyokoo.diooto.config.DiootoConfig;
import net.moyokoo.diooto.config.ImageMessageModel;

public class HomeworkAdapter extends BaseHomeworkAdapter implements View.OnClickListener {
    /**
     * Host activity used for inflation, image loading and starting activities; several paths cast
     * it to SchoolAssignmentActivity, so any other activity type would throw ClassCastException
     * there.
     */
    private Activity activity;
    /**
     * Pixel height of the wrapped text for the reply whose answer id matches the activity's
     * pendingAnswerId; written later from a global layout callback, so it keeps its old value
     * (initially 0) until that layout pass has run.
     */
    public int replyTextHeight;
    public boolean editable;
    private int circleChildPosition = 0;

    /**
     * TYPE_DEFAULT, TYPE_HEAD and TYPE_OTHER all equal 0, so a reply with an unrecognised content
     * type gets the head layout in onCreateViewHolder and is skipped entirely by onBindViewHolder.
     */
    public static final int TYPE_DEFAULT = 0;
    public static final int TYPE_HEAD = 0;
    private ReplyCallback listener;
    private static final int TYPE_OTHER = 0;
    private static final int TYPE_VIDEO = 1;
    private static final int TYPE_AUDIO = 2;
    /**
     * One saver shared by every row, handed to the long-press save dialog in the full-screen image
     * viewer.
     */
    private ImageSaver imageSaver;

    /**
     * listener stays null and editable false until setListenerAndEditable is called; the listener
     * is null-checked before each use.
     */
    public HomeworkAdapter(Activity activity) {
        this.activity = activity;
        imageSaver = new ImageSaver();
    }

    @Override
    public int getItemCount() {
        return this.datas.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Maps content type 4 to the image holder, 1 to video, 2 to audio and 9 to plain text; any
        // other value falls to TYPE_OTHER (0), which is the same value as TYPE_HEAD.
        HomeworkReply sitem = (HomeworkReply) this.datas.get(position);
        int viewType = 9;
        if (4 == sitem.getContent_type()) {//图片
            viewType = 4;
        } else if (1 == sitem.getContent_type()) {//视频
            viewType = TYPE_VIDEO;
        } else if (2 == sitem.getContent_type()) {//音频
            viewType = TYPE_AUDIO;
        } else if (9 == sitem.getContent_type()) {//默认模板样式
            viewType = 9;
        } else {
            viewType = TYPE_OTHER;
        }
        return viewType;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holders, int position) {
        // Rows of view type 0 were created as head views and have none of the BaseViewHolder
        // fields, so they must be skipped here or the cast below would fail.
        if (getItemViewType(position) != TYPE_HEAD) {
            // There is no header offset: the data index equals the adapter position.
            int circlePosition = position - 0;
            BaseViewHolder holder = (BaseViewHolder) holders;
            final HomeworkReply circleItem = (HomeworkReply) datas.get(circlePosition);
            final String circleId = circleItem.getAnswer_id() + "";
            final String username = circleItem.getUsername();
            final String content = circleItem.getContent();
            final List<HomeworkReply.ChildComment> child = circleItem.getChild();
            boolean hasChild = false;

            // size is the child comment count, or 0 when the list is null or empty; it is passed
            // along as circleChildPosition in the action payloads.
            hasChild = child != null && child.size() > 0;
            final int size = (child != null && child.size() > 0) ? child.size() : 0;

            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) holder.userHeadLayout.getLayoutParams();
            // The first row gets a 16 dp top margin and every later row 17 dp.
            if (position == 0) {
                lp.topMargin = StringUtils2.dip2px(BaseApplication.appContext, 16);
            } else {
                lp.topMargin = StringUtils2.dip2px(BaseApplication.appContext, 17);
            }

            final int headIcon = circleItem.getSex() == 2 ? R.drawable.s_girl_head_icon : R.drawable.s_boy_head_icon;
            ImageLoader.loadStyled(activity, circleItem.getAvatar(), headIcon, headIcon, holder.headImg, 0);
            holder.nameTv.setText(username);
            // In editable mode the name becomes a link-coloured, tagged, clickable label and a
            // source label appears, while the popup button and operation area are hidden. The
            // handle check that follows overrides that visibility, so handle == 1 shows them
            // again.
            if (editable) {
                holder.snsBtn.setVisibility(View.GONE);
                holder.operationLayout.setVisibility(View.GONE);
                holder.nameTv.setTextColor(Color.parseColor("#576b95"));
                holder.nameTv.setTag(circleItem);

                holder.fromSourceTv.setTag(circleItem);

                holder.nameTv.setOnClickListener(this);
                holder.fromSourceTv.setOnClickListener(this);
                holder.fromSourceTv.setVisibility(View.VISIBLE);
                holder.fromSourceTv.setText("来源:  >>");
            } else {
                holder.fromSourceTv.setVisibility(View.GONE);
                holder.snsBtn.setVisibility(View.VISIBLE);
                holder.operationLayout.setVisibility(View.VISIBLE);
                holder.nameTv.setOnClickListener(null);
                holder.nameTv.setTextColor(Color.parseColor("#333333"));
            }

            if (circleItem.getHandle()== 1) {
                holder.snsBtn.setVisibility(View.VISIBLE);
                holder.operationLayout.setVisibility(View.VISIBLE);
            } else {
                holder.snsBtn.setVisibility(View.GONE);
                holder.operationLayout.setVisibility(View.GONE);
            }
            // add_time is passed to Date(long), so it is read as epoch milliseconds.
            holder.timeTv.setText(DateUtil.formatDate(new java.util.Date(circleItem.getAdd_time()), true));

            LogUtils.d("type00", " == " + circleItem.getContent_type());
            LogUtils.d("holder.viewType", " == " + holder.viewType);
            // Branches on the holder's own viewType field rather than re-reading the item's
            // content type.
            if (holder.viewType == 9) {//文本类型

                LogUtils.d("content", " == " + content);
                // Content is parsed into spans only when non-empty; for empty content a recycled
                // holder keeps its old text, but the view is hidden by the next line.
                if (!TextUtils.isEmpty(content)) {
                    Spannable spannable = ContentSpanParser.parse(activity, content);
                    /**设置span后开始更新内容*/
                    SpannableStringBuilder spb = new SpannableStringBuilder();
                    spb.append(spannable);
                    holder.contentTv.setText(spb);
                }
                holder.contentTv.setVisibility(TextUtils.isEmpty(content) ? View.GONE : View.VISIBLE);
                LogUtils.d("二级回复locationTvHeight", " MMMMMMMMMMM = " + replyTextHeight);
                SchoolAssignmentActivity schoolAssignmentActivity = (SchoolAssignmentActivity) activity;
                // Only the pending answer is measured. The text width comes from StringUtils2 at
                // 14 dp and is divided by the view's real width once layout has produced it; the
                // listener removes itself so it runs only once.
                if (schoolAssignmentActivity!=null&&circleItem.getAnswer_id()==((SchoolAssignmentActivity) activity).pendingAnswerId) {
                    int w = View.MeasureSpec.makeMeasureSpec(0,
                            View.MeasureSpec.UNSPECIFIED);
                    int h = View.MeasureSpec.makeMeasureSpec(0,
                            View.MeasureSpec.UNSPECIFIED);
                    holder.contentTv.measure(w, h);
                    int textW = (int) StringUtils2.measureTextWidth(circleItem.getContent(), StringUtils2.dip2px(BaseApplication.getInstance2(), 14));
                    int textH = (int) StringUtils2.measureLineHeight(StringUtils2.dip2px(BaseApplication.getInstance2(), 14));
                    LogUtils.d("二级回复textW", " MMMMMMMMMMM = " + textW);
                    LogUtils.d("二级回复textH", " MMMMMMMMMMM = " + textH);
                    final int textWidth = textW;
                    final int lineHeight = textH;
                    holder.contentTv.getViewTreeObserver().addOnGlobalLayoutListener(
                            new ViewTreeObserver.OnGlobalLayoutListener() {
                                @Override
                                public void onGlobalLayout() {
                                    holder.contentTv.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                                    int w0 = holder.contentTv.getWidth();
                                    int lineNum;
                                    // Ceiling division of the measured text width by the view
                                    // width. Example: textWidth 1000 and w0 300 give 3 full lines
                                    // plus a remainder, so lineNum 4; with lineHeight 40
                                    // replyTextHeight becomes 160. A text view hidden for empty
                                    // content has width 0 and no lines.
                                    if (w0 == 0) {
                                        lineNum = 0;
                                    } else if (textWidth % w0 == 0) {
                                        lineNum = textWidth / w0;
                                    } else {
                                        lineNum = textWidth / w0 + 1;
                                    }
                                    LogUtils.d("二级回复lineNum", " MMMMMMMMMMM = " + lineNum);
                                    LogUtils.d("二级回复w0", " MMMMMMMMMMM = " + w0);
                                    replyTextHeight = lineHeight * lineNum;
                                    LogUtils.d("二级回复locationTvHeight", " MMMMMMMMMMM = " + replyTextHeight);
                                }
                            });
                }
            } else {
                holder.contentTv.setVisibility(View.GONE);
            }

			if (HomeworkSession.current.getUserId().equals(circleItem.getAnswer_id()+"")) {
				holder.deleteBtn.setVisibility(View.GONE);
			} else {
				holder.deleteBtn.setVisibility(View.GONE);
			}
			/*删除*/
			holder.deleteBtn.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if (listener != null) {
						listener.deleteCircle(circleId);
					}
				}
			});
		/*  点击回复*/
			if (hasChild) {
				holder.commentList.setOnItemClickListener(new CommentListView.OnItemClickListener() {
					@Override
					public void onItemClick(int position) {
						final HomeworkReply.ChildComment commentItem = child.get(position);
						// Child comments whose upload state is nonzero, meaning they are still
						// uploading, ignore taps.
						if (commentItem.getUpload_state() != 0) {
							return;
						}
						CircleCommentInfo commentInfo = new CircleCommentInfo();
						commentInfo.circlePosition = circlePosition;
						commentInfo.circleChildPosition = size;
						commentInfo.replyUserName = commentItem.getSender();
						commentInfo.uploadState = commentItem.getUpload_state();
						commentInfo.commentPosition = position;
						commentInfo.answerId = commentItem.getAnswer_id();
						commentInfo.discussId = commentItem.getDiscuss_id();
						commentInfo.commentType = CircleCommentInfo.CommentType.REPLY;
						commentInfo.addTime = commentItem.getAdd_time();
						// When the parent row has handle == 1, the answer id comes from the tapped
						// comment if it also has handle == 1 (and answerType becomes 2); otherwise
						// it comes from the parent row.
						if (circleItem.getHandle()== 1) {
							LogUtils.d("commentItem.getHandle()", " ############# "+commentItem.getHandle());
							LogUtils.d("commentItem.getUser_type()", " ############# "+commentItem.getUser_type());
							if (commentItem.getHandle() == 1) {
								commentInfo.answerId = commentItem.getAnswer_id();
								commentInfo.answerType = 2;
							} else {
								commentInfo.answerId = circleItem.getAnswer_id();
							}
							LogUtils.d("config.answer_id", " ############# "+commentInfo.answerId);
							LogUtils.d("config.discussId", " ############# "+commentInfo.discussId);
						}
					}
				});
				// The ternary stops listener::appendComment from being evaluated on a null
				// listener, which would throw NullPointerException at the point the method
				// reference is created.
				holder.commentList.setData(circleItem, child, activity, position, listener == null ? null : listener::appendComment);

				holder.commentList.setVisibility(View.VISIBLE);
				holder.digCommentBody.setVisibility(View.VISIBLE);
			} else {
				holder.digCommentBody.setVisibility(View.GONE);
			}
			holder.commentLine.setVisibility(View.GONE);

			// The holder's popup gets one toggle entry whose label and icon reflect the current
			// secret flag: not secret offers hide, secret offers show. update() applies the new
			// item before the selection listener is attached.
			final SnsPopupWindow snsPopup = holder.commentAdapter;

			if (!circleItem.getIs_secret()) {
				snsPopup.setItem("隐藏", R.drawable.sns_hide_icon);
			} else {
				snsPopup.setItem("可见", R.drawable.sns_open_icon);
			}
			snsPopup.update();
			// A fresh ActionListener is built on every bind, so its captured position, size and
			// item always match the row shown.
			snsPopup.setOnItemSelectedListener(new ActionListener(circlePosition, size, circleItem, ""));
			holder.snsBtn.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					snsPopup.showAt(v);
				}
			});

			switch (holder.viewType) {
				case 4:
					if (holder instanceof ImagesViewHolder) {
						if(StringUtils2.isEmpty(circleItem.getText())){
							((ImagesViewHolder) holder).inforTv.setVisibility(View.GONE);
						}else{
							((ImagesViewHolder) holder).inforTv.setVisibility(View.VISIBLE);
							((ImagesViewHolder) holder).inforTv.setText(circleItem.getText());
							// Same measurement as the text branch, but for the caption under the
							// images; the line count here has no zero-width guard.
							if ((SchoolAssignmentActivity) activity!=null&&circleItem.getAnswer_id()==((SchoolAssignmentActivity) activity).pendingAnswerId) {
								int w = View.MeasureSpec.makeMeasureSpec(0,
										View.MeasureSpec.UNSPECIFIED);
								int h = View.MeasureSpec.makeMeasureSpec(0,
										View.MeasureSpec.UNSPECIFIED);
								((ImagesViewHolder) holder).inforTv.measure(w, h);
								int textW = (int) StringUtils2.measureTextWidth(circleItem.getText(), StringUtils2.dip2px(BaseApplication.getInstance2(), 14));
								int textH = (int) StringUtils2.measureLineHeight(StringUtils2.dip2px(BaseApplication.getInstance2(), 14));
								final int textWidth = textW;
								final int lineHeight = textH;
								((ImagesViewHolder) holder).inforTv.getViewTreeObserver().addOnGlobalLayoutListener(
										new ViewTreeObserver.OnGlobalLayoutListener() {
											@Override
											public void onGlobalLayout() {
												((ImagesViewHolder) holder).inforTv.getViewTreeObserver().removeGlobalOnLayoutListener(this);
												int w0 = ((ImagesViewHolder) holder).inforTv.getWidth();
												int lineNum;
												if (textWidth % w0 == 0) {
													lineNum = textWidth / w0;
												} else {
													lineNum = textWidth / w0 + 1;
												}
												LogUtils.d("二级回复lineNum", " MMMMMMMMMMM = " + lineNum);
												LogUtils.d("二级回复w0", " MMMMMMMMMMM = " + w0);
												replyTextHeight = lineHeight * lineNum;
											}
										});
								// Logged before the layout callback has run, so this prints the
								// previous value.
								LogUtils.d("二级回复locationTvHeight", " MMMMMMMMMMM = " + replyTextHeight);
							}
						}
						//图片
						final List<HomeworkReply.CommentPhoto> photos = circleItem.getComment_photo();
						LogUtils.d("photos.size()"," == "+(photos == null ? 0 : photos.size()));
						// Without photos the grid is hidden; otherwise URLs are collected in order
						// and reused for the full-screen viewer.
						if (photos != null && photos.size() > 0) {
							final List<String> imageUrls = new ArrayList<String>();
							for (int i = 0; i < photos.size(); i++) {
								imageUrls.add(photos.get(i).getUrl());
							}
							// MAX_WIDTH is static, so this screen width minus 28 dp applies to
							// every MultiImageView; it is assigned before setImages on each bind.
							MultiImageView.MAX_WIDTH = CommonBaseApplication.realScreenWidth-StringUtils2.dip2px(activity, 28);
							((ImagesViewHolder)holder).multiImageView.setVisibility(View.VISIBLE);
							((ImagesViewHolder)holder).multiImageView.setImages(imageUrls,true);
							final ViewGroup.LayoutParams imagelp = ((ImagesViewHolder)holder).multiImageView.getLayoutParams();
							final int imagecount;
							imagelp.width = ViewGroup.LayoutParams.MATCH_PARENT;
							// number of image rows in the grid
							if (imageUrls.size() == 2) {
								imagecount = 1;
							} else if (imageUrls.size() == 3) {
								imagecount = 1;
							} else if (imageUrls.size() >= 4 && imageUrls.size() <= 6) {
								imagecount = 2;
							} else if (imageUrls.size() >= 7) {
								imagecount = 3;
							} else {
								imagecount = 0;
							}
							// Height covers the rows plus the gaps between them only. Example:
							// imageSize 200, spacing 10 and 2 rows give (200+10)*2-10 = 410.
							// Until imageSize is known, and for one image, the view wraps its content.
							if (imageUrls.size() > 1 && ((ImagesViewHolder)holder).multiImageView.imageSize > 0) {
								imagelp.height = (((ImagesViewHolder)holder).multiImageView.imageSize + ((ImagesViewHolder)holder).multiImageView.pxMargin) * imagecount - ((ImagesViewHolder)holder).multiImageView.pxMargin;
							} else {
								imagelp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
							}
							((ImagesViewHolder)holder).multiImageView.setOnItemClickListener(new MultiImageView.OnImageClickListener() {
								@Override
								public void onItemClick(View view, int clickPosition) {
									// Each URL becomes a viewer model indexed by its position in
									// the list, so clickPosition selects the same image in the
									// viewer.
									List<ImageMessageModel> modelList = new ArrayList<ImageMessageModel>();
									for (int i = 0; i < imageUrls.size(); i++) {
										
										ImageMessageModel model = new ImageMessageModel();
										model.setUrl(imageUrls.get(i));
										model.setIndex(i);
										modelList.add(model);
									}
									// The grid's item views are passed as transition sources; when
									// itemViews is null the viewer gets null views.
									View[] animaimageViews = null;
									if (((ImagesViewHolder) holder).multiImageView.itemViews != null) {
										int len = ((ImagesViewHolder) holder).multiImageView.itemViews.size();
										animaimageViews = new View[len];
										for (int i = 0; i < len; i++) {
											animaimageViews[i] = ((ImagesViewHolder) holder).multiImageView.itemViews.get(i);
										}
									}
									LogUtils.d("position ------------------- " + clickPosition);
									new Diooto(activity)
											.indicatorVisibility(View.VISIBLE)
											.images(modelList)//展示的数据
										.type(DiootoConfig.BIG_IMAGE)
										.previewMode(true)
											.position(clickPosition, 0)
											.views(animaimageViews)
											.loadPhotoBeforeShowBigImage(new Diooto.OnLoadPhotoListener() {
												@Override
												public void loadView(SketchImageView sketchImageView, int position, final String url) {
													LogUtils.d("loadView position 00 ------------------- " + position);
													sketchImageView.displayImage(url);
													sketchImageView.setOnLongClickListener(new View.OnLongClickListener() {
														@Override
														public boolean onLongClick(View v) {
															// Long-pressing the large image opens the save
															// dialog on the viewer's current activity; returning
															// false leaves the event unconsumed.
															DialogUtils.saveImageWithPermission(ImageActivity.activityRef.get(),url,imageSaver);
															return false;
														}
													});
												}
											}).start();
								}
							});
						} else {
							((ImagesViewHolder) holder).multiImageView.setVisibility(View.GONE);
						}
					}
					break;

				case TYPE_AUDIO://音频
					if (holder instanceof AudioViewHolder) {
						if(StringUtils2.isEmpty(circleItem.getText())){
							((AudioViewHolder) holder).inforTv.setVisibility(View.GONE);
						}else{
							((AudioViewHolder) holder).inforTv.setVisibility(View.VISIBLE);
							((AudioViewHolder) holder).inforTv.setText(circleItem.getText());
						}
						long time = circleItem.getTime();
						// A non-positive duration is treated as 1 second. The bubble width input
						// is 70 + 100*time/300 using long division: 1 s gives 70, 30 s gives 80
						// and 300 s gives 170, before calcVoiceWidth converts it.
						time = time <= 0 ? 1 : time;

						int w = StringUtils2.calcVoiceWidth(activity, (int) (70 + (100 * time / 300)));
						int h = StringUtils2.dip2px(BaseApplication.getInstance2(), 38);
						RelativeLayout.LayoutParams voiceLp = new RelativeLayout.LayoutParams(w, h);
						voiceLp.setMargins(0, 0, 0, 0);
						((AudioViewHolder) holder).backgroundLayout.setLayoutParams(voiceLp);
						((AudioViewHolder) holder).durationTv.setText(time + "''");
						// A recycled holder shows the playing animation only if the singleton is
						// playing and its selectedId equals this position; otherwise it is reset
						// to the static icon.
						if (AudioPlayer.getInstance().playing && AudioPlayer.getInstance().selectedId == position) {
							AudioPlayer.getInstance().setAnimationView(((AudioViewHolder) holder).animImg, 0);
						} else {
							((AudioViewHolder) holder).animImg.setImageResource(R.drawable.voice_anim_icon2);
						}

						((AudioViewHolder) holder).setOnAudioClickListener(new AudioViewHolder.OnAudioClickListener() {
							@Override
							public void onAudioClick() {
								if (NetworkUtils.isNetworkAvailable()==false){
									CommonBaseApplication.showShortBottomToast("网络异常，请检查网络！");
									return;
								}
								// Other players are released first. Tapping the row that is
								// currently playing stops it and clears selectedId to -1; tapping
								// any other row stops the current clip and starts this one.
								AudioPlayerManager.releaseAll();
								String cdnUrl = circleItem.getContent();
								if (AudioPlayer.getInstance().selectedId == position && AudioPlayer.getInstance().playing) {
									if (AudioPlayer.getInstance().selectedId == position) {
										AudioPlayer.getInstance().selectedId = -1;
									}

									if (AudioPlayer.getInstance().playing) {
										AudioPlayer.getInstance().stop();
									}

								} else {
									if (AudioPlayer.getInstance().playing) {
										AudioPlayer.getInstance().stop();
									}
									AudioPlayer.getInstance().selectedId = position;
									// prefer the cached local file when it exists
									String filesPathUrl = FileUtils2.getFileUrlIfExists(AppContext.getInstance().cacheDir, cdnUrl);
									String exitFiles = filesPathUrl.replace("file:///","");
									String pushPathUrl = !StringUtils2.isEmpty(filesPathUrl)
											&& FileUtils2.isExistingFile(exitFiles) ? filesPathUrl : cdnUrl;
									AudioPlayer.getInstance().playUrlWithIcon(pushPathUrl, ((AudioViewHolder) holder).animImg, 0);
								}
							}
						});
					}
					// This cast sits outside the instanceof check, so it runs for every holder
					// that has viewType TYPE_AUDIO.
					TypefaceManager.getInstance(activity).applyTypeface(((AudioViewHolder) holder).durationTv);
					break;
				case TYPE_VIDEO://视频
					if (holder instanceof VideoViewHolder) {
						if(StringUtils2.isEmpty(circleItem.getText())){
							((VideoViewHolder) holder).inforTv.setVisibility(View.GONE);
						}else{
							((VideoViewHolder) holder).inforTv.setVisibility(View.VISIBLE);
							((VideoViewHolder) holder).inforTv.setText(circleItem.getText());
						}
						int videoRatio = 3;
						// The square video box is two thirds of the screen width minus 25 dp. With
						// a 1080 px screen and 75 px for 25 dp, (1080-75)/3*2 = 670 px by 670 px.
						int videoWidth = (CommonBaseApplication.realScreenWidth - StringUtils2.dip2px(BaseApplication.appContext, 25)) / videoRatio * (videoRatio-1);
						LinearLayout.LayoutParams rlParams = (LinearLayout.LayoutParams) ((VideoViewHolder)holder).videoView.getLayoutParams();
						rlParams.width = videoWidth;
						rlParams.height = videoWidth;
						((VideoViewHolder)holder).videoView.setLayoutParams(rlParams);
						((VideoViewHolder)holder).videoView.setVideoUrl(circleItem.getContent());
						String videocover_url = circleItem.getVideocover_url();
						// With no cover URL, the cover is requested as the video URL with a
						// frame-extraction query appended.
						videocover_url = StringUtils2.isEmpty(videocover_url)?circleItem.getContent()+"?vframe/png/offset/1":videocover_url;
						((VideoViewHolder)holder).videoView.setVideoImgUrl(videocover_url);
						((VideoViewHolder)holder).videoView.setPostion(position);
						((VideoViewHolder)holder).videoView.setOnPlayClickListener(new CircleVideoView.OnPlayClickListener() {
							@Override
							public void onPlayClick(int postion) {
								// Without a network only a toast is shown; otherwise audio is
								// released and the video URL is opened in ESVideoPlayerActivity as
								// a local path with saving enabled.
								if (NetworkUtils.isNetworkAvailable()==false){
									CommonBaseApplication.showShortBottomToast("网络异常，请检查网络！");
									return;
								}
								LogUtils.d("url"," *********** "+circleItem.getContent());
								AudioPlayerManager.releaseAll();
								String url = circleItem.getContent();

							Intent mintent = new Intent();
							mintent.setClass(activity,ESVideoPlayerActivity.class);
							mintent.putExtra("localpath",url);
							mintent.putExtra("title","视频");
							mintent.putExtra("iswebclass",true);
							mintent.putExtra("issave",true);
							activity.startActivity(mintent);
						}
					});
					// An upload state of 0 means finished, so the normal handle rules decide the
					// buttons. Any other state hides the popup button but shows the operation area
					// with a cancel action that hands the content, position, discuss id and answer
					// type to the activity's cancel dialog.
					if(circleItem.getUpload_state()==0){
							holder.videoCancelTv.setVisibility(View.GONE);
							if (circleItem.getHandle()== 1) {
								holder.snsBtn.setVisibility(View.VISIBLE);
								holder.operationLayout.setVisibility(View.VISIBLE);
							} else {
								holder.snsBtn.setVisibility(View.GONE);
								holder.operationLayout.setVisibility(View.GONE);
							}
						}else{
							holder.snsBtn.setVisibility(View.GONE);
							holder.operationLayout.setVisibility(View.VISIBLE);
							holder.videoCancelTv.setVisibility(View.VISIBLE);
							final String contentRef = content;
							holder.videoCancelTv.setOnClickListener(new View.OnClickListener() {
								@Override
								public void onClick(View v) {
									if (contentRef!=null) {
										((SchoolAssignmentActivity) activity).showCancelDialog(circleItem.getContent(),circlePosition,circleItem.getDiscuss_id(),circleItem.getAnswer_type());
									}
								}
							});
						}

						if(circleItem.getUpload_state()==0){
							((VideoViewHolder)holder).videoView.setProgressTv(null);
						}else{
							((VideoViewHolder)holder).videoView.setProgressTv("等待上传");
							// For unfinished uploads the progress text is set, and the upload
							// service is started if it is not running. Binding the progress views
							// is delayed 1000 ms after a fresh start, or 10 ms otherwise, and is
							// skipped if the static instance is still null; progress is matched by
							// the content URL.
							boolean isLoad = false;
							if (!ServiceUtils.isServiceRunning(activity, "com.garvafen.app.service.UploadHomeWorkService")) {
								Intent loadIntent =new Intent(activity,UploadHomeWorkService.class);
								activity.startService(loadIntent);
								isLoad = true;
							}
							// give a freshly started service time to come up before binding progress views
							new Handler().postDelayed(new Runnable(){
								public void run() {
									UploadHomeWorkService dataService = UploadHomeWorkService.instance;
									if (dataService!=null){
										dataService.setUploadProgress(((VideoViewHolder)holder).videoView.getProgressTv(),((VideoViewHolder)holder).videoView.getCircleProgress(),circleItem.getContent());
									}
								}
							}, isLoad?1000:10);
						}

					}

					break;
			}

			// The last row gets a transparent divider and the others a light grey one.
			if (position >= datas.size() - 1) {
				((BaseViewHolder)holders).bottomDivideView.setBackgroundColor(Color.parseColor("#00000000"));
			} else {
				((BaseViewHolder)holders).bottomDivideView.setBackgroundColor(Color.parseColor("#eeeeee"));
			}

			// Applies the shared typeface to the header text views on every bind, since recycled
			// holders may come from any row.
			TextView[] textViews = {holder.nameTv, holder.fromSourceTv, holder.timeTv, holder.deleteBtn, holder.videoCancelTv} ;
			for (int i=0;i<textViews.length;i++) {
				TypefaceManager.getInstance(activity).applyTypeface(textViews[i]);
			}

		}
	}

	/**
	 * Handles the row popup: index 0 deletes the reply and index 1 toggles its secret state. Both
	 * call into SchoolAssignmentActivity with answerType 1 and then record the action through
	 * ServerApi with a label built from the username and time.
	 */
	private class ActionListener implements SnsPopupWindow.OnItemSelectedListener {
		private int position;
		private int size;
		private HomeworkReply item;
		private String extra;
		/**
		 * Per-listener timestamp for the delete debounce; a rebind creates a new listener, which
		 * resets it to 0.
		 */
		private long lastClickTime = 0;//上次删除作品时间

		public ActionListener(int position, int size, HomeworkReply item,String extra) {
			this.extra = extra;
			this.position = position;
			this.size = size;
			this.item = item;
		}

		@Override
		public void onItemSelected(TitledIcon item, int position) {
			switch (position) {
				case 0:// 删除
					// Delete taps within 700 ms of the last accepted one are ignored. For example,
					// a tap at t is accepted, one at t+500 is dropped and one at t+800 is
					// accepted.
					if (System.currentTimeMillis()-lastClickTime<700){
						return;
					}
					lastClickTime = System.currentTimeMillis();
					// The delete call is skipped when activity is null, but the ServerApi record
					// below still runs.
					if (activity != null) {
						final CircleCommentInfo commentInfo = new CircleCommentInfo();
						commentInfo.circlePosition = this.position;
						commentInfo.circleChildPosition = size;
						commentInfo.answerId = this.item.getAnswer_id();
						commentInfo.answerType = 1;
						SchoolAssignmentActivity schoolAssignmentActivity = (SchoolAssignmentActivity) activity;
						schoolAssignmentActivity.deleteReply(commentInfo);
					}

					ServerApi.saveUploadTokens("0", "0","删除("+this.item.getUsername()+"-"+DateUtil.formatDate(new java.util.Date(this.item.getAdd_time()), true)+")");
					break;
				case 1://是否显示隐藏
					final CircleCommentInfo commentInfo = new CircleCommentInfo();
					commentInfo.circlePosition = this.position;
					commentInfo.circleChildPosition = size;
					commentInfo.answerId = this.item.getAnswer_id();
					commentInfo.answerType = 1;
					// The requested state is the opposite of the current one: a secret item sends
					// 0 and a visible one sends 1, and the recorded label follows that value.
					int isSecret = this.item.getIs_secret()?0:1;
					SchoolAssignmentActivity schoolAssignmentActivity = (SchoolAssignmentActivity) activity;
					schoolAssignmentActivity.updateSecretState(commentInfo, isSecret);
					ServerApi.saveUploadTokens("0", "0", (isSecret == 1 ? "隐藏" : "可见") + "(" + this.item.getUsername() + "-" + DateUtil.formatDate(new java.util.Date(this.item.getAdd_time()), true) + ")");
					break;
			}

		}
	}

	/**
	 * Accepts only ASCII a–z and A–Z; any other character, including non-ASCII letters and digits,
	 * returns false.
	 */
	public static boolean checkIsLetter(char c)
	{
		if( (c>='a'&&c<='z') || (c>='A'&&c<='Z'))
		{
			return true;
		}
		else
		{
			return false;
		}
	}

	@Override
	public void onClick(View v) {

	}

	/**
	 * Must be called before binding for the delete, comment append and editable styling to take
	 * effect; a null listener turns those callbacks off.
	 */
	public void setListenerAndEditable(ReplyCallback listener, boolean editable) {
		this.listener = listener;
		this.editable = editable;
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
		RecyclerView.ViewHolder  holder =null;
		// Type 0 inflates the head layout; the other types share the item layout with a holder
		// matching the type. A type outside 0, 1, 2, 4 and 9 returns null.
		if(viewType==TYPE_HEAD){
			View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.head_circle, viewGroup, false);
			holder =  new HeadViewHolder(view);
		}
		else {
			View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.adapter_homework_item, viewGroup, false);
			if (viewType == 4) {
				holder = new ImagesViewHolder(v);
			} else if (viewType == TYPE_VIDEO) {
				holder = new VideoViewHolder(v);
			} else if (viewType == TYPE_AUDIO) {
				holder = new AudioViewHolder(v);
			} else if (viewType == 9) {
				holder = new TextViewHolder(v);
			}
		}
		return holder;
	}

	/**
	 * Bare holder for head-layout rows; it binds nothing and needs no fields.
	 */
	public class HeadViewHolder extends RecyclerView.ViewHolder {

		public HeadViewHolder(View view) {
			super(view);
		}
	}

}
