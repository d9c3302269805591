/*
 * Robolectric tests for the exhibition tab: a listed exhibition opens its details, the details
 * open the lease screen, and signing a lease opens the signing screen only once per order. Visible
 * texts are compared as one string joined with "|", using the row and shown helpers of HomeTest.
 * The second test waits for the two file pickers the signing screen opens, then shows that a
 * repeat signing of the same order is refused.
 */
package com.selvivik.antique;

import static com.selvivik.antique.HomeTest.row;
import static com.selvivik.antique.HomeTest.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.selvivik.antique.activity.BoothIntroductionActivity;
import com.selvivik.antique.activity.BoothRentalActivity;
import com.selvivik.antique.activity.BoothSigningActivity;
import com.selvivik.antique.activity.MainActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import stubserver.Host;

public class ExhibitionTest extends AppTest {

    @Test
    public void anExhibitionOpensItsDetailsAndTheLeaseScreen() throws Exception {
        login();
        MainActivity main = open(MainActivity.class);
        click(main, R.id.rb_exhibition_installment);
        // Waits for the exhibition tab's list of two exhibitions, each with its display period.
        waitFor(() -> shown(main).contains("展览馆|春季古玩艺术展|展示周期30天|书画精品展|展示周期60天"));
        click(row(main, R.id.rc_show, 0));
        BoothIntroductionActivity details = (BoothIntroductionActivity) Host.launchNext();
        waitFor(() -> shown(details).contains("作品(2)"));
        assertEquals("春季古玩艺术展|古玩|北京市朝阳区文化艺术中心A馆|2026-06-30 18:00:00结束|汇集明清瓷器、书画与玉器精品。|作品(2)",
                shown(details).replaceAll(".*返回\\|(.*)\\|客服.*", "$1"));
        // The works list holds as many rows as the count in the heading.
        assertEquals(2, ((RecyclerView) details.findViewById(R.id.rc_booth)).getAdapter().getItemCount());
        click(details, R.id.tv_submit);
        Intent rental = nextStarted();
        assertEquals(BoothRentalActivity.class.getName(), rental.getComponent().getClassName());
        // The lease screen is started for exhibition 1.
        assertEquals(1, rental.getIntExtra("exhibitionId", 0));
    }

    @Test
    public void signingALeaseOpensTheLeaseSigningScreenOnce() throws Exception {
        login();
        // as the order list's entrust popup opens it
        Intent entrust = new Intent(RuntimeEnvironment.getApplication(), BoothRentalActivity.class)
                .putExtra("exhibitionId", 1).putExtra("orderNumber", "20240301093015001");
        BoothRentalActivity rental = open(BoothRentalActivity.class, entrust);
        assertEquals("委托展览出租作品", text(rental, R.id.tv_title));
        click(rental, R.id.tv_submit);
        waitFor(rental::isFinishing);
        BoothSigningActivity signing = (BoothSigningActivity) Host.launchNext();
        assertEquals("20240301093015001", signing.getIntent().getStringExtra("orderNumber"));
        // the certificate list; the certificate and the contract are fetched, each then offered in a file picker
        waitFor(() -> ((RecyclerView) signing.findViewById(R.id.rc_booth_signing)).getChildCount() == 1);
        // A one-element array lets the lambda keep its count across polls.
        int[] pickers = {0};
        waitFor(() -> {
            // Each poll drains every started intent, counting file pickers until the certificate's
            // and the contract's have both appeared.
            for (Intent next; (next = nextStarted()) != null; ) {
                if (Intent.ACTION_GET_CONTENT.equals(next.getAction())) pickers[0]++;
            }
            return pickers[0] == 2;
        });
        // the order is now entrusted: a second signing is refused and opens nothing
        BoothRentalActivity again = open(BoothRentalActivity.class, entrust);
        click(again, R.id.tv_submit);
        // Waiting for the latest dialog to close lets the refused request finish before checking
        // that nothing closed or started.
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertFalse(again.isFinishing());
        assertNull(nextStarted());
    }
}
