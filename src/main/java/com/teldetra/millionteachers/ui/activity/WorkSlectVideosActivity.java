/*
 * Lists the videos on the device from MediaStore, newest first, plays the tapped one in a square
 * preview and uploads it as a multipart file. The list is read on a plain background thread and
 * handed to the UI thread, which alone updates videos, the adapter and the empty views. selected
 * indexes videos and drives both the row highlight and what upload sends. uploadCall is set when a
 * request is queued and cleared in both callbacks, which keeps a second upload from starting;
 * onDestroy cancels it. A 200 response with data stores the result under keys built from
 * questionid and finishes with result 509.
 */
package com.teldetra.millionteachers.ui.activity;

import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import com.bumptech.glide.Glide;
import com.teldetra.millionteachers.R;
import com.teldetra.millionteachers.api.BaseResponse;
import com.teldetra.millionteachers.api.HttpMethods;
import com.teldetra.millionteachers.api.ServiceApi;
import com.teldetra.millionteachers.ui.base.BaseActivity;
import com.teldetra.millionteachers.ui.bean.ImageHeadRsp;
import com.teldetra.millionteachers.ui.view.KbWithWordsCircleProgressBar;
import com.teldetra.millionteachers.ui.view.SquareRelativeLayout;
import com.teldetra.millionteachers.util.LogUtil;
import com.teldetra.millionteachers.util.ProgressRequestBody;
import com.teldetra.millionteachers.util.ToastUtils;
import com.teldetra.millionteachers.util.WorkCacheHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import butterknife.BindView;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 选择视频: the videos on the device (MediaStore), the chosen one playing in the square preview;
 * "上传" uploads it (commonly/upload-attachment, type 2 = video) as the answer of the homework
 * question in the extra "questionid". The attachment's id and path are kept in WorkCacheHelper
 * as "<questionid>_id" / "<questionid>_url" (WorkLayoutAdapter shows it, WorkSheetActivity sends
 * it); the screen then returns 509 to WorkAnwerActivity, which redraws the page.
 */
public class WorkSlectVideosActivity extends BaseActivity {
    @BindView(R.id.right_button)
    TextView mTitleNext;
    @BindView(R.id.img_mycash_back)
    ImageView mTvCancel;
    @BindView(R.id.iv_empty)
    ImageView mIvEmpty;
    @BindView(R.id.tv_empty)
    TextView mTvEmpty;
    @BindView(R.id.rl_video_play)
    SquareRelativeLayout mVideoPlay;
    @BindView(R.id.rv_video_list)
    RecyclerView mVideoList;
    @BindView(R.id.fl_loading)
    FrameLayout mLoading;
    @BindView(R.id.fl_circle_progress)
    ViewGroup mFlCircleProgress;
    @BindView(R.id.circle_progress)
    KbWithWordsCircleProgressBar mCircleProgress;

    /**
     * Replaced in init by the questionid extra; it prefixes both cache keys and is echoed back in
     * the result.
     */
    private String questionid = "";
    /**
     * Changed only on the UI thread; the adapter and select read it by position.
     */
    private final List<VideoItem> videos = new ArrayList<>();
    /**
     * -1 means nothing is chosen; upload returns early until a row is tapped.
     */
    private int selected = -1;
    private VideoView mVideoView;
    private VideoAdapter adapter;
    /**
     * Non-null while an upload is running; it blocks a second upload and is what onDestroy
     * cancels.
     */
    private Call<BaseResponse<ImageHeadRsp>> uploadCall;

    @Override
    public int getLayoutId() {
        return R.layout.activity_work_slect_videos;
    }

