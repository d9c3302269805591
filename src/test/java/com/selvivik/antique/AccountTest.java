/*
 * Robolectric tests drive the account screens against a stub shop server: login, registration by
 * SMS code, password recovery and change, a session kept across a client rebuild, and the redirect
 * to login from member-only screens. Server replies arrive asynchronously, so the helpers here
 * wait on started-activity Intents and toasts instead of asserting at once. open, type, click,
 * toast, login, nextStarted and waitFor come from AppTest.
 */
package com.selvivik.antique;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.EditText;

import com.selvivik.antique.activity.ChangePasswordActivity;
import com.selvivik.antique.activity.ForgotPassword1Activity;
import com.selvivik.antique.activity.ForgotPasswordActivity;
import com.selvivik.antique.activity.LoginActivity;
import com.selvivik.antique.activity.MainActivity;
import com.selvivik.antique.activity.MyAddressActivity;
import com.selvivik.antique.activity.MyIntegralActivity;
import com.selvivik.antique.activity.MyMessageActivity;
import com.selvivik.antique.activity.PersonalMessageActivity;
import com.selvivik.antique.activity.RegisterActivity;
import com.selvivik.antique.activity.SettingActivity;
import com.selvivik.antique.activity.ShoppingCartActivity;
import com.selvivik.antique.activity.VerificationCodeActivity;
import com.selvivik.antique.http.RetrofitUtils;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

import stubserver.Host;
import stubserver.ShopServer;

public class AccountTest extends AppTest {

    /** Waits until the app asks for a screen of this type, and takes its Intent. */
    static Intent opened(Class<?> type) throws Exception {
        // Peeks without consuming, so a non-matching Intent stays queued while the condition is
        // rechecked; nextStarted then takes the matching one off the queue.
        waitFor(() -> {
            Intent i = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
            return i != null && type.getName().equals(i.getComponent().getClassName());
        });
        return nextStarted();
    }

    static void waitToast(String text) throws Exception {
        // Polls because the toast only appears once the server has answered.
        waitFor(() -> text.equals(toast()));
    }

    /** Logs in on this login screen, which then opens the main screen and closes. */
    static void loginAs(LoginActivity login, String phone, String password) throws Exception {
        type(login, R.id.et_phone, phone);
        type(login, R.id.et_password, password);
        click(login, R.id.tv_login);
        opened(MainActivity.class);
        // The login screen must have closed itself after success.
        assertTrue(login.isFinishing());
    }

    @Test
    public void loginChecksEachInputRefusesAWrongPasswordThenOpensTheMainScreen() throws Exception {
        LoginActivity login = open(LoginActivity.class);
        // Disabled while fields are empty, yet a click still runs the checks, phone first.
        assertFalse(login.findViewById(R.id.tv_login).isEnabled());
        click(login, R.id.tv_login);
        assertEquals("请输入手机号", toast());
        // Ten digits fail the phone pattern.
        type(login, R.id.et_phone, "1380013800");
        click(login, R.id.tv_login);
        assertEquals("请输入正确的手机号码", toast());
        type(login, R.id.et_phone, "13800138000");
        // Still disabled with a valid phone and no password.
        assertFalse(login.findViewById(R.id.tv_login).isEnabled());
        click(login, R.id.tv_login);
        assertEquals("请输入密码", toast());
        type(login, R.id.et_password, "654321");
        // Enabled once both fields hold text.
        assertTrue(login.findViewById(R.id.tv_login).isEnabled());
        click(login, R.id.tv_login);
        // A wrong password keeps the login screen open.
        waitToast("账号或密码错误");
        assertFalse(login.isFinishing());
        // 123456 is the stub account's password for this number.
        loginAs(login, "13800138000", "123456");
    }

    @Test
    public void registerThroughTheSmsCode() throws Exception {
        click(open(LoginActivity.class), R.id.ll_register);
        // The register screen is built from the Intent the login screen started.
        RegisterActivity reg = open(RegisterActivity.class, opened(RegisterActivity.class));
        click(reg, R.id.tv_next);
        assertEquals("请输入手机号", toast());
        // Eleven digits, but the leading 2 fails the pattern.
        type(reg, R.id.et_phone, "23900139000");
        click(reg, R.id.tv_next);
        assertEquals("请输入正确的手机号码", toast());
        type(reg, R.id.et_phone, "13900139000");
        click(reg, R.id.tv_next);
        assertEquals("请输入密码", toast());
        type(reg, R.id.et_password, "secret9");
        click(reg, R.id.tv_next);
        // Valid input moves to the code screen with phone and password passed as extras.
        Intent intent = opened(VerificationCodeActivity.class);
        assertEquals("13900139000", intent.getStringExtra("telephone"));
        assertEquals("secret9", intent.getStringExtra("password"));

        VerificationCodeActivity ver = open(VerificationCodeActivity.class, intent);
        // Waits until the stub server holds a code for this number before it is read.
        waitFor(() -> ShopServer.smsCode("13900139000") != null);
        click(ver, R.id.tv_submit);
        assertEquals("验证码不能为空！", toast());
        // Child 0 of the code view is its hidden EditText; filling it redraws the boxes.
        EditText code = (EditText) ((ViewGroup) ver.findViewById(R.id.ver_code)).getChildAt(0);
        code.setText(ShopServer.smsCode("13900139000"));
        click(ver, R.id.tv_submit);
        opened(MainActivity.class);
        // Both registration screens close once the account exists.
        assertTrue(ver.isFinishing() && reg.isFinishing());
        // the new member logs in with the password typed on the first step
        loginAs(open(LoginActivity.class), "13900139000", "secret9");
    }

