/*
 * Looks up every view the order-detail screen uses in a given source and stores each one in the
 * matching field of the activity. It also clears those fields again on unbind. ButterKnife.bind on
 * the activity locates this class by its name and calls bind after the layout is inflated. The
 * activity then relies on every field being non-null. The field list here must stay in step with
 * the @Bind fields of OrderDetailActivity: each field assigned in bind is nulled in unbind, and
 * activity_order_detail must contain every listed id.
 */
package com.garvafen.app.view.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.garvafen.app.R;

/**
 * The type parameter is bounded by OrderDetailActivity, so the same binder also serves subclasses
 * of the activity. It writes the activity's fields directly. That works only because those fields
 * are package-private and this class sits in the same package, so making any of them private would
 * break compilation here.
 */
@SuppressWarnings("unchecked")
public class OrderDetailActivity$$ViewBinder<T extends OrderDetailActivity> implements ButterKnife.ViewBinder<T> {

    /**
     * For each field, findRequiredView searches source for the id and throws if the view is
     * absent, quoting the field description in the message. castView then converts the view to the
     * field's declared type and again names the field if the type does not match. Fields are
     * assigned one after another, so a failure part way leaves the earlier fields set and the
     * later ones still null.
     */
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // Holds the untyped lookup result for the few fields declared as plain View. Those need no
        // cast and are assigned straight from findRequiredView.
        View view;
        // The activity attaches its click listener to the left toolbar image and hides the right
        // one, so these toolbar ids have to be present in the layout for the screen to start.
        target.toolbarLeftImg= finder.castView(finder.findRequiredView(source, R.id.toolbar_left_img, "field 'toolbarLeftImg'"), R.id.toolbar_left_img, "field 'toolbarLeftImg'");
        target.toolbarTitleTv = finder.castView(finder.findRequiredView(source, R.id.toolbar_title_tv, "field 'toolbarTitleTv'"), R.id.toolbar_title_tv, "field 'toolbarTitleTv'");
        target.toolbarRightImg = finder.castView(finder.findRequiredView(source, R.id.toolbar_right_img, "field 'toolbarRightImg'"), R.id.toolbar_right_img, "field 'toolbarRightImg'");
        target.toolbarRefreshImg = finder.castView(finder.findRequiredView(source, R.id.toolbar_refresh_img, "field 'toolbarRefreshImg'"), R.id.toolbar_refresh_img, "field 'toolbarRefreshImg'");
        // Field and id names do not always match. priceTv comes from order_pay_price, while the
        // currency label shown beside it, priceShow, comes from order_pay_price_show further down.
        // Check both sides before renaming either one.
        target.priceTv = finder.castView(finder.findRequiredView(source, R.id.order_pay_price, "field 'priceTv'"), R.id.order_pay_price, "field 'priceTv'");
        target.topTv = finder.castView(finder.findRequiredView(source, R.id.detail_top_tv, "field 'topTv'"), R.id.detail_top_tv, "field 'topTv'");
        target.payTv = finder.castView(finder.findRequiredView(source, R.id.to_pay_tv, "field 'payTv'"), R.id.to_pay_tv, "field 'payTv'");
        target.cancleTv = finder.castView(finder.findRequiredView(source, R.id.cancle_pay_tv, "field 'cancleTv'"), R.id.cancle_pay_tv, "field 'cancleTv'");
        target.orderInfTv = finder.castView(finder.findRequiredView(source, R.id.detail_orderinf_tv, "field 'orderInfTv'"), R.id.detail_orderinf_tv, "field 'orderInfTv'");
        target.classInfTv = finder.castView(finder.findRequiredView(source, R.id.detail_classinf_tv, "field 'classInfTv'"), R.id.detail_classinf_tv, "field 'classInfTv'");
        // bottomPayLayout is the container the activity hides for paid and cancelled orders. It is
        // cast to RelativeLayout to match its declared field type.
        target.bottomPayLayout = finder.castView(finder.findRequiredView(source, R.id.bottom_pay_layout, "field 'bottomPayLayout'"), R.id.bottom_pay_layout, "field 'bottomPayLayout'");
        target.paidPriceTv = finder.castView(finder.findRequiredView(source, R.id.paid_pay_price, "field 'paidPriceTv'"), R.id.paid_pay_price, "field 'paidPriceTv'");
        target.paidCheckTv = finder.castView(finder.findRequiredView(source, R.id.paid_check_tv, "field 'paidCheckTv'"), R.id.paid_check_tv, "field 'paidCheckTv'");
        target.paidTv = finder.castView(finder.findRequiredView(source, R.id.paid_paid_tv, "field 'paidTv'"), R.id.paid_paid_tv, "field 'paidTv'");
        target.topLayout = finder.castView(finder.findRequiredView(source, R.id.detail_top_layout, "field 'topLayout'"), R.id.detail_top_layout, "field 'topLayout'");
        target.paidLayout = finder.castView(finder.findRequiredView(source, R.id.paid_layout, "field 'paidLayout'"), R.id.paid_layout, "field 'paidLayout'");
        // deliverF and deliverS are declared as plain View, so the result of findRequiredView is
        // stored without castView. Their ids, deliver4 and deliver6, do not follow the field
        // suffixes.
        view = finder.findRequiredView(source, R.id.deliver4, "field 'deliverF'");
        target.deliverF = view;
        view = finder.findRequiredView(source, R.id.deliver6, "field 'deliverS'");
        target.deliverS = view;
        // mErrorLayout is cast to EmptyLayout, and the activity drives its loading, error and
        // no-data states and registers it as a lifecycle observer. A different view class at
        // error_layout therefore fails here with a cast error rather than later.
        target.mErrorLayout = finder.castView(finder.findRequiredView(source, R.id.error_layout, "field 'mErrorLayout'"), R.id.error_layout, "field 'mErrorLayout'");
        target.classNameLayout = finder.castView(finder.findRequiredView(source, R.id.class_name_layout, "field 'classNameLayout'"), R.id.class_name_layout, "field 'classNameLayout'");
        target.classNameTv = finder.castView(finder.findRequiredView(source, R.id.class_name_title_tv, "field 'classNameTv'"), R.id.class_name_title_tv, "field 'classNameTv'");
        target.classNameContentTv = finder.castView(finder.findRequiredView(source, R.id.class_name_content_tv, "field 'classNameContentTv'"), R.id.class_name_content_tv, "field 'classNameContentTv'");
        target.classTypeLayout = finder.castView(finder.findRequiredView(source, R.id.class_type_layout, "field 'classTypeLayout'"), R.id.class_type_layout, "field 'classTypeLayout'");
        target.classTypeContentTv = finder.castView(finder.findRequiredView(source, R.id.class_type_content_tv, "field 'classTypeContentTv'"), R.id.class_type_content_tv, "field 'classTypeContentTv'");
        target.classTypeTitleTv = finder.castView(finder.findRequiredView(source, R.id.class_type_title_tv, "field 'classTypeTitleTv'"), R.id.class_type_title_tv, "field 'classTypeTitleTv'");
        target.threeLevelLayout = finder.castView(finder.findRequiredView(source, R.id.three_level_layout, "field 'threeLevelLayout'"), R.id.three_level_layout, "field 'threeLevelLayout'");
        target.threeLevelTitleTv = finder.castView(finder.findRequiredView(source, R.id.three_level_title_tv, "field 'threeLevelTitleTv'"), R.id.three_level_title_tv, "field 'threeLevelTitleTv'");
        target.threeLevelContentTv = finder.castView(finder.findRequiredView(source, R.id.three_level_content_tv, "field 'threeLevelContentTv'"), R.id.three_level_content_tv, "field 'threeLevelContentTv'");
        target.fourDateLayout = finder.castView(finder.findRequiredView(source, R.id.four_date_layout, "field 'fourDateLayout'"), R.id.four_date_layout, "field 'fourDateLayout'");
        target.fourDateTitleTv = finder.castView(finder.findRequiredView(source, R.id.four_date_title_tv, "field 'fourDateTitleTv'"), R.id.four_date_title_tv, "field 'fourDateTitleTv'");
        target.fourDateContentTv = finder.castView(finder.findRequiredView(source, R.id.four_date_content_tv, "field 'fourDateContentTv'"), R.id.four_date_content_tv, "field 'fourDateContentTv'");
        target.fiveDateLayout = finder.castView(finder.findRequiredView(source, R.id.five_date_layout, "field 'fiveDateLayout'"), R.id.five_date_layout, "field 'fiveDateLayout'");
        target.fiveDateTitleTv = finder.castView(finder.findRequiredView(source, R.id.five_date_title_tv, "field 'fiveDateTitleTv'"), R.id.five_date_title_tv, "field 'fiveDateTitleTv'");
        target.fiveDateContentTv = finder.castView(finder.findRequiredView(source, R.id.five_date_content_tv, "field 'fiveDateContentTv'"), R.id.five_date_content_tv, "field 'fiveDateContentTv'");
        target.sixDateLayout = finder.castView(finder.findRequiredView(source, R.id.six_date_layout, "field 'sixDateLayout'"), R.id.six_date_layout, "field 'sixDateLayout'");
        target.sixDateTitleTv = finder.castView(finder.findRequiredView(source, R.id.six_date_title_tv, "field 'sixDateTitleTv'"), R.id.six_date_title_tv, "field 'sixDateTitleTv'");
        target.sixDateContentTv = finder.castView(finder.findRequiredView(source, R.id.six_date_content_tv, "field 'sixDateContentTv'"), R.id.six_date_content_tv, "field 'sixDateContentTv'");
        // The field orderCrateDateLayout is spelled differently from its id,
        // order_create_time_layout. Any rename has to be made here, in unbind and on the @Bind
        // field together.
        target.orderCrateDateLayout = finder.castView(finder.findRequiredView(source, R.id.order_create_time_layout, "field 'orderCrateDateLayout'"), R.id.order_create_time_layout, "field 'orderCrateDateLayout'");
        target.orderCreateTimeTv = finder.castView(finder.findRequiredView(source, R.id.order_create_time_tv, "field 'orderCreateTimeTv'"), R.id.order_create_time_tv, "field 'orderCreateTimeTv'");

