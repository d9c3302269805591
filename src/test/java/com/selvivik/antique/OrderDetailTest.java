/*
 * Drives an unpaid order's detail screen the way a user would, with the stub server answering its
 * calls. newestUnpaidOrder is the shared entry point: it opens the unpaid list from the Mine tab
 * and taps the first row's pay button. payType picks a method from the popup chooser. answer
 * stands in for a child screen started for a result: it opens that screen, runs the given taps and
 * feeds the screen's result back to the order. The tests cover wallet payment with a changed
 * address and invoice, the two external gateways answering unpaid, cancelling, and the two
 * refusals to pay.
 */
package com.selvivik.antique;

import static com.selvivik.antique.GoodsCartTest.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.selvivik.antique.activity.InvoiceInfoActivity;
import com.selvivik.antique.activity.MyAddressActivity;
import com.selvivik.antique.activity.OrderDetailActivity;
import com.selvivik.antique.activity.PaymentCompleteActivity;
import com.selvivik.antique.http.RetrofitUtils;
import com.selvivik.antique.model.InvoiceModel;
import com.selvivik.antique.model.PlaceOrderModel;
import com.selvivik.antique.model.ShippingAddress;
import com.selvivik.antique.model.ShoppingCartModel;
import com.talvatia.pay.lib.httplibrary.okhttp.HttpManager;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.Collections;

import stubserver.Host;

public class OrderDetailTest extends AppTest {

    /**
     * Number of the order that the stub server lists first among unpaid orders; the first four
     * tests expect the first row to open it.
     */
    static final String PENDING = "20240305142000002";

    /** Mine tab, the unpaid orders, then the newest one's pay button: its detail screen. */
    static OrderDetailActivity newestUnpaidOrder(String number) throws Exception {
        // Row 0 of rc_orders is the newest unpaid order; its tv_button3 opens the detail screen
        // for that order.
        Activity orders = openFromMineTab(R.id.ll_no_pay);
        click(row(orders, R.id.rc_orders, 0, R.id.tv_button3));
        OrderDetailActivity order = (OrderDetailActivity) Host.launchNext();
        // Failing here means the first row holds some other order, which keeps the later steps
        // from running against the wrong one.
        assertEquals(number, order.getIntent().getStringExtra("orderNumber"));
        return order;
    }

    static void payType(OrderDetailActivity order, int id) {
        click(order, R.id.ll_pay_type);
        // The pay-type chooser is a popup window rather than part of the activity's views, so its
        // content is taken from the application's latest popup.
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        click(popup.findViewById(id));
    }

    /**
     * A callback like Consumer<Activity>, except that it may throw checked exceptions from the
     * helpers it calls.
     */
    interface Taps {
        void on(Activity screen) throws Exception;
    }

