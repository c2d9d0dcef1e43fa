/*
 * Plays one video whose address arrives in the launching intent's "video_url" extra, using the
 * MyJzvdStd player from the activity_audiomain layout. init sets up the title bar, reads the extra
 * and passes it to getdata, which loads the player and shows a placeholder thumbnail. Playback is
 * released whenever the activity pauses. The back key goes to the player first and only closes the
 * activity if the player does not consume it.
 */
package com.teldetra.millionteachers.ui.activity.audiolist;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.jzvd.Jzvd;

import com.bumptech.glide.Glide;
import com.teldetra.millionteachers.R;
import com.teldetra.millionteachers.ui.base.BaseActivity;
import com.teldetra.millionteachers.widget.MyJzvdStd;

import java.util.ArrayList;
import java.util.List;

public class AudioListMainActivity extends BaseActivity {
    private MyJzvdStd jcVideoPlayerStandard;
    String s3 = "https://oss.example//attachment/2020-04-20/0b5ec8b50c3723356ce05d0b4f3651ee.mp4";
    List<MediaEntity> mediaEntityList = new ArrayList<>();
    String video_url = "";


    @Override
    public int getLayoutId() {
        return R.layout.activity_audiomain;
    }

    @Override
    public void init() {
        jcVideoPlayerStandard = findViewById(R.id.video_play);
        TextView my_title_self_title = findViewById(R.id.title_self_title);
        my_title_self_title.setVisibility(View.VISIBLE);
        my_title_self_title.setText("作业视频");
        ImageView img_mycash_back = findViewById(R.id.img_mycash_back);
        img_mycash_back.setVisibility(View.VISIBLE);
        img_mycash_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                AudioListMainActivity.this.finish();
            }
        });
        TextView right_button = findViewById(R.id.right_button);
        right_button.setVisibility(View.VISIBLE);
        right_button.setText("");
        Intent intent = getIntent();
        // getStringExtra returns null when the extra is missing, and that value is passed
        // unchecked to the player.
        video_url = intent.getStringExtra("video_url");

        getdata(video_url);
    }

    private void getdata(String s1) {
        // The player is given the address with an empty title; the thumbnail is then set
        // separately on its thumbImageView.
        jcVideoPlayerStandard.setUp(s1, "");
        Glide.with(AudioListMainActivity.this).load(R.mipmap.img_place_holder_7).into(jcVideoPlayerStandard.thumbImageView);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops every Jzvd player, so the video does not keep playing once the screen is no longer
        // in front.
        Jzvd.releaseAllVideos();
    }

    @Override
    public void onBackPressed() {
        // A true result means the player handled the back press itself, so the activity stays
        // open.
        if (Jzvd.backPress()) {
            return;
        }
        super.onBackPressed();

    }


}
