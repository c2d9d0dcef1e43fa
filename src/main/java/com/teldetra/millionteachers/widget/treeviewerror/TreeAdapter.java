package com.teldetra.millionteachers.widget.treeviewerror;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import java.util.List;

/**
 * Shows the wrong-question nodes as a tree (see PidTreeAdapter); a row shows the name and the
 * number of wrong questions ("3道").
 */
public class TreeAdapter extends PidTreeAdapter<TreeNode> {

    public TreeAdapter(Context context, List<TreeNode> nodes) {
        super(context, nodes);
    }

    @Override
    protected String idOf(TreeNode node) {
        return node.getId();
    }

    @Override
    protected String pidOf(TreeNode node) {
        return node.getPid();
    }

    @Override
    protected String nameOf(TreeNode node) {
        return node.getName();
    }

    @Override
    protected void bindCounts(TextView number, TextView total, TreeNode node) {
        number.setVisibility(View.GONE);
        total.setText(node.getTotal() + "道");
    }

    /**
     * Hands the visible node at position and its path of names from the root ("A-B-C") to the
     * listener.
     */
    public void setOnNodeClickListener(int position, OnNodeClickListener listener) {
        TreeNode node = getVisibleNode(position);
        listener.onNodeClicked(node, getNodePath(node));
    }

    public interface OnNodeClickListener {
        void onNodeClicked(TreeNode node, String path);
    }
}
