/*
 * Holds one recitation tree node: id and pid link it to its parent, name is its label, and
 * recite_total and total are count strings.
 */
package com.teldetra.millionteachers.widget.treeall.other;

public class TreeNodeAllOne {

    private String id;
    /**
     * isLeaf and level have getters but no setters here.
     */
    private int isLeaf;
    private int level;
    private String name;
    private String pid;
    private String recite_total;
    private String total;
    /**
     * expand has a getter and a setter.
     */
    private boolean expand;
    /**
     * index has a setter but no getter, so nothing here reads it back.
     */
    private int index;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getIsLeaf() {
        return isLeaf;
    }

    public int getLevel() {
        return level;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public String getRecite_total() {
        return recite_total;
    }

    public void setRecite_total(String recite_total) {
        this.recite_total = recite_total;
    }

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public boolean isExpand() {
        return expand;
    }

    public void setExpand(boolean expand) {
        this.expand = expand;
    }

    public void setIndex(int index) {
        this.index = index;
    }
}
