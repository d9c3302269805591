/*
 * Robolectric tests of MyOrdersActivity covering tab filtering, cancelling an unpaid order, a
 * refund with a reason, logistics, confirming receipt, and entrusting an order to an exhibition.
 * They also cover an answer arriving after the screen is gone, and a lost session. Rows are found
 * by a status or product text through rowShowing, and each row's tv_button1 to tv_button4 act on
 * that order. The same button can do different things depending on the order's state. orders()
 * logs in, opens the screen directly and waits until the completed order's row is laid out, so
 * each test starts from the full list.
 */
package com.selvivik.antique;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.selvivik.antique.activity.BoothRentalActivity;
import com.selvivik.antique.activity.LoginActivity;
import com.selvivik.antique.activity.MyOrdersActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import stubserver.ShopServer;

public class MyOrdersTest extends AppTest {

    /**
     * The last PopupWindow Robolectric recorded for the application. It is null before any popup
     * and may be one that has since closed.
     */
    static PopupWindow popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    /** My orders as the Mine tab's "all orders" entry opens it. */
    private static MyOrdersActivity orders() throws Exception {
        login();
        MyOrdersActivity orders = open(MyOrdersActivity.class);
        waitFor(() -> rowShowing(orders, R.id.rc_orders, "交易完成") != null);
        return orders;
    }

    @Test
    public void tabsListOrdersAndCancelMovesAnUnpaidOne() throws Exception {
        login();
        // Opened through the Mine tab's unpaid entry, so the list starts filtered to unpaid
        // orders.
        MyOrdersActivity orders = (MyOrdersActivity) openFromMineTab(R.id.ll_no_pay);
        assertEquals("我的订单", text(orders, R.id.tv_title));
        waitFor(() -> rowShowing(orders, R.id.rc_orders, "等待买家支付") != null);
        assertNull(rowShowing(orders, R.id.rc_orders, "买家已付款待收货"));
        // the product name stands without ¥, the line price with it
        View unpaid = rowShowing(orders, R.id.rc_orders, "等待买家支付");
        assertTrue(has(unpaid, "民国粉彩花鸟碗") && has(unpaid, "数量x2") && has(unpaid, "¥368.0"));
        // On an unpaid row, tv_button2 cancels the order. Once the only unpaid order leaves the
        // list, the empty view shows.
        click(unpaid.findViewById(R.id.tv_button2));
        waitFor(() -> orders.findViewById(R.id.ll_no_order).isShown());
        // The cancelled tab must now hold that order.
        click(orders, R.id.ll_canceled);
        waitFor(() -> rowShowing(orders, R.id.rc_orders, "买家已取消交易") != null);
        assertTrue(has(rowShowing(orders, R.id.rc_orders, "买家已取消交易"), "民国粉彩花鸟碗"));
        click(orders, R.id.ll_all);
        waitFor(() -> rowShowing(orders, R.id.rc_orders, "交易完成") != null);
        assertTrue(has(rowShowing(orders, R.id.rc_orders, "买家已付款待收货"), "清代青花缠枝莲纹瓶"));
        assertTrue(has(rowShowing(orders, R.id.rc_orders, "交易完成"), "水墨虾趣图"));
        assertNull(rowShowing(orders, R.id.rc_orders, "等待买家支付"));
    }

