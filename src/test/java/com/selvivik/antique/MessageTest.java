/*
 * Robolectric tests of the message list opened from the Mine tab, and of four screens that send a
 * logged-out member to login. The message test walks one list through these steps: the unread
 * count on the Mine tab, opening an unread message that the server then marks read, and toggling a
 * read one. It ends with the count hidden once nothing is unread. Rows are found by their title
 * text and tapped through the RecyclerView, because the list reacts to touches rather than clicks.
 */
package com.selvivik.antique;

import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.selvivik.antique.activity.LoginActivity;
import com.selvivik.antique.activity.LookActivity;
import com.selvivik.antique.activity.MainActivity;
import com.selvivik.antique.activity.MyIntegralActivity;
import com.selvivik.antique.activity.MyMessageActivity;
import com.selvivik.antique.activity.PersonalMessageActivity;
import com.selvivik.antique.utils.UIUtils;

import org.junit.Test;

import java.util.Arrays;

import stubserver.Host;

public class MessageTest extends AppTest {

    /**
     * Bodies of the two messages. Whether Host.texts contains one shows whether that message is
     * expanded.
     */
    private static final String SHIPPED = "您的订单20240301093015001已发货，请注意查收。";
    private static final String WELCOME = "欢迎来到平台，祝您收藏愉快！";

    @Test
    public void openingAnUnreadMessageMarksItReadAndKeepsItOpen() throws Exception {
        login();
        MainActivity main = open(MainActivity.class);
        click(main, R.id.rb_mine_installment);
        // The Mine tab's rv_message view must be shown with a count of 1 before the list is
        // entered.
        waitFor(() -> main.findViewById(R.id.rv_message).isShown() && text(main, R.id.tv_message).equals("1"));
        click(main, R.id.rl_my_message);
        Activity messages = Host.launchNext();
        waitFor(() -> Host.texts(messages).contains("欢迎加入") && Host.texts(messages).contains("订单发货通知"));
        // An unread message starts collapsed, so its body is not yet on screen.
        assertFalse(Host.texts(messages).contains(SHIPPED));

        tap(messages, "订单发货通知");
        // marked read on the server, the list reloaded, the message still open
        waitFor(() -> Host.texts(messages).contains(SHIPPED)
                && title(messages, "订单发货通知").getCurrentTextColor() == UIUtils.getColor(R.color.text_color_gray));
        // a read one opens and closes without the server
        tap(messages, "欢迎加入");
        // Tapping the same read message twice first opens it, then closes it again.
        waitFor(() -> Host.texts(messages).contains(WELCOME));
        tap(messages, "欢迎加入");
        waitFor(() -> !Host.texts(messages).contains(WELCOME));

        // Leaving the Mine tab and returning reloads it. With nothing unread, the count view is
        // hidden.
        click(main, R.id.rb_main_installment);
        click(main, R.id.rb_mine_installment);
        waitFor(() -> !main.findViewById(R.id.rv_message).isShown());
    }

    @Test
    public void theseScreensSendALoggedOutMemberToLogin() throws Exception {
        // Each screen is opened without login, and it must start LoginActivity before the next
        // screen is opened.
        for (Class<? extends Activity> screen : Arrays.<Class<? extends Activity>>asList(PersonalMessageActivity.class,
                LookActivity.class, MyIntegralActivity.class, MyMessageActivity.class)) {
            open(screen);
            waitFor(() -> {
                Intent next = nextStarted();
                return next != null && next.getComponent().getClassName().equals(LoginActivity.class.getName());
            });
        }
    }

    /**
     * Searches only the rows laid out now. A message not yet loaded or scrolled away fails with an
     * AssertionError rather than returning null.
     */
    private static TextView title(Activity activity, String text) {
        RecyclerView list = activity.findViewById(R.id.rv_message);
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView title = list.getChildAt(i).findViewById(R.id.tv_title);
            if (title.getText().toString().equals(text)) return title;
        }
        throw new AssertionError("no message " + text);
    }

    // a finger's tap on the title row of the message, which the list's touch listener handles
    private static void tap(Activity activity, String text) {
        // The title's parent view is what gets tapped, so tv_title must sit directly inside the
        // row the list's touch listener reacts to.
        tap((RecyclerView) activity.findViewById(R.id.rv_message), (View) title(activity, text).getParent());
    }
}
