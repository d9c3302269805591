package com.selvivik.antique;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selvivik.antique.activity.LoginActivity;
import com.selvivik.antique.activity.MainActivity;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

import stubserver.Host;

/** Base of the app's tests: a fresh app against the stub shop server with its seed data. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    @Before
    public void bootHost() {
        Host.boot();
    }

    /** Logs the seeded member in through the login screen. */
    protected static void login() throws Exception {
        LoginActivity login = open(LoginActivity.class);
        type(login, R.id.et_phone, "13800138000");
        type(login, R.id.et_password, "123456");
        click(login, R.id.tv_login);
        waitFor(login::isFinishing);
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
    }

    /** Opens the screen behind an entry of the Mine tab, as a user would. */
    protected static Activity openFromMineTab(int entry) throws Exception {
        MainActivity main = open(MainActivity.class);
        click(main, R.id.rb_mine_installment);
        click(main, entry);
        return Host.launchNext();
    }

    protected static <T extends Activity> T open(Class<T> type) {
        return open(type, new Intent(RuntimeEnvironment.getApplication(), type));
    }

    protected static <T extends Activity> T open(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Runs the main looper until the condition holds, failing after ten seconds. */
    protected static void waitFor(Callable<Boolean> condition) throws Exception {
        assertTrue("timed out", Host.idleUntil(condition));
    }

    protected static void click(Activity activity, int id) {
        click(activity.findViewById(id));
    }

    /** Clicks, then lets the main looper run, as ButterKnife's click debouncing needs between two clicks. */
    protected static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The row of the list whose texts include this one, scrolled to as a user would; null when none. */
    protected static View rowShowing(Activity activity, int list, String text) {
        RecyclerView rc = activity.findViewById(list);
        rc.scrollBy(0, -100000);
        while (true) {
            for (int i = 0; i < rc.getChildCount(); i++) {
                if (has(rc.getChildAt(i), text)) return rc.getChildAt(i);
            }
            if (!rc.canScrollVertically(1)) return null;
            rc.scrollBy(0, rc.getHeight() / 2);
        }
    }

    /** Whether a shown view under root shows exactly this text. */
    protected static boolean has(View root, String text) {
        if (!root.isShown()) return false;
        if (root instanceof TextView && ((TextView) root).getText().toString().equals(text)) return true;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                if (has(((ViewGroup) root).getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    /** A finger's tap on a view inside a list, for lists that read touches rather than clicks. */
    protected static void tap(RecyclerView list, View view) {
        Rect at = new Rect(0, 0, view.getWidth(), view.getHeight());
        list.offsetDescendantRectToMyCoords(view, at);
        long now = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, at.centerX(), at.centerY(), 0));
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, at.centerX(), at.centerY(), 0));
    }

    /** A row bound to item 0 and reused for item 1, which has no picture, while item 0's picture loads. */
    protected static void assertReusedRowShowsNoPicture(BaseQuickAdapter<?, BaseViewHolder> adapter, int image) throws Exception {
        FrameLayout list = new FrameLayout(RuntimeEnvironment.getApplication());
        BaseViewHolder row = adapter.createViewHolder(list, 0), other = adapter.createViewHolder(list, 0);
        adapter.bindViewHolder(row, 0);
        adapter.bindViewHolder(other, 0);
        adapter.bindViewHolder(row, 1);
        waitFor(() -> ((ImageView) other.getView(image)).getDrawable() != null);
        assertNull(((ImageView) row.getView(image)).getDrawable());
    }

    protected static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    protected static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** The screen the app asked to open last, or null. */
    protected static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }
}
