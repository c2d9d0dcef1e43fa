/*
 * Shows a practice question with its analysis, the user's own answer with images, video and audio,
 * and a teacher's reply in one inflated header layout. init looks up the child views and wires
 * their clicks: a like button posts an EventBus event, a video button opens another activity, two
 * audio controls stream through one shared MediaPlayer while a Handler moves their seek bars, and
 * nine thumbnail slots open an image viewer. setWorkInfo binds a MyPraticeRsp and stores the id,
 * URLs and image list that those handlers read at tap time. colseaudio ends playback when the host
 * is done.
 */
package com.teldetra.millionteachers.ui.view;

import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.MimeTypeMap;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.ExoPlayerFactory;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.source.ExtractorMediaSource;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.util.Util;
import com.jelly.mango.ImageSelectListener;
import com.jelly.mango.Mango;
import com.jelly.mango.MultiplexImage;
import com.teldetra.millionteachers.R;
import com.teldetra.millionteachers.ui.activity.audiolist.AudioListMainActivity;
import com.teldetra.millionteachers.ui.activity.webtbs.ImageActivity;
import com.teldetra.millionteachers.ui.bean.MyPraticeRsp;
import com.teldetra.millionteachers.util.ClickUtil;
import com.teldetra.millionteachers.util.CurriculumBeanCacheHelper;
import com.teldetra.millionteachers.util.DateUtils;
import com.teldetra.millionteachers.util.IntentUtils;
import com.teldetra.millionteachers.util.PlayImage;
import com.teldetra.millionteachers.widget.ExpandableTextView;
import com.sackcentury.shinebuttonlib.ShineButton;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.util.TextUtils;
import org.greenrobot.eventbus.EventBus;

/**
 * The AutioControl.AutioControlListener methods at the end of the class have empty bodies, so
 * anything reported through that interface leaves this header unchanged.
 */
public class WorkTopHeader extends LinearLayout implements AutioControl.AutioControlListener{
    /**
     * Shows the analysis content from setWorkInfo. It is hidden together with myclasshour_name and
     * dmoline when the analysis is missing or its content is an empty string.
     */
    ExpandableTextView etv_right;
    /**
     * Shows the question title on each bind that has a question.
     */
    ExpandableTextView etv_left;
    /**
     * Shows the like count of the own entry as text.
     */
    TextView myzan;
    /**
     * Shows the teacher's reply text. setWorkInfo shows it only when the reply content is neither
     * null nor empty.
     */
    TextView teaher_pl;
    /**
     * Stands in for the reply. setWorkInfo shows it when there is no reply text and hides it when
     * there is, and the reply attachment check that follows can flip it again.
     */
    TextView right_desc;
    /**
     * Shown when the own entry's is_top text contains the character 1. Hidden when that text is
     * null, empty or the literal "null".
     */
    TextView num_control;
    /**
     * Shows the text of the own submission; hidden when that text is an empty string.
     */
    TextView woek_context;
    /**
     * Shows the length of the student's clip, filled from the player's duration once the clip is
     * prepared.
     */
    TextView audio_time;
    /**
     * Shows the teacher's name next to the reply. Both the reply text block and the reply audio
     * block of setWorkInfo set it.
     */
    TextView teacher_desc;
    /**
     * Shows the length of the teacher's reply clip once it is prepared.
     */
    TextView woaudio_time;
    /**
     * Heading that appears and disappears together with the analysis text in etv_right.
     */
    TextView myclasshour_name;
    /**
     * Divider that follows the visibility of the analysis text.
     */
    View dmoline;

    /**
     * Like button. setWorkInfo checks it when getIs_zan_own equals 1 and unchecks it otherwise,
     * and a tap posts an event rather than changing any count here.
     */
    ShineButton po_image;
    /**
     * Container of the nine image slots, shown only when at least one type 1 attachment was bound.
     */
    LinearLayout image_lists;
    /**
     * Shown when the own entry has a non-empty attachment list, and hidden when there is no own
     * entry.
     */
    LinearLayout curriculum_wo;
    /**
     * Video button, visible only when the bound attachment list holds a type 2 entry.
     */
    ImageView shiping_zhan;
    /**
     * Background of the student clip control. The tap handler and the completion listener switch
     * it between the play and pause icons.
     */
    ImageView audio_botton;
    /**
     * Play button of the teacher's reply clip. Unlike the student clip, its listener sits on the
     * button itself, not on the surrounding row.
     */
    ImageView woaudio_botton;

    /**
     * Shows the first title attachment of the question; a tap opens it in ImageActivity.
     */
    ImageView dagan_image1;
    /**
     * Shows the analysis attachment image; a tap opens it in ImageActivity.
     */
    ImageView dagan_image2;

    /**
     * Slots image_1 to image_9 map to indexes 0 to 8 of attachmentListBean. The mapping holds both
     * when setWorkInfo loads them and when a tap opens the viewer at that index.
     */
    ImageView image_1;
    ImageView image_2;
    ImageView image_3;
    ImageView image_4;
    ImageView image_5;
    ImageView image_6;
    ImageView image_7;
    ImageView image_8;
    ImageView image_9;
    /**
     * Row of the student clip, shown when a type 4 attachment was bound. Tapping anywhere in the
     * row plays or pauses the clip.
     */
    LinearLayout audio_zhanshi;
    /**
     * Row of the teacher's reply clip, shown only when the reply attachment has type 4.
     */
    LinearLayout woaudio_zhanshi;
    /**
     * Its maximum is set to the clip duration in milliseconds and its progress to the current
     * position in milliseconds. The touch listener in init keeps the user from dragging it.
     */
    SeekBar time_seekBar;
    /**
     * Same millisecond scale as time_seekBar, driven for the teacher's reply clip.
     */
    SeekBar wotime_seekBar;
    /**
     * Assigned a new ExoPlayer on each paliyaudio call; no other method in the class touches it.
     */
    private ExoPlayer player;
    /**
     * Its completion listener in play resets it, so it is back in the Idle state before the next
     * play call.
     */
    MediaPlayer mMediaPlayer;
    /**
     * Holds the response last passed to setWorkInfo or setCurricGuangg.
     */
    MyPraticeRsp bannerBeans;
    /**
     * Delay in milliseconds between progress updates. With 1000, the seek bar advances once per
     * second.
     */
    private static final int INTERNAL_TIME = 1000;
    /**
     * Both audio controls load their clips into this one player, so at most one of the two clips
     * plays at a time. The tap handlers create it again if it is null.
     */
    private MediaPlayer mediaPlayer;
    AutioControl autioControl;
    /**
     * Null until the first audio tap. Each tap replaces it, and updateProgress posts to whichever
     * handler is current.
     */
    private Handler mHandler;
    /**
     * Id of the own entry as text; it stays "" until a bind with an own entry sets it.
     */
    String questid="";
    /**
     * videoURL, audioURL and woaudioURL hold paths relative to the fixed media host. The click
     * handlers prepend the host when they play them.
     */
    String videoURL="";
    String audioURL="";
    String woaudioURL="";
    Runnable runnable;
    /**
     * Avatar image, loaded from CurriculumBeanCacheHelper.getImage on each bind with an own entry.
     */
    ImageView drawee_view;
    /**
     * Type 1 attachments of the own entry, in the order the response lists them. setWorkInfo
     * replaces the list on each bind and the image slot taps read it, so a bind must happen before
     * any slot can be tapped.
     */
    List<MyPraticeRsp.OwnBean.AttachmentListBean> attachmentListBean;

