/*
 * Robolectric tests of the order list, order detail, fee-order detail, paying and a paid-only word
 * feature, each run against a StubServer that setUp starts and tearDown stops. openMyOrders builds
 * MyOrderActivity for a student id; tests find rows by their text, climb to the ancestor holding a
 * button, tap it, then check request parameters through lastParams and the texts shown. Cancelling
 * checks the two order tabs through the static instance fields of WaitingPayFragment and
 * LoseTimeFragment. Repeated taps on the same cancel button are spaced by a 600 ms sleep.
 */
package com.garvafen.app.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;

import com.garvafen.app.R;
import com.garvafen.app.start.AppDriver;
import com.garvafen.app.view.activity.LoginActivity;
import com.garvafen.app.view.activity.MyOrderActivity;
import com.garvafen.app.view.activity.OfflineOrderDetailActivity;
import com.garvafen.app.view.activity.OrderDetailActivity;
import com.garvafen.app.view.activity.OrderPayActivity;
import com.garvafen.app.view.activity.WordDetailActivity;
import com.garvafen.app.view.fragment.LoseTimeFragment;
import com.garvafen.app.view.fragment.WaitingPayFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import stubserver.StubServer;

/**
 * Payment & orders: the order list and detail show the stand-in's order, paying it fails (the
 * stand-in has no payment service) and a paying-student feature stays locked for a non-paying user.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class PayScreensTest {

  /** The unpaid order of the stand-in's order_lists data. */
  private static final String ORDER_SN = "BL202601150001";

  /**
   * Per-test server; its requests string is searched and printed by several assertions.
   */
  private StubServer server;

  @Before
  public void setUp() throws Exception {
    server = AppDriver.startServer();
  }

  @After
  public void tearDown() {
    server.stop();
  }

  /**
   * Reads the decor view, so the title bar's texts are included.
   */
  private static List<String> texts(Activity activity) {
    return AppDriver.visibleTexts(activity.getWindow().getDecorView());
  }

  /** As the deep link /blxk/home/order opens it; the first tab lists the unpaid orders. */
  private Activity openMyOrders() {
    // The student_id extra is the only thing the order screen gets.
    Intent intent = new Intent(RuntimeEnvironment.getApplication(), MyOrderActivity.class)
        .putExtra("student_id", "1001");
    Activity activity = Robolectric.buildActivity(MyOrderActivity.class, intent).setup().get();
    // A longer settle than elsewhere, as the screen loads several tabs.
    AppDriver.settle(3000);
    return activity;
  }

  @Test
  public void waitingPayTabListsServerOrder() {
    Activity orders = openMyOrders();
    AppDriver.waitUntil(() -> texts(orders).contains("Phonics Fun 1"));
    List<String> texts = texts(orders);
    assertTrue(texts.toString(), texts.contains("我的订单"));
    assertTrue(texts.toString(), texts.contains("Phonics Fun 1"));
    // The first tab's request carries status=1, searched in the printed form of all requests.
    assertTrue(server.requests.toString(), server.requests.toString().contains("status=1"));
    // The order content must sit below the title bar.
    AppDriver.assertTitleBarAbove(orders, orders.findViewById(R.id.id_content));
    AppDriver.tap(orders.findViewById(R.id.toolbar_left_img));
    assertTrue("back closes the orders", orders.isFinishing());
  }

  @Test
  public void orderRowOpensDetailOfThatOrder() {
    Activity orders = openMyOrders();
    // the adapter's click target of an order row (it carries the row's order)
    AppDriver.waitUntil(() -> orders.findViewById(R.id.content_layout) != null);
    // findViewById returns the first content_layout in traversal order, which is the first order
    // row.
    View row = orders.findViewById(R.id.content_layout);
    assertNotNull(texts(orders).toString(), row);
    row.performClick();

    Activity detail = AppDriver.follow(orders);
    assertNotNull("no order detail opened", detail);
    assertEquals(OrderDetailActivity.class, detail.getClass());
    AppDriver.waitUntil(() -> texts(detail).containsAll(Arrays.asList("Phonics Fun 1", ORDER_SN)));
    List<String> texts = texts(detail);
    assertTrue(texts.toString(), texts.contains("Phonics Fun 1"));
    assertTrue(texts.toString(), texts.contains(ORDER_SN));
    // the details scroll under the bar, down to the price and who the course is for
    View price = detail.findViewById(R.id.order_pay_price_show);
    // The price's grandparent is taken as the scrolling block of the details.
    AppDriver.assertTitleBarAbove(detail, (View) price.getParent().getParent());
    AppDriver.scrollTo(price); // a finger drawn up the details
    // The price and the course's level title must both be on screen and apart, clear of the back
    // button.
    AppDriver.assertOnScreenApart(price, AppDriver.scrollTo(detail.findViewById(R.id.three_level_title_tv)), detail.findViewById(R.id.toolbar_left_img));
    AppDriver.tap(detail.findViewById(R.id.toolbar_left_img));
    assertTrue("back closes the order", detail.isFinishing());
  }

  @Test
  public void orderTabsNamedByStatusAndRowsShowTheirButtons() {
    Activity orders = openMyOrders();
    // Waits for the three tab names and the row buttons together, because the assertion below
    // checks all five.
    AppDriver.waitUntil(() -> texts(orders).containsAll(Arrays.asList("待支付", "已支付", "已失效", "去支付", "取消订单")));
    List<String> texts = texts(orders);
    assertTrue(texts.toString(), texts.containsAll(Arrays.asList("待支付", "已支付", "已失效", "去支付", "取消订单")));
    assertTrue("order row has no size", orders.findViewById(R.id.content_layout).getHeight() > 0);
  }

  @Test
  public void cancelledOrderIsListedUnderLostTab() throws Exception {
    // the extras MyOrderAdapter puts for a row of the unpaid tab
    Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderDetailActivity.class)
        .putExtra("type", 1).putExtra("status", 1).putExtra("order_sn", ORDER_SN).putExtra("goods_type", 1);
    // Built straight from the extras, as an unpaid course order of type 1.
    Activity detail = Robolectric.buildActivity(OrderDetailActivity.class, intent).setup().get();
    AppDriver.settle(2000);
    // The detail fills from a server answer; 去支付 shows once it has arrived.
    AppDriver.waitUntil(() -> AppDriver.findText(detail.getWindow().getDecorView(), "去支付") != null);
    assertNotNull(texts(detail).toString(), AppDriver.findText(detail.getWindow().getDecorView(), "去支付"));
    // 取消订单 first asks for confirmation; the order is cancelled only after 确认取消 is pressed.
    AppDriver.findText(detail.getWindow().getDecorView(), "取消订单").performClick();
    assertTrue("no cancel confirmation", AppDriver.pressInDialog("确认取消"));
    AppDriver.settle(1000);
    // order_cancel must name this order number.
    assertEquals(ORDER_SN, lastParams("order_cancel").get("order_sn"));
    // After a cancel, the detail closes itself.
    AppDriver.waitUntil(detail::isFinishing);
    assertTrue("detail stayed open", detail.isFinishing());

    // the 已失效 tab (status 2) now lists it as cancelled
    Activity orders = openMyOrders();
    // the fee order, the last unpaid one, cancelled from its row leaves no row
    AppDriver.waitUntil(() -> AppDriver.findText(orders.getWindow().getDecorView(), "Spring Term Tuition") != null);
    // The fee order is found by its title, then climbed to the ancestor that holds its cancel
    // button.
    View fee = AppDriver.findText(orders.getWindow().getDecorView(), "Spring Term Tuition");
    while (fee.findViewById(R.id.cancle_pay_tv) == null) {
      fee = (View) fee.getParent();
    }
    // 订单错误 picked, then the pop-up closed with its X: the next one starts at 不想买了 and sends it
    fee.findViewById(R.id.cancle_pay_tv).performClick();
    // The reason pop-up is read from the application's shadow, which keeps the latest PopupWindow
    // shown.
    View first = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    AppDriver.findText(first, "订单错误").performClick();
    // Closing with cancle_tv drops the 订单错误 pick, so the next pop-up starts again at its first
    // reason.
    first.findViewById(R.id.cancle_tv).performClick();
    Thread.sleep(600); // past the fast-click window of the same button
    fee.findViewById(R.id.cancle_pay_tv).performClick();
    // Committing straight away sends the first reason, checked on the next line.
    shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.commit).performClick();
    assertEquals("不想买了", lastParams("orderErp_cancel").get("cancel_reason"));
    // instance is the static field of the unpaid tab; its view must show 暂无数据 once its only row is
    // gone.
    View waiting = WaitingPayFragment.instance.getView();
    assertTrue(AppDriver.visibleTexts(waiting).toString(), AppDriver.waitUntil(() -> AppDriver.visibleTexts(waiting).contains("暂无数据")));
    assertTrue(AppDriver.visibleTexts(waiting).toString(), !AppDriver.visibleTexts(waiting).contains("Spring Term Tuition"));
    // The 已失效 tab reloads and must list the cancelled course order.
    tapTab(orders, "已失效");
    AppDriver.waitUntil(() -> texts(orders).contains("您取消了该订单"));
    assertTrue(texts(orders).toString(), texts(orders).contains("您取消了该订单"));

    // its detail offers neither cancelling nor paying
    View row = AppDriver.findText(orders.getWindow().getDecorView(), "Phonics Fun 1");
    // Climbs from the title to the row whose id is content_layout, the row's click target.
    while (row.getId() != R.id.content_layout) {
      row = (View) row.getParent();
    }
    row.performClick();
    Activity cancelled = AppDriver.follow(orders);
    assertEquals(OrderDetailActivity.class, cancelled.getClass());
    assertTrue(texts(cancelled).toString(), AppDriver.waitUntil(() -> texts(cancelled).contains("您取消了该订单")));
    // isShown is false for a hidden view or a view with a hidden ancestor, so both buttons must be
    // out of sight.
    assertTrue(texts(cancelled).toString(), !cancelled.findViewById(R.id.to_pay_tv).isShown() && !cancelled.findViewById(R.id.cancle_pay_tv).isShown());
  }

  @Test
  public void lostOrderShownOverACancelledFeeRowOffersNoPaying() throws Exception {
    Activity orders = openMyOrders();
    // the fee order cancelled from its row, then the 已失效 tab lists it alone
    AppDriver.waitUntil(() -> AppDriver.findText(orders.getWindow().getDecorView(), "Spring Term Tuition") != null);
    View fee = AppDriver.findText(orders.getWindow().getDecorView(), "Spring Term Tuition");
    while (fee.findViewById(R.id.cancle_pay_tv) == null) {
      fee = (View) fee.getParent();
    }
    // tap is used here, not performClick, so the cancel goes through a touch on the button.
    AppDriver.tap(fee.findViewById(R.id.cancle_pay_tv));
    AppDriver.tap(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.commit));
    // Called only to wait until orderErp_cancel has reached the server; the parameters are not
    // checked.
    lastParams("orderErp_cancel");
    tapTab(orders, "已失效");
    // Right after the cancel, the lost tab must list the fee order.
    assertTrue(AppDriver.waitUntil(() -> AppDriver.visibleTexts(LoseTimeFragment.instance.getView()).contains("Spring Term Tuition")));

    // then the unpaid course order cancelled from its row; back on 已失效 it tops the list
    tapTab(orders, "待支付");
    // Looked up in the unpaid tab's own view so a row on another tab cannot match.
    View phonics = AppDriver.findText(WaitingPayFragment.instance.getView(), "Phonics Fun 1");
    while (phonics.findViewById(R.id.cancle_pay_tv) == null) {
      phonics = (View) phonics.getParent();
    }
    Thread.sleep(600); // past the fast-click window of the same button
    AppDriver.tap(phonics.findViewById(R.id.cancle_pay_tv));
    assertTrue("no cancel confirmation", AppDriver.pressInDialog("确认取消"));
    // Waits until order_cancel has arrived before switching tabs.
    lastParams("order_cancel");
    tapTab(orders, "已失效");
    View lost = LoseTimeFragment.instance.getView();
    // Back on 已失效, the course order must appear alongside the fee order.
    assertTrue(AppDriver.visibleTexts(lost).toString(), AppDriver.waitUntil(() -> AppDriver.visibleTexts(lost).contains("Phonics Fun 1")));
    View row = AppDriver.findText(lost, "Phonics Fun 1");
    while (row.findViewById(R.id.to_pay_tv) == null) {
      row = (View) row.getParent();
    }
    // On the lost tab, the row's pay and cancel buttons must both be out of sight.
    assertTrue(AppDriver.visibleTexts(row).toString(), !row.findViewById(R.id.to_pay_tv).isShown() && !row.findViewById(R.id.cancle_pay_tv).isShown());
  }

  /** A finger on the tab's title; the tab around it takes the tap (this host measures its text, and so the tab, narrow). */
  private static void tapTab(Activity orders, String name) {
    AppDriver.tap(AppDriver.findText(orders.getWindow().getDecorView(), name));
    // The tab switch reloads its list, so the settle comes before any reading.
    AppDriver.settle(2000);
  }

  @Test
  public void feeOrderRowOpensFeeDetailWhereItIsCancelled() {
    Activity orders = openMyOrders();
    AppDriver.waitUntil(() -> AppDriver.findText(orders.getWindow().getDecorView(), "Spring Term Tuition") != null);
    View row = AppDriver.findText(orders.getWindow().getDecorView(), "Spring Term Tuition");
    assertNotNull(texts(orders).toString(), row);
    ((View) row.getParent()).performClick();
    // A fee row opens OfflineOrderDetailActivity, not the course order detail.
    Activity detail = AppDriver.follow(orders);
    assertEquals(OfflineOrderDetailActivity.class, detail.getClass());
    // The fee detail asks orderErp_orderInfo for that fee task id.
    assertEquals("7001", lastParams("orderErp_orderInfo").get("fee_task_id"));
    AppDriver.waitUntil(() -> texts(detail).contains("Spring Term Tuition"));
    assertTrue(texts(detail).toString(), texts(detail).contains("Spring Term Tuition"));
    // the order's parts scroll below the title bar
    AppDriver.assertTitleBarAbove(detail, (View) detail.findViewById(R.id.detail_classinf_layout).getParent().getParent());

    // 取消订单 asks for a reason, then cancels the fee task
    detail.findViewById(R.id.cancle_pay_tv).performClick();
    // Kept so the same pop-up can be checked for layout and then committed.
    PopupWindow reasons = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    List<String> words = AppDriver.visibleTexts(reasons.getContentView());
    assertTrue(words.toString(), words.containsAll(Arrays.asList("不想买了", "订单错误", "其他")));
    // each reason and its check lie on the screen, with a size, once the pop-up is laid out
    AppDriver.waitUntil(() -> reasons.getContentView().isLaidOut());
    // Each of the three reason texts and its checkbox must be on screen, six views in all.
    for (int id : new int[] {R.id.reason_one_tv, R.id.reason_one_cb, R.id.reason_two_tv, R.id.reason_two_cb,
        R.id.reason_three_tv, R.id.reason_three_cb}) {
      View reason = reasons.getContentView().findViewById(id);
      assertTrue(reason + " not on the screen", AppDriver.onScreen(reason));
    }
    AppDriver.findText(reasons.getContentView(), "订单错误").performClick();
    reasons.getContentView().findViewById(R.id.commit).performClick();
    AppDriver.settle(1000);
    Map<String, String> cancel = lastParams("orderErp_cancel");
    // A fee cancel is sent with type abolishment, the chosen reason and the fee task id.
    assertEquals("abolishment", cancel.get("type"));
    assertEquals("订单错误", cancel.get("cancel_reason"));
    assertEquals("7001", cancel.get("fee_task_id"));
    // The detail stays open and shows the cancelled state.
    AppDriver.waitUntil(() -> texts(detail).contains("您取消了该订单"));
    assertTrue(texts(detail).toString(), texts(detail).contains("您取消了该订单"));
  }

  @Test
  public void payingFailsAndOrderStaysUnpaid() {
    // OrderDetailActivity's "去支付" opens it with the order number
    Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderPayActivity.class)
        .putExtra("order_sn", ORDER_SN);
    // The pay screen loads the order by its number alone.
    Activity pay = Robolectric.buildActivity(OrderPayActivity.class, intent).setup().get();
    AppDriver.settle(2000);
    AppDriver.waitUntil(() -> texts(pay).containsAll(Arrays.asList("Phonics Fun 1", "支付宝", "微信支付")));
    assertTrue(texts(pay).toString(), texts(pay).containsAll(Arrays.asList("Phonics Fun 1", "支付宝", "微信支付")));
    // The pay screen must show neither of these two labels, in English or in Chinese.
    assertTrue(texts(pay).toString(), !texts(pay).contains("Sure time") && !texts(pay).contains("确认时间"));

    // The pay button must send orderNew_pay and then end in a dialog.
    pay.findViewById(R.id.pay_btn_layout).performClick();
    AppDriver.settle(2000);
    // Waits for a dialog that is both showing and holding 请检查接口, as the failure answer arrives
    // after the tap.
    AppDriver.waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
        && AppDriver.visibleTexts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("请检查接口"));

    // The comma after the method name is part of the searched text, as the printed list of
    // requests renders it.
    assertTrue(server.requests.toString(), server.requests.toString().contains("orderNew_pay,"));
    Dialog dialog = ShadowDialog.getLatestDialog();
    assertNotNull("no payment failure shown", dialog);
    assertTrue(dialog.isShowing());
    assertTrue(AppDriver.visibleTexts(dialog.getWindow().getDecorView()).toString(),
        AppDriver.visibleTexts(dialog.getWindow().getDecorView()).contains("请检查接口"));
    // getNextStartedActivity returns null when no activity was started, so no success screen
    // opened.
    assertNull("no payment success screen", shadowOf(pay).getNextStartedActivity());
  }

  /**
   * Waits for a request of the method, then returns its parameters, or fails with every recorded
   * request.
   */
  private Map<String, String> lastParams(String method) {
    AppDriver.waitUntil(() -> AppDriver.lastRequest(server, method) != null);
    Map<String, String> found = AppDriver.lastRequest(server, method);
    assertNotNull(method + " did not reach the server: " + server.requests, found);
    return found;
  }

  @Test
  public void readWordScoringLockedForNonPayingStudent() {
    // log in as the stand-in's (non-paying) user through the login screen
    Activity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
    ((EditText) login.findViewById(R.id.phoneNum_edit)).setText("13800000000");
    ((EditText) login.findViewById(R.id.pwd_et)).setText("secret1");
    // The login tap sends the credentials entered above.
    login.findViewById(R.id.login_tv).performClick();
    AppDriver.settle(2000);
    // peekNextStartedActivity leaves the started intent queued, so getNextStartedActivity below
    // still finds it.
    AppDriver.waitUntil(() -> shadowOf(login).peekNextStartedActivity() != null);
    assertNotNull("login did not go on", shadowOf(login).getNextStartedActivity());

    // the extras ClassWordListActivity puts for an unlocked word category
    Intent intent = new Intent(RuntimeEnvironment.getApplication(), WordDetailActivity.class)
        .putExtra("title", "Animals")
        .putExtra("cate_id", "1")
        .putExtra("material_type", "5")
        .putExtra("material_id", "5");
    // The extras used by an unlocked word category.
    Activity words = Robolectric.buildActivity(WordDetailActivity.class, intent).setup().get();
    AppDriver.settle(2000);
    // The read-word button becomes visible only after the word list loads.
    AppDriver.waitUntil(() -> words.findViewById(R.id.readWord_tv).getVisibility() == View.VISIBLE);
    View readWord = words.findViewById(R.id.readWord_tv);
    assertEquals("read-word button after words_lists", View.VISIBLE, readWord.getVisibility());
    // The tap must open the paid-feature dialog, not the recording screen.
    readWord.performClick();
    AppDriver.settle(500);

    Dialog dialog = ShadowDialog.getLatestDialog();
    assertNotNull("no paid-feature dialog", dialog);
    assertTrue(dialog.isShowing());
    assertTrue(AppDriver.visibleTexts(dialog.getWindow().getDecorView()).toString(),
        AppDriver.visibleTexts(dialog.getWindow().getDecorView()).toString().contains("仅付费学员可用"));
    // No started activity means the recording screen never opened.
    assertNull("the recording screen opened", shadowOf(words).getNextStartedActivity());
  }
}
