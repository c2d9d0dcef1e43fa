/*
 * Feeds a RecyclerView with one page per homework question, each inflated from item_viewpager_work
 * and bound from a shared list of WorkPraticeTopRsp. Painting the question itself is left to one
 * WorkQuestionPage built over the same LinkedHashMap that every event carries, while the adapter
 * fills only the subjective-answer area and wires the buttons. Each user action becomes a
 * PlayMoldEventMsg posted on the default EventBus, carrying the map, the page position, a classify
 * code, the question id and a text command. The hosting screen acts on those events and redraws.
 * setDataList must be called before any page appears; until then getItemCount reports zero.
 */
package com.teldetra.millionteachers.ui.adapter;

import android.content.Context;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import com.bumptech.glide.Glide;
import com.teldetra.millionteachers.R;
import com.teldetra.millionteachers.app.DWApplication;
import com.teldetra.millionteachers.ui.bean.WorkPraticeTopRsp;
import com.teldetra.millionteachers.util.PlayMoldEventMsg;
import com.teldetra.millionteachers.util.WorkCacheHelper;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * Pages are positional: every listener set during a bind captures that bind's position, so the
 * list must not change shape without a notify call, or clicks would report old positions.
 */
public class WorkLayoutAdapter extends RecyclerView.Adapter<WorkLayoutAdapter.SimpleViewHolder> {

    /**
     * Held by reference and null until setDataList; getItemCount treats null as empty, and
     * onBindViewHolder reads it without a null check, relying on RecyclerView binding only when
     * the count is positive.
     */
    private List<WorkPraticeTopRsp> datas;
    private MediaPlayer mediaPlayer;
    int xianpotion ;
    /**
     * Insertion-ordered map passed both to page and, unchanged, to every posted event, so the
     * renderer and the screen see one and the same instance; no shown method of this adapter
     * writes to it.
     */
    private Map<String,String> map = new LinkedHashMap<String,String>();
    private Handler mHandler;

    /**
     * Used to inflate pages and, when it implements SaveEditListener, to receive each answer edit
     * as well as the event.
     */
    private final Context mContext;
    private final RecyclerView mRecyclerView;
    /**
     * Built once per adapter and reused for every position, so whatever it changes on a page must
     * be set again on each bind because holders are recycled between questions.
     */
    private final WorkQuestionPage page = new WorkQuestionPage(map);

    /**
     * Only stores the context and list view; pages appear after setDataList.
     */
    public WorkLayoutAdapter(Context context, RecyclerView recyclerView) {
        mContext = context;
        mRecyclerView = recyclerView;
    }

    /**
     * Keeps the caller's list itself (the screens share it with AppConstants.workallmold) and redraws
     * every page.
     */
    public void setDataList(List<WorkPraticeTopRsp> datas) {
        // Later edits the caller makes to the same list reach the pages only through another
        // notify call.
        this.datas = datas;
        // Rebinds every visible page, which reruns bindAnswerText; a page whose bean is the same
        // object keeps its typed text through the identity check there.
        notifyDataSetChanged();
    }

