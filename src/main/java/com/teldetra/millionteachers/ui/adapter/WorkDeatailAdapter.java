/*
 * Binds one work entry per list row: the poster's name and avatar, an optional featured badge, an
 * optional teacher reply with its own audio clip, a like count and state, the work text, and
 * attachments sorted by type code into up to nine images, one video and one audio clip. convert
 * runs for each bound row, sets visibility from the item, and attaches click listeners that post a
 * PlayImage event for the image viewer, open AudioListMainActivity for video, or stream audio
 * through a MediaPlayer. The players, the refresh Handler and the URL and image-list fields live
 * on the adapter, not on a row, so every row's audio buttons and seek bars share them. Both
 * players are created inside convert, so play and colseaudioList expect at least one row to have
 * been bound first.
 */
package com.teldetra.millionteachers.ui.adapter;

import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.MimeTypeMap;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jelly.mango.MultiplexImage;
import com.teldetra.millionteachers.R;
import com.teldetra.millionteachers.app.DWApplication;
import com.teldetra.millionteachers.ui.activity.audiolist.AudioListMainActivity;
import com.teldetra.millionteachers.ui.bean.MyWorkqtRsp;
import com.teldetra.millionteachers.util.ClickUtil;
import com.teldetra.millionteachers.util.DateUtils;
import com.teldetra.millionteachers.util.IntentUtils;
import com.teldetra.millionteachers.util.PlayImage;
import com.sackcentury.shinebuttonlib.ShineButton;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Each row is a MyWorkqtRsp.ListBean shown through a BaseViewHolder; BaseQuickAdapter inflates the
 * layout and calls convert with the holder and the row's item.
 */
public class WorkDeatailAdapter extends BaseQuickAdapter<MyWorkqtRsp.ListBean, BaseViewHolder> {

    /**
     * Base prefix for every relative path the item carries: the avatar, image, video and audio
     * paths are appended to it before loading. play, playVideo and playAudio take full URLs and do
     * not use it.
     */
    private static final String OSS_URL = "http://oss.media-host.example/";

    /**
     * Player used by play and colseaudioList; the row audio buttons use mediaPlayer instead, so
     * the two can hold different clips at once.
     */
    MediaPlayer mMediaPlayer;
    /**
     * Player shared by both audio buttons of every row. A press while it plays pauses it;
     * otherwise it is reset and loaded with that button's clip, so starting one clip drops
     * whatever clip the player held before.
     */
    private MediaPlayer mediaPlayer;
    /**
     * Delay in milliseconds between seek bar refreshes, so the bar moves once per second during
     * playback.
     */
    private final static int INTERNAL_TIME = 1000;

    /**
     * videoURL and audioURL are written during bind as well as on click, so between clicks they
     * hold paths from the most recently bound row; the click handlers rescan their own item before
     * using them.
     */
    String videoURL = "";
    String audioURL = "";
    /**
     * Reply clip path, written only by the reply play button and only when that row's reply
     * attachment has type 4.
     */
    String dpaudioURL = "";

    /**
     * Refresh handler used by updateProgress. Each audio button press replaces it with one tied to
     * that row's seek bar, so refreshes scheduled later move the bar of the row pressed last.
     */
    private Handler mHandler;
    /**
     * Image attachments (type 1). A bind that has attachments points this field at a new list, and
     * each image click clears and refills whatever list the field holds from its own row before
     * posting.
     */
    List<MyWorkqtRsp.ListBean.AttachmentListBean> attachmentListBean;


    /**
     * Only the layout id is passed up, so the data list is supplied later through
     * BaseQuickAdapter.
     */
    public WorkDeatailAdapter() {
        super(R.layout.item_work_listdata);
    }


