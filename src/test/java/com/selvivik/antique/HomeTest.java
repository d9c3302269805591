/*
 * Robolectric tests of MainActivity's home tab, its path to the detail, sign, look and market
 * screens, and sending a guest to login. Each test drives clicks, then polls with waitFor until
 * the screen's joined text or images match. Other test classes import the static helpers shown,
 * row, loaded and detailOpened, so changing their output changes every assertion built on the
 * pipe-joined text. Most tests call login() before opening MainActivity. The guest test does not,
 * so the server refuses its requests.
 */
package com.selvivik.antique;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.selvivik.antique.activity.GoodsInfoActivity;
import com.selvivik.antique.activity.LoginActivity;
import com.selvivik.antique.activity.LookActivity;
import com.selvivik.antique.activity.MainActivity;
import com.selvivik.antique.activity.SignActivity;
import com.selvivik.antique.model.GoodsModel;
import com.selvivik.antique.tabpager.TabMainPager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;

import stubserver.Host;

public class HomeTest extends AppTest {

    /**
     * Joins every trimmed text Host.texts returns with "|". A check such as contains("A|B")
     * therefore needs A and B to sit next to each other in that order, and every test in these
     * classes relies on this separator.
     */
    static String shown(Activity a) {
        return Host.texts(a).stream().map(String::trim).collect(java.util.stream.Collectors.joining("|"));
    }

    /**
     * Returns the i-th child currently laid out in the RecyclerView. That is the i-th visible row,
     * not the i-th adapter item, and it is null when fewer rows are laid out.
     */
    static View row(Activity a, int list, int i) {
        return ((RecyclerView) a.findViewById(list)).getChildAt(i);
    }

    /**
     * True once something has set a drawable on the ImageView. It serves as the poll condition for
     * images that arrive after the screen opens.
     */
    static boolean loaded(Activity a, int image) {
        return ((ImageView) a.findViewById(image)).getDrawable() != null;
    }

    /** The goods the screen asked GoodsInfoActivity to show. */
    static String detailOpened() {
        // The next started intent must target GoodsInfoActivity and carry a GoodsModel parcelable
        // under "goodsModel". Otherwise the assert fails, or the cast or dereference throws.
        Intent next = nextStarted();
        assertEquals(GoodsInfoActivity.class.getName(), next.getComponent().getClassName());
        return ((GoodsModel) next.getParcelableExtra("goodsModel")).getGoodsName();
    }

