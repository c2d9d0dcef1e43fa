package com.teldetra.millionteachers.widget.treeall;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import java.util.List;

/**
 * The list of the practice tree: init shows the nodes through a TreeAllAdapter, and a tap on a
 * row hands its node and path to the listener.
 */
public class TreeAllListView extends ListView {

    private TreeAllAdapter mAdapter;

    public TreeAllListView(Context context) {
        super(context);
    }

    public TreeAllListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void init(List<TreeNodeAll> nodes, final TreeAllAdapter.OnNodeClickListener listener) {
        mAdapter = new TreeAllAdapter(getContext(), nodes);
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
