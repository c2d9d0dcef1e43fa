/*
 * One end-to-end Robolectric test answers media homework 502 question by question: a choice, text
 * with an album photo, then a recording and a video. It hands the work in through the answer sheet
 * and checks the answer record the backend stored. Screens the app starts for a result are run as
 * separate activities, and their result is passed back by hand with receiveResult, since
 * Robolectric does not launch started activities itself. Videos is registered under MediaStore's
 * authority, so the video picker's query returns one clip.
 */
package com.teldetra.millionteachers.homework;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.teldetra.millionteachers.AppHost;
import com.teldetra.millionteachers.R;
import com.teldetra.millionteachers.ui.activity.HomeworkPresentActivity;
import com.teldetra.millionteachers.ui.activity.WorkAnwerActivity;
import com.teldetra.millionteachers.ui.activity.WorkLuyinActivity;
import com.teldetra.millionteachers.ui.activity.WorkSheetActivity;
import com.teldetra.millionteachers.ui.activity.WorkSlectVideosActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import backend.BackendServer;

/** A media homework answered with a choice, text, a photo, a recording and a video, then handed in. */
@RunWith(RobolectricTestRunner.class)
public class DoHomeworkTest {

    /** The phone's video library: one clip. */
    public static class Videos extends ContentProvider {
        /**
         * Must be set before the provider is queried, because query() dereferences it.
         */
        static File clip;

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // The row supplies three values by position: a path, a display name, and 61000 ms.
            // MatrixCursor rejects a row whose length differs from the projection, so the picker's
            // query must ask for exactly three columns in that order.
            MatrixCursor c = new MatrixCursor(projection);
            c.addRow(new Object[]{clip.getPath(), "试讲.mp4", 61000L});
            return c;
        }

