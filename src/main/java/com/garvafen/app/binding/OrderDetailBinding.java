/*
 * Holds typed references to the views of the activity_order_detail layout, so callers can reach
 * each one without their own lookups. A caller gets an instance from inflate, which inflates the
 * layout and can attach it to a parent, or from bind when the view tree already exists. Both paths
 * end in bind. bind looks up each id in a fixed order and throws a NullPointerException naming the
 * first absent view. Otherwise it hands every found view to the private constructor, which stores
 * them in final fields. The root must be a DrawerLayout, and getRoot returns it.
 */
package com.garvafen.app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;

import com.garvafen.app.R;
import com.garvafen.commonlib.widget.EmptyLayout;

/**
 * Implements ViewBinding so generic code can reach the root through getRoot. Every field is final
 * and set once in the constructor, and all of them point into the single view tree that was passed
 * to bind.
 */
public final class OrderDetailBinding implements ViewBinding {
  /**
   * Private, unlike the other views, and exposed only through getRoot. It is the tree's root
   * itself, not a child found by id.
   */
  @NonNull
  private final DrawerLayout rootView;

  /**
   * Bound to R.id.bottom_order_attention_tv. Like every public field here, it is never null once
   * an instance exists, because bind throws before construction when any lookup returns null.
   */
  @NonNull
  public final TextView bottomOrderAttentionTv;

  /**
   * Container bound to R.id.bottom_pay_layout. Its children are found by the same flat id search
   * from the root, so they are reachable here without going through this layout.
   */
  @NonNull
  public final RelativeLayout bottomPayLayout;

  /**
   * Bound to R.id.cancle_pay_tv. The lookup depends only on that id, so the field name and the
   * missingId text could change without affecting which view is found.
   */
  @NonNull
  public final TextView canclePayTv;

  /**
   * classNameContentTv, classNameLayout and classNameTitleTv form a content, layout and title
   * trio. The same three-part shape repeats for classType, threeLevel and the four-, five-, six-
   * and seven-date rows.
   */
  @NonNull
  public final TextView classNameContentTv;

  @NonNull
  public final RelativeLayout classNameLayout;

  @NonNull
  public final TextView classNameTitleTv;

  @NonNull
  public final TextView classTypeContentTv;

  @NonNull
  public final RelativeLayout classTypeLayout;

  @NonNull
  public final TextView classTypeTitleTv;

  /**
   * Bound to R.id.content_layout as a RelativeLayout. That type is fixed here and in the matching
   * assignment in bind, so both must change together if the layout's class for this id changes.
   */
  @NonNull
  public final RelativeLayout contentLayout;

  /**
   * Typed as the AndroidX CoordinatorLayout, so the layout must declare that class for
   * R.id.coordinator_layout, not just any ViewGroup.
   */
  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  /**
   * deliver, deliver0 and deliver2 to deliver6 are held as plain View. Callers get only View
   * methods, such as visibility changes, unless they cast, and any view class under these ids
   * satisfies bind.
   */
  @NonNull
  public final View deliver;

  @NonNull
  public final View deliver0;

  @NonNull
  public final View deliver2;

  @NonNull
  public final View deliver3;

  @NonNull
  public final View deliver4;

  @NonNull
  public final View deliver5;

  @NonNull
  public final View deliver6;

  /**
   * Of the detail header fields, detailClassinf and detailTop each have a layout and a text view,
   * while detailOrderinf has only text views.
   */
  @NonNull
  public final RelativeLayout detailClassinfLayout;

  @NonNull
  public final TextView detailClassinfTv;

  @NonNull
  public final TextView detailOrderinfTv;

  /**
   * A separate view from detailOrderinfTv with its own id, R.id.detail_orderinf_tv9. The same
   * unsuffixed-and-9 pairing appears for the orderCreateTime, orderPaidTime and orderPaidType
   * layouts and text views.
   */
  @NonNull
  public final TextView detailOrderinfTv9;

  @NonNull
  public final RelativeLayout detailTopLayout;

  @NonNull
  public final TextView detailTopTv;

  /**
   * Plain View like the deliver fields. It is bound to R.id.divider2_lesson_info, which is a
   * different id from the one dividerLessonInfo uses.
   */
  @NonNull
  public final View divider2LessonInfo;

  @NonNull
  public final View dividerLessonInfo;

  /**
   * Typed as the commonlib EmptyLayout widget, so the layout must declare that custom class for
   * R.id.error_layout.
   */
  @NonNull
  public final EmptyLayout errorLayout;

  @NonNull
  public final TextView fiveDateContentTv;

  @NonNull
  public final RelativeLayout fiveDateLayout;

  @NonNull
  public final TextView fiveDateTitleTv;

  @NonNull
  public final TextView fourDateContentTv;

  @NonNull
  public final RelativeLayout fourDateLayout;

  @NonNull
  public final TextView fourDateTitleTv;

  @NonNull
  public final TextView orderCreateContentTv;

  /**
   * orderCreateLessonAcount, orderCreateLessonPlatform and orderCreateLessonPwd are TextView
   * fields with no matching layout or title fields, unlike the trios around them.
   */
  @NonNull
  public final TextView orderCreateLessonAcount;

