/*
 * Robolectric tests for the goods detail screen and the shopping cart against the stub shop
 * server. The detail helper walks the market tab to a category and a goods row; addToCart seeds
 * the server's cart through the app's own Retrofit API before the cart screen opens. In the seeded
 * cart, row 0 is a 184 item and row 1 a 5600 item, so totals are traced from those prices and
 * counts. Later tests cover out-of-order replies to quantity steps, lost logins that send each
 * screen to login, and picture reuse in the buyers list.
 */
package com.selvivik.antique;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

import com.google.gson.Gson;
import com.selvivik.antique.activity.GoodsInfoActivity;
import com.selvivik.antique.activity.LoginActivity;
import com.selvivik.antique.activity.MainActivity;
import com.selvivik.antique.activity.OrderDetailActivity;
import com.selvivik.antique.activity.ShoppingCartActivity;
import com.selvivik.antique.adapter.GoodsPurchaseHistoryAdapter;
import com.selvivik.antique.http.RetrofitUtils;
import com.selvivik.antique.model.GoodsPurchaseHistoryModel;
import com.selvivik.antique.model.ShoppingCartModel;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;

import java.util.Arrays;
import java.util.concurrent.ExecutorService;

import stubserver.Host;
import stubserver.ShopServer;

public class GoodsCartTest extends AppTest {

    /** A laid-out row of a list, or its child view id (0: the row). */
    static View row(Activity a, int list, int position, int id) throws Exception {
        // Waits until the list has bound a holder at this adapter position, so the returned view
        // is laid out and clickable.
        RecyclerView rv = a.findViewById(list);
        waitFor(() -> rv.findViewHolderForAdapterPosition(position) != null);
        View v = rv.findViewHolderForAdapterPosition(position).itemView;
        return id == 0 ? v : v.findViewById(id);
    }

    /** Market tab, a category, then the goods named: its detail screen as the tap opens it. */
    static GoodsInfoActivity detail(int category, String name, int position) throws Exception {
        MainActivity main = open(MainActivity.class);
        click(main, R.id.rb_market_installment);
        row(main, R.id.rc_product_list, 0, 0); // the first category's goods came, so they won't replace the tapped one's
        click(row(main, R.id.rc_product_type, category, 0));
        waitFor(() -> Host.texts(main).contains(name));
        // Taps the goods at the given position of the chosen category's list.
        click(row(main, R.id.rc_product_list, position, 0));
        GoodsInfoActivity goods = (GoodsInfoActivity) Host.launchNext();
        waitFor(() -> text(goods, R.id.tv_goods_name).equals(name));
        return goods;
    }