    @Test
    public void homeShowsTheShopFrontAndAGoodsOpensItsDetail() throws Exception {
        login();
        MainActivity main = open(MainActivity.class);
        // Polls until the text, the logo, the banner image and the first row of the second list
        // are all present, because they arrive from separate loads. The assertion below then keeps
        // only the text between 大师专题 and 首页, cut with a greedy regex.
        waitFor(() -> shown(main).contains("新品推荐|更多|¥3200.0|书画|瓷器|玉器|水墨虾趣图")
                && loaded(main, R.id.iv_logo) && loaded(main, R.id.iv_advertisment) && row(main, R.id.rc_top2, 0) != null);
        // recommendation rows 3 to 5, the categories and the first category's goods
        assertEquals("精品推荐|更多|¥5600.0|热门推荐|更多|¥2300.0|新品推荐|更多|¥3200.0|书画|瓷器|玉器|水墨虾趣图|¥5600.0|青绿山水立轴|¥2300.0|静物花卉油画|¥3200.0",
                shown(main).replaceAll(".*\\|大师专题\\|(.*)\\|首页.*", "$1"));
        // the banner's two images with their two dots
        assertNotNull(((android.support.v4.view.ViewPager) main.findViewById(R.id.vp)).getAdapter());
        // With two banner images, the first dot is visible and the second is gone right after
        // loading.
        assertEquals(View.VISIBLE, main.findViewById(R.id.v_dot1).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.v_dot2).getVisibility());
        // rows 1 and 2 show pictures only: their goods open the detail
        click(row(main, R.id.rc_top1, 0));
        // Each detailOpened call consumes one started intent, so clicks and checks must alternate.
        assertEquals("清代青花缠枝莲纹瓶", detailOpened());
        click(row(main, R.id.rc_top2, 0));
        assertEquals("民国粉彩花鸟碗", detailOpened());
        // Selecting the third category (index 2) reloads the goods list below it. The wait checks
        // the list's new items before a row is clicked.
        click(row(main, R.id.rc_product_type, 2));
        waitFor(() -> shown(main).contains("玉器|和田玉平安扣|¥860.0|白玉观音吊坠"));
        click(row(main, R.id.rc_product_list, 1));
        assertEquals("白玉观音吊坠", detailOpened());
    }

    @Test
    public void quickEntriesAndSearchOpenTheirPages() throws Exception {
        login();
        MainActivity main = open(MainActivity.class);
        // Sign and look start new activities. Exhibition, the more link and market switch tabs
        // inside MainActivity, so each of those is followed by a click back to home before the
        // next entry.
        click(main, R.id.ll_sign);
        assertEquals(SignActivity.class.getName(), nextStarted().getComponent().getClassName());
        click(main, R.id.ll_look);
        assertEquals(LookActivity.class.getName(), nextStarted().getComponent().getClassName());
        click(main, R.id.ll_exhibition);
        waitFor(() -> shown(main).contains("春季古玩艺术展"));
        click(main, R.id.rb_main_installment);
        click(main, R.id.tv_more3);
        waitFor(() -> shown(main).contains("集市"));
        click(main, R.id.rb_main_installment);
        click(main, R.id.ll_market);
        waitFor(() -> shown(main).contains("文房四宝收藏漫谈"));
        click(main, R.id.rb_main_installment);
        // The typed name carries into the market tab's search. Only the matching goods may show,
        // with 首页 directly after the last price.
        type(main, R.id.et_search, "山水");
        click(main, R.id.ll_search);
        waitFor(() -> shown(main).contains("价格从高到低|青绿山水立轴|¥2300.0|首页"));
        // the name filters the market's first load only
        click(main, R.id.ll_new);
        waitFor(() -> shown(main).contains("价格从高到低|静物花卉油画"));
    }

    @Test
    public void aGuestIsSentToLoginFromEachTab() throws Exception {
        // No login() here, so the requests made on opening are refused.
        MainActivity main = open(MainActivity.class);
        // the server answers 401: home, then each tab tapped, opens the login screen
        for (int tab : new int[]{R.id.rb_exhibition_installment, R.id.rb_market_installment,
                R.id.rb_discover_installment, R.id.rb_mine_installment, 0}) {
            // Each round waits for a LoginActivity start, then taps the next tab. The trailing 0
            // lets the last tab's login start be awaited without another click.
            waitFor(() -> {
                Intent next = nextStarted();
                return next != null && next.getComponent().getClassName().equals(LoginActivity.class.getName());
            });
            if (tab != 0) click(main, tab);
        }
    }

    @Test
    public void closingTheAppStopsTheBannerScroll() throws Exception {
        login();
        // Built with an ActivityController instead of open(), so the test can drive pause, stop
        // and destroy itself.
        ActivityController<MainActivity> app = Robolectric.buildActivity(MainActivity.class).setup();
        waitFor(() -> ((ViewPager) app.get().findViewById(R.id.vp)).getAdapter() != null);
        // Reads TabMainPager's private scheduledExecutorService by reflection, reached through
        // MainActivity.getCtf(). Renaming that field breaks this test.
        Field scroll = TabMainPager.class.getDeclaredField("scheduledExecutorService");
        scroll.setAccessible(true);
        ExecutorService executor = (ExecutorService) scroll.get(MainActivity.getCtf().getTabMainPager());
        app.pause().stop().destroy();
        // Passes only if destroying the activity shut the executor down and its task ended within
        // one second.
        assertTrue(executor.awaitTermination(1, TimeUnit.SECONDS));
    }
}
