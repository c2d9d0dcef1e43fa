/*
 * Plays one audio file, whose path arrives as the "audiopath" intent extra, and shows its
 * progress. init binds the views, builds the MediaPlayer and calls changeMusic. changeMusic loads,
 * prepares and starts the file, sizes the SeekBar to its duration and starts a refresh loop. In
 * that loop, updateProgress posts a message every second, and the handler moves the SeekBar and
 * time label and then posts the next message. The play/pause button and the SeekBar release both
 * act on the same shared player, and onDestroy stops the loop before releasing it.
 */
package com.teldetra.millionteachers.ui.activity;

import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.teldetra.millionteachers.R;
import com.teldetra.millionteachers.ui.base.BaseActivity;
import com.teldetra.millionteachers.util.DateUtils;
import com.teldetra.millionteachers.util.LogUtil;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.IOException;

public class WorkLuyinActivity extends BaseActivity implements View.OnClickListener, MediaPlayer.OnCompletionListener {

    /**
     * Delay in milliseconds between progress refreshes, so the bar and time label update once a
     * second.
     */
    private static final int INTERNAL_TIME = 1000;

    String audiopath = "";
    @BindView(R.id.tv_play_time)
    TextView tvPlayTime;//播放进度
    @BindView(R.id.time_seekBar)
    SeekBar timeSeekBar;
    @BindView(R.id.tv_total_time)
    TextView tvTotalTime;
    @BindView(R.id.btn_previous)
    ImageView btnPrevious;
    @BindView(R.id.btn_play_or_pause)
    ImageView btnPlayOrPause;
    @BindView(R.id.btn_next)
    ImageView btnNext;
    @BindView(R.id.tv_play_song_info)
    TextView tvPlaySongInfo;
    @BindView(R.id.song_image)
    CircleImageView songImage;
    @BindView(R.id.play_state_img)
    ImageView playStateImg;
    @BindView(R.id.play_state_lay)
    LinearLayout playStateLay;

