/*
 * Follows the home screen's tutorial entry. It opens the tutorial list and taps the beginner
 * article. That article's text is in its WebView, and its list holds only its recommended goods.
 * Tapping one of those goods opens its detail screen.
 */
package com.selvivik.antique;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.webkit.WebView;

import com.selvivik.antique.activity.MainActivity;

import org.junit.Test;


import stubserver.Host;

public class TutorialTest extends AppTest {

    @Test
    public void aTutorialShowsItsTextAndOpensItsRecommendedGoods() throws Exception {
        login();
        MainActivity main = open(MainActivity.class);
        // The entry exists only after the home page has built its views.
        waitFor(() -> main.findViewById(R.id.ll_look) != null);
        click(main, R.id.ll_look);
        Activity look = Host.launchNext();
        waitFor(() -> Host.texts(look).contains("平台购物流程说明"));
        // The appreciation article is not among the rows shown at first.
        assertFalse(Host.texts(look).contains("青花瓷的鉴赏要点"));
        click(rowShowing(look, R.id.rc_look, "新手入门：如何挑选古玩"));

        Activity tutorial = Host.launchNext();
        // The article body is loaded into the WebView as data with a base URL, so its text is read
        // from that call.
        assertTrue(shadowOf((WebView) tutorial.findViewById(R.id.wv_contract)).getLastLoadDataWithBaseURL().data.contains("先看器型"));
        waitFor(() -> Host.texts(tutorial).contains("水墨虾趣图"));
        // The tutorial lists only its own recommended goods, not other goods.
        assertFalse(Host.texts(tutorial).contains("清代青花缠枝莲纹瓶"));
        click(rowShowing(tutorial, R.id.rc_product_list, "水墨虾趣图"));
        Activity goods = Host.launchNext();
        waitFor(() -> Host.texts(goods).contains("水墨虾趣图"));
    }
}