        // The two dividers and the lesson-info row are shown or hidden together by the activity,
        // depending on whether the order carries class information. The dividers are plain View
        // fields and skip castView.
        view = finder.findRequiredView(source,R.id.divider_lesson_info, "field 'dividerLessonInfo'");
        target.dividerLessonInfo = view;
        view = finder.findRequiredView(source,R.id.divider2_lesson_info, "field 'divider2LessonInfo'");
        target.divider2LessonInfo = view;
        target.rlShowLessonInfo = finder.castView(finder.findRequiredView(source, R.id.rl_show_lesson_info, "field 'rlShowLessonInfo'"), R.id.rl_show_lesson_info, "field 'rlShowLessonInfo'");
        target.tvShowLessonPlatform = finder.castView(finder.findRequiredView(source, R.id.order_create_lesson_platform, "field 'tvShowLessonPlatform'"), R.id.order_create_lesson_platform, "field 'tvShowLessonPlatform'");
        target.tvShowLessonAcount = finder.castView(finder.findRequiredView(source, R.id.order_create_lesson_acount, "field 'tvShowLessonAcount'"), R.id.order_create_lesson_acount, "field 'tvShowLessonAcount'");
        target.tvShowLessonPwd = finder.castView(finder.findRequiredView(source, R.id.order_create_lesson_pwd, "field 'tvShowLessonPwd'"), R.id.order_create_lesson_pwd, "field 'tvShowLessonPwd'");

