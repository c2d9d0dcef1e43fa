/*
 * Shows a course's class hours as a collapsible, sectioned list: each entry of allTagList becomes
 * a section whose header carries the group name and an expand icon, and each entry of that
 * section's getList() becomes a lesson row. A header tap flips that section's flag in mBooleanMap
 * and redraws everything, and getItemCountForSection reads the same flag to report zero rows for a
 * flagged section. Binding a row builds its homework label, its evaluation label and click, and a
 * status badge from the lesson type, the current time from DateUtils.getTimeHead, the reservation
 * data and the watched share of the timeline. A tap on a row goes, by type and live_type, to an
 * evaluation, homework or reservation screen, a web player, WeChatSmallProgram, or a DWLive or
 * DWLiveReplay login whose success callback starts the native player. setData must supply the list
 * before any section is bound, because both binders index allTagList directly.
 */
package com.teldetra.millionteachers.ui.adapter.scheduleadater;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bokecc.sdk.mobile.live.DWLive;
import com.bokecc.sdk.mobile.live.DWLiveLoginListener;
import com.bokecc.sdk.mobile.live.Exception.DWLiveException;
import com.bokecc.sdk.mobile.live.pojo.LoginInfo;
import com.bokecc.sdk.mobile.live.pojo.PublishInfo;
import com.bokecc.sdk.mobile.live.pojo.RoomInfo;
import com.bokecc.sdk.mobile.live.pojo.TemplateInfo;
import com.bokecc.sdk.mobile.live.pojo.Viewer;
import com.bokecc.sdk.mobile.live.replay.DWLiveReplay;
import com.bokecc.sdk.mobile.live.replay.DWLiveReplayLoginListener;
import com.bokecc.sdk.mobile.live.replay.pojo.ReplayLoginInfo;
import com.teldetra.millionteachers.R;
import com.teldetra.millionteachers.api.OtherDialogMaker;
import com.teldetra.millionteachers.liveplay.activity.LivePlayActivity;
import com.teldetra.millionteachers.liveplay.activity.extra.ReplayPlayDocActivity;
import com.teldetra.millionteachers.ondemand.play.DefautSpeedPlayActivity;
import com.teldetra.millionteachers.ui.activity.EvaluationTeachierActivity;
import com.teldetra.millionteachers.ui.activity.MakeAnActivity;
import com.teldetra.millionteachers.ui.activity.WorkStateActivity;
import com.teldetra.millionteachers.ui.activity.webtbs.WebLiveMainActivity;
import com.teldetra.millionteachers.ui.activity.webtbs.WebTeacherRaxActivity;
import com.teldetra.millionteachers.ui.adapter.foldadapter.SectionedRecyclerViewAdapter;
import com.teldetra.millionteachers.ui.bean.CourseInfoRsp;
import com.teldetra.millionteachers.ui.bean.StudyRsp;
import com.teldetra.millionteachers.util.ClickUtil;
import com.teldetra.millionteachers.util.DateUtils;
import com.teldetra.millionteachers.util.HotelUtils;
import com.teldetra.millionteachers.util.IntentUtils;
import com.teldetra.millionteachers.util.ToastUtils;
import com.teldetra.millionteachers.util.UserBeanCacheHelper;
import com.teldetra.millionteachers.util.WeChatSmallProgram;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

/**
 * Uses ScheduleHeaderHolder for group headers and ScheduleDescHolder for lesson rows. The third
 * type parameter is the footer holder, which this adapter never builds because no section has a
 * footer.
 */
public class ScheduleAdapter extends SectionedRecyclerViewAdapter<ScheduleHeaderHolder, ScheduleDescHolder, RecyclerView.ViewHolder> {

    /**
     * Per-section flag keyed by section index. SparseBooleanArray.get returns false for a missing
     * key, so each section starts with the flag unset and shows its rows, and a header tap sets it
     * so that the section reports zero rows. The keys are indexes, so after setData replaces the
     * list a flag stays with the index, not with the group that had it.
     */
    private SparseBooleanArray mBooleanMap;
    /**
     * Group id for the live login. It is copied into LoginInfo only when it is non-blank after
     * trimming, and it starts as an empty string, so the trim call never meets null.
     */
    private String mGroupId = "";
    private LayoutInflater mInflater;
    /**
     * Sections of the list: each ClasshourBean supplies a group name for its header and a
     * getList() of lessons for its rows. The section and row indexes given to the binders, and
     * captured by the click listeners, index straight into this list.
     */
    public List<CourseInfoRsp.ClasshourBean> allTagList;
    private View.OnClickListener onclickPayment;
    public List<StudyRsp> studyRsps;
    /**
     * Used to inflate layouts, build Intents, show the progress dialog and start each target
     * activity.
     */
    private Context mContext;


    /**
     * Creates the inflater once from the given context so that both holder factories reuse it, and
     * starts with an empty flag map, which leaves every section expanded.
     */
    public ScheduleAdapter(Context context) {
        mContext = context;
        mInflater = LayoutInflater.from(mContext);
        mBooleanMap = new SparseBooleanArray();
    }

    /**
     * Replaces the sections and redraws every header and row. The field keeps the caller's list
     * reference, so later edits the caller makes to that list appear only at the next notify.
     */
    public void setData(List<CourseInfoRsp.ClasshourBean> list) {
        allTagList = list;
        notifyDataSetChanged();
    }


    public void setOnclickPayment(View.OnClickListener onclickPayment) {
        this.onclickPayment = onclickPayment;
    }

    /**
     * Each ClasshourBean in allTagList is one section. When HotelUtils.isEmpty reports the list
     * empty the adapter has no sections and no binder runs.
     */
    @Override
    protected int getSectionCount() {
        return HotelUtils.isEmpty(allTagList) ? 0 : allTagList.size();
    }