    @Test
    public void refundWithAReasonThenItsPlan() throws Exception {
        MyOrdersActivity orders = orders();
        // On a paid row, the same tv_button2 asks for a refund. The dialog is recognised by its
        // reason field.
        click(rowShowing(orders, R.id.rc_orders, "买家已付款待收货").findViewById(R.id.tv_button2));
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.et_reason) != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // An empty reason is refused with a toast, and the dialog stays open.
        click(dialog.findViewById(R.id.tv_submit));
        assertEquals("请填写原因", toast());
        assertTrue(dialog.isShowing());
        ((TextView) dialog.findViewById(R.id.et_reason)).setText("品相不符");
        click(dialog.findViewById(R.id.tv_submit));
        assertFalse(dialog.isShowing());
        // the list reloads once the refund is taken
        waitFor(() -> ShadowDialog.getLatestDialog() != dialog && !ShadowDialog.getLatestDialog().isShowing());
        // Pressing refund again now opens a popup with the plan instead of the reason dialog, and
        // the plan must read 待审核.
        click(rowShowing(orders, R.id.rc_orders, "买家已付款待收货").findViewById(R.id.tv_button2));
        waitFor(() -> popup() != null && popup().isShowing());
        assertTrue(has(popup().getContentView(), "待审核"));
    }

    @Test
    public void logisticsConfirmReceiptAndEntrust() throws Exception {
        MyOrdersActivity orders = orders();
        View shipped = rowShowing(orders, R.id.rc_orders, "买家已付款待收货");
        // tv_button1 opens the logistics popup. The wait checks for a route line taken from the
        // server's answer.
        click(shipped.findViewById(R.id.tv_button1));
        waitFor(() -> popup() != null && has(popup().getContentView(), "[北京市]快件正在派送中"));
        click(popup().getContentView().findViewById(R.id.ll_logistic_close));
        assertFalse(popup().isShowing());
        // the completed order is entrusted already: no entrust button
        assertFalse(rowShowing(orders, R.id.rc_orders, "交易完成").findViewById(R.id.tv_button4).isShown());
        // tv_button3 confirms receipt. The paid status then disappears, so the same order is
        // looked up again by its product name.
        click(shipped.findViewById(R.id.tv_button3));
        waitFor(() -> rowShowing(orders, R.id.rc_orders, "买家已付款待收货") == null);
        View received = rowShowing(orders, R.id.rc_orders, "清代青花缠枝莲纹瓶");
        // On the received order, tv_button4 asks for exhibitions and lists them in a popup.
        click(received.findViewById(R.id.tv_button4));
        waitFor(() -> popup().isShowing() && has(popup().getContentView(), "书画精品展"));
        RecyclerView rc = popup().getContentView().findViewById(R.id.rc_exhibition);
        click(rc.getChildAt(0));
        Intent next = nextStarted();
        assertEquals(BoothRentalActivity.class.getName(), next.getComponent().getClassName());
        // The chosen exhibition's id and the order number travel as extras. getIntExtra defaults
        // to 0, so a missing id fails.
        assertEquals(1, next.getIntExtra("exhibitionId", 0));
        assertEquals("20240301093015001", next.getStringExtra("orderNumber"));
        // Picking an exhibition also finishes the orders screen.
        assertTrue(orders.isFinishing());
    }

    @Test
    public void anAnswerAfterLeavingShowsNoPopup() throws Exception {
        login();
        // A controller lets the test destroy the screen while the exhibitions request is still
        // pending.
        ActivityController<MyOrdersActivity> screen = Robolectric.buildActivity(MyOrdersActivity.class).setup();
        MyOrdersActivity orders = screen.get();
        waitFor(() -> rowShowing(orders, R.id.rc_orders, "买家已付款待收货") != null);
        // entrust asks for the exhibitions; the user leaves before they come
        rowShowing(orders, R.id.rc_orders, "买家已付款待收货").findViewById(R.id.tv_button4).performClick();
        screen.pause().stop().destroy();
        // A log line tagged antique that contains 获取展览馆结果 shows the answer has arrived and been
        // handled.
        waitFor(() -> ShadowLog.getLogsForTag("antique").stream().anyMatch(log -> log.msg.contains("获取展览馆结果")));
        assertTrue("a popup shows on the left screen", popup() == null || !popup().isShowing());
    }

    @Test
    public void aLostSessionLeadsToLogin() throws Exception {
        MyOrdersActivity orders = orders();
        // After ShopServer.reset() the cancel request must fail for lack of a session. That
        // failure must finish the screen and start LoginActivity.
        ShopServer.reset();
        click(rowShowing(orders, R.id.rc_orders, "等待买家支付").findViewById(R.id.tv_button2));
        waitFor(orders::isFinishing);
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
    }
}