    /**
     * May receive a holder last used for a different item, so a view that a skipped block leaves
     * untouched keeps the state from that earlier item. The steps are lookups, header and reply,
     * like and text, attachments, then listeners.
     */
    @Override
    protected void convert(BaseViewHolder helper, MyWorkqtRsp.ListBean item) {
        // Both fields are created on the first bind and kept. colseaudioList and the audio click
        // handlers therefore act on the same players across binds.
        if (mMediaPlayer == null) {
            mMediaPlayer = new MediaPlayer();
        }
        if (mediaPlayer == null) {
            mediaPlayer = new MediaPlayer();
        }
        // The holder caches these lookups. The local references are captured by the anonymous
        // listeners created further down, which ties each listener to this row's views rather than
        // to whatever row is bound later.
        TextView teacher_desc = (TextView) helper.getView(R.id.teacher_desc);
        View lineup = helper.getView(R.id.lineup);
        TextView audio_time = (TextView) helper.getView(R.id.audio_time);
        TextView pjaudio_time = (TextView) helper.getView(R.id.pjaudio_time);
        TextView teaher_pl = (TextView) helper.getView(R.id.teaher_pl);
        ShineButton po_image = (ShineButton) helper.getView(R.id.po_image);
        TextView text_context = (TextView) helper.getView(R.id.text_context);
        TextView myzan = (TextView) helper.getView(R.id.myzan);
        TextView woek_context = (TextView) helper.getView(R.id.woek_context);
        SeekBar time_seekBar = (SeekBar) helper.getView(R.id.time_seekBar);
        SeekBar pjtime_seekBar = (SeekBar) helper.getView(R.id.pjtime_seekBar);
        RelativeLayout jingxuanbask = (RelativeLayout) helper.getView(R.id.jingxuanbask);
        ImageView drawee_view = (ImageView) helper.getView(R.id.drawee_view);
        ImageView audio_botton = (ImageView) helper.getView(R.id.audio_botton);
        ImageView pjaudio_botton = (ImageView) helper.getView(R.id.pjaudio_botton);
        // Both ids are registered for BaseQuickAdapter's child click callback. audio_zhanshi is
        // also given a direct OnClickListener further down, and a view holds one OnClickListener
        // at a time, so the later call decides which one runs.
        helper.addOnClickListener(R.id.audio_zhanshi);
        helper.addOnClickListener(R.id.po_image);
        ImageView shiping_zhan = (ImageView) helper.getView(R.id.shiping_zhan);
        LinearLayout audio_zhanshi = (LinearLayout) helper.getView(R.id.audio_zhanshi);
        LinearLayout pjaudio_zhanshi = (LinearLayout) helper.getView(R.id.pjaudio_zhanshi);
        // Nine fixed image slots. The grid below maps the Nth image attachment, counting from 1,
        // to image_N, so a row can show at most nine images.
        ImageView image_9 = (ImageView) helper.getView(R.id.image_9);
        ImageView image_8 = (ImageView) helper.getView(R.id.image_8);
        ImageView image_7 = (ImageView) helper.getView(R.id.image_7);
        ImageView image_6 = (ImageView) helper.getView(R.id.image_6);
        ImageView image_5 = (ImageView) helper.getView(R.id.image_5);
        ImageView image_4 = (ImageView) helper.getView(R.id.image_4);
        ImageView image_3 = (ImageView) helper.getView(R.id.image_3);
        ImageView image_2 = (ImageView) helper.getView(R.id.image_2);
        ImageView image_1 = (ImageView) helper.getView(R.id.image_1);
        LinearLayout image_lists = (LinearLayout) helper.getView(R.id.image_lists);


        // A null or empty value skips this block.
        // Any value containing the character 1 shows the badge, otherwise it stays invisible but
        // keeps its space.
        if (item.getIs_top() != null && !TextUtils.isEmpty("" + item.getIs_top())) {
            // For example "1" and "10" both show the badge, while "0" or "2" hide it.
            if (item.getIs_top().contains("1")) {
                jingxuanbask.setVisibility(View.VISIBLE);
            } else {
                jingxuanbask.setVisibility(View.INVISIBLE);
            }
        }
        // A null user leaves the name and avatar views as they were.
        if (item.getUser() != null) {
            // An empty or null nickname clears the text, so a recycled row does not keep the
            // previous poster's name.
            if (!TextUtils.isEmpty(item.getUser().getNickname())) {
                text_context.setText("" + item.getUser().getNickname());
            } else {
                text_context.setText("");
            }
            // Both branches issue the same Glide request: the head path is appended to the base
            // URL, and moren_image is shown if the load fails. The request is tied to mContext.
            if (!TextUtils.isEmpty("" + item.getUser().getHead())) {
                Glide.with(mContext).load(OSS_URL + item.getUser().getHead()).error(R.mipmap.moren_image).into(drawee_view);
            } else {
                Glide.with(mContext).load(OSS_URL + item.getUser().getHead()).error(R.mipmap.moren_image).into(drawee_view);
            }
        }
        // A null or empty reply hides the reply text, teacher name and divider.
        if (item.getReply_content() != null && !TextUtils.isEmpty("" + item.getReply_content())) {
            teaher_pl.setVisibility(View.VISIBLE);
            teaher_pl.setText("" + item.getReply_content());
            // A null teacher leaves the name and divider as they were, while the reply text itself
            // is still shown.
            if (item.getTeacher() != null) {
                if (!TextUtils.isEmpty(item.getTeacher().getName())) {
                    teacher_desc.setText("" + item.getTeacher().getName());
                    teacher_desc.setVisibility(View.VISIBLE);
                    lineup.setVisibility(View.VISIBLE);
                } else {
                    teacher_desc.setVisibility(View.GONE);
                    lineup.setVisibility(View.GONE);
                }
            }

        } else {
            teaher_pl.setVisibility(View.GONE);
            teacher_desc.setVisibility(View.GONE);
            lineup.setVisibility(View.GONE);
        }

        // Type 4 is audio, the same code the attachment loop uses. This block runs after the reply
        // text block, and a reply attachment of any other type leaves the teacher name and divider
        // as that block set them.
        if (item.getReply_attach() != null) {
            // Type 4 shows the reply audio strip and sets the teacher name again, so the name and
            // divider appear for an audio-only reply that has no text.
            if (item.getReply_attach().getType() == 4) {
                pjaudio_zhanshi.setVisibility(View.VISIBLE);
                if (item.getTeacher() != null) {
                    if (!TextUtils.isEmpty(item.getTeacher().getName())) {
                        teacher_desc.setText("" + item.getTeacher().getName());
                        teacher_desc.setVisibility(View.VISIBLE);
                        lineup.setVisibility(View.VISIBLE);
                    } else {
                        teacher_desc.setVisibility(View.GONE);
                        lineup.setVisibility(View.GONE);
                    }
                }
            } else {
                pjaudio_zhanshi.setVisibility(View.GONE);
                if (item.getReply_content() == null || TextUtils.isEmpty("" + item.getReply_content())) {
                    teacher_desc.setVisibility(View.GONE);
                    lineup.setVisibility(View.GONE);
                }
            }
        } else {
            // With no reply attachment the reply audio strip is hidden, and the teacher name keeps
            // the state the text block gave it.
            pjaudio_zhanshi.setVisibility(View.GONE);
        }

        // Prefixing "" converts the value to text before the emptiness check, so the count is
        // shown whatever its type.
        if (!TextUtils.isEmpty("" + item.getZan())) {
            myzan.setText("" + item.getZan());
        }

        if (!TextUtils.isEmpty("" + item.getIs_zan())) {
            // Only 1 marks the like button as checked; any other value unchecks it, which also
            // clears the state a recycled row had.
            if (item.getIs_zan() == 1) {
                po_image.setChecked(true);
            } else {
                po_image.setChecked(false);
            }
        }

        if (!TextUtils.isEmpty("" + item.getContent())) {
            // Text that is literally "null" is hidden the same way as empty text; any other text
            // is shown.
            if ("null".equals(item.getContent())) {
                woek_context.setVisibility(View.GONE);
            } else {
                woek_context.setVisibility(View.VISIBLE);
                woek_context.setText("" + item.getContent());
            }
        } else {
            woek_context.setVisibility(View.GONE);
        }

        // Attachments are sorted by type code: 1 is an image, 2 a video and 4 an audio clip, and
        // other codes are ignored. All three areas start hidden, and each is shown only if the
        // loop finds an attachment of its type.
        if (item.getAttachment_list() != null && !item.getAttachment_list().isEmpty()) {
            if (item.getAttachment_list().size() > 0) {
                image_lists.setVisibility(View.GONE);
                shiping_zhan.setVisibility(View.GONE);
                audio_zhanshi.setVisibility(View.GONE);
                // A fresh list for each bind; the field now points at this row's images until
                // another bind or an image click changes it.
                attachmentListBean = new ArrayList<>();
                attachmentListBean.clear();
                // When several attachments share type 2 or type 4, the last one's URL is kept. For
                // example, with two type-4 entries, audioURL ends on the second.
                for (int i = 0; i < item.getAttachment_list().size(); i++) {
                    if (item.getAttachment_list().get(i).getType() == 1) {
                        attachmentListBean.add(item.getAttachment_list().get(i));
                    } else if (item.getAttachment_list().get(i).getType() == 2) {
                        shiping_zhan.setVisibility(View.VISIBLE);
                        videoURL = item.getAttachment_list().get(i).getUrl();
                    } else if (item.getAttachment_list().get(i).getType() == 4) {
                        audio_zhanshi.setVisibility(View.VISIBLE);
                        audioURL = item.getAttachment_list().get(i).getUrl();
                    }
                }
                if (attachmentListBean != null && !attachmentListBean.isEmpty()) {
                    if (attachmentListBean.size() > 0) {
                        // Each count from 1 to 9 shows exactly that many slots and hides the rest.
                        // For example, 3 images show image_1 to image_3 and hide image_4 to
                        // image_9. A count above 9 matches no branch, so the slots keep their
                        // earlier visibility while image_lists is shown.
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
                            // An empty path hides its own slot instead of loading. These image
                            // loads use the application context, unlike the avatar, which uses
                            // mContext.
                            if (!attachmentListBean.get(0).getUrl().isEmpty()) {
                                Glide.with(DWApplication.getContext()).load(OSS_URL + attachmentListBean.get(0).getUrl()).into(image_1);
                            } else {
                                image_1.setVisibility(View.GONE);
                            }
                        } else if (attachmentListBean.size() == 2) {
                            image_1.setVisibility(View.VISIBLE);
                            image_2.setVisibility(View.VISIBLE);
                            image_3.setVisibility(View.GONE);
                            image_4.setVisibility(View.GONE);
                            image_5.setVisibility(View.GONE);
                            image_6.setVisibility(View.GONE);
                            image_7.setVisibility(View.GONE);
                            image_8.setVisibility(View.GONE);
                            image_9.setVisibility(View.GONE);
                            if (!attachmentListBean.get(0).getUrl().isEmpty()) {
                                Glide.with(DWApplication.getContext()).load(OSS_URL + attachmentListBean.get(0).getUrl()).into(image_1);
                            } else {
                                image_1.setVisibility(View.GONE);
                            }
                            if (!attachmentListBean.get(1).getUrl().isEmpty()) {
                                Glide.with(DWApplication.getContext()).load(OSS_URL + attachmentListBean.get(1).getUrl()).into(image_2);
                            } else {
                                image_2.setVisibility(View.GONE);
                            }
                        } else if (attachmentListBean.size() == 3) {
                            image_1.setVisibility(View.VISIBLE);
                            image_2.setVisibility(View.VISIBLE);
                            image_3.setVisibility(View.VISIBLE);
                            image_4.setVisibility(View.GONE);
                            image_5.setVisibility(View.GONE);
                            image_6.setVisibility(View.GONE);
                            image_7.setVisibility(View.GONE);
                            image_8.setVisibility(View.GONE);
                            image_9.setVisibility(View.GONE);

                            if (!attachmentListBean.get(0).getUrl().isEmpty()) {
                                Glide.with(DWApplication.getContext()).load(OSS_URL + attachmentListBean.get(0).getUrl()).into(image_1);
                            } else {
                                image_1.setVisibility(View.GONE);
                            }
                            if (!attachmentListBean.get(1).getUrl().isEmpty()) {
                                Glide.with(DWApplication.getContext()).load(OSS_URL + attachmentListBean.get(1).getUrl()).into(image_2);
                            } else {
                                image_2.setVisibility(View.GONE);
                            }
                            if (!attachmentListBean.get(2).getUrl().isEmpty()) {
                                Glide.with(DWApplication.getContext()).load(OSS_URL + attachmentListBean.get(2).getUrl()).into(image_3);
                            } else {
                                image_3.setVisibility(View.GONE);
                            }
                        } else if (attachmentListBean.size() == 4) {
                            image_1.setVisibility(View.VISIBLE);
                            image_2.setVisibility(View.VISIBLE);
                            image_3.setVisibility(View.VISIBLE);
                            image_4.setVisibility(View.VISIBLE);
                            image_5.setVisibility(View.GONE);
                            image_6.setVisibility(View.GONE);
                            image_7.setVisibility(View.GONE);
                            image_8.setVisibility(View.GONE);
                            image_9.setVisibility(View.GONE);

                            if (!attachmentListBean.get(0).getUrl().isEmpty()) {
                                Glide.with(DWApplication.getContext()).load(OSS_URL + attachmentListBean.get(0).getUrl()).into(image_1);
                            } else {
                                image_1.setVisibility(View.GONE);
                            }
                            if (!attachmentListBean.get(1).getUrl().isEmpty()) {
                                Glide.with(DWApplication.getContext()).load(OSS_URL + attachmentListBean.get(1).getUrl()).into(image_2);
                            } else {
                                image_2.setVisibility(View.GONE);
                            }
                            if (!attachmentListBean.get(2).getUrl().isEmpty()) {
                                Glide.with(DWApplication.getContext()).load(OSS_URL + attachmentListBean.get(2).getUrl()).into(image_3);
                            } else {
                                image_3.setVisibility(View.GONE);
                            }
                            if (!attachmentListBean.get(3).getUrl().isEmpty()) {
                                Glide.with(DWApplication.getContext()).load(OSS_URL + attachmentListBean.get(3).getUrl()).into(image_4);
                            } else {
                                image_4.setVisibility(View.GONE);
                            }
                        } else if (attachmentListBean.size() == 5) {
                            image_1.setVisibility(View.VISIBLE);
                            image_2.setVisibility(View.VISIBLE);
                            image_3.setVisibility(View.VISIBLE);
                            image_4.setVisibility(View.VISIBLE);
                            image_5.setVisibility(View.VISIBLE);
                            image_6.setVisibility(View.GONE);
                            image_7.setVisibility(View.GONE);
                            image_8.setVisibility(View.GONE);
                            image_9.setVisibility(View.GONE);

                            if (!attachmentListBean.get(0).getUrl().isEmpty()) {
                                Glide.with(DWApplication.getContext()).load(OSS_URL + attachmentListBean.get(0).getUrl()).into(image_1);
                            } else {
                                image_1.setVisibility(View.GONE);
                            }
                            if (!attachmentListBean.get(1).getUrl().isEmpty()) {
                                Glide.with(DWApplication.getContext()).load(OSS_URL + attachmentListBean.get(1).getUrl()).into(image_2);
                            } else {
                                image_2.setVisibility(View.GONE);
                            }
                            if (!attachmentListBean.get(2).getUrl().isEmpty()) {
                                Glide.with(DWApplication.getContext()).load(OSS_URL + attachmentListBean.get(2).getUrl()).into(image_3);
                            } else {
                                image_3.setVisibility(View.GONE);
                            }
                            if (!attachmentListBean.get(3).getUrl().isEmpty()) {
                                Glide.with(DWApplication.getContext()).load(OSS_URL + attachmentListBean.get(3).getUrl()).into(image_4);
                            } else {
                                image_4.setVisibility(View.GONE);
                            }
                            if (!attachmentListBean.get(4).getUrl().isEmpty()) {
                                Glide.with(DWApplication.getContext()).load(OSS_URL + attachmentListBean.get(4).getUrl()).into(image_5);
                            } else {
                                image_5.setVisibility(View.GONE);
                            }
                        } else if (attachmentListBean.size() == 6) {
                            image_1.setVisibility(View.VISIBLE);
                            image_2.setVisibility(View.VISIBLE);
                            image_3.setVisibility(View.VISIBLE);
                            image_4.setVisibility(View.VISIBLE);
                            image_5.setVisibility(View.VISIBLE);
                            image_6.setVisibility(View.VISIBLE);
                            image_7.setVisibility(View.GONE);
                            image_8.setVisibility(View.GONE);
                            image_9.setVisibility(View.GONE);

                            if (!attachmentListBean.get(0).getUrl().isEmpty()) {
                                Glide.with(DWApplication.getContext()).load(OSS_URL + attachmentListBean.get(0).getUrl()).into(image_1);
                            } else {
                                image_1.setVisibility(View.GONE);
                            }
                            if (!attachmentListBean.get(1).getUrl().isEmpty()) {
                                Glide.with(DWApplication.getContext()).load(OSS_URL + attachmentListBean.get(1).getUrl()).into(image_2);
                            } else {
                                image_2.setVisibility(View.GONE);
                            }
                            if (!attachmentListBean.get(2).getUrl().isEmpty()) {
                                Glide.with(DWApplication.getContext()).load(OSS_URL + attachmentListBean.get(2).getUrl()).into(image_3);
                            } else {
                                image_3.setVisibility(View.GONE);
                            }
                            if (!attachmentListBean.get(3).getUrl().isEmpty()) {
                                Glide.with(DWApplication.getContext()).load(OSS_URL + attachmentListBean.get(3).getUrl()).into(image_4);
                            } else {
                                image_4.setVisibility(View.GONE);
                            }
                            if (!attachmentListBean.get(4).getUrl().isEmpty()) {
                                Glide.with(DWApplication.getContext()).load(OSS_URL + attachmentListBean.get(4).getUrl()).into(image_5);
                            } else {
                                image_5.setVisibility(View.GONE);
                            }
                            if (!attachmentListBean.get(5).getUrl().isEmpty()) {
                                Glide.with(DWApplication.getContext()).load(OSS_URL + attachmentListBean.get(5).getUrl()).into(image_6);
                            } else {
                                image_6.setVisibility(View.GONE);
                            }
                        } else if (attachmentListBean.size() == 7) {
                            image_1.setVisibility(View.VISIBLE);
                            image_2.setVisibility(View.VISIBLE);
                            image_3.setVisibility(View.VISIBLE);
                            image_4.setVisibility(View.VISIBLE);
                            image_5.setVisibility(View.VISIBLE);
                            image_6.setVisibility(View.VISIBLE);
                            image_7.setVisibility(View.VISIBLE);
                            image_8.setVisibility(View.GONE);
                            image_9.setVisibility(View.GONE);

                            if (!attachmentListBean.get(0).getUrl().isEmpty()) {
                                Glide.with(DWApplication.getContext()).load(OSS_URL + attachmentListBean.get(0).getUrl()).into(image_1);
                            } else {
                                image_1.setVisibility(View.GONE);
                            }
                            if (!attachmentListBean.get(1).getUrl().isEmpty()) {
                                Glide.with(DWApplication.getContext()).load(OSS_URL + attachmentListBean.get(1).getUrl()).into(image_2);
                            } else {
                                image_2.setVisibility(View.GONE);
                            }
                            if (!attachmentListBean.get(2).getUrl().isEmpty()) {
                                Glide.with(DWApplication.getContext()).load(OSS_URL + attachmentListBean.get(2).getUrl()).into(image_3);
                            } else {
                                image_3.setVisibility(View.GONE);
                            }
                            if (!attachmentListBean.get(3).getUrl().isEmpty()) {
                                Glide.with(DWApplication.getContext()).load(OSS_URL + attachmentListBean.get(3).getUrl()).into(image_4);
                            } else {
                                image_4.setVisibility(View.GONE);
                            }
                            if (!attachmentListBean.get(4).getUrl().isEmpty()) {
                                Glide.with(DWApplication.getContext()).load(OSS_URL + attachmentListBean.get(4).getUrl()).into(image_5);
                            } else {
                                image_5.setVisibility(View.GONE);
                            }
                            if (!attachmentListBean.get(5).getUrl().isEmpty()) {
                                Glide.with(DWApplication.getContext()).load(OSS_URL + attachmentListBean.get(5).getUrl()).into(image_6);
                            } else {
                                image_6.setVisibility(View.GONE);
                            }
                            if (!attachmentListBean.get(6).getUrl().isEmpty()) {
                                Glide.with(DWApplication.getContext()).load(OSS_URL + attachmentListBean.get(6).getUrl()).into(image_7);
                            } else {
                                image_7.setVisibility(View.GONE);
                            }
                        } else if (attachmentListBean.size() == 8) {
                            image_1.setVisibility(View.VISIBLE);
                            image_2.setVisibility(View.VISIBLE);
                            image_3.setVisibility(View.VISIBLE);
                            image_4.setVisibility(View.VISIBLE);
                            image_5.setVisibility(View.VISIBLE);
                            image_6.setVisibility(View.VISIBLE);
                            image_7.setVisibility(View.VISIBLE);
                            image_8.setVisibility(View.VISIBLE);
                            image_9.setVisibility(View.GONE);

                            if (!attachmentListBean.get(0).getUrl().isEmpty()) {
                                Glide.with(DWApplication.getContext()).load(OSS_URL + attachmentListBean.get(0).getUrl()).into(image_1);
                            } else {
                                image_1.setVisibility(View.GONE);
                            }
                            if (!attachmentListBean.get(1).getUrl().isEmpty()) {
                                Glide.with(DWApplication.getContext()).load(OSS_URL + attachmentListBean.get(1).getUrl()).into(image_2);
                            } else {
                                image_2.setVisibility(View.GONE);
                            }
                            if (!attachmentListBean.get(2).getUrl().isEmpty()) {
                                Glide.with(DWApplication.getContext()).load(OSS_URL + attachmentListBean.get(2).getUrl()).into(image_3);
                            } else {
                                image_3.setVisibility(View.GONE);
                            }
                            if (!attachmentListBean.get(3).getUrl().isEmpty()) {
                                Glide.with(DWApplication.getContext()).load(OSS_URL + attachmentListBean.get(3).getUrl()).into(image_4);
                            } else {
                                image_4.setVisibility(View.GONE);
                            }
                            if (!attachmentListBean.get(4).getUrl().isEmpty()) {
                                Glide.with(DWApplication.getContext()).load(OSS_URL + attachmentListBean.get(4).getUrl()).into(image_5);
                            } else {
                                image_5.setVisibility(View.GONE);
                            }
                            if (!attachmentListBean.get(5).getUrl().isEmpty()) {
                                Glide.with(DWApplication.getContext()).load(OSS_URL + attachmentListBean.get(5).getUrl()).into(image_6);
                            } else {
                                image_6.setVisibility(View.GONE);
                            }
                            if (!attachmentListBean.get(6).getUrl().isEmpty()) {
                                Glide.with(DWApplication.getContext()).load(OSS_URL + attachmentListBean.get(6).getUrl()).into(image_7);
                            } else {
                                image_7.setVisibility(View.GONE);
                            }
                            if (!attachmentListBean.get(7).getUrl().isEmpty()) {
                                Glide.with(DWApplication.getContext()).load(OSS_URL + attachmentListBean.get(7).getUrl()).into(image_8);
                            } else {
                                image_8.setVisibility(View.GONE);
                            }
                        } else if (attachmentListBean.size() == 9) {
                            image_1.setVisibility(View.VISIBLE);
                            image_2.setVisibility(View.VISIBLE);
                            image_3.setVisibility(View.VISIBLE);
                            image_4.setVisibility(View.VISIBLE);
                            image_5.setVisibility(View.VISIBLE);
                            image_6.setVisibility(View.VISIBLE);
                            image_7.setVisibility(View.VISIBLE);
                            image_8.setVisibility(View.VISIBLE);
                            image_9.setVisibility(View.VISIBLE);

                            if (!attachmentListBean.get(0).getUrl().isEmpty()) {
                                Glide.with(DWApplication.getContext()).load(OSS_URL + attachmentListBean.get(0).getUrl()).into(image_1);
                            } else {
                                image_1.setVisibility(View.GONE);
                            }
                            if (!attachmentListBean.get(1).getUrl().isEmpty()) {
                                Glide.with(DWApplication.getContext()).load(OSS_URL + attachmentListBean.get(1).getUrl()).into(image_2);
                            } else {
                                image_2.setVisibility(View.GONE);
                            }
                            if (!attachmentListBean.get(2).getUrl().isEmpty()) {
                                Glide.with(DWApplication.getContext()).load(OSS_URL + attachmentListBean.get(2).getUrl()).into(image_3);
                            } else {
                                image_3.setVisibility(View.GONE);
                            }
                            if (!attachmentListBean.get(3).getUrl().isEmpty()) {
                                Glide.with(DWApplication.getContext()).load(OSS_URL + attachmentListBean.get(3).getUrl()).into(image_4);
                            } else {
                                image_4.setVisibility(View.GONE);
                            }
                            if (!attachmentListBean.get(4).getUrl().isEmpty()) {
                                Glide.with(DWApplication.getContext()).load(OSS_URL + attachmentListBean.get(4).getUrl()).into(image_5);
                            } else {
                                image_5.setVisibility(View.GONE);
                            }
                            if (!attachmentListBean.get(5).getUrl().isEmpty()) {
                                Glide.with(DWApplication.getContext()).load(OSS_URL + attachmentListBean.get(5).getUrl()).into(image_6);
                            } else {
                                image_6.setVisibility(View.GONE);
                            }
                            if (!attachmentListBean.get(6).getUrl().isEmpty()) {
                                Glide.with(DWApplication.getContext()).load(OSS_URL + attachmentListBean.get(6).getUrl()).into(image_7);
                            } else {
                                image_7.setVisibility(View.GONE);
                            }
                            if (!attachmentListBean.get(7).getUrl().isEmpty()) {
                                Glide.with(DWApplication.getContext()).load(OSS_URL + attachmentListBean.get(7).getUrl()).into(image_8);
                            } else {
                                image_8.setVisibility(View.GONE);
                            }
                            if (!attachmentListBean.get(8).getUrl().isEmpty()) {
                                Glide.with(DWApplication.getContext()).load(OSS_URL + attachmentListBean.get(8).getUrl()).into(image_9);
                            } else {
                                image_9.setVisibility(View.GONE);
                            }
                        }
                    } else {
                        image_lists.setVisibility(View.GONE);
                    }
                } else {
                    // Reached when attachments exist but none is an image, such as a list holding
                    // only a video or an audio clip.
                    image_lists.setVisibility(View.GONE);
                }
            }
        } else {
            // With no attachments all three areas are hidden. videoURL and audioURL keep the
            // values an earlier row set.
            image_lists.setVisibility(View.GONE);
            shiping_zhan.setVisibility(View.GONE);
            audio_zhanshi.setVisibility(View.GONE);
        }


