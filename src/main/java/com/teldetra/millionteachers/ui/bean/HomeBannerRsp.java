/*
 * Banner entry with attachments, a label, a target object id and type, an open type and a url.
 * Every class in this file implements Serializable, so a whole banner can be Java-serialized,
 * provided the List's runtime class is also serializable.
 */
package com.teldetra.millionteachers.ui.bean;

import java.io.Serializable;
import java.util.List;

public class HomeBannerRsp implements Serializable {

    private List<AttachmentBean> attachment;
    private String label;
    private String object_id;
    /**
     * object_type and open_type are ints, so a missing value reads as 0.
     */
    private int object_type;
    private int open_type;
    private String url;

    public List<AttachmentBean> getAttachment() {
        return attachment;
    }

    public String getLabel() {
        return label;
    }

    public String getObject_id() {
        return object_id;
    }

    public int getObject_type() {
        return object_type;
    }

    public int getOpen_type() {
        return open_type;
    }

    public String getUrl() {
        return url;
    }

    /**
     * Needs to be Serializable as well, or serializing a banner whose attachment list holds
     * elements would fail with NotSerializableException.
     */
    public static class AttachmentBean implements Serializable {

        private String url;

        public String getUrl() {
            return url;
        }
    }
}