        /**
         * The library is read-only: the type, insert, delete and update methods return null or
         * zero.
         */
        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Test
    public void answerWithMediaAndHandIn() throws IOException {
        BackendServer b = HomeworkUser.login();
        // Granting these permissions up front lets the camera, recording and storage steps run
        // without permission prompts.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE);
        WorkAnwerActivity answer = (WorkAnwerActivity) HomeworkUser.through(HomeworkUser.state("502"), "开始作答");
        // Waits until the first question has loaded from the backend.
        AppHost.runUntil(() -> AppHost.texts(answer).contains("说课的第一个环节通常是？"), 5000);

        // 1: a choice
        AppHost.tap(answer, "说教材");
        AppHost.tap(answer, "下一题");
        AppHost.runUntil(() -> AppHost.texts(answer).contains("请用文字和图片说明《静夜思》的教学目标。"), 2000);

        // 2: text and a photo from the album
        View page = answer.findViewById(R.id.viewpager);
        ((EditText) HomeworkUser.shown(page, R.id.text_context)).setText("理解诗意，会背诵，体会思乡之情。");
        AppHost.run(400);
        AppHost.tap(answer, "图片");
        AppHost.run(400);
        // Choosing the album option starts the image grid for a result.
        HomeworkUser.pick("相册");
        Intent gridIntent = shadowOf(answer).getNextStartedActivityForResult().intent;
        // The grid is built with the exact intent the answer screen sent, so that its result can
        // be replayed on that request.
        ActivityController<ImageGridActivity> grid = Robolectric.buildActivity(ImageGridActivity.class, gridIntent).setup();
        File photo = file("photo.png", new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        // The grid in turn starts its own screen; that request is answered with the photo's file
        // URI.
        shadowOf(grid.get()).receiveResult(shadowOf(grid.get()).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(photo)));
        // The grid's result code and intent are forwarded to the answer screen as the reply to the
        // original request.
        shadowOf(answer).receiveResult(gridIntent, shadowOf(grid.get()).getResultCode(), shadowOf(grid.get()).getResultIntent());
        AppHost.runUntil(() -> HomeworkUser.shown(page, R.id.image_lists) != null, 5000);
        AppHost.tap(answer, "下一题");
        AppHost.runUntil(() -> AppHost.texts(answer).contains("请录一段一分钟的导入语音或视频。"), 2000);

        // 3: a recording of about three seconds, played back, and a video
        AppHost.tap(answer, "音频");
        AppHost.run(400);
        PopupWindow recorder = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        recorder.getContentView().findViewById(R.id.text_srart).performClick();
        AppHost.run(3000);
        // Two taps on the same button, 3 s apart, start and stop the recording.
        recorder.getContentView().findViewById(R.id.text_srart).performClick();
        AppHost.runUntil(() -> HomeworkUser.shown(page, R.id.allaudio_zhan) != null, 5000);
        // The shown length must be 3 or 4 seconds followed by the full-width mark, which allows
        // for timing slack around the 3 s run.
        assertTrue(HomeworkUser.text(HomeworkUser.shown(page, R.id.audio_time)).matches("[34]＂"));
        HomeworkUser.shown(page, R.id.audio_zhanshi).performClick();
        Intent listen = HomeworkUser.started(WorkLuyinActivity.class);
        // The recorded path is registered with a 3000 ms duration before the player screen opens;
        // without it, the shadow player fails on an unknown source.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(listen.getStringExtra("audiopath")), new ShadowMediaPlayer.MediaInfo(3000, 0));
        WorkLuyinActivity luyin = (WorkLuyinActivity) AppHost.open(listen);
        // The recording was written under the app's files directory.
        assertTrue(luyin.getIntent().getStringExtra("audiopath").contains("/files/"));
        luyin.finish();

        // The clip file is written before the provider is registered, so the first query finds it.
        Videos.clip = file("clip.mp4", new byte[]{0, 0, 0, 24, 'f', 't', 'y', 'p'});
        Robolectric.setupContentProvider(Videos.class, MediaStore.AUTHORITY);
        AppHost.tap(answer, "视频");
        AppHost.run(400);
        Intent videoIntent = shadowOf(answer).getNextStartedActivityForResult().intent;
        WorkSlectVideosActivity videos = AppHost.open(WorkSlectVideosActivity.class, videoIntent);
        AppHost.runUntil(() -> AppHost.texts(videos).contains("试讲.mp4"), 3000);
        AppHost.tap(videos, "试讲.mp4");
        AppHost.tap(videos, "上传");
        // The picker finishes itself once the upload is done; its result is then handed back to
        // the answer screen.
        AppHost.runUntil(videos::isFinishing, 5000);
        shadowOf(answer).receiveResult(videoIntent, shadowOf(videos).getResultCode(), shadowOf(videos).getResultIntent());
        AppHost.run(300);
        assertTrue(HomeworkUser.shown(page, R.id.allshiping_zhan) != null);

        // the answer sheet hands it in; the report follows
        AppHost.tap(answer, "交卷");
        AppHost.run(400);
        // Handing in starts the answer sheet for a result.
        Intent sheetIntent = shadowOf(answer).getNextStartedActivityForResult().intent;
        WorkSheetActivity sheet = AppHost.open(WorkSheetActivity.class, sheetIntent);
        AppHost.tap(sheet, "提交");
        // Submitting asks for confirmation, and the report screen follows.
        HomeworkUser.confirm();
        Activity report = AppHost.open(HomeworkUser.started(HomeworkPresentActivity.class));

        JsonObject record = b.findBy("homework_answers", "homework_id", "502");
        assertEquals("1", record.get("user_id").getAsString());
        // The stored record scores 10 and marks the choice answer right.
        assertEquals(10, record.get("score").getAsInt());
        JsonArray answers = record.getAsJsonArray("answers");
        assertEquals("1", answers.get(0).getAsJsonObject().get("right").getAsString());
        assertEquals("理解诗意，会背诵，体会思乡之情。", answers.get(1).getAsJsonObject().get("content").getAsString());
        assertEquals(1, answers.get(1).getAsJsonObject().getAsJsonArray("attachments").size());
        // The recording and the video make two attachments on the third answer; the photo is the
        // one attachment on the second.
        assertEquals(2, answers.get(2).getAsJsonObject().getAsJsonArray("attachments").size());
    }

    private static File file(String name, byte[] content) throws IOException {
        // Files go to the cache directory, and a file with the same name is overwritten.
        // Try-with-resources closes the stream even if the write fails.
        File f = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(f)) {
            out.write(content);
        }
        return f;
    }
}
