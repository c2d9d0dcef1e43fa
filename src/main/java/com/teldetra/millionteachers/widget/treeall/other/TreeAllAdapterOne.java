/*
 * Shows a flat list of tree nodes as an expandable outline, where a node becomes a row only if its
 * pid is "0" or its parent is expanded. The constructor and refresh index the nodes by id string
 * in a map, which the visibility test, getVisibleNodeIndex and getNodePath use to find each
 * parent. getView maps a visible position back to its list index, indents the row by level, and
 * wires the expand icon and two right-side views. The icon flips expand flags and calls
 * notifyDataSetChanged, after which visible positions are recounted. Nodes are never reordered, so
 * rows appear in list order.
 */
package com.teldetra.millionteachers.widget.treeall.other;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.teldetra.millionteachers.R;
import com.teldetra.millionteachers.ui.activity.recite.ReciteAnswerActivity;
import com.teldetra.millionteachers.util.ClickUtil;
import com.teldetra.millionteachers.util.IntentUtils;
import com.teldetra.millionteachers.util.LogUtil;
import com.teldetra.millionteachers.util.UserBeanCacheHelper;

import java.util.HashMap;
import java.util.List;

public class TreeAllAdapterOne extends BaseAdapter {

    /**
     * Parent id that marks a top-level node; such nodes are always visible, and getNodePath stops
     * its walk at them.
     */
    private static final String ROOT_NODE_ID = "0";

    private Context mContext;
    private List<TreeNodeAllOne> mTreeNodeList;
    private HashMap<String, TreeNodeAllOne> mTreeNodeMap;
    /**
     * Indent per tree level in pixels, 20dp rounded to nearest; it is static, so every instance
     * shares the value computed by the latest constructor.
     */
    private static int padding;

    public TreeAllAdapterOne(Context context, List<TreeNodeAllOne> nodes) {
        mContext = context;
        mTreeNodeList = nodes;
        // Example: at density 2.0, 20*2+0.5 = 40.5 truncates to 40 px, so a level-2 row gets 80 px
        // of left padding.
        padding = (int) (20 * mContext.getResources().getDisplayMetrics().density + 0.5f);
        if (mTreeNodeMap == null) {
            mTreeNodeMap = new HashMap<>();
        }
        // Every node whose pid is not "0" needs its parent in this map, because the visibility
        // test calls isExpand on the looked-up parent.
        for (TreeNodeAllOne node : mTreeNodeList) {
            mTreeNodeMap.put(String.valueOf(node.getId()), node);
        }
    }

    /**
     * 刷新列表
     */
    public void refresh(List<TreeNodeAllOne> nodes) {
        mTreeNodeList = nodes;
        // The map is not cleared, so nodes from earlier lists stay findable and a node with the
        // same id replaces the old entry.
        for (TreeNodeAllOne node : mTreeNodeList) {
            mTreeNodeMap.put(String.valueOf(node.getId()), node);
        }
        this.notifyDataSetChanged();
    }

    /**
     * 统计可见节点数量
     */
    @Override
    public int getCount() {
        int count = 0;
        for (TreeNodeAllOne node : mTreeNodeList) {
            // Only the direct parent's flag is checked; deeper rows stay hidden because closeNode
            // clears the flags of the whole collapsed subtree.
            if (ROOT_NODE_ID.equals(node.getPid()) || mTreeNodeMap.get(node.getPid()).isExpand()) {
                count++;
            }
        }
        return count;
    }

    @Override
    public Object getItem(int position) {
        // Converts the visible position to an index in the full list, which costs a full scan on
        // each call.
        return mTreeNodeList.get(getVisibleNodeIndex(position));
    }

    /**
     * 返回 可见节点在列表中的 index
     *
     * @param position 当前可见节点的 position（可见节点的下标）
     */
    private int getVisibleNodeIndex(int position) {
        // Starts at -1 so the first visible node gets position 0. Example: nodes [A root
        // collapsed, B child of A, C root]; position 1 skips B with count still 0 and returns
        // index 2 at C. If no node matches, index 0 is returned.
        int count = -1;
        for (int i = 0; i < mTreeNodeList.size(); i++) {
            TreeNodeAllOne node = mTreeNodeList.get(i);
            if (ROOT_NODE_ID.equals(node.getPid()) || mTreeNodeMap.get(node.getPid()).isExpand()) {
                count++;
            }
            if (position == count) {
                return i;
            }
        }
        return 0;
    }

