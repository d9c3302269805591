/*
 * Exercises the profile screen's avatar, sex, nickname and invoice edits and its save checks,
 * against the stub server and Robolectric's media store. The test images are given distinct
 * widths, and width reads the avatar's bitmap width to tell which picture is being shown.
 * fromGallery and choosePhoto drive the photo chooser popup. answer runs child screens started for
 * a result, pausing and resuming the profile controller around them. One test also covers a newly
 * registered member, who cannot save without an avatar and a sex, and another covers a gallery
 * pick that cannot be read.
 */
package com.selvivik.antique;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import com.selvivik.antique.activity.MainActivity;
import com.selvivik.antique.activity.PersonalMessageActivity;
import com.selvivik.antique.activity.VerificationCodeActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.function.Consumer;

import javax.imageio.ImageIO;

import stubserver.Host;
import stubserver.ShopServer;

public class ProfileTest extends AppTest {

    @Test
    public void profileEditsAreSavedAndShownOnTheMineTab() throws Exception {
        login();
        MainActivity main = open(MainActivity.class);
        click(main, R.id.rb_mine_installment);
        waitFor(() -> Host.texts(main).contains("藏友小王"));
        click(main, R.id.ll_setting);
        click(Host.launchNext(), R.id.ll_personal_message);
        // The profile is built through a controller so that answer can pause and resume it around
        // child screens.
        ActivityController<PersonalMessageActivity> profile = Robolectric.buildActivity(PersonalMessageActivity.class, nextStarted()).setup();
        PersonalMessageActivity p = profile.get();
        // The invoice head is filled only after the profile loads, so the test waits for it before
        // reading the other fields.
        waitFor(() -> text(p, R.id.tv_invoice_info).equals("王小明"));
        assertEquals("藏友小王", text(p, R.id.tv_nickname));
        assertEquals("男", text(p, R.id.tv_sex));
        // The gallery avatar is 7 px wide; the camera photo below is 9, so each width identifies
        // its source.
        fromGallery(p, 7);

        // the camera: permission refused, then granted; a second later, as the upload key counts seconds
        Thread.sleep(1000);
        // a mounted card whose public Pictures folder lies inside it, as on a phone
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        ShadowEnvironment.setExternalStoragePublicDirectory(Environment.getExternalStorageDirectory().toPath());
        choosePhoto(p, R.id.btn_TakePicture);
        String[] camera = {Manifest.permission.CAMERA};
        // The denial is delivered with the request code the screen itself used, so the screen's
        // own permission branch handles it.
        p.onRequestPermissionsResult(shadowOf(p).getLastRequestedPermission().requestCode, camera,
                new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals("请开启应用拍照权限", toast());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(camera);
        // After permission is granted, the same tap starts the camera for a result.
        Intent shot = choosePhoto(p, R.id.btn_TakePicture);
        Uri out = shot.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // the camera app writes the photo where EXTRA_OUTPUT points
        image(new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), out.getLastPathSegment()), 9);
        shadowOf(p).receiveResult(shot, Activity.RESULT_OK, null);
        // A width of 9 shows that the camera photo has replaced the 7-px gallery picture.
        waitFor(() -> width(p) == 9);

        click(p, R.id.ll_sex);
        click(popup().findViewById(R.id.tx_female));
        assertEquals("女", text(p, R.id.tv_sex));
        // An empty nickname is refused with a toast and the screen stays open; the second save
        // returns "老王".
        answer(profile, R.id.ll_name, nick -> {
            type(nick, R.id.et_nickname, "");
            click(nick, R.id.tv_right_title);
            assertEquals("请填写昵称", toast());
            type(nick, R.id.et_nickname, "老王");
            click(nick, R.id.tv_right_title);
        });
        assertEquals("老王", text(p, R.id.tv_nickname));
        answer(profile, R.id.ll_invoice_info, invoice -> {
            assertEquals("王小明", text(invoice, R.id.et_head));
            type(invoice, R.id.et_head, "古玩文化有限公司");
            click(invoice, R.id.tv_right_title);
        });
        assertEquals("古玩文化有限公司", text(p, R.id.tv_invoice_info));

