package com.teldetra.millionteachers.widget.treeall;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.teldetra.millionteachers.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Shows the practice nodes, a flat list in any order linked by pid, as a tree: the roots (pid
 * ROOT_NODE_ID, or a parent not in the list) first, each expanded node followed by its children,
 * indented by depth. The icon of a node with children opens or closes it; a row shows the name,
 * the answered count and "/ total".
 */
public class TreeAllAdapter extends BaseAdapter {

    private static final String ROOT_NODE_ID = "0";

    private final Context mContext;
    private final List<TreeNodeAll> mTreeNodeList;
    private final Map<String, TreeNodeAll> mTreeNodeMap = new HashMap<>();
    private final Map<String, List<TreeNodeAll>> mChildren = new HashMap<>();
    private final Set<String> mExpanded = new HashSet<>();
    private final List<TreeNodeAll> mVisibleNodes = new ArrayList<>();
    private final List<Integer> mVisibleLevels = new ArrayList<>();
    private final int padding;

    public TreeAllAdapter(Context context, List<TreeNodeAll> nodes) {
        mContext = context;
        mTreeNodeList = nodes == null ? new ArrayList<TreeNodeAll>() : nodes;
        padding = (int) (20 * context.getResources().getDisplayMetrics().density + 0.5f);
        for (TreeNodeAll node : mTreeNodeList) {
            mTreeNodeMap.put(node.getId(), node);
        }
        for (TreeNodeAll node : mTreeNodeList) {
            if (!isRoot(node)) {
                List<TreeNodeAll> children = mChildren.get(node.getPid());
                if (children == null) {
                    children = new ArrayList<>();
                    mChildren.put(node.getPid(), children);
                }
                children.add(node);
            }
        }
        buildVisibleNodes();
    }

    private boolean isRoot(TreeNodeAll node) {
        String pid = node.getPid();
        return pid == null || ROOT_NODE_ID.equals(pid) || pid.equals(node.getId()) || !mTreeNodeMap.containsKey(pid);
    }

    private boolean hasChildren(TreeNodeAll node) {
        return mChildren.containsKey(node.getId());
    }

    private void buildVisibleNodes() {
        mVisibleNodes.clear();
        mVisibleLevels.clear();
        for (TreeNodeAll node : mTreeNodeList) {
            if (isRoot(node)) {
                addVisible(node, 0);
            }
        }
    }

    private void addVisible(TreeNodeAll node, int level) {
        mVisibleNodes.add(node);
        mVisibleLevels.add(level);
        // The depth bound stops a pid loop in the data from recursing for ever.
        if (mExpanded.contains(node.getId()) && hasChildren(node) && level < mTreeNodeList.size()) {
            for (TreeNodeAll child : mChildren.get(node.getId())) {
                addVisible(child, level + 1);
            }
        }
    }

    @Override
    public int getCount() {
        return mVisibleNodes.size();
    }

    @Override
    public Object getItem(int position) {
        return mVisibleNodes.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        NodeHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_tree_node_pratice, parent, false);
            holder = new NodeHolder();
            holder.node_content = (TextView) convertView.findViewById(R.id.node_content);
            holder.node_content_number = (TextView) convertView.findViewById(R.id.node_content_number);
            holder.node_all_total = (TextView) convertView.findViewById(R.id.node_all_total);
            holder.node_image = (ImageView) convertView.findViewById(R.id.node_image);
            convertView.setTag(holder);
        } else {
            holder = (NodeHolder) convertView.getTag();
        }
        final TreeNodeAll node = mVisibleNodes.get(position);
        convertView.setPadding(mVisibleLevels.get(position) * padding, 0, 0, 0);
        holder.node_content.setText(node.getName() == null ? "" : node.getName());
        holder.node_content_number.setText(node.getAnswer() == null ? "0" : node.getAnswer());
        holder.node_all_total.setText("/ " + (node.getTotal() == null ? "0" : node.getTotal()));
        if (hasChildren(node)) {
            holder.node_image.setImageResource(mExpanded.contains(node.getId()) ? R.mipmap.jian : R.mipmap.add);
            holder.node_image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    toggle(node);
                }
            });
        } else {
            holder.node_image.setImageResource(R.mipmap.diandian);
            holder.node_image.setOnClickListener(null);
            holder.node_image.setClickable(false);
        }
        return convertView;
    }

    /** Opens a closed node or closes an open one. */
    private void toggle(TreeNodeAll node) {
        if (!mExpanded.remove(node.getId())) {
            mExpanded.add(node.getId());
        }
        buildVisibleNodes();
        notifyDataSetChanged();
    }

    /**
     * Hands the visible node at position and its path of names from the root ("A-B-C") to the
     * listener.
     */
    public void setOnNodeClickListener(int position, OnNodeClickListener listener) {
        TreeNodeAll node = mVisibleNodes.get(position);
        listener.onNodeClicked(node, getNodePath(node));
    }

    private String getNodePath(TreeNodeAll node) {
        StringBuilder path = new StringBuilder(String.valueOf(node.getName()));
        TreeNodeAll current = node;
        int depth = 0;
        while (!isRoot(current) && depth < mTreeNodeList.size()) {
            current = mTreeNodeMap.get(current.getPid());
            path.insert(0, current.getName() + "-");
            depth++;
        }
        return path.toString();
    }

    private static class NodeHolder {
        private TextView node_content;
        private TextView node_content_number;
        private TextView node_all_total;
        private ImageView node_image;
    }

    public interface OnNodeClickListener {
        void onNodeClicked(TreeNodeAll node, String path);
    }
}