    @Override
    public long getItemId(int position) {
        // The visible position serves as the id, so ids shift whenever nodes expand or collapse.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        NodeHolder holder;
        // Views are inflated once and the holder caches their lookups; recycled views get the
        // holder back through the tag.
        if (convertView == null) {

            holder = new NodeHolder();
            convertView = LayoutInflater.from(mContext).inflate(
                    R.layout.item_tree_node_pratice, null);
            holder.node_content = (TextView) convertView.findViewById(R.id.node_content);
            holder.node_content_number = (TextView) convertView
                    .findViewById(R.id.node_content_number);
            holder.node_all_total = (TextView) convertView
                    .findViewById(R.id.node_all_total);
            holder.node_image = (ImageView) convertView
                    .findViewById(R.id.node_image);
            holder.right_button_go = (LinearLayout) convertView
                    .findViewById(R.id.right_button_go);
            holder.my_right_relativelayout = (RelativeLayout) convertView
                    .findViewById(R.id.my_right_relativelayout);

            convertView.setTag(holder);
        } else {
            holder = (NodeHolder) convertView.getTag();
        }
        final TreeNodeAllOne node = (TreeNodeAllOne) getItem(position);


        // Left padding grows with depth, giving level * padding px of indent.
        convertView.setPadding((node.getLevel()) * padding, 0, 0, 0);
        holder.node_content.setText("" + node.getName());

        if (!TextUtils.isEmpty(node.getRecite_total() + "")) {
            holder.node_content_number.setText(node.getRecite_total() + "");
        } else {
            holder.node_content_number.setText(node.getRecite_total() + "");
        }

        if (!TextUtils.isEmpty(node.getTotal() + "")) {
            holder.node_all_total.setText("/ " + node.getTotal());

        } else {
            holder.node_all_total.setText("/ " + node.getTotal());

        }

        // Non-leaf nodes show jian when expanded and add when collapsed; leaves are then
        // overridden with the dot icon.
        holder.node_image.setImageResource(node.isExpand() ? R.mipmap.jian : R.mipmap.add);

        if (node.getIsLeaf() == 1) {
            holder.node_image.setImageResource(R.mipmap.diandian);
        }


        // Listeners are replaced on every bind so a recycled row acts on the node it now shows.
        holder.node_image.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (node.getIsLeaf() != 1) {
                    // Expanding sets only this node's flag, so its children reappear collapsed
                    // because closeNode cleared their flags; notifyDataSetChanged then makes
                    // getCount and getItem recount.
                    if (node.isExpand()) {
                        closeNode(node);
                    } else {
                        node.setExpand(true);
                    }
                    notifyDataSetChanged();
                }

            }
        });

        holder.right_button_go.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Acts only when ClickUtil.isFastClick() returns true; the id is cached under the
                // same key the bundle carries, then ReciteAnswerActivity opens with the node name
                // and id as strings.
                if (ClickUtil.isFastClick()) {
                    UserBeanCacheHelper.saveString("recite_answertextbook_id", node.getId() + "");
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("recite_answername", node.getName() + "");
                    bundle.putSerializable("recite_answertextbook_id", node.getId() + "");
                    LogUtil.d("打印：" + node.getName());
                    IntentUtils.openActivity(mContext, ReciteAnswerActivity.class, bundle);
                }


            }
        });

        holder.my_right_relativelayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same action as right_button_go, so either area of the row opens the answer
                // screen for this node.
                if (ClickUtil.isFastClick()) {
                    UserBeanCacheHelper.saveString("recite_answertextbook_id", node.getId() + "");
                    Bundle bundle = new Bundle();
                    LogUtil.d("打印：" + node.getName());
                    bundle.putSerializable("recite_answername", node.getName() + "");
                    bundle.putSerializable("recite_answertextbook_id", node.getId() + "");
                    IntentUtils.openActivity(mContext, ReciteAnswerActivity.class, bundle);
                }


            }
        });


        return convertView;
    }

    /**
     * 将指定可见节点及其完整层级路径回调给监听器
     *
     * @param position 当前可见节点的 position（可见节点的下标）
     */
    public void setOnNodeClickListener(int position, OnNodeClickListener listener) {
        // The listener is called at once and is not kept.
        TreeNodeAllOne node = (TreeNodeAllOne) getItem(position);
        listener.onNodeClicked(node, getNodePath(node, new StringBuffer()));
    }

    /**
     * 获取某个节点的完整层级路径
     */
    private String getNodePath(TreeNodeAllOne node, StringBuffer sb) {
        // Each call prepends its name and, below a root, a dash before recursing to the parent.
        // Example: C under B under A builds "C", "-C", "B-C", "-B-C", "A-B-C".
        sb.insert(0, node.getName());
        if (String.valueOf(node.getPid()).equals(ROOT_NODE_ID)) {
            return sb.toString();
        } else {
            sb.insert(0, "-");
            getNodePath(mTreeNodeMap.get(node.getPid()), sb);
            return sb.toString();
        }
    }

    /**
     * 节点关闭
     */
    private void closeNode(TreeNodeAllOne node) {
        if ("1".equals(node.getIsLeaf())) {
            return;
        }
        // Each direct child's subtree is collapsed first, then the child's and this node's flags
        // are cleared; clearing the whole subtree keeps the parent-only visibility test from
        // showing deeper rows.
        for (TreeNodeAllOne n : mTreeNodeList) {
            if (n.getPid().equals(node.getId())) {
                closeNode(n);
                node.setExpand(false);
                n.setExpand(false);
            }
        }
    }

    private class NodeHolder {
        private TextView node_content;
        private TextView node_content_number;
        private TextView node_all_total;
        private ImageView node_image;
        private LinearLayout right_button_go;
        private RelativeLayout my_right_relativelayout;
    }

    /**
     * 节点点击事件监听器
     */
    public interface OnNodeClickListener {
        void onNodeClicked(TreeNodeAllOne node, String path);
    }
}