  @NonNull
  public final TextView orderCreateLessonPlatform;

  @NonNull
  public final TextView orderCreateLessonPwd;

  @NonNull
  public final RelativeLayout orderCreateTimeLayout;

  @NonNull
  public final RelativeLayout orderCreateTimeLayout9;

  @NonNull
  public final TextView orderCreateTimeTv;

  @NonNull
  public final TextView orderCreateTimeTv9;

  @NonNull
  public final RelativeLayout orderLayout;

  @NonNull
  public final TextView orderNumContentTv;

  @NonNull
  public final RelativeLayout orderNumLayout;

  @NonNull
  public final TextView orderNumTv;

  @NonNull
  public final TextView orderPaidContentTv;

  @NonNull
  public final RelativeLayout orderPaidTimeLayout;

  @NonNull
  public final RelativeLayout orderPaidTimeLayout9;

  @NonNull
  public final TextView orderPaidTimeTv;

  @NonNull
  public final TextView orderPaidTimeTv9;

  @NonNull
  public final TextView orderPaidTypeContentTv;

  @NonNull
  public final RelativeLayout orderPaidTypeLayout;

  @NonNull
  public final RelativeLayout orderPaidTypeLayout9;

  @NonNull
  public final TextView orderPaidTypeTv;

  @NonNull
  public final TextView orderPaidTypeTv9;

  /**
   * orderPayPrice and orderPayPriceShow are two separate lookups. paidPayPrice and
   * paidPayPriceShow mirror them under paid-prefixed ids, so setting text on one of them leaves
   * its counterpart unchanged.
   */
  @NonNull
  public final TextView orderPayPrice;

  @NonNull
  public final TextView orderPayPriceShow;

  @NonNull
  public final TextView orderRemarkContentTv;

  @NonNull
  public final RelativeLayout orderRemarkLayout;

  @NonNull
  public final TextView orderRemarkTv;

  /**
   * The only LinearLayout field. If R.id.paid_check_layout becomes another container class in the
   * layout, this type and its assignment in bind must change with it.
   */
  @NonNull
  public final LinearLayout paidCheckLayout;

  /**
   * paidCheckOne and paidCheckTwo each have a ContentTv, a Layout and a Tv, while paidCheckTv and
   * paidCheckLayout have no One or Two part.
   */
  @NonNull
  public final TextView paidCheckOneContentTv;

  @NonNull
  public final RelativeLayout paidCheckOneLayout;

  @NonNull
  public final TextView paidCheckOneTv;

  @NonNull
  public final TextView paidCheckTv;

  @NonNull
  public final TextView paidCheckTwoContentTv;

  @NonNull
  public final RelativeLayout paidCheckTwoLayout;

  @NonNull
  public final TextView paidCheckTwoTv;

  @NonNull
  public final RelativeLayout paidLayout;

  @NonNull
  public final TextView paidPaidTv;

  @NonNull
  public final TextView paidPayPrice;

  @NonNull
  public final TextView paidPayPriceShow;

  /**
   * Bound to R.id.rl_show_lesson_info. dividerLessonInfo and divider2LessonInfo use the same
   * LessonInfo suffix in their ids.
   */
  @NonNull
  public final RelativeLayout rlShowLessonInfo;

  @NonNull
  public final RelativeLayout rlayout;

  @NonNull
  public final TextView sevenDateContentTv;

  @NonNull
  public final RelativeLayout sevenDateLayout;

  @NonNull
  public final TextView sevenDateTitleTv;

  @NonNull
  public final TextView sixDateContentTv;

  @NonNull
  public final RelativeLayout sixDateLayout;

  @NonNull
  public final TextView sixDateTitleTv;

  @NonNull
  public final TextView threeLevelContentTv;

  @NonNull
  public final RelativeLayout threeLevelLayout;

  @NonNull
  public final TextView threeLevelTitleTv;

  /**
   * Last field and last lookup in bind. A missing R.id.to_pay_tv is reported only after every
   * earlier view has been found.
   */
  @NonNull
  public final TextView toPayTv;

