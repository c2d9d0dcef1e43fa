/*
 * Plain holder for one item with an id, a title and two ints, is_remmeber and like. The three
 * non-id fields have setters, so callers can change them in place; id has none and keeps the value
 * the object was built with.
 */
package com.teldetra.millionteachers.ui.bean;

public class ReticeTopRsp {

    private String id;
    private int is_remmeber;
    private int like;
    private String title;

    public String getId() {
        return id;
    }

    public int getIs_remmeber() {
        return is_remmeber;
    }

    public void setIs_remmeber(int is_remmeber) {
        this.is_remmeber = is_remmeber;
    }

    public int getLike() {
        return like;
    }

    public void setLike(int like) {
        this.like = like;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
