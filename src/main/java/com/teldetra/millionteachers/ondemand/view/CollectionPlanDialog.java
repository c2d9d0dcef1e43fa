/*
 * Shows a full-width dialog at the bottom of the screen, built from the CollectionChildRsp passed
 * in. It shows the course name and price and lists the child options as tags in a TagFlowLayout.
 * Tapping a tag stores that option's course id in Course_id, shows the option's name and price,
 * and restyles and enables the continue button. Continue opens WebMainActivity with the stored id.
 * Close finishes CollectionPlanActivity through AppManager and then calls exit() on the callback.
 * All views and listeners are wired in onCreate through init().
 */
package com.teldetra.millionteachers.ondemand.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.teldetra.millionteachers.R;
import com.teldetra.millionteachers.ondemand.inter.IsUseMobieNetwork;
import com.teldetra.millionteachers.ui.activity.CollectionPlanActivity;
import com.teldetra.millionteachers.ui.activity.webtbs.WebMainActivity;
import com.teldetra.millionteachers.ui.bean.CollectionChildRsp;
import com.teldetra.millionteachers.util.AppManager;
import com.teldetra.millionteachers.util.IntentUtils;
import com.teldetra.millionteachers.util.LogUtil;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

public class CollectionPlanDialog extends Dialog {
    private Context context;
    private IsUseMobieNetwork isUseMobieNetwork;
    /**
     * This is an empty list when the response is non-null, and it is replaced by the response's
     * own list when that list has items. It stays null when the response is null, yet the tag
     * listener still indexes into it by position.
     */
    List<CollectionChildRsp.ListBean> list;
    TagAdapter mAdapter;
    CollectionChildRsp collectionChildRsp;
    /**
     * Empty until a tag is tapped, so pressing continue before any selection puts an empty string
     * in the bundle.
     */
    String Course_id = "";

    public CollectionPlanDialog(Context context, IsUseMobieNetwork isUseMobieNetwork, CollectionChildRsp collectionChildRsp) {
        super(context, R.style.DeleteFileDialog);
        this.context = context;
        this.isUseMobieNetwork = isUseMobieNetwork;
        this.collectionChildRsp = collectionChildRsp;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().getDecorView().setDrawingCacheEnabled(true);
        getWindow().getDecorView().buildDrawingCache();
        init();
    }

    private void init() {
        final LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.activity_collection_plan, null);
        setContentView(view);
        // These views are final because the anonymous adapter and listeners below use them.
        final TextView btn_continue = (TextView) view.findViewById(R.id.btn_continue);
        ImageView paypass_close = (ImageView) view.findViewById(R.id.paypass_close);
        TextView mycourse_name = (TextView) view.findViewById(R.id.mycourse_name);
        final TextView tv_child_name = (TextView) view.findViewById(R.id.tv_child_name);
        final TextView tv_my_all_cleand = (TextView) view.findViewById(R.id.tv_my_all_cleand);
        final TextView mycourse_price = (TextView) view.findViewById(R.id.mycourse_price);
        final TagFlowLayout id_flowlayout = (TagFlowLayout) view.findViewById(R.id.id_flowlayout);

        if (collectionChildRsp != null) {
            list = new ArrayList<>();
            // Appending to "" turns the value into text before the emptiness check. If the price
            // is null, the label keeps whatever text the layout gave it.
            if (collectionChildRsp.getPrice() != null && !TextUtils.isEmpty("" + collectionChildRsp.getPrice())) {
                mycourse_price.setText("¥ " + collectionChildRsp.getPrice());
            }
            if (collectionChildRsp.getName() != null && !TextUtils.isEmpty("" + collectionChildRsp.getName())) {
                mycourse_name.setText("" + collectionChildRsp.getName());
            }
            // The adapter is set only when the response list has at least one item; otherwise the
            // flow layout gets no adapter and shows no tags.
            if (!(collectionChildRsp.getList() == null) && !collectionChildRsp.getList().isEmpty() && collectionChildRsp.getList().size() > 0) {
                list = collectionChildRsp.getList();
                id_flowlayout.setAdapter(mAdapter = new TagAdapter<CollectionChildRsp.ListBean>(list) {

                    @Override
                    public View getView(FlowLayout parent, int position, CollectionChildRsp.ListBean s) {
                        // The view is inflated against id_flowlayout with attachToRoot set to
                        // false, so it takes the flow layout's layout params but is returned
                        // unattached for the adapter to place.
                        TextView tv = (TextView) inflater.inflate(R.layout.item_colletion_tv,
                                id_flowlayout, false);
                        tv.setText("" + s.getTag_name());
                        return tv;
                    }
                });
            }

        }


        id_flowlayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {

            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // Position indexes the same list the adapter was built from, so the tapped tag and
                // this entry match.
                Course_id = list.get(position).getCourse_id();
                String tag_name = list.get(position).getTag_name();
                tv_my_all_cleand.setText("已选择：");
                tv_child_name.setText(tag_name);
                btn_continue.setBackgroundResource(R.drawable.button_collection_liang);
                // The price label switches from the parent course price to the selected option's
                // price.
                mycourse_price.setText("¥ " + list.get(position).getPrice());
                btn_continue.setEnabled(true);
                return true;
            }
        });
        btn_continue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // The id is stored as a Serializable String under the key "curseid", which the
                // receiving activity must read with the same key.
                bundle.putSerializable("curseid", "" + Course_id);
                LogUtil.d("课程id：" + Course_id);
                // Nothing here dismisses the dialog, so it stays open behind the opened web page.
                IntentUtils.openActivity(context, WebMainActivity.class, bundle);
            }
        });
        paypass_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Close does not call dismiss(). It finishes CollectionPlanActivity through
                // AppManager and then lets the callback handle exiting.
                AppManager.getInstance().killActivity(CollectionPlanActivity.class);
                isUseMobieNetwork.exit();
            }
        });
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams layoutParams = dialogWindow.getAttributes();
        // Multiplying by 1 keeps the full display width; for example, a 1080 px screen gives a
        // 1080 px dialog.
        layoutParams.width = context.getResources().getDisplayMetrics().widthPixels * 1;
        dialogWindow.setAttributes(layoutParams);
        dialogWindow.setGravity(Gravity.BOTTOM);
    }
}
