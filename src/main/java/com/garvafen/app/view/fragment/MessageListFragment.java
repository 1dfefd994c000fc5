/*
 * Shows the message screen: a header with official and class message rows and their red dots,
 * followed by conversation items from the server in a pull-to-refresh list. The view is inflated
 * and set up once, and at that point a receiver for the STUDENT_FRAGMENT_RUSH broadcast is
 * registered. A resume after a pause sends that broadcast, so the receiver's requestData reloads
 * the list. requestData sends two requests: the chat group list is only stored in chatListBean,
 * while the message list sets the red dots, the main activity's unread label and the adapter's
 * data. Tapping an item opens ChatActivity for the account found in it.
 */
package com.garvafen.app.view.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.appcompat.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.garvafen.app.R;
import com.garvafen.app.api.ApiClient;
import com.garvafen.app.api.MyAsyncHttpResponseHandler;
import com.garvafen.app.application.AppContext;
import com.garvafen.app.bean.MessageChatListBean;
import com.garvafen.basemoudle.utils.TypefaceManager;
import com.garvafen.basemoudle.utils.LogUtils;
import com.garvafen.basemoudle.widget.NetworkUtils;
import com.garvafen.app.util.SharedPreferencesUtils;
import com.garvafen.basemoudle.utils.StringUtils2;
import com.garvafen.commonlib.widget.EmptyLayout;
import com.garvafen.app.view.activity.ChatActivity;
import com.garvafen.app.view.activity.MainActivity;
import com.garvafen.app.view.activity.OfficialMsgListActivity;
import com.garvafen.app.view.adapter.EmMsgListAdapter;
import com.garvafen.app.view.base.BaseFragment;
import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.easeui.EaseConstant;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

