/*
 * Filled by callers through setters only, to carry a comment's content, target and attachments
 * outward; nothing here reads the values back.
 */
package com.teldetra.millionteachers.ui.bean;

import java.util.List;

public class CommentsRes {

    /**
     * attachments holds Integer values, while object_id, reply_id and stars are Strings and
     * object_type is an int.
     */
    private List<Integer> attachments;
    private String content;
    private String object_id;
    private int object_type;
    private String reply_id;
    private String stars;

    public void setAttachments(List<Integer> attachments) {
        this.attachments = attachments;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setObject_id(String object_id) {
        this.object_id = object_id;
    }

    public void setObject_type(int object_type) {
        this.object_type = object_type;
    }

    public void setReply_id(String reply_id) {
        this.reply_id = reply_id;
    }

    public void setStars(String stars) {
        this.stars = stars;
    }
}
