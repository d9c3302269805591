/*
 * Robolectric tests that drive the shipping-address list, the add/edit screen and the three-level
 * area picker against the stub server's seeded address. Each test logs in first, because the list
 * closes itself and opens login when no one is signed in. Robolectric does not pass activity
 * results between screens, so the tests read each finished screen's result and hand it to the
 * caller with receiveResult. The private helpers open the list once its seeded row is shown, read
 * a row's default checkbox, and walk the picker level by level.
 */
package com.selvivik.antique;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;

import com.selvivik.antique.activity.AddAddressActivity;
import com.selvivik.antique.activity.ChooseAreaActivity;
import com.selvivik.antique.activity.LoginActivity;
import com.selvivik.antique.activity.MyAddressActivity;
import com.selvivik.antique.activity.SettingActivity;
import com.selvivik.antique.model.ShippingAddress;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import stubserver.Host;

public class AddressTest extends AppTest {

    /**
     * Opens the list with the isChoose extra set as asked, then waits for the seeded address row,
     * so callers always start from loaded data.
     */
    private static MyAddressActivity list(boolean choose) throws Exception {
        MyAddressActivity list = open(MyAddressActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MyAddressActivity.class).putExtra("isChoose", choose));
        waitFor(() -> rowShowing(list, R.id.rc_address, "王小明") != null);
        return list;
    }

    /**
     * Reads the default checkbox of the row showing this name; if no such row is shown, rowShowing
     * returns null and this fails with a NullPointerException instead of returning false.
     */
    private static boolean isDefault(MyAddressActivity list, String name) {
        return ((CheckBox) rowShowing(list, R.id.rc_address, name).findViewById(R.id.ck_is_default)).isChecked();
    }

    /** Picks province, city and district in turn on the area picker. */
    private static ChooseAreaActivity pick(String... names) throws Exception {
        // The picker is the screen the last click asked to start, so callers must click the area
        // field just before. Each level's rows load only after the level above is tapped, hence
        // the wait before every click. With no names it returns the picker still at province
        // level.
        ChooseAreaActivity choose = (ChooseAreaActivity) Host.launchNext();
        for (String name : names) {
            waitFor(() -> rowShowing(choose, R.id.rc_areas, name) != null);
            click(rowShowing(choose, R.id.rc_areas, name));
        }
        return choose;
    }

    @Test
    public void listAddThroughTheAreaPickerAndMakeItTheDefault() throws Exception {
        login();
        SettingActivity setting = open(SettingActivity.class);
        click(setting, R.id.ll_address);
        // launchNext builds the screen the settings entry asked to start.
        MyAddressActivity list = (MyAddressActivity) Host.launchNext();
        waitFor(() -> rowShowing(list, R.id.rc_address, "王小明") != null);
        assertTrue(has(rowShowing(list, R.id.rc_address, "王小明"), "北京市北京市朝阳区建国路88号1号楼101室"));
        assertTrue(isDefault(list, "王小明"));
        click(list, R.id.ll_add_address);
        AddAddressActivity add = (AddAddressActivity) Host.launchNext();
        assertEquals("新增收货地址", text(add, R.id.tv_title));
        type(add, R.id.et_name, "李四");
        type(add, R.id.et_phone, "13900139000");
        click(add, R.id.tv_area);
        ChooseAreaActivity choose = pick("浙江省", "杭州市", "西湖区");
        // After the third level the picker finishes by itself with result code 200.
        assertEquals(200, shadowOf(choose).getResultCode());
        assertTrue(choose.isFinishing());
        // The picker's result is handed to the add screen by hand, and the area field then joins
        // the three picked names.
        shadowOf(add).receiveResult(choose.getIntent(), 200, shadowOf(choose).getResultIntent());
        assertEquals("浙江省杭州市西湖区", text(add, R.id.tv_area));
        type(add, R.id.et_address, "文三路1号");
        click(add, R.id.tv_save);
        waitFor(add::isFinishing);
        assertEquals(200, shadowOf(add).getResultCode());
        // The list reloads on code 200 alone, so no result data is passed.
        shadowOf(list).receiveResult(add.getIntent(), 200, null);
        waitFor(() -> rowShowing(list, R.id.rc_address, "李四") != null);
        assertTrue(has(rowShowing(list, R.id.rc_address, "李四"), "浙江省杭州市西湖区文三路1号"));
        assertFalse(isDefault(list, "李四"));
        // Setting the default flips both checkboxes at once, before the server answers.
        click(rowShowing(list, R.id.rc_address, "李四").findViewById(R.id.ll_set_default));
        assertTrue(isDefault(list, "李四") && !isDefault(list, "王小明"));
        // once both saves have answered, a fresh list shows it as the default
        waitFor(() -> ShadowLog.getLogsForTag("antique").stream().filter(l -> l.msg.contains("修改地址")).count() == 2);
        MyAddressActivity again = list(false);
        waitFor(() -> rowShowing(again, R.id.rc_address, "李四") != null);
        assertTrue(isDefault(again, "李四") && !isDefault(again, "王小明"));
    }

    @Test
    public void editThenDeleteTheLastAddress() throws Exception {
        login();
        MyAddressActivity list = list(false);
        // The edit button opens the same add screen in edit mode, filled from the row.
        click(rowShowing(list, R.id.rc_address, "王小明").findViewById(R.id.ll_edit));
        AddAddressActivity edit = (AddAddressActivity) Host.launchNext();
        assertEquals("编辑收货地址", text(edit, R.id.tv_title));
        assertEquals("13800138000", text(edit, R.id.et_phone));
        assertEquals("北京市北京市朝阳区", text(edit, R.id.tv_area));
        assertEquals("建国路88号1号楼101室", text(edit, R.id.et_address));
        type(edit, R.id.et_name, "王大明");
        click(edit, R.id.tv_save);
        waitFor(edit::isFinishing);
        shadowOf(list).receiveResult(edit.getIntent(), 200, null);
        waitFor(() -> rowShowing(list, R.id.rc_address, "王大明") != null);
        // Renaming keeps the address as the default.
        assertTrue(isDefault(list, "王大明"));
        // Deleting the only address shows the empty placeholder and hides the list.
        click(rowShowing(list, R.id.rc_address, "王大明").findViewById(R.id.ll_delete));
        waitFor(() -> list.findViewById(R.id.ll_no_address).isShown());
        assertEquals(View.GONE, list.findViewById(R.id.rc_address).getVisibility());
    }

    @Test
    public void chooseModeAnswersTheTappedAddress() throws Exception {
        login();
        MyAddressActivity list = list(true);
        // In choose mode a tap on the row returns the address instead of opening it for editing.
        click(rowShowing(list, R.id.rc_address, "王小明").findViewById(R.id.rl_address));
        assertTrue(list.isFinishing());
        assertEquals(200, shadowOf(list).getResultCode());
        ShippingAddress chosen = shadowOf(list).getResultIntent().getParcelableExtra("shippingAddress");
        assertEquals("建国路88号1号楼101室", chosen.getAddress());
        // The returned address carries its district's area code.
        assertEquals(110105, chosen.getAreaCode());
    }

    @Test
    public void eachEmptyFieldAndAreaLevelIsRefused() throws Exception {
        login();
        AddAddressActivity add = open(AddAddressActivity.class);
        click(add, R.id.tv_save);
        assertEquals("请输入收货人", toast());
        type(add, R.id.et_name, "李四");
        click(add, R.id.tv_save);
        assertEquals("请输入手机号", toast());
        type(add, R.id.et_phone, "13900139000");
        click(add, R.id.tv_save);
        assertEquals("请选择所在地区", toast());
        click(add, R.id.tv_area);
        // With no names the picker stays at province level.
        ChooseAreaActivity choose = pick();
        // The city and district tabs refuse until the level above has been picked.
        click(choose, R.id.tv_city);
        assertEquals("请先选择省", toast());
        click(choose, R.id.tv_area);
        assertEquals("请先选择省", toast());
        waitFor(() -> rowShowing(choose, R.id.rc_areas, "北京市") != null);
        click(rowShowing(choose, R.id.rc_areas, "北京市"));
        click(choose, R.id.tv_area);
        assertEquals("请先选择市", toast());
        // A hand-built result with a district code and name fills the area, leaving only the
        // detail address empty.
        shadowOf(add).receiveResult(choose.getIntent(), 200, new Intent().putExtra("areaCode", 110108L).putExtra("areaName", "北京市北京市海淀区"));
        click(add, R.id.tv_save);
        assertEquals("请输入详细地址", toast());
        // A refused save keeps the screen open.
        assertFalse(add.isFinishing());
    }

    @Test
    public void withoutALoginTheListOpensLogin() throws Exception {
        MyAddressActivity list = open(MyAddressActivity.class);
        // Without a login the list finishes itself and starts the login screen.
        waitFor(list::isFinishing);
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
    }
}
