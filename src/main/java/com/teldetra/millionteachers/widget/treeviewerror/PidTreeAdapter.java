/*
 * Builds two indexes once in the constructor, id to node and parent id to children in list order,
 * then derives a flat visible list and a parallel list of depths by a depth-first walk from the
 * roots. getView reads those lists; toggle flips a node in the expanded set and rebuilds them, so
 * the positions below that node shift after each toggle. Subclasses supply the id, pid, name and
 * count binding, and use getVisibleNode and getNodePath to turn a tapped position into a node and
 * its path of names.
 */
package com.teldetra.millionteachers.widget.treeviewerror;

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
 * Shows nodes, a flat list in any order linked by pid, as a tree (item_tree_node_pratice rows): the
 * roots (pid ROOT_NODE_ID, or a parent not in the list) first, each expanded node followed by its
 * children, indented by depth. The icon of a node with children opens or closes it; a row shows
 * the name, and the counts the subclass binds.
 */
public abstract class PidTreeAdapter<N> extends BaseAdapter {

    /**
     * A pid equal to this marks a top-level node.
     */
    private static final String ROOT_NODE_ID = "0";

    private final Context mContext;
    private final List<N> mTreeNodeList;
    /**
     * With duplicate ids the later node wins here, but both stay in mTreeNodeList.
     */
    private final Map<String, N> mTreeNodeMap = new HashMap<>();
    private final Map<String, List<N>> mChildren = new HashMap<>();
    /**
     * Holds node ids; it starts empty, so at first only the roots are shown.
     */
    private final Set<String> mExpanded = new HashSet<>();
    private final List<N> mVisibleNodes = new ArrayList<>();
    /**
     * Same index as mVisibleNodes; the depth sets each row's indent.
     */
    private final List<Integer> mVisibleLevels = new ArrayList<>();
    private final int padding;

    protected PidTreeAdapter(Context context, List<N> nodes) {
        mContext = context;
        mTreeNodeList = nodes == null ? new ArrayList<N>() : nodes;
        // 20 dp in pixels, rounded; for example, density 2.625 gives 52.5 + 0.5 = 53.
        padding = (int) (20 * context.getResources().getDisplayMetrics().density + 0.5f);
        // The map must be full before children are grouped, because isRoot checks whether the
        // parent is in it.
        for (N node : mTreeNodeList) {
            mTreeNodeMap.put(idOf(node), node);
        }
        for (N node : mTreeNodeList) {
            // A node whose parent is missing from the list counts as a root, so it is shown at the
            // top level instead of being lost.
            if (!isRoot(node)) {
                List<N> children = mChildren.get(pidOf(node));
                if (children == null) {
                    children = new ArrayList<>();
                    mChildren.put(pidOf(node), children);
                }
                children.add(node);
            }
        }
        buildVisibleNodes();
    }

    protected abstract String idOf(N node);

    protected abstract String pidOf(N node);

    protected abstract String nameOf(N node);

    /** Fills the row's count views for the node. */
    protected abstract void bindCounts(TextView number, TextView total, N node);

    private boolean isRoot(N node) {
        String pid = pidOf(node);
        // A node whose pid is its own id counts as a root, so it never becomes its own child.
        return pid == null || ROOT_NODE_ID.equals(pid) || pid.equals(idOf(node)) || !mTreeNodeMap.containsKey(pid);
    }

    private boolean hasChildren(N node) {
        return mChildren.containsKey(idOf(node));
    }

    private void buildVisibleNodes() {
        mVisibleNodes.clear();
        mVisibleLevels.clear();
        for (N node : mTreeNodeList) {
            if (isRoot(node)) {
                addVisible(node, 0);
            }
        }
    }

    private void addVisible(N node, int level) {
        mVisibleNodes.add(node);
        mVisibleLevels.add(level);
        // The depth bound stops a pid loop in the data from recursing for ever.
        if (mExpanded.contains(idOf(node)) && hasChildren(node) && level < mTreeNodeList.size()) {
            for (N child : mChildren.get(idOf(node))) {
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
        // Position is used as the id, so ids do not stay stable across toggles.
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
        final N node = mVisibleNodes.get(position);
        // Example: depth 2 with padding 53 gives an 106 px left indent; this call also sets the
        // other three sides to 0.
        convertView.setPadding(mVisibleLevels.get(position) * padding, 0, 0, 0);
        holder.node_content.setText(nameOf(node) == null ? "" : nameOf(node));
        bindCounts(holder.node_content_number, holder.node_all_total, node);
        if (hasChildren(node)) {
            holder.node_image.setImageResource(mExpanded.contains(idOf(node)) ? R.mipmap.jian : R.mipmap.add);
            // Rows are recycled, so the handler is set on every bind, and the else branch clears
            // it so a reused row shown for a leaf cannot toggle anything.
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
    private void toggle(N node) {
        // remove returns false when the id is absent, so one lookup handles both opening and
        // closing.
        if (!mExpanded.remove(idOf(node))) {
            mExpanded.add(idOf(node));
        }
        // The list is rebuilt before notifying, so the ListView reads the new count and rows.
        buildVisibleNodes();
        notifyDataSetChanged();
    }

    protected N getVisibleNode(int position) {
        return mVisibleNodes.get(position);
    }

    /** The path of names from the root to the node ("A-B-C"). */
    protected String getNodePath(N node) {
        StringBuilder path = new StringBuilder(String.valueOf(nameOf(node)));
        N current = node;
        int depth = 0;
        // Each step up adds the parent's name in front. Example: C under B under A, where A's pid
        // is "0", gives "C", then "B-C", then "A-B-C". The depth bound stops a pid loop from
        // walking forever.
        while (!isRoot(current) && depth < mTreeNodeList.size()) {
            current = mTreeNodeMap.get(pidOf(current));
            path.insert(0, nameOf(current) + "-");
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
}
