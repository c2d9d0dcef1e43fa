/*
 * Covers the profile editor and avatar, the attendance card photo upload and feedback with
 * screenshots. Each test works on a fresh backend with seed user 1 signed in and with camera and
 * storage permissions granted. Robolectric does not pass results between activities on its own. So
 * each editor, camera, album or picker step captures the intent the app started and hands back a
 * made-up result with receiveResult. Uploads finish asynchronously, so the tests poll the
 * backend's stored user, attachments and feedback lists with AppHost.runUntil before asserting.
 * Picture files come from photo, which writes small JPEGs into the cache directory.
 */
package com.teldetra.millionteachers.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.EditText;
import android.widget.ListView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.lzy.imagepicker.bean.ImageItem;
import com.teldetra.millionteachers.AppHost;
import com.teldetra.millionteachers.R;
import com.teldetra.millionteachers.ui.activity.FeedBackActivity;
import com.teldetra.millionteachers.ui.activity.PersonalDataActivity;
import com.teldetra.millionteachers.ui.activity.giftcertificate.GiftcertificateMainActivity;
import com.teldetra.millionteachers.ui.activity.giftcertificate.UploadPhotosActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import backend.BackendServer;

/** The profile and avatar, the attendance card photo, feedback with screenshots. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1600dp")
public class MineProfileTest {

    private BackendServer b;
    /**
     * The backend's own stored user row returned by signIn. The avatar check polls this object, so
     * it relies on the backend updating this same instance.
     */
    private JsonObject user;

    @Before
    public void setUp() {
        b = AppHost.backend();
        user = Mine.signIn(b, "13800000001");
        // Granted up front so the avatar, album and picker flows proceed without permission
        // prompts.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @Test
    public void profileFieldsAndTheAvatarAreKeptByTheServer() {
        Activity home = Mine.tab();
        home.findViewById(R.id.rl_my_personal).performClick();
        Activity profile = Mine.next();
        assertTrue(profile instanceof PersonalDataActivity);
        profile.findViewById(R.id.rl_my_nikename).performClick();
        Intent edit = AppHost.nextScreen(1000);
        Activity editor = AppHost.open(edit);
        ((EditText) editor.findViewById(R.id.my_edit_tv)).setText("小敏老师");
        editor.findViewById(R.id.right_button).performClick();
        // Hands the editor's result code and intent back to the profile screen the way the
        // platform would on finishing.
        shadowOf(profile).receiveResult(edit, shadowOf(editor).getResultCode(), shadowOf(editor).getResultIntent());
        AppHost.run(300); // the rows' click debouncer lets the next tap through after a looper turn
        profile.findViewById(R.id.sex).performClick(); // the picker starts at its first entry, 男
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_picker_sure).performClick();
        AppHost.run(300);
        profile.findViewById(R.id.member_image).performClick();
        // The avatar popup's ok button asks for the camera; its intent is captured next and
        // answered with a 1200x900 bitmap in the "data" extra.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.btn_ok).performClick();
        Intent camera = AppHost.nextScreen(1000);
        shadowOf(profile).receiveResult(camera, Activity.RESULT_OK,
                new Intent().putExtra("data", Bitmap.createBitmap(1200, 900, Bitmap.Config.ARGB_8888)));
        // Waits up to 5 s for the upload to set the stored head to a "/files/" address.
        assertTrue(AppHost.runUntil(() -> user.get("head").getAsString().contains("/files/"), 5000));
        profile.findViewById(R.id.btn_submit).performClick();
        // Submitting finishes the profile screen; afterwards the server keeps the new nickname,
        // gender "1" for 男, and the unchanged school.
        assertTrue(AppHost.runUntil(profile::isFinishing, 5000));
        assertEquals("小敏老师", user.get("nickname").getAsString());
        JsonObject attr = Mine.call(b, "user/get-attr", null).getAsJsonObject("data");
        assertEquals("1", attr.get("gender").getAsString());
        assertEquals("北京师范大学", attr.get("school").getAsString());
        // The stored head holds a "{base}" placeholder; with the base URL's trailing slash dropped
        // it must equal the head that get-attr returns.
        assertEquals(user.get("head").getAsString().replace("{base}", b.baseUrl().replaceAll("/$", "")), attr.get("head").getAsString());
    }

    @Test
    public void theCardPhotoIsUploadedAndTheCardsShow() {
        Activity upload = AppHost.open(UploadPhotosActivity.class, new Intent().putExtra("class_sign_type", "2"));
        AppHost.run(1000);
        upload.findViewById(R.id.shangchuan).performClick();
        Intent album = AppHost.nextScreen(1000);
        // The album result carries a file Uri to a fresh JPEG, as a gallery pick would.
        shadowOf(upload).receiveResult(album, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo("card.jpg"))));
        upload.findViewById(R.id.my_upcheckbox).performClick();
        AppHost.run(600);
        // Ticking the checkbox first comes before the submit, which opens the card list screen.
        upload.findViewById(R.id.btn_answer).performClick();
        Activity cards = Mine.next();
        assertTrue(String.valueOf(cards), cards instanceof GiftcertificateMainActivity);
        assertTrue(AppHost.texts(cards).toString(), AppHost.texts(cards).containsAll(List.of("教师资格证面试特训营", "教师招聘笔试集训班")));
        JsonObject last = b.list("attachments").get(b.list("attachments").size() - 1).getAsJsonObject();
        String kept = Mine.call(b, "user/my-statis", "{}").getAsJsonObject("data").get("card_attach_url").getAsString();
        assertTrue(kept, kept.endsWith("/files/" + last.get("id").getAsString() + "/" + new File(kept).getName()));
    }

    @Test
    public void feedbackKeepsTheTextAndTheUploadedScreenshots() {
        Activity home = Mine.tab();
        home.findViewById(R.id.rl_my_feedback).performClick();
        Activity feedback = Mine.next();
        assertTrue(feedback instanceof FeedBackActivity);
        ((EditText) feedback.findViewById(R.id.text_context)).setText("播放页面偶尔卡顿，请看截图");
        feedback.findViewById(R.id.iv_wx_picker_img).performClick(); // the add tile
        ListView choices = ShadowDialog.getLatestDialog().findViewById(R.id.lv_select_dialog);
        // Row 1 of the choice dialog is the album entry; its picker intent is answered with code
        // 1004 and the two made-up items.
        choices.performItemClick(choices.getChildAt(1), 1, 1); // 相册
        Intent picker = AppHost.nextScreen(1000);
        ArrayList<ImageItem> picked = new ArrayList<>();
        for (String name : new String[] {"shot1.jpg", "shot2.jpg"}) {
            ImageItem item = new ImageItem();
            item.path = photo(name).getAbsolutePath();
            picked.add(item);
        }
        // The attachment count before the upload; the two screenshots are then the entries at
        // before and before + 1.
        int before = b.list("attachments").size();
        shadowOf(feedback).receiveResult(picker, 1004, new Intent().putExtra("extra_result_items", picked));
        assertTrue(AppHost.runUntil(() -> b.list("attachments").size() == before + 2, 5000));
        AppHost.run(500);
        // the first screenshot is removed in the preview: only the second one's id goes with the text
        feedback.findViewById(R.id.iv_wx_picker_img).performClick();
        ArrayList<ImageItem> kept = new ArrayList<>(picked.subList(1, 2));
        // The preview's result, code 1005, carries only the second item, so only that upload's id
        // may go with the feedback.
        shadowOf(feedback).receiveResult(AppHost.nextScreen(1000), 1005, new Intent().putExtra("extra_image_items", kept));
        feedback.findViewById(R.id.btn_feedback).performClick();
        assertTrue(AppHost.runUntil(() -> b.list("mine_feedback").size() > 0, 5000));
        JsonObject sent = b.list("mine_feedback").get(b.list("mine_feedback").size() - 1).getAsJsonObject();
        assertEquals("播放页面偶尔卡顿，请看截图", sent.get("centent").getAsString());
        JsonArray ids = sent.getAsJsonArray("attachment_ids");
        assertEquals(1, ids.size());
        // The single id sent must be the second upload's, the entry at before + 1.
        assertEquals(b.list("attachments").get(before + 1).getAsJsonObject().get("id").getAsInt(), ids.get(0).getAsInt());
    }

    /** A picture file as the camera or gallery would leave it. */
    private static File photo(String name) {
        File f = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(f)) {
            Bitmap.createBitmap(640, 480, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
        return f;
    }
}