    static int favouriteIcon(Activity goods) {
        // Reads the resource id the favourite drawable was made from: spxq_sc_w when not a
        // favourite, spxq_sc_c when it is.
        return shadowOf(((ImageView) goods.findViewById(R.id.iv_favorite)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void goodsDetailShowsDataBuyersAndFavourite() throws Exception {
        login();
        GoodsInfoActivity goods = detail(0, "水墨虾趣图", 0);
        waitFor(() -> Host.texts(goods).contains("藏友小王"));
        assertTrue(Host.texts(goods).containsAll(Arrays.asList("5600.0", "大师推荐", "2", "目前已有3人在拼团",
                "已于2023-11-10 10:10:10拼团成功")));
        assertEquals(R.mipmap.spxq_sc_w, favouriteIcon(goods));
        click(goods, R.id.ll_favorite);
        waitFor(() -> favouriteIcon(goods) == R.mipmap.spxq_sc_c);
        // the server keeps it: a new detail screen shows it, and takes it off
        GoodsInfoActivity again = detail(0, "水墨虾趣图", 0);
        waitFor(() -> favouriteIcon(again) == R.mipmap.spxq_sc_c);
        click(again, R.id.ll_favorite);
        waitFor(() -> favouriteIcon(again) == R.mipmap.spxq_sc_w);
        // closing the screen stops its banner's scroll timer
        ActivityController<GoodsInfoActivity> closed = Robolectric.buildActivity(GoodsInfoActivity.class, again.getIntent()).setup();
        // The private executor field is set only once the banner starts, so destroying earlier
        // would prove nothing.
        waitFor(() -> ReflectionHelpers.getField(closed.get(), "scheduledExecutorService") != null);
        closed.destroy();
        assertTrue("the scroll timer runs on", ((ExecutorService) ReflectionHelpers.getField(closed.get(), "scheduledExecutorService")).isShutdown());
    }

    @Test
    public void buyPutsTheGoodsInTheCartUnlessSoldOut() throws Exception {
        login();
        // Category 2's second goods is out of stock; buying shows a toast and starts nothing.
        GoodsInfoActivity soldOut = detail(2, "白玉观音吊坠", 1);
        click(soldOut, R.id.tv_buy);
        assertEquals("库存不足", toast());
        assertNull(nextStarted());
        GoodsInfoActivity goods = detail(0, "水墨虾趣图", 0);
        click(goods, R.id.tv_buy);
        // Buying finishes the detail screen and opens the cart with the goods at count 1.
        waitFor(goods::isFinishing);
        Activity cart = Host.launchNext();
        assertTrue(cart instanceof ShoppingCartActivity);
        waitFor(() -> Host.texts(cart).containsAll(Arrays.asList("水墨虾趣图", "¥5600.0", "1", "去结算(1)")));
        // the cart entry of the detail screen
        GoodsInfoActivity other = detail(0, "青绿山水立轴", 1);
        click(other, R.id.ll_shopping_cart);
        // The cart entry finishes the detail screen at once and starts the cart.
        assertTrue(other.isFinishing());
        assertEquals(ShoppingCartActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    /** Puts goods in the cart through the API the app calls, one at a time. */
    static void addToCart(int goodsId, int times) throws Exception {
        // Each call adds one unit and runs synchronously on the test thread; the server sums
        // repeats, so times 2 gives a count of 2.
        ShoppingCartModel line = new ShoppingCartModel();
        line.setGoodsId(goodsId);
        line.setGoodsCount(1);
        for (int i = 0; i < times; i++) assertTrue(RetrofitUtils.getInstance().addShoppingCart(line).execute().body().isSuccess());
    }

    static ShoppingCartActivity cartFromMineTab() throws Exception {
        return (ShoppingCartActivity) openFromMineTab(R.id.ll_shopping_cart);
    }

    @Test
    public void cartSelectsTotalsAndChecksOutToTheOrder() throws Exception {
        login();
        addToCart(2, 1);
        addToCart(3, 2);
        ShoppingCartActivity cart = cartFromMineTab();
        // 184×1 + 5600×2 = 11384; the checkout button counts lines, not units.
        waitFor(() -> text(cart, R.id.tv_total_price).equals("¥11384.0"));
        assertEquals("去结算(2)", text(cart, R.id.tv_submit));
        CheckBox all = cart.findViewById(R.id.ck_choose_all);
        // Unchecking row 1 leaves only row 0, so the total is 184.
        click(row(cart, R.id.rc_shopping_cart, 1, R.id.ll_check));
        assertEquals("¥184.0", text(cart, R.id.tv_total_price));
        assertEquals("去结算(1)", text(cart, R.id.tv_submit));
        assertFalse(all.isChecked());
        click(row(cart, R.id.rc_shopping_cart, 1, R.id.ll_check));
        // Checking both rows again checks select-all.
        assertTrue(all.isChecked());
        click(cart, R.id.ll_choose_all);
        assertEquals("去结算(0)", text(cart, R.id.tv_submit));
        click(cart, R.id.tv_submit);
        assertEquals("请选择商品", toast());
        click(cart, R.id.ll_choose_all);
        // With all selected, unchecking row 0 leaves 5600×2 = 11200.
        click(row(cart, R.id.rc_shopping_cart, 0, R.id.ll_check));
        assertEquals("¥11200.0", text(cart, R.id.tv_total_price));
        click(cart, R.id.tv_submit);
        waitFor(cart::isFinishing);
        Activity order = Host.launchNext();
        assertTrue(order instanceof OrderDetailActivity);
        waitFor(() -> Host.texts(order).containsAll(Arrays.asList("等待买家付款", "水墨虾趣图", "数量x2", "¥11200.0")));
        assertFalse(Host.texts(order).contains("民国粉彩花鸟碗"));
    }

    @Test
    public void quantityStaysWithinStockAndALineAtZeroLeavesTheCount() throws Exception {
        login();
        addToCart(2, 1);
        addToCart(3, 2);
        ShoppingCartActivity cart = cartFromMineTab();
        waitFor(() -> text(cart, R.id.tv_submit).equals("去结算(2)"));
        // Row 1 is already at 2, its stock, so the add is refused.
        click(row(cart, R.id.rc_shopping_cart, 1, R.id.iv_add));
        assertEquals("购买数量不能超过库存", toast());
        click(row(cart, R.id.rc_shopping_cart, 0, R.id.iv_add));
        // 184×2 + 11200 = 11568; two reductions then take row 0 to zero, which drops the line and
        // its goods from the cart.
        waitFor(() -> text(cart, R.id.tv_total_price).equals("¥11568.0"));
        click(row(cart, R.id.rc_shopping_cart, 0, R.id.iv_sub));
        waitFor(() -> text(cart, R.id.tv_total_price).equals("¥11384.0"));
        click(row(cart, R.id.rc_shopping_cart, 0, R.id.iv_sub));
        waitFor(() -> text(cart, R.id.tv_total_price).equals("¥11200.0"));
        assertEquals("去结算(1)", text(cart, R.id.tv_submit));
        assertFalse(Host.texts(cart).contains("民国粉彩花鸟碗"));
        // the server holds the same cart
        ShoppingCartActivity again = cartFromMineTab();
        waitFor(() -> text(again, R.id.tv_total_price).equals("¥11200.0"));
    }

    static long replies(String what) {
        return ShadowLog.getLogsForTag("antique").stream().filter(l -> l.msg.contains(what)).count();
    }

    @Test
    public void eachReplyStepsTheRowTappedAndARefusedStepKeepsTheCount() throws Exception {
        login();
        addToCart(2, 2);
        addToCart(3, 1);
        ShoppingCartActivity cart = cartFromMineTab();
        waitFor(() -> text(cart, R.id.tv_total_price).equals("¥5968.0"));
        // two adds on one row and one on the other, all before the server answers
        synchronized (ShopServer.class) {
            click(row(cart, R.id.rc_shopping_cart, 0, R.id.iv_add));
            click(row(cart, R.id.rc_shopping_cart, 0, R.id.iv_add));
            click(row(cart, R.id.rc_shopping_cart, 1, R.id.iv_add));
        }
        // Counts the app's log lines for each add reply.
        waitFor(() -> replies("添加购物车：") == 3);
        assertEquals("¥11936.0", text(cart, R.id.tv_total_price));
        // a reduce the server refuses (the login is gone) leaves the count as it was
        RetrofitUtils.getInstance().logout().execute();
        click(row(cart, R.id.rc_shopping_cart, 0, R.id.iv_sub));
        waitFor(() -> replies("从购物车减少商品：") == 1);
        // Toggling the row's check twice makes the total be worked out again from the row counts,
        // which must still hold the refused row's count.
        click(row(cart, R.id.rc_shopping_cart, 0, R.id.ll_check));
        click(row(cart, R.id.rc_shopping_cart, 0, R.id.ll_check));
        assertEquals("¥11936.0", text(cart, R.id.tv_total_price));
    }

    @Test
    public void aLostLoginOpensTheLoginScreen() throws Exception {
        login();
        MainActivity main = open(MainActivity.class);
        click(main, R.id.rb_market_installment);
        // The row is taken while still logged in, so the later tap opens a detail screen that then
        // meets the lost login.
        View goods = row(main, R.id.rc_product_list, 0, 0);
        RetrofitUtils.getInstance().logout().execute();
        click(goods);
        Activity detail = Host.launchNext();
        waitFor(detail::isFinishing);
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
        Activity cart = open(ShoppingCartActivity.class);
        waitFor(cart::isFinishing);
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
        // An order detail with an order number sends the user to login in the same way.
        Activity order = open(OrderDetailActivity.class, new Intent(main, OrderDetailActivity.class).putExtra("orderNumber", "20240305142000002"));
        waitFor(order::isFinishing);
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void aBuyerRowReusedForABuyerWithoutPortraitShowsNone() throws Exception {
        Gson gson = new Gson();
        // Gson's lenient parsing reads the single-quoted JSON; the second buyer has no portrait
        // hash.
        GoodsPurchaseHistoryAdapter adapter = new GoodsPurchaseHistoryAdapter(R.layout.goods_purchase_history_item, Arrays.asList(
                gson.fromJson("{nickName:'藏友小王', headPortraitHash:'avatar.png'}", GoodsPurchaseHistoryModel.class),
                gson.fromJson("{nickName:'藏友小李'}", GoodsPurchaseHistoryModel.class)));
        assertReusedRowShowsNoPicture(adapter, R.id.iv_img);
    }
}