    /**
     * Returns the number of lesson rows shown under a section. The result depends only on the
     * section's flag: a set flag gives 0, and an unset flag gives the size of getList(), or 0 when
     * HotelUtils.isEmpty reports that list empty. Both group-name branches compute the same count.
     * Example: a section with 4 lessons returns 4, then 0 after one header tap, then 4 again after
     * a second tap.
     */
    @Override
    protected int getItemCountForSection(int section) {
        // Flag unset: the section is open and its lessons are counted.
        if (!mBooleanMap.get(section)) {
            if (TextUtils.isEmpty(allTagList.get(section).getGroup_name())) {
                int size = allTagList.get(section).getList().size();
                if (size >= 0) {
                    if (mBooleanMap.get(section)) {
                        return 0;
                    } else {
                        return HotelUtils.isEmpty(allTagList.get(section).getList()) ? 0 : size;
                    }
                }
                return HotelUtils.isEmpty(allTagList.get(section).getList()) ? 0 : size;

            } else {
                int size = allTagList.get(section).getList().size();
                if (size >= 0) {
                    if (mBooleanMap.get(section)) {
                        return 0;
                    } else {
                        return HotelUtils.isEmpty(allTagList.get(section).getList()) ? 0 : size;
                    }
                }
                return HotelUtils.isEmpty(allTagList.get(section).getList()) ? 0 : size;

            }
        } else {
            // Flag set: every branch below returns 0, so the section shows only its header.
            if (TextUtils.isEmpty(allTagList.get(section).getGroup_name())) {
                if (allTagList.get(section).getList().size() >= 0) {
                    if (mBooleanMap.get(section)) {
                        return 0;
                    } else {
                        return HotelUtils.isEmpty(allTagList.get(section).getList()) ? 0 : 0;
                    }
                }
                return HotelUtils.isEmpty(allTagList.get(section).getList()) ? 0 : 0;

            } else {
                if (allTagList.get(section).getList().size() >= 0) {
                    if (mBooleanMap.get(section)) {
                        return 0;
                    } else {
                        return HotelUtils.isEmpty(allTagList.get(section).getList()) ? 0 : 0;
                    }
                }
                return HotelUtils.isEmpty(allTagList.get(section).getList()) ? 0 : 0;

            }
        }

    }


    /**
     * Inflates one header view from couse_schedule_title_item for each call. Its text, visibility
     * and icon are set later in onBindSectionHeaderViewHolder.
     */
    @Override
    protected ScheduleHeaderHolder onCreateSectionHeaderViewHolder(ViewGroup parent, int viewType) {
        View view;
        view = mInflater.inflate(R.layout.couse_schedule_title_item, parent, false);
        return new ScheduleHeaderHolder(view);
    }

    /**
     * hasFooterInSection returns false for every index, and to match that this factory returns
     * null and the footer binder is empty.
     */
    @Override
    protected RecyclerView.ViewHolder onCreateSectionFooterViewHolder(ViewGroup parent, int viewType) {
        return null;
    }

    @Override
    protected boolean hasFooterInSection(int sectionIndex) {
        return false;
    }

