/*
 * Binds each work entry to one list row that shows its author, text, featured badge, like state,
 * teacher review, up to nine image thumbnails, a video button and two audio players: one for the
 * work's own clip and one for the teacher's review clip. One AutioControl plays the clips; it is
 * passed in and shared by all rows, and the adapter registers itself as its listener. The
 * audioytpe field records whether the clip started last is work or review audio, so the progress,
 * duration, buffer and play-state callbacks update that set of views in the row at the reported
 * position. Play and pause taps reach onItemChildClick, which sets audioytpe, picks the tapped
 * row's URL, then prepares and starts the player; scrubbing a row's bar seeks only if that row is
 * the player's current one. Thumbnail taps post a PlayImage event on EventBus with all image URLs
 * of the row and the tapped index, and the video button hands the row's video URL to another app
 * through an ACTION_VIEW intent.
 */
package com.teldetra.millionteachers.ui.adapter.view;

import android.content.Intent;
import android.net.Uri;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.text.TextUtils;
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
import com.google.android.exoplayer2.ui.DefaultTimeBar;
import com.google.android.exoplayer2.ui.TimeBar;
import com.google.android.exoplayer2.util.Util;
import com.jelly.mango.MultiplexImage;
import com.teldetra.millionteachers.R;
import com.teldetra.millionteachers.app.DWApplication;
import com.teldetra.millionteachers.ui.bean.MyWorkqtRsp;
import com.teldetra.millionteachers.ui.view.AutioControl;
import com.teldetra.millionteachers.util.LogUtil;
import com.teldetra.millionteachers.util.PlayImage;
import com.sackcentury.shinebuttonlib.ShineButton;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Adapter that uses one row layout for every MyWorkqtRsp.ListBean; it is also the player listener
 * and the child-click listener, so player callbacks and button taps land in the same object and
 * share the fields declared below.
 */
public class MyWorkDeatailAdapter extends BaseQuickAdapter<MyWorkqtRsp.ListBean,BaseViewHolder> implements AutioControl.AutioControlListener,BaseQuickAdapter.OnItemChildClickListener {

    /**
     * Image (type 1) attachments of one row. convert assigns a new list for each row it binds that
     * has attachments, and every thumbnail click handler clears and refills it from its own
     * captured item before reading it. Its contents therefore describe only the row most recently
     * bound or tapped.
     */
    List<MyWorkqtRsp.ListBean.AttachmentListBean> attachmentListBean;
    /**
     * Single player shared by all rows and set in the constructor; its reported position is what
     * every scrub and pause check compares with a row index.
     */
    private AutioControl autioControl;
    /**
     * Relative path of a type-2 attachment; the video click handler rescans its own row and
     * overwrites this just before use, so the value written during binding does not decide which
     * file is opened.
     */
    String videoURL="";
    /**
     * Relative path of the work audio, taken from the last type-4 attachment found; the play case
     * of onItemChildClick rescans the tapped row and overwrites it just before onPrepare.
     */
    String audioURL="";
    /**
     * Relative path of the review audio, copied from the tapped row's reply attachment when that
     * attachment's type is 4.
     */
    String dpaudioURL="";
    /**
     * Set only in onItemChildClick and read by every progress and play-state callback; because it
     * is one flag for the whole adapter, all callbacks target the kind of clip started last,
     * whichever row it belongs to.
     */
    int audioytpe=0;//0作品语音，1点评语音

    /**
     * autioControl must be non-null, since the constructor calls it at once to register this
     * adapter; after that, the control's progress and state calls arrive in the listener methods
     * below.
     */
    public MyWorkDeatailAdapter(@Nullable List<MyWorkqtRsp.ListBean> data, AutioControl autioControl) {
        super(R.layout.item_work_mylistdata,data);
        this.autioControl=autioControl;
        this.autioControl.setOnAutioControlListener(this);
        // Child clicks registered with addOnClickListener in convert are delivered to
        // onItemChildClick with the tapped adapter position.
        setOnItemChildClickListener(this);

    }

