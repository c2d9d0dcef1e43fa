package com.teldetra.millionteachers.ui.bean;

import java.io.Serializable;

/**
 * The signed-in user as login returns it (LoginRsp.info). Callers read the fields directly; only
 * the subject is reached through a getter.
 */
public class UserBeanRsp implements Serializable {

    public String id;
    public String mobile;
    public String nickname;
    public String head;
    public String share_code;
    private SubjectBean subject;

    public SubjectBean getSubject() {
        return subject;
    }

    public static class SubjectBean implements Serializable {

        public String subject_name;
    }
}
