/*
 * Holds one practice tree node: id and pid link it to its parent, name is shown on its row, and
 * answer and total are kept as strings that TreeAllAdapter shows, with null shown as 0.
 */
package com.teldetra.millionteachers.widget.treeall;

public class TreeNodeAll {

    private String answer;
    private String id;
    private String name;
    private String pid;
    private String total;

    public String getAnswer() {
        return answer;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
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

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }
}