        // orderCreateDateContentTv receives the formatted creation time. It sits apart from the
        // other creation-time views but follows the same lookup-and-cast pattern.
        target.orderCreateDateContentTv = finder.castView(finder.findRequiredView(source, R.id.order_create_content_tv, "field 'orderCreateDateContentTv'"), R.id.order_create_content_tv, "field 'orderCreateDateContentTv'");
        target.orderPaidTimeLayout = finder.castView(finder.findRequiredView(source, R.id.order_paid_time_layout, "field 'orderPaidTimeLayout'"), R.id.order_paid_time_layout, "field 'orderPaidTimeLayout'");
        target.orderPaidTimeTv = finder.castView(finder.findRequiredView(source, R.id.order_paid_time_tv, "field 'orderPaidTimeTv'"), R.id.order_paid_time_tv, "field 'orderPaidTimeTv'");
        target.orderPaidDateContentTv = finder.castView(finder.findRequiredView(source, R.id.order_paid_content_tv, "field 'orderPaidDateContentTv'"), R.id.order_paid_content_tv, "field 'orderPaidDateContentTv'");
        target.orderPaidTypeLayout = finder.castView(finder.findRequiredView(source, R.id.order_paid_type_layout, "field 'orderPaidTypeLayout'"), R.id.order_paid_type_layout, "field 'orderPaidTypeLayout'");
        target.orderPaidTypeTv = finder.castView(finder.findRequiredView(source, R.id.order_paid_type_tv, "field 'orderPaidTypeTv'"), R.id.order_paid_type_tv, "field 'orderPaidTypeTv'");
        target.orderPaidTypeContentTv = finder.castView(finder.findRequiredView(source, R.id.order_paid_type_content_tv, "field 'orderPaidTypeContentTv'"), R.id.order_paid_type_content_tv, "field 'orderPaidTypeContentTv'");
        target.orderNumLayout = finder.castView(finder.findRequiredView(source, R.id.order_num_layout, "field 'orderNumLayout'"), R.id.order_num_layout, "field 'orderNumLayout'");
        target.orderNumTv = finder.castView(finder.findRequiredView(source, R.id.order_num_tv, "field 'orderNumTv'"), R.id.order_num_tv, "field 'orderNumTv'");
        target.orderNumContentTv = finder.castView(finder.findRequiredView(source, R.id.order_num_content_tv, "field 'orderNumContentTv'"), R.id.order_num_content_tv, "field 'orderNumContentTv'");
        // contentLayout is the block the activity keeps hidden until order data has been bound.
        target.contentLayout = finder.castView(finder.findRequiredView(source, R.id.content_layout, "field 'contentLayout'"), R.id.content_layout, "field 'contentLayout'");
        target.priceShow = finder.castView(finder.findRequiredView(source, R.id.order_pay_price_show, "field 'priceShow'"), R.id.order_pay_price_show, "field 'priceShow'");
        // showRMB is read from paid_pay_price_show. The activity hides it when the paid price is
        // zero or below.
        target.showRMB = finder.castView(finder.findRequiredView(source, R.id.paid_pay_price_show, "field 'showRMB'"), R.id.paid_pay_price_show, "field 'showRMB'");
        target.sevenDateLayout = finder.castView(finder.findRequiredView(source, R.id.seven_date_layout, "field 'sevenDateLayout'"), R.id.seven_date_layout, "field 'sevenDateLayout'");
        target.sevenTitleTv = finder.castView(finder.findRequiredView(source, R.id.seven_date_title_tv, "field 'sevenTitleTv'"), R.id.seven_date_title_tv, "field 'sevenTitleTv'");
        target.remarkTv = finder.castView(finder.findRequiredView(source, R.id.order_remark_tv, "field 'remarkTv'"), R.id.order_remark_tv, "field 'remarkTv'");
        target.orderRemarkLayout = finder.castView(finder.findRequiredView(source, R.id.order_remark_layout, "field 'orderRemarkLayout'"), R.id.order_remark_layout, "field 'orderRemarkLayout'");
        // orderATTv is read from bottom_order_attention_tv and sevenTitleTv from
        // seven_date_title_tv; their field names differ from those ids.
        target.orderATTv = finder.castView(finder.findRequiredView(source, R.id.bottom_order_attention_tv, "field 'orderATTv'"), R.id.bottom_order_attention_tv, "field 'orderATTv'");
        target.sevenContentTv = finder.castView(finder.findRequiredView(source, R.id.seven_date_content_tv, "field 'sevenContentTv'"), R.id.seven_date_content_tv, "field 'sevenContentTv'");


