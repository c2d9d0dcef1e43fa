/*
 * Holds the subject list, with a setter so that callers can replace it.
 */
package com.teldetra.millionteachers.ui.bean;

import java.util.List;

public class ChooseSubRsp {

    private List<SubjectBean> subject;

    public List<SubjectBean> getSubject() {
        return subject;
    }

    public void setSubject(List<SubjectBean> subject) {
        this.subject = subject;
    }

    /**
     * id is an int while pid is a String, so matching a parent to its children needs a conversion,
     * for example String.valueOf(id).equals(pid).
     */
    public static class SubjectBean {

        private int id;
        private int is_default;
        private int level;
        private String name;
        private String pid;

        public int getId() {
            return id;
        }

        public int getIs_default() {
            return is_default;
        }

        public int getLevel() {
            return level;
        }

        public String getName() {
            return name;
        }

        public String getPid() {
            return pid;
        }
    }
}
