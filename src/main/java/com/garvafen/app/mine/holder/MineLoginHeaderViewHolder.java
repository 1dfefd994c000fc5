/*
 * Renders the signed-in user's header on the "mine" screen: avatar, name, an edit dot, a school
 * block and a row of coin, medal and invite entries. bind reads the current user from AppContext
 * each time. It chooses which school fields to show and the top margin of the entries row, and
 * decides medal visibility from a JSON config string parsed with Gson. onClick handles its own
 * views by starting activities on the stored context and sending tracking calls; any other id
 * falls through to the shared GridItemListener. From bind, the click handlers use only position
 * and data, and only in that fallback.
 */
package com.garvafen.app.mine.holder;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garvafen.app.R;
import com.garvafen.app.api.ServerApi;
import com.garvafen.app.application.AppContext;
import com.garvafen.app.bean.MedalConfigBean;
import com.garvafen.app.adapter2.MaterialGridAdapter;
import com.garvafen.app.list.holder.BaseItemHolder;
import com.garvafen.app.list.item.ListItem;
import com.garvafen.app.view.activity.ImproveMsgActivity;
import com.garvafen.app.view.activity.InviteCourtesyActivity;
import com.garvafen.app.view.activity.MyGoldActivity;
import com.garvafen.app.view.activity.MyMedalListActivity;
import com.garvafen.app.view.activity.SettingActivity;
import com.garvafen.app.view.base.BaseApplication;
import com.garvafen.basemoudle.utils.ClickUtils;
import com.garvafen.basemoudle.utils.LogUtils;
import com.garvafen.basemoudle.utils.StringUtils2;
import com.garvafen.basemoudle.utils.TypefaceManager;
import com.garvafen.commonlib.bean.User;
import com.google.gson.Gson;

import app.tracking.BuryingPointManager;
import app.tracking.ImageLoader;

public class MineLoginHeaderViewHolder extends BaseItemHolder implements View.OnClickListener {
    /**
     * Used only to start activities from clicks; a null context turns every click branch except
     * the fallback into a no-op.
     */
    private Context context;
    private int itemType;
    private ListItem data;
    private MaterialGridAdapter.GridItemListener listener;
    private ImageView settingImg;
    private ImageView headerImg;
    private TextView nameText;
    private ImageView editImg;
    private View editPointView;
    private RelativeLayout schoolMessageLayout;
    private TextView classConstantText;
    private TextView classNameText;
    private TextView schoolAreaText;
    private TextView schoolAreaNameText;
    private LinearLayout limitsLayout;
    private RelativeLayout blcoinLayout;
    private TextView blcoinText;
    private RelativeLayout medalLayout;
    private TextView medalText;
    private View dividerLine;
    private RelativeLayout inviteLayout;
    private TextView inviteText;
    private int position;
    /**
     * Layout params of the entries row, kept so bind can adjust its top margin as the school block
     * grows or disappears.
     */
    private LinearLayout.LayoutParams limitsParams;

    public MineLoginHeaderViewHolder(Context context, View itemView, int itemType, MaterialGridAdapter.GridItemListener listener) {
        super(itemView);
        this.context = context;
        this.itemType = itemType;
        this.listener = listener;
        if (itemView != null) {
            settingImg = itemView.findViewById(R.id.setting_img);
            headerImg = itemView.findViewById(R.id.header_img);
            nameText = itemView.findViewById(R.id.member_name_tv);
            editImg = itemView.findViewById(R.id.edit_img);
            editPointView = itemView.findViewById(R.id.edit_point_view);
            TypefaceManager.getInstance(BaseApplication.getInstance2()).applyTypeface(nameText);
            settingImg.setOnClickListener(this);
            headerImg.setOnClickListener(this);
            editImg.setOnClickListener(this);

            schoolMessageLayout = itemView.findViewById(R.id.school_message_layout);
            classConstantText = itemView.findViewById(R.id.class_constant_tv);
            classNameText = itemView.findViewById(R.id.class_name_tv);
            schoolAreaText = itemView.findViewById(R.id.school_area_tv);
            schoolAreaNameText = itemView.findViewById(R.id.school_area_name_tv);
            TypefaceManager.getInstance(BaseApplication.getInstance2()).applyTypeface(classConstantText);
            TypefaceManager.getInstance(BaseApplication.getInstance2()).applyTypeface(classNameText);
            TypefaceManager.getInstance(BaseApplication.getInstance2()).applyTypeface(schoolAreaText);
            TypefaceManager.getInstance(BaseApplication.getInstance2()).applyTypeface(schoolAreaNameText);

            limitsLayout = itemView.findViewById(R.id.my_limits_layout);
            // The cast requires the entries row's params to be LinearLayout params; any other kind
            // throws here at creation.
            limitsParams = (LinearLayout.LayoutParams) limitsLayout.getLayoutParams();
            blcoinLayout = itemView.findViewById(R.id.my_blcoin_layout);
            blcoinText = itemView.findViewById(R.id.my_blcoin_tv);
            medalLayout = itemView.findViewById(R.id.my_medal_layout);
            medalText = itemView.findViewById(R.id.my_medal_tv);
            dividerLine = itemView.findViewById(R.id.vertical_divide_line);
            inviteLayout = itemView.findViewById(R.id.my_invite_layout);
            inviteText = itemView.findViewById(R.id.my_invite_tv);
            TypefaceManager.getInstance(BaseApplication.getInstance2()).applyTypeface(blcoinText);
            TypefaceManager.getInstance(BaseApplication.getInstance2()).applyTypeface(medalText);
            TypefaceManager.getInstance(BaseApplication.getInstance2()).applyTypeface(inviteText);
            blcoinLayout.setOnClickListener(this);
            medalLayout.setOnClickListener(this);
            inviteLayout.setOnClickListener(this);

        }
    }