    /** Opens the screen the order detail asked for, lets the user tap, and hands its answer back. */
    static void answer(OrderDetailActivity order, Class<? extends Activity> type, Taps taps) throws Exception {
        Intent started = nextStarted();
        // The order screen must have asked for exactly this screen; a different target fails
        // before anything is opened.
        assertEquals(type.getName(), started.getComponent().getClassName());
        Activity screen = open(type, started);
        taps.on(screen);
        // The child must have called finish, so that its result code and intent are final before
        // they are handed back.
        assertTrue(screen.isFinishing());
        // receiveResult runs the order screen's onActivityResult with the child's answer, as if
        // the child had closed on a device.
        shadowOf(order).receiveResult(started, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
    }

    @Test
    public void walletPayWithTheChosenAddressAndInvoiceCompletes() throws Exception {
        login();
        ShippingAddress other = new ShippingAddress();
        other.setName("李雷");
        other.setTelephone("13900139000");
        other.setAreaCode(110105);
        other.setAddress("光华路1号");
        other.setSort(2);
        // The second address is saved before the order opens, so it is listed at row 1 of the
        // address screen that row 80 taps.
        RetrofitUtils.getInstance().addOrUpdateShippingAddress(other).execute();
        OrderDetailActivity order = newestUnpaidOrder(PENDING);
        waitFor(() -> Host.texts(order).containsAll(Arrays.asList("等待买家付款", "王小明", "民国粉彩花鸟碗", "数量x2", "¥368.0")));
        click(order, R.id.rl_location);
        answer(order, MyAddressActivity.class, addresses -> click(row(addresses, R.id.rc_address, 1, R.id.rl_address)));
        assertEquals("李雷", text(order, R.id.tv_name));
        click(order, R.id.rl_invoice);
        answer(order, InvoiceInfoActivity.class, invoice -> {
            // The invoice screen opens already filled with the order's current invoice head.
            assertEquals("王小明", text(invoice, R.id.et_head));
            type(invoice, R.id.et_head, "华夏古玩有限公司");
            click(invoice, R.id.tv_right_title);
        });
        payType(order, R.id.tx_balance);
        assertEquals("余额", text(order, R.id.tv_pay_type));
        click(order, R.id.tv_to_pay);
        // A wallet payment that succeeds closes the detail screen and then launches the completion
        // screen.
        waitFor(order::isFinishing);
        Activity done = Host.launchNext();
        assertTrue(done instanceof PaymentCompleteActivity);
        assertTrue(Host.texts(done).contains("订单编号：" + PENDING));
        click(done, R.id.tv_look_order);
        Activity paid = Host.launchNext();
        waitFor(() -> Host.texts(paid).contains("等待卖家发货"));
        // the order the server holds carries the chosen address and invoice
        String held = String.valueOf(RetrofitUtils.getInstance().getOrderInfo(PENDING).execute().body().getData());
        assertTrue(held, held.contains("李雷") && held.contains("华夏古玩有限公司"));
    }

    @Test
    public void alipayAndAggregatePayAnswerUnpaid() throws Exception {
        login();
        OrderDetailActivity order = newestUnpaidOrder(PENDING);
        waitFor(() -> Host.texts(order).contains("王小明"));
        payType(order, R.id.tx_aly_pay);
        assertEquals("支付宝", text(order, R.id.tv_pay_type));
        click(order, R.id.tv_to_pay);
        // "6001" is the code the Alipay path shows in its toast when the payment comes back
        // unpaid.
        waitFor(() -> "6001".equals(toast()));
        payType(order, R.id.tx_wx_pay);
        assertEquals("聚合", text(order, R.id.tv_pay_type));
        click(order, R.id.tv_to_pay);
        waitFor(() -> "支付未完成".equals(toast()));
        // the gateway is asked for the order's ¥368.0 in fen
        assertEquals(36800L, HttpManager.getInstance().lastParams.content.get("order_amt"));
        // Neither unpaid answer closes the screen or starts another one.
        assertFalse(order.isFinishing());
        assertNull(nextStarted());
    }

    @Test
    public void aClearedInvoiceFieldIsAnsweredEmpty() {
        // The saved invoice is handed in through the "invoiceModel" extra, which is the same key
        // the screen answers with.
        InvoiceModel saved = new InvoiceModel();
        saved.setHead("王小明");
        saved.setDutyParagraph("91110105MA01");
        InvoiceInfoActivity invoice = open(InvoiceInfoActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), InvoiceInfoActivity.class).putExtra("invoiceModel", saved));
        type(invoice, R.id.et_head, "");
        type(invoice, R.id.et_duty_paragraph, "");
        click(invoice, R.id.tv_right_title);
        InvoiceModel answered = shadowOf(invoice).getResultIntent().getParcelableExtra("invoiceModel");
        // Cleared fields come back as empty strings, not as null and not as the saved values.
        assertEquals("", answered.getHead());
        assertEquals("", answered.getDutyParagraph());
    }

    @Test
    public void cancelClosesTheOrder() throws Exception {
        login();
        OrderDetailActivity order = newestUnpaidOrder(PENDING);
        waitFor(() -> Host.texts(order).contains("等待买家付款"));
        click(order, R.id.tv_cancel);
        waitFor(order::isFinishing);
        // Reopening with the same intent reloads the order from the server, so it now shows its
        // cancelled state.
        OrderDetailActivity again = open(OrderDetailActivity.class, order.getIntent());
        waitFor(() -> Host.texts(again).contains("订单已取消"));
        // When the order is cancelled, the bottom bar that holds the pay and cancel buttons is
        // hidden.
        assertFalse(again.findViewById(R.id.ll_bottom).isShown());
    }

    @Test
    public void payIsRefusedWhenTheBalanceIsShortOrNoAddressIsChosen() throws Exception {
        login();
        ShoppingCartModel line = new ShoppingCartModel();
        line.setGoodsId(3);
        line.setGoodsCount(1);
        PlaceOrderModel place = new PlaceOrderModel();
        place.setShoppingCartList(Collections.singletonList(line));
        // A fresh order for one unit of goods 3 costs ¥5600.0, which is more than the wallet
        // holds, so payment is refused with 余额不足.
        String number = (String) RetrofitUtils.getInstance().placeOrder(place).execute().body().getData();
        OrderDetailActivity order = newestUnpaidOrder(number);
        waitFor(() -> Host.texts(order).containsAll(Arrays.asList("王小明", "¥5600.0")));
        click(order, R.id.tv_to_pay);
        waitFor(() -> "余额不足".equals(toast()));
        assertFalse(order.isFinishing());
        assertNull(nextStarted());
        // without an address the screen asks for one and refuses to pay
        RetrofitUtils.getInstance().deleteShippingAddress(1).execute();
        OrderDetailActivity bare = newestUnpaidOrder(number);
        // When no address is on file, the detail screen starts the address screen on its own, in
        // choose mode.
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        assertTrue(nextStarted().getBooleanExtra("isChoose", false));
        click(bare, R.id.tv_to_pay);
        assertEquals("请选择地址", toast());
    }
}