    /**
     * Inflates one lesson row from item_course_schedule. All row content and click listeners are
     * set in onBindItemViewHolder, which runs again each time the holder is reused.
     */
    @Override
    protected ScheduleDescHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        View view;
        view = mInflater.inflate(R.layout.item_course_schedule, parent, false);
        return new ScheduleDescHolder(view);
    }

    /**
     * Binds a group header: wires the toggle, shows or hides the button by group name, and sets
     * the icon from the current flag.
     */
    @Override
    protected void onBindSectionHeaderViewHolder(ScheduleHeaderHolder holder, final int section) {
        holder.schedule_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Flips the flag captured by section index and redraws the whole list.
                // getItemCountForSection then returns 0 or the full size for this section, and
                // this header is rebound with the other icon.
                boolean open = mBooleanMap.get(section);
                mBooleanMap.put(section, !open);
                notifyDataSetChanged();
            }
        });

        // A section without a group name hides its button, so its flag cannot be changed from
        // here, and titleView is not written for it.
        if (TextUtils.isEmpty(allTagList.get(section).getGroup_name())) {
            holder.schedule_button.setVisibility(View.GONE);
        } else {
            holder.schedule_button.setVisibility(View.VISIBLE);
            holder.titleView.setText(allTagList.get(section).getGroup_name());
        }
        // Shows xia while the flag is set and shang while it is not, so the icon follows the same
        // flag that sets the row count.
        holder.openView.setImageResource(mBooleanMap.get(section) ? R.mipmap.xia : R.mipmap.shang);

    }

    @Override
    protected void onBindSectionFooterViewHolder(RecyclerView.ViewHolder holder, int section) {
    }

    /**
     * Binds one lesson row. Every field is read through
     * allTagList.get(section).getList().get(position), and each click listener captures section
     * and position, so a tap reads whatever the list holds at those indexes when the tap happens.
     * Labels and listeners are set on every bind because holders are reused across rows.
     */
    @Override
    protected void onBindItemViewHolder(ScheduleDescHolder holder, int section, final int position) {
        // Name and teacher come straight from the lesson, and the time text set next can be
        // replaced further down for on-demand lessons.
        holder.text_context.setText(allTagList.get(section).getList().get(position).getName());
        holder.text_tname.setText(allTagList.get(section).getList().get(position).getTeacher_name());
        // Shows characters 5 to 15 of the formatted start time, then a dash, then characters 10 to
        // 15 of the formatted end time. Both substring calls need DateUtils.times2 to return at
        // least 16 characters, or they throw StringIndexOutOfBoundsException.
        holder.text_time.setText((DateUtils.times2("" + allTagList.get(section).getList().get(position).getStart_time())).substring(5, 16) +
                " -" + (DateUtils.times2("" + allTagList.get(section).getList().get(position).getEnd_time())).substring(10, 16));


        // Maps homework status to a label, an icon and a colour: 0 and 1 are grey with
        // normal_homework, 2 is orange with press_homework, and 3 and 4 are dark with
        // select_homework. A status outside 0 to 4 sets none of these on this bind.
        if (!TextUtils.isEmpty("" + allTagList.get(section).getList().get(position).getHomework().getStatus())) {
            int Status = allTagList.get(section).getList().get(position).getHomework().getStatus();
            if (Status == 0) {
                holder.workstate_right.setText("无作业");
                holder.workstate_imageright.setBackgroundResource(R.mipmap.normal_homework);
                holder.workstate_right.setTextColor(Color.parseColor("#999999"));
            } else if (Status == 1) {
                holder.workstate_right.setText("未开始");
                holder.workstate_imageright.setBackgroundResource(R.mipmap.normal_homework);
                holder.workstate_right.setTextColor(Color.parseColor("#999999"));
            } else if (Status == 2) {
                holder.workstate_right.setText("待提交");
                holder.workstate_imageright.setBackgroundResource(R.mipmap.press_homework);
                holder.workstate_right.setTextColor(Color.parseColor("#FF5910"));
            } else if (Status == 3) {
                holder.workstate_right.setText("已提交");
                holder.workstate_imageright.setBackgroundResource(R.mipmap.select_homework);
                holder.workstate_right.setTextColor(Color.parseColor("#333333"));
            } else if (Status == 4) {
                holder.workstate_right.setText("未提交");
                holder.workstate_imageright.setBackgroundResource(R.mipmap.select_homework);
                holder.workstate_right.setTextColor(Color.parseColor("#333333"));
            }
        }


        // Comment -1 means no evaluation and clears the click a reused row may carry. 0 opens the
        // evaluation form, and 1 opens the evaluation page.
        if (!TextUtils.isEmpty("" + allTagList.get(section).getList().get(position).getOnline().getComment())) {
            if (allTagList.get(section).getList().get(position).getOnline().getComment() == -1) {
                holder.workstate_left.setText("评价（无）");
                holder.workstate_imageleft.setBackgroundResource(R.mipmap.normal_pingjia);
                holder.workstate_left.setTextColor(Color.parseColor("#999999"));
                holder.homework_pingjia.setOnClickListener(null);
            } else if (allTagList.get(section).getList().get(position).getOnline().getComment() == 0) {
                holder.workstate_left.setText("去评价");
                holder.workstate_imageleft.setBackgroundResource(R.mipmap.press_pingjia);
                holder.workstate_left.setTextColor(Color.parseColor("#333333"));
                // Opens EvaluationTeachierActivity with the teacher id, the lesson id and name,
                // and a classhour_time text that is either the row's start and end range or, for
                // on-demand lessons, the duration.
                holder.homework_pingjia.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (ClickUtil.isFastClick()) {
                            Bundle bundle = new Bundle();
                            if (!TextUtils.isEmpty("" + allTagList.get(section).getList().get(position).getTeacher_id())) {
                                if (!TextUtils.isEmpty("" + allTagList.get(section).getList().get(position).getType())) {
                                    // Type 3 shows the timeline length through DateUtils.secToTime
                                    // after the duration prefix. Other types reuse the same start
                                    // and end substrings as the row's time text.
                                    if (allTagList.get(section).getList().get(position).getType() == 3) {
                                        bundle.putSerializable("classhour_time", ("时长：" + DateUtils.secToTime(Integer.valueOf(allTagList.get(section).getList().get(position).getOnline().getTimeline()))));
                                    } else {
                                        bundle.putSerializable("classhour_time", (DateUtils.times2("" + allTagList.get(section).getList().get(position).getStart_time())).substring(5, 16) +
                                                " -" + (DateUtils.times2("" + allTagList.get(section).getList().get(position).getEnd_time())).substring(10, 16));
                                    }

                                }
                                // The ids and the name are joined with an empty string, so a null
                                // field reaches the form as the text null.
                                bundle.putSerializable("teacher_id", "" + allTagList.get(section).getList().get(position).getTeacher_id());
                                bundle.putSerializable("classhour_id", "" + allTagList.get(section).getList().get(position).getId());
                                bundle.putSerializable("classhour_name", "" + allTagList.get(section).getList().get(position).getName());
                                IntentUtils.openActivity(mContext, EvaluationTeachierActivity.class, bundle);
                            }
                        }
                    }
                });
            } else if (allTagList.get(section).getList().get(position).getOnline().getComment() == 1) {
                holder.workstate_left.setText("查看评价");
                holder.workstate_imageleft.setBackgroundResource(R.mipmap.press_pingjia);
                holder.workstate_left.setTextColor(Color.parseColor("#333333"));
                // A lesson that is already evaluated opens WebTeacherRaxActivity with only the
                // teacher id and the lesson id. Unlike the form above, it passes no name and no
                // time.
                holder.homework_pingjia.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (ClickUtil.isFastClick()) {
                            Bundle bundle = new Bundle();
                            if (!TextUtils.isEmpty("" + allTagList.get(section).getList().get(position).getTeacher_id())) {
                                bundle.putSerializable("teacher_id", "" + allTagList.get(section).getList().get(position).getTeacher_id());
                                bundle.putSerializable("classhour_id", "" + allTagList.get(section).getList().get(position).getId());
                                IntentUtils.openActivity(mContext, WebTeacherRaxActivity.class, bundle);
                            }
                        }
                    }
                });
            }
        }
        // The homework button is rewired on every bind. The click reads the status at tap time:
        // status 0 opens nothing, and any other status opens WorkStateActivity with the lesson
        // name and homework id.
        holder.homework_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ClickUtil.isFastClick()) {
                    if (allTagList.get(section).getList().get(position).getHomework().getStatus() != 0) {
                        Bundle bundle = new Bundle();
                        if (!TextUtils.isEmpty("" + allTagList.get(section).getList().get(position).getId())) {
                            bundle.putSerializable("classhour_name", "" + allTagList.get(section).getList().get(position).getName());
                            bundle.putSerializable("homework_id", "" + allTagList.get(section).getList().get(position).getHomework().getId());
                            IntentUtils.openActivity(mContext, WorkStateActivity.class, bundle);
                        }
                    }
                }
            }
        });


        // The lesson type picks both the badge drawn below and the route taken by the hide_course
        // tap. A type outside 1 to 5 sets no badge.
        int type = allTagList.get(section).getList().get(position).getType();
        //    ("直播",1), ("回放",2), ("点播",3), ("线下",4), ("模拟考试",5);
        int dataTime = Integer.valueOf(DateUtils.getTimeHead());
        int beginTime = allTagList.get(section).getList().get(position).getStart_time();
        int endTime = allTagList.get(section).getList().get(position).getEnd_time();
        // A missing or empty watch record counts as nothing watched yet ("0").
        String record_view = "0";
        if (!TextUtils.isEmpty(allTagList.get(section).getList().get(position).getWatching_records())) {
            record_view = allTagList.get(section).getList().get(position).getWatching_records();
        }
        // timeline and progress are strings so that the type 2 and 3 badges can compare them with
        // "0" and split progress at its decimal point. progress stays empty only when timeline is
        // set to "0".
        String timeline = "";
        String progress = "";
        if (!TextUtils.isEmpty("" + allTagList.get(section).getList().get(position).getOnline().getTimeline())) {
            timeline = "" + allTagList.get(section).getList().get(position).getOnline().getTimeline();
            if (timeline == null || timeline.equals("") || timeline.equals("null")) {
                timeline = "0";
            } else {
                try {
                    // Progress is the watched share in percent: record_view divided by timeline,
                    // cut down to two decimals, then times 100. Example: 450 watched of 600 gives
                    // 0.75 and then "75.00"; 580 of 600 gives 0.9666, cut to 0.96, then "96.00";
                    // 1200 of 600 gives "200.00". The product keeps scale 2, so a successful
                    // divide always gives a string with a decimal point.
                    BigDecimal progdecimal1 = new BigDecimal(record_view);
                    BigDecimal progdecimal2 = new BigDecimal(timeline);
                    // A timeline of zero makes this divide throw ArithmeticException, and a
                    // non-numeric record_view or timeline makes the BigDecimal constructors throw.
                    // In both cases the catch sets progress to "0". Types 2 and 3 test timeline
                    // "0" before they read progress.
                    BigDecimal progdecimal3 = progdecimal1.divide(progdecimal2, 2, BigDecimal.ROUND_DOWN);
                    BigDecimal progdecimal4 = progdecimal3.multiply(new BigDecimal(100));
                    progress = progdecimal4.toString();
                } catch (Exception e) {
                    progress = "0";
                }
            }
        } else {
            // A timeline string that TextUtils reports empty is treated as zero length, which
            // sends the type 2 and 3 badges to the finished case.
            timeline = "0";
        }
        // Live lessons (type 1) take their badge from the time window: live now, starting soon, a
        // reservation state before that, or processing after the end.
        if (type == 1) {
            holder.pop_tytpe.setTextColor(Color.parseColor("#FF5910"));
            //p>a && p<b
            if (dataTime > beginTime && dataTime < endTime) {
                // Live now means strictly after start_time and strictly before end_time. When
                // dataTime equals start_time or end_time, none of the three time branches runs and
                // no badge is set on this bind.
                holder.pop_tytpe.setText("直播中");
                holder.pop_tytpe.setVisibility(View.VISIBLE);
                holder.pop_tytpe_up.setVisibility(View.VISIBLE);
                holder.pop_tytpe_up.setBackgroundResource(R.mipmap.zhibo);
                holder.pop_tytpe.setTextColor(Color.parseColor("#FF5910"));
                //p<a
            } else if (dataTime < beginTime) {
                // Starting soon covers a start that lies 600 or less ahead. Example: dataTime 1000
                // and start_time 1500 leave a gap of 500, so the row shows the starting-soon
                // badge; a start_time of 1700 leaves 700 and falls through to the reservation
                // badge.
                if (dataTime < beginTime && beginTime - dataTime <= 600) {
                    holder.pop_tytpe.setText("即将开播");
                    holder.pop_tytpe_up.setVisibility(View.VISIBLE);
                    holder.pop_tytpe.setVisibility(View.VISIBLE);
                    holder.pop_tytpe_up.setBackgroundResource(R.mipmap.zhibo);
                    holder.pop_tytpe.setTextColor(Color.parseColor("#FF5910"));
                } else {
                    // Further ahead than that, the badge comes from the reservation. A lesson
                    // without a reservation gets no badge here.
                    if (allTagList.get(section).getList().get(position).getReserva() != null) {
                        // Seats left are capacity minus seats taken: getNumber 50 and
                        // getNow_number 47 give 3, which the status 1 label shows as 仅剩3席.
                        int remainNumber = allTagList.get(section).getList().get(position).getReserva().getNumber() - allTagList.get(section).getList().get(position).getReserva().getNow_number();
                        int isstatus = allTagList.get(section).getList().get(position).getReserva().getStatus();
                        //  0：等待预约，1：仅剩xx席，可预约，2：未开播不支持预约，3：预约已满 4：查预约 5：预约截止
                        if (isstatus == 0) {
                            // Status 0 uses grey text with yuyue_deng, the same icon that status 5
                            // uses.
                            holder.pop_tytpe.setText("等待预约 ");
                            holder.pop_tytpe.setTextColor(Color.parseColor("#999999"));
                            holder.pop_tytpe.setVisibility(View.VISIBLE);
                            holder.pop_tytpe_up.setBackgroundResource(R.mipmap.yuyue_deng);
                            holder.pop_tytpe_up.setVisibility(View.VISIBLE);
                        } else if (isstatus == -1) {
                            // Status -1 does not appear in the status comment above. It is drawn
                            // the same as status 2: grey 未开播 text with the icon hidden.
                            holder.pop_tytpe.setText("未开播");
                            holder.pop_tytpe.setVisibility(View.VISIBLE);
                            holder.pop_tytpe.setTextColor(Color.parseColor("#666666"));
                            holder.pop_tytpe_up.setVisibility(View.GONE);
                        } else if (isstatus == 1) {
                            holder.pop_tytpe.setText("仅剩" + remainNumber + "席");
                            holder.pop_tytpe.setVisibility(View.VISIBLE);
                            holder.pop_tytpe.setTextColor(Color.parseColor("#FF5910"));
                            holder.pop_tytpe_up.setBackgroundResource(R.mipmap.yuyue_hong);
                            holder.pop_tytpe_up.setVisibility(View.VISIBLE);
                        } else if (isstatus == 2) {
                            holder.pop_tytpe.setText("未开播");
                            holder.pop_tytpe.setVisibility(View.VISIBLE);
                            holder.pop_tytpe.setTextColor(Color.parseColor("#666666"));
                            holder.pop_tytpe_up.setVisibility(View.GONE);
                        } else if (isstatus == 3) {
                            holder.pop_tytpe.setText("预约已满");
                            holder.pop_tytpe.setTextColor(Color.parseColor("#333333"));
                            holder.pop_tytpe.setVisibility(View.VISIBLE);
                            holder.pop_tytpe_up.setBackgroundResource(R.mipmap.yuyue_hei);
                            holder.pop_tytpe_up.setVisibility(View.VISIBLE);
                        } else if (isstatus == 4) {
                            // Status 4 shows the view-reservation text in orange. The star on the
                            // viewer name and the MakeAnActivity status "4" in the tap handler
                            // depend on this same value.
                            holder.pop_tytpe.setText("查看预约");
                            holder.pop_tytpe.setVisibility(View.VISIBLE);
                            holder.pop_tytpe.setTextColor(Color.parseColor("#FF5910"));
                            holder.pop_tytpe_up.setBackgroundResource(R.mipmap.yuyue_hong);
                            holder.pop_tytpe_up.setVisibility(View.VISIBLE);
                        } else if (isstatus == 5) {
                            holder.pop_tytpe.setText("预约截止");
                            holder.pop_tytpe.setVisibility(View.VISIBLE);
                            holder.pop_tytpe.setTextColor(Color.parseColor("#999999"));
                            holder.pop_tytpe_up.setBackgroundResource(R.mipmap.yuyue_deng);
                            holder.pop_tytpe_up.setVisibility(View.VISIBLE);
                        }
                    }
                }
                //p>b
            } else if (dataTime > endTime) {
                // After end_time the live badge shows the padded 处理中 text in grey and hides the
                // icon, whatever the reservation state.
                holder.pop_tytpe.setText("     处理中     ");
                holder.pop_tytpe.setVisibility(View.VISIBLE);
                holder.pop_tytpe.setTextColor(Color.parseColor("#666666"));
                holder.pop_tytpe_up.setVisibility(View.GONE);
            }
        } else if (type == 2) {
            //回放 ：已学完，：回放时长为0 已学完   无已学记录 正在播放 已学习 进入学习（p-学习进度）
            if  (timeline.equals("0")) {
                // Replay (type 2): a zero-length timeline counts as finished at once, with green
                // text and the studyend icon.
                holder.pop_tytpe.setText("已学完");
                holder.pop_tytpe.setTextColor(Color.parseColor("#00A747"));
                holder.pop_tytpe.setVisibility(View.VISIBLE);
                holder.pop_tytpe_up.setBackgroundResource(R.mipmap.studyend);
                holder.pop_tytpe_up.setVisibility(View.VISIBLE);
            } else {
                // A lesson with nothing watched shows only the play icon. The text is set but made
                // INVISIBLE, which hides it while keeping its space in the layout.
                if (record_view.equals("0")) {
                    holder.pop_tytpe_up.setBackgroundResource(R.mipmap.bofang);
                    holder.pop_tytpe_up.setVisibility(View.VISIBLE);
                    holder.pop_tytpe.setVisibility(View.INVISIBLE);
                    holder.pop_tytpe.setText("已学完");
                } else {
                    // The threshold is 95 on the whole-number part of progress. "96.00" gives 96
                    // and shows finished; "75.00" gives 75 and shows 正在学 with the play icon.
                    if (progress.contains(".")) {
                        String zhengshu = progress.substring(0, progress.indexOf("."));
                        // Integer.valueOf parses only the digits before the point. An over-watched
                        // "200.00" gives 200 and also counts as finished.
                        if (Integer.valueOf(zhengshu) >= 95) {
                            holder.pop_tytpe.setText("已学完");
                            holder.pop_tytpe.setTextColor(Color.parseColor("#00A747"));
                            holder.pop_tytpe.setVisibility(View.VISIBLE);
                            holder.pop_tytpe_up.setBackgroundResource(R.mipmap.studyend);
                            holder.pop_tytpe_up.setVisibility(View.VISIBLE);
                        } else {
                            holder.pop_tytpe.setText("正在学");
                            holder.pop_tytpe.setTextColor(Color.parseColor("#FF5910"));
                            holder.pop_tytpe.setVisibility(View.VISIBLE);
                            holder.pop_tytpe_up.setBackgroundResource(R.mipmap.bofang);
                            holder.pop_tytpe_up.setVisibility(View.VISIBLE);
                        }
                    } else {
                        // Without a decimal point, progress is the "0" set by the catch, which
                        // parses to 0 and shows 正在学.
                        int progress1 = Integer.valueOf(progress);
                        if (progress1 >= 95) {
                            holder.pop_tytpe.setText("已学完");
                            holder.pop_tytpe.setTextColor(Color.parseColor("#00A747"));
                            holder.pop_tytpe.setVisibility(View.VISIBLE);
                            holder.pop_tytpe_up.setBackgroundResource(R.mipmap.studyend);
                            holder.pop_tytpe_up.setVisibility(View.VISIBLE);
                        } else {
                            holder.pop_tytpe.setText("正在学");
                            holder.pop_tytpe.setTextColor(Color.parseColor("#FF5910"));
                            holder.pop_tytpe.setVisibility(View.VISIBLE);
                            holder.pop_tytpe_up.setBackgroundResource(R.mipmap.bofang);
                            holder.pop_tytpe_up.setVisibility(View.VISIBLE);
                        }
                    }
                }
            }
        } else if (type == 3) {
            //点播
            if (!TextUtils.isEmpty("" + allTagList.get(section).getList().get(position).getOnline().getTimeline())) {
                // On-demand (type 3) rows replace the time range with the lesson's duration from
                // secToTime when the timeline is non-zero. A zero timeline keeps the start and end
                // range set earlier.
                if (allTagList.get(section).getList().get(position).getOnline().getTimeline() == 0) {
                }else{
                    holder.text_time.setText(("时长：" + DateUtils.secToTime(allTagList.get(section).getList().get(position).getOnline().getTimeline())));
                }
            }
            // The finished and progress badges follow the same rules as the replay branch: a zero
            // timeline is finished, nothing watched shows only the play icon, and 95 or more in
            // the whole-number part of progress is finished.
            if  (timeline.equals("0")) {
                holder.pop_tytpe.setText("已学完");
                holder.pop_tytpe.setTextColor(Color.parseColor("#00A747"));
                holder.pop_tytpe.setVisibility(View.VISIBLE);
                holder.pop_tytpe_up.setBackgroundResource(R.mipmap.studyend);
                holder.pop_tytpe_up.setVisibility(View.VISIBLE);
            } else {
                if (record_view.equals("0")) {
                    holder.pop_tytpe_up.setBackgroundResource(R.mipmap.bofang);
                    holder.pop_tytpe_up.setVisibility(View.VISIBLE);
                    holder.pop_tytpe.setVisibility(View.INVISIBLE);
                    holder.pop_tytpe.setText("已学完");
                } else {
                    if (progress.contains(".")) {
                        String zhengshu = progress.substring(0, progress.indexOf("."));
                        if (Integer.valueOf(zhengshu) >= 95) {
                            holder.pop_tytpe.setText("已学完");
                            holder.pop_tytpe.setTextColor(Color.parseColor("#00A747"));
                            holder.pop_tytpe.setVisibility(View.VISIBLE);
                            holder.pop_tytpe_up.setBackgroundResource(R.mipmap.studyend);
                            holder.pop_tytpe_up.setVisibility(View.VISIBLE);
                        } else {
                            holder.pop_tytpe.setText("正在学");
                            holder.pop_tytpe.setTextColor(Color.parseColor("#FF5910"));
                            holder.pop_tytpe.setVisibility(View.VISIBLE);
                            holder.pop_tytpe_up.setBackgroundResource(R.mipmap.bofang);
                            holder.pop_tytpe_up.setVisibility(View.VISIBLE);
                        }
                    } else {
                        int progress1 = Integer.valueOf(progress);
                        if (progress1 >= 95) {
                            holder.pop_tytpe.setText("已学完");
                            holder.pop_tytpe.setTextColor(Color.parseColor("#00A747"));
                            holder.pop_tytpe.setVisibility(View.VISIBLE);
                            holder.pop_tytpe_up.setBackgroundResource(R.mipmap.studyend);
                            holder.pop_tytpe_up.setVisibility(View.VISIBLE);
                        } else {
                            holder.pop_tytpe.setText("正在学");
                            holder.pop_tytpe.setTextColor(Color.parseColor("#FF5910"));
                            holder.pop_tytpe.setVisibility(View.VISIBLE);
                            holder.pop_tytpe_up.setBackgroundResource(R.mipmap.bofang);
                            holder.pop_tytpe_up.setVisibility(View.VISIBLE);
                        }
                    }
                }
            }
        } else if (type == 4) {
            // Offline (4) and mock exam (5) rows show a padded blue text and hide the icon. No
            // branch of the tap listener below matches these types, so tapping them does nothing.
            holder.pop_tytpe.setText("       线下       ");
            holder.pop_tytpe.setTextColor(Color.parseColor("#378EEF"));
            holder.pop_tytpe_up.setVisibility(View.GONE);
        } else if (type == 5) {
            holder.pop_tytpe.setText("       模拟       ");
            holder.pop_tytpe.setTextColor(Color.parseColor("#378EEF"));
            holder.pop_tytpe_up.setVisibility(View.GONE);
        }

        // The row-wide tap chooses a route by lesson type. Live lessons go by the bound time
        // window and then the reservation status; replays and on-demand lessons go by live_type
        // and URL.
        holder.hide_course.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Every route runs only when ClickUtil.isFastClick() returns true.
                if (ClickUtil.isFastClick()) {
                                            if (allTagList.get(section).getList().get(position).getType() == 1) {

                                                // Inside the live window, the tap enters the room by
                                                // one of three routes chosen by live_type.
                                                if (dataTime > beginTime && dataTime < endTime) {
                                                    // live_type is a string parsed with
                                                    // Integer.parseInt, so a null or non-numeric value
                                                    // throws here before any route is taken. 6 goes to
                                                    // WeChatSmallProgram.smallprogram with the lesson
                                                    // URL, 8 goes through the DWLive login, and any
                                                    // other value opens the web player.
                                                    if(Integer.parseInt(allTagList.get(section).getList().get(position).getOnline().getLive_type())==6){
                                                        //跳转到微信小程序
                                                        WeChatSmallProgram.smallprogram(mContext,allTagList.get(section).getList().get(position).getOnline().getUrl() + "");

                                                    }else if (Integer.parseInt(allTagList.get(section).getList().get(position).getOnline().getLive_type())==8){
                                                        // The progress dialog shown here is closed by
                                                        // whichever DWLive callback fires, onLogin or
                                                        // onException.
                                                        OtherDialogMaker.showProgressDialog(mContext, "玩命加载中",
                                                                true).create();
                                                        // The login fields come from the lesson's room id
                                                        // and the cached user's nickname and token. Each is
                                                        // joined with an empty string, so a null value is
                                                        // passed as the text null.
                                                        final LoginInfo mLoginInfo = new LoginInfo();
                                                        /**
                                                         * 设置直播间Id
                                                         */
                                                        mLoginInfo.setRoomId(allTagList.get(section).getList().get(position).getOnline().getRoom_id()+"");
                                                        mLoginInfo.setUserId("YOUR_CC_USER_ID");
                                                        // A reservation with status 4 puts ★ in front of the
                                                        // viewer name. A missing reservation or any other
                                                        // status uses the plain nickname.
                                                        if(allTagList.get(section).getList().get(position).getReserva() != null && allTagList.get(section).getList().get(position).getReserva().getStatus()==4){
                                                            mLoginInfo.setViewerName("★"+UserBeanCacheHelper.getUser().nickname);
                                                        }else{
                                                            mLoginInfo.setViewerName(UserBeanCacheHelper.getUser().nickname+"");
                                                        }
                                                        mLoginInfo.setViewerToken(UserBeanCacheHelper.getToken()+"");
                                                        if (!"".equals(mGroupId.trim())) {
                                                            /**
                                                             * 设置用户组，非必须参数
                                                             */
                                                            mLoginInfo.setGroupId(mGroupId);
                                                        }

                                                        // The listener and the login info are registered on
                                                        // the DWLive instance first, and startLogin then
                                                        // runs with them. On success onLogin opens
                                                        // LivePlayActivity.
                                                        DWLive.getInstance().setDWLiveLoginParams(new DWLiveLoginListener() {
                                                            @Override
                                                            public void onLogin(TemplateInfo templateInfo, final Viewer loginUser, RoomInfo roomInfo, PublishInfo publishInfo) {
                                                                    OtherDialogMaker.dismissProgressDialog();
                                                                Intent intent = new Intent(mContext, LivePlayActivity.class);
                                                                // The point list is attached under zhiBo_pointList
                                                                // only when it is non-null and non-empty. It is cast
                                                                // to Serializable, so its runtime list type must
                                                                // implement Serializable or the cast throws
                                                                // ClassCastException.
                                                                if (allTagList.get(section).getList().get(position).getPoint_list() != null
                                                                        && !allTagList.get(section).getList().get(position).getPoint_list().isEmpty()
                                                                        && allTagList.get(section).getList().get(position).getPoint_list().size() > 0) {
                                                                    intent.putExtra("zhiBo_pointList", (Serializable) allTagList.get(section).getList().get(position).getPoint_list());
                                                                }
                                                                // room_id, live_id and classhour_id are passed as
                                                                // strings built by concatenation, so a null field
                                                                // reaches LivePlayActivity as the text null.
                                                                intent.putExtra("room_id", allTagList.get(section).getList().get(position).getOnline().getRoom_id() + "");
                                                                intent.putExtra("live_id", allTagList.get(section).getList().get(position).getOnline().getLive_id() + "");
                                                                intent.putExtra("classhour_id", allTagList.get(section).getList().get(position).getId() + "");
                                                                mContext.startActivity(intent);
                                                            }
                                                            @Override
                                                            public void onException(DWLiveException e) {
                                                                    // On failure the dialog closes and a long toast
                                                                    // shows a fixed error text followed by the
                                                                    // exception's message.
                                                                    OtherDialogMaker.dismissProgressDialog();
                                                                ToastUtils.showLongToast("内部错误，请联系管理员。" + e.getMessage());
                                                            }
                                                        }, mLoginInfo);

                                                        DWLive.getInstance().startLogin();
                                                    }else{
                                                        // Any other live_type opens WebLiveMainActivity with
                                                        // the URL, the lesson id, type "1" and the unparsed
                                                        // live_type string.
                                                        Bundle bundle1 = new Bundle();
                                                        bundle1.putSerializable("curseurl", allTagList.get(section).getList().get(position).getOnline().getUrl() + "");
                                                        bundle1.putSerializable("classhour_id", allTagList.get(section).getList().get(position).getId() + "");
                                                        bundle1.putSerializable("type", 1 + "");
                                                        bundle1.putSerializable("live_type", allTagList.get(section).getList().get(position).getOnline().getLive_type() + "");
                                                        IntentUtils.openActivity(mContext, WebLiveMainActivity.class, bundle1);
                                                    }
                                                } else if (dataTime < beginTime && beginTime - dataTime <= 900) {
                                                    // Up to 900 before the start, the tap enters the
                                                    // room by the same three live_type routes as during
                                                    // the live window. This window is wider than the 600
                                                    // used for the starting-soon badge: with dataTime
                                                    // 1000 and start_time 1700, the row shows its
                                                    // reservation badge, yet a tap opens the room.
                                                    if(Integer.parseInt(allTagList.get(section).getList().get(position).getOnline().getLive_type())==6){
                                                        //跳转到微信小程序
                                                        WeChatSmallProgram.smallprogram(mContext,allTagList.get(section).getList().get(position).getOnline().getUrl() + "");
                                                    }else if (Integer.parseInt(allTagList.get(section).getList().get(position).getOnline().getLive_type())==8){
                                                        // Same DWLive login as in the live window above:
                                                        // progress dialog, LoginInfo with the star rule for
                                                        // status 4, listener registration, then startLogin.
                                                        OtherDialogMaker.showProgressDialog(mContext, "玩命加载中",
                                                                true).create();
                                                        final LoginInfo mLoginInfo = new LoginInfo();
                                                        /**
                                                         * 设置直播间Id
                                                         */
                                                        mLoginInfo.setRoomId(allTagList.get(section).getList().get(position).getOnline().getRoom_id()+"");
                                                        mLoginInfo.setUserId("YOUR_CC_USER_ID");
                                                        if(allTagList.get(section).getList().get(position).getReserva() != null && allTagList.get(section).getList().get(position).getReserva().getStatus()==4){
                                                            mLoginInfo.setViewerName("★"+UserBeanCacheHelper.getUser().nickname);
                                                        }else{
                                                            mLoginInfo.setViewerName(UserBeanCacheHelper.getUser().nickname+"");
                                                        }
                                                        mLoginInfo.setViewerToken(UserBeanCacheHelper.getToken()+"");
                                                        if (!"".equals(mGroupId.trim())) {
                                                            /**
                                                             * 设置用户组，非必须参数
                                                             */
                                                            mLoginInfo.setGroupId(mGroupId);
                                                        }

                                                        DWLive.getInstance().setDWLiveLoginParams(new DWLiveLoginListener() {
                                                            @Override
                                                            public void onLogin(TemplateInfo templateInfo, final Viewer loginUser, RoomInfo roomInfo, PublishInfo publishInfo) {
                                                                OtherDialogMaker.dismissProgressDialog();
                                                                Intent intent = new Intent(mContext, LivePlayActivity.class);
                                                                if (allTagList.get(section).getList().get(position).getPoint_list() != null
                                                                        && !allTagList.get(section).getList().get(position).getPoint_list().isEmpty()
                                                                        && allTagList.get(section).getList().get(position).getPoint_list().size() > 0) {
                                                                    intent.putExtra("zhiBo_pointList", (Serializable) allTagList.get(section).getList().get(position).getPoint_list());
                                                                }
                                                                intent.putExtra("room_id", allTagList.get(section).getList().get(position).getOnline().getRoom_id() + "");
                                                                intent.putExtra("live_id", allTagList.get(section).getList().get(position).getOnline().getLive_id() + "");
                                                                intent.putExtra("classhour_id", allTagList.get(section).getList().get(position).getId() + "");
                                                                mContext.startActivity(intent);
                                                            }

                                                            @Override
                                                            public void onException(DWLiveException e) {
                                                                OtherDialogMaker.dismissProgressDialog();
                                                                ToastUtils.showLongToast("内部错误，请联系管理员。"+ e.getMessage());
                                                            }

                                                        }, mLoginInfo);

                                                        DWLive.getInstance().startLogin();
                                                    }else{
                                                        Bundle bundle1 = new Bundle();
                                                        bundle1.putSerializable("curseurl", allTagList.get(section).getList().get(position).getOnline().getUrl() + "");
                                                        bundle1.putSerializable("classhour_id", allTagList.get(section).getList().get(position).getId() + "");
                                                        bundle1.putSerializable("type", 1 + "");
                                                        bundle1.putSerializable("live_type", allTagList.get(section).getList().get(position).getOnline().getLive_type() + "");
                                                        IntentUtils.openActivity(mContext, WebLiveMainActivity.class, bundle1);
                                                    }
                                                } else if (allTagList.get(section).getList().get(position).getReserva() != null && allTagList.get(section).getList().get(position).getReserva().getStatus()==1) {
                                                // Outside both windows, a reservation with status 1
                                                // opens MakeAnActivity with the lesson name, the
                                                // reservation start, end and cancel times, the live
                                                // start, the lesson id, the seats left and status
                                                // "1". This also happens after the lesson has ended
                                                // if the status is still 1.
                                                Bundle bundle = new Bundle();
                                                bundle.putSerializable("classhour_name", allTagList.get(section).getList().get(position).getName() + "");
                                                bundle.putSerializable("yuyue_time", allTagList.get(section).getList().get(position).getReserva().getStart_time() + "");
                                                bundle.putSerializable("yuyueend_time", allTagList.get(section).getList().get(position).getReserva().getEnd_time() + "");
                                                bundle.putSerializable("zhibo_time", allTagList.get(section).getList().get(position).getStart_time() + "");

                                                bundle.putSerializable("cancel_time", allTagList.get(section).getList().get(position).getReserva().getCancel_time() + "");
                                                bundle.putSerializable("classhour_id", allTagList.get(section).getList().get(position).getId() + "");
                                                // Seats left go in as an int, which putSerializable
                                                // autoboxes to Integer, while every other value in
                                                // this Bundle is a String.
                                                bundle.putSerializable("nownumber", allTagList.get(section).getList().get(position).getReserva().getNumber()
                                                        - allTagList.get(section).getList().get(position).getReserva().getNow_number());
                                                ///待预约状态
                                                bundle.putSerializable("status", 1 + "");
                                                IntentUtils.openActivity(mContext, MakeAnActivity.class, bundle);

                                            }else if (allTagList.get(section).getList().get(position).getReserva() != null && allTagList.get(section).getList().get(position).getReserva().getStatus()==4){
                                                // Status 4 opens the same MakeAnActivity with the
                                                // same fields and status "4". Any other status, or a
                                                // missing reservation, makes the tap do nothing.
                                                Bundle bundle = new Bundle();
                                                bundle.putSerializable("classhour_name", allTagList.get(section).getList().get(position).getName() + "");
                                                bundle.putSerializable("yuyue_time", allTagList.get(section).getList().get(position).getReserva().getStart_time() + "");
                                                bundle.putSerializable("yuyueend_time", allTagList.get(section).getList().get(position).getReserva().getEnd_time() + "");
                                                bundle.putSerializable("zhibo_time", allTagList.get(section).getList().get(position).getStart_time() + "");

                                                bundle.putSerializable("cancel_time", allTagList.get(section).getList().get(position).getReserva().getCancel_time() + "");
                                                bundle.putSerializable("classhour_id", allTagList.get(section).getList().get(position).getId() + "");
                                                bundle.putSerializable("nownumber", allTagList.get(section).getList().get(position).getReserva().getNumber()
                                                        - allTagList.get(section).getList().get(position).getReserva().getNow_number());

                                                //status  4 已参与 5 预约截止
                                                bundle.putSerializable("status", 4 + "");
                                                IntentUtils.openActivity(mContext, MakeAnActivity.class, bundle);
                                            }
                                            /**
                                             * 回放课程点开的时候，先判断直播流的类型
                                             */
                                        } else if (allTagList.get(section).getList().get(position).getType() == 2) {
                                            // Replay taps check live_type first: 6 goes to
                                            // WeChatSmallProgram, 8 logs in through DWLiveReplay,
                                            // and any other value opens the web player when the
                                            // lesson has a URL, or otherwise shows a toast saying
                                            // the playback address does not exist.
                                            if (Integer.parseInt(allTagList.get(section).getList().get(position).getOnline().getLive_type())==6){
                                                //跳转到微信小程序
                                                WeChatSmallProgram.smallprogram(mContext,allTagList.get(section).getList().get(position).getOnline().getUrl() + "");
                                            }else if (Integer.parseInt(allTagList.get(section).getList().get(position).getOnline().getLive_type())==8){
                                                OtherDialogMaker.showProgressDialog(mContext, "玩命加载中",
                                                        true).create();
                                                // The lesson id is saved under classhour_id in
                                                // UserBeanCacheHelper before login starts, so it is
                                                // stored even when the login fails.
                                                UserBeanCacheHelper.saveString("classhour_id",allTagList.get(section).getList().get(position).getId() + "");
                                                // Replay login takes the room, live and record ids
                                                // plus the viewer's nickname and token. Unlike the
                                                // live login, it adds no star prefix and no group
                                                // id.
                                                final ReplayLoginInfo loginInfo = new ReplayLoginInfo();
                                                /**
                                                 * 第三方用户唯一id
                                                 */
                                                loginInfo.setUserId("YOUR_CC_USER_ID");
                                                /**
                                                 * 直播间Id
                                                 */
                                                loginInfo.setRoomId(allTagList.get(section).getList().get(position).getOnline().getRoom_id() + "");
                                                /**
                                                 * 直播id
                                                 */
                                                loginInfo.setLiveId(allTagList.get(section).getList().get(position).getOnline().getLive_id() + "");
                                                /**
                                                 * 直播录制id
                                                 */
                                                loginInfo.setRecordId(allTagList.get(section).getList().get(position).getOnline().getRecord_id() + "");
                                                /**
                                                 * 观看者名字
                                                 */
                                                loginInfo.setViewerName(UserBeanCacheHelper.getUser().nickname + "");
                                                /**
                                                 * 第三方用户Token
                                                 */
                                                loginInfo.setViewerToken(UserBeanCacheHelper.getToken() + "");
                                                // As with the live login, the listener is registered
                                                // before startLogin and both callbacks close the
                                                // progress dialog. onLogin starts
                                                // ReplayPlayDocActivity.
                                                DWLiveReplay.getInstance().setLoginParams(new DWLiveReplayLoginListener() {

                                                    @Override
                                                    public void onException(DWLiveException e) {
                                                        OtherDialogMaker.dismissProgressDialog();
                                                        ToastUtils.showLongToast("内部错误，请联系管理员。" + e.getMessage());
                                                    }

                                                    @Override
                                                    public void onLogin(TemplateInfo info) {
                                                        OtherDialogMaker.dismissProgressDialog();
                                                        Intent intent = new Intent(mContext, ReplayPlayDocActivity.class);
                                                        if (allTagList.get(section).getList().get(position).getPoint_list() != null
                                                                && !allTagList.get(section).getList().get(position).getPoint_list().isEmpty()
                                                                && allTagList.get(section).getList().get(position).getPoint_list().size() > 0) {
                                                            intent.putExtra("huiFang_pointList", (Serializable) allTagList.get(section).getList().get(position).getPoint_list());
                                                        }
                                                        intent.putExtra("room_id", allTagList.get(section).getList().get(position).getOnline().getRoom_id() + "");
                                                        intent.putExtra("record_id", allTagList.get(section).getList().get(position).getOnline().getRecord_id() + "");
                                                        intent.putExtra("classhour_id", allTagList.get(section).getList().get(position).getId() + "");
                                                        // last_view_point passes the saved playback position
                                                        // as a string. The point list goes under
                                                        // huiFang_pointList when it is non-empty.
                                                        intent.putExtra("last_view_point", allTagList.get(section).getList().get(position).getLast_view_point() + "");
                                                        mContext.startActivity(intent);
                                                    }
                                                }, loginInfo);

                                                DWLiveReplay.getInstance().startLogin();
                                            }else if (!TextUtils.isEmpty(allTagList.get(section).getList().get(position).getOnline().getUrl())) {
                                                // The web route also saves classhour_id before it
                                                // opens WebLiveMainActivity with type "2".
                                                UserBeanCacheHelper.saveString("classhour_id", allTagList.get(section).getList().get(position).getId() + "");

                                                Bundle bundle = new Bundle();
                                                bundle.putSerializable("curseurl", allTagList.get(section).getList().get(position).getOnline().getUrl() + "");
                                                bundle.putSerializable("classhour_id", allTagList.get(section).getList().get(position).getId() + "");
                                                bundle.putSerializable("type", 2 + "");
                                                bundle.putSerializable("live_type", allTagList.get(section).getList().get(position).getOnline().getLive_type() + "");

                                                IntentUtils.openActivity(mContext, WebLiveMainActivity.class, bundle);
                                            } else {
                                                ToastUtils.showLongToast("播放地址不存在");
                                            }

                                        } else if (allTagList.get(section).getList().get(position).getType() == 3) {
                                            // On-demand taps with live_type 8 open
                                            // DefautSpeedPlayActivity directly, with no login step
                                            // and no progress dialog. Other values open the web
                                            // player with type "3" when a URL exists; without a
                                            // URL the tap does nothing and shows no toast, unlike
                                            // the replay branch.
                                            if (Integer.parseInt(allTagList.get(section).getList().get(position).getOnline().getLive_type())==8){
                                                UserBeanCacheHelper.saveString("classhour_id",allTagList.get(section).getList().get(position).getId() + "");
                                                Intent intent = new Intent(mContext, DefautSpeedPlayActivity.class);
                                                if (allTagList.get(section).getList().get(position).getPoint_list() != null
                                                        && !allTagList.get(section).getList().get(position).getPoint_list().isEmpty()
                                                        && allTagList.get(section).getList().get(position).getPoint_list().size() > 0) {
                                                    intent.putExtra("dianBo_pointList", (Serializable) allTagList.get(section).getList().get(position).getPoint_list());
                                                }
                                                // videoId, classhour_id and videoTitle are passed as
                                                // strings. The point list goes under
                                                // dianBo_pointList when it is non-empty.
                                                intent.putExtra("videoId", allTagList.get(section).getList().get(position).getOnline().getVideo_id() + "");
                                                intent.putExtra("classhour_id", allTagList.get(section).getList().get(position).getId() + "");
                                                intent.putExtra("videoTitle", allTagList.get(section).getList().get(position).getName() + "");
                                                mContext.startActivity(intent);
                                            }else if (!TextUtils.isEmpty(allTagList.get(section).getList().get(position).getOnline().getUrl())) {

                                                UserBeanCacheHelper.saveString("classhour_id", allTagList.get(section).getList().get(position).getId() + "");

                                                Bundle bundle = new Bundle();
                                                bundle.putSerializable("curseurl", allTagList.get(section).getList().get(position).getOnline().getUrl() + "");
                                                bundle.putSerializable("classhour_id", allTagList.get(section).getList().get(position).getId() + "");
                                                bundle.putSerializable("type", 3 + "");
                                                bundle.putSerializable("live_type", allTagList.get(section).getList().get(position).getOnline().getLive_type() + "");

                                                IntentUtils.openActivity(mContext, WebLiveMainActivity.class, bundle);
                                            }
                                        }

                }
            }
        });
    }
}