    /**
     * Constructor for creating the view in code. It passes null attributes, so all three
     * constructors end in the same init call.
     */
    public WorkTopHeader(Context context) {
        this(context, null);
    }

    /**
     * Constructor used for inflation from XML. It passes a zero default style attribute.
     */
    public WorkTopHeader(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Runs init right after super, so every child view field is set before the constructor
     * returns.
     */
    public WorkTopHeader(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }


    /**
     * Inflates item_work_header and attaches it with this view as its root, so the findViewById
     * calls that follow search these new children. The lookups must come after the inflate or they
     * would find nothing.
     */
    private void init() {
        inflate(getContext(), R.layout.item_work_header, this);


        // autioControl is built from the same context; this class only holds the reference.
        autioControl=new AutioControl(getContext());
        // mMediaPlayer serves play() only, and mediaPlayer is shared by the two in-view audio
        // controls. colseaudio stops and releases both.
        mMediaPlayer = new MediaPlayer();

        mediaPlayer = new MediaPlayer();

        etv_right = (ExpandableTextView) findViewById(R.id.etv_right);
        etv_left = (ExpandableTextView) findViewById(R.id.etv_left);

        myzan = (TextView) findViewById(R.id.myzan);
        teaher_pl = (TextView) findViewById(R.id.teaher_pl);
        right_desc = (TextView) findViewById(R.id.right_desc);
        num_control = (TextView) findViewById(R.id.num_control);
        woek_context = (TextView) findViewById(R.id.woek_context);
        audio_time = (TextView) findViewById(R.id.audio_time);
        woaudio_time = (TextView) findViewById(R.id.woaudio_time);
        teacher_desc = (TextView) findViewById(R.id.teacher_desc);
        myclasshour_name = (TextView) findViewById(R.id.myclasshour_name);

        dmoline = (View) findViewById(R.id.dmoline);

        po_image = (ShineButton) findViewById(R.id.po_image);
        image_lists = (LinearLayout) findViewById(R.id.image_lists);
        curriculum_wo = (LinearLayout) findViewById(R.id.curriculum_wo);
        shiping_zhan = (ImageView) findViewById(R.id.shiping_zhan);
        audio_botton = (ImageView) findViewById(R.id.audio_botton);

        woaudio_botton = (ImageView) findViewById(R.id.woaudio_botton);
        time_seekBar = (SeekBar) findViewById(R.id.time_seekBar);
        wotime_seekBar = (SeekBar) findViewById(R.id.wotime_seekBar);

        audio_zhanshi = (LinearLayout) findViewById(R.id.audio_zhanshi);
        woaudio_zhanshi = (LinearLayout) findViewById(R.id.woaudio_zhanshi);


        dagan_image1 = (ImageView) findViewById(R.id.dagan_image1);
        dagan_image2 = (ImageView) findViewById(R.id.dagan_image2);

        image_1 = (ImageView) findViewById(R.id.image_1);
        image_2 = (ImageView) findViewById(R.id.image_2);
        image_3 = (ImageView) findViewById(R.id.image_3);
        image_4 = (ImageView) findViewById(R.id.image_4);
        image_5 = (ImageView) findViewById(R.id.image_5);
        image_6 = (ImageView) findViewById(R.id.image_6);
        image_7 = (ImageView) findViewById(R.id.image_7);
        image_8 = (ImageView) findViewById(R.id.image_8);
        image_9 = (ImageView) findViewById(R.id.image_9);

        drawee_view = (ImageView) findViewById(R.id.drawee_view);





        // Returning true consumes every touch, so the seek bar only reports progress and a drag
        // cannot move it. Each touch event just writes a debug log line.
        time_seekBar.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                Log.d("ACETEST", "监听");
                return true;
            }
        });
        // Same touch rule for the seek bar of the teacher's clip.
        wotime_seekBar.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                Log.d("ACETEST", "监听");
                return true;
            }
        });

        po_image.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // The event is posted only when ClickUtil.isFastClick returns true; taps it turns
                // down do nothing.
                if (ClickUtil.isFastClick()) {
                    List<String> stringList=new ArrayList<>();
                    // The PlayImage carries an empty list and a tag made of a fixed prefix
                    // followed by questid. With questid "57" the tag ends in "57"; before any own
                    // entry is bound it is the prefix alone.
                    EventBus.getDefault().post(new PlayImage(stringList, "点赞"+questid));
                }
            }
        });
        // Opens AudioListMainActivity with an empty video name and the full video URL. setWorkInfo
        // keeps this button hidden unless a type 2 attachment set videoURL.
        shiping_zhan.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle1= new Bundle();
                bundle1.putSerializable("video_name", "");
                // The stored path is appended to the fixed host, so a path "work/a.mp4" becomes
                // the host followed by "work/a.mp4".
                bundle1.putSerializable("video_url", "http://oss.media-files.example/" + videoURL);
                IntentUtils.openActivity(getContext(), AudioListMainActivity.class, bundle1);
            }
        });

        audio_zhanshi.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each tap drops the previous Handler's pending update and builds a new Handler on
                // the main thread's looper in place of mHandler. Its callback sets the seek bar from
                // the live position and, while the clip plays, calls updateProgress again, so the
                // chain re-posts every INTERNAL_TIME ms and ends on pause or completion.
                if (mHandler != null) {
                    mHandler.removeCallbacksAndMessages(null);
                }
                mHandler=new Handler(new Handler.Callback() {
                    @Override
                    public boolean handleMessage(Message msg) {
                        int currentPosition = mediaPlayer.getCurrentPosition();
                        time_seekBar.setProgress(currentPosition);
                        if (mediaPlayer.isPlaying()) {
                            updateProgress();
                        }
                        return true;
                    }
                });
                // A null field is replaced with a fresh player, so the steps below have an
                // instance to call.
                if (mediaPlayer == null) {
                    mediaPlayer = new MediaPlayer();
                }
                // Because the player is shared, isPlaying is also true while the teacher's clip
                // plays, so a tap here pauses that clip as well. After a pause, the next tap takes
                // the else branch, which reloads the clip and plays it from the beginning. For
                // example, pausing at 30 seconds and tapping again plays from 0.
                if (mediaPlayer.isPlaying()) {
                    mediaPlayer.pause();
                    audio_botton.setBackgroundResource(R.mipmap.audio_play);
                } else {
                    try {
                        // reset puts the player back in the Idle state whatever clip it held, and
                        // setDataSource requires that state.
                        mediaPlayer.reset();
                        mediaPlayer.setDataSource("http://oss.media-files.example/" + audioURL);
                        // prepareAsync readies the network stream without holding the UI thread.
                        // The clip starts, and the controls show it playing, only once it is
                        // prepared; a clip that fails to load leaves them as they were.
                        mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                            @Override
                            public void onPrepared(MediaPlayer mp) {
                                mediaPlayer.start();
                                // The seek bar's max and progress share the millisecond scale. For
                                // a 90000 ms clip, a position of 45000 ms puts the thumb halfway.
                                time_seekBar.setMax(mediaPlayer.getDuration());
                                // The label gets the same millisecond duration, formatted by
                                // DateUtils.parseTime.
                                audio_time.setText(DateUtils.parseTime(mediaPlayer.getDuration()));
                                // Starts the update chain; the first message arrives INTERNAL_TIME
                                // ms later.
                                updateProgress();

                                // The pause icon appears only here, once the clip has actually
                                // started.
                                audio_botton.setBackgroundResource(R.mipmap.audio_zt);
                            }
                        });
                        mediaPlayer.prepareAsync();
                    } catch (IOException e) {
                        // setDataSource failures land here. Only a stack trace is printed, the
                        // icon stays as it was, and the completion listener below is still set.
                        e.printStackTrace();
                    }
                    // When the clip ends, the handler callback finds the player not playing and
                    // stops re-posting, and this listener resets the icon. The seek bar stays
                    // where the last update left it.
                    mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                        @Override
                        public void onCompletion(MediaPlayer mp) {
                            Log.d("tag", "播放完毕");

                            audio_botton.setBackgroundResource(R.mipmap.audio_play);
                        }
                    });
                }
            }
        });
        // Listens on the button rather than on a row, unlike the student clip control.
        woaudio_botton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {


                // This is the same pattern as the student audio control, but it drives
                // wotime_seekBar. Both controls share mHandler, so a tap on either one ends the
                // other's chain, and only the seek bar of the control tapped last moves.
                if (mHandler != null) {
                    mHandler.removeCallbacksAndMessages(null);
                }
                mHandler=new Handler(new Handler.Callback() {
                    @Override
                    public boolean handleMessage(Message msg) {
                        int currentPosition = mediaPlayer.getCurrentPosition();
                        wotime_seekBar.setProgress(currentPosition);
                        if (mediaPlayer.isPlaying()) {
                            updateProgress();
                        }
                        return true;
                    }
                });
                if (mediaPlayer == null) {
                    mediaPlayer = new MediaPlayer();
                }
                // As with the student control, a tap here also pauses the other clip if that clip
                // is the one playing.
                if (mediaPlayer.isPlaying()) {
                    mediaPlayer.pause();
                    woaudio_botton.setBackgroundResource(R.mipmap.audio_play);
                } else {
                    try {
                        mediaPlayer.reset();
                        // woaudioURL comes from the reply attachment in setWorkInfo. Without a
                        // type 4 reply it keeps its previous value or "", but the row holding this
                        // button is then hidden.
                        mediaPlayer.setDataSource("http://oss.media-files.example/" + woaudioURL);
                        mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                            @Override
                            public void onPrepared(MediaPlayer mp) {
                                mediaPlayer.start();//开始 播放器
                                // Same millisecond scale as time_seekBar; the max is the reply
                                // clip's duration.
                                wotime_seekBar.setMax(mediaPlayer.getDuration());
                                woaudio_time.setText(DateUtils.parseTime(mediaPlayer.getDuration()));
                                // Starts this control's progress chain on the current mHandler.
                                updateProgress();

                                // The pause icon shows on the reply button only after the clip has
                                // started.
                                woaudio_botton.setBackgroundResource(R.mipmap.audio_zt);
                            }
                        });
                        mediaPlayer.prepareAsync();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    // The end of the reply clip resets only this button's icon. The chain stops
                    // because the player is no longer playing.
                    mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                        @Override
                        public void onCompletion(MediaPlayer mp) {
                            Log.d("tag", "播放完毕");

                            woaudio_botton.setBackgroundResource(R.mipmap.audio_play);
                        }
                    });
                }
            }
        });

        // Builds the viewer list from attachmentListBean at tap time, so the viewer shows the
        // images of the latest bind. image_1 opens it at index 0.
        image_1.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                List<MultiplexImage> imageList=new ArrayList<>();
                for (int i = 0; i < attachmentListBean.size(); i++) {
                    // Each entry is the fixed host followed by the attachment path. A slot hidden
                    // for an empty URL still has its entry here, so list indexes stay aligned with
                    // the slots: with three images, tapping image_2 opens index 1.
                    imageList.add(new MultiplexImage("http://oss.media-files.example/"+attachmentListBean.get(i).getUrl(),null,1));
                }
                // The images, the start position and the select listener go in through static
                // calls before Mango.open.
                Mango.setImages(imageList);
                Mango.setPosition(0);
                // The listener only logs the index the user moves to in the viewer.
                Mango.setImageSelectListener(new ImageSelectListener() {
                    @Override
                    public void select(int position) {
                        Log.d("Mango", "select: " + position);
                    }
                });
                // Any exception from opening the viewer is printed and swallowed, and the header
                // stays as it is.
                try {
                    Mango.open(getContext());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        // Second slot: same viewer list, opened at index 1.
        image_2.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                List<MultiplexImage> imageList=new ArrayList<>();
                for (int i = 0; i < attachmentListBean.size(); i++) {
                    imageList.add(new MultiplexImage("http://oss.media-files.example/"+attachmentListBean.get(i).getUrl(),null,1));
                }
                Mango.setImages(imageList);
                Mango.setPosition(1);
                Mango.setImageSelectListener(new ImageSelectListener() {
                    @Override
                    public void select(int position) {
                        Log.d("Mango", "select: " + position);
                    }
                });
                try {
                    Mango.open(getContext());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        // Third slot, opened at index 2.
        image_3.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                List<MultiplexImage> imageList=new ArrayList<>();
                for (int i = 0; i < attachmentListBean.size(); i++) {
                    imageList.add(new MultiplexImage("http://oss.media-files.example/"+attachmentListBean.get(i).getUrl(),null,1));
                }
                Mango.setImages(imageList);
                Mango.setPosition(2);
                Mango.setImageSelectListener(new ImageSelectListener() {
                    @Override
                    public void select(int position) {
                        Log.d("Mango", "select: " + position);
                    }
                });
                try {
                    Mango.open(getContext());
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
        // Fourth slot, opened at index 3.
        image_4.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                List<MultiplexImage> imageList=new ArrayList<>();
                for (int i = 0; i < attachmentListBean.size(); i++) {
                    imageList.add(new MultiplexImage("http://oss.media-files.example/"+attachmentListBean.get(i).getUrl(),null,1));
                }
                Mango.setImages(imageList);
                Mango.setPosition(3);
                Mango.setImageSelectListener(new ImageSelectListener() {
                    @Override
                    public void select(int position) {
                        Log.d("Mango", "select: " + position);
                    }
                });
                try {
                    Mango.open(getContext());
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
        // Fifth slot, opened at index 4.
        image_5.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                List<MultiplexImage> imageList=new ArrayList<>();
                for (int i = 0; i < attachmentListBean.size(); i++) {
                    imageList.add(new MultiplexImage("http://oss.media-files.example/"+attachmentListBean.get(i).getUrl(),null,1));
                }
                Mango.setImages(imageList);
                Mango.setPosition(4);
                Mango.setImageSelectListener(new ImageSelectListener() {
                    @Override
                    public void select(int position) {
                        Log.d("Mango", "select: " + position);
                    }
                });
                try {
                    Mango.open(getContext());
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
        // Sixth slot, opened at index 5.
        image_6.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                List<MultiplexImage> imageList=new ArrayList<>();
                for (int i = 0; i < attachmentListBean.size(); i++) {
                    imageList.add(new MultiplexImage("http://oss.media-files.example/"+attachmentListBean.get(i).getUrl(),null,1));
                }
                Mango.setImages(imageList);
                Mango.setPosition(5);
                Mango.setImageSelectListener(new ImageSelectListener() {
                    @Override
                    public void select(int position) {
                        Log.d("Mango", "select: " + position);
                    }
                });
                try {
                    Mango.open(getContext());
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
        // Seventh slot, opened at index 6.
        image_7.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                List<MultiplexImage> imageList=new ArrayList<>();
                for (int i = 0; i < attachmentListBean.size(); i++) {
                    imageList.add(new MultiplexImage("http://oss.media-files.example/"+attachmentListBean.get(i).getUrl(),null,1));
                }
                Mango.setImages(imageList);
                Mango.setPosition(6);
                Mango.setImageSelectListener(new ImageSelectListener() {
                    @Override
                    public void select(int position) {
                        Log.d("Mango", "select: " + position);
                    }
                });
                try {
                    Mango.open(getContext());
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
        // Eighth slot, opened at index 7.
        image_8.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                List<MultiplexImage> imageList=new ArrayList<>();
                for (int i = 0; i < attachmentListBean.size(); i++) {
                    imageList.add(new MultiplexImage("http://oss.media-files.example/"+attachmentListBean.get(i).getUrl(),null,1));
                }
                Mango.setImages(imageList);
                Mango.setPosition(7);
                Mango.setImageSelectListener(new ImageSelectListener() {
                    @Override
                    public void select(int position) {
                        Log.d("Mango", "select: " + position);
                    }
                });
                try {
                    Mango.open(getContext());
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
        // Ninth and last slot, opened at index 8. A list with more than nine images still puts all
        // of them in the viewer, though no slot starts past index 8.
        image_9.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                List<MultiplexImage> imageList=new ArrayList<>();
                for (int i = 0; i < attachmentListBean.size(); i++) {
                    imageList.add(new MultiplexImage("http://oss.media-files.example/"+attachmentListBean.get(i).getUrl(),null,1));
                }
                Mango.setImages(imageList);
                Mango.setPosition(8);
                Mango.setImageSelectListener(new ImageSelectListener() {
                    @Override
                    public void select(int position) {
                        Log.d("Mango", "select: " + position);
                    }
                });
                try {
                    Mango.open(getContext());
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });



    }

    //绑定"作业"页面信息
    public void setWorkInfo(final MyPraticeRsp bannerInfo) {
        // bannerInfo must not be null, since its getters are called without a check.
        this.bannerBeans = bannerInfo;
        // A new list on each call drops the previous bind's images before the image slot taps can
        // read them.
        attachmentListBean=new ArrayList<>();
        if (bannerInfo.getQuestion() != null) {
            etv_left.setText(bannerInfo.getQuestion().getTitle());
            if (bannerInfo.getQuestion().getAnalysis() != null) {
                // Prefixing "" turns a null content into the text "null", which is not empty, so
                // only an empty string takes the hidden branch. This TextUtils is the one imported
                // from org.apache.http.util.
                if (!TextUtils.isEmpty("" + bannerInfo.getQuestion().getAnalysis().getContent())) {
                    etv_right.setText(bannerInfo.getQuestion().getAnalysis().getContent());
                    myclasshour_name.setVisibility(View.VISIBLE);
                    etv_right.setVisibility(View.VISIBLE);

                    dmoline.setVisibility(View.VISIBLE);
                } else {
                    myclasshour_name.setVisibility(View.GONE);
                    etv_right.setVisibility(View.GONE);

                    dmoline.setVisibility(View.GONE);
                }

                // If the attachment is present but its URL is empty, dagan_image2 is neither shown
                // nor hidden and keeps its visibility from the previous bind.
                if (bannerInfo.getQuestion().getAnalysis().getAttachment() != null ) {
                    if (!TextUtils.isEmpty("" + bannerInfo.getQuestion().getAnalysis().getAttachment().getUrl())) {
                        dagan_image2.setVisibility(View.VISIBLE);
                        // The analysis image is loaded from the fixed host plus its path.
                        Glide.with(getContext()).load("http://oss.media-files.example/"+bannerInfo.getQuestion().getAnalysis().getAttachment().getUrl()).into(dagan_image2);
                    }
                } else {
                    // With no attachment object, the analysis image hides.
                    dagan_image2.setVisibility(View.GONE);

                }
            } else {
                // A question without an analysis hides the previous question's analysis, its
                // image and the line above them.
                myclasshour_name.setVisibility(View.GONE);
                etv_right.setVisibility(View.GONE);
                dmoline.setVisibility(View.GONE);
                dagan_image2.setVisibility(View.GONE);
            }

            // Only the first title attachment is shown, however many there are.
            if (bannerInfo.getQuestion().getTitle_attachment() != null && !bannerInfo.getQuestion().getTitle_attachment().isEmpty() && bannerInfo.getQuestion().getTitle_attachment().size() > 0) {
                dagan_image1.setVisibility(View.VISIBLE);
                // Glide loads index 0 from the fixed host plus its path; the tap handler below
                // opens the same URL.
                Glide.with(getContext()).load("http://oss.media-files.example/"+bannerInfo.getQuestion().getTitle_attachment().get(0).getUrl()).into(dagan_image1);
            } else {
                dagan_image1.setVisibility(View.GONE);

            }

            // Each bind replaces this listener. It reads the title attachment from the bannerInfo
            // captured in this call, so a tap opens the current question's image. It acts only
            // when ClickUtil.isFastClick returns true.
            dagan_image1.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (ClickUtil.isFastClick()) {
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("imageurl", "http://oss.media-files.example/" + bannerInfo.getQuestion().getTitle_attachment().get(0).getUrl());
                        IntentUtils.openActivity(getContext(), ImageActivity.class, bundle);

                    }
                }
            });

            // Reads the analysis attachment from the captured bannerInfo at tap time. The image
            // can be tapped only while setWorkInfo has it visible.
            dagan_image2.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (ClickUtil.isFastClick()) {
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("imageurl", "http://oss.media-files.example/" + bannerInfo.getQuestion().getAnalysis().getAttachment().getUrl());
                        IntentUtils.openActivity(getContext(), ImageActivity.class, bundle);

                    }
                }
            });


        }
        // Binds the own entry: the user's submission, its attachments and the teacher's reply.
        if (bannerInfo.getOwn() != null) {
            attachmentListBean.clear();
            // Prefixing "" turns the like count into text for the TextView.
            myzan.setText("" + bannerInfo.getOwn().getZan());
            // The grid, the video button and the student audio row start hidden on every bind. The
            // attachment loop below shows only those it finds.
            image_lists.setVisibility(View.GONE);
            shiping_zhan.setVisibility(View.GONE);
            audio_zhanshi.setVisibility(View.GONE);
            // questid feeds the tag of the like event.
            questid=""+bannerInfo.getOwn().getId();


            // Same "" prefix rule as the analysis text: a null content takes the visible branch,
            // and only "" hides.
            if (!TextUtils.isEmpty("" + bannerInfo.getOwn().getContent())) {
                woek_context.setText(bannerInfo.getOwn().getContent());
                woek_context.setVisibility(View.VISIBLE);
            } else {
                woek_context.setVisibility(View.GONE);

            }
            // num_control shows when the is_top text contains 1 anywhere, so "1" and "10" both
            // show it. A value such as "0" sets nothing, so num_control keeps its visibility from
            // the previous bind.
            if (!TextUtils.isEmpty("" + bannerInfo.getOwn().getIs_top())) {
                if (bannerInfo.getOwn().getIs_top() != null && !bannerInfo.getOwn().getIs_top().equals("") && !bannerInfo.getOwn().getIs_top().equals("null")) {
                    if (bannerInfo.getOwn().getIs_top().contains("1")) {
                        num_control.setVisibility(View.VISIBLE);
                    }
                } else {
                    num_control.setVisibility(View.GONE);
                }
            } else {
                num_control.setVisibility(View.GONE);
            }
            // Both branches send the same request: the cached avatar URL with a fixed resize query
            // appended, showing moren_image if the load fails.
            if (!TextUtils.isEmpty(CurriculumBeanCacheHelper.getImage())) {
                Glide.with(getContext()).load(CurriculumBeanCacheHelper.getImage()+"?x-oss-process=image/resize,w_70,h_70").error(R.mipmap.moren_image).into(drawee_view);
            } else {
                Glide.with(getContext()).load(CurriculumBeanCacheHelper.getImage()+"?x-oss-process=image/resize,w_70,h_70").error(R.mipmap.moren_image).into(drawee_view);
            }
            // A number prefixed with "" is never empty, so this check always passes and the
            // button's state follows getIs_zan_own alone.
            if(!TextUtils.isEmpty(""+bannerInfo.getIs_zan_own())){
                if(bannerInfo.getIs_zan_own()==1){
                    po_image.setChecked(true);
                }else{
                    po_image.setChecked(false);
                }
            }

            // When the list is null or empty, curriculum_wo is not changed here, and the grid
            // stays hidden from the reset above.
            if (bannerInfo.getOwn().getAttachment_list() != null && !bannerInfo.getOwn().getAttachment_list().isEmpty() && bannerInfo.getOwn().getAttachment_list().size() > 0) {
                curriculum_wo.setVisibility(View.VISIBLE);

                // Sorts attachments by type. Type 1 goes to the image list, type 2 shows the video
                // button and sets videoURL, type 4 shows the student audio row and sets audioURL,
                // and other types are skipped. For types 1, 4, 1, 2, the list gets two images,
                // audioURL comes from index 1 and videoURL from index 3. A repeated type 2 or 4
                // keeps the last URL.
                for (int i = 0; i < bannerInfo.getOwn().getAttachment_list().size(); i++) {
                    if (bannerInfo.getOwn().getAttachment_list().get(i).getType() == 1) {
                        attachmentListBean.add(bannerInfo.getOwn().getAttachment_list().get(i));
                    }else if (bannerInfo.getOwn().getAttachment_list().get(i).getType() == 2) {
                        shiping_zhan.setVisibility(View.VISIBLE);
                        videoURL = bannerInfo.getOwn().getAttachment_list().get(i).getUrl();
                    }
                    else if (bannerInfo.getOwn().getAttachment_list().get(i).getType() == 4) {
                        audio_zhanshi.setVisibility(View.VISIBLE);
                        audioURL = bannerInfo.getOwn().getAttachment_list().get(i).getUrl();
                    }
                }
                // Each size from 1 to 9 shows that many slots in order and hides the rest, then
                // loads each slot's image or hides the slot when its URL is empty. For more than
                // nine images no branch matches, so the grid shows while every slot keeps its
                // earlier visibility.
                if (attachmentListBean != null && !attachmentListBean.isEmpty() && attachmentListBean.size()>0) {
                    if(attachmentListBean.size()>0){
                        image_lists.setVisibility(View.VISIBLE);

                        if (attachmentListBean.size() == 1) {
                            image_1.setVisibility(View.VISIBLE);
                            image_2.setVisibility(View.GONE);
                            image_3.setVisibility(View.GONE);
                            image_4.setVisibility(View.GONE);
                            image_5.setVisibility(View.GONE);
                            image_6.setVisibility(View.GONE);
                            image_7.setVisibility(View.GONE);
                            image_8.setVisibility(View.GONE);
                            image_9.setVisibility(View.GONE);

                            // getUrl must not return null here, since isEmpty is called on its
                            // result.
                            if(!attachmentListBean.get(0).getUrl().isEmpty()){
                                Glide.with(getContext()).load("http://oss.media-files.example/"+attachmentListBean.get(0).getUrl()).into(image_1);
                            }else{
                                image_1.setVisibility(View.GONE);
                            }
                        } else if (attachmentListBean.size() == 2) {
                            // Two images: slots 1 and 2 show, and slots 3 to 9 hide.
                            image_1.setVisibility(View.VISIBLE);
                            image_2.setVisibility(View.VISIBLE);
                            image_3.setVisibility(View.GONE);
                            image_4.setVisibility(View.GONE);
                            image_5.setVisibility(View.GONE);
                            image_6.setVisibility(View.GONE);
                            image_7.setVisibility(View.GONE);
                            image_8.setVisibility(View.GONE);
                            image_9.setVisibility(View.GONE);

                            if(!attachmentListBean.get(0).getUrl().isEmpty()){
                                Glide.with(getContext()).load("http://oss.media-files.example/"+attachmentListBean.get(0).getUrl()).into(image_1);
                            }else{
                                image_1.setVisibility(View.GONE);
                            }
                            if(!attachmentListBean.get(1).getUrl().isEmpty()){
                                Glide.with(getContext()).load("http://oss.media-files.example/"+attachmentListBean.get(1).getUrl()).into(image_2);
                            }else{
                                image_2.setVisibility(View.GONE);
                            }
                        }else if (attachmentListBean.size() == 3) {
                            // Three images fill slots 1 to 3.
                            image_1.setVisibility(View.VISIBLE);
                            image_2.setVisibility(View.VISIBLE);
                            image_3.setVisibility(View.VISIBLE);
                            image_4.setVisibility(View.GONE);
                            image_5.setVisibility(View.GONE);
                            image_6.setVisibility(View.GONE);
                            image_7.setVisibility(View.GONE);
                            image_8.setVisibility(View.GONE);
                            image_9.setVisibility(View.GONE);


                            if(!attachmentListBean.get(0).getUrl().isEmpty()){
                                Glide.with(getContext()).load("http://oss.media-files.example/"+attachmentListBean.get(0).getUrl()).into(image_1);
                            }else{
                                image_1.setVisibility(View.GONE);
                            }
                            if(!attachmentListBean.get(1).getUrl().isEmpty()){
                                Glide.with(getContext()).load("http://oss.media-files.example/"+attachmentListBean.get(1).getUrl()).into(image_2);
                            }else{
                                image_2.setVisibility(View.GONE);
                            }
                            if(!attachmentListBean.get(2).getUrl().isEmpty()){
                                Glide.with(getContext()).load("http://oss.media-files.example/"+attachmentListBean.get(2).getUrl()).into(image_3);
                            }else{
                                image_3.setVisibility(View.GONE);
                            }
                        }else if (attachmentListBean.size() == 4) {
                            // Four images fill slots 1 to 4.
                            image_1.setVisibility(View.VISIBLE);
                            image_2.setVisibility(View.VISIBLE);
                            image_3.setVisibility(View.VISIBLE);
                            image_4.setVisibility(View.VISIBLE);
                            image_5.setVisibility(View.GONE);
                            image_6.setVisibility(View.GONE);
                            image_7.setVisibility(View.GONE);
                            image_8.setVisibility(View.GONE);
                            image_9.setVisibility(View.GONE);


                            if(!attachmentListBean.get(0).getUrl().isEmpty()){
                                Glide.with(getContext()).load("http://oss.media-files.example/"+attachmentListBean.get(0).getUrl()).into(image_1);
                            }else{
                                image_1.setVisibility(View.GONE);
                            }
                            if(!attachmentListBean.get(1).getUrl().isEmpty()){
                                Glide.with(getContext()).load("http://oss.media-files.example/"+attachmentListBean.get(1).getUrl()).into(image_2);
                            }else{
                                image_2.setVisibility(View.GONE);
                            }
                            if(!attachmentListBean.get(2).getUrl().isEmpty()){
                                Glide.with(getContext()).load("http://oss.media-files.example/"+attachmentListBean.get(2).getUrl()).into(image_3);
                            }else{
                                image_3.setVisibility(View.GONE);
                            }

                            if(!attachmentListBean.get(3).getUrl().isEmpty()){
                                Glide.with(getContext()).load("http://oss.media-files.example/"+attachmentListBean.get(3).getUrl()).into(image_4);
                            }else{
                                image_4.setVisibility(View.GONE);
                            }
                        }else if (attachmentListBean.size() == 5) {
                            // Five images fill slots 1 to 5.
                            image_1.setVisibility(View.VISIBLE);
                            image_2.setVisibility(View.VISIBLE);
                            image_3.setVisibility(View.VISIBLE);
                            image_4.setVisibility(View.VISIBLE);
                            image_5.setVisibility(View.VISIBLE);
                            image_6.setVisibility(View.GONE);
                            image_7.setVisibility(View.GONE);
                            image_8.setVisibility(View.GONE);
                            image_9.setVisibility(View.GONE);
                            if(!attachmentListBean.get(0).getUrl().isEmpty()){
                                Glide.with(getContext()).load("http://oss.media-files.example/"+attachmentListBean.get(0).getUrl()).into(image_1);
                            }else{
                                image_1.setVisibility(View.GONE);
                            }
                            if(!attachmentListBean.get(1).getUrl().isEmpty()){
                                Glide.with(getContext()).load("http://oss.media-files.example/"+attachmentListBean.get(1).getUrl()).into(image_2);
                            }else{
                                image_2.setVisibility(View.GONE);
                            }
                            if(!attachmentListBean.get(2).getUrl().isEmpty()){
                                Glide.with(getContext()).load("http://oss.media-files.example/"+attachmentListBean.get(2).getUrl()).into(image_3);
                            }else{
                                image_3.setVisibility(View.GONE);
                            }

                            if(!attachmentListBean.get(3).getUrl().isEmpty()){
                                Glide.with(getContext()).load("http://oss.media-files.example/"+attachmentListBean.get(3).getUrl()).into(image_4);
                            }else{
                                image_4.setVisibility(View.GONE);
                            }

                            if(!attachmentListBean.get(4).getUrl().isEmpty()){
                                Glide.with(getContext()).load("http://oss.media-files.example/"+attachmentListBean.get(4).getUrl()).into(image_5);
                            }else{
                                image_5.setVisibility(View.GONE);
                            }
                        }else if (attachmentListBean.size() == 6) {
                            // Six images fill slots 1 to 6.
                            image_1.setVisibility(View.VISIBLE);
                            image_2.setVisibility(View.VISIBLE);
                            image_3.setVisibility(View.VISIBLE);
                            image_4.setVisibility(View.VISIBLE);
                            image_5.setVisibility(View.VISIBLE);
                            image_6.setVisibility(View.VISIBLE);
                            image_7.setVisibility(View.GONE);
                            image_8.setVisibility(View.GONE);
                            image_9.setVisibility(View.GONE);
                            if(!attachmentListBean.get(0).getUrl().isEmpty()){
                                Glide.with(getContext()).load("http://oss.media-files.example/"+attachmentListBean.get(0).getUrl()).into(image_1);
                            }else{
                                image_1.setVisibility(View.GONE);
                            }
                            if(!attachmentListBean.get(1).getUrl().isEmpty()){
                                Glide.with(getContext()).load("http://oss.media-files.example/"+attachmentListBean.get(1).getUrl()).into(image_2);
                            }else{
                                image_2.setVisibility(View.GONE);
                            }
                            if(!attachmentListBean.get(2).getUrl().isEmpty()){
                                Glide.with(getContext()).load("http://oss.media-files.example/"+attachmentListBean.get(2).getUrl()).into(image_3);
                            }else{
                                image_3.setVisibility(View.GONE);
                            }

                            if(!attachmentListBean.get(3).getUrl().isEmpty()){
                                Glide.with(getContext()).load("http://oss.media-files.example/"+attachmentListBean.get(3).getUrl()).into(image_4);
                            }else{
                                image_4.setVisibility(View.GONE);
                            }

                            if(!attachmentListBean.get(4).getUrl().isEmpty()){
                                Glide.with(getContext()).load("http://oss.media-files.example/"+attachmentListBean.get(4).getUrl()).into(image_5);
                            }else{
                                image_5.setVisibility(View.GONE);
                            }
                            if(!attachmentListBean.get(5).getUrl().isEmpty()){
                                Glide.with(getContext()).load("http://oss.media-files.example/"+attachmentListBean.get(5).getUrl()).into(image_6);
                            }else{
                                image_6.setVisibility(View.GONE);
                            }

                        }else if (attachmentListBean.size() == 7) {
                            // Seven images fill slots 1 to 7.
                            image_1.setVisibility(View.VISIBLE);
                            image_2.setVisibility(View.VISIBLE);
                            image_3.setVisibility(View.VISIBLE);
                            image_4.setVisibility(View.VISIBLE);
                            image_5.setVisibility(View.VISIBLE);
                            image_6.setVisibility(View.VISIBLE);
                            image_7.setVisibility(View.VISIBLE);
                            image_8.setVisibility(View.GONE);
                            image_9.setVisibility(View.GONE);
                            if(!attachmentListBean.get(0).getUrl().isEmpty()){
                                Glide.with(getContext()).load("http://oss.media-files.example/"+attachmentListBean.get(0).getUrl()).into(image_1);
                            }else{
                                image_1.setVisibility(View.GONE);
                            }
                            if(!attachmentListBean.get(1).getUrl().isEmpty()){
                                Glide.with(getContext()).load("http://oss.media-files.example/"+attachmentListBean.get(1).getUrl()).into(image_2);
                            }else{
                                image_2.setVisibility(View.GONE);
                            }
                            if(!attachmentListBean.get(2).getUrl().isEmpty()){
                                Glide.with(getContext()).load("http://oss.media-files.example/"+attachmentListBean.get(2).getUrl()).into(image_3);
                            }else{
                                image_3.setVisibility(View.GONE);
                            }

                            if(!attachmentListBean.get(3).getUrl().isEmpty()){
                                Glide.with(getContext()).load("http://oss.media-files.example/"+attachmentListBean.get(3).getUrl()).into(image_4);
                            }else{
                                image_4.setVisibility(View.GONE);
                            }

                            if(!attachmentListBean.get(4).getUrl().isEmpty()){
                                Glide.with(getContext()).load("http://oss.media-files.example/"+attachmentListBean.get(4).getUrl()).into(image_5);
                            }else{
                                image_5.setVisibility(View.GONE);
                            }
                            if(!attachmentListBean.get(5).getUrl().isEmpty()){
                                Glide.with(getContext()).load("http://oss.media-files.example/"+attachmentListBean.get(5).getUrl()).into(image_6);
                            }else{
                                image_6.setVisibility(View.GONE);
                            }

                            if(!attachmentListBean.get(6).getUrl().isEmpty()){
                                Glide.with(getContext()).load("http://oss.media-files.example/"+attachmentListBean.get(6).getUrl()).into(image_7);
                            }else{
                                image_7.setVisibility(View.GONE);
                            }

                        }else if (attachmentListBean.size() == 8) {
                            // Eight images fill slots 1 to 8; only slot 9 hides.
                            image_1.setVisibility(View.VISIBLE);
                            image_2.setVisibility(View.VISIBLE);
                            image_3.setVisibility(View.VISIBLE);
                            image_4.setVisibility(View.VISIBLE);
                            image_5.setVisibility(View.VISIBLE);
                            image_6.setVisibility(View.VISIBLE);
                            image_7.setVisibility(View.VISIBLE);
                            image_8.setVisibility(View.VISIBLE);
                            image_9.setVisibility(View.GONE);
                            if(!attachmentListBean.get(0).getUrl().isEmpty()){
                                Glide.with(getContext()).load("http://oss.media-files.example/"+attachmentListBean.get(0).getUrl()).into(image_1);
                            }else{
                                image_1.setVisibility(View.GONE);
                            }
                            if(!attachmentListBean.get(1).getUrl().isEmpty()){
                                Glide.with(getContext()).load("http://oss.media-files.example/"+attachmentListBean.get(1).getUrl()).into(image_2);
                            }else{
                                image_2.setVisibility(View.GONE);
                            }
                            if(!attachmentListBean.get(2).getUrl().isEmpty()){
                                Glide.with(getContext()).load("http://oss.media-files.example/"+attachmentListBean.get(2).getUrl()).into(image_3);
                            }else{
                                image_3.setVisibility(View.GONE);
                            }

                            if(!attachmentListBean.get(3).getUrl().isEmpty()){
                                Glide.with(getContext()).load("http://oss.media-files.example/"+attachmentListBean.get(3).getUrl()).into(image_4);
                            }else{
                                image_4.setVisibility(View.GONE);
                            }

                            if(!attachmentListBean.get(4).getUrl().isEmpty()){
                                Glide.with(getContext()).load("http://oss.media-files.example/"+attachmentListBean.get(4).getUrl()).into(image_5);
                            }else{
                                image_5.setVisibility(View.GONE);
                            }
                            if(!attachmentListBean.get(5).getUrl().isEmpty()){
                                Glide.with(getContext()).load("http://oss.media-files.example/"+attachmentListBean.get(5).getUrl()).into(image_6);
                            }else{
                                image_6.setVisibility(View.GONE);
                            }

                            if(!attachmentListBean.get(6).getUrl().isEmpty()){
                                Glide.with(getContext()).load("http://oss.media-files.example/"+attachmentListBean.get(6).getUrl()).into(image_7);
                            }else{
                                image_7.setVisibility(View.GONE);
                            }
                            if(!attachmentListBean.get(7).getUrl().isEmpty()){
                                Glide.with(getContext()).load("http://oss.media-files.example/"+attachmentListBean.get(7).getUrl()).into(image_8);
                            }else{
                                image_8.setVisibility(View.GONE);
                            }
                        }
                        else if (attachmentListBean.size() == 9) {
                            // Nine images fill every slot.
                            image_1.setVisibility(View.VISIBLE);
                            image_2.setVisibility(View.VISIBLE);
                            image_3.setVisibility(View.VISIBLE);
                            image_4.setVisibility(View.VISIBLE);
                            image_5.setVisibility(View.VISIBLE);
                            image_6.setVisibility(View.VISIBLE);
                            image_7.setVisibility(View.VISIBLE);
                            image_8.setVisibility(View.VISIBLE);
                            image_9.setVisibility(View.VISIBLE);
                            if(!attachmentListBean.get(0).getUrl().isEmpty()){
                                Glide.with(getContext()).load("http://oss.media-files.example/"+attachmentListBean.get(0).getUrl()).into(image_1);
                            }else{
                                image_1.setVisibility(View.GONE);
                            }
                            if(!attachmentListBean.get(1).getUrl().isEmpty()){
                                Glide.with(getContext()).load("http://oss.media-files.example/"+attachmentListBean.get(1).getUrl()).into(image_2);
                            }else{
                                image_2.setVisibility(View.GONE);
                            }
                            if(!attachmentListBean.get(2).getUrl().isEmpty()){
                                Glide.with(getContext()).load("http://oss.media-files.example/"+attachmentListBean.get(2).getUrl()).into(image_3);
                            }else{
                                image_3.setVisibility(View.GONE);
                            }

                            if(!attachmentListBean.get(3).getUrl().isEmpty()){
                                Glide.with(getContext()).load("http://oss.media-files.example/"+attachmentListBean.get(3).getUrl()).into(image_4);
                            }else{
                                image_4.setVisibility(View.GONE);
                            }

                            if(!attachmentListBean.get(4).getUrl().isEmpty()){
                                Glide.with(getContext()).load("http://oss.media-files.example/"+attachmentListBean.get(4).getUrl()).into(image_5);
                            }else{
                                image_5.setVisibility(View.GONE);
                            }
                            if(!attachmentListBean.get(5).getUrl().isEmpty()){
                                Glide.with(getContext()).load("http://oss.media-files.example/"+attachmentListBean.get(5).getUrl()).into(image_6);
                            }else{
                                image_6.setVisibility(View.GONE);
                            }

                            if(!attachmentListBean.get(6).getUrl().isEmpty()){
                                Glide.with(getContext()).load("http://oss.media-files.example/"+attachmentListBean.get(6).getUrl()).into(image_7);
                            }else{
                                image_7.setVisibility(View.GONE);
                            }
                            if(!attachmentListBean.get(7).getUrl().isEmpty()){
                                Glide.with(getContext()).load("http://oss.media-files.example/"+attachmentListBean.get(7).getUrl()).into(image_8);
                            }else{
                                image_8.setVisibility(View.GONE);
                            }
                            if(!attachmentListBean.get(8).getUrl().isEmpty()){
                                Glide.with(getContext()).load("http://oss.media-files.example/"+attachmentListBean.get(8).getUrl()).into(image_9);
                            }else{
                                image_9.setVisibility(View.GONE);
                            }
                        }
                    }else{
                        image_lists.setVisibility(View.GONE);

                    }


                } else {
                    // With no type 1 attachment the grid hides, even if a video or audio was
                    // found.
                    image_lists.setVisibility(View.GONE);
                }
            }

            //老师的评论
            if (!TextUtils.isEmpty(bannerInfo.getOwn().getReply_content())) {
                // Unlike the "" prefix checks above, this check gets the raw reply, so null and
                // empty both take the hidden branch.
                teaher_pl.setText("" + bannerInfo.getOwn().getReply_content());
                teaher_pl.setVisibility(View.VISIBLE);
                right_desc.setVisibility(View.GONE);
                // Without a teacher object, teacher_desc keeps its visibility from earlier in this
                // bind or from the previous bind.
                if (bannerInfo.getOwn().getTeacher() != null) {
                    // android.text.TextUtils is written out in full because the import binds the
                    // short name TextUtils to the org.apache.http.util class.
                    if (!android.text.TextUtils.isEmpty(bannerInfo.getOwn().getTeacher().getName())) {
                        teacher_desc.setText("" + bannerInfo.getOwn().getTeacher().getName());
                        teacher_desc.setVisibility(View.VISIBLE);
                    } else {
                        // An empty teacher name hides the label.
                        teacher_desc.setVisibility(View.GONE);
                    }
                }


            } else {
                // With no reply text, the reply and the teacher's name hide and right_desc shows
                // in their place.
                teaher_pl.setVisibility(View.GONE);
                teacher_desc.setVisibility(View.GONE);
                right_desc.setVisibility(View.VISIBLE);

            }



            //老师评论的语音
            if(bannerInfo.getOwn().getReply_attach()!=null){
                // This block runs after the reply text block and overrides it. A type 4 attachment
                // hides right_desc even when there is no reply text. Any other type shows
                // right_desc and hides teacher_desc, even when a reply text is shown. A null
                // attachment hides woaudio_zhanshi.
                if(bannerInfo.getOwn().getReply_attach().getType()==4){
                    // The reply clip's path is stored for woaudio_botton to play.
                    woaudio_zhanshi.setVisibility(View.VISIBLE);
                    woaudioURL=bannerInfo.getOwn().getReply_attach().getUrl();
                    // A reply clip counts as a reply, so right_desc hides even when the reply text
                    // block showed it.
                    right_desc.setVisibility(View.GONE);
                    // Same teacher name rule as the reply text block: without a teacher object,
                    // teacher_desc stays as it was.
                    if (bannerInfo.getOwn().getTeacher() != null) {
                        if (!android.text.TextUtils.isEmpty(bannerInfo.getOwn().getTeacher().getName())) {
                            teacher_desc.setText("" + bannerInfo.getOwn().getTeacher().getName());
                            teacher_desc.setVisibility(View.VISIBLE);
                        } else {
                            teacher_desc.setVisibility(View.GONE);
                        }
                    }

                }else{
                    // Any type other than 4 hides the reply audio row.
                    teacher_desc.setVisibility(View.GONE);
                    right_desc.setVisibility(View.VISIBLE);
                    woaudio_zhanshi.setVisibility(View.GONE);

                }
            } else {
                // Without a reply attachment, right_desc and teacher_desc keep what the reply text
                // block set.
                woaudio_zhanshi.setVisibility(View.GONE);
            }

        }else{
            // Without an own entry these submission views are hidden, woaudio_zhanshi too.
            // right_desc is left as it was.
            woaudio_zhanshi.setVisibility(View.GONE);
            num_control.setVisibility(View.GONE);
            // The list stays empty, so the image viewer receives no entries from this bind.
            attachmentListBean.clear();
            image_lists.setVisibility(View.GONE);
            // This is the only place where the attachment section hides.
            curriculum_wo.setVisibility(View.GONE);
            shiping_zhan.setVisibility(View.GONE);
            teacher_desc.setVisibility(View.GONE);
            audio_zhanshi.setVisibility(View.GONE);
            teaher_pl.setVisibility(View.GONE);

        }
    }

    /**
     * Stores the response and changes no view. The fields read by the click handlers keep the
     * values from the last setWorkInfo call.
     */
    public void setCurricGuangg(MyPraticeRsp bannerInfo) {
        this.bannerBeans = bannerInfo;
    }


    public void colseaudio() {
        // The screens call this as they close: the progress updates end, and both players are
        // stopped and released.
        if (mHandler != null) {
            // Pending messages are dropped first, because their callback reads mediaPlayer's
            // position and must not run against a released player.
            mHandler.removeCallbacksAndMessages(null);
        }
        // Both players go through pause, stop and release. Afterwards the fields still refer to
        // the released players, so this is the last call on them.
        mMediaPlayer.pause();
        mediaPlayer.pause();
        mMediaPlayer.stop();
        mediaPlayer.stop();
        mMediaPlayer.release();
        mediaPlayer.release();

    }

    /**
     * Hands the URL to whatever installed app handles it. The extension is taken from the URL and
     * mapped to a MIME type, so "a/clip.mp4" gives "mp4" and then "video/mp4". An unknown
     * extension gives a null MIME type, and startActivity throws ActivityNotFoundException if no
     * app accepts the intent.
     */
    public void playVideo(String url) {
        String extension = MimeTypeMap.getFileExtensionFromUrl(url);
        String mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
        Intent mediaIntent = new Intent(Intent.ACTION_VIEW);
        mediaIntent.setDataAndType(Uri.parse(url), mimeType);
        getContext().startActivity(mediaIntent);
    }
    /**
     * Plays an absolute URL on mMediaPlayer and ignores the call while that player is already
     * playing. setDataSource needs the Idle state, so the player is reset first, as the in-view
     * audio controls do.
     */
    public void play(String url) {
        try {
            // A second call while a clip plays returns here without loading the new URL.
            if (mMediaPlayer.isPlaying()) {
                return;
            }
            mMediaPlayer.reset();
            //设置声音资源
            mMediaPlayer.setDataSource(url);
            // Prepared off the UI thread; the clip starts once it is ready.
            mMediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    mMediaPlayer.start();//开始 播放器
                }
            });
            mMediaPlayer.prepareAsync();
            // On completion the player is reset to Idle at once.
            mMediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    mp.reset();

                }
            });
        } catch (IOException e) {
            e.printStackTrace();
        }
    }


    /**
     * Sends one progress message to the current mHandler after INTERNAL_TIME ms. Message.obtain
     * reuses a pooled message. arg1 holds the position at send time, though the callbacks in init
     * read the player again. mHandler is set whenever this runs, since the only callers are the
     * handler callbacks and the onPrepared listeners, all created by a tap that first assigns
     * mHandler.
     */
    private void updateProgress() {

        Message message = Message.obtain();
        message.arg1 = mediaPlayer.getCurrentPosition();
        mHandler.sendMessageDelayed(message, INTERNAL_TIME);

    }
    /**
     * Builds a new ExoPlayer with a default track selector on each call. The data source factory
     * tags requests with a user agent that Util.getUserAgent builds from the context and the given
     * name.
     */
    public void paliyaudio(String url) {
        player = ExoPlayerFactory.newSimpleInstance(getContext(), new DefaultTrackSelector());
        DefaultDataSourceFactory dataSourceFactory = new DefaultDataSourceFactory(getContext(),
                Util.getUserAgent(getContext(), "Application Agent"));
        // ExtractorMediaSource reads the URL as a single progressive media file.
        ExtractorMediaSource mediaSource = new ExtractorMediaSource.Factory(dataSourceFactory).createMediaSource(Uri.parse(url));
        // prepare starts buffering, and setPlayWhenReady(true) below lets playback begin once
        // enough is buffered.
        player.prepare(mediaSource);
        // The listener overrides only onPlayerStateChanged, with an empty body.
        player.addListener(new Player.EventListener() {
            @Override
            public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {

            }
        });
        // colseaudio does not stop or release this player.
        player.setPlayWhenReady(true);
    }





    /**
     * Empty: play state reported by AutioControl changes nothing here.
     */
    @Override
    public void isPlay(int position, boolean isPlay) {

    }

    /**
     * Empty: reported positions are not shown; the seek bars move through mHandler instead.
     */
    @Override
    public void setCurPositionTime(int position, long curPostion) {

    }

    /**
     * Empty: durations come from MediaPlayer.getDuration in the onPrepared listeners instead.
     */
    @Override
    public void setDurationTime(int position, long duration) {

    }

    /**
     * Empty: no time text is updated from this callback.
     */
    @Override
    public void setCurTimeString(int position, String curTimeString) {

    }

    /**
     * Empty: the duration labels are set from the prepared player instead.
     */
    @Override
    public void setDurationTimeString(int position, String durationString) {

    }

    /**
     * Empty: buffered positions are not shown.
     */
    @Override
    public void setBufferedPositionTime(int position, long bufferedPostion) {

    }


}
