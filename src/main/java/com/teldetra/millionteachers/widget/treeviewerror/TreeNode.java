/*
 * Holds one node of the wrong-question tree: TreeAdapter links nodes by id and pid, and shows the
 * name and the total followed by 道.
 */
package com.teldetra.millionteachers.widget.treeviewerror;

public class TreeNode {

    private String id;
    private String pid;
    private String name;
    private int level;
    private int total;

    public String getId() {
        return id;
    }

    public String getPid() {
        return pid;
    }

    public String getName() {
        return name;
    }

    public int getLevel() {
        return level;
    }

    public int getTotal() {
        return total;
    }
}
