/*
 * Robolectric tests for the assets screen reached from the Mine tab: its tabs, buy-back, the
 * exhibition link, and signing the lease agreement with its downloads. The assets helper logs in,
 * opens the screen and waits for a row's status text, and tapRow clicks views of the first row.
 * The signing test follows each download to the file picker it opens, counting pickers in the
 * order the downloads finish.
 */
package com.selvivik.antique;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Canvas;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.selvivik.antique.activity.BoothIntroductionActivity;
import com.selvivik.antique.activity.BoothSigningActivity;
import com.selvivik.antique.activity.MyAssetsActivity;

import org.junit.Test;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLegacyCanvas;

import java.util.Arrays;

import stubserver.Host;

public class AssetsTest extends AppTest {

    /**
     * The status text appears only once the default tab's rows have arrived.
     */
    private static Activity assets() throws Exception {
        login();
        Activity assets = openFromMineTab(R.id.ll_my_assets);
        waitFor(() -> Host.texts(assets).contains("可回购"));
        return assets;
    }

    /** Taps a view of the first asset row. */
    private static void tapRow(Activity assets, int id) {
        // Only the first laid-out child of the list is used.
        click(((RecyclerView) assets.findViewById(R.id.rc_orders)).getChildAt(0).findViewById(id));
    }

    @Test
    public void tabsBuyBackAndExhibitionDetails() throws Exception {
        Activity assets = assets();
        assertTrue(Host.texts(assets).containsAll(Arrays.asList("水墨虾趣图", "合计金额: ¥5600.0")));
        click(assets, R.id.ll_lease);
        // The lease tab shows none of the default tab's goods; going back to the completed tab
        // brings the row back.
        waitFor(() -> !Host.texts(assets).contains("水墨虾趣图"));
        click(assets, R.id.ll_has_completed);
        waitFor(() -> Host.texts(assets).contains("可回购"));
        // Tapping the status buys the item back, and the label changes once the server answers.
        tapRow(assets, R.id.tv_status);
        waitFor(() -> Host.texts(assets).contains("已回购"));
        tapRow(assets, R.id.tv_exhibition);
        Activity hall = Host.launchNext();
        assertTrue(hall instanceof BoothIntroductionActivity);
        waitFor(() -> Host.texts(hall).containsAll(Arrays.asList("春季古玩艺术展", "北京市朝阳区文化艺术中心A馆", "作品(2)")));
    }

    @Test
    public void agreementShowsTheCertificatesAndDownloads() throws Exception {
        Activity assets = assets();
        tapRow(assets, R.id.tv_agreement);
        // The agreement is not built through launchNext; the test opens the signing screen itself
        // with the very intent the tap started.
        Intent started = nextStarted();
        assertEquals("20231110101010003", started.getStringExtra("orderNumber"));
        Activity sign = open(BoothSigningActivity.class, started);
        RecyclerView list = sign.findViewById(R.id.rc_booth_signing);
        // the contract downloads by itself and each certificate row fetches its file, shown once it has arrived
        waitFor(() -> list.getChildCount() == 1 && drawn(list.getChildAt(0).findViewById(R.id.iv_product)).equals("lease_certificate.pdf 第1页"));
        // The first two pickers come from the automatic downloads, and each button's download
        // opens one more.
        picker(sign);
        picker(sign);
        click(sign, R.id.tv_download_contract);
        picker(sign);
        click(sign, R.id.tv_download_product);
        picker(sign);
        click(sign, R.id.tv_submit);
        // Submitting closes both the signing and the assets screen and starts a fresh assets
        // screen.
        assertTrue(sign.isFinishing() && assets.isFinishing());
        assertEquals(MyAssetsActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    /** Each finished download opens the file picker on the download folder. */
    private static void picker(Activity sign) throws Exception {
        // Each poll takes one started-for-result intent off the queue, so intents of other kinds
        // are dropped on the way.
        waitFor(() -> {
            ShadowActivity.IntentForResult next = shadowOf(sign).getNextStartedActivityForResult();
            return next != null && Intent.ACTION_GET_CONTENT.equals(next.intent.getAction());
        });
    }

    /** The text a view draws. */
    private static String drawn(View view) {
        // Robolectric's canvas records text draw calls; the first recorded text, or "" when
        // nothing was drawn, is what the view shows.
        Canvas canvas = new Canvas();
        view.draw(canvas);
        ShadowLegacyCanvas shadow = Shadow.extract(canvas);
        return shadow.getTextHistoryCount() == 0 ? "" : shadow.getDrawnTextEvent(0).text;
    }
}
