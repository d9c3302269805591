/*
 * Checks the main screen's tab bar. The home tab shows the shop front and the Mine tab the
 * member's page. The back button returns to the tab shown before the current one.
 * ControlTabFragment.mCurrentIndex is a static field that gives the selected tab's index.
 */
package com.selvivik.antique;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.RadioButton;

import com.selvivik.antique.activity.MainActivity;
import com.selvivik.antique.tabpager.ControlTabFragment;

import org.junit.Test;

import stubserver.Host;

public class TabShellTest extends AppTest {

    @Test
    public void homeShowsTheShopFrontAndEachTabItsPage() throws Exception {
        login();
        MainActivity main = open(MainActivity.class);
        // Home is loaded once it shows the recommendations heading and at least one price.
        waitFor(() -> Host.texts(main).contains("精品推荐") && Host.texts(main).toString().contains("¥"));
        click(main, R.id.rb_market_installment);
        // The market tab has index 2.
        assertEquals(2, ControlTabFragment.mCurrentIndex);
        click(main, R.id.rb_mine_installment);
        waitFor(() -> Host.texts(main).contains("藏友小王"));
    }

    @Test
    public void backReturnsToTheTabBefore() throws Exception {
        login();
        MainActivity main = open(MainActivity.class);
        click(main, R.id.rb_exhibition_installment);
        // Back from the exhibition tab returns to home, whose radio button is then checked.
        click(main, R.id.ll_back);
        assertTrue(((RadioButton) main.findViewById(R.id.rb_main_installment)).isChecked());
        click(main, R.id.rb_exhibition_installment);
        click(main, R.id.ll_back);
        assertEquals(0, ControlTabFragment.mCurrentIndex);
        click(main, R.id.rb_market_installment);
        click(main, R.id.rb_discover_installment);
        click(main, R.id.ll_back);
        // Back from discover returns to market (2); a second back returns to discover (3), so back
        // switches between the last two tabs.
        assertEquals(2, ControlTabFragment.mCurrentIndex);
        click(main, R.id.ll_back);
        assertEquals(3, ControlTabFragment.mCurrentIndex);
    }
}
