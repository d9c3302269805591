// Stand-in for the device and launcher that host the app under Robolectric: it starts the stub shop
// server, does the host's part (Picasso's provider), launches the screens the app starts and reads them.
package stubserver;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.selvivik.antique.contants.Constant;
import com.selvivik.antique.http.RetrofitUtils;
import com.squareup.picasso.Cache;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.PicassoProvider;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class Host {

    /** Starts the shop server with its seed data and prepares a fresh app process. */
    public static void boot() {
        ShopServer.start();
        ShopServer.reset();
        Robolectric.setupContentProvider(PicassoProvider.class);
        // a fresh process has an empty image cache: Picasso's outlives a test, and would show the last test's
        // picture for an upload made under the same key (upload keys count seconds)
        try {
            Field cache = Picasso.class.getDeclaredField("cache");
            cache.setAccessible(true);
            ((Cache) cache.get(Picasso.get())).clear();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        RetrofitUtils.setBaseUrl(0);
        // a fresh install holds no downloads; their folder's path is fixed once per JVM
        File[] old = new File(Constant.FILE_PATH).listFiles();
        for (int i = 0; old != null && i < old.length; i++) old[i].delete();
    }

    /** Runs the main looper until the condition holds; false when ten seconds pass first. */
    public static boolean idleUntil(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            // lets the main looper's clock run too, so that frames are drawn and lists laid out
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            if (condition.call()) return true;
            if (System.currentTimeMillis() > end) return false;
            Thread.sleep(10);
        }
    }

    /** Launches the screen the app asked for last, as the launcher would; null when none. */
    public static Activity launchNext() throws Exception {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (intent == null || intent.getComponent() == null) return null;
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The texts that the screen shows, in layout order. */
    public static List<String> texts(Activity activity) {
        List<String> texts = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (!view.isShown()) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