    @Override
    public SimpleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false: RecyclerView attaches the page itself.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_viewpager_work, parent, false);
        // The holder looks up all its views once here, so later binds only read fields.
        return new SimpleViewHolder(view);
    }

    /**
     * The question itself is painted by page (see WorkQuestionPage.bind); a subjective question
     * (classify 8) is answered here in text_context and with pictures, a recording or a video.
     */
    @Override
    public void onBindViewHolder(final SimpleViewHolder holder, final int position) {
        // With datas still null this would throw, but RecyclerView binds only after getItemCount
        // was positive, which needs a list.
        final WorkPraticeTopRsp subDataBean = datas.get(position);
        // Gets the total so the page can show the position against the count; it runs before the
        // subjective part, so the visibility choices below take effect last.
        page.bind(holder.itemView, subDataBean, position, datas.size());
        // Only classify 8 gets the text box and attachment row; every other type hides both, which
        // matters because a holder that last showed a subjective question may be reused for a
        // multiple-choice one.
        if (subDataBean.getClassify() == 8) {
            holder.text_context.setVisibility(View.VISIBLE);
            holder.multimedia.setVisibility(View.VISIBLE);
            bindAnswerText(holder, subDataBean, position);
            bindMedia(holder, subDataBean, position);
        } else {
            holder.text_context.setVisibility(View.GONE);
            holder.multimedia.setVisibility(View.GONE);
        }

        // Next question; on the last page the same button hands the paper in. classify 0 with an
        // empty text moves one page on, with a text it opens the answer sheet.
        final boolean last = position == datas.size() - 1;
        holder.ans_next.setText(last ? "交卷" : "下一题");
        // The listener is replaced on every bind, so a recycled holder never posts for the
        // position it showed before.
        holder.btn_ans_next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Classify 0 marks navigation rather than an answer; the map is the very instance
                // page was built with.
                EventBus.getDefault().post(new PlayMoldEventMsg(map, position, 0, subDataBean.getId(), last ? "交卷" : ""));
            }
        });
    }

    /**
     * Shows the question's answer text and forwards later typing. The holder keeps its watcher as
     * the EditText's tag: while it shows the same question the text is left alone (the user may be
     * typing), otherwise the old watcher goes first so setText does not count as typing.
     */
    private void bindAnswerText(SimpleViewHolder holder, WorkPraticeTopRsp subDataBean, int position) {
        // The tag is the only link between the EditText and its current watcher; a recycled holder
        // arrives carrying the watcher of whatever question it showed before.
        Object old = holder.text_context.getTag();
        // Identity, not equals: the same bean object means the same page was rebound, for example
        // after setDataList with the same list, and the box may hold text newer than getContent.
        if (old instanceof AnswerWatcher && ((AnswerWatcher) old).subDataBean == subDataBean) {
            return;
        }
        // This removal has to come before setText: with the old watcher still attached, loading
        // the new text would post it under the previous question's id and position.
        if (old instanceof AnswerWatcher) {
            holder.text_context.removeTextChangedListener((AnswerWatcher) old);
        }
        // Null content becomes empty text, the same mapping AnswerWatcher uses in its comparison.
        holder.text_context.setText(subDataBean.getContent() == null ? "" : subDataBean.getContent());
        // The new watcher is attached only after setText, so filling the box does not fire it.
        AnswerWatcher watcher = new AnswerWatcher(subDataBean, position);
        holder.text_context.addTextChangedListener(watcher);
        // Kept as the tag for the check at the top on the next bind.
        holder.text_context.setTag(watcher);
    }

    /**
     * Sends each change of a subjective answer to the screen (classify 8888, the text as
     * to_question_id), which stores it as the question's content for the answer sheet.
     */
    private class AnswerWatcher implements TextWatcher {
        /**
         * The question and position shown when this watcher was attached; they stay fixed for the
         * watcher's life.
         */
        final WorkPraticeTopRsp subDataBean;
        final int position;

        AnswerWatcher(WorkPraticeTopRsp subDataBean, int position) {
            this.subDataBean = subDataBean;
            this.position = position;
        }

        /**
         * Only afterTextChanged acts; this and onTextChanged exist because TextWatcher requires
         * them.
         */
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            String text = s.toString();
            // Text equal to the stored content is not posted; with content "abc", a box reading
            // "abc" posts nothing, and typing a "d" posts "abcd" once.
            if (text.equals(subDataBean.getContent() == null ? "" : subDataBean.getContent())) {
                return;
            }
            // Classify 8888 marks an answer edit; the whole current text goes in the last field,
            // not just the changed characters.
            EventBus.getDefault().post(new PlayMoldEventMsg(map, position, 8888, subDataBean.getId(), text));
            // The callback is optional: a host that does not implement SaveEditListener still
            // receives the event above.
            if (mContext instanceof SaveEditListener) {
                ((SaveEditListener) mContext).SaveEdit(position, text);
            }
        }
    }

    /**
     * Attachments of a subjective answer. Adding, viewing, playing and deleting them is the
     * screen's work: each button posts this question's classify with a command in to_question_id
     * ("图片", "音频", "视频", "浏览图片N", "删除图片N", "播放音频", "删除音频", "播放视频", "删除视频"),
     * N being the picture's index.
     */
    private void bindMedia(SimpleViewHolder holder, final WorkPraticeTopRsp subDataBean, final int position) {
        // The three add buttons are rewired on every bind, so a recycled holder always targets the
        // current question.
        holder.work_image.setOnClickListener(command(subDataBean, position, "图片"));
        holder.work_audio.setOnClickListener(command(subDataBean, position, "音频"));
        holder.work_video.setOnClickListener(command(subDataBean, position, "视频"));

        // Up to nine uploaded pictures, each in its own box with a delete button.
        LinearLayout[] boxes = {holder.all_image_1, holder.all_image_2, holder.all_image_3, holder.all_image_4,
                holder.all_image_5, holder.all_image_6, holder.all_image_7, holder.all_image_8, holder.all_image_9};
        ImageView[] pictures = {holder.image_1, holder.image_2, holder.image_3, holder.image_4,
                holder.image_5, holder.image_6, holder.image_7, holder.image_8, holder.image_9};
        ImageView[] deletes = {holder.image_1_de, holder.image_2_de, holder.image_3_de, holder.image_4_de,
                holder.image_5_de, holder.image_6_de, holder.image_7_de, holder.image_8_de, holder.image_9_de};
        // A null list is treated as an empty one.
        List<WorkPraticeTopRsp.ImageBean> imaghelist = subDataBean.getImaghelist();
        int count = imaghelist == null ? 0 : imaghelist.size();
        // With no pictures the whole strip hides, yet the boxes are still set below, so a later
        // bind with pictures starts from a known state.
        holder.image_lists.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
        // Every box is touched, shown or hidden, because a recycled holder may still show more
        // pictures from an earlier question; pictures past the ninth get no box, so 11 pictures
        // show indexes 0 to 8 only.
        for (int i = 0; i < boxes.length; i++) {
            if (i < count) {
                boxes[i].setVisibility(View.VISIBLE);
                // The stored URL is relative and gets a fixed host prefix here; Glide is given the
                // application context, so the load is not tied to the screen's lifecycle.
                Glide.with(DWApplication.getContext()).load("http://oss.media-host.example/" + imaghelist.get(i).getUrl()).into(pictures[i]);
                // Indexes are zero-based: the third picture sends index 2 for both viewing and
                // deleting.
                pictures[i].setOnClickListener(command(subDataBean, position, "浏览图片" + i));
                deletes[i].setOnClickListener(command(subDataBean, position, "删除图片" + i));
            } else {
                boxes[i].setVisibility(View.GONE);
            }
        }

        // The recording, with its length in seconds; it is played on the recording screen.
        WorkPraticeTopRsp.AudioBean audiobean = subDataBean.getAudiobean();
        // Shown only when a recording exists with a non-empty URL; otherwise the row hides, so a
        // recycled holder does not keep an old recording.
        if (audiobean != null && !TextUtils.isEmpty(audiobean.getUrl())) {
            holder.allaudio_zhan.setVisibility(View.VISIBLE);
            // Example: an audio_time of 12 shows as 12 followed by the seconds mark.
            holder.audio_time.setText(audiobean.getAudio_time() + "＂");
            holder.audio_zhanshi.setOnClickListener(command(subDataBean, position, "播放音频"));
            holder.ivDeleteaudio.setOnClickListener(command(subDataBean, position, "删除音频"));
        } else {
            holder.allaudio_zhan.setVisibility(View.GONE);
        }
        // The seek bar is hidden on every subjective page, whether or not a recording exists.
        holder.timeSeekBar.setVisibility(View.GONE);

        // The video upload is known only from WorkCacheHelper ("<id>_url", "<id>_id"); deleting it
        // clears both, so the sheet no longer sends it, and the screen redraws the page.
        if (!TextUtils.isEmpty(WorkCacheHelper.getString(subDataBean.getId() + "_url"))) {
            holder.allshiping_zhan.setVisibility(View.VISIBLE);
            holder.shiping_zhan.setOnClickListener(command(subDataBean, position, "播放视频"));
            // Unlike the other buttons this one clears the cache before posting, so when the
            // screen redraws, the check above already finds no video and hides the row.
            holder.ivDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    WorkCacheHelper.saveString(subDataBean.getId() + "_url", "");
                    WorkCacheHelper.saveString(subDataBean.getId() + "_id", "");
                    EventBus.getDefault().post(new PlayMoldEventMsg(map, position, subDataBean.getClassify(), subDataBean.getId(), "删除视频"));
                }
            });
        } else {
            // Also the state a page reaches after its video was deleted.
            holder.allshiping_zhan.setVisibility(View.GONE);
        }
    }

    /**
     * Each button gets its own listener that posts the question's own classify, so the screen
     * tells controls apart only by the command text; the listener set last replaces any earlier
     * one.
     */
    private View.OnClickListener command(final WorkPraticeTopRsp subDataBean, final int position, final String what) {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(new PlayMoldEventMsg(map, position, subDataBean.getClassify(), subDataBean.getId(), what));
            }
        };
    }
    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can be attached before data arrives.
        return datas != null ? datas.size() : 0;
    }


    /**
     * 跳转到某一项
     */
    public void notifyText(int xianpotion){
        // Posts classify 1111 with id 1111 and the target position, leaving the actual move to the
        // screen; the position is stored only after the post.
        EventBus.getDefault().post(new PlayMoldEventMsg(map,xianpotion,1111,1111,""));
        this.xianpotion = xianpotion ;
    }

    /**
     * Schedules a message one second ahead carrying the player's current position in arg1;
     * mediaPlayer and mHandler must both be set before this runs.
     */
    private void updateProgress() {
        Message msg = Message.obtain();
        // 得到播放器的当前时间

        msg.arg1 = mediaPlayer.getCurrentPosition();
        // 实现定时更新播放进度条
        mHandler.sendMessageDelayed(msg, 1000);
    }




    /**
     * Holds every view of one page, found once per holder; findViewById returns null for an id
     * missing from the inflated layout, and the final field then stays null for the holder's whole
     * life.
     */
    public static class SimpleViewHolder extends RecyclerView.ViewHolder {
        public final TextView activity_prepare_test_question ;
        public final TextView  activity_prepare_test_question_lunshu_o;
        public final TextView  activity_prepare_test_question_lunshu_t;
        public final TextView  activity_prepare_test_question_lunshu_th;
        public final TextView  activity_prepare_test_question_lunshu_fo;
        public final TextView  activity_prepare_test_question_lunshu_fi;


        public final TextView text_num_id;
        public final TextView text_all_id;
        /**
         * Its tag holds the current AnswerWatcher, which bindAnswerText reads back, so nothing
         * else should store a tag on this view.
         */
        public final EditText text_context ;
        public final TextView textview_1a_id;

        public final LinearLayout activity_prepare_test_radioBtnLayout ;

        public final LinearLayout activity_prepare_test_radioBtnLayout_t ;
        public final LinearLayout activity_prepare_test_radioBtnLayout_th ;
        public final LinearLayout activity_prepare_test_radioBtnLayout_fo ;
        public final LinearLayout activity_prepare_test_radioBtnLayout_fi ;

        public final LinearLayout activity_prepare_test_layout_a ;
        public final LinearLayout activity_prepare_test_layout_b ;
        public final LinearLayout activity_prepare_test_layout_c ;
        public final LinearLayout activity_prepare_test_layout_d ;
        public final LinearLayout activity_prepare_test_layout_e ;
        public final LinearLayout activity_prepare_test_layout_f ;

        public final LinearLayout activity_prepare_test_layout_a_t ;
        public final LinearLayout activity_prepare_test_layout_b_t ;
        public final LinearLayout activity_prepare_test_layout_c_t ;
        public final LinearLayout activity_prepare_test_layout_d_t ;

        public final LinearLayout activity_prepare_test_layout_a_th ;
        public final LinearLayout activity_prepare_test_layout_b_th ;
        public final LinearLayout activity_prepare_test_layout_c_th ;
        public final LinearLayout activity_prepare_test_layout_d_th ;

        public final LinearLayout activity_prepare_test_layout_a_fo ;
        public final LinearLayout activity_prepare_test_layout_b_fo ;
        public final LinearLayout activity_prepare_test_layout_c_fo ;
        public final LinearLayout activity_prepare_test_layout_d_fo ;

        public final LinearLayout activity_prepare_test_layout_a_fi ;
        public final LinearLayout activity_prepare_test_layout_b_fi ;
        public final LinearLayout activity_prepare_test_layout_c_fi ;
        public final LinearLayout activity_prepare_test_layout_d_fi ;

        public final LinearLayout activity_prepare_test_layout_o ;
        public final LinearLayout activity_prepare_test_layout_t ;
        public final LinearLayout activity_prepare_test_layout_th ;
        public final LinearLayout activity_prepare_test_layout_fo ;
        public final LinearLayout activity_prepare_test_layout_fi ;
        /**
         * The nine boxes pair with image_1 to image_9 and image_1_de to image_9_de by number, and
         * bindMedia lists them in that order.
         */
        public final LinearLayout all_image_1 ;
        public final LinearLayout all_image_2 ;
        public final LinearLayout all_image_3 ;
        public final LinearLayout all_image_4 ;
        public final LinearLayout all_image_5 ;
        public final LinearLayout all_image_6;
        public final LinearLayout all_image_7 ;
        public final LinearLayout all_image_8;
        public final LinearLayout all_image_9 ;

        public final  RelativeLayout rl_my_pingfen ;
        /**
         * Looked up under the id time_seekBar; bindMedia hides it on every subjective page.
         */
        public final SeekBar timeSeekBar ;

        public final TextView vote_submit_select_text_a ;
        public final TextView vote_submit_select_text_b  ;
        public final TextView vote_submit_select_text_c  ;
        public final TextView vote_submit_select_text_d  ;
        public final TextView vote_submit_select_text_e  ;
        public final TextView vote_submit_select_text_f  ;

        public final TextView vote_submit_select_text_a_t ;
        public final TextView vote_submit_select_text_b_t  ;
        public final TextView vote_submit_select_text_c_t  ;
        public final TextView vote_submit_select_text_d_t  ;

        public final TextView vote_submit_select_text_a_th ;
        public final TextView vote_submit_select_text_b_th  ;
        public final TextView vote_submit_select_text_c_th  ;
        public final TextView vote_submit_select_text_d_th  ;

        public final TextView vote_submit_select_text_a_fo ;
        public final TextView vote_submit_select_text_b_fo  ;
        public final TextView vote_submit_select_text_c_fo  ;
        public final TextView vote_submit_select_text_d_fo  ;

        public final TextView vote_submit_select_text_a_fi ;
        public final TextView vote_submit_select_text_b_fi  ;
        public final TextView vote_submit_select_text_c_fi  ;
        public final TextView vote_submit_select_text_d_fi  ;
        public final TextView vote_submit_select_image_a ;
        public final TextView vote_submit_select_image_b  ;
        public final TextView vote_submit_select_image_c  ;
        public final TextView vote_submit_select_image_d  ;
        public final TextView vote_submit_select_image_e  ;
        public final TextView vote_submit_select_image_f  ;

        public final TextView vote_submit_select_image_a_t ;
        public final TextView vote_submit_select_image_b_t  ;
        public final TextView vote_submit_select_image_c_t  ;
        public final TextView vote_submit_select_image_d_t  ;

        public final TextView vote_submit_select_image_a_th ;
        public final TextView vote_submit_select_image_b_th  ;
        public final TextView vote_submit_select_image_c_th  ;
        public final TextView vote_submit_select_image_d_th  ;

        public final TextView vote_submit_select_image_a_fo ;
        public final TextView vote_submit_select_image_b_fo  ;
        public final TextView vote_submit_select_image_c_fo  ;
        public final TextView vote_submit_select_image_d_fo  ;

        public final TextView vote_submit_select_image_a_fi ;
        public final TextView vote_submit_select_image_b_fi  ;
        public final TextView vote_submit_select_image_c_fi  ;
        public final TextView vote_submit_select_image_d_fi  ;
        /**
         * Click target for moving on or handing in; its label is set on ans_next.
         */
        public final LinearLayout btn_ans_next ;
        public final TextView ans_next ;
        public final LinearLayout parsing_btn_cx ;
        /**
         * Shown together with text_context only for classify 8.
         */
        public final LinearLayout multimedia ;
        /**
         * Hidden whenever the question has no pictures.
         */
        public final LinearLayout image_lists ;

        public final TextView work_image ;
        public final TextView work_audio  ;
        public final TextView work_video ;
        public final TextView audio_time  ;
        public final ImageView  daan_image_a  ;
        public final ImageView  daan_image_b  ;
        public final ImageView  daan_image_c  ;
        public final ImageView  daan_image_d  ;
        public final ImageView  daan_image_e  ;
        public final ImageView  daan_image_f  ;

        /**
         * Posts the play command for the cached video; its container allshiping_zhan hides when no
         * video URL is cached for the question.
         */
        public final ImageView  shiping_zhan;

        public final LinearLayout allshiping_zhan ;
        /**
         * Container for the recording row; shown only when the question has a recording URL.
         */
        public final LinearLayout allaudio_zhan ;
        /**
         * Deletes the video: clears both cache keys, then posts the delete command.
         */
        public final ImageView ivDelete;
        /**
         * Posts the recording's delete command; the screen does the deleting.
         */
        public final ImageView ivDeleteaudio;

        /**
         * Posts the recording's play command.
         */
        public final ImageView audio_zhanshi ;
        public final ImageView dagan_image ;

        public final ImageView image_1;
        public final ImageView image_2 ;
        public final ImageView image_3   ;
        public final ImageView image_4   ;
        public final ImageView image_5   ;
        public final ImageView image_6 ;
        public final ImageView image_7  ;
        public final ImageView image_8  ;
        public final ImageView image_9  ;

        public final ImageView image_1_de;
        public final ImageView image_2_de ;
        public final ImageView image_3_de   ;
        public final ImageView image_4_de   ;
        public final ImageView image_5_de   ;
        public final ImageView image_6_de ;
        public final ImageView image_7_de  ;
        public final ImageView image_8_de  ;
        public final ImageView image_9_de  ;


        public SimpleViewHolder(View view) {
            super(view);


            activity_prepare_test_question = (TextView)view.findViewById(R.id.activity_prepare_test_question);
            activity_prepare_test_question_lunshu_o = (TextView)view.findViewById(R.id.activity_prepare_test_question_lunshu_o);
            activity_prepare_test_question_lunshu_t = (TextView)view.findViewById(R.id.activity_prepare_test_question_lunshu_t);
            activity_prepare_test_question_lunshu_th = (TextView)view.findViewById(R.id.activity_prepare_test_question_lunshu_th);
            activity_prepare_test_question_lunshu_fo = (TextView)view.findViewById(R.id.activity_prepare_test_question_lunshu_fo);
            activity_prepare_test_question_lunshu_fi = (TextView)view.findViewById(R.id.activity_prepare_test_question_lunshu_fi);
            /*第一类型*/
            text_num_id =(TextView)view.findViewById(R.id.text_num_id) ;
            text_all_id = (TextView)view.findViewById(R.id.text_all_id) ;
            text_context = (EditText)view.findViewById(R.id.text_context);
            textview_1a_id = (TextView)view.findViewById(R.id.textview_1a_id) ;
            activity_prepare_test_radioBtnLayout = (LinearLayout)view.findViewById(R.id.activity_prepare_test_radioBtnLayout) ;
            activity_prepare_test_radioBtnLayout_t = (LinearLayout)view.findViewById(R.id.activity_prepare_test_radioBtnLayout_t) ;
            activity_prepare_test_radioBtnLayout_th = (LinearLayout)view.findViewById(R.id.activity_prepare_test_radioBtnLayout_th) ;
            activity_prepare_test_radioBtnLayout_fo = (LinearLayout)view.findViewById(R.id.activity_prepare_test_radioBtnLayout_fo) ;
            activity_prepare_test_radioBtnLayout_fi = (LinearLayout)view.findViewById(R.id.activity_prepare_test_radioBtnLayout_fi) ;
            activity_prepare_test_layout_a = (LinearLayout)view.findViewById(R.id.activity_prepare_test_layout_a);

            activity_prepare_test_layout_b = (LinearLayout)view.findViewById(R.id.activity_prepare_test_layout_b);
            activity_prepare_test_layout_c = (LinearLayout)view.findViewById(R.id.activity_prepare_test_layout_c);
            activity_prepare_test_layout_d = (LinearLayout)view.findViewById(R.id.activity_prepare_test_layout_d);
            activity_prepare_test_layout_e = (LinearLayout)view.findViewById(R.id.activity_prepare_test_layout_e);
            activity_prepare_test_layout_f = (LinearLayout)view.findViewById(R.id.activity_prepare_test_layout_f);
            activity_prepare_test_layout_a_t = (LinearLayout)view.findViewById(R.id.activity_prepare_test_layout_a_t);
            activity_prepare_test_layout_b_t = (LinearLayout)view.findViewById(R.id.activity_prepare_test_layout_b_t);
            activity_prepare_test_layout_c_t = (LinearLayout)view.findViewById(R.id.activity_prepare_test_layout_c_t);
            activity_prepare_test_layout_d_t = (LinearLayout)view.findViewById(R.id.activity_prepare_test_layout_d_t);
            activity_prepare_test_layout_a_th = (LinearLayout)view.findViewById(R.id.activity_prepare_test_layout_a_th);
            activity_prepare_test_layout_b_th = (LinearLayout)view.findViewById(R.id.activity_prepare_test_layout_b_th);
            activity_prepare_test_layout_c_th = (LinearLayout)view.findViewById(R.id.activity_prepare_test_layout_c_th);
            activity_prepare_test_layout_d_th = (LinearLayout)view.findViewById(R.id.activity_prepare_test_layout_d_th);
            activity_prepare_test_layout_a_fo = (LinearLayout)view.findViewById(R.id.activity_prepare_test_layout_a_fo);
            activity_prepare_test_layout_b_fo = (LinearLayout)view.findViewById(R.id.activity_prepare_test_layout_b_fo);
            activity_prepare_test_layout_c_fo = (LinearLayout)view.findViewById(R.id.activity_prepare_test_layout_c_fo);
            activity_prepare_test_layout_d_fo = (LinearLayout)view.findViewById(R.id.activity_prepare_test_layout_d_fo);
            activity_prepare_test_layout_a_fi = (LinearLayout)view.findViewById(R.id.activity_prepare_test_layout_a_fi);
            activity_prepare_test_layout_b_fi = (LinearLayout)view.findViewById(R.id.activity_prepare_test_layout_b_fi);
            activity_prepare_test_layout_c_fi = (LinearLayout)view.findViewById(R.id.activity_prepare_test_layout_c_fi);
            activity_prepare_test_layout_d_fi = (LinearLayout)view.findViewById(R.id.activity_prepare_test_layout_d_fi);





            activity_prepare_test_layout_o = (LinearLayout)view.findViewById(R.id.activity_prepare_test_layout_o);
            activity_prepare_test_layout_t = (LinearLayout)view.findViewById(R.id.activity_prepare_test_layout_t);
            activity_prepare_test_layout_th = (LinearLayout)view.findViewById(R.id.activity_prepare_test_layout_th);
            activity_prepare_test_layout_fo = (LinearLayout)view.findViewById(R.id.activity_prepare_test_layout_fo);
            activity_prepare_test_layout_fi = (LinearLayout)view.findViewById(R.id.activity_prepare_test_layout_fi);
            all_image_1 = (LinearLayout)view.findViewById(R.id.all_image_1);
            all_image_2 = (LinearLayout)view.findViewById(R.id.all_image_2);
            all_image_3 = (LinearLayout)view.findViewById(R.id.all_image_3);
            all_image_4 = (LinearLayout)view.findViewById(R.id.all_image_4);
            all_image_5 = (LinearLayout)view.findViewById(R.id.all_image_5);
            all_image_6 = (LinearLayout)view.findViewById(R.id.all_image_6);
            all_image_7 = (LinearLayout)view.findViewById(R.id.all_image_7);
            all_image_8 = (LinearLayout)view.findViewById(R.id.all_image_8);
            all_image_9 = (LinearLayout)view.findViewById(R.id.all_image_9);

            rl_my_pingfen = (RelativeLayout)view.findViewById(R.id.rl_my_pingfen) ;
            // Field and id names differ here; the layout id is time_seekBar.
            timeSeekBar=(SeekBar)view.findViewById(R.id.time_seekBar) ;

            vote_submit_select_text_a  = (TextView)view.findViewById(R.id.vote_submit_select_text_a);
            vote_submit_select_text_b  = (TextView)view.findViewById(R.id.vote_submit_select_text_b);
            vote_submit_select_text_c  = (TextView)view.findViewById(R.id.vote_submit_select_text_c );
            vote_submit_select_text_d  = (TextView)view.findViewById(R.id.vote_submit_select_text_d);
            vote_submit_select_text_e   = (TextView)view.findViewById(R.id.vote_submit_select_text_e);
            vote_submit_select_text_f  = (TextView)view.findViewById(R.id.vote_submit_select_text_f) ;

            vote_submit_select_text_a_t  = (TextView)view.findViewById(R.id.vote_submit_select_text_a_t);
            vote_submit_select_text_b_t  = (TextView)view.findViewById(R.id.vote_submit_select_text_b_t);
            vote_submit_select_text_c_t  = (TextView)view.findViewById(R.id.vote_submit_select_text_c_t );
            vote_submit_select_text_d_t  = (TextView)view.findViewById(R.id.vote_submit_select_text_d_t);
            vote_submit_select_text_a_th  = (TextView)view.findViewById(R.id.vote_submit_select_text_a_th);
            vote_submit_select_text_b_th  = (TextView)view.findViewById(R.id.vote_submit_select_text_b_th);
            vote_submit_select_text_c_th  = (TextView)view.findViewById(R.id.vote_submit_select_text_c_th );
            vote_submit_select_text_d_th  = (TextView)view.findViewById(R.id.vote_submit_select_text_d_th);
            vote_submit_select_text_a_fo  = (TextView)view.findViewById(R.id.vote_submit_select_text_a_fo);
            vote_submit_select_text_b_fo  = (TextView)view.findViewById(R.id.vote_submit_select_text_b_fo);
            vote_submit_select_text_c_fo  = (TextView)view.findViewById(R.id.vote_submit_select_text_c_fo );
            vote_submit_select_text_d_fo  = (TextView)view.findViewById(R.id.vote_submit_select_text_d_fo);
            vote_submit_select_text_a_fi  = (TextView)view.findViewById(R.id.vote_submit_select_text_a_fi);
            vote_submit_select_text_b_fi  = (TextView)view.findViewById(R.id.vote_submit_select_text_b_fi);
            vote_submit_select_text_c_fi  = (TextView)view.findViewById(R.id.vote_submit_select_text_c_fi );
            vote_submit_select_text_d_fi  = (TextView)view.findViewById(R.id.vote_submit_select_text_d_fi);



            vote_submit_select_image_a  = (TextView)view.findViewById(R.id.vote_submit_select_image_a);
            vote_submit_select_image_b  = (TextView)view.findViewById(R.id.vote_submit_select_image_b);
            vote_submit_select_image_c  = (TextView)view.findViewById(R.id.vote_submit_select_image_c );
            vote_submit_select_image_d  = (TextView)view.findViewById(R.id.vote_submit_select_image_d);
            vote_submit_select_image_e   = (TextView)view.findViewById(R.id.vote_submit_select_image_e);
            vote_submit_select_image_f  = (TextView)view.findViewById(R.id.vote_submit_select_image_f) ;

            vote_submit_select_image_a_t  = (TextView)view.findViewById(R.id.vote_submit_select_image_a_t);
            vote_submit_select_image_b_t  = (TextView)view.findViewById(R.id.vote_submit_select_image_b_t);
            vote_submit_select_image_c_t  = (TextView)view.findViewById(R.id.vote_submit_select_image_c_t );
            vote_submit_select_image_d_t  = (TextView)view.findViewById(R.id.vote_submit_select_image_d_t);
            vote_submit_select_image_a_th  = (TextView)view.findViewById(R.id.vote_submit_select_image_a_th);
            vote_submit_select_image_b_th  = (TextView)view.findViewById(R.id.vote_submit_select_image_b_th);
            vote_submit_select_image_c_th  = (TextView)view.findViewById(R.id.vote_submit_select_image_c_th );
            vote_submit_select_image_d_th  = (TextView)view.findViewById(R.id.vote_submit_select_image_d_th);
            vote_submit_select_image_a_fo  = (TextView)view.findViewById(R.id.vote_submit_select_image_a_fo);
            vote_submit_select_image_b_fo  = (TextView)view.findViewById(R.id.vote_submit_select_image_b_fo);
            vote_submit_select_image_c_fo  = (TextView)view.findViewById(R.id.vote_submit_select_image_c_fo );
            vote_submit_select_image_d_fo  = (TextView)view.findViewById(R.id.vote_submit_select_image_d_fo);
            vote_submit_select_image_a_fi  = (TextView)view.findViewById(R.id.vote_submit_select_image_a_fi);
            vote_submit_select_image_b_fi  = (TextView)view.findViewById(R.id.vote_submit_select_image_b_fi);
            vote_submit_select_image_c_fi  = (TextView)view.findViewById(R.id.vote_submit_select_image_c_fi );
            vote_submit_select_image_d_fi  = (TextView)view.findViewById(R.id.vote_submit_select_image_d_fi);
            // Found once here; onBindViewHolder replaces its click listener on every bind.
            btn_ans_next = (LinearLayout)view.findViewById(R.id.btn_ans_next) ;
            ans_next = (TextView)view.findViewById(R.id.ans_next) ;
            parsing_btn_cx = (LinearLayout)view.findViewById(R.id.parsing_btn_cx) ;
            multimedia = (LinearLayout)view.findViewById(R.id.multimedia) ;
            image_lists = (LinearLayout)view.findViewById(R.id.image_lists) ;
            work_image  = (TextView)view.findViewById(R.id.work_image) ;
            work_audio   = (TextView)view.findViewById(R.id.work_audio) ;
            work_video  = (TextView)view.findViewById(R.id.work_video) ;
            audio_time   = (TextView)view.findViewById(R.id.audio_time) ;
            daan_image_a   = (ImageView)view.findViewById(R.id.daan_image_a) ;
            daan_image_b   = (ImageView)view.findViewById(R.id.daan_image_b) ;
            daan_image_c   = (ImageView)view.findViewById(R.id.daan_image_c) ;
            daan_image_d   = (ImageView)view.findViewById(R.id.daan_image_d) ;
            daan_image_e   = (ImageView)view.findViewById(R.id.daan_image_e) ;
            daan_image_f   = (ImageView)view.findViewById(R.id.daan_image_f) ;
            shiping_zhan = (ImageView)view.findViewById(R.id.shiping_zhan) ;
            allshiping_zhan =(LinearLayout)view.findViewById(R.id.allshiping_zhan) ;
            allaudio_zhan =(LinearLayout)view.findViewById(R.id.allaudio_zhan) ;
            ivDelete=(ImageView)view.findViewById(R.id.ivDelete) ;
            ivDeleteaudio=(ImageView)view.findViewById(R.id.ivDeleteaudio) ;
            audio_zhanshi=(ImageView)view.findViewById(R.id.audio_zhanshi) ;
            dagan_image=(ImageView)view.findViewById(R.id.dagan_image) ;
            image_1=(ImageView)view.findViewById(R.id.image_1) ;
            image_2=(ImageView)view.findViewById(R.id.image_2) ;
            image_3=(ImageView)view.findViewById(R.id.image_3) ;
            image_4=(ImageView)view.findViewById(R.id.image_4) ;
            image_5=(ImageView)view.findViewById(R.id.image_5) ;
            image_6=(ImageView)view.findViewById(R.id.image_6) ;
            image_7=(ImageView)view.findViewById(R.id.image_7) ;
            image_8=(ImageView)view.findViewById(R.id.image_8) ;
            image_9=(ImageView)view.findViewById(R.id.image_9) ;

            image_1_de=(ImageView)view.findViewById(R.id.image_1_de) ;
            image_2_de=(ImageView)view.findViewById(R.id.image_2_de) ;
            image_3_de=(ImageView)view.findViewById(R.id.image_3_de) ;
            image_4_de=(ImageView)view.findViewById(R.id.image_4_de) ;
            image_5_de=(ImageView)view.findViewById(R.id.image_5_de) ;
            image_6_de=(ImageView)view.findViewById(R.id.image_6_de) ;
            image_7_de=(ImageView)view.findViewById(R.id.image_7_de) ;
            image_8_de=(ImageView)view.findViewById(R.id.image_8_de) ;
            image_9_de=(ImageView)view.findViewById(R.id.image_9_de) ;
        }
    }

    /**
     * Optional callback on the context, called after the EventBus post with the page position and
     * the full answer text.
     */
    public interface SaveEditListener{
        void SaveEdit(int position,String msg);
    }

}
