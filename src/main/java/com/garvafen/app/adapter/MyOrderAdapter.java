/*
 * Binds order rows for a RecyclerView and turns taps on them into navigation, cancellation or a
 * switch to offline payment. convert() lays each row out one of two ways. Rows with goods_type 12
 * use an OffLineGoodsBean whose show flags decide which buttons appear; other rows use a GoodsBean
 * and a layout picked by the list type. Each clickable view that convert() binds gets its row's
 * ListBean as the view tag and this adapter as listener, so onClick() reads the row back from the
 * tag and switches on the view id. Cancelling goes through showCancelDialog() to cancelOrder(), or
 * through the reason popup, which keeps its choice in the shared cancelReason field, to
 * requestOfflineAction(). After a regular cancel is sent, or an offline reply arrives, the
 * waiting-pay list is refreshed when that fragment exists.
 */
package com.garvafen.app.adapter;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.text.SpannableString;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.garvafen.app.R;
import com.garvafen.app.api.ServerApi;
import com.garvafen.app.bean.OrderListBean.DataBean.ListBean;
import com.garvafen.app.bean.OrderListBean.DataBean.ListBean.GoodsBean;
import com.garvafen.app.bean.OrderListBean.DataBean.ListBean.OffLineGoodsBean;
import com.garvafen.app.network.callback.ResponseCallback2;
import com.garvafen.app.view.activity.OfflineOrderDetailActivity;
import com.garvafen.app.view.activity.OrderDetailActivity;
import com.garvafen.app.view.activity.OrderPayActivity;
import com.garvafen.app.view.activity.UnifyOrderPayActivity;
import com.garvafen.app.view.base.BaseApplication;
import com.garvafen.app.view.fragment.WaitingPayFragment;
import com.garvafen.basemoudle.utils.ClickUtils;
import com.garvafen.basemoudle.utils.LogUtils;
import app.tracking.StatusBarUtils;
import com.garvafen.basemoudle.utils.StringUtils2;
import com.garvafen.basemoudle.utils.TypefaceManager;
import com.garvafen.basemoudle.utils.animation.AlphaAnimator;
import com.garvafen.commonlib.base.CommonBaseApplication;
import com.garvafen.commonlib.widget.CommonDialog;

import app.tracking.DialogUtils;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Rows use the my_order_layout item, and the adapter is itself the click listener for the row body
 * and the pay, cancel and change-to-offline buttons.
 */
public class MyOrderAdapter extends BaseRecyclerAdapter<ListBean> implements View.OnClickListener {

    /**
     * Passed to ServerApi.cancelOrder as the calling activity; the offline requests cast mContext
     * instead.
     */
    private Activity hostActivity;
    private SpannableString spanText;
    private String extraTag;
    /**
     * Reason chosen in the cancel-reason popup, 1, 2 or 3; it is mapped to a reason text only when
     * the commit button is tapped.
     */
    private int cancelReason = 1;
    /**
     * Which list the adapter shows. The tracking labels treat 1 as awaiting payment, 2 as paid and
     * any other value as expired, and convert() picks the bottom bar on the same values.
     */
    private int listType;

    /**
     * type is stored as listType and is also forwarded to the detail screens in the "type" extra.
     */
    public MyOrderAdapter(Activity activity, int type) {
        super(activity, R.layout.my_order_layout);
        this.listType = type;
        hostActivity = activity;
    }

    public void setExtraTag(String tag) {

        extraTag = tag;

    }

