/*
 * A ViewPager adapter that builds one page per question, each with four option rows labelled A to
 * D, and records the user's pick. All picks live in one map shared by every page. Its key is the
 * question id followed by the option letter, and its value is an AnswerInfo holding that letter
 * and whether it is right. A pick removes the other three keys for that question, posts the map on
 * the EventBus with the page position and question id, then asks the activity to show the next
 * page. instantiateItem redraws the selected circles from the map, so a choice stays visible when
 * the pager discards a page and builds it again.
 */
package com.teldetra.millionteachers.ui.view;

import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.teldetra.millionteachers.R;
import com.teldetra.millionteachers.ui.activity.AnalogyExaminationActivity;
import com.teldetra.millionteachers.ui.bean.BrushTopRsp;
import com.teldetra.millionteachers.util.LogUtil;
import com.teldetra.millionteachers.util.PlayEventMsg;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class ExaminationSubmitAdapter extends PagerAdapter {

    private LayoutInflater layoutInflater;
    /**
     * Question list supplied by the caller; page positions index straight into it.
     */
    List<BrushTopRsp> dataItems;
    /**
     * Scratch values that each instantiateItem call overwrites with the list index of each label;
     * the listeners read final copies of them instead.
     */
    int resultA;
    int resultB;
    int resultC;
    int resultD;

    AnalogyExaminationActivity mContext;
    /**
     * Scratch keys rebuilt for each page to look up earlier picks in the map.
     */
    String hiStoryResultA = "";
    String hiStoryResultB = "";
    String hiStoryResultC = "";
    String hiStoryResultD = "";
    /**
     * Set to 1 to 4 for the last row clicked, A through D.
     */
    int ischeck;

    /**
     * Holds the AnswerInfo created by the most recent pick.
     */
    AnswerInfo answerInfo = null;
    List<AnswerInfo> ruTop = new ArrayList<>();
    /**
     * LinkedHashMap keeps insertion order, so the posted map lists answers in the order they were
     * picked, and a changed answer moves to the end. Picking C on question 17 stores the key
     * "17C".
     */
    private Map<String, AnswerInfo> map = new LinkedHashMap<>();

    public ExaminationSubmitAdapter(AnalogyExaminationActivity context, List<BrushTopRsp> data) {
        // The activity is kept so the click handlers can call setCurrentView after a pick.
        this.mContext = context;
        this.dataItems = data;
        layoutInflater = LayoutInflater.from(context);
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        LogUtil.d("小标：" + position);
        // The view is inflated without a parent and attached later by container.addView.
        View view = layoutInflater.inflate(R.layout.item_viewpager_pratice, null);
        TextView textViewNum = (TextView) view.findViewById(R.id.text_num_id);
        TextView textViewAll = (TextView) view.findViewById(R.id.text_all_id);
        LinearLayout linearLayoutA = (LinearLayout) view.findViewById(R.id.activity_prepare_test_layout_a);
        LinearLayout linearLayoutB = (LinearLayout) view.findViewById(R.id.activity_prepare_test_layout_b);
        LinearLayout linearLayoutC = (LinearLayout) view.findViewById(R.id.activity_prepare_test_layout_c);
        LinearLayout linearLayoutD = (LinearLayout) view.findViewById(R.id.activity_prepare_test_layout_d);
        TextView textViewA = (TextView) view.findViewById(R.id.vote_submit_select_text_a);
        TextView textViewB = (TextView) view.findViewById(R.id.vote_submit_select_text_b);
        TextView textViewC = (TextView) view.findViewById(R.id.vote_submit_select_text_c);
        TextView textViewD = (TextView) view.findViewById(R.id.vote_submit_select_text_d);
        final TextView imageViewA = (TextView) view.findViewById(R.id.vote_submit_select_image_a);
        final TextView imageViewB = (TextView) view.findViewById(R.id.vote_submit_select_image_b);
        final TextView imageViewC = (TextView) view.findViewById(R.id.vote_submit_select_image_c);
        final TextView imageViewD = (TextView) view.findViewById(R.id.vote_submit_select_image_d);
        TextView textViewContent = (TextView) view.findViewById(R.id.activity_prepare_test_question);
        // Question numbers are 1-based: position 0 in a list of 20 shows "1" next to "/20".
        textViewNum.setText((position + 1) + "");
        textViewAll.setText("/" + dataItems.size());
        textViewContent.setText(dataItems.get(position).getTitle());
        // If an earlier pick stored this key, the A circle starts out selected; otherwise it keeps
        // the background from the layout.
        hiStoryResultA = dataItems.get(position).getId() + "A";
        //重绘之后通过containsKey()方法判断该题选中了哪个选项，然后给相应的选项背景设为选中
        if (map.containsKey(hiStoryResultA)) {
            System.out.println("在Map集合中包含键名A" + position);
            if (hiStoryResultA.contains("A")) {
                LogUtil.d("选择22222222>>A");
                imageViewA.setBackgroundResource(R.drawable.circular_select);
            } else {
                LogUtil.d("选择没有3333333333333");
            }
        }
        hiStoryResultB = dataItems.get(position).getId() + "B";
        if (map.containsKey(hiStoryResultB)) {
            if (hiStoryResultB.contains("B")) {
                LogUtil.d("选择22222222>>B");
                imageViewB.setBackgroundResource(R.drawable.circular_select);
            }
            System.out.println("在Map集合中包含键名B" + position);
        }
        hiStoryResultC = dataItems.get(position).getId() + "C";
        if (map.containsKey(hiStoryResultC)) {
            System.out.println("在Map集合中包含键名C" + position);
            if (hiStoryResultC.contains("C")) {
                LogUtil.d("选择22222222>>C");
                imageViewC.setBackgroundResource(R.drawable.circular_select);
            }
        }
        hiStoryResultD = dataItems.get(position).getId() + "D";
        if (map.containsKey(hiStoryResultD)) {
            System.out.println("在Map集合中包含键名D" + position);
            if (hiStoryResultD.contains("D")) {
                LogUtil.d("选择22222222>>D");
                imageViewD.setBackgroundResource(R.drawable.circular_select);
            }
        }
        // Options may arrive in any order. This loop records the list index of each label so the
        // click handlers can read that option's is_right. A label this question lacks keeps index
        // 0, whose label does not match, so clicking that option does nothing.
        resultA = resultB = resultC = resultD = 0;
        for (int i = 0; i < dataItems.get(position).getItem().size(); i++) {
            if (dataItems.get(position).getItem().get(i).getLabel().equals("A")) {
                resultA = i;
                textViewA.setText(dataItems.get(position).getItem().get(i).getContent());
            }
            if (dataItems.get(position).getItem().get(i).getLabel().equals("B")) {
                resultB = i;
                textViewB.setText(dataItems.get(position).getItem().get(i).getContent());
            }
            if (dataItems.get(position).getItem().get(i).getLabel().equals("C")) {
                resultC = i;
                textViewC.setText(dataItems.get(position).getItem().get(i).getContent());
            }
            if (dataItems.get(position).getItem().get(i).getLabel().equals("D")) {
                resultD = i;
                textViewD.setText(dataItems.get(position).getItem().get(i).getContent());
            }
        }


        // Final copies are needed because the fields are overwritten when the next page is built.
        // Without them, a click on an earlier page would read the indices of the most recently
        // built page.
        final int pageResultA = resultA;
        final int pageResultB = resultB;
        final int pageResultC = resultC;
        final int pageResultD = resultD;
        //点击A按钮
        linearLayoutA.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ischeck = 1;
                if (dataItems.get(position).getItem().get(pageResultA).getLabel().contains("A")) {
                    // Clicking the option that is already chosen returns early, with no event
                    // posted and no page change.
                    if (map.containsKey(dataItems.get(position).getId() + "A")) {
                        LogUtil.d("已选择A");
                        return;
                    } else {
                        LogUtil.d("重新选A");
                        // Each pick gets a new AnswerInfo, because reusing one instance would
                        // change entries already stored for other questions.
                        answerInfo = new AnswerInfo();
                        answerInfo.setQuestion_id(dataItems.get(position).getId());
                        answerInfo.setTheAnswer("A");
                        LogUtil.d("选择A");
                        // The other three letters for this question are removed before the put, so
                        // the map keeps one answer per question. Changing question 17 from B to A
                        // removes "17B" and then stores "17A".
                        map.remove(dataItems.get(position).getId() + "B");
                        map.remove(dataItems.get(position).getId() + "C");
                        map.remove(dataItems.get(position).getId() + "D");
                        // An is_right of 1 is stored as right 1, and any other value as 0. The
                        // circle gets the same selected drawable either way, so the page does not
                        // show whether the answer is correct.
                        if (dataItems.get(position).getItem().get(pageResultA).getIs_right() == 1) {
                            imageViewA.setBackgroundResource(R.drawable.circular_select);
                            answerInfo.setRight(1);
                        } else {
                            imageViewA.setBackgroundResource(R.drawable.circular_select);
                            answerInfo.setRight(0);
                        }
                        map.put(dataItems.get(position).getId() + "A", answerInfo);
                        // The event carries the whole answer map together with this page's
                        // position and question id.
                        EventBus.getDefault().post(new PlayEventMsg(map, position, dataItems.get(position).getId()));
                        // After the event is posted, the activity is asked to show the following
                        // page.
                        mContext.setCurrentView(position + 1);
                        // Only the other circles on this page are reset; other pages are refreshed
                        // from the map when they are next built.
                        imageViewB.setBackgroundResource(R.drawable.circular_shape);
                        imageViewC.setBackgroundResource(R.drawable.circular_shape);
                        imageViewD.setBackgroundResource(R.drawable.circular_shape);
                    }


                }
            }
        });
        //点击B按钮
        linearLayoutB.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ischeck = 2;
                // Same flow as A with B as the chosen letter: a repeat pick does nothing, and a
                // new one replaces any other answer for this question.
                if (dataItems.get(position).getItem().get(pageResultB).getLabel().contains("B")) {
                    if (map.containsKey(dataItems.get(position).getId() + "B")) {
                        LogUtil.d("重新选B11111111111");
                        return;
                    } else {
                        LogUtil.d("重新选B");
                        LogUtil.d("选择B");
                        answerInfo = new AnswerInfo();
                        answerInfo.setQuestion_id(dataItems.get(position).getId());
                        answerInfo.setTheAnswer("B");
                        map.remove(dataItems.get(position).getId() + "A");
                        map.remove(dataItems.get(position).getId() + "C");
                        map.remove(dataItems.get(position).getId() + "D");
                        if (dataItems.get(position).getItem().get(pageResultB).getIs_right() == 1) {
                            imageViewB.setBackgroundResource(R.drawable.circular_select);
                            answerInfo.setRight(1);
                        } else {
                            imageViewB.setBackgroundResource(R.drawable.circular_select);
                            answerInfo.setRight(0);
                        }
                        map.put(dataItems.get(position).getId() + "B", answerInfo);
                        EventBus.getDefault().post(new PlayEventMsg(map, position, dataItems.get(position).getId()));
                        mContext.setCurrentView(position + 1);
                        imageViewA.setBackgroundResource(R.drawable.circular_shape);
                        imageViewC.setBackgroundResource(R.drawable.circular_shape);
                        imageViewD.setBackgroundResource(R.drawable.circular_shape);
                    }


                }
            }
        });
        //点击C按钮
        linearLayoutC.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ischeck = 3;
                // Same flow as A with C as the chosen letter.
                if (dataItems.get(position).getItem().get(pageResultC).getLabel().contains("C")) {
                    if (map.containsKey(dataItems.get(position).getId() + "C")) {
                        return;
                    } else {
                        LogUtil.d("重新选C");
                        LogUtil.d("选择C");
                        answerInfo = new AnswerInfo();
                        answerInfo.setQuestion_id(dataItems.get(position).getId());
                        answerInfo.setTheAnswer("C");
                        map.remove(dataItems.get(position).getId() + "A");
                        map.remove(dataItems.get(position).getId() + "B");
                        map.remove(dataItems.get(position).getId() + "D");
                        if (dataItems.get(position).getItem().get(pageResultC).getIs_right() == 1) {
                            imageViewC.setBackgroundResource(R.drawable.circular_select);
                            answerInfo.setRight(1);
                        } else {
                            imageViewC.setBackgroundResource(R.drawable.circular_select);
                            answerInfo.setRight(0);
                        }
                        map.put(dataItems.get(position).getId() + "C", answerInfo);
                        EventBus.getDefault().post(new PlayEventMsg(map, position, dataItems.get(position).getId()));
                        mContext.setCurrentView(position + 1);
                        imageViewA.setBackgroundResource(R.drawable.circular_shape);
                        imageViewB.setBackgroundResource(R.drawable.circular_shape);
                        imageViewD.setBackgroundResource(R.drawable.circular_shape);
                    }

                }
            }
        });
        //点击D按钮
        linearLayoutD.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ischeck = 4;
                // Same flow as A with D as the chosen letter.
                if (dataItems.get(position).getItem().get(pageResultD).getLabel().contains("D")) {
                    if (map.containsKey(dataItems.get(position).getId() + "D")) {
                        return;

                    } else {
                        LogUtil.d("重新选D");
                        LogUtil.d("选择D");
                        answerInfo = new AnswerInfo();
                        answerInfo.setQuestion_id(dataItems.get(position).getId());
                        answerInfo.setTheAnswer("D");
                        map.remove(dataItems.get(position).getId() + "A");
                        map.remove(dataItems.get(position).getId() + "B");
                        map.remove(dataItems.get(position).getId() + "C");
                        if (dataItems.get(position).getItem().get(pageResultD).getIs_right() == 1) {
                            imageViewD.setBackgroundResource(R.drawable.circular_select);
                            answerInfo.setRight(1);
                        } else {
                            imageViewD.setBackgroundResource(R.drawable.circular_select);
                            answerInfo.setRight(0);
                        }
                        map.put(dataItems.get(position).getId() + "D", answerInfo);
                        EventBus.getDefault().post(new PlayEventMsg(map, position, dataItems.get(position).getId()));
                        mContext.setCurrentView(position + 1);
                        imageViewA.setBackgroundResource(R.drawable.circular_shape);
                        imageViewB.setBackgroundResource(R.drawable.circular_shape);
                        imageViewC.setBackgroundResource(R.drawable.circular_shape);
                    }
                }
            }
        });

        // The view itself is returned as the page key, which is the identity that isViewFromObject
        // compares.
        container.addView(view);
        return view;

    }

    @Override
    public int getCount() {
        // The page count follows the list size, so changes to the list need notifyDataSetChanged
        // on the pager adapter.
        return dataItems.size();//返回页卡的数量
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Only the view is removed; picks for this page stay in the map and are restored when the
        // page is built again.
        container.removeView((View) object);
    }

    /**
     * 判断界面是否由该对象生成
     */
    @Override
    public boolean isViewFromObject(View view, Object object) {
        // An identity check is enough because instantiateItem returns the page view as its key.
        return view == object;
    }


}
