package com.teldetra.millionteachers.widget.treeviewerror;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import java.util.List;

/**
 * The list of the wrong-question tree: init shows the nodes through a TreeAdapter, and a tap on a
 * row hands its node and path to the listener.
 */
public class TreeListView extends ListView {

    private TreeAdapter mAdapter;

    public TreeListView(Context context) {
        super(context);
    }

    public TreeListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void init(List<TreeNode> nodes, final TreeAdapter.OnNodeClickListener listener) {
        mAdapter = new TreeAdapter(getContext(), nodes);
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