    private MediaPlayer mediaPlayer;
    public int mCurrentPosition;
    private String musicData = null;
    /**
     * Built on the thread that creates the activity, so its callback runs on the UI thread and may
     * touch views. Each message reads the live player position, so no message may arrive after
     * onDestroy has released and nulled the player.
     */
    private Handler mHandler = new Handler( new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            int currentPosition = mediaPlayer.getCurrentPosition();
            //更新进度,时间
            timeSeekBar.setProgress(currentPosition);
            tvPlayTime.setText(DateUtils.parseTime(currentPosition));
            //1秒以后再次刷新
            updateProgress();
            return true;
        }
    } );


    @Override
    public int getLayoutId() {
        return R.layout.activity_work_luyin;
    }

    @Override
    public void init() {
        ButterKnife.bind(this);
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setOnCompletionListener(this);
        getIntent();
        // The path stored here is what changeMusic hands to setDataSource, including on later
        // reloads from the play button.
        audiopath = getIntent().getStringExtra("audiopath");
        timeSeekBar.setOnSeekBarChangeListener(seekBarChangeListener);
        TextView title = findViewById(R.id.my_title_self_title);
        title.setText("聆听");
        title.setVisibility(View.VISIBLE);
        ImageView backsel = findViewById(R.id.img_mycash_back);
        backsel.setVisibility(View.VISIBLE);
        backsel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        TextView rightbutton = findViewById(R.id.right_button);
        rightbutton.setVisibility(View.GONE);
        rightbutton.setText("");
        // Playback starts as soon as the screen opens, with no separate start press.
        changeMusic(audiopath);

    }


    @OnClick({R.id.btn_play_or_pause})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_play_or_pause:
                // The player is only nulled in onDestroy; this branch reloads the file from the
                // stored path and starts it again.
                if (mediaPlayer == null) {
                    changeMusic(audiopath);

                } else if (mediaPlayer.isPlaying()) {
                    //正在播放中-->改为暂停播放
                    mediaPlayer.pause();
                    // While paused, the button shows icon_pause and the state image shows
                    // list_play_state; while playing, they show icon_play and list_pause_state,
                    // matching changeMusic.
                    btnPlayOrPause.setBackground(getResources().getDrawable(R.mipmap.icon_pause));
                    playStateImg.setBackground(getResources().getDrawable(R.mipmap.list_play_state));
                } else {
                    //暂停播放--> 播放
                    mediaPlayer.start();
                    btnPlayOrPause.setBackground(getResources().getDrawable(R.mipmap.icon_play));
                    playStateImg.setBackground(getResources().getDrawable(R.mipmap.list_pause_state));
                }
                break;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {


            default:
                break;
        }

    }

    /**
     * reset() returns the player to idle, where setDataSource is allowed. prepare() is synchronous
     * and blocks the UI thread until the file is ready. An IOException is printed and shown to the
     * user, and the method then returns with the paused icons shown.
     */
    private void changeMusic(String path) {
        if (mediaPlayer == null) {
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setOnCompletionListener(this);
        }
        //切换歌曲
        try {
            mediaPlayer.reset();
            Log.d("Music", path);
            // The stored field is loaded, not the path argument; the argument only feeds the log
            // and the title text.
            mediaPlayer.setDataSource(audiopath);
            tvPlaySongInfo.setText("歌名： " + path);
            tvPlaySongInfo.setSelected(true);
            playStateLay.setVisibility(View.VISIBLE);
            mediaPlayer.prepare();
            mediaPlayer.start();
        } catch (IOException e) {
            e.printStackTrace();
            Toast.makeText(this, "音频加载失败", Toast.LENGTH_SHORT).show();
            btnPlayOrPause.setBackground(getResources().getDrawable(R.mipmap.icon_pause));
            playStateImg.setBackground(getResources().getDrawable(R.mipmap.list_play_state));
            return;
        }
        timeSeekBar.setProgress(0);
        // Progress and maximum are both in milliseconds: a 90,000 ms file gives max 90000, and a
        // position of 45,000 ms puts the thumb at the middle.
        timeSeekBar.setMax(mediaPlayer.getDuration());
        tvTotalTime.setText(DateUtils.parseTime(mediaPlayer.getDuration()));
        // The once-a-second refresh loop starts only after loading succeeds; a failed load returns
        // above without starting it.
        updateProgress();
        // Icons follow the real state after start.
        if(mediaPlayer.isPlaying()){
            btnPlayOrPause.setBackground(getResources().getDrawable(R.mipmap.icon_play));
            playStateImg.setBackground(getResources().getDrawable(R.mipmap.list_pause_state));
        }else{
            btnPlayOrPause.setBackground(getResources().getDrawable(R.mipmap.icon_pause));
            playStateImg.setBackground(getResources().getDrawable(R.mipmap.list_play_state));
        }
    }

    @Override
    protected void onDestroy() {
        // Pending refresh messages are dropped first, since one arriving after release would call
        // getCurrentPosition on a null player.
        mHandler.removeCallbacksAndMessages(null);
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        super.onDestroy();
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        LogUtil.d("播放完了");
        // Only the button icon changes here; the refresh loop keeps running and the player stays
        // loaded, so pressing play calls start from the completed state, which plays the file
        // again from the beginning.
        btnPlayOrPause.setBackground(getResources().getDrawable(R.mipmap.icon_pause));
    }

    // 设置SeekBar进度条监听
    SeekBar.OnSeekBarChangeListener seekBarChangeListener = new SeekBar.OnSeekBarChangeListener() {

        // 停止拖动进度条时
        public void onStopTrackingTouch(SeekBar seekBar) {

            // Seeks only when the finger lifts, using the bar's millisecond value directly:
            // dragging to 30000 seeks to 30 seconds.
            int progress = seekBar.getProgress();
            mediaPlayer.seekTo(progress);// 更新MediaPlayer播放进度
        }

        // 开始拖动进度条时
        public void onStartTrackingTouch(SeekBar seekBar) {

        }

        // 进度条变化时
        public void onProgressChanged(SeekBar seekBar, int progress,
                                      boolean fromUser) {
        }
    };
    /**
     * Queues one message a second ahead; handleMessage calls back here, so each call keeps the
     * loop going until onDestroy clears the queue.
     */
    private void updateProgress() {
        //利用消息刷新进度条
        Message msg = Message.obtain();
        msg.arg1 =  mediaPlayer.getCurrentPosition();
        mHandler.sendMessageDelayed(msg,INTERNAL_TIME);
    }

}