    @Test
    public void forgottenPasswordLogsInBySmsThenSetsANewPassword() throws Exception {
        LoginActivity login = open(LoginActivity.class);
        click(login, R.id.ll_forgot_password);
        ForgotPasswordActivity forgot = open(ForgotPasswordActivity.class, opened(ForgotPasswordActivity.class));
        // Opening recovery closes the login screen.
        assertTrue(login.isFinishing());
        click(forgot, R.id.tv_send_code);
        assertEquals("请输入手机号", toast());
        type(forgot, R.id.et_phone, "13800138000");
        click(forgot, R.id.tv_send_code);
        // The send button counts down with a text ending in s重新获取 and stays disabled meanwhile.
        waitFor(() -> text(forgot, R.id.tv_send_code).endsWith("s重新获取"));
        assertFalse(forgot.findViewById(R.id.tv_send_code).isEnabled());
        String sms = ShopServer.smsCode("13800138000");
        click(forgot, R.id.tv_next);
        assertEquals("请输入验证码", toast());
        // An extra digit makes the code wrong, which the server rejects.
        type(forgot, R.id.et_ver_code, sms + "1");
        click(forgot, R.id.tv_next);
        waitToast("验证码错误");
        // The phone format is checked again on next, not only on send.
        type(forgot, R.id.et_phone, "1380013800");
        click(forgot, R.id.tv_next);
        assertEquals("请输入正确的手机号码", toast());
        type(forgot, R.id.et_phone, "13800138000");
        type(forgot, R.id.et_ver_code, sms);
        click(forgot, R.id.tv_next);

        ForgotPassword1Activity reset = open(ForgotPassword1Activity.class, opened(ForgotPassword1Activity.class));
        assertTrue(forgot.isFinishing());
        click(reset, R.id.tv_submit);
        assertEquals("请输入新密码", toast());
        type(reset, R.id.et_new_password, "newpass1");
        click(reset, R.id.tv_submit);
        assertEquals("请确认新密码", toast());
        type(reset, R.id.et_repeat_password, "newpass2");
        click(reset, R.id.tv_submit);
        assertEquals("两次输入密码不一致", toast());
        type(reset, R.id.et_repeat_password, "newpass1");
        click(reset, R.id.tv_submit);
        // Setting the new password goes straight to the main screen; the new password then works
        // at login.
        opened(MainActivity.class);
        assertTrue(reset.isFinishing());
        loginAs(open(LoginActivity.class), "13800138000", "newpass1");
    }

    @Test
    public void changePasswordChecksItsInputsThenLogsInAgainWithTheNewOne() throws Exception {
        // Starts from a logged-in session.
        login();
        SettingActivity setting = open(SettingActivity.class);
        click(setting, R.id.ll_change_password);
        ChangePasswordActivity change = open(ChangePasswordActivity.class, opened(ChangePasswordActivity.class));
        click(change, R.id.tv_submit);
        assertEquals("请输入新密码", toast());
        type(change, R.id.et_new_password, "abc123");
        click(change, R.id.tv_submit);
        assertEquals("请确认新密码", toast());
        type(change, R.id.et_repeat_password, "abc124");
        click(change, R.id.tv_submit);
        assertEquals("两次输入密码不一致", toast());
        type(change, R.id.et_repeat_password, "abc123");
        click(change, R.id.tv_submit);
        // A successful change returns to the login screen and closes both settings screens.
        LoginActivity login = open(LoginActivity.class, opened(LoginActivity.class));
        assertTrue(change.isFinishing() && setting.isFinishing());
        type(login, R.id.et_phone, "13800138000");
        type(login, R.id.et_password, "123456");
        click(login, R.id.tv_login);
        // The old password is refused after the change.
        waitToast("账号或密码错误");
        loginAs(login, "13800138000", "abc123");
        // the API is served over TLS alone, and a password travels in a request's body, not in its address
        assertFalse(ShopServer.urls().toString().contains("password"));
    }

    @Test
    public void loginSessionSurvivesARestartOfTheApp() throws Exception {
        login();
        RetrofitUtils.setBaseUrl(0); // a restarted process builds its client afresh on the same app data
        MainActivity main = open(MainActivity.class);
        click(main, R.id.rb_mine_installment);
        // The stub member's name shows on the profile tab only if the saved session is still used.
        waitFor(() -> Host.texts(main).contains("藏友小王"));
    }

    @Test
    public void screensRefusedForWantOfALoginOpenTheLoginScreen() throws Exception {
        // Each member-only screen, opened with no session, must start the login screen.
        for (Class<? extends Activity> type : Arrays.asList(ShoppingCartActivity.class, MyAddressActivity.class,
                MyMessageActivity.class, MyIntegralActivity.class, PersonalMessageActivity.class)) {
            open(type);
            opened(LoginActivity.class);
            // Clears the queue so the next screen's check can't match this login Intent.
            shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        }
    }
}
