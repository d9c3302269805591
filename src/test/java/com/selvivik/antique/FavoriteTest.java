/*
 * A Robolectric test that opens the favourites and the browsing history from the Mine tab and
 * checks that each list shows its own seeded goods. Both entries open the same list screen, which
 * differs only in title and contents. Tapping a favourite starts the goods detail screen with that
 * goods' model.
 */
package com.selvivik.antique;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.content.Intent;

import com.selvivik.antique.activity.FavoriteActivity;
import com.selvivik.antique.activity.GoodsInfoActivity;
import com.selvivik.antique.activity.MainActivity;
import com.selvivik.antique.model.GoodsModel;

import org.junit.Test;

import stubserver.Host;

public class FavoriteTest extends AppTest {

    @Test
    public void favouritesAndHistoryFromTheMineTab() throws Exception {
        login();
        MainActivity main = open(MainActivity.class);
        click(main, R.id.rb_mine_installment);
        click(main, R.id.ll_favorite);
        FavoriteActivity favorites = (FavoriteActivity) Host.launchNext();
        assertEquals("我的收藏", text(favorites, R.id.tv_title));
        waitFor(() -> rowShowing(favorites, R.id.rc_favorite, "¥2300.0") != null);
        // The price seen only in the history is absent from favourites.
        assertNull(rowShowing(favorites, R.id.rc_favorite, "¥3200.0"));
        click(rowShowing(favorites, R.id.rc_favorite, "¥2300.0"));
        Intent next = nextStarted();
        assertEquals(GoodsInfoActivity.class.getName(), next.getComponent().getClassName());
        // The detail intent carries the goods model of the tapped row.
        assertEquals(4, ((GoodsModel) next.getParcelableExtra("goodsModel")).getId());
        click(main, R.id.ll_history);
        FavoriteActivity history = (FavoriteActivity) Host.launchNext();
        assertEquals("我的足迹", text(history, R.id.tv_title));
        waitFor(() -> rowShowing(history, R.id.rc_favorite, "¥3200.0") != null);
        assertNotNull(rowShowing(history, R.id.rc_favorite, "¥184.0"));
        // The favourite's price is absent from the history.
        assertNull(rowShowing(history, R.id.rc_favorite, "¥2300.0"));
    }
}
