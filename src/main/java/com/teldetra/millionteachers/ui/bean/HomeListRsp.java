/*
 * List entry with a describe, id, name, practise counts and tags, read through getters only. The
 * nested types exist just to hold one or two strings each.
 */
package com.teldetra.millionteachers.ui.bean;

import java.util.List;

public class HomeListRsp {

    private String describe;
    private String id;
    private String name;
    private PractiseBean practise;
    private List<TagsBean> tags;

    public String getDescribe() {
        return describe;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public PractiseBean getPractise() {
        return practise;
    }

    public List<TagsBean> getTags() {
        return tags;
    }

    /**
     * Both totals are Strings. A ratio such as 3 of 10 needs both parsed first, and either may be
     * null when absent.
     */
    public static class PractiseBean {

        private String question_total;
        private String user_question_total;

        public String getQuestion_total() {
            return question_total;
        }

        public String getUser_question_total() {
            return user_question_total;
        }
    }

    public static class TagsBean {

        private String name;

        public String getName() {
            return name;
        }
    }
}
