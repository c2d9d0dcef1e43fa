package com.teldetra.millionteachers.widget.treeall;

import android.content.Context;
import android.widget.TextView;

import com.teldetra.millionteachers.widget.treeviewerror.PidTreeAdapter;

import java.util.List;

/**
 * Shows the practice nodes as a tree (see PidTreeAdapter); a row shows the name, the answered
 * count and "/ total".
 */
public class TreeAllAdapter extends PidTreeAdapter<TreeNodeAll> {

    public TreeAllAdapter(Context context, List<TreeNodeAll> nodes) {
        super(context, nodes);
    }

    @Override
    protected String idOf(TreeNodeAll node) {
        return node.getId();
    }

    @Override
    protected String pidOf(TreeNodeAll node) {
        return node.getPid();
    }

    @Override
    protected String nameOf(TreeNodeAll node) {
        return node.getName();
    }

    @Override
    protected void bindCounts(TextView number, TextView total, TreeNodeAll node) {
        number.setText(node.getAnswer() == null ? "0" : node.getAnswer());
        total.setText("/ " + (node.getTotal() == null ? "0" : node.getTotal()));
    }

    /**
     * Hands the visible node at position and its path of names from the root ("A-B-C") to the
     * listener.
     */
    public void setOnNodeClickListener(int position, OnNodeClickListener listener) {
        TreeNodeAll node = getVisibleNode(position);
        listener.onNodeClicked(node, getNodePath(node));
    }

    public interface OnNodeClickListener {
        void onNodeClicked(TreeNodeAll node, String path);
    }
}