    /**
     * Runs on each bind, including when a recycled holder receives a different item. State that
     * must survive scrolling, such as the play icons, is therefore read from the item's fields
     * rather than from the views.
     */
    @Override
    protected void convert(BaseViewHolder holder, MyWorkqtRsp.ListBean item) {

        // Work-audio controls of the row; the review-audio controls further down use the same ids
        // with an extra s.
        TextView  startTime=(TextView) holder.getView(R.id.tv_start_time);
        TextView endTime=(TextView) holder.getView(R.id.tv_end_time);
        ImageView play=(ImageView) holder.getView(R.id.play);
        ImageView pause=(ImageView) holder.getView(R.id.pause);


        // isPlay writes this flag into the item, and isPlay can only reach rows that are on
        // screen, so reading it here restores the right icon when the row is bound again later.
        if (item.getPlayStatus()) {
            play.setVisibility(View.INVISIBLE);
            pause.setVisibility(View.VISIBLE);
        } else {
            play.setVisibility(View.VISIBLE);
            pause.setVisibility(View.INVISIBLE);
        }

        // Taps on either icon go to onItemChildClick, where R.id.play loads and starts this row's
        // clip and R.id.pause pauses only if this row is the one the player is on.
        holder.addOnClickListener(R.id.play);
        holder.addOnClickListener(R.id.pause);

        // The time labels come from strings stored on the item; during playback only onScrubMove
        // rewrites the start label.
        startTime.setText(item.getStartTime());

        endTime.setText(item.getEndTime());

        // Work-audio progress bar; setCurPositionTime, setDurationTime and setBufferedPositionTime
        // find it again by this id through getViewByPosition.
        DefaultTimeBar  timeBar=(DefaultTimeBar)holder.getView(R.id.exo_progress);

        // The listener captures this bind's item, startTime and timeBar; swapping it in under the
        // bar's id as tag key makes the reused bar stop answering for the item it showed before.
        swapScrubListener(timeBar, R.id.exo_progress, new TimeBar.OnScrubListener() {
            @Override
            public void onScrubStart(TimeBar timeBar, long position) {

            }

            @Override
            public void onScrubMove(TimeBar timeBar, long position) {
                // Only the row the player reports as current follows the drag. For that row the
                // label shows the dragged time, for example 65000 ms formatted by ExoPlayer's
                // Util.getStringForTime as 1:05. On any other row the bar is pushed back to 0, so
                // an idle row's bar cannot show progress.
                if (startTime != null) {
                    // mData.indexOf(item) is looked up at scrub time, so it follows the item's
                    // current index in the list rather than the position it had when bound.
                    if (autioControl.getPosition() == mData.indexOf(item)) {
                        startTime.setText(Util.getStringForTime(autioControl.getFormatBuilder(), autioControl.getFormatter(), position));
                    } else
                        timeBar.setPosition(0);
                }
            }

            @Override
            public void onScrubStop(TimeBar timeBar, long position, boolean canceled) {
                // On release the shared player seeks to the released position in milliseconds,
                // again only for the current row; other rows reset their bar to 0.
                if (autioControl != null) {
                    if (autioControl.getPosition() == mData.indexOf(item)) {
                        autioControl.seekToTimeBarPosition( position);
                    } else
                        timeBar.setPosition(0);
                }
            }
        });


        //点评语音
        TextView  dpstartTime=(TextView) holder.getView(R.id.tv_start_times);
        // Review-audio counterparts of the controls above, with their own play state, labels and
        // progress bar.
        TextView dpendTime=(TextView) holder.getView(R.id.tv_end_times);
        ImageView dpplay=(ImageView) holder.getView(R.id.plays);
        ImageView dppause=(ImageView) holder.getView(R.id.pauses);

        // The review icon state is kept in a separate item flag, which isPlay sets when audioytpe
        // is 1, so the two players of a row show their states independently.
        if (item.isDpplayStatus()){
            dpplay.setVisibility(View.INVISIBLE);
            dppause.setVisibility(View.VISIBLE);
        }else {
            dpplay.setVisibility(View.VISIBLE);
            dppause.setVisibility(View.INVISIBLE);
        }

        // These taps reach the plays and pauses cases of onItemChildClick, which switch the shared
        // player to review audio.
        holder.addOnClickListener(R.id.plays);
        holder.addOnClickListener(R.id.pauses);

        dpstartTime.setText(item.getDpstartTime());
        dpendTime.setText(item.getDpendTime());
        // A separate bar with its own tag key, so the two bars on one row each keep their own
        // listener.
        DefaultTimeBar  timeBars=(DefaultTimeBar)holder.getView(R.id.exo_progresss);


        // The current-row check compares only the row index and not audioytpe, so on the playing
        // row a scrub on either bar moves whichever clip the player has loaded.
        swapScrubListener(timeBars, R.id.exo_progresss, new TimeBar.OnScrubListener() {
            @Override
            public void onScrubStart(TimeBar timeBar, long position) {

            }

            @Override
            public void onScrubMove(TimeBar timeBar, long position) {
                if (dpstartTime != null) {
                    if (autioControl.getPosition() == mData.indexOf(item)) {
                        dpstartTime.setText(Util.getStringForTime(autioControl.getFormatBuilder(), autioControl.getFormatter(), position));
                    } else
                        timeBars.setPosition(0);
                }
            }

            @Override
            public void onScrubStop(TimeBar timeBars, long position, boolean canceled) {
                if (autioControl != null) {
                    if (autioControl.getPosition() == mData.indexOf(item)) {
                        // Same seek call as the work bar; the shared player has one position, so
                        // both bars drive it.
                        autioControl.seekToTimeBarPosition( position);
                    } else
                        timeBars.setPosition(0);
                }
            }
        });

        // Remaining row views: the written review, badge, author, likes, avatar, media buttons and
        // the nine thumbnail slots.
        TextView  teacherDesc= (TextView) holder.getView(R.id.teacher_desc);
        RelativeLayout  jingxuanbask=(RelativeLayout)holder.getView(R.id.jingxuanbask);//精选图片控件
        View lineup=(View)holder.getView(R.id.lineup);
        TextView  audioText=(TextView)holder.getView(R.id.audio_time);
        TextView  pjaudioText=(TextView)holder.getView(R.id.pjaudio_time);
        TextView  teahePinl=(TextView)holder.getView(R.id.teaher_pl);//老师点评语
        ShineButton poimage=(ShineButton)holder.getView(R.id.po_image);//作品赞+赞数
        TextView  username=(TextView) holder.getView(R.id.text_context);//用户名
        TextView  zan=(TextView)holder.getView(R.id.myzan);//赞
        TextView  woek_context=(TextView)holder.getView(R.id.woek_context);
        SeekBar  seek=(SeekBar)holder.getView(R.id.time_seekBar);//语音播放时间
        SeekBar  pjseek=(SeekBar)holder.getView(R.id.pjtime_seekBar);//点评语音
        ImageView  drawee=(ImageView) holder.getView(R.id.drawee_view);
        ImageView  applyplay=(ImageView)holder.getView(R.id.audio_botton);//播放按钮
        ImageView  pjapplayplay=(ImageView)holder.getView(R.id.pjaudio_botton);//点评语音播放按钮
        // The audio area and the like button also report their taps to onItemChildClick, each
        // under its own id.
        holder.addOnClickListener(R.id.audio_zhanshi);
        holder.addOnClickListener(R.id.po_image);
        ImageView shiping_zhan=(ImageView)holder.getView(R.id.shiping_zhan);//视频按钮
        ConstraintLayout audio_zhanshi=(ConstraintLayout) holder.getView(R.id.audio_zhanshi);//语音控件
        ConstraintLayout pjaudio_zhanshi=(ConstraintLayout) holder.getView(R.id.pjaudio_zhanshi);//点评语音控件
        // Slots are filled in order: image_1 takes the first image attachment and image_9 the
        // ninth.
        ImageView image_9=(ImageView) holder.getView(R.id.image_9);
        ImageView image_8=(ImageView) holder.getView(R.id.image_8);
        ImageView image_7=(ImageView) holder.getView(R.id.image_7);
        ImageView image_6=(ImageView) holder.getView(R.id.image_6);
        ImageView image_5=(ImageView) holder.getView(R.id.image_5);
        ImageView image_4=(ImageView) holder.getView(R.id.image_4);
        ImageView image_3=(ImageView) holder.getView(R.id.image_3);
        ImageView image_2=(ImageView) holder.getView(R.id.image_2);
        ImageView image_1=(ImageView) holder.getView(R.id.image_1);

        LinearLayout  image_lists=(LinearLayout)holder.getView(R.id.image_lists);

        // is_top is tested with contains, so any value holding the character 1, such as "1", "10"
        // or "21", shows the badge, while "0" hides it as INVISIBLE and keeps its space in the
        // layout; a null is_top skips this block.
        if (item.getIs_top()!=null && !TextUtils.isEmpty(item.getIs_top()+"")){//精选图片控件
            if (item.getIs_top().contains("1")){
                jingxuanbask.setVisibility(View.VISIBLE);
            }else {
                jingxuanbask.setVisibility(View.INVISIBLE);

            }
        }
        // With no user object the name and avatar views are not touched; with a user, an empty
        // nickname clears the name.
        if (item.getUser()!=null){
            if (!TextUtils.isEmpty(item.getUser().getNickname())){
                username.setText(item.getUser().getNickname()+"");
            }else {
                username.setText("");
            }
            // The avatar path is appended to the media host prefix and loaded with the adapter's
            // context; Glide shows the moren_image resource if the load fails.
            if (!TextUtils.isEmpty(item.getUser().getHead()+"")){
                Glide.with(mContext).load("http://media.example/"+item.getUser().getHead()).error(R.mipmap.moren_image).into(drawee);
            }else {
                Glide.with(mContext).load("http://media.example/"+item.getUser().getHead()).error(R.mipmap.moren_image).into(drawee);
            }
        }

        //老师点评语
        if (item.getReply_content()!=null && !TextUtils.isEmpty(item.getReply_content()+"")){
            // Written review: the text is shown, and when the teacher object has a non-empty name,
            // the name and the divider above it are shown too. An empty name hides both, and a
            // null teacher leaves them as they were.
            teahePinl.setVisibility(View.VISIBLE);
            teahePinl.setText(item.getReply_content()+"");
            if (item.getTeacher()!=null){
                if (!TextUtils.isEmpty(item.getTeacher().getName())){
                    teacherDesc.setText(""+item.getTeacher().getName());
                    teacherDesc.setVisibility(View.VISIBLE);
                    lineup.setVisibility(View.VISIBLE);
                }else {
                    teacherDesc.setVisibility(View.GONE);
                    lineup.setVisibility(View.GONE);
                }
            }

        }else {
            // No written review hides the text, the name and the divider; the review-audio block
            // below can show the name and divider again.
            teahePinl.setVisibility(View.GONE);
            teacherDesc.setVisibility(View.GONE);
            lineup.setVisibility(View.GONE);
        }
        //老师点评语音
        if (item.getReply_attach()!=null){
            // Type 4 marks the reply attachment as review audio. This block runs after the
            // written-review block, so a row with an empty written comment but a type-4 reply and
            // a named teacher ends with the name and divider visible.
            if (item.getReply_attach().getType()==4){
                pjaudio_zhanshi.setVisibility(View.VISIBLE);
                if (item.getTeacher()!=null){
                    if (!TextUtils.isEmpty(item.getTeacher().getName())){
                        teacherDesc.setText(""+item.getTeacher().getName());
                        teacherDesc.setVisibility(View.VISIBLE);
                        lineup.setVisibility(View.VISIBLE);
                    }else {
                        teacherDesc.setVisibility(View.GONE);
                        lineup.setVisibility(View.GONE);
                    }
                }

            }else {
                // Any other reply type hides the review player.
                pjaudio_zhanshi.setVisibility(View.GONE);
                // A written comment keeps the teacher name and divider set above.
                if (item.getReply_content()==null||TextUtils.isEmpty(item.getReply_content()+"")){
                    teacherDesc.setVisibility(View.GONE);
                    lineup.setVisibility(View.GONE);
                }
            }
        }else {
            // Without a reply attachment the review player is hidden, and the name and divider
            // keep what the written-review block decided.
            pjaudio_zhanshi.setVisibility(View.GONE);

        }


        if (!TextUtils.isEmpty(item.getZan()+"")){
            zan.setText(item.getZan()+"");
        }
        if (!TextUtils.isEmpty(item.getIs_zan()+"")){
            // An is_zan of exactly 1 shows the like button checked; any other value shows it
            // unchecked, which also resets a recycled button.
            if (item.getIs_zan()==1){
                poimage.setChecked(true);
            }else {
                poimage.setChecked(false);
            }

        }
        // Concatenating with "" turns a null content into the text "null", which the inner check
        // catches. A null gives "null" and hides the text, "" is empty and hides it, and "Hi" is
        // shown.
        if (!TextUtils.isEmpty(item.getContent()+"")){
            if ((item.getContent()+"").equals("null")){
                woek_context.setVisibility(View.GONE);
            }else {
                woek_context.setVisibility(View.VISIBLE);
                woek_context.setText(item.getContent()+"");
            }
        }else {
            woek_context.setVisibility(View.GONE);
        }

        // All three media areas are hidden first and the loop shows those whose attachment type
        // occurs, so a recycled row does not keep another item's buttons. Types 1, 2 and 4 are
        // images, video and audio; other types are ignored.
        if (item.getAttachment_list()!=null&&!item.getAttachment_list().isEmpty()&&item.getAttachment_list().size()>0){
            image_lists.setVisibility(View.GONE);
            shiping_zhan.setVisibility(View.GONE);//视频按钮
            audio_zhanshi.setVisibility(View.GONE);
            // A new list for each bound row; the thumbnail handlers of earlier rows reach the same
            // field and refill it themselves before reading it.
            attachmentListBean=new ArrayList<>();
            attachmentListBean.clear();

            // For video and audio only the URL of the last matching attachment stays in the field;
            // two type-2 attachments leave the second one's path in videoURL.
            for (int i=0;i<item.getAttachment_list().size();i++){
                if (item.getAttachment_list().get(i).getType()==1){
                    attachmentListBean.add(item.getAttachment_list().get(i));
                }else if (item.getAttachment_list().get(i).getType()==2){//视频
                    shiping_zhan.setVisibility(View.VISIBLE);//视频按钮

                    videoURL=item.getAttachment_list().get(i).getUrl();

                }else if (item.getAttachment_list().get(i).getType()==4){//语音
                    audio_zhanshi.setVisibility(View.VISIBLE);

                    audioURL=item.getAttachment_list().get(i).getUrl();
                }
            }
            // One branch for each image count from 1 to 9: that many slots are made VISIBLE and
            // the rest GONE, then each shown slot whose URL is empty is hidden again.
            if (attachmentListBean!=null&&!attachmentListBean.isEmpty()&&attachmentListBean.size()>0){
                //展示图片
                if (attachmentListBean.size()>0){
                    image_lists.setVisibility(View.VISIBLE);

                    if (attachmentListBean.size()==1){
                        image_1.setVisibility(View.VISIBLE);
                        image_2.setVisibility(View.GONE);
                        image_3.setVisibility(View.GONE);
                        image_4.setVisibility(View.GONE);
                        image_5.setVisibility(View.GONE);
                        image_6.setVisibility(View.GONE);
                        image_7.setVisibility(View.GONE);
                        image_8.setVisibility(View.GONE);
                        image_9.setVisibility(View.GONE);
                        // Empty URLs are skipped rather than loaded; getUrl() must not return null
                        // here, since isEmpty is called on it directly.
                        if (!attachmentListBean.get(0).getUrl().isEmpty()){
                            // Thumbnails load through the application context, so Glide ties these
                            // requests to the application's lifecycle instead of the screen's.
                            Glide.with(DWApplication.getContext()).load("http://media.example/"+attachmentListBean.get(0).getUrl()).into(image_1);
                        }else {
                            image_1.setVisibility(View.GONE);
                        }

                    }else if (attachmentListBean.size()==2){
                        // Two images fill image_1 and image_2.
                        image_1.setVisibility(View.VISIBLE);
                        image_2.setVisibility(View.VISIBLE);
                        image_3.setVisibility(View.GONE);
                        image_4.setVisibility(View.GONE);
                        image_5.setVisibility(View.GONE);
                        image_6.setVisibility(View.GONE);
                        image_7.setVisibility(View.GONE);
                        image_8.setVisibility(View.GONE);
                        image_9.setVisibility(View.GONE);
                        if (!attachmentListBean.get(0).getUrl().isEmpty()){
                            Glide.with(DWApplication.getContext()).load("http://media.example/"+attachmentListBean.get(0).getUrl()).into(image_1);
                        }else {
                            image_1.setVisibility(View.GONE);
                        }
                        if (!attachmentListBean.get(1).getUrl().isEmpty()){
                            Glide.with(DWApplication.getContext()).load("http://media.example/"+attachmentListBean.get(1).getUrl()).into(image_2);
                        }else {
                            image_2.setVisibility(View.GONE);
                        }

                    }else if (attachmentListBean.size()==3){
                        // With three images where the second URL is empty, image_1 and image_3
                        // load and image_2 is hidden, while slot numbers still match list indexes.
                        image_1.setVisibility(View.VISIBLE);
                        image_2.setVisibility(View.VISIBLE);
                        image_3.setVisibility(View.VISIBLE);
                        image_4.setVisibility(View.GONE);
                        image_5.setVisibility(View.GONE);
                        image_6.setVisibility(View.GONE);
                        image_7.setVisibility(View.GONE);
                        image_8.setVisibility(View.GONE);
                        image_9.setVisibility(View.GONE);
                        if (!attachmentListBean.get(0).getUrl().isEmpty()){
                            Glide.with(DWApplication.getContext()).load("http://media.example/"+attachmentListBean.get(0).getUrl()).into(image_1);
                        }else {
                            image_1.setVisibility(View.GONE);
                        }
                        if (!attachmentListBean.get(1).getUrl().isEmpty()){
                            Glide.with(DWApplication.getContext()).load("http://media.example/"+attachmentListBean.get(1).getUrl()).into(image_2);
                        }else {
                            image_2.setVisibility(View.GONE);
                        }

                        if (!attachmentListBean.get(2).getUrl().isEmpty()){
                            Glide.with(DWApplication.getContext()).load("http://media.example/"+attachmentListBean.get(2).getUrl()).into(image_3);
                        }else {
                            image_3.setVisibility(View.GONE);
                        }

                    }else if (attachmentListBean.size()==4){
                        // Four images take slots 1 to 4, each still hidden again if its URL is
                        // empty.
                        image_1.setVisibility(View.VISIBLE);
                        image_2.setVisibility(View.VISIBLE);
                        image_3.setVisibility(View.VISIBLE);
                        image_4.setVisibility(View.VISIBLE);
                        image_5.setVisibility(View.GONE);
                        image_6.setVisibility(View.GONE);
                        image_7.setVisibility(View.GONE);
                        image_8.setVisibility(View.GONE);
                        image_9.setVisibility(View.GONE);
                        if (!attachmentListBean.get(0).getUrl().isEmpty()){
                            Glide.with(DWApplication.getContext()).load("http://media.example/"+attachmentListBean.get(0).getUrl()).into(image_1);
                        }else {
                            image_1.setVisibility(View.GONE);
                        }
                        if (!attachmentListBean.get(1).getUrl().isEmpty()){
                            Glide.with(DWApplication.getContext()).load("http://media.example/"+attachmentListBean.get(1).getUrl()).into(image_2);
                        }else {
                            image_2.setVisibility(View.GONE);
                        }

                        if (!attachmentListBean.get(2).getUrl().isEmpty()){
                            Glide.with(DWApplication.getContext()).load("http://media.example/"+attachmentListBean.get(2).getUrl()).into(image_3);
                        }else {
                            image_3.setVisibility(View.GONE);
                        }
                        if (!attachmentListBean.get(3).getUrl().isEmpty()){
                            Glide.with(DWApplication.getContext()).load("http://media.example/"+attachmentListBean.get(3).getUrl()).into(image_4);
                        }else {
                            image_4.setVisibility(View.GONE);
                        }

                    }else if (attachmentListBean.size()==5){
                        image_1.setVisibility(View.VISIBLE);
                        image_2.setVisibility(View.VISIBLE);
                        image_3.setVisibility(View.VISIBLE);
                        image_4.setVisibility(View.VISIBLE);
                        image_5.setVisibility(View.VISIBLE);
                        image_6.setVisibility(View.GONE);
                        image_7.setVisibility(View.GONE);
                        image_8.setVisibility(View.GONE);
                        image_9.setVisibility(View.GONE);
                        if (!attachmentListBean.get(0).getUrl().isEmpty()){
                            Glide.with(DWApplication.getContext()).load("http://media.example/"+attachmentListBean.get(0).getUrl()).into(image_1);
                        }else {
                            image_1.setVisibility(View.GONE);
                        }
                        if (!attachmentListBean.get(1).getUrl().isEmpty()){
                            Glide.with(DWApplication.getContext()).load("http://media.example/"+attachmentListBean.get(1).getUrl()).into(image_2);
                        }else {
                            image_2.setVisibility(View.GONE);
                        }

                        if (!attachmentListBean.get(2).getUrl().isEmpty()){
                            Glide.with(DWApplication.getContext()).load("http://media.example/"+attachmentListBean.get(2).getUrl()).into(image_3);
                        }else {
                            image_3.setVisibility(View.GONE);
                        }

                        if (!attachmentListBean.get(3).getUrl().isEmpty()){
                            Glide.with(DWApplication.getContext()).load("http://media.example/"+attachmentListBean.get(3).getUrl()).into(image_4);
                        }else {
                            image_4.setVisibility(View.GONE);
                        }

                        if (!attachmentListBean.get(4).getUrl().isEmpty()){
                            Glide.with(DWApplication.getContext()).load("http://media.example/"+attachmentListBean.get(4).getUrl()).into(image_5);
                        }else {
                            image_5.setVisibility(View.GONE);
                        }

                    }else if (attachmentListBean.size()==6){
                        image_1.setVisibility(View.VISIBLE);
                        image_2.setVisibility(View.VISIBLE);
                        image_3.setVisibility(View.VISIBLE);
                        image_4.setVisibility(View.VISIBLE);
                        image_5.setVisibility(View.VISIBLE);
                        image_6.setVisibility(View.VISIBLE);
                        image_7.setVisibility(View.GONE);
                        image_8.setVisibility(View.GONE);
                        image_9.setVisibility(View.GONE);
                        if (!attachmentListBean.get(0).getUrl().isEmpty()){
                            Glide.with(DWApplication.getContext()).load("http://media.example/"+attachmentListBean.get(0).getUrl()).into(image_1);
                        }else {
                            image_1.setVisibility(View.GONE);
                        }
                        if (!attachmentListBean.get(1).getUrl().isEmpty()){
                            Glide.with(DWApplication.getContext()).load("http://media.example/"+attachmentListBean.get(1).getUrl()).into(image_2);
                        }else {
                            image_2.setVisibility(View.GONE);
                        }

                        if (!attachmentListBean.get(2).getUrl().isEmpty()){
                            Glide.with(DWApplication.getContext()).load("http://media.example/"+attachmentListBean.get(2).getUrl()).into(image_3);
                        }else {
                            image_3.setVisibility(View.GONE);
                        }

                        if (!attachmentListBean.get(3).getUrl().isEmpty()){
                            Glide.with(DWApplication.getContext()).load("http://media.example/"+attachmentListBean.get(3).getUrl()).into(image_4);
                        }else {
                            image_4.setVisibility(View.GONE);
                        }

                        if (!attachmentListBean.get(4).getUrl().isEmpty()){
                            Glide.with(DWApplication.getContext()).load("http://media.example/"+attachmentListBean.get(4).getUrl()).into(image_5);
                        }else {
                            image_5.setVisibility(View.GONE);
                        }
                        if (!attachmentListBean.get(5).getUrl().isEmpty()){
                            Glide.with(DWApplication.getContext()).load("http://media.example/"+attachmentListBean.get(5).getUrl()).into(image_6);
                        }else {
                            image_6.setVisibility(View.GONE);
                        }

                    }else if (attachmentListBean.size()==7){
                        image_1.setVisibility(View.VISIBLE);
                        image_2.setVisibility(View.VISIBLE);
                        image_3.setVisibility(View.VISIBLE);
                        image_4.setVisibility(View.VISIBLE);
                        image_5.setVisibility(View.VISIBLE);
                        image_6.setVisibility(View.VISIBLE);
                        image_7.setVisibility(View.VISIBLE);
                        image_8.setVisibility(View.GONE);
                        image_9.setVisibility(View.GONE);
                        if (!attachmentListBean.get(0).getUrl().isEmpty()){
                            Glide.with(DWApplication.getContext()).load("http://media.example/"+attachmentListBean.get(0).getUrl()).into(image_1);
                        }else {
                            image_1.setVisibility(View.GONE);
                        }
                        if (!attachmentListBean.get(1).getUrl().isEmpty()){
                            Glide.with(DWApplication.getContext()).load("http://media.example/"+attachmentListBean.get(1).getUrl()).into(image_2);
                        }else {
                            image_2.setVisibility(View.GONE);
                        }

                        if (!attachmentListBean.get(2).getUrl().isEmpty()){
                            Glide.with(DWApplication.getContext()).load("http://media.example/"+attachmentListBean.get(2).getUrl()).into(image_3);
                        }else {
                            image_3.setVisibility(View.GONE);
                        }

                        if (!attachmentListBean.get(3).getUrl().isEmpty()){
                            Glide.with(DWApplication.getContext()).load("http://media.example/"+attachmentListBean.get(3).getUrl()).into(image_4);
                        }else {
                            image_4.setVisibility(View.GONE);
                        }

                        if (!attachmentListBean.get(4).getUrl().isEmpty()){
                            Glide.with(DWApplication.getContext()).load("http://media.example/"+attachmentListBean.get(4).getUrl()).into(image_5);
                        }else {
                            image_5.setVisibility(View.GONE);
                        }
                        if (!attachmentListBean.get(5).getUrl().isEmpty()){
                            Glide.with(DWApplication.getContext()).load("http://media.example/"+attachmentListBean.get(5).getUrl()).into(image_6);
                        }else {
                            image_6.setVisibility(View.GONE);
                        }
                        if (!attachmentListBean.get(6).getUrl().isEmpty()){
                            Glide.with(DWApplication.getContext()).load("http://media.example/"+attachmentListBean.get(6).getUrl()).into(image_7);
                        }else {
                            image_7.setVisibility(View.GONE);
                        }

                    }else if (attachmentListBean.size()==8){
                        image_1.setVisibility(View.VISIBLE);
                        image_2.setVisibility(View.VISIBLE);
                        image_3.setVisibility(View.VISIBLE);
                        image_4.setVisibility(View.VISIBLE);
                        image_5.setVisibility(View.VISIBLE);
                        image_6.setVisibility(View.VISIBLE);
                        image_7.setVisibility(View.VISIBLE);
                        image_8.setVisibility(View.VISIBLE);
                        image_9.setVisibility(View.GONE);
                        if (!attachmentListBean.get(0).getUrl().isEmpty()){
                            Glide.with(DWApplication.getContext()).load("http://media.example/"+attachmentListBean.get(0).getUrl()).into(image_1);
                        }else {
                            image_1.setVisibility(View.GONE);
                        }
                        if (!attachmentListBean.get(1).getUrl().isEmpty()){
                            Glide.with(DWApplication.getContext()).load("http://media.example/"+attachmentListBean.get(1).getUrl()).into(image_2);
                        }else {
                            image_2.setVisibility(View.GONE);
                        }

                        if (!attachmentListBean.get(2).getUrl().isEmpty()){
                            Glide.with(DWApplication.getContext()).load("http://media.example/"+attachmentListBean.get(2).getUrl()).into(image_3);
                        }else {
                            image_3.setVisibility(View.GONE);
                        }

                        if (!attachmentListBean.get(3).getUrl().isEmpty()){
                            Glide.with(DWApplication.getContext()).load("http://media.example/"+attachmentListBean.get(3).getUrl()).into(image_4);
                        }else {
                            image_4.setVisibility(View.GONE);
                        }

                        if (!attachmentListBean.get(4).getUrl().isEmpty()){
                            Glide.with(DWApplication.getContext()).load("http://media.example/"+attachmentListBean.get(4).getUrl()).into(image_5);
                        }else {
                            image_5.setVisibility(View.GONE);
                        }
                        if (!attachmentListBean.get(5).getUrl().isEmpty()){
                            Glide.with(DWApplication.getContext()).load("http://media.example/"+attachmentListBean.get(5).getUrl()).into(image_6);
                        }else {
                            image_6.setVisibility(View.GONE);
                        }

                        if (!attachmentListBean.get(6).getUrl().isEmpty()){
                            Glide.with(DWApplication.getContext()).load("http://media.example/"+attachmentListBean.get(6).getUrl()).into(image_7);
                        }else {
                            image_7.setVisibility(View.GONE);
                        }
                        if (!attachmentListBean.get(7).getUrl().isEmpty()){
                            Glide.with(DWApplication.getContext()).load("http://media.example/"+attachmentListBean.get(7).getUrl()).into(image_8);
                        }else {
                            image_8.setVisibility(View.GONE);
                        }
                    }else if (attachmentListBean.size()==9){
                        // Nine images use every slot, so each slot's visibility depends only on
                        // whether its URL is empty.
                        image_1.setVisibility(View.VISIBLE);
                        image_2.setVisibility(View.VISIBLE);
                        image_3.setVisibility(View.VISIBLE);
                        image_4.setVisibility(View.VISIBLE);
                        image_5.setVisibility(View.VISIBLE);
                        image_6.setVisibility(View.VISIBLE);
                        image_7.setVisibility(View.VISIBLE);
                        image_8.setVisibility(View.VISIBLE);
                        image_9.setVisibility(View.VISIBLE);
                        if (!attachmentListBean.get(0).getUrl().isEmpty()){
                            Glide.with(DWApplication.getContext()).load("http://media.example/"+attachmentListBean.get(0).getUrl()).into(image_1);
                        }else {
                            image_1.setVisibility(View.GONE);
                        }
                        if (!attachmentListBean.get(1).getUrl().isEmpty()){
                            Glide.with(DWApplication.getContext()).load("http://media.example/"+attachmentListBean.get(1).getUrl()).into(image_2);
                        }else {
                            image_2.setVisibility(View.GONE);
                        }

                        if (!attachmentListBean.get(2).getUrl().isEmpty()){
                            Glide.with(DWApplication.getContext()).load("http://media.example/"+attachmentListBean.get(2).getUrl()).into(image_3);
                        }else {
                            image_3.setVisibility(View.GONE);
                        }

                        if (!attachmentListBean.get(3).getUrl().isEmpty()){
                            Glide.with(DWApplication.getContext()).load("http://media.example/"+attachmentListBean.get(3).getUrl()).into(image_4);
                        }else {
                            image_4.setVisibility(View.GONE);
                        }

                        if (!attachmentListBean.get(4).getUrl().isEmpty()){
                            Glide.with(DWApplication.getContext()).load("http://media.example/"+attachmentListBean.get(4).getUrl()).into(image_5);
                        }else {
                            image_5.setVisibility(View.GONE);
                        }
                        if (!attachmentListBean.get(5).getUrl().isEmpty()){
                            Glide.with(DWApplication.getContext()).load("http://media.example/"+attachmentListBean.get(5).getUrl()).into(image_6);
                        }else {
                            image_6.setVisibility(View.GONE);
                        }

                        if (!attachmentListBean.get(6).getUrl().isEmpty()){
                            Glide.with(DWApplication.getContext()).load("http://media.example/"+attachmentListBean.get(6).getUrl()).into(image_7);
                        }else {
                            image_7.setVisibility(View.GONE);
                        }

                        if (!attachmentListBean.get(7).getUrl().isEmpty()){
                            Glide.with(DWApplication.getContext()).load("http://media.example/"+attachmentListBean.get(7).getUrl()).into(image_8);
                        }else {
                            image_8.setVisibility(View.GONE);
                        }
                        if (!attachmentListBean.get(8).getUrl().isEmpty()){
                            Glide.with(DWApplication.getContext()).load("http://media.example/"+attachmentListBean.get(8).getUrl()).into(image_9);
                        }else {
                            image_9.setVisibility(View.GONE);
                        }
                    }
                }else {
                    image_lists.setVisibility(View.GONE);
                }
            }else{
                image_lists.setVisibility(View.GONE);
            }

        }else{
            // With no attachments all three media areas are hidden.
            image_lists.setVisibility(View.GONE);

            shiping_zhan.setVisibility(View.GONE);//视频按钮
            audio_zhanshi.setVisibility(View.GONE);
        }



        // Tapping a thumbnail rebuilds the viewer list from this row's captured item. Each image
        // URL gets the host prefix and is wrapped in a MultiplexImage with a null second argument
        // and 1 as third, and the list is posted on the default EventBus with the tapped index as
        // a string.
        holder.getView(R.id.image_1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing and refilling here makes the list describe this row even if another row
                // was bound after this one.
                attachmentListBean.clear();
                for (int i=0;i<item.getAttachment_list().size();i++){
                    if (item.getAttachment_list().get(i).getType()==1){
                        attachmentListBean.add(item.getAttachment_list().get(i));
                    }
                }
                List<MultiplexImage> imageInfos = new ArrayList<>();
                for (int i=0;i<attachmentListBean.size();i++){
                    // Images with empty URLs are still added, so the posted index matches the slot
                    // even when an earlier slot was hidden.
                    imageInfos.add(new MultiplexImage("http://media.example/"+attachmentListBean.get(i).getUrl(),null,1));
                }
                // "0" selects the first image of the list.
                EventBus.getDefault().post(new PlayImage(imageInfos,"0"));
            }
        });
        // Same rebuild as the first slot; only the posted index differs, "1" for the second image.
        holder.getView(R.id.image_2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                attachmentListBean.clear();
                for (int i=0;i<item.getAttachment_list().size();i++){
                    if (item.getAttachment_list().get(i).getType()==1){
                        attachmentListBean.add(item.getAttachment_list().get(i));
                    }
                }
                List<MultiplexImage> imageInfos = new ArrayList<>();
                for (int i=0;i<attachmentListBean.size();i++){
                    imageInfos.add(new MultiplexImage("http://media.example/"+attachmentListBean.get(i).getUrl(),null,1));
                }


                EventBus.getDefault().post(new PlayImage(imageInfos,"1"));

            }
        });
        holder.getView(R.id.image_3).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                attachmentListBean.clear();
                for (int i=0;i<item.getAttachment_list().size();i++){
                    if (item.getAttachment_list().get(i).getType()==1){
                        attachmentListBean.add(item.getAttachment_list().get(i));
                    }
                }
                List<MultiplexImage> imageInfos = new ArrayList<>();
                for (int i=0;i<attachmentListBean.size();i++){
                    imageInfos.add(new MultiplexImage("http://media.example/"+attachmentListBean.get(i).getUrl(),null,1));
                }


                // The index is always one less than the slot number, here "2" for image_3.
                EventBus.getDefault().post(new PlayImage(imageInfos,"2"));
            }
        });
        holder.getView(R.id.image_4).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                attachmentListBean.clear();
                for (int i=0;i<item.getAttachment_list().size();i++){
                    if (item.getAttachment_list().get(i).getType()==1){
                        attachmentListBean.add(item.getAttachment_list().get(i));
                    }
                }
                List<MultiplexImage> imageInfos = new ArrayList<>();
                for (int i=0;i<attachmentListBean.size();i++){
                    imageInfos.add(new MultiplexImage("http://media.example/"+attachmentListBean.get(i).getUrl(),null,1));
                }


                EventBus.getDefault().post(new PlayImage(imageInfos,"3"));
            }
        });
        holder.getView(R.id.image_5).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                attachmentListBean.clear();
                for (int i=0;i<item.getAttachment_list().size();i++){
                    if (item.getAttachment_list().get(i).getType()==1){
                        attachmentListBean.add(item.getAttachment_list().get(i));
                    }
                }
                List<MultiplexImage> imageInfos = new ArrayList<>();
                for (int i=0;i<attachmentListBean.size();i++){
                    imageInfos.add(new MultiplexImage("http://media.example/"+attachmentListBean.get(i).getUrl(),null,1));
                }


                EventBus.getDefault().post(new PlayImage(imageInfos,"4"));
            }
        });
        holder.getView(R.id.image_6).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                attachmentListBean.clear();
                for (int i=0;i<item.getAttachment_list().size();i++){
                    if (item.getAttachment_list().get(i).getType()==1){
                        attachmentListBean.add(item.getAttachment_list().get(i));
                    }
                }
                List<MultiplexImage> imageInfos = new ArrayList<>();
                for (int i=0;i<attachmentListBean.size();i++){
                    imageInfos.add(new MultiplexImage("http://media.example/"+attachmentListBean.get(i).getUrl(),null,1));
                }


                EventBus.getDefault().post(new PlayImage(imageInfos,"5"));

            }
        });
        holder.getView(R.id.image_7).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                attachmentListBean.clear();
                for (int i=0;i<item.getAttachment_list().size();i++){
                    if (item.getAttachment_list().get(i).getType()==1){
                        attachmentListBean.add(item.getAttachment_list().get(i));
                    }
                }
                List<MultiplexImage> imageInfos = new ArrayList<>();
                for (int i=0;i<attachmentListBean.size();i++){
                    imageInfos.add(new MultiplexImage("http://media.example/"+attachmentListBean.get(i).getUrl(),null,1));
                }

                EventBus.getDefault().post(new PlayImage(imageInfos,"6"));
            }
        });
        holder.getView(R.id.image_8).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                attachmentListBean.clear();
                for (int i=0;i<item.getAttachment_list().size();i++){
                    if (item.getAttachment_list().get(i).getType()==1){
                        attachmentListBean.add(item.getAttachment_list().get(i));
                    }
                }
                List<MultiplexImage> imageInfos = new ArrayList<>();
                for (int i=0;i<attachmentListBean.size();i++){
                    imageInfos.add(new MultiplexImage("http://media.example/"+attachmentListBean.get(i).getUrl(),null,1));
                }


                EventBus.getDefault().post(new PlayImage(imageInfos,"7"));
            }
        });
        // The ninth slot posts "8", the last index a nine-image row can hold.
        holder.getView(R.id.image_9).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                attachmentListBean.clear();
                for (int i=0;i<item.getAttachment_list().size();i++){
                    if (item.getAttachment_list().get(i).getType()==1){
                        attachmentListBean.add(item.getAttachment_list().get(i));
                    }
                }
                List<MultiplexImage> imageInfos = new ArrayList<>();
                for (int i=0;i<attachmentListBean.size();i++){
                    imageInfos.add(new MultiplexImage("http://media.example/"+attachmentListBean.get(i).getUrl(),null,1));
                }

                EventBus.getDefault().post(new PlayImage(imageInfos,"8"));

            }
        });
        //视频
        holder.getView(R.id.shiping_zhan).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tap rescans this row's attachments, so videoURL holds this row's last type-2
                // path before the player is asked, whichever row last wrote the field during
                // binding.
                if (item.getAttachment_list()!=null&&!item.getAttachment_list().isEmpty()&&item.getAttachment_list().size()>0){

                    for (int i=0;i<item.getAttachment_list().size();i++){
                        if (item.getAttachment_list().get(i).getType()==2){
                            shiping_zhan.setVisibility(View.VISIBLE);//视频按钮

                            videoURL=item.getAttachment_list().get(i).getUrl();

                        }

                    }

                    LogUtil.d("视频路径："+videoURL);
                    // The relative path is prefixed with the media host before the URL is handed
                    // to playVideo.
                    playVideo("http://media.example/"+videoURL);



                }
            }
        });




    }

    /**
     * Hands a media URL to whatever app handles ACTION_VIEW. The extension is read from the URL,
     * for example ".mp4" gives "mp4" and then "video/mp4"; an unknown extension yields a null MIME
     * type and leaves the intent with only its data URI.
     */
    public void playVideo(String path){
        String extension = MimeTypeMap.getFileExtensionFromUrl(path);
        String mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // The activity is started from the application context, not from an Activity, which
        // Android only allows with FLAG_ACTIVITY_NEW_TASK set.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setDataAndType(Uri.parse(path), mimeType);
        // When no installed app accepts the intent, startActivity throws
        // ActivityNotFoundException, which this method lets propagate.
        DWApplication.getContext().startActivity(intent);
    }


    /**
     * Formatted current-time updates are ignored; the start labels change only on bind and while
     * scrubbing.
     */
    @Override
    public void setCurTimeString(int position, String value) {

    }

    /**
     * Moves the progress bar of the clip kind given by audioytpe in the row at position.
     * getViewByPosition returns null when that row has no view on screen, and the update is then
     * dropped.
     */
    @Override
    public void setCurPositionTime(int position, long value) {
        if (audioytpe==1){
            DefaultTimeBar  timeBars = (DefaultTimeBar)getViewByPosition(getRecyclerView(), position, R.id.exo_progresss);
            if (timeBars != null)
                timeBars.setPosition(value);
        }else {
            DefaultTimeBar  timeBar = (DefaultTimeBar)getViewByPosition(getRecyclerView(), position, R.id.exo_progress);
            if (timeBar != null)
                timeBar.setPosition(value);
        }

    }

    /**
     * Sets the bar's total length in milliseconds, choosing the work or review bar by audioytpe as
     * setCurPositionTime does; a row that is off screen gets no duration.
     */
    @Override
    public void setDurationTime(int position, long duration) {
        if (audioytpe==1){
            DefaultTimeBar  timeBars = (DefaultTimeBar)getViewByPosition(getRecyclerView(), position, R.id.exo_progresss);
            if (timeBars != null)
                timeBars.setDuration(duration);
        }else {
            DefaultTimeBar  timeBar = (DefaultTimeBar)getViewByPosition(getRecyclerView(), position, R.id.exo_progress);
            if (timeBar != null)
                timeBar.setDuration(duration);
        }


    }

    /**
     * Only logs the row position; the formatted duration string is not shown.
     */
    @Override
    public void setDurationTimeString(int position, String value) {

        LogUtil.d("显示1："+position);

    }
    /**
     * Same lookup as the other progress callbacks, for the buffered mark drawn on the bar.
     */
    @Override
    public void setBufferedPositionTime(int position, long value) {
        if (audioytpe==1){
            DefaultTimeBar  timeBars = (DefaultTimeBar) getViewByPosition(getRecyclerView(), position, R.id.exo_progresss);
            if (timeBars != null)
                timeBars.setBufferedPosition(value);
        }else {
            DefaultTimeBar  timeBar = (DefaultTimeBar) getViewByPosition(getRecyclerView(), position, R.id.exo_progress);
            if (timeBar != null)
                timeBar.setBufferedPosition(value);
        }


    }

    /**
     * Records the play state in the item first, which convert reads on the next bind, then flips
     * the matching icons if the row is on screen. position must be a valid index into mData, since
     * get is called on it without a check.
     */
    @Override
    public void isPlay(int position, boolean value) {
        MyWorkqtRsp.ListBean data = mData.get(position);
        // audioytpe picks which flag and which pair of icons: 1 uses the review flag with plays
        // and pauses, and 0 uses the work flag with play and pause.
        if (audioytpe==1){
            data.setDpplayStatus(value);
            ImageView play = (ImageView) getViewByPosition(getRecyclerView(), position, R.id.plays);
            ImageView pause = (ImageView) getViewByPosition(getRecyclerView(), position, R.id.pauses);

            if (value) {
                if (play != null)
                    play.setVisibility(View.INVISIBLE);
                if (pause != null)
                    pause.setVisibility(View.VISIBLE);
            } else {
                if (play != null)
                    play.setVisibility(View.VISIBLE);
                if (pause != null)
                    pause.setVisibility(View.INVISIBLE);
            }
        }else {
            data.setPlayStatus(value);
            ImageView play = (ImageView) getViewByPosition(getRecyclerView(), position, R.id.play);
            ImageView pause = (ImageView) getViewByPosition(getRecyclerView(), position, R.id.pause);

            if (value) {
                if (play != null)
                    play.setVisibility(View.INVISIBLE);
                if (pause != null)
                    pause.setVisibility(View.VISIBLE);
            } else {
                if (play != null)
                    play.setVisibility(View.VISIBLE);
                if (pause != null)
                    pause.setVisibility(View.INVISIBLE);
            }
        }

    }



    /**
     * i is the adapter position of the tapped row. currentPlayClick is true only when i equals the
     * row the player reports; for example, with the player on row 3, a pause tapped on row 5 gives
     * false and nothing happens.
     */
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int i) {
        boolean currentPlayClick = playNClickIsSame(autioControl.getPosition(), i);
        switch (view.getId()) {
            case R.id.play:
                // The work-audio URL is taken from this row's type-4 attachment just before
                // playback, so the one shared player loads this row's file.
                // Switching from review audio first tells the previous row, under the old flag, that
                // its review clip stopped.
                if (audioytpe==1&&autioControl.getPosition()>=0&&autioControl.getPosition()<mData.size()){
                    isPlay(autioControl.getPosition(), false);
                }
                // Reset before scanning so the callbacks that follow onStart drive the work-audio
                // views.
                audioytpe=0;
                // The last type-4 attachment of the tapped row decides audioURL.
                if (mData.get(i).getAttachment_list()!=null&&!mData.get(i).getAttachment_list().isEmpty()&&mData.get(i).getAttachment_list().size()>0){
                    for (int ii=0;ii<mData.get(i).getAttachment_list().size();ii++){
                        audioytpe=0;
                        if (mData.get(i).getAttachment_list().get(ii).getType()==4){//语音
                            audioURL=mData.get(i).getAttachment_list().get(ii).getUrl();
                        }
                    }
                }
                // The clip is prepared first, then onStart receives the tapped row's index.
                autioControl.onPrepare("http://media.example/" + audioURL);
                autioControl.onStart(i);
                break;
            case R.id.pause:
                // Pause acts only for the row the player is on, so a pause icon on another row
                // cannot stop the clip that is playing.
                if (currentPlayClick) {
                    autioControl.onPause();
                }
                break;
            case R.id.plays:
                // The flag is switched before onPrepare and onStart so the progress and play-state
                // callbacks that follow update the review-audio views. Switching from work audio
                // first tells the previous row, under the old flag, that its work clip stopped.
                if (audioytpe==0&&autioControl.getPosition()>=0&&autioControl.getPosition()<mData.size()){
                    isPlay(autioControl.getPosition(), false);
                }
                audioytpe=1;
                // Only a type-4 reply attachment sets the review path.
                if (mData.get(i).getReply_attach()!=null){
                    if (mData.get(i).getReply_attach().getType()==4){
                        dpaudioURL=mData.get(i).getReply_attach().getUrl();
                    }
                }
                // Same prepare-then-start order as the work case, with the review path.
                autioControl.onPrepare("http://media.example/" + dpaudioURL);
                autioControl.onStart(i);
                break;
            case R.id.pauses:
                // Same guard as the work pause; the player holds one clip, so either pause button
                // on the playing row pauses it.
                if (currentPlayClick) {
                    autioControl.onPause();
                }
                break;


            default:
                break;
        }
    }


    /**
     * Compares the row the player reports with the tapped row; the result gates both pause cases.
     */
    private boolean playNClickIsSame(int position, int pos) {
      return position == pos;
    }

    /**
     * Replaces the scrub listener set on the bar by an earlier bind with the given one, so a
     * reused bar only answers for the item bound now.
     */
    private void swapScrubListener(DefaultTimeBar bar, int key, TimeBar.OnScrubListener listener) {
        // The earlier listener is stored as a tag under the bar's own id; setTag with an int key
        // needs an application resource id, which is why view ids serve as keys.
        Object old = bar.getTag(key);
        if (old instanceof TimeBar.OnScrubListener) {
            // Removing it first keeps exactly one scrub listener on the bar, however many times
            // the bar is rebound.
            bar.removeListener((TimeBar.OnScrubListener) old);
        }
        bar.addListener(listener);
        // Storing the new listener lets the next bind find and remove it.
        bar.setTag(key, listener);
    }
}