    @Override
    public void onClick(View v) {
        // Taps repeated too quickly on the same view id are dropped, so one tap cannot open two
        // screens or send two requests.
        if (ClickUtils.isFastDoubleClick(v.getId())) return;
        Intent intent = new Intent();
        // convert() stores the row's ListBean as the tag of each view it binds, so the row comes
        // back here without a position lookup.
        ListBean bean = (ListBean) v.getTag();
        switch (v.getId()) {
            case R.id.content_layout:
                // Offline orders open their own detail screen keyed by fee_task_id. Other orders
                // open OrderDetailActivity keyed by order_sn, with status and goods_type
                // alongside.
                if (bean.getGoods_type() == 12) {
                    // An offline detail screen that is already open is finished first, so the new
                    // one replaces it instead of stacking on top.
                    if (OfflineOrderDetailActivity.instance != null) {
                        OfflineOrderDetailActivity.instance.finish();
                    }
                    OffLineGoodsBean goodBean = (OffLineGoodsBean) bean.getAllGoodsBean();
                    LogUtils.i("fee_task-id" + goodBean.getFee_task_id());
                    intent.putExtra("type", listType);
                    intent.setClass(mContext, OfflineOrderDetailActivity.class);
                    // fee_task_id is sent as a string, built by concatenating it with an empty
                    // string.
                    intent.putExtra("fee_task_id", goodBean.getFee_task_id() + "");
                    mContext.startActivity(intent);
                } else {
                    intent.setClass(mContext, OrderDetailActivity.class);
                    intent.putExtra("type", listType);
                    intent.putExtra("status", bean.getStatus());
                    intent.putExtra("order_sn", bean.getOrder_sn()); //订单号
                    intent.putExtra("goods_type", bean.getGoods_type());
                    mContext.startActivity(intent);
                }
                // The tracking label reads every row's goods as a GoodsBean (an OffLineGoodsBean,
                // for goods_type 12, is one); it runs after the detail screen has been started.
                ServerApi.saveUploadTokens("0", "0", (listType == 1 ? "待支付" : listType == 2 ? "已支付" : "已失效") + "(" + ((GoodsBean) bean.getAllGoodsBean()).getGoods_type() + "-" + ((GoodsBean) bean.getAllGoodsBean()).getGoods_name() + ")");
                break;
            case R.id.to_pay_tv:
                // Offline orders pay through UnifyOrderPayActivity using fee_task_id; all others
                // pay through OrderPayActivity using order_sn.
                if (bean.getGoods_type() == 12) {
                    OffLineGoodsBean goodBean = (OffLineGoodsBean) bean.getAllGoodsBean();
                    LogUtils.i("fee_task-id" + goodBean.getFee_task_id());
                    intent.putExtra("fee_task_id", goodBean.getFee_task_id() + "");
                    intent.setClass(mContext, UnifyOrderPayActivity.class);
                    mContext.startActivity(intent);
                } else {
                    intent.putExtra("order_sn", bean.getOrder_sn()); // 订单号
                    intent.setClass(mContext, OrderPayActivity.class);
                    mContext.startActivity(intent);
                }
                // Runs after the pay screen is started, with the same GoodsBean cast as the
                // content click.
                ServerApi.saveUploadTokens("0", "0", "去支付(" + ((GoodsBean) bean.getAllGoodsBean()).getGoods_type() + "-" + ((GoodsBean) bean.getAllGoodsBean()).getGoods_name() + ")");
                break;
            case R.id.cancle_pay_tv:
                // Regular rows get a yes/no confirmation that calls cancelOrder(). Offline rows
                // get the reason popup, whose commit sends an "abolishment" request.
                if (bean.getGoods_type() != 12) {
                    showCancelDialog(bean.getOrder_sn(), bean.getGoods_type(), bean);
                } else {
                    showCancelReasonDialog(bean);
                }
                ServerApi.saveUploadTokens("0", "0", "取消订单(" + ((GoodsBean) bean.getAllGoodsBean()).getGoods_type() + "-" + ((GoodsBean) bean.getAllGoodsBean()).getGoods_name() + ")");
                break;
            // This button gets a listener only in the goods_type 12 branch of convert(), so
            // showCancelDialog() here runs with goods_type 12 and shows the switch-to-offline
            // confirmation, not a cancel prompt.
            case R.id.change_to_offline_tv:
                showCancelDialog(bean.getOrder_sn(), bean.getGoods_type(), bean);
                ServerApi.saveUploadTokens("0", "0", "转为线下支付(" + ((GoodsBean) bean.getAllGoodsBean()).getGoods_type() + "-" + ((GoodsBean) bean.getAllGoodsBean()).getGoods_name() + ")");
                break;
            default:
                break;
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, final int position, ListBean item) {
        // Sets an alpha animation as the row entrance animation on each bind.
        openLoadAnimation(new AlphaAnimator());

        // The custom typeface is applied to these six text views on every bind.
        int[] tvIds = new int[]{R.id.order_title_tv, R.id.order_content_tv, R.id.order_bottom_tv,
                R.id.order_price_show, R.id.cancle_pay_tv, R.id.to_pay_tv};
        for (int id : tvIds) {
            TypefaceManager.getInstance(mContext).applyTypeface((TextView) helper.findView(id));
        }
        LogUtils.d("testorderadapter", listType + "__" + item.getGoods_type());
        // goods_type 12 is an offline order backed by OffLineGoodsBean
        if (item.getGoods_type() != 12) {
            // Non-offline rows never show the change-to-offline button, and their bottom area
            // depends on listType.
            helper.setVisible(R.id.change_to_offline_tv, false);
            // Awaiting payment: show the pay and cancel bar and hide the status text.
            if (listType == 1) {
                helper.setVisible(R.id.bottom_pay_layout, true);
                helper.setVisible(R.id.order_bottom_tv, false);
            } else if (listType == 2) {
                // Paid: the pay bar, the expired bar and the divider are all hidden.
                helper.setVisible(R.id.bottom_losetime_layout, false).setVisible(R.id.bottom_pay_layout, false).setVisible(R.id.view_divider_11, false);
            } else {
                // Any other list type is the expired list, which shows a reason line in place of
                // the pay bar.
                helper.setVisible(R.id.bottom_losetime_layout, true);
                helper.setVisible(R.id.bottom_pay_layout, false).setVisible(R.id.order_bottom_tv, true);
                // Status 2 reads as cancelled by the user and status 4 as expired after 15
                // minutes. Any other status shows the combined text.
                if (item.getStatus() == 2) {
                    helper.setText(R.id.order_bottom_tv, "您取消了该订单");
                } else if (item.getStatus() == 4) {
                    helper.setText(R.id.order_bottom_tv, "该订单超过15分钟已失效");
                } else {
                    helper.setText(R.id.order_bottom_tv, "您取消了该订单/超过15分钟失效");
                }

            }
            // For these rows the goods are read as a plain GoodsBean, and its goods_type string
            // fills the content line.
            GoodsBean goodBean = (GoodsBean) item.getAllGoodsBean();
            LogUtils.d("imgurl", goodBean.getGoods_name());
            // Title, image, price and click targets are set in one chain. The cancel and pay
            // buttons are made visible for any listType, though on lists other than 1 the bar
            // holding them is hidden. An empty price shows "¥" plus the value without parsing.
            // Otherwise a value that parses to zero, such as "0.00", shows "免费" (free), and "12.5"
            // shows "¥12.5".
            helper.setText(R.id.order_title_tv, goodBean.getGoods_name()).setVisible(R.id.order_price_show, true)
                    .setVisible(R.id.cancle_pay_tv, true)
                    .setVisible(R.id.to_pay_tv, true)
                    .setText(R.id.order_content_tv, goodBean.getGoods_type())
                    .loadImageSimple(R.id.order_img, goodBean.getGoods_image(), R.drawable.order_placeholder_icon,
                            R.drawable.order_placeholder_icon)
                    .setText(R.id.order_price_show, StringUtils2.isEmpty(item.getOrder_price()) ? "¥" + item.getOrder_price() : Double.parseDouble(item.getOrder_price()) == 0 ? "免费" : "¥" + item.getOrder_price())
                    .setTextColor2(R.id.order_price_show, Color.parseColor("#D73023"))
                    .setTaggedClickListener(R.id.content_layout, item, this)
                    .setTaggedClickListener(R.id.cancle_pay_tv, item, this)
                    .setTaggedClickListener(R.id.to_pay_tv, item, this);
        } else {
            // Offline rows carry an OffLineGoodsBean. Each of its three show flags must equal 1 to
            // show the matching button; any other value hides it.
            OffLineGoodsBean badaa = (OffLineGoodsBean) item.getAllGoodsBean();
            LogUtils.d("testorderadapter", listType + "__" + badaa.getPrompt_msg());
            // The pay bar is shown here, then decided again by the combined check further down.
            helper.setVisible(R.id.bottom_pay_layout, true);
            if (badaa.getShow_abolishment() == 1) {
                helper.setVisible(R.id.cancle_pay_tv, true);
            } else {
                helper.setVisible(R.id.cancle_pay_tv, false);
            }
            if (badaa.getShow_offline() == 1) {
                helper.setVisible(R.id.change_to_offline_tv, true);
            } else {
                helper.setVisible(R.id.change_to_offline_tv, false);
            }
            if (badaa.getShow_pay() == 1) {
                helper.setVisible(R.id.to_pay_tv, true);
            } else {
                helper.setVisible(R.id.to_pay_tv, false);
            }

            // A non-empty prompt message goes into the bottom text, with the expired bar and the
            // divider shown.
            if (!StringUtils2.isEmpty(badaa.getPrompt_msg())) {
                LogUtils.d("lengthtest", badaa.getPrompt_msg().length() + "___");
                TextView txcon = (TextView) helper.findView(R.id.order_bottom_tv);
                helper.setVisible(R.id.bottom_losetime_layout, true)
                        .setVisible(R.id.view_divider_11, true);
                // More than 19 characters allows wrapping to two lines. A 20-character prompt gets
                // two lines; a 19-character one stays on one.
                if (badaa.getPrompt_msg().length() > 19) {
                    txcon.setSingleLine(false);
                    txcon.setMaxLines(2);
                } else {
                    txcon.setSingleLine(true);
                    txcon.setMaxLines(1);
                }
                helper.setVisible(R.id.order_bottom_tv, true)
                        .setText(R.id.order_bottom_tv, badaa.getPrompt_msg());
            } else {
                // With no prompt, the bottom text and its bar are hidden, though the check below
                // can show the bar again.
                helper.setVisible(R.id.bottom_losetime_layout, false);
                helper.setVisible(R.id.order_bottom_tv, false);
            }
            // The whole bottom area is hidden only when there is no prompt and none of the three
            // buttons is flagged. If a button is flagged but there is no prompt,
            // bottom_losetime_layout becomes visible again while order_bottom_tv stays hidden.
            if (StringUtils2.isEmpty(badaa.getPrompt_msg()) && badaa.getShow_pay() != 1 && badaa.getShow_offline() != 1 && badaa.getShow_abolishment() != 1) {
                helper.setVisible(R.id.bottom_pay_layout, false);
                helper.setVisible(R.id.bottom_losetime_layout, false);
            } else {
                helper.setVisible(R.id.bottom_pay_layout, true);
                helper.setVisible(R.id.bottom_losetime_layout, true);
            }
            // Here the price is always "¥" plus init_money, with no free label, and the content
            // line comes from depict. change_to_offline gets its listener only on these rows.
            helper.setText(R.id.order_content_tv, badaa.getDepict())
                    .setText(R.id.order_price_show, "¥" + badaa.getInit_money())
                    .setTextColor2(R.id.order_price_show, Color.parseColor("#D73023"))
                    .setVisible(R.id.order_price_show, true)
                    .setTaggedClickListener(R.id.content_layout, item, this)
                    .setTaggedClickListener(R.id.to_pay_tv, item, this)
                    .setTaggedClickListener(R.id.change_to_offline_tv, item, this)
                    .setTaggedClickListener(R.id.cancle_pay_tv, item, this)
                    .setText(R.id.order_title_tv, badaa.getOrder_name())
                    .loadImageSimple(R.id.order_img, badaa.getImage(), R.drawable.order_placeholder_icon,
                            R.drawable.order_placeholder_icon);
        }

    }

    /**
     * One confirmation dialog serves two purposes: cancelling regular orders and switching offline
     * orders to offline payment. orderid is used only for regular orders, and bean only for
     * goods_type 12.
     */
    private void showCancelDialog(final String orderid, final int goods_type, final ListBean bean) {
        // This is a static field, so the value stays set for CommonDialog instances created later
        // as well.
        CommonDialog.widthMode = 0;
        final CommonDialog dialog = DialogUtils.createCommonDialog(mContext);
        // goods_type 8 gets only a confirm question. Type 12 warns that app payment can't be used
        // after switching. Any other type gets a title and a warning that the reserved slot will
        // be released.
        if (goods_type == 8 && goods_type != 13) {
            dialog.setHtmlMessage("确认要取消该订单吗？");
        } else if (goods_type == 12) {
            dialog.setHtmlMessage(" 转为线下支付后将无法再使用App支付，确认转为线下支付吗？");
        } else {
            dialog.setTitle("确定要取消吗?");
            dialog.setHtmlMessage("取消订单,名额将被取消，请尽快完成支付");
        }

        dialog.setHeaderVisibility(View.GONE);
        dialog.setCanceledOnTouchOutside(true);
        // The button roles flip for goods_type 12. There the negative button, labelled confirm,
        // runs the "offline" request; for other types it reads "let me think" and only closes the
        // dialog.
        dialog.setNegativeButton(goods_type != 12 ? "我再想想" : "确认", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (goods_type == 12) {
                    OffLineGoodsBean goodBean = (OffLineGoodsBean) bean.getAllGoodsBean();
                    // The switch sends only fee_task_id and the "offline" action, with an empty
                    // reason and fee_id.
                    requestOfflineAction("" + goodBean.getFee_task_id(), "offline", "", "");
                }
                dialog.dismiss();
            }
        });
        // For regular orders the positive button cancels the order. For goods_type 12 it is
        // labelled cancel and only closes the dialog.
        dialog.setPositiveButton(goods_type != 12 ? "确认取消" : "取消", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (goods_type != 12) {
                    cancelOrder(orderid);
                    // The refresh is requested right after the cancel request is sent, not from
                    // its reply.
                    if (WaitingPayFragment.instance != null) {
                        WaitingPayFragment.instance.refreshDelayed();
                    }
                }
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Sends the cancel request for the order_sn orderid and reports the result only as a toast.
     * The list refresh is left to the caller.
     */
    public void cancelOrder(final String orderid) {
        LogUtils.d("cancleorder", orderid + "___");
        ServerApi.cancelOrder(orderid, hostActivity, new ResponseCallback2() {

            @Override
            public void onResponse(String result) {
                try {
                    LogUtils.d("cancle000", result + "....." + orderid);
                    JSONObject jobj = new JSONObject(result);
                    // optInt yields 0 when "code" is missing, so a reply without it also counts as
                    // success and shows "取消成功".
                    if (jobj.optInt("code") == 0) {
                        CommonBaseApplication.showShortBottomToast("取消成功");
                    } else {
                        // getString throws JSONException when "message" is absent; the catch below
                        // then only prints the trace, and no toast appears.
                        CommonBaseApplication.showShortBottomToast(jobj.getString("message"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Call call, Exception tx) {
                // Errors are only logged; the user sees no message.
                LogUtils.d("onError=========", tx.getMessage());

            }
        });
    }

    /**
     * This is a full-screen popup for choosing why an offline order is cancelled. The choice is
     * kept in the cancelReason field, which starts at the first option each time the popup opens.
     */
    private void showCancelReasonDialog(final ListBean bean) {
        cancelReason = 1;
        final OffLineGoodsBean goodBean = (OffLineGoodsBean) bean.getAllGoodsBean();
        // The view is inflated with no parent, because the popup window becomes its container.
        View view = LayoutInflater.from(mContext).inflate(R.layout.cancle_order_layout, null);
        final ImageView ivRadioOne = view.findViewById(R.id.reason_one_cb);
        final ImageView ivRadioTwo = view.findViewById(R.id.reason_two_cb);
        final ImageView ivRadioThree = view.findViewById(R.id.reason_three_cb);
        final ImageView ivCancel = view.findViewById(R.id.cancle_tv);
        final TextView tvReasonOne = view.findViewById(R.id.reason_one_tv);
        final TextView tvReasonTwo = view.findViewById(R.id.reason_two_tv);
        final TextView tvReasonThr = view.findViewById(R.id.reason_three_tv);
        final TextView tvCommit = view.findViewById(R.id.commit);
        TextView[] arrayViews = new TextView[]{tvReasonOne, tvReasonTwo, tvReasonThr, tvCommit};
        for (TextView mview : arrayViews) {
            TypefaceManager.getInstance(mContext).applyTypeface(mview);
        }
        // The first option is drawn as selected, as cancelReason starts at 1.
        ivRadioOne.setImageDrawable(mContext.getResources().getDrawable(R.drawable.ischoose_pay_style_icon));
        // -1 by -1 is MATCH_PARENT in both directions, so the popup fills the screen. Being
        // focusable lets it take key and touch focus.
        final PopupWindow popupWindow = new PopupWindow(view, -1, -1);
        popupWindow.setFocusable(true);
        Animation localAnimation = AnimationUtils.loadAnimation(
                BaseApplication.getInstance2(), R.anim.publish_fade_in);
        // The fade-in plays on the content view as the popup opens.
        view.startAnimation(localAnimation);
        ivRadioTwo.setImageDrawable(mContext.getResources().getDrawable(R.drawable.unchoose_pay_style_icon));
        ivRadioThree.setImageDrawable(mContext.getResources().getDrawable(R.drawable.unchoose_pay_style_icon));
        popupWindow.showAtLocation(ivRadioOne, Gravity.BOTTOM, 0, 0);
        StatusBarUtils.fitPopupWindow(popupWindow, true);


        // Maps the stored choice to the text sent to the server: 1 is "不想买了", 2 is "订单错误" and
        // anything else is "其他". The popup closes right after the request is sent, without waiting
        // for its reply.
        tvCommit.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                String cancel_reason_str = cancelReason == 1 ? "不想买了" : cancelReason == 2 ? "订单错误" : "其他";
                LogUtils.d("onresponse", goodBean.getFee_task_id() + "___");
                requestOfflineAction("" + goodBean.getFee_task_id(), "abolishment", cancel_reason_str, goodBean.getFee_id());
                popupWindow.dismiss();
            }
        });

        // The close icon dismisses without sending anything, and the choice is reset the next time
        // the popup opens.
        ivCancel.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });

        // Each reason's label and its radio icon set the same index. Each handler draws the
        // selected icon on its own reason and the unselected icon on the other two, so exactly one
        // reason is marked.
        tvReasonOne.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                cancelReason = 1;
                ivRadioOne.setImageDrawable(mContext.getResources().getDrawable(R.drawable.ischoose_pay_style_icon));
                ivRadioTwo.setImageDrawable(mContext.getResources().getDrawable(R.drawable.unchoose_pay_style_icon));
                ivRadioThree.setImageDrawable(mContext.getResources().getDrawable(R.drawable.unchoose_pay_style_icon));
            }
        });

        tvReasonTwo.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                cancelReason = 2;
                ivRadioOne.setImageDrawable(mContext.getResources().getDrawable(R.drawable.unchoose_pay_style_icon));
                ivRadioTwo.setImageDrawable(mContext.getResources().getDrawable(R.drawable.ischoose_pay_style_icon));
                ivRadioThree.setImageDrawable(mContext.getResources().getDrawable(R.drawable.unchoose_pay_style_icon));
            }
        });

        tvReasonThr.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                cancelReason = 3;
                ivRadioOne.setImageDrawable(mContext.getResources().getDrawable(R.drawable.unchoose_pay_style_icon));
                ivRadioTwo.setImageDrawable(mContext.getResources().getDrawable(R.drawable.unchoose_pay_style_icon));
                ivRadioThree.setImageDrawable(mContext.getResources().getDrawable(R.drawable.ischoose_pay_style_icon));
            }
        });

        // The radio icons repeat the label handlers, so tapping either part of a reason selects
        // it.
        ivRadioOne.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                cancelReason = 1;
                ivRadioOne.setImageDrawable(mContext.getResources().getDrawable(R.drawable.ischoose_pay_style_icon));
                ivRadioTwo.setImageDrawable(mContext.getResources().getDrawable(R.drawable.unchoose_pay_style_icon));
                ivRadioThree.setImageDrawable(mContext.getResources().getDrawable(R.drawable.unchoose_pay_style_icon));
            }
        });

        ivRadioTwo.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                cancelReason = 2;
                ivRadioOne.setImageDrawable(mContext.getResources().getDrawable(R.drawable.unchoose_pay_style_icon));
                ivRadioTwo.setImageDrawable(mContext.getResources().getDrawable(R.drawable.ischoose_pay_style_icon));
                ivRadioThree.setImageDrawable(mContext.getResources().getDrawable(R.drawable.unchoose_pay_style_icon));
            }
        });

        ivRadioThree.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                cancelReason = 3;
                ivRadioOne.setImageDrawable(mContext.getResources().getDrawable(R.drawable.unchoose_pay_style_icon));
                ivRadioTwo.setImageDrawable(mContext.getResources().getDrawable(R.drawable.unchoose_pay_style_icon));
                ivRadioThree.setImageDrawable(mContext.getResources().getDrawable(R.drawable.ischoose_pay_style_icon));
            }
        });
    }

    /**
     * Sends an ERP order action for an offline order. offlinetag is "offline" for the payment
     * switch, or "abolishment" for a cancel with a reason text.
     */
    private void requestOfflineAction(String feetaskid, String offlinetag, String reason, String fee_id) {
        LogUtils.d("onresponse", "__" + offlinetag);
        // mContext is cast to Activity here, so a non-Activity context would throw
        // ClassCastException.
        ServerApi.cancelErpOrder(feetaskid, offlinetag, reason, (Activity) mContext, new ResponseCallback2() {

            @Override
            public void onError(Call call, Exception e) {
                LogUtils.d("error", e.toString());
            }

            @Override
            public void onResponse(String response) {
                LogUtils.d("onresponse", response.toString() + "__" + offlinetag);
                try {
                    JSONObject jobj = new JSONObject(response);
                    jobj.optInt("code");
                    jobj.optBoolean("data");
                    // The toast shows the reply's "msg" whatever the code is.
                    String msg_str = jobj.optString("msg");
                    // The waiting-pay list is refreshed on every reply that parses, success or
                    // not. A reply that fails to parse skips both the refresh and the toast.
                    if (WaitingPayFragment.instance != null) {
                        WaitingPayFragment.instance.refreshDelayed();
                    }
                    CommonBaseApplication.showShortBottomToast(msg_str);

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