  /**
   * Private, so instances come only from bind, which passes only views it has found. The argument
   * order in bind's final call must match this parameter order exactly, because many neighbouring
   * parameters share the type TextView or RelativeLayout and a swap would still compile.
   */
  private OrderDetailBinding(@NonNull DrawerLayout rootView,
      @NonNull TextView bottomOrderAttentionTv, @NonNull RelativeLayout bottomPayLayout,
      @NonNull TextView canclePayTv, @NonNull TextView classNameContentTv,
      @NonNull RelativeLayout classNameLayout, @NonNull TextView classNameTitleTv,
      @NonNull TextView classTypeContentTv, @NonNull RelativeLayout classTypeLayout,
      @NonNull TextView classTypeTitleTv, @NonNull RelativeLayout contentLayout,
      @NonNull CoordinatorLayout coordinatorLayout, @NonNull View deliver, @NonNull View deliver0,
      @NonNull View deliver2, @NonNull View deliver3, @NonNull View deliver4, @NonNull View deliver5,
      @NonNull View deliver6, @NonNull RelativeLayout detailClassinfLayout,
      @NonNull TextView detailClassinfTv, @NonNull TextView detailOrderinfTv,
      @NonNull TextView detailOrderinfTv9, @NonNull RelativeLayout detailTopLayout,
      @NonNull TextView detailTopTv, @NonNull View divider2LessonInfo,
      @NonNull View dividerLessonInfo, @NonNull EmptyLayout errorLayout,
      @NonNull TextView fiveDateContentTv, @NonNull RelativeLayout fiveDateLayout,
      @NonNull TextView fiveDateTitleTv, @NonNull TextView fourDateContentTv,
      @NonNull RelativeLayout fourDateLayout, @NonNull TextView fourDateTitleTv,
      @NonNull TextView orderCreateContentTv, @NonNull TextView orderCreateLessonAcount,
      @NonNull TextView orderCreateLessonPlatform, @NonNull TextView orderCreateLessonPwd,
      @NonNull RelativeLayout orderCreateTimeLayout,
      @NonNull RelativeLayout orderCreateTimeLayout9, @NonNull TextView orderCreateTimeTv,
      @NonNull TextView orderCreateTimeTv9, @NonNull RelativeLayout orderLayout,
      @NonNull TextView orderNumContentTv, @NonNull RelativeLayout orderNumLayout,
      @NonNull TextView orderNumTv, @NonNull TextView orderPaidContentTv,
      @NonNull RelativeLayout orderPaidTimeLayout, @NonNull RelativeLayout orderPaidTimeLayout9,
      @NonNull TextView orderPaidTimeTv, @NonNull TextView orderPaidTimeTv9,
      @NonNull TextView orderPaidTypeContentTv, @NonNull RelativeLayout orderPaidTypeLayout,
      @NonNull RelativeLayout orderPaidTypeLayout9, @NonNull TextView orderPaidTypeTv,
      @NonNull TextView orderPaidTypeTv9, @NonNull TextView orderPayPrice,
      @NonNull TextView orderPayPriceShow, @NonNull TextView orderRemarkContentTv,
      @NonNull RelativeLayout orderRemarkLayout, @NonNull TextView orderRemarkTv,
      @NonNull LinearLayout paidCheckLayout, @NonNull TextView paidCheckOneContentTv,
      @NonNull RelativeLayout paidCheckOneLayout, @NonNull TextView paidCheckOneTv,
      @NonNull TextView paidCheckTv, @NonNull TextView paidCheckTwoContentTv,
      @NonNull RelativeLayout paidCheckTwoLayout, @NonNull TextView paidCheckTwoTv,
      @NonNull RelativeLayout paidLayout, @NonNull TextView paidPaidTv,
      @NonNull TextView paidPayPrice, @NonNull TextView paidPayPriceShow,
      @NonNull RelativeLayout rlShowLessonInfo, @NonNull RelativeLayout rlayout,
      @NonNull TextView sevenDateContentTv, @NonNull RelativeLayout sevenDateLayout,
      @NonNull TextView sevenDateTitleTv, @NonNull TextView sixDateContentTv,
      @NonNull RelativeLayout sixDateLayout, @NonNull TextView sixDateTitleTv,
      @NonNull TextView threeLevelContentTv, @NonNull RelativeLayout threeLevelLayout,
      @NonNull TextView threeLevelTitleTv, @NonNull TextView toPayTv) {
    // Stores each reference without checks. The @NonNull annotations only document the contract,
    // so the non-null guarantee comes from bind's checks before it calls this constructor.
    this.rootView = rootView;
    this.bottomOrderAttentionTv = bottomOrderAttentionTv;
    this.bottomPayLayout = bottomPayLayout;
    this.canclePayTv = canclePayTv;
    this.classNameContentTv = classNameContentTv;
    this.classNameLayout = classNameLayout;
    this.classNameTitleTv = classNameTitleTv;
    this.classTypeContentTv = classTypeContentTv;
    this.classTypeLayout = classTypeLayout;
    this.classTypeTitleTv = classTypeTitleTv;
    this.contentLayout = contentLayout;
    this.coordinatorLayout = coordinatorLayout;
    this.deliver = deliver;
    this.deliver0 = deliver0;
    this.deliver2 = deliver2;
    this.deliver3 = deliver3;
    this.deliver4 = deliver4;
    this.deliver5 = deliver5;
    this.deliver6 = deliver6;
    this.detailClassinfLayout = detailClassinfLayout;
    this.detailClassinfTv = detailClassinfTv;
    this.detailOrderinfTv = detailOrderinfTv;
    this.detailOrderinfTv9 = detailOrderinfTv9;
    this.detailTopLayout = detailTopLayout;
    this.detailTopTv = detailTopTv;
    this.divider2LessonInfo = divider2LessonInfo;
    this.dividerLessonInfo = dividerLessonInfo;
    this.errorLayout = errorLayout;
    this.fiveDateContentTv = fiveDateContentTv;
    this.fiveDateLayout = fiveDateLayout;
    this.fiveDateTitleTv = fiveDateTitleTv;
    this.fourDateContentTv = fourDateContentTv;
    this.fourDateLayout = fourDateLayout;
    this.fourDateTitleTv = fourDateTitleTv;
    this.orderCreateContentTv = orderCreateContentTv;
    this.orderCreateLessonAcount = orderCreateLessonAcount;
    this.orderCreateLessonPlatform = orderCreateLessonPlatform;
    this.orderCreateLessonPwd = orderCreateLessonPwd;
    this.orderCreateTimeLayout = orderCreateTimeLayout;
    this.orderCreateTimeLayout9 = orderCreateTimeLayout9;
    this.orderCreateTimeTv = orderCreateTimeTv;
    this.orderCreateTimeTv9 = orderCreateTimeTv9;
    this.orderLayout = orderLayout;
    this.orderNumContentTv = orderNumContentTv;
    this.orderNumLayout = orderNumLayout;
    this.orderNumTv = orderNumTv;
    this.orderPaidContentTv = orderPaidContentTv;
    this.orderPaidTimeLayout = orderPaidTimeLayout;
    this.orderPaidTimeLayout9 = orderPaidTimeLayout9;
    this.orderPaidTimeTv = orderPaidTimeTv;
    this.orderPaidTimeTv9 = orderPaidTimeTv9;
    this.orderPaidTypeContentTv = orderPaidTypeContentTv;
    this.orderPaidTypeLayout = orderPaidTypeLayout;
    this.orderPaidTypeLayout9 = orderPaidTypeLayout9;
    this.orderPaidTypeTv = orderPaidTypeTv;
    this.orderPaidTypeTv9 = orderPaidTypeTv9;
    this.orderPayPrice = orderPayPrice;
    this.orderPayPriceShow = orderPayPriceShow;
    this.orderRemarkContentTv = orderRemarkContentTv;
    this.orderRemarkLayout = orderRemarkLayout;
    this.orderRemarkTv = orderRemarkTv;
    this.paidCheckLayout = paidCheckLayout;
    this.paidCheckOneContentTv = paidCheckOneContentTv;
    this.paidCheckOneLayout = paidCheckOneLayout;
    this.paidCheckOneTv = paidCheckOneTv;
    this.paidCheckTv = paidCheckTv;
    this.paidCheckTwoContentTv = paidCheckTwoContentTv;
    this.paidCheckTwoLayout = paidCheckTwoLayout;
    this.paidCheckTwoTv = paidCheckTwoTv;
    this.paidLayout = paidLayout;
    this.paidPaidTv = paidPaidTv;
    this.paidPayPrice = paidPayPrice;
    this.paidPayPriceShow = paidPayPriceShow;
    this.rlShowLessonInfo = rlShowLessonInfo;
    this.rlayout = rlayout;
    this.sevenDateContentTv = sevenDateContentTv;
    this.sevenDateLayout = sevenDateLayout;
    this.sevenDateTitleTv = sevenDateTitleTv;
    this.sixDateContentTv = sixDateContentTv;
    this.sixDateLayout = sixDateLayout;
    this.sixDateTitleTv = sixDateTitleTv;
    this.threeLevelContentTv = threeLevelContentTv;
    this.threeLevelLayout = threeLevelLayout;
    this.threeLevelTitleTv = threeLevelTitleTv;
    this.toPayTv = toPayTv;
  }

