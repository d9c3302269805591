/*
 * Robolectric tests of MainActivity's Mine tab: the member summary, the screen and extras each
 * entry starts, the customer-service copy dialog, hiding the unread-message count, and the invite
 * screen's share intent. mine() logs in, opens MainActivity, switches to the tab and waits until
 * the summary text begins with the expected name, points and counts. Every test therefore starts
 * from a loaded tab, and the later tests reuse the same stubbed data, such as the points of 120
 * and one unread message.
 */
package com.selvivik.antique;

import static com.selvivik.antique.HomeTest.loaded;
import static com.selvivik.antique.HomeTest.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.selvivik.antique.activity.FavoriteActivity;
import com.selvivik.antique.activity.MainActivity;
import com.selvivik.antique.activity.MyAssetsActivity;
import com.selvivik.antique.activity.MyIntegralActivity;
import com.selvivik.antique.activity.MyMessageActivity;
import com.selvivik.antique.activity.MyOrdersActivity;
import com.selvivik.antique.activity.MyWalletActivity;
import com.selvivik.antique.activity.RequestFriendActivity;
import com.selvivik.antique.activity.SettingActivity;
import com.selvivik.antique.activity.ShoppingCartActivity;
import com.selvivik.antique.activity.SignActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import stubserver.Host;

public class MineTest extends AppTest {

    static MainActivity mine() throws Exception {
        login();
        MainActivity main = open(MainActivity.class);
        click(main, R.id.rb_mine_installment);
        // startsWith pins the order of the first texts, up to 我的订单. Anything after that may vary
        // without failing.
        waitFor(() -> shown(main).startsWith("藏友小王|签到|120|我的积分|1|我的收藏|2|历史痕迹|我的消息|1|我的订单"));
        return main;
    }

    @Test
    public void mineShowsTheMemberAndEachEntryOpensItsScreen() throws Exception {
        MainActivity main = mine();
        waitFor(() -> loaded(main, R.id.iv_head));
        // entry, screen, extra and its value ("" for none)
        Object[][] entries = {
                {R.id.tv_sign, SignActivity.class, "", null},
                {R.id.ll_my_orders, MyOrdersActivity.class, "", null},
                {R.id.ll_no_pay, MyOrdersActivity.class, "type", 0},
                {R.id.ll_no_deliver, MyOrdersActivity.class, "type", 1},
                {R.id.ll_completed, MyOrdersActivity.class, "type", 3},
                {R.id.ll_canceled, MyOrdersActivity.class, "type", 4},
                {R.id.ll_my_assets, MyAssetsActivity.class, "", null},
                {R.id.ll_lease, MyAssetsActivity.class, "type", 1},
                {R.id.ll_assets_completed, MyAssetsActivity.class, "type", 2},
                {R.id.ll_setting, SettingActivity.class, "", null},
                {R.id.ll_my_wallet, MyWalletActivity.class, "", null},
                {R.id.ll_integral, MyIntegralActivity.class, "integral", 120},
                {R.id.ll_shopping_cart, ShoppingCartActivity.class, "", null},
                {R.id.ll_request_friend, RequestFriendActivity.class, "", null},
                {R.id.rl_my_message, MyMessageActivity.class, "", null},
                {R.id.ll_favorite, FavoriteActivity.class, "goodsType", "favorite"},
                {R.id.ll_history, FavoriteActivity.class, "goodsType", "browshistory"}};
        for (Object[] entry : entries) {
            // One click produces one intent, so each iteration consumes exactly the start it
            // caused.
            click(main, (Integer) entry[0]);
            Intent next = nextStarted();
            assertEquals(((Class<?>) entry[1]).getName(), next.getComponent().getClassName());
            Bundle extras = next.getExtras();
            // A second extra would add a comma to the joined keys and fail. A null bundle and an
            // empty one both count as "". In that case extras.get("") is null and matches the null
            // in the table.
            assertEquals(entry[2], extras == null ? "" : String.join(",", extras.keySet()));
            // Boxed values are compared with equals. The integral entry's 120 must therefore be
            // stored as an int extra, and a long 120 would fail.
            if (extras != null) assertEquals(entry[3], extras.get((String) entry[2]));
        }
    }

    @Test
    public void customerServiceCopiesAContact() throws Exception {
        MainActivity main = mine();
        click(main, R.id.ll_customer_service);
        // Robolectric's latest dialog is the one the customer-service click showed.
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        click(dialog.findViewById(R.id.tv_copy_wx));
        ClipboardManager clipboard = (ClipboardManager) main.getSystemService(Context.CLIPBOARD_SERVICE);
        // The first clip item's text must be the copied contact.
        assertEquals("antique_kefu", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("已复制到剪切板", toast());
        // Copying also dismisses the dialog.
        assertFalse(dialog.isShowing());
    }

    @Test
    public void readingTheUnreadMessageHidesTheCount() throws Exception {
        MainActivity main = mine();
        click(main, R.id.rl_my_message);
        Activity messages = Host.launchNext();
        RecyclerView list = messages.findViewById(R.id.rv_message);
        // Waits for both message rows, so that row 0 is bound before its ll_title is tapped.
        waitFor(() -> list.getChildCount() == 2);
        tap(list, list.getChildAt(0).findViewById(R.id.ll_title));
        waitFor(() -> shown(messages).contains("您的订单20240301093015001已发货，请注意查收。"));
        click(main, R.id.rb_main_installment);
        click(main, R.id.rb_mine_installment);
        // Returning to the tab refreshes the count. The view must be GONE, not merely invisible.
        waitFor(() -> main.findViewById(R.id.rv_message).getVisibility() == View.GONE);
    }

    @Test
    public void inviteAFriendSharesTheMembersTelephone() throws Exception {
        MainActivity main = mine();
        click(main, R.id.ll_request_friend);
        RequestFriendActivity invite = (RequestFriendActivity) Host.launchNext();
        assertEquals("邀请好友", text(invite, R.id.tv_title));
        String invitation = text(invite, R.id.tv_content);
        // The invitation doubles as the assert message, so a failure prints the whole text.
        assertTrue(invitation, invitation.endsWith("邀请人手机号：13800138000"));
        click(invite, R.id.tv_share);
        // Sharing starts a chooser wrapping an ACTION_SEND intent, whose text must equal the shown
        // invitation exactly.
        Intent chooser = nextStarted();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals(invitation, send.getStringExtra(Intent.EXTRA_TEXT));
    }
}
