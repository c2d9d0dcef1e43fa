/*
 * Sets up a screen on the activity_search_list layout whose title bar reads 课程列表, has a back arrow
 * that closes it and hides the right-hand button, then keeps a reference to its search_record
 * list.
 */
package com.teldetra.millionteachers.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.teldetra.millionteachers.R;
import com.teldetra.millionteachers.ui.base.BaseActivity;

public class TerstActivity extends BaseActivity implements BaseQuickAdapter.OnItemClickListener {
    private RecyclerView search_record;

    @Override
    public void init() {
        // Title bar views are looked up directly by the shared title ids rather than through bound
        // fields, so if an id is missing, findViewById returns null and the calls below throw.
        TextView title = (TextView) findViewById(R.id.title_self_title);
        title.setText("课程列表");
        title.setVisibility(View.VISIBLE);
        ImageView title_back = (ImageView) findViewById(R.id.img_mycash_back);
        title_back.setVisibility(View.VISIBLE);
        title_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        TextView title_save = (TextView) findViewById(R.id.right_button);
        // The right-hand title button is both hidden and emptied, so it shows nothing even if
        // something later makes it visible.
        title_save.setVisibility(View.GONE);
        title_save.setText("");
        search_record = (RecyclerView) findViewById(R.id.search_record);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_search_list;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

    }
}