        // Each of the nine image listeners rebuilds the image list from this row's item, turns
        // every path into a MultiplexImage with the base URL prefixed, and posts a PlayImage event
        // with the slot's zero-based index as text, from "0" for image_1 to "8" for image_9, to
        // whatever EventBus subscriber handles PlayImage.
        helper.getView(R.id.image_1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Refilling from item is needed because the shared field may hold another row's
                // images by the time of the click, after later binds.
                attachmentListBean.clear();
                for (int i = 0; i < item.getAttachment_list().size(); i++) {
                    if (item.getAttachment_list().get(i).getType() == 1) {
                        attachmentListBean.add(item.getAttachment_list().get(i));
                    }
                }
                List<MultiplexImage> mMultiplexImageList = new ArrayList();
                for (int k = 0; k < attachmentListBean.size(); k++) {
                    mMultiplexImageList.add(new MultiplexImage(OSS_URL + attachmentListBean.get(k).getUrl(), null, 1));
                }
                // A slot hidden for an empty path cannot be clicked, but its entry is still in the
                // list, so the index of each visible slot matches its position in the list.
                EventBus.getDefault().post(new PlayImage(mMultiplexImageList, "0"));
            }
        });
        helper.getView(R.id.image_2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                attachmentListBean.clear();
                for (int i = 0; i < item.getAttachment_list().size(); i++) {
                    if (item.getAttachment_list().get(i).getType() == 1) {
                        attachmentListBean.add(item.getAttachment_list().get(i));
                    }
                }
                List<MultiplexImage> mMultiplexImageList = new ArrayList();
                for (int k = 0; k < attachmentListBean.size(); k++) {
                    mMultiplexImageList.add(new MultiplexImage(OSS_URL + attachmentListBean.get(k).getUrl(), null, 1));
                }
                EventBus.getDefault().post(new PlayImage(mMultiplexImageList, "1"));
            }
        });
        helper.getView(R.id.image_3).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                attachmentListBean.clear();
                for (int i = 0; i < item.getAttachment_list().size(); i++) {
                    if (item.getAttachment_list().get(i).getType() == 1) {
                        attachmentListBean.add(item.getAttachment_list().get(i));
                    }
                }
                List<MultiplexImage> mMultiplexImageList = new ArrayList();
                for (int k = 0; k < attachmentListBean.size(); k++) {
                    mMultiplexImageList.add(new MultiplexImage(OSS_URL + attachmentListBean.get(k).getUrl(), null, 1));
                }
                EventBus.getDefault().post(new PlayImage(mMultiplexImageList, "2"));
            }
        });
        helper.getView(R.id.image_4).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                attachmentListBean.clear();
                for (int i = 0; i < item.getAttachment_list().size(); i++) {
                    if (item.getAttachment_list().get(i).getType() == 1) {
                        attachmentListBean.add(item.getAttachment_list().get(i));
                    }
                }
                List<MultiplexImage> mMultiplexImageList = new ArrayList();
                for (int k = 0; k < attachmentListBean.size(); k++) {
                    mMultiplexImageList.add(new MultiplexImage(OSS_URL + attachmentListBean.get(k).getUrl(), null, 1));
                }
                EventBus.getDefault().post(new PlayImage(mMultiplexImageList, "3"));
            }
        });
        helper.getView(R.id.image_5).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                attachmentListBean.clear();
                for (int i = 0; i < item.getAttachment_list().size(); i++) {
                    if (item.getAttachment_list().get(i).getType() == 1) {
                        attachmentListBean.add(item.getAttachment_list().get(i));
                    }
                }
                List<MultiplexImage> mMultiplexImageList = new ArrayList();
                for (int k = 0; k < attachmentListBean.size(); k++) {
                    mMultiplexImageList.add(new MultiplexImage(OSS_URL + attachmentListBean.get(k).getUrl(), null, 1));
                }
                EventBus.getDefault().post(new PlayImage(mMultiplexImageList, "4"));
            }
        });
        helper.getView(R.id.image_6).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                attachmentListBean.clear();
                for (int i = 0; i < item.getAttachment_list().size(); i++) {
                    if (item.getAttachment_list().get(i).getType() == 1) {
                        attachmentListBean.add(item.getAttachment_list().get(i));
                    }
                }
                List<MultiplexImage> mMultiplexImageList = new ArrayList();
                for (int k = 0; k < attachmentListBean.size(); k++) {
                    mMultiplexImageList.add(new MultiplexImage(OSS_URL + attachmentListBean.get(k).getUrl(), null, 1));
                }
                EventBus.getDefault().post(new PlayImage(mMultiplexImageList, "5"));
            }
        });
        helper.getView(R.id.image_7).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                attachmentListBean.clear();
                for (int i = 0; i < item.getAttachment_list().size(); i++) {
                    if (item.getAttachment_list().get(i).getType() == 1) {
                        attachmentListBean.add(item.getAttachment_list().get(i));
                    }
                }
                List<MultiplexImage> mMultiplexImageList = new ArrayList();
                for (int k = 0; k < attachmentListBean.size(); k++) {
                    mMultiplexImageList.add(new MultiplexImage(OSS_URL + attachmentListBean.get(k).getUrl(), null, 1));
                }
                EventBus.getDefault().post(new PlayImage(mMultiplexImageList, "6"));
            }
        });
        helper.getView(R.id.image_8).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                attachmentListBean.clear();
                for (int i = 0; i < item.getAttachment_list().size(); i++) {
                    if (item.getAttachment_list().get(i).getType() == 1) {
                        attachmentListBean.add(item.getAttachment_list().get(i));
                    }
                }
                List<MultiplexImage> mMultiplexImageList = new ArrayList();
                for (int k = 0; k < attachmentListBean.size(); k++) {
                    mMultiplexImageList.add(new MultiplexImage(OSS_URL + attachmentListBean.get(k).getUrl(), null, 1));
                }
                EventBus.getDefault().post(new PlayImage(mMultiplexImageList, "7"));
            }
        });
        helper.getView(R.id.image_9).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                attachmentListBean.clear();
                for (int i = 0; i < item.getAttachment_list().size(); i++) {
                    if (item.getAttachment_list().get(i).getType() == 1) {
                        attachmentListBean.add(item.getAttachment_list().get(i));
                    }
                }
                List<MultiplexImage> mMultiplexImageList = new ArrayList();
                for (int k = 0; k < attachmentListBean.size(); k++) {
                    mMultiplexImageList.add(new MultiplexImage(OSS_URL + attachmentListBean.get(k).getUrl(), null, 1));
                }
                // "8" is the highest index the grid can produce, matching its nine slots.
                EventBus.getDefault().post(new PlayImage(mMultiplexImageList, "8"));
            }
        });

        // Finds this row's last type-2 attachment, stores its path in videoURL, and opens
        // AudioListMainActivity with an empty video_name and the full video URL in the bundle.
        helper.getView(R.id.shiping_zhan).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (item.getAttachment_list() != null && !item.getAttachment_list().isEmpty()) {
                    if (item.getAttachment_list().size() > 0) {
                        for (int i = 0; i < item.getAttachment_list().size(); i++) {
                            if (item.getAttachment_list().get(i).getType() == 2) {
                                shiping_zhan.setVisibility(View.VISIBLE);
                                videoURL = item.getAttachment_list().get(i).getUrl();
                            }
                        }
                        // The button can only be pressed while it is visible, and the bind shows
                        // it only when this row has a type-2 attachment, so the loop above has
                        // just set videoURL from this row.
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("video_name", "");
                        bundle.putSerializable("video_url", OSS_URL + videoURL);
                        IntentUtils.openActivity(mContext, AudioListMainActivity.class, bundle);
                    }
                }
            }
        });

        helper.getView(R.id.audio_zhanshi).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ClickUtil.isFastClick decides whether anything happens; a false result leaves
                // the player and icons untouched.
                if (ClickUtil.isFastClick()) {
                    if (item.getAttachment_list() != null && !item.getAttachment_list().isEmpty()) {
                        if (item.getAttachment_list().size() > 0) {
                            // The last type-4 attachment gives the path, which matches the choice
                            // made by the bind loop.
                            for (int i = 0; i < item.getAttachment_list().size(); i++) {
                                if (item.getAttachment_list().get(i).getType() == 4) {
                                    audioURL = item.getAttachment_list().get(i).getUrl();
                                }
                            }

                            // Each message moves the seek bar to the player's current position in
                            // milliseconds, then calls updateProgress again. One call therefore
                            // starts a refresh that repeats every INTERNAL_TIME while the player plays.
                            mHandler = new Handler(new Handler.Callback() {
                                @Override
                                public boolean handleMessage(Message msg) {
                                    // Reads the shared player, so the bar follows whichever clip
                                    // that player currently holds.
                                    int position = mediaPlayer.getCurrentPosition();
                                    time_seekBar.setProgress(position);
                                    updateProgress();
                                    return true;
                                }
                            });
                            if (mediaPlayer == null) {
                                mediaPlayer = new MediaPlayer();
                            }


                            // A press while playing only pauses. The next press does not resume:
                            // the else branch resets the player and reloads the clip from the
                            // start.
                            if (mediaPlayer.isPlaying()) {
                                mediaPlayer.pause();
                                audio_botton.setBackgroundResource(R.mipmap.audio_play);
                            } else {
                                try {
                                    // reset moves the player to the idle state that setDataSource
                                    // requires. Calling setDataSource on a player that was already
                                    // prepared or paused would throw IllegalStateException.
                                    mediaPlayer.reset();
                                    mediaPlayer.setDataSource(OSS_URL + audioURL);
                                    // prepareAsync buffers in the background, and playback
                                    // starts in the prepared listener below.
                                    mediaPlayer.prepareAsync();
                                } catch (IOException e) {
                                    e.printStackTrace();
                                    // On IOException the listeners are not attached and the button
                                    // icon stays as it was.
                                    return;
                                }

                                // When playback finishes, the button icon returns to the play
                                // image and the refresh stops at its next tick. The seek bar is
                                // left as it is.
                                mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                                    @Override
                                    public void onCompletion(MediaPlayer mp) {
                                        Log.d("tag", "播放完毕");
                                        audio_botton.setBackgroundResource(R.mipmap.audio_play);
                                    }
                                });
                                // MediaPlayer delivers onPrepared through the looper of the thread
                                // that created it. On the main thread this listener is therefore
                                // in place before the callback runs, even though it is attached
                                // after prepareAsync.
                                mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                                    @Override
                                    public void onPrepared(MediaPlayer mp) {
                                        // start comes before the first updateProgress because
                                        // updateProgress returns at once unless the player is
                                        // playing.
                                        mp.start();
                                        // Both the max and the progress are in milliseconds from
                                        // the player. For example, a 95000 ms clip gives a max of
                                        // 95000 and a progress of 47500 halfway through.
                                        time_seekBar.setMax(mp.getDuration());
                                        audio_time.setText(DateUtils.parseTime(mp.getDuration()));
                                        updateProgress();
                                        // audio_zt is the icon while playing; audio_play is set
                                        // back on pause or completion.
                                        audio_botton.setBackgroundResource(R.mipmap.audio_zt);
                                    }
                                });
                            }
                        }
                    }
                }
            }
        });

        // Returning true consumes every touch, so dragging does nothing and the bar only follows
        // playback.
        helper.getView(R.id.time_seekBar).setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                Log.d("ACETEST", "监听");
                return true;
            }
        });

        // Repeats the work-audio flow for the reply clip, using the pjaudio views and the reply
        // attachment's path. It has no fast-click check and uses the same shared player, so
        // starting the reply clip replaces a work clip the player held.
        helper.getView(R.id.pjaudio_botton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (item.getReply_attach() != null) {
                    if (item.getReply_attach().getType() == 4) {
                        dpaudioURL = item.getReply_attach().getUrl();
                    }
                }
                // Replaces the shared handler, so refreshes that updateProgress schedules from now
                // on update this row's reply seek bar.
                mHandler = new Handler(new Handler.Callback() {
                    @Override
                    public boolean handleMessage(Message msg) {
                        int position = mediaPlayer.getCurrentPosition();
                        pjtime_seekBar.setProgress(position);
                        updateProgress();
                        return true;
                    }
                });
                if (mediaPlayer == null) {
                    mediaPlayer = new MediaPlayer();
                }


                // As with work audio, a press while playing pauses, and the next press restarts
                // the reply clip from the beginning.
                if (mediaPlayer.isPlaying()) {
                    mediaPlayer.pause();
                    pjaudio_botton.setBackgroundResource(R.mipmap.audio_play);
                } else {
                    try {
                        mediaPlayer.reset();
                        mediaPlayer.setDataSource(OSS_URL + dpaudioURL);
                        mediaPlayer.prepareAsync();
                    } catch (IOException e) {
                        e.printStackTrace();
                        return;
                    }

                    mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                        @Override
                        public void onCompletion(MediaPlayer mp) {
                            Log.d("tag", "播放完毕");
                            pjaudio_botton.setBackgroundResource(R.mipmap.audio_play);
                        }
                    });
                    mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                        @Override
                        public void onPrepared(MediaPlayer mp) {
                            // Starting before updateProgress lets its playing check pass, which
                            // begins the once-per-second refresh of pjtime_seekBar.
                            mp.start();
                            pjtime_seekBar.setMax(mp.getDuration());
                            pjaudio_time.setText(DateUtils.parseTime(mp.getDuration()));
                            updateProgress();
                            pjaudio_botton.setBackgroundResource(R.mipmap.audio_zt);
                        }
                    });
                }
            }
        });

        // Consuming every touch keeps the reply bar display-only, like the work audio bar.
        helper.getView(R.id.pjtime_seekBar).setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                Log.d("ACETEST", "监听");
                return true;
            }
        });
    }


    /**
     * Opens an app registered for ACTION_VIEW with the URL and a MIME type taken from its
     * extension. For "clip.mp4" the extension is "mp4" and the type is video/mp4; an unknown
     * extension gives a null type. FLAG_ACTIVITY_NEW_TASK is needed because the application
     * context, not an Activity, starts the intent.
     */
    public void playVideo(String videoURL) {
        // getFileExtensionFromUrl returns an empty string when it finds no extension, and
        // getMimeTypeFromExtension then returns null.
        String extension = MimeTypeMap.getFileExtensionFromUrl(videoURL);
        String mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Uri uri = Uri.parse(videoURL);
        intent.setDataAndType(uri, mimeType);
        DWApplication.getContext().startActivity(intent);
    }

    public void playAudio(String videoURL) {
        Intent intent = new Intent();
        Uri playUri = Uri.parse(videoURL);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setDataAndType(playUri, "audio/*");
        intent.setAction(Intent.ACTION_VIEW);
        DWApplication.getContext().startActivity(intent);
    }


    /**
     * Plays a full URL on mMediaPlayer synchronously. prepare() blocks the calling thread until
     * the data is ready, so on the main thread the UI waits on the network. A call while
     * mMediaPlayer is playing returns without changing anything.
     */
    public void play(String mAudioURL) {

        try {
            if (mMediaPlayer.isPlaying()) {
                return;
            }
            mMediaPlayer.reset();
            mMediaPlayer.setDataSource(mAudioURL);
            mMediaPlayer.prepare();

            mMediaPlayer.start();
            // When the clip ends the player is reset to idle, so the next call can set a new data
            // source.
            mMediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    mp.reset();
                }
            });
        } catch (IOException e) {
            // An IOException from setDataSource or prepare is only printed, and the player stays
            // in whatever state it had reached.
            e.printStackTrace();
        }
    }

    // While the player is playing, schedules the next seek bar refresh through the current
    // handler, replacing any refresh already queued on it.
    private void updateProgress() {
        // Returning here is what ends the refresh loop: a paused or finished player gets no new
        // message queued.
        if (!mediaPlayer.isPlaying()) {
            return;
        }
        // Message.obtain leaves what at 0, so removeMessages(0) drops a refresh already queued.
        // Without it, two presses would start two chains and the bar would refresh twice per
        // second.
        mHandler.removeMessages(0);
        android.os.Message msg = android.os.Message.obtain();
        // arg1 records the position at scheduling time, but handleMessage reads the player again
        // when the message arrives.
        msg.arg1 = mediaPlayer.getCurrentPosition();
        mHandler.sendMessageDelayed(msg, INTERNAL_TIME);
    }

    /**
     * Pauses and then stops both players without releasing them. The reset in the click handlers
     * and in play moves a stopped player back to idle, so both can be used again afterward.
     */
    public void colseaudioList() {
        mMediaPlayer.pause();
        mediaPlayer.pause();
        mMediaPlayer.stop();
        mediaPlayer.stop();
    }
}
