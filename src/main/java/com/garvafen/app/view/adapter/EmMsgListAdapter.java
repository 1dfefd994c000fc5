package com.garvafen.app.view.adapter;

import android.content.Context;
import android.widget.TextView;

import com.garvafen.app.R;
import com.garvafen.app.application.AppContext;
import com.garvafen.app.bean.MessageChatListBean;
import com.garvafen.basemoudle.utils.TypefaceManager;
import com.garvafen.basemoudle.utils.LogUtils;
import com.garvafen.app.view.activity.MainActivity;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.utils.EaseCommonUtils;
import com.hyphenate.easeui.utils.EaseSmileUtils;
import com.hyphenate.util.DateUtils;

import java.util.Date;

public class EmMsgListAdapter extends BaseQuickAdapter<MessageChatListBean.DataBean.ListBean> {


    public EmMsgListAdapter(Context context) {
        super(context, R.layout.students_manager_list_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, int position, MessageChatListBean.DataBean.ListBean item) {

        // Rows are never recycled, so state set by earlier binds, such as the red dot, does not
        // carry over into other rows.
        helper.setIsRecyclable(false);
        final int[] TVIDS = {R.id.username_remark_tv,
                R.id.phone_number_tv, R.id.show_em_time_tv};
        for (int i = 0; i < TVIDS.length; i++) {
            TypefaceManager.getInstance(context).applyFont((TextView) helper.getView(TVIDS[i]));
        }
        LogUtils.debug("map==", EMClient.getInstance().chatManager().getAllConversations().toString() + "");
        // Type 1 is a one-to-one teacher chat keyed by em_account; every other type is a class
        // group keyed by g_em_account.
        if (item.getType() == 1) {// 老师会话
            helper.setText(R.id.username_remark_tv, item.getTeacher_name())
                    .setBackgroundDrawable(R.id.student_icon_img, context.getResources().getDrawable(R.drawable.msg_list_teacher_icon));
            if (AppContext.getInstance().isLoggedIn()) {
                EMConversation conversation = EMClient.getInstance().chatManager().getConversation(item.getEm_account());

                if (conversation != null) {
                    // 获取此会话的最新消息
                    EMMessage lastMessage = conversation.getLastMessage();
                    if (lastMessage != null) {
                        TextView tv = (TextView) helper.getView(R.id.phone_number_tv);
                        tv.setText(EaseSmileUtils.getSmiledText(context, EaseCommonUtils.getMessageDigest(lastMessage, context)), TextView.BufferType.SPANNABLE);
                        helper.setText(R.id.show_em_time_tv, DateUtils.getTimestampString(new Date(lastMessage.getMsgTime())));
                    }
                    // Any unread message sets the main screen's sticky flag and shows the badge. A
                    // later row with no unread messages clears the badge only while that flag is
                    // still false.
                    if (conversation.getUnreadMsgCount() > 0) {
                        helper.setVisible(R.id.official_red_circle, true);
                        if (MainActivity.instance != null) {
                            MainActivity.instance.isShowUnReadMessCount = true;
                            MainActivity.instance.updateMessageUnreadLabel(1);
                        }

                    } else {
                        helper.setVisible(R.id.official_red_circle, false);
                        // Unlike the unread branch, this has no null check on
                        // MainActivity.instance, so it throws if the main activity is gone.
                        if (!MainActivity.instance.isShowUnReadMessCount) {
                            MainActivity.instance.updateMessageUnreadLabel(0);
                        }
                    }
                } else {
                    LogUtils.debug("", "");
                }
            } else {
                LogUtils.debug("", "");
            }
        } else {//班级会话
            helper.setText(R.id.username_remark_tv, item.getClass_name())
                    .setBackgroundDrawable(R.id.student_icon_img, context.getResources().getDrawable(R.drawable.msg_list_class_icon));
            if (AppContext.getInstance().isLoggedIn()) {
                EMConversation conversation = EMClient.getInstance().chatManager().getConversation(item.getG_em_account());

                if (conversation != null) {
                    LogUtils.debug("abc===", conversation.getUserName() + "");
                    // Walks the messages from newest to oldest and stops at the first one sent by
                    // a teacher (user_type "1") or by the logged-in student; messages with no
                    // attributes default to type "2" and student "0".
                    for (int i = conversation.getAllMessages().size(); i > 0; i--) {
                        EMMessage lastMessage = conversation.getAllMessages().get(i - 1);
                        String user_type2 = lastMessage.getStringAttribute("user_type", "2");
                        String user_id2 = lastMessage.getStringAttribute("studentId", "0");
                        // getUser() must be non-null here, or this throws.
                        if (user_type2.equals("1") || user_id2.equals(AppContext.getInstance().getLoginUser().getStudent_id())) {
                            if (lastMessage.isUnread()) {
                                helper.setVisible(R.id.official_red_circle, true);
                                if (MainActivity.instance != null) {
                                    MainActivity.instance.isShowUnReadMessCount = true;
                                    MainActivity.instance.updateMessageUnreadLabel(1);
                                } else {
                                    LogUtils.debug("", "");
                                }
                            } else {
                                helper.setVisible(R.id.official_red_circle, false);
                                // Same sticky rule as the teacher branch: the badge is cleared
                                // only if no row has set the flag, and this line is not guarded
                                // against a null instance either.
                                if (MainActivity.instance.isShowUnReadMessCount) {
                                    LogUtils.debug("", "");
                                } else {
                                    MainActivity.instance.updateMessageUnreadLabel(0);
                                }
                            }

                            TextView tv = (TextView) helper.getView(R.id.phone_number_tv);
                            tv.setText(EaseSmileUtils.getSmiledText(context, EaseCommonUtils.getMessageDigest(lastMessage, context)), TextView.BufferType.SPANNABLE);
                            helper.setText(R.id.show_em_time_tv, DateUtils.getTimestampString(new Date(lastMessage.getMsgTime())));
                            // Only the newest matching message drives the preview, time and dot;
                            // if nothing matches, the row keeps no preview.
                            break;
                        } else {
                            LogUtils.debug("", "");

                        }
                    }

                } else {
                    LogUtils.debug("", "");
                }
            } else {
                LogUtils.debug("", "");
            }
        }

    }
}
