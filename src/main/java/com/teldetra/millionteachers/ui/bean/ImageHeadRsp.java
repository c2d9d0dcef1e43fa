package com.teldetra.millionteachers.ui.bean;

/**
 * An uploaded attachment: its id (sent back as attachment ids) and its path under the media host.
 */
public class ImageHeadRsp {

    private int id;
    private String url;

    public int getId() {
        return id;
    }

    public String getUrl() {
        return url;
    }
}
