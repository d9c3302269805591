/*
 * Checks daily check-in and the points list for a logged-in member. mine opens the Mine tab and
 * waits for its 120 points, so each test starts from a known total. logged searches the app's log
 * under the tag "antique", which shows when the check-in screen's two server answers have arrived.
 * rows counts the items in the points list's adapter.
 */
package com.selvivik.antique;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.selvivik.antique.activity.MainActivity;
import com.selvivik.antique.activity.MyIntegralActivity;
import com.selvivik.antique.activity.SignActivity;
import com.selvivik.antique.utils.UIUtils;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

import java.util.Arrays;

import stubserver.Host;

public class SignPointsTest extends AppTest {

    @Test
    public void checkInLocksTheButtonStartsTheStreakAndAddsPoints() throws Exception {
        MainActivity main = mine();
        click(main, R.id.tv_sign);
        Activity sign = Host.launchNext();
        // the layout already reads so: the app's log tells when both answers are in
        waitFor(() -> logged("今天有没有签到") && logged("获取连续打卡天数"));
        // Before the first check-in, the streak reads 0 and the button is enabled.
        assertEquals("已连续签到0天", text(sign, R.id.tv_sign_count));
        assertEquals("签到", text(sign, R.id.tv_sign));
        click(sign, R.id.tv_sign);
        waitFor(() -> text(sign, R.id.tv_sign_count).equals("已连续签到1天"));
        assertEquals("今日已签到", text(sign, R.id.tv_sign));
        assertFalse(sign.findViewById(R.id.tv_sign).isEnabled());
        // Day 1 is drawn in deep brown as done, while day 2 keeps the light brown of a day still
        // to come.
        assertEquals(UIUtils.getColor(R.color.text_color_deep_brown), ((TextView) sign.findViewById(R.id.tv_day1)).getCurrentTextColor());
        assertEquals(UIUtils.getColor(R.color.text_color_light_brown), ((TextView) sign.findViewById(R.id.tv_day2)).getCurrentTextColor());

        // checked in today: the screen opens locked, and the Mine tab counts ten points more
        SignActivity again = open(SignActivity.class);
        // A second check-in screen reads today's status from the server and opens already locked.
        waitFor(() -> text(again, R.id.tv_sign).equals("今日已签到") && !again.findViewById(R.id.tv_sign).isEnabled());
        // Leaving the Mine tab and coming back reloads it: 120 + 10 for the check-in gives 130.
        click(main, R.id.rb_main_installment);
        click(main, R.id.rb_mine_installment);
        waitFor(() -> text(main, R.id.tv_integral).equals("130"));
    }

    @Test
    public void pointsShowAllOrTheAddsOrTheSubtractions() throws Exception {
        MainActivity main = mine();
        click(main, R.id.ll_integral);
        Intent intent = nextStarted();
        assertEquals(MyIntegralActivity.class.getName(), intent.getComponent().getClassName());
        // The points total is handed to the points screen as the "integral" extra.
        assertEquals(120, intent.getIntExtra("integral", 0));
        Activity points = open(MyIntegralActivity.class, intent);
        assertEquals("120", text(points, R.id.tv_integral));
        // newest first; the screen is high enough for the first rows
        waitFor(() -> rows(points) == 3 && Host.texts(points).containsAll(Arrays.asList("积分抵扣", "购物奖励")));
        click(points, R.id.rb_integral_in);
        // The adds filter shows two rows and the subtractions filter one; together they make the
        // three rows of "all".
        waitFor(() -> rows(points) == 2 && Host.texts(points).containsAll(Arrays.asList("购物奖励", "注册奖励")));
        click(points, R.id.rb_integral_out);
        waitFor(() -> rows(points) == 1 && Host.texts(points).contains("积分抵扣"));
        click(points, R.id.rb_integral_all);
        waitFor(() -> rows(points) == 3);
    }

    private static boolean logged(String text) {
        return ShadowLog.getLogsForTag("antique").stream().anyMatch(log -> log.msg.contains(text));
    }

    private static int rows(Activity points) {
        // Counts adapter items, not the rows laid out on screen.
        return ((RecyclerView) points.findViewById(R.id.rc_integral)).getAdapter().getItemCount();
    }

    // the Mine tab of a logged-in member, its points shown
    private static MainActivity mine() throws Exception {
        login();
        MainActivity main = open(MainActivity.class);
        click(main, R.id.rb_mine_installment);
        waitFor(() -> text(main, R.id.tv_integral).equals("120"));
        return main;
    }
}