        // Saving closes the profile; the Mine tab then shows the new nickname and the 9-px avatar.
        click(p, R.id.tv_right_title);
        waitFor(p::isFinishing);
        waitFor(() -> Host.texts(main).contains("老王") && width(main) == 9);
        // A freshly opened profile reloads from the server, which proves the invoice head and sex
        // were stored there.
        PersonalMessageActivity again = open(PersonalMessageActivity.class);
        waitFor(() -> text(again, R.id.tv_invoice_info).equals("古玩文化有限公司"));
        assertEquals("女", text(again, R.id.tv_sex));
    }

    @Test
    public void aNewMemberSavesOnlyWithAnAvatarAndASex() throws Exception {
        Intent register = new Intent(RuntimeEnvironment.getApplication(), VerificationCodeActivity.class)
                .putExtra("telephone", "13900139000").putExtra("password", "abc123");
        VerificationCodeActivity code = open(VerificationCodeActivity.class, register);
        // Polls the stub server until it has issued a code for this phone number.
        waitFor(() -> ShopServer.smsCode("13900139000") != null);
        ((EditText) ((ViewGroup) code.findViewById(R.id.ver_code)).getChildAt(0)).setText(ShopServer.smsCode("13900139000"));
        click(code, R.id.tv_submit);
        waitFor(code::isFinishing);

        PersonalMessageActivity p = open(PersonalMessageActivity.class);
        // A new member's default nickname is "藏友" plus the last four digits of the phone:
        // 13900139000 gives 9000.
        waitFor(() -> text(p, R.id.tv_nickname).equals("藏友9000"));
        click(p, R.id.tv_right_title);
        // Saving checks the avatar first and then the sex, so each toast names the first missing
        // item.
        assertEquals("头像不能为空", toast());
        fromGallery(p, 3);
        click(p, R.id.tv_right_title);
        assertEquals("性别不能为空", toast());
        click(p, R.id.ll_sex);
        click(popup().findViewById(R.id.tx_male));
        click(p, R.id.tv_right_title);
        waitFor(p::isFinishing);
    }

    @Test
    public void aGalleryPickThatCannotBeReadUploadsNothing() throws Exception {
        login();
        PersonalMessageActivity p = open(PersonalMessageActivity.class);
        fromGallery(p, 3);
        // a picture the media store does not have: its query comes back empty
        Intent pick = choosePhoto(p, R.id.btn_Phone);
        shadowOf(p).receiveResult(pick, Activity.RESULT_OK,
                new Intent().setData(ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, 999)));
        assertFalse("the previous picture is uploaded again", ShadowDialog.getLatestDialog().isShowing());
        assertEquals("图片读取失败", toast());
    }

    // the gallery answers with a picture of the media store, whose file the app finds through its DATA column
    private static void fromGallery(Activity p, int width) throws Exception {
        // the upload token, asked for when the screen opens, is in (the app's log tells)
        waitFor(() -> ShadowLog.getLogsForTag("antique").stream().anyMatch(log -> log.msg.contains("获取图片上传token")));
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DISPLAY_NAME, "picked.jpg");
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        // Inserting gives a content URI; its DATA column holds the file path that the media store
        // assigns, and the image is written there so the app can read the pick.
        Uri media = p.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        try (Cursor c = p.getContentResolver().query(media, new String[]{MediaStore.Images.Media.DATA}, null, null, null)) {
            c.moveToFirst();
            image(new File(c.getString(0)), width);
        }
        Intent pick = choosePhoto(p, R.id.btn_Phone);
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // The gallery's answer is the media URI as the result data, with RESULT_OK.
        shadowOf(p).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(media));
        // uploaded, then shown from the file host
        waitFor(() -> width(p) == width);
    }

    // opens the photo chooser and taps one of its buttons; the intent then sent for a result, if any
    private static Intent choosePhoto(Activity p, int button) {
        click(p, R.id.ll_personal_head);
        click(popup().findViewById(button));
        ShadowActivity.IntentForResult started = shadowOf(p).getNextStartedActivityForResult();
        // Null when the tap started nothing for a result, as when the camera permission is
        // missing.
        return started == null ? null : started.intent;
    }

    // taps the entry, lets the user act in the screen it opens for a result, then returns with that screen's answer
    private static void answer(ActivityController<? extends Activity> parent, int entry, Consumer<Activity> user) throws Exception {
        Activity p = parent.get();
        click(p, entry);
        Intent intent = shadowOf(p).getNextStartedActivityForResult().intent;
        // The parent is paused while the child runs and resumed after the result arrives, so
        // onActivityResult comes before onResume, the order a device uses.
        parent.pause();
        Activity screen = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName())
                .asSubclass(Activity.class), intent).setup().get();
        user.accept(screen);
        shadowOf(p).receiveResult(intent, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        parent.resume();
    }

    private static View popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    private static void image(File file, int width) throws Exception {
        file.getParentFile().mkdirs();
        // Each image is 5 px high; only its width matters, as the marker of which image is shown.
        ImageIO.write(new BufferedImage(width, 5, BufferedImage.TYPE_INT_RGB), "jpg", file);
    }

    // the width of the avatar the screen shows
    private static int width(Activity activity) {
        ImageView head = activity.findViewById(R.id.iv_head);
        // Returns -1 while the avatar is not a bitmap, for example before any image has loaded.
        return head.getDrawable() instanceof BitmapDrawable ? ((BitmapDrawable) head.getDrawable()).getBitmap().getWidth() : -1;
    }
}