public class MessageListFragment extends BaseFragment implements View.OnClickListener {
    public static MessageListFragment instance;
    protected static final String TAG = MessageListFragment.class.getSimpleName();
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.toolbar_title_tv)
    TextView toolbarTitleTv;
    @Bind(R.id.toolbar_left_img)
    ImageView toolbarLeftImg;
    @Bind(R.id.toolbar_right_img)
    ImageView toolbarRightImg;
    @Bind(R.id.toolbar_right_tv)
    TextView toolbarRightTv;
    @Bind(R.id.recyclerview)
    XRecyclerView mRecyclerView;//recycler view
    @Bind(R.id.error_layout)
    EmptyLayout mErrorLayout;//error layout
    @Bind(R.id.rlayout)
    RelativeLayout dragFrameLayout;//root layout

    private View rootView;

    EmMsgListAdapter adapter;

    MessageChatListBean chatListBean;
    private TextView tipText;
    private RelativeLayout officialMsgRow;
    private RelativeLayout classMsgRow;
    private TextView officialRedCircle;
    private TextView classRedCircle;

    private TextView officialMsgText;
    private TextView classMsgText;

    /**
     * Set in onPause and cleared in onResume, which then sends the refresh broadcast.
     */
    private boolean resumeRefresh;

    private int pendingCount = 0;
    /**
     * Registered on the activity in onCreateView and unregistered in onDestroy; each broadcast it
     * receives reloads the list.
     */
    private final BroadcastReceiver rushReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            requestData();
            pendingCount = 0;
        }
    };
    int refreshCount = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_base_list;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Only the first call inflates, binds, sets up and registers the receiver; later calls
        // reuse the cached view and its bound fields as they are.
        if (rootView == null) {
            rootView = inflater.inflate(getLayoutId(), container, false);
            ButterKnife.bind(this, rootView);
            instance = this;
            initView(rootView);
            // Must follow initView, because the red dot and header text fields are only assigned
            // in createHeaderView, which initView calls; before that they are null.
            applyFonts();
            //注册广播，用于刷新消息列表
            IntentFilter filter = new IntentFilter("STUDENT_FRAGMENT_RUSH");
            getActivity().registerReceiver(rushReceiver, filter);
        }
        // A cached view may still be attached to an earlier container, and a view with a parent
        // cannot be added again.
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }
        return rootView;
    }

    private void applyFonts() {
        TextView[] tvArray = new TextView[]{
                officialRedCircle, classRedCircle,
                toolbarTitleTv,officialMsgText,classMsgText
        };
        for (int i = 0; i < tvArray.length; i++) {
            TypefaceManager.getInstance(getActivity()).setTypeface(tvArray[i]);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initView(View view) {
        toolbarTitleTv.setText("消息");
        toolbarLeftImg.setVisibility(View.GONE);//隐藏左边返回
        toolbarRightImg.setVisibility(View.GONE);//hide toolbar right image
        toolbarRightTv.setVisibility(View.GONE);//隐藏toolbar右边的文本
        mErrorLayout.setOnLayoutClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                requestData();
            }
        });
        adapter = new EmMsgListAdapter(getActivity());
        LinearLayoutManager lm = new LinearLayoutManager(getActivity());
        lm.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(lm);
        mRecyclerView.setLoadingMoreEnabled(false);
        // The header is added before setAdapter; its official and class rows send clicks to this
        // fragment's onClick.
        adapter.addHeaderView(createHeaderView());
        mRecyclerView.setPullRefreshEnabled(true);
        mRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                requestData();
            }

            @Override
            public void onLoadMore() {

            }
        });
        mRecyclerView.setAdapter(adapter);

        adapter.setOnClickPositionListener(new EmMsgListAdapter.OnClickPositionListener() {
            @Override
            public void onPositionClick(int position) {
                MessageChatListBean.DataBean.ListBean item = adapter.mDatas.get(position);
                // Type 1 items use em_account, and every other type uses g_em_account.
                String friend = item.getType() == 1 ? item.getEm_account() : item.getG_em_account();
                //从SharedPreferences中取出好友的头像和昵称
                MessageChatListBean.DataBean.ChatListBean tempBean = (MessageChatListBean.DataBean.ChatListBean)
                        SharedPreferencesUtils.getObject(getActivity(), friend, "chat_info");
                String userName = "";
                if (null != friend) {
                    // The user id is the text after the last underscore, so "a_b_c" gives "c".
                    // With no underscore, lastIndexOf gives -1, the start becomes 0 and the whole
                    // account is kept. A null account ends the click without opening anything.
                    int startIndex = friend.lastIndexOf("_") + 1;
                    userName = friend.substring(startIndex, friend.length());
                } else {
                    return;
                }
                // Without cached chat info, the avatar is empty and the nickname falls back to the
                // parsed user id.
                String friendAvatar = null == tempBean ? "" : tempBean.getThumb_head_image();
                String nickName = null == tempBean ? userName : tempBean.getNick_name();
                Intent singleIntent = new Intent(getActivity(), ChatActivity.class);
                singleIntent.putExtra(EaseConstant.EXTRA_USER_ID, userName);
                singleIntent.putExtra("userAvatar", friendAvatar);
                singleIntent.putExtra("nickName", nickName);
                startActivity(singleIntent);
            }
        });

        // Setting refreshing with pull refresh enabled makes XRecyclerView call onRefresh, which
        // runs the first requestData.
        mRecyclerView.setRefreshing(true);
    }

    final void loginChatAndOpen(final int flag, final String className, final String classId,
                                final String coverImage, final String headImage) {
        // Both credentials come from the logged-in user; if either is empty, no login is tried and
        // the toast is shown instead.
        String chatAccount = AppContext.getInstance().getLoginUser().getEa_name();
        String chatPassword = AppContext.getInstance().getLoginUser().getEa_pwd();
        if (!StringUtils2.isEmpty(chatAccount) && !StringUtils2.isEmpty(chatPassword)) {
            EMClient.getInstance().login(chatAccount, chatPassword, new EMCallBack() {
                @Override
                public void onSuccess() {
                    // 加载所有会话到内存
                    EMClient.getInstance().chatManager().loadAllConversations();
                }

                @Override
                public void onError(int code, String message) {
                    // Every error code except 200 shows the same toast: -1 meets the first test
                    // and 204 meets the second, while 200 shows nothing.
                    if (code <= 0) {
                        AppContext.showToast("您的账号异常，无法与老师进行聊天哦~");
                    } else if (code != 200) {
                        AppContext.showToast("您的账号异常，无法与老师进行聊天哦~");
                    }
                }

                @Override
                public void onProgress(int progress, String status) {
                }
            });
        } else {
            AppContext.showToast("您的账号异常，无法与老师进行聊天哦~");
        }
    }

    final void requestData() {
        if (NetworkUtils.hasInternet()) {
            fetchMessageData();
        } else {
            mErrorLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
        }
    }

    /**
     * get message list from service
     */
    private void fetchMessageData() {
        // The two requests run independently. This one only assigns chatListBean, and the list
        // shown comes from the second request.
        ApiClient.getChatGroupList(new MyAsyncHttpResponseHandler() {
            @Override
            public void onSuccess(String response) {
                chatListBean = JSON.parseObject(response, MessageChatListBean.class);
            }

            @Override
            public void onFailure(int statusCode, String errorMessage) {
            }
        });
        ApiClient.getMessageList(new MyAsyncHttpResponseHandler() {
            public void onSuccess(String response) {
                MessageChatListBean tempListBean = JSON.parseObject(response, MessageChatListBean.class);
                // Red dots and the unread label are updated first, from the same data object that
                // supplies the list.
                updateRedDots(tempListBean.getData());
                List<MessageChatListBean.DataBean.ListBean> groupConList
                        = tempListBean.getData().getList();
                // A null list clears the adapter with an empty list, and in that case the error
                // layout keeps its previous state.
                if (groupConList != null) {
                    adapter.setData(groupConList);
                    mErrorLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
                } else {
                    adapter.setData(new java.util.ArrayList<MessageChatListBean.DataBean.ListBean>());
                }
                mRecyclerView.refreshComplete();
            }

            @Override
            public void onFailure(int statusCode, String errorMessage) {
                if (adapter == null ) {
                    return;
                }
                mRecyclerView.refreshComplete();
                // A failed reload keeps whatever the adapter already holds; the failure layout
                // appears only when the adapter reports no items.
                if (adapter.getItemCount() == 0) {
                    mErrorLayout.setErrorType(EmptyLayout.NETWORK_LOAD_FAILED);
                }
            }
        });
    }

    /**
     * Each count above zero shows its dot, and zero or less hides it. A positive total sets the
     * main activity's flag and its label to 1. Otherwise the label is set to 0 only while that
     * flag is false, and this method sets the flag to true but never back to false. Nothing
     * happens to the label when MainActivity.instance is null.
     */
    private void updateRedDots(MessageChatListBean.DataBean bean) {
        if (bean.getOfficial() > 0) {
            officialRedCircle.setVisibility(View.VISIBLE);
        } else {
            officialRedCircle.setVisibility(View.GONE);
        }
        if (bean.getWeekly() > 0) {
            classRedCircle.setVisibility(View.VISIBLE);
        } else {
            classRedCircle.setVisibility(View.GONE);
        }
        if (bean.getCount() > 0) {
            if (null != MainActivity.instance) {
                MainActivity.instance.isShowUnReadMessCount = true;
                MainActivity.instance.updateMessageUnreadLabel(1);
            }
        } else {
            if (null != MainActivity.instance) {
                if (!MainActivity.instance.isShowUnReadMessCount) {
                    MainActivity.instance.updateMessageUnreadLabel(0);
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        //注销广播
        getActivity().unregisterReceiver(rushReceiver);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.official_msg_rlayout:
                startActivity(new Intent(getActivity(), OfficialMsgListActivity.class));
                break;
            case R.id.class_msg_rlayout:
                // The class row's dot is hidden at once, before any reload can report its count
                // again.
                classRedCircle.setVisibility(View.GONE);
                Intent classIntent = new Intent();
                classIntent.putExtra("isQuickReplay", true);
                classIntent.putExtra("title", "回复我的");
                // The weeklycomment MainActivity is named in full to tell it apart from the
                // imported MainActivity.
                classIntent.setClass(getActivity(), com.garvafen.app.weeklycomment.activity.MainActivity.class);
                startActivity(classIntent);
                break;
        }
    }
    @Override
    public void onPause() {
        super.onPause();
        resumeRefresh = true;
        LogUtils.debug("onPause=======", "");
    }
    @Override
    public void onResume() {
        super.onResume();
        NetworkUtils.setStatusBarColor(getActivity(), R.color.colorPrimary, dragFrameLayout);
        // Only a resume after a pause sends the broadcast, which the registered receiver turns
        // into requestData; the first resume does not, because initView already started a refresh.
        if (resumeRefresh) {
            resumeRefresh = false;
            Intent intent = new Intent();
            intent.setAction("STUDENT_FRAGMENT_RUSH");
            getActivity().sendBroadcast(intent);
        }
        MobclickAgent.onEvent(getActivity(), "bl_msg");
    }
    private View createHeaderView() {
        // With a null parent, the attach flag has no effect, and the header comes back unattached
        // so the adapter can hold it.
        View headerView = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_msg_headerview, null, true);
        officialMsgRow = (RelativeLayout)headerView.findViewById(R.id.official_msg_rlayout);
        classMsgRow = (RelativeLayout)headerView.findViewById(R.id.class_msg_rlayout);
        officialMsgText = (TextView)officialMsgRow.findViewById(R.id.official_msg_tv);
        classMsgText = (TextView)classMsgRow.findViewById(R.id.class_msg_tv);
        officialRedCircle = (TextView) headerView.findViewById(R.id.official_red_circle);
        classRedCircle = (TextView) headerView.findViewById(R.id.class_red_circle);
        // Both rows use this fragment as their listener, and onClick tells them apart by view id.
        officialMsgRow.setOnClickListener(this);
        classMsgRow.setOnClickListener(this);
        return headerView;
    }
}