  /**
   * Overrides ViewBinding.getRoot, which declares View, with the narrower DrawerLayout return
   * type, so callers can use drawer methods on the root without casting.
   */
  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  /**
   * Overload that passes a null parent and false. The returned root is not attached to any
   * container, so the caller adds it somewhere, for example by giving getRoot to an activity's
   * content view.
   */
  @NonNull
  public static OrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent must be non-null whenever attachToParent is true, because the attach step
   * below calls parent.addView directly. A null parent with false is accepted.
   */
  @NonNull
  public static OrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets LayoutInflater build the root's layout params
    // from parent without adding it. The returned view is then the layout's own root, never
    // parent, which bind needs.
    View root = inflater.inflate(R.layout.activity_order_detail, parent, false);
    // Attaches in a separate step so that bind still receives the inflated root. If the inflater's
    // own attach flag were set, inflate would return parent and the DrawerLayout cast in bind
    // would be applied to it.
    if (attachToParent) {
      parent.addView(root);
    }
    // Delegates to bind, so an inflated layout that lacks any required id fails here with the same
    // NullPointerException as a direct bind call.
    return bind(root);
  }

  /**
   * Accepts a tree inflated elsewhere, for example one inflated by an activity or adapter.
   * rootView must be the layout's DrawerLayout root and must contain every required id, since
   * findViewById searches rootView and its descendants.
   */
  @NonNull
  public static OrderDetailBinding bind(@NonNull View rootView) {
    // missingId holds the name of the view being looked up; it is reported if that view is absent.
    String missingId;
    // Each failed lookup breaks out of this labeled block, skipping the return and landing on the
    // throw below, while missingId still holds the name set just before that lookup. When all
    // lookups succeed, the return exits the method and the throw is never reached.
    missingId: {
      // Lookups run in the same order as the fields, so the first absent id is the one reported.
      // For example, if only R.id.deliver3 is absent, the checks for deliver to deliver2 pass,
      // missingId is "deliver3" when the break fires, and nothing after it is looked up.
      missingId = "bottomOrderAttentionTv";
      // findViewById is generic, so the found view is cast to TextView at this assignment. A view
      // of another class under this id throws ClassCastException here instead of being reported as
      // missing.
      TextView bottomOrderAttentionTv = rootView.findViewById(R.id.bottom_order_attention_tv);
      if (bottomOrderAttentionTv == null) {
        break missingId;
      }

      missingId = "bottomPayLayout";
      RelativeLayout bottomPayLayout = rootView.findViewById(R.id.bottom_pay_layout);
      if (bottomPayLayout == null) {
        break missingId;
      }

      missingId = "canclePayTv";
      TextView canclePayTv = rootView.findViewById(R.id.cancle_pay_tv);
      if (canclePayTv == null) {
        break missingId;
      }

      missingId = "classNameContentTv";
      TextView classNameContentTv = rootView.findViewById(R.id.class_name_content_tv);
      if (classNameContentTv == null) {
        break missingId;
      }

      missingId = "classNameLayout";
      RelativeLayout classNameLayout = rootView.findViewById(R.id.class_name_layout);
      if (classNameLayout == null) {
        break missingId;
      }

      missingId = "classNameTitleTv";
      TextView classNameTitleTv = rootView.findViewById(R.id.class_name_title_tv);
      if (classNameTitleTv == null) {
        break missingId;
      }

      missingId = "classTypeContentTv";
      TextView classTypeContentTv = rootView.findViewById(R.id.class_type_content_tv);
      if (classTypeContentTv == null) {
        break missingId;
      }

      missingId = "classTypeLayout";
      RelativeLayout classTypeLayout = rootView.findViewById(R.id.class_type_layout);
      if (classTypeLayout == null) {
        break missingId;
      }

      missingId = "classTypeTitleTv";
      TextView classTypeTitleTv = rootView.findViewById(R.id.class_type_title_tv);
      if (classTypeTitleTv == null) {
        break missingId;
      }

      missingId = "contentLayout";
      RelativeLayout contentLayout = rootView.findViewById(R.id.content_layout);
      if (contentLayout == null) {
        break missingId;
      }

      missingId = "coordinatorLayout";
      CoordinatorLayout coordinatorLayout = rootView.findViewById(R.id.coordinator_layout);
      if (coordinatorLayout == null) {
        break missingId;
      }

      // The deliver lookups assign to plain View, so only a null result stops binding. No class
      // check applies to these ids.
      missingId = "deliver";
      View deliver = rootView.findViewById(R.id.deliver);
      if (deliver == null) {
        break missingId;
      }

      missingId = "deliver0";
      View deliver0 = rootView.findViewById(R.id.deliver0);
      if (deliver0 == null) {
        break missingId;
      }

      missingId = "deliver2";
      View deliver2 = rootView.findViewById(R.id.deliver2);
      if (deliver2 == null) {
        break missingId;
      }

      missingId = "deliver3";
      View deliver3 = rootView.findViewById(R.id.deliver3);
      if (deliver3 == null) {
        break missingId;
      }

      missingId = "deliver4";
      View deliver4 = rootView.findViewById(R.id.deliver4);
      if (deliver4 == null) {
        break missingId;
      }

      missingId = "deliver5";
      View deliver5 = rootView.findViewById(R.id.deliver5);
      if (deliver5 == null) {
        break missingId;
      }

      missingId = "deliver6";
      View deliver6 = rootView.findViewById(R.id.deliver6);
      if (deliver6 == null) {
        break missingId;
      }

      missingId = "detailClassinfLayout";
      RelativeLayout detailClassinfLayout = rootView.findViewById(R.id.detail_classinf_layout);
      if (detailClassinfLayout == null) {
        break missingId;
      }

      missingId = "detailClassinfTv";
      TextView detailClassinfTv = rootView.findViewById(R.id.detail_classinf_tv);
      if (detailClassinfTv == null) {
        break missingId;
      }

      missingId = "detailOrderinfTv";
      TextView detailOrderinfTv = rootView.findViewById(R.id.detail_orderinf_tv);
      if (detailOrderinfTv == null) {
        break missingId;
      }

      // Looked up separately from R.id.detail_orderinf_tv. The two ids are distinct, so each must
      // exist in the layout on its own.
      missingId = "detailOrderinfTv9";
      TextView detailOrderinfTv9 = rootView.findViewById(R.id.detail_orderinf_tv9);
      if (detailOrderinfTv9 == null) {
        break missingId;
      }

      missingId = "detailTopLayout";
      RelativeLayout detailTopLayout = rootView.findViewById(R.id.detail_top_layout);
      if (detailTopLayout == null) {
        break missingId;
      }

      missingId = "detailTopTv";
      TextView detailTopTv = rootView.findViewById(R.id.detail_top_tv);
      if (detailTopTv == null) {
        break missingId;
      }

      missingId = "divider2LessonInfo";
      View divider2LessonInfo = rootView.findViewById(R.id.divider2_lesson_info);
      if (divider2LessonInfo == null) {
        break missingId;
      }

      missingId = "dividerLessonInfo";
      View dividerLessonInfo = rootView.findViewById(R.id.divider_lesson_info);
      if (dividerLessonInfo == null) {
        break missingId;
      }

      // The assignment casts to EmptyLayout, so a plain view under R.id.error_layout fails with
      // ClassCastException rather than with the missing-view message.
      missingId = "errorLayout";
      EmptyLayout errorLayout = rootView.findViewById(R.id.error_layout);
      if (errorLayout == null) {
        break missingId;
      }

      missingId = "fiveDateContentTv";
      TextView fiveDateContentTv = rootView.findViewById(R.id.five_date_content_tv);
      if (fiveDateContentTv == null) {
        break missingId;
      }

      missingId = "fiveDateLayout";
      RelativeLayout fiveDateLayout = rootView.findViewById(R.id.five_date_layout);
      if (fiveDateLayout == null) {
        break missingId;
      }

      missingId = "fiveDateTitleTv";
      TextView fiveDateTitleTv = rootView.findViewById(R.id.five_date_title_tv);
      if (fiveDateTitleTv == null) {
        break missingId;
      }

      missingId = "fourDateContentTv";
      TextView fourDateContentTv = rootView.findViewById(R.id.four_date_content_tv);
      if (fourDateContentTv == null) {
        break missingId;
      }

      missingId = "fourDateLayout";
      RelativeLayout fourDateLayout = rootView.findViewById(R.id.four_date_layout);
      if (fourDateLayout == null) {
        break missingId;
      }

      missingId = "fourDateTitleTv";
      TextView fourDateTitleTv = rootView.findViewById(R.id.four_date_title_tv);
      if (fourDateTitleTv == null) {
        break missingId;
      }

      missingId = "orderCreateContentTv";
      TextView orderCreateContentTv = rootView.findViewById(R.id.order_create_content_tv);
      if (orderCreateContentTv == null) {
        break missingId;
      }

      missingId = "orderCreateLessonAcount";
      TextView orderCreateLessonAcount = rootView.findViewById(R.id.order_create_lesson_acount);
      if (orderCreateLessonAcount == null) {
        break missingId;
      }

      missingId = "orderCreateLessonPlatform";
      TextView orderCreateLessonPlatform = rootView.findViewById(R.id.order_create_lesson_platform);
      if (orderCreateLessonPlatform == null) {
        break missingId;
      }

      missingId = "orderCreateLessonPwd";
      TextView orderCreateLessonPwd = rootView.findViewById(R.id.order_create_lesson_pwd);
      if (orderCreateLessonPwd == null) {
        break missingId;
      }

      missingId = "orderCreateTimeLayout";
      RelativeLayout orderCreateTimeLayout = rootView.findViewById(R.id.order_create_time_layout);
      if (orderCreateTimeLayout == null) {
        break missingId;
      }

      missingId = "orderCreateTimeLayout9";
      RelativeLayout orderCreateTimeLayout9 = rootView.findViewById(R.id.order_create_time_layout9);
      if (orderCreateTimeLayout9 == null) {
        break missingId;
      }

      missingId = "orderCreateTimeTv";
      TextView orderCreateTimeTv = rootView.findViewById(R.id.order_create_time_tv);
      if (orderCreateTimeTv == null) {
        break missingId;
      }

      missingId = "orderCreateTimeTv9";
      TextView orderCreateTimeTv9 = rootView.findViewById(R.id.order_create_time_tv9);
      if (orderCreateTimeTv9 == null) {
        break missingId;
      }

      missingId = "orderLayout";
      RelativeLayout orderLayout = rootView.findViewById(R.id.order_layout);
      if (orderLayout == null) {
        break missingId;
      }

      missingId = "orderNumContentTv";
      TextView orderNumContentTv = rootView.findViewById(R.id.order_num_content_tv);
      if (orderNumContentTv == null) {
        break missingId;
      }

      missingId = "orderNumLayout";
      RelativeLayout orderNumLayout = rootView.findViewById(R.id.order_num_layout);
      if (orderNumLayout == null) {
        break missingId;
      }

      missingId = "orderNumTv";
      TextView orderNumTv = rootView.findViewById(R.id.order_num_tv);
      if (orderNumTv == null) {
        break missingId;
      }

      missingId = "orderPaidContentTv";
      TextView orderPaidContentTv = rootView.findViewById(R.id.order_paid_content_tv);
      if (orderPaidContentTv == null) {
        break missingId;
      }

      missingId = "orderPaidTimeLayout";
      RelativeLayout orderPaidTimeLayout = rootView.findViewById(R.id.order_paid_time_layout);
      if (orderPaidTimeLayout == null) {
        break missingId;
      }

      missingId = "orderPaidTimeLayout9";
      RelativeLayout orderPaidTimeLayout9 = rootView.findViewById(R.id.order_paid_time_layout9);
      if (orderPaidTimeLayout9 == null) {
        break missingId;
      }

      missingId = "orderPaidTimeTv";
      TextView orderPaidTimeTv = rootView.findViewById(R.id.order_paid_time_tv);
      if (orderPaidTimeTv == null) {
        break missingId;
      }

      missingId = "orderPaidTimeTv9";
      TextView orderPaidTimeTv9 = rootView.findViewById(R.id.order_paid_time_tv9);
      if (orderPaidTimeTv9 == null) {
        break missingId;
      }

      missingId = "orderPaidTypeContentTv";
      TextView orderPaidTypeContentTv = rootView.findViewById(R.id.order_paid_type_content_tv);
      if (orderPaidTypeContentTv == null) {
        break missingId;
      }

      missingId = "orderPaidTypeLayout";
      RelativeLayout orderPaidTypeLayout = rootView.findViewById(R.id.order_paid_type_layout);
      if (orderPaidTypeLayout == null) {
        break missingId;
      }

      missingId = "orderPaidTypeLayout9";
      RelativeLayout orderPaidTypeLayout9 = rootView.findViewById(R.id.order_paid_type_layout9);
      if (orderPaidTypeLayout9 == null) {
        break missingId;
      }

      missingId = "orderPaidTypeTv";
      TextView orderPaidTypeTv = rootView.findViewById(R.id.order_paid_type_tv);
      if (orderPaidTypeTv == null) {
        break missingId;
      }

      missingId = "orderPaidTypeTv9";
      TextView orderPaidTypeTv9 = rootView.findViewById(R.id.order_paid_type_tv9);
      if (orderPaidTypeTv9 == null) {
        break missingId;
      }

      missingId = "orderPayPrice";
      TextView orderPayPrice = rootView.findViewById(R.id.order_pay_price);
      if (orderPayPrice == null) {
        break missingId;
      }

      missingId = "orderPayPriceShow";
      TextView orderPayPriceShow = rootView.findViewById(R.id.order_pay_price_show);
      if (orderPayPriceShow == null) {
        break missingId;
      }

      missingId = "orderRemarkContentTv";
      TextView orderRemarkContentTv = rootView.findViewById(R.id.order_remark_content_tv);
      if (orderRemarkContentTv == null) {
        break missingId;
      }

      missingId = "orderRemarkLayout";
      RelativeLayout orderRemarkLayout = rootView.findViewById(R.id.order_remark_layout);
      if (orderRemarkLayout == null) {
        break missingId;
      }

      missingId = "orderRemarkTv";
      TextView orderRemarkTv = rootView.findViewById(R.id.order_remark_tv);
      if (orderRemarkTv == null) {
        break missingId;
      }

      // Assigned as LinearLayout. This is the one lookup whose container type differs from the
      // RelativeLayout lookups around it.
      missingId = "paidCheckLayout";
      LinearLayout paidCheckLayout = rootView.findViewById(R.id.paid_check_layout);
      if (paidCheckLayout == null) {
        break missingId;
      }

      missingId = "paidCheckOneContentTv";
      TextView paidCheckOneContentTv = rootView.findViewById(R.id.paid_check_one_content_tv);
      if (paidCheckOneContentTv == null) {
        break missingId;
      }

      missingId = "paidCheckOneLayout";
      RelativeLayout paidCheckOneLayout = rootView.findViewById(R.id.paid_check_one_layout);
      if (paidCheckOneLayout == null) {
        break missingId;
      }

      missingId = "paidCheckOneTv";
      TextView paidCheckOneTv = rootView.findViewById(R.id.paid_check_one_tv);
      if (paidCheckOneTv == null) {
        break missingId;
      }

      missingId = "paidCheckTv";
      TextView paidCheckTv = rootView.findViewById(R.id.paid_check_tv);
      if (paidCheckTv == null) {
        break missingId;
      }

      missingId = "paidCheckTwoContentTv";
      TextView paidCheckTwoContentTv = rootView.findViewById(R.id.paid_check_two_content_tv);
      if (paidCheckTwoContentTv == null) {
        break missingId;
      }

      missingId = "paidCheckTwoLayout";
      RelativeLayout paidCheckTwoLayout = rootView.findViewById(R.id.paid_check_two_layout);
      if (paidCheckTwoLayout == null) {
        break missingId;
      }

      missingId = "paidCheckTwoTv";
      TextView paidCheckTwoTv = rootView.findViewById(R.id.paid_check_two_tv);
      if (paidCheckTwoTv == null) {
        break missingId;
      }

      missingId = "paidLayout";
      RelativeLayout paidLayout = rootView.findViewById(R.id.paid_layout);
      if (paidLayout == null) {
        break missingId;
      }

      missingId = "paidPaidTv";
      TextView paidPaidTv = rootView.findViewById(R.id.paid_paid_tv);
      if (paidPaidTv == null) {
        break missingId;
      }

      missingId = "paidPayPrice";
      TextView paidPayPrice = rootView.findViewById(R.id.paid_pay_price);
      if (paidPayPrice == null) {
        break missingId;
      }

      missingId = "paidPayPriceShow";
      TextView paidPayPriceShow = rootView.findViewById(R.id.paid_pay_price_show);
      if (paidPayPriceShow == null) {
        break missingId;
      }

      missingId = "rlShowLessonInfo";
      RelativeLayout rlShowLessonInfo = rootView.findViewById(R.id.rl_show_lesson_info);
      if (rlShowLessonInfo == null) {
        break missingId;
      }

      // Bound to R.id.rlayout. A null result stops binding here, the same as for every other id.
      missingId = "rlayout";
      RelativeLayout rlayout = rootView.findViewById(R.id.rlayout);
      if (rlayout == null) {
        break missingId;
      }

      missingId = "sevenDateContentTv";
      TextView sevenDateContentTv = rootView.findViewById(R.id.seven_date_content_tv);
      if (sevenDateContentTv == null) {
        break missingId;
      }

      missingId = "sevenDateLayout";
      RelativeLayout sevenDateLayout = rootView.findViewById(R.id.seven_date_layout);
      if (sevenDateLayout == null) {
        break missingId;
      }

      missingId = "sevenDateTitleTv";
      TextView sevenDateTitleTv = rootView.findViewById(R.id.seven_date_title_tv);
      if (sevenDateTitleTv == null) {
        break missingId;
      }

      missingId = "sixDateContentTv";
      TextView sixDateContentTv = rootView.findViewById(R.id.six_date_content_tv);
      if (sixDateContentTv == null) {
        break missingId;
      }

      missingId = "sixDateLayout";
      RelativeLayout sixDateLayout = rootView.findViewById(R.id.six_date_layout);
      if (sixDateLayout == null) {
        break missingId;
      }

      missingId = "sixDateTitleTv";
      TextView sixDateTitleTv = rootView.findViewById(R.id.six_date_title_tv);
      if (sixDateTitleTv == null) {
        break missingId;
      }

      missingId = "threeLevelContentTv";
      TextView threeLevelContentTv = rootView.findViewById(R.id.three_level_content_tv);
      if (threeLevelContentTv == null) {
        break missingId;
      }

      missingId = "threeLevelLayout";
      RelativeLayout threeLevelLayout = rootView.findViewById(R.id.three_level_layout);
      if (threeLevelLayout == null) {
        break missingId;
      }

      missingId = "threeLevelTitleTv";
      TextView threeLevelTitleTv = rootView.findViewById(R.id.three_level_title_tv);
      if (threeLevelTitleTv == null) {
        break missingId;
      }

      // Final lookup. Reaching the return below means every lookup before it found a view of the
      // expected type.
      missingId = "toPayTv";
      TextView toPayTv = rootView.findViewById(R.id.to_pay_tv);
      if (toPayTv == null) {
        break missingId;
      }

      // The DrawerLayout cast runs only after all child lookups succeed. A tree that has every id
      // but a different root class therefore fails here with ClassCastException, not with the
      // missing-view message. Arguments follow constructor parameter order.
      return new OrderDetailBinding((DrawerLayout) rootView, bottomOrderAttentionTv,
          bottomPayLayout, canclePayTv, classNameContentTv, classNameLayout, classNameTitleTv,
          classTypeContentTv, classTypeLayout, classTypeTitleTv, contentLayout, coordinatorLayout,
          deliver, deliver0, deliver2, deliver3, deliver4, deliver5, deliver6, detailClassinfLayout,
          detailClassinfTv, detailOrderinfTv, detailOrderinfTv9, detailTopLayout, detailTopTv,
          divider2LessonInfo, dividerLessonInfo, errorLayout, fiveDateContentTv, fiveDateLayout,
          fiveDateTitleTv, fourDateContentTv, fourDateLayout, fourDateTitleTv, orderCreateContentTv,
          orderCreateLessonAcount, orderCreateLessonPlatform, orderCreateLessonPwd,
          orderCreateTimeLayout, orderCreateTimeLayout9, orderCreateTimeTv, orderCreateTimeTv9,
          orderLayout, orderNumContentTv, orderNumLayout, orderNumTv, orderPaidContentTv,
          orderPaidTimeLayout, orderPaidTimeLayout9, orderPaidTimeTv, orderPaidTimeTv9,
          orderPaidTypeContentTv, orderPaidTypeLayout, orderPaidTypeLayout9, orderPaidTypeTv,
          orderPaidTypeTv9, orderPayPrice, orderPayPriceShow, orderRemarkContentTv,
          orderRemarkLayout, orderRemarkTv, paidCheckLayout, paidCheckOneContentTv,
          paidCheckOneLayout, paidCheckOneTv, paidCheckTv, paidCheckTwoContentTv,
          paidCheckTwoLayout, paidCheckTwoTv, paidLayout, paidPaidTv, paidPayPrice,
          paidPayPriceShow, rlShowLessonInfo, rlayout, sevenDateContentTv, sevenDateLayout,
          sevenDateTitleTv, sixDateContentTv, sixDateLayout, sixDateTitleTv, threeLevelContentTv,
          threeLevelLayout, threeLevelTitleTv, toPayTv);
    }
    // Reached only through a break. The message names the field, not the resource id, for example
    // "Missing required view with ID: toPayTv" when R.id.to_pay_tv is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
