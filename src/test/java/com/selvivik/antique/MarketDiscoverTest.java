/*
 * Robolectric tests of MainActivity's market and discover tabs, an article's page, guest handling
 * without a category, and two list adapters bound without an activity. They reuse HomeTest's
 * static helpers, so every expected string is the pipe-joined screen text in on-screen order.
 * Screen tests log in, switch tab by clicking its radio button and poll with waitFor. The adapter
 * tests build DiscoverModel items from JSON through Gson.
 */
package com.selvivik.antique;

import static com.selvivik.antique.HomeTest.detailOpened;
import static com.selvivik.antique.HomeTest.loaded;
import static com.selvivik.antique.HomeTest.row;
import static com.selvivik.antique.HomeTest.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.selvivik.antique.activity.DiscoverProductsActivity;
import com.selvivik.antique.activity.LoginActivity;
import com.selvivik.antique.activity.MainActivity;
import com.selvivik.antique.adapter.DiscoverAdapter;
import com.selvivik.antique.adapter.LookAdapter;
import com.selvivik.antique.model.DiscoverModel;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

import stubserver.Host;

public class MarketDiscoverTest extends AppTest {

    @Test
    public void marketShowsACategorysGoodsAndAGoodsOpensItsDetail() throws Exception {
        login();
        MainActivity main = open(MainActivity.class);
        click(main, R.id.rb_market_installment);
        // Switching tab loads the categories and the first category's goods. A single wait covers
        // both because they appear consecutively in the joined text.
        waitFor(() -> shown(main).contains("集市|搜索|书画|瓷器|玉器|最新|价格从高到低|水墨虾趣图|¥5600.0|青绿山水立轴"));
        // Index 1 picks the second category, whose goods replace the list. 首页 right after the last
        // price shows nothing else is listed.
        click(row(main, R.id.rc_product_type, 1));
        waitFor(() -> shown(main).contains("价格从高到低|清代青花缠枝莲纹瓶|¥1280.0|民国粉彩花鸟碗|¥184.0|首页"));
        click(row(main, R.id.rc_product_list, 1));
        assertEquals("民国粉彩花鸟碗", detailOpened());
    }

    @Test
    public void marketOrdersByNewestAndPriceAndSearchesByName() throws Exception {
        login();
        MainActivity main = open(MainActivity.class);
        click(main, R.id.rb_market_installment);
        waitFor(() -> shown(main).contains("价格从高到低|水墨虾趣图|¥5600.0|青绿山水立轴"));
        // ll_new and ll_price each reload the list in a new order. The first names and the price
        // between them tell which order came back.
        click(main, R.id.ll_new);
        waitFor(() -> shown(main).contains("价格从高到低|静物花卉油画|¥3200.0|青绿山水立轴"));
        click(main, R.id.ll_price);
        waitFor(() -> shown(main).contains("价格从高到低|水墨虾趣图|¥5600.0|静物花卉油画"));
        type(main, R.id.et_search, "立轴");
        click(main, R.id.ll_search);
        waitFor(() -> shown(main).contains("价格从高到低|青绿山水立轴|¥2300.0|首页"));
        // the name stays on for the other categories; none of them holds it
        click(row(main, R.id.rc_product_type, 1));
        waitFor(() -> shown(main).contains("价格从高到低|暂无商品|首页"));
    }

    @Test
    public void discoverListsTheArticlesAndOpensOne() throws Exception {
        login();
        MainActivity main = open(MainActivity.class);
        click(main, R.id.rb_discover_installment);
        waitFor(() -> shown(main).contains("大师专题|青花瓷的鉴赏要点|青花发色与胎釉的时代特征。|文房四宝收藏漫谈|笔墨纸砚的收藏门道。|首页"));
        assertFalse(shown(main).contains("新手入门"));
        click(row(main, R.id.rc_discover, 1));
        // The cast fails unless the row click started DiscoverProductsActivity.
        DiscoverProductsActivity article = (DiscoverProductsActivity) Host.launchNext();
        assertEquals("发现文玩", text(article, R.id.tv_title));
        waitFor(() -> loaded(article, R.id.iv_top));
        // The article body reaches the WebView through loadDataWithBaseURL. The shadow returns the
        // last data passed, which is compared verbatim, HTML tags included.
        String page = shadowOf((WebView) article.findViewById(R.id.wv_info)).getLastLoadDataWithBaseURL().data;
        assertEquals("<h3>文房四宝</h3><p>砚台收藏重石品与雕工。</p>", page);
        click(article, R.id.ll_back);
        // Back finishes the article screen instead of starting another one.
        assertTrue(article.isFinishing());
    }

    @Test
    public void aGuestsMarketSortAndSearchNeedACategory() throws Exception {
        MainActivity main = open(MainActivity.class);
        click(main, R.id.rb_market_installment);
        // home's and the market's category lists are refused: each asks for login
        for (int i = 0; i < 2; i++) {
            waitFor(() -> {
                Intent next = nextStarted();
                return next != null && next.getComponent().getClassName().equals(LoginActivity.class.getName());
            });
        }
        // With no category loaded, sort and search must not crash, and the header text must stay
        // on screen.
        click(main, R.id.ll_new);
        click(main, R.id.ll_price);
        click(main, R.id.ll_search);
        assertTrue(shown(main).contains("集市|搜索"));
    }

    static DiscoverModel article(String json) {
        // Gson parses in lenient mode here, so the unquoted keys and single quotes in these test
        // strings are accepted. Fields the JSON leaves out keep their defaults.
        return new Gson().fromJson(json, DiscoverModel.class);
    }

    @Test
    public void aDiscoverRowReusedForAnArticleWithoutPictureShowsNone() throws Exception {
        // The first article has a smallHashKey and the second has none. One row is bound to each
        // in turn, and it must then show no picture.
        DiscoverAdapter adapter = new DiscoverAdapter(R.layout.discover_item, Arrays.asList(
                article("{title:'有图', smallHashKey:'goods1.png'}"), article("{title:'无图'}")));
        assertReusedRowShowsNoPicture(adapter, R.id.iv_product);
    }

    @Test
    public void aLookRowShowsTheSmallPictureOfAnArticle() throws Exception {
        LookAdapter adapter = new LookAdapter(R.layout.look_item, Arrays.asList(article("{title:'小图', smallHashKey:'goods1.png'}")));
        // The FrameLayout only serves as the parent for inflating the row, with view type 0.
        BaseViewHolder row = adapter.createViewHolder(new FrameLayout(RuntimeEnvironment.getApplication()), 0);
        adapter.bindViewHolder(row, 0);
        // The picture arrives asynchronously, so the test polls until the ImageView holds a
        // drawable.
        waitFor(() -> ((ImageView) row.getView(R.id.iv_img)).getDrawable() != null);
    }
}