    @Override
    public void bind(ListItem data, int position) {
        this.position = position;
        this.data = data;
        User user = AppContext.getInstance().getLoginUser();
        // With no signed-in user, bind returns before touching any view, so a recycled holder
        // keeps whatever the previous bind showed.
        if (user == null) {
            return;
        }
        ImageLoader.loadStyled(BaseApplication.appContext, user.getAvatar(), R.drawable.bl_unlogin_head, R.drawable.bl_unlogin_head, headerImg, 0);

        LogUtils.log("user.getSchool()", " ------------------- " + user.getNeedUpdateInfo());
        // The edit dot shows only when the user's needUpdateInfo value is exactly "1"; any other
        // or missing value hides it.
        if (!StringUtils2.isEmpty(user.getNeedUpdateInfo()) && user.getNeedUpdateInfo().equals("1")) {
            editPointView.setVisibility(View.VISIBLE);
        } else {
            editPointView.setVisibility(View.GONE);
        }
        // A student status of exactly "1" selects the school layout and the student name; anything
        // else takes the else branch further down.
        if (!StringUtils2.isEmpty(user.getStudentStatus()) && user.getStudentStatus().equals("1")) {
            schoolMessageLayout.setVisibility(View.VISIBLE);
            nameText.setText(user.getStudent_name());
            // Level and school each control their own label pair independently; the check after
            // them then sets the gap using both.
            if (StringUtils2.isEmpty(user.getLevel())) {
                LogUtils.log("setBindingData", " ######################## 00000000000");
                classConstantText.setVisibility(View.GONE);
                classNameText.setVisibility(View.GONE);
            } else {
                LogUtils.log("setBindingData", " ######################## 111111111111");
                classConstantText.setVisibility(View.VISIBLE);
                classNameText.setVisibility(View.VISIBLE);
                classNameText.setText(user.getLevel());
            }
            if (StringUtils2.isEmpty(user.getSchool())) {
                LogUtils.log("setBindingData", " ######################## 22222222222");
                schoolAreaText.setVisibility(View.GONE);
                schoolAreaNameText.setVisibility(View.GONE);
            } else {
                LogUtils.log("setBindingData", " ######################## 333333333333");
                schoolAreaText.setVisibility(View.VISIBLE);
                schoolAreaNameText.setVisibility(View.VISIBLE);
                schoolAreaNameText.setText(user.getSchool());
            }
            // Worked margins for the entries row: with no level and no school, the school block is
            // hidden and the margin is 86dp. With a school only it is 14dp, and with any level it
            // is 30dp whether or not a school is set.
            if (StringUtils2.isEmpty(user.getLevel()) && StringUtils2.isEmpty(user.getSchool())) {
                LogUtils.log("setBindingData", " ######################## 444444444444");
                schoolMessageLayout.setVisibility(View.GONE);
                limitsParams.topMargin = StringUtils2.dpToPx(BaseApplication.appContext, 86);
            } else {
                if (StringUtils2.isEmpty(user.getLevel())) {
                    LogUtils.log("setBindingData", " ######################## 5555555555555");
                    limitsParams.topMargin = StringUtils2.dpToPx(BaseApplication.appContext, 14);
                } else {
                    LogUtils.log("setBindingData", " ######################## 666666666666");
                    limitsParams.topMargin = StringUtils2.dpToPx(BaseApplication.appContext, 30);
                }
            }
        } else {
            // Non-students get the same 86dp as a student with neither level nor school, and the
            // name falls back to the phone number when no student name is set.
            schoolMessageLayout.setVisibility(View.GONE);
            limitsParams.topMargin = StringUtils2.dpToPx(BaseApplication.appContext, 86);
            if (StringUtils2.isEmpty(user.getStudent_name())) {
                nameText.setText(user.getPhone());
            } else {
                nameText.setText(user.getStudent_name());
            }
        }
        // 是否展示勋章功能
        String configStr = AppContext.getInstance().getIndexConfig();
        // A config that parses to null, or has no data, hides the medal entry and its divider, the
        // same as a false medal status.
        MedalConfigBean configBean = new Gson().fromJson(configStr, MedalConfigBean.class);
        if (configBean != null && configBean.getData() != null && configBean.getData().isMedal_status()) {
            medalLayout.setVisibility(View.VISIBLE);
            medalLayout.setOnClickListener(this);
            // The divider is shown and hidden together with the medal entry.
            dividerLine.setVisibility(View.VISIBLE);
        } else {
            medalLayout.setVisibility(View.GONE);
            dividerLine.setVisibility(View.GONE);
        }

    }

