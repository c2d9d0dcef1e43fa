package com.teldetra.millionteachers.widget;

import java.io.Serializable;

/**
 * What the update dialog (sskj SimpleUpdateFragment) shows: title, release notes, download url, whether the
 * update is forced, and the dialog style. Passed to it as a Serializable argument.
 */
public class VersionInfo implements Serializable {
    private String title;
    private String content;
    private String url;
    private boolean mustup;
    private int viewStyle;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public boolean isMustup() {
        return mustup;
    }

    public void setMustup(boolean mustup) {
        this.mustup = mustup;
    }

    public int getViewStyle() {
        return viewStyle;
    }

    public void setViewStyle(int viewStyle) {
        this.viewStyle = viewStyle;
    }
}
