// Stand-in for the host's start of the app: launches MainActivity (the launcher) against the stub shop
// server and prints each screen that shows, the one in front last. Run: see README.md.
package stubserver;

import android.app.Activity;

import com.selvivik.antique.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HostStart {

    @Test
    public void start() throws Exception {
        Host.boot();
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Host.idleUntil(() -> false);
        Activity front = main;
        for (Activity next = Host.launchNext(); next != null; next = Host.launchNext()) {
            print(front);
            front = next;
            Host.idleUntil(() -> false);
        }
        System.out.println("== In front:");
        print(front);
    }

    private static void print(Activity activity) {
        System.out.println("== " + activity.getClass().getSimpleName() + ": " + Host.texts(activity));
    }
}
