/*
 * Walks the settings screen of a logged-in member: the stored nickname and phone number, the
 * screens its entries start, and logging out. opened, from AccountTest, gives the intent started
 * for the named screen. After logout, a new main screen's Mine tab asks for a login again.
 */
package com.selvivik.antique;

import static com.selvivik.antique.AccountTest.opened;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.selvivik.antique.activity.ChangePasswordActivity;
import com.selvivik.antique.activity.LoginActivity;
import com.selvivik.antique.activity.MainActivity;
import com.selvivik.antique.activity.MyAddressActivity;
import com.selvivik.antique.activity.PersonalMessageActivity;
import com.selvivik.antique.activity.SettingActivity;

import org.junit.Test;

import stubserver.Host;

public class SettingsTest extends AppTest {

    @Test
    public void settingsShowTheSavedMemberOpenTheirEntriesAndLogOut() throws Exception {
        login();
        MainActivity main = open(MainActivity.class);
        click(main, R.id.rb_mine_installment);
        waitFor(() -> Host.texts(main).contains("藏友小王"));
        click(main, R.id.ll_setting);
        // The settings screen is opened with the intent the Mine tab started.
        SettingActivity setting = open(SettingActivity.class, opened(SettingActivity.class));
        assertEquals("藏友小王", text(setting, R.id.tv_nickname));
        assertEquals("13800138000", text(setting, R.id.tv_telephone));
        click(setting, R.id.ll_personal_message);
        opened(PersonalMessageActivity.class);
        click(setting, R.id.ll_address);
        // Opened from settings, the address list is not in choose mode, unlike the one the order
        // screen starts.
        assertFalse(opened(MyAddressActivity.class).getBooleanExtra("isChoose", false));
        click(setting, R.id.ll_change_password);
        opened(ChangePasswordActivity.class);

        click(setting, R.id.tv_logout);
        opened(LoginActivity.class);
        // Logging out closes both settings and the main screen while it starts the login screen.
        assertTrue(setting.isFinishing() && main.isFinishing());
        // the next call needs a login: the Mine tab sends the user to the login screen
        MainActivity again = open(MainActivity.class);
        click(again, R.id.rb_mine_installment);
        opened(LoginActivity.class);
    }
}
