/*
 * Serializable pair of strings, a share code and a share level name, each with a plain getter and
 * setter; SharePoliteStatisRsp carries the same two fields.
 */
package com.teldetra.millionteachers.ui.bean;

import java.io.Serializable;

public class ShareapplyRsp implements Serializable {
    private String share_code;
    private String share_level_name;

    public String getShare_level_name() {
        return share_level_name;
    }

    public void setShare_level_name(String share_level_name) {
        this.share_level_name = share_level_name;
    }

    public String getShare_code() {
        return share_code;
    }

    public void setShare_code(String share_code) {
        this.share_code = share_code;
    }
}
