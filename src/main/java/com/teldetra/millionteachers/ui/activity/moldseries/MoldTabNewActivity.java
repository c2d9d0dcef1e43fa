/*
 * Builds an answer-sheet grid from a question list passed in the intent. The items are grouped by
 * show_type_name in first-seen order, one SecondarySheetRsp per group. The sections are shown by
 * MoldJieXiAdapter in a five-column grid whose span sizes come from SectionedSpanSizeLookup. The
 * activity registers with EventBus in init and unregisters in onDestroy. Any String event it
 * receives ends it with result code 508, carrying the string under "answerthequestion".
 */
package com.teldetra.millionteachers.ui.activity.moldseries;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.teldetra.millionteachers.R;
import com.teldetra.millionteachers.ui.adapter.mold.MoldJieXiAdapter;
import com.teldetra.millionteachers.ui.base.BaseActivity;
import com.teldetra.millionteachers.ui.bean.MoldPraticeTopRsp;
import com.teldetra.millionteachers.ui.bean.SecondarySheetRsp;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class MoldTabNewActivity extends BaseActivity {
    private MoldJieXiAdapter mAdapter;
    @BindView(R.id.recyclerview_moldjiexi)
    RecyclerView recyclerview_moldjiexi;
    private List<MoldPraticeTopRsp> myPratic;

    @Override
    public int getLayoutId() {
        return R.layout.activity_practice_moldtabnew;
    }

    @Override
    public void init() {
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        TextView title = (TextView) findViewById(R.id.title_self_title);
        title.setText("答题卡");
        title.setVisibility(View.VISIBLE);
        ImageView goBack = (ImageView) findViewById(R.id.img_mycash_back);
        goBack.setVisibility(View.VISIBLE);
        goBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        TextView right_button = (TextView) findViewById(R.id.right_button);
        right_button.setVisibility(View.GONE);
        right_button.setText("");

        mAdapter = new MoldJieXiAdapter(this);
        // Five columns; SectionedSpanSizeLookup gets both the adapter and the manager to decide
        // each position's span.
        GridLayoutManager layout = new GridLayoutManager(this, 5);
        layout.setSpanSizeLookup(new SectionedSpanSizeLookup(mAdapter, layout));
        recyclerview_moldjiexi.setLayoutManager(layout);
        recyclerview_moldjiexi.setAdapter(mAdapter);

        getIntent();
        // The extra must be a serialized List of MoldPraticeTopRsp; if it is missing, nothing is
        // given to the adapter.
        myPratic = (List<MoldPraticeTopRsp>) getIntent().getSerializableExtra("praticelist");
        if (myPratic != null && !myPratic.isEmpty() && myPratic.size() > 0) {
            //章节名数据
            List<String> chaper = new ArrayList<>();
            //循环获取章节名数据
            for (int i = 0; i < myPratic.size(); i++) {
                // Collects distinct chapter names in order of first appearance. For example, A, B,
                // A, C gives [A, B, C].
                if (!chaper.contains(myPratic.get(i).getShow_type_name())) {
                    chaper.add(myPratic.get(i).getShow_type_name());
                }
            }
            //总的状态数据
            List<SecondarySheetRsp> mDatas = new ArrayList<>();
            for (int i = 0; i < chaper.size(); i++) {
                //题目内容数据
                List<MoldPraticeTopRsp> itemdata = new ArrayList<>();
                //循环摘取头部状态数据
                for (int d = 0; d < myPratic.size(); d++) {
                    // A new SecondarySheetRsp is made for every matching item, but all of them
                    // share the same itemdata list, so the last one made holds every item in the
                    // chapter. Its type comes from that last item's classify. For example, chapter
                    // A with items 0 and 2 keeps the object made at item 2, whose list has both
                    // items.
                    if (chaper.get(i).equals(myPratic.get(d).getShow_type_name())) {
                        secondarySheetRsp = new SecondarySheetRsp();
                        secondarySheetRsp.setType(myPratic.get(d).getClassify());
                        secondarySheetRsp.setShow_type_name(myPratic.get(d).getShow_type_name());
                        itemdata.add(myPratic.get(d));
                        secondarySheetRsp.setMoldPraticeBean(itemdata);
                    }
                }
                //这里就一行一行的章节状态数据
                mDatas.add(secondarySheetRsp);
            }
            mAdapter.setData(mDatas);
        }
    }

    /**
     * Shared across the grouping loops in init; it holds the section being built for the current
     * chapter.
     */
    SecondarySheetRsp secondarySheetRsp;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onEvent(String type) {
        Intent intent = new Intent();
        intent.putExtra("answerthequestion", "" + type);
        // The caller checks result code 508 to read the chosen answer.
        setResult(508, intent);
        finish();
    }
}