    @Override
    public void onClick(View v) {
        if (ClickUtils.isFastClick(v.getId())) {
            return;
        }

        // One Intent is built per click and given a target class only in the branch that uses it.
        Intent intent = new Intent();

        // A fresh attribute array is made on each click; only the settings branch fills it,
        // writing its label into slot 0 before recording.
        String[] attributeDataArray = BuryingPointManager.Companion.getInstance().createAttributeArray();
        Context fromActivity = context;
        switch (v.getId()) {
            case R.id.setting_img:
                if (fromActivity != null) {
                    intent.setClass(fromActivity, SettingActivity.class);
                    fromActivity.startActivity(intent);
                    String spmc = "设置";
                    attributeDataArray[0] = spmc;
                    BuryingPointManager.Companion.getInstance().recordBuryingData("0", "0", "0",
                            attributeDataArray, 0, 0);
                }
                break;
            case R.id.header_img:
            // The avatar and the edit icon both open ImproveMsgActivity with isRegister set to
            // false.
            case R.id.edit_img:
                if (fromActivity != null) {
                    intent.setClass(fromActivity, ImproveMsgActivity.class);
                    intent.putExtra("isRegister", false);
                    fromActivity.startActivity(intent);
                    // Each activity-opening branch reports a code pair and a label through
                    // ServerApi.saveUploadTokens after starting its screen.
                    ServerApi.saveUploadTokens("0", "0", "用户信息编辑");
                }
                break;

            case R.id.my_blcoin_layout:
                if (fromActivity != null) {
                    // Reads the user again on click; nothing opens if the user was signed out after
                    // bind.
                    User user = AppContext.getInstance().getLoginUser();
                    if (user == null) {
                        break;
                    }
                    // The coin count passed along is the value at click time, read from the
                    // freshly fetched user rather than from bind.
                    intent.putExtra("goldNum", user.getGold());
                    intent.setClass(fromActivity, MyGoldActivity.class);
                    fromActivity.startActivity(intent);
                    ServerApi.saveUploadTokens("45", "1", "我的星光币");
                }
                break;
            case R.id.my_medal_layout:
                if (fromActivity != null) {
                    intent.setClass(fromActivity, MyMedalListActivity.class);
                    fromActivity.startActivity(intent);
                    ServerApi.saveUploadTokens("76", "1", "我的勋章");
                }
                break;
            case R.id.my_invite_layout:
                if (fromActivity != null) {
                    intent.setClass(fromActivity, InviteCourtesyActivity.class);
                    fromActivity.startActivity(intent);
                    ServerApi.saveUploadTokens("25", "1", "邀请有礼");
                }
                break;

            // Any other view id goes to the shared listener with the position and item saved by
            // bind.
            default:
                if (this.listener != null) {
                    this.listener.onItemClick(v, position, data, itemType);
                }
                break;
        }
    }
}
