/*
 * Robolectric tests of the wallet screens. They use the login, open, click, type, toast and
 * waitFor helpers inherited from AppTest, together with the stub server and the payment SDK stubs.
 * Each test opens the wallet through wallet(), which waits for the seeded balance and records to
 * appear. The recharge test checks amount validation and all three pay methods, using toasts, log
 * lines and the last request the gateway stub received. The withdraw test checks the amount
 * limits, the refused Alipay binding and the reloaded balance.
 */
package com.selvivik.antique;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.PopupWindow;

import com.selvivik.antique.activity.MyWalletActivity;
import com.talvatia.pay.lib.httplibrary.okhttp.HttpManager;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import stubserver.Host;

public class WalletTest extends AppTest {

    /** The wallet, opened from the Mine tab, with the seeded balance and income records. */
    private static Activity wallet() throws Exception {
        login();
        Activity wallet = openFromMineTab(R.id.ll_my_wallet);
        assertTrue(wallet instanceof MyWalletActivity);
        // The values arrive from the server after the screen opens, so this polls until all five
        // are shown rather than asserting at once.
        waitFor(() -> Host.texts(wallet).containsAll(Arrays.asList("1000.0", "¥0.0", "2024-02-01 10:00:00", "¥280.0", "¥150.0")));
        return wallet;
    }

    @Test
    public void rechargeByEachMethodIsAnsweredUnpaid() throws Exception {
        Activity wallet = wallet();
        click(wallet, R.id.ll_recharge);
        Activity recharge = Host.launchNext();
        // A lone "." counts as no amount and gets the same message as an empty field.
        type(recharge, R.id.et_amount, ".");
        click(recharge, R.id.tv_recharge);
        assertEquals("金额不能为空", toast());
        // Clearing the field falls back to the preset 50 rather than failing validation, as the
        // next click shows.
        type(recharge, R.id.et_amount, "");
        // Alipay (chosen at start) with the preset 50
        click(recharge, R.id.tv_recharge);
        // 6001 is the resultStatus that the PayTask stub returns for every order, and the screen
        // shows it as a toast.
        waitFor(() -> "6001".equals(toast()));
        // WeChat: the server makes the order and the screen does nothing more
        HttpManager gateway = HttpManager.getInstance();
        // Clearing the last request and recording the toast count lets the WeChat step prove that
        // it reached neither the gateway nor a toast.
        gateway.lastParams = null;
        int toasts = ShadowToast.shownToastCount();
        click(recharge, R.id.ll_wec_pay);
        click(recharge, R.id.tv_recharge);
        // A second recharge-result log line means the WeChat reply has been handled, so the checks
        // below are not made too early.
        waitFor(() -> ShadowLog.getLogsForTag("antique").stream().filter(l -> l.msg.contains("充值结果")).count() == 2);
        assertEquals(toasts, ShadowToast.shownToastCount());
        assertNull(gateway.lastParams);
        // the pay SDK creates the gateway order in fen and answers unpaid
        click(recharge, R.id.ll_bank_pay);
        click(recharge, R.id.tv_recharge);
        // FUPaySDK shows this toast only when the app has turned on the SDK's result view, and
        // only after the HttpManager stub has recorded the order.
        waitFor(() -> "支付未完成".equals(toast()));
        assertEquals("https://agg.pay-gateway.example/all/order", gateway.lastUrl);
        // The amount is in fen, so 50 yuan × 100 gives 5000. It is a Long, and assertEquals would
        // reject an Integer 5000.
        assertEquals(5000L, gateway.lastParams.content.get("order_amt"));
        // again without picking an amount: the same 50 yuan, not a hundred times it
        gateway.lastParams = null;
        click(recharge, R.id.tv_recharge);
        waitFor(() -> gateway.lastParams != null);
        // If the amount were converted a second time it would read 500000.
        assertEquals(5000L, gateway.lastParams.content.get("order_amt"));
        // An unpaid answer leaves the recharge screen open.
        assertFalse(recharge.isFinishing());
        type(recharge, R.id.et_amount, "0");
        click(recharge, R.id.tv_recharge);
        assertEquals("金额不能为空", toast());
    }

    @Test
    public void withdrawChecksTheAmountAndBindingAlipayIsRefused() throws Exception {
        Activity wallet = wallet();
        click(wallet, R.id.ll_withdrawal);
        Activity withdraw = Host.launchNext();
        assertEquals("1000.0元", text(withdraw, R.id.tv_balance));
        click(withdraw, R.id.tv_right_title);
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        click(popup.getContentView().findViewById(R.id.tx_bind_ali));
        assertFalse(popup.isShowing());
        // 4000 is the resultStatus that the AuthTask stub returns, so binding always ends with
        // this toast.
        waitFor(() -> "4000".equals(toast()));
        click(withdraw, R.id.tv_withdraw);
        assertEquals("请输入提现金额", toast());
        type(withdraw, R.id.et_amount, ".");
        click(withdraw, R.id.tv_withdraw);
        assertEquals("请输入提现金额", toast());
        type(withdraw, R.id.et_amount, "9.99");
        click(withdraw, R.id.tv_withdraw);
        // 9.99 falls below the minimum of 10. These local checks show their toast at once, with no
        // waitFor.
        assertEquals("提现金额不能低于10", toast());
        type(withdraw, R.id.et_amount, "1000.01");
        click(withdraw, R.id.tv_withdraw);
        // 1000.01 exceeds the seeded 1000.0 balance. This answer comes asynchronously, which is
        // why waitFor is used.
        waitFor(() -> "余额不足".equals(toast()));
        type(withdraw, R.id.et_amount, "100");
        click(withdraw, R.id.tv_withdraw);
        waitFor(withdraw::isFinishing);
        assertEquals("提现成功", toast());
        // Even a RESULT_CANCELED result makes the wallet reload, after which the balance reads
        // 1000.0 − 100 = 900.0.
        shadowOf(wallet).receiveResult(withdraw.getIntent(), Activity.RESULT_CANCELED, null);
        waitFor(() -> Host.texts(wallet).containsAll(Arrays.asList("900.0", "¥100.0")));
    }
}
