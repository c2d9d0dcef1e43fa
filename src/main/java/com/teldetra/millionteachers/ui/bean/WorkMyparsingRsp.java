/*
 * Read-only list of AnswersBean entries. Each entry has a question_id, a right string, an item
 * list of strings, and a list of ListAnswersBean children that each hold only their own item list.
 */
package com.teldetra.millionteachers.ui.bean;

import java.util.List;

public class WorkMyparsingRsp {

    private List<AnswersBean> answers;

    public List<AnswersBean> getAnswers() {
        return answers;
    }

    public static class AnswersBean {

        private String question_id;
        private String right;
        private List<String> item;
        /**
         * The nested list gives a second level of string items under the same question_id.
         */
        private List<ListAnswersBean> list;

        public String getQuestion_id() {
            return question_id;
        }

        public String getRight() {
            return right;
        }

        public List<String> getItem() {
            return item;
        }

        public List<ListAnswersBean> getList() {
            return list;
        }

        public static class ListAnswersBean {

            private List<String> item;

            public List<String> getItem() {
                return item;
            }
        }
    }
}
