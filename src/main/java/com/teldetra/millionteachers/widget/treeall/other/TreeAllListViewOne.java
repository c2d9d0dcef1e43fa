package com.teldetra.millionteachers.widget.treeall.other;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import java.util.List;

/**
 * The list of the recitation tree: init shows the nodes through a TreeAllAdapterOne, and a tap
 * on a row hands its node and path to the listener.
 */
public class TreeAllListViewOne extends ListView {

    private TreeAllAdapterOne mAdapter;

    public TreeAllListViewOne(Context context) {
        super(context);
    }

    public TreeAllListViewOne(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void init(List<TreeNodeAllOne> nodes, final TreeAllAdapterOne.OnNodeClickListener listener) {
        mAdapter = new TreeAllAdapterOne(getContext(), nodes);
        setAdapter(mAdapter);
        setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                int index = position - getHeaderViewsCount();
                if (index >= 0 && index < mAdapter.getCount()) {
                    mAdapter.setOnNodeClickListener(index, listener);
                }
            }
        });
    }
}