    @Override
    public void init() {
        questionid = getIntent().getStringExtra("questionid");
        TextView tv_title = findViewById(R.id.title_self_title);
        tv_title.setText("选择视频");
        mVideoView = findViewById(R.id.vv_slect_video);
        mTitleNext.setText("上传");
        // Stays disabled until select enables it, so 上传 is inactive before any video is chosen.
        mTitleNext.setEnabled(false);
        mTitleNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                upload();
            }
        });
        mTvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        adapter = new VideoAdapter();
        mVideoList.setLayoutManager(new LinearLayoutManager(this));
        mVideoList.setAdapter(adapter);
        // Called after the adapter is attached, so the later notifyDataSetChanged reaches a bound
        // list.
        loadVideos();
    }

    /**
     * 读取手机里的视频 (off the UI thread)
     */
    private void loadVideos() {
        // The spinner covers the list until the query result reaches the UI thread.
        mLoading.setVisibility(View.VISIBLE);
        new Thread(new Runnable() {
            @Override
            public void run() {
                // The MediaStore query runs on this thread; only the finished list crosses to the
                // UI thread, so videos is never touched off it.
                final List<VideoItem> found = queryVideos();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The activity may have finished while the query ran; its views are then
                        // left alone.
                        if (isFinishing()) {
                            return;
                        }
                        mLoading.setVisibility(View.GONE);
                        videos.clear();
                        videos.addAll(found);
                        adapter.notifyDataSetChanged();
                        // Both empty views follow the list size: visible for 0 videos, gone
                        // otherwise.
                        int empty = videos.isEmpty() ? View.VISIBLE : View.GONE;
                        mIvEmpty.setVisibility(empty);
                        mTvEmpty.setVisibility(empty);
                        mTvEmpty.setText("没有找到视频");
                    }
                });
            }
        }).start();
    }

    private List<VideoItem> queryVideos() {
        List<VideoItem> found = new ArrayList<>();
        // The column order fixes the indices read below: 0 is the path, 1 the display name, 2 the
        // duration in milliseconds.
        String[] projection = {MediaStore.Video.Media.DATA, MediaStore.Video.Media.DISPLAY_NAME,
                MediaStore.Video.Media.DURATION};
        Cursor cursor = null;
        try {
            // Sorted by DATE_ADDED in descending order, so the newest video is row 0.
            cursor = getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, projection,
                    null, null, MediaStore.Video.Media.DATE_ADDED + " DESC");
            // A null cursor ends the loop at once and yields an empty list.
            while (cursor != null && cursor.moveToNext()) {
                String path = cursor.getString(0);
                // Rows whose path is empty or no longer a regular file are skipped, so every
                // listed path named an existing file when queried.
                if (!TextUtils.isEmpty(path) && new File(path).isFile()) {
                    found.add(new VideoItem(path, cursor.getString(1), cursor.getLong(2)));
                }
            }
        } catch (SecurityException e) {
            // 没有读取存储的权限：列表为空
            LogUtil.d("读取视频失败：" + e.getMessage());
        } finally {
            // Closed in finally, so the cursor is released on the normal path and after a
            // SecurityException alike.
            if (cursor != null) {
                cursor.close();
            }
        }
        return found;
    }

    private void select(int position) {
        // Redraws every row, so both the old and the new highlight update; then enables upload and
        // plays the chosen file in the preview.
        selected = position;
        adapter.notifyDataSetChanged();
        mTitleNext.setEnabled(true);
        mVideoPlay.setVisibility(View.VISIBLE);
        mVideoView.setVideoPath(videos.get(position).path);
        mVideoView.start();
    }

    /**
     * 上传所选视频
     */
    private void upload() {
        // With no selection or an upload already queued, the tap does nothing, so repeated taps
        // cannot send the file twice.
        if (selected < 0 || uploadCall != null) {
            return;
        }
        // The preview stops before the file is read for upload.
        mVideoView.stopPlayback();
        File file = new File(videos.get(selected).path);
        mCircleProgress.setProgress(0);
        mFlCircleProgress.setVisibility(View.VISIBLE);
        // Wraps the file so progress reaches mCircleProgress as a percentage; errors and
        // completion are handled in the Retrofit callbacks, not in these hooks.
        ProgressRequestBody fileBody = new ProgressRequestBody(file, "video/*", new ProgressRequestBody.UploadCallbacks() {
            @Override
            public void onProgressUpdate(int percentage) {
                mCircleProgress.setProgress(percentage);
            }

            @Override
            public void onError() {
            }

            @Override
            public void onFinish() {
            }
        });
        // The file goes in the Upload[file] field under its own name.
        MultipartBody.Part part = MultipartBody.Part.createFormData("Upload[file]", file.getName(), fileBody);
        // An empty cover part with an empty file name is still sent, in the Upload[coverfile]
        // field.
        MultipartBody.Part filecover = MultipartBody.Part.createFormData("Upload[coverfile]", "", RequestBody.create(MediaType.parse("image/*"), ""));
        // This one body holding 2 is passed in all four plain argument positions of the call.
        RequestBody type = RequestBody.create(MediaType.parse("multipart/form-data"), "2");
        // The call is stored before enqueue, so the guard above and onDestroy both see it while it
        // runs.
        uploadCall = HttpMethods.getInstance().getApi(ServiceApi.class).modifyUserInfo(type, type, part, filecover, type, type);
        uploadCall.enqueue(new Callback<BaseResponse<ImageHeadRsp>>() {
            @Override
            public void onResponse(Call<BaseResponse<ImageHeadRsp>> call, Response<BaseResponse<ImageHeadRsp>> response) {
                // Cleared first in both callbacks, so after a failure or a rejection another tap
                // can retry.
                uploadCall = null;
                mFlCircleProgress.setVisibility(View.GONE);
                BaseResponse<ImageHeadRsp> body = response.body();
                // Success needs a body, code 200 and data; otherwise the server's msg is shown if
                // present, else a generic toast, and the screen stays open.
                if (body != null && body.code == 200 && body.data != null) {
                    // The id is stored as text: for question q7 and id 42, the key q7_id gets 42,
                    // and q7_url gets the returned path.
                    WorkCacheHelper.saveString(questionid + "_id", "" + body.data.getId());
                    WorkCacheHelper.saveString(questionid + "_url", body.data.getUrl());
                    ToastUtils.showShortToast("视频上传成功");
                    Intent intent = new Intent();
                    intent.putExtra("questionid", questionid);
                    // Only the result code and the questionid go back; the attachment itself is
                    // read back from WorkCacheHelper.
                    setResult(509, intent);
                    finish();
                } else if (body != null && !TextUtils.isEmpty(body.msg)) {
                    ToastUtils.showShortToast(body.msg);
                } else {
                    ToastUtils.showShortToast("视频上传失败");
                }
            }

            @Override
            public void onFailure(Call<BaseResponse<ImageHeadRsp>> call, Throwable t) {
                uploadCall = null;
                // A cancel from onDestroy also lands here, and then the views and the toast are
                // skipped because the screen is closing.
                if (!call.isCanceled()) {
                    mFlCircleProgress.setVisibility(View.GONE);
                    ToastUtils.showShortToast("视频上传失败，稍后重试");
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        if (uploadCall != null) {
            uploadCall.cancel();
        }
        // Playback stops before the activity is torn down, so the VideoView releases the file.
        mVideoView.stopPlayback();
        super.onDestroy();
    }

    private static String formatDuration(long millis) {
        long seconds = millis / 1000;
        // Whole seconds are split into minutes and seconds: 125400 ms is 125 s, shown as 02:05;
        // minutes are not capped, so 3725000 ms shows as 62:05.
        return String.format(Locale.CHINA, "%02d:%02d", seconds / 60, seconds % 60);
    }

    /**
     * One MediaStore row: the file path used for preview and upload, the display name, and the
     * duration in milliseconds.
     */
    private static class VideoItem {
        final String path;
        final String name;
        final long duration;

        VideoItem(String path, String name, long duration) {
            this.path = path;
            this.name = name;
            this.duration = duration;
        }
    }

    /**
     * Reads the activity's videos and selected directly, so every change to either needs a notify
     * call to show.
     */
    private class VideoAdapter extends RecyclerView.Adapter<VideoAdapter.VideoHolder> {

        @NonNull
        @Override
        public VideoHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_work_slect_video, parent, false);
            return new VideoHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull VideoHolder holder, int position) {
            VideoItem item = videos.get(position);
            holder.tv_name.setText(item.name);
            holder.tv_time.setText(formatDuration(item.duration));
            // Only the row at selected gets the tinted background; the others are reset to white,
            // since holders are reused.
            holder.itemView.setBackgroundColor(position == selected ? 0xFFFFE9DD : 0xFFFFFFFF);
            // Glide loads the thumbnail straight from the video's file URI.
            Glide.with(WorkSlectVideosActivity.this).load(Uri.fromFile(new File(item.path))).into(holder.iv_thumb);
        }

        @Override
        public int getItemCount() {
            return videos.size();
        }

        class VideoHolder extends RecyclerView.ViewHolder {
            final ImageView iv_thumb;
            final TextView tv_name;
            final TextView tv_time;

            VideoHolder(View view) {
                super(view);
                iv_thumb = view.findViewById(R.id.iv_slect_video_thumb);
                tv_name = view.findViewById(R.id.tv_slect_video_name);
                tv_time = view.findViewById(R.id.tv_slect_video_time);
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The current index is NO_POSITION while a layout change is pending; such
                        // taps are ignored.
                        int position = getAdapterPosition();
                        if (position != RecyclerView.NO_POSITION) {
                            select(position);
                        }
                    }
                });
            }
        }
    }
}