        // The paid-check rows are bound last. The activity fills and shows them only outside its
        // default page type, but they must still exist because every lookup here is required.
        target.paidCheckOneLayout = finder.castView(finder.findRequiredView(source, R.id.paid_check_one_layout, "field 'paidCheckOneLayout'"), R.id.paid_check_one_layout, "field 'paidCheckOneLayout'");
        target.paidCheckTwoLayout = finder.castView(finder.findRequiredView(source, R.id.paid_check_two_layout, "field 'paidCheckTwoLayout'"), R.id.paid_check_two_layout, "field 'paidCheckTwoLayout'");
        target.paidCheckOneTv = finder.castView(finder.findRequiredView(source, R.id.paid_check_one_tv, "field 'paidCheckOneTv'"), R.id.paid_check_one_tv, "field 'paidCheckOneTv'");
        target.paidCheckTwoTv = finder.castView(finder.findRequiredView(source, R.id.paid_check_two_tv, "field 'paidCheckTwoTv'"), R.id.paid_check_two_tv, "field 'paidCheckTwoTv'");
        target.paidCheckOneContentTv = finder.castView(finder.findRequiredView(source, R.id.paid_check_one_content_tv, "field 'paidCheckOneContentTv'"), R.id.paid_check_one_content_tv, "field 'paidCheckOneContentTv'");
        target.paidCheckTwoContentTv = finder.castView(finder.findRequiredView(source, R.id.paid_check_two_content_tv, "field 'paidCheckTwoContentTv'"), R.id.paid_check_two_content_tv, "field 'paidCheckTwoContentTv'");

    }

    /**
     * Sets every field that bind assigned back to null, so the activity no longer references the
     * view hierarchy. A field added to bind needs a matching line here, otherwise it keeps
     * pointing at its old view after unbinding.
     */
    @Override public void unbind(T target) {
        target.toolbarLeftImg = null;
        target.toolbarTitleTv = null;
        target.toolbarRightImg = null;
        target.toolbarRefreshImg = null;
        target.priceTv = null;
        target.topTv = null;
        target.payTv = null;
        target.cancleTv = null;
        target.orderInfTv = null;
        target.classInfTv = null;
        target.bottomPayLayout = null;
        target.paidPriceTv = null;
        target.paidCheckTv = null;
        target.paidTv = null;
        target.topLayout = null;
        target.paidLayout = null;
        // The plain View fields are cleared in the same way as the cast ones.
        target.deliverF = null;
        target.deliverS = null;
        target.mErrorLayout = null;
        target.classNameLayout = null;
        target.classNameTv = null;
        target.classNameContentTv = null;
        target.classTypeLayout = null;
        target.classTypeContentTv = null;
        target.classTypeTitleTv = null;
        target.threeLevelLayout = null;
        target.threeLevelTitleTv = null;
        target.threeLevelContentTv = null;
        target.fourDateLayout = null;
        target.fourDateTitleTv = null;
        target.fourDateContentTv = null;
        target.fiveDateLayout = null;
        target.fiveDateTitleTv = null;
        target.fiveDateContentTv = null;
        target.sixDateLayout = null;
        target.sixDateTitleTv = null;
        target.sixDateContentTv = null;
        target.orderCrateDateLayout = null;
        target.orderCreateTimeTv = null;

        // The lesson-info views are cleared as a group, mirroring how bind looks them up.
        target.dividerLessonInfo = null;
        target.divider2LessonInfo = null;
        target.rlShowLessonInfo = null;
        target.tvShowLessonPlatform = null;
        target.tvShowLessonAcount = null;
        target.tvShowLessonPwd = null;

        target.orderCreateDateContentTv = null;
        target.orderPaidTimeLayout = null;
        target.orderPaidTimeTv = null;
        target.orderPaidDateContentTv = null;
        target.orderPaidTypeLayout = null;
        target.orderPaidTypeTv = null;
        target.orderPaidTypeContentTv = null;
        target.orderNumLayout = null;
        target.orderNumTv = null;
        target.orderNumContentTv = null;
        target.contentLayout = null;
        target.priceShow = null;
        target.showRMB = null;
        target.sevenDateLayout = null;
        target.sevenTitleTv = null;
        target.remarkTv = null;
        target.orderRemarkLayout = null;
        target.orderATTv = null;
        target.sevenContentTv = null;
        // The paid-check fields are cleared last, matching their position at the end of bind.
        target.paidCheckOneLayout = null;
        target.paidCheckTwoLayout = null;
        target.paidCheckOneTv = null;
        target.paidCheckTwoTv = null;
        target.paidCheckOneContentTv = null;
        target.paidCheckTwoContentTv = null;

    }
}
