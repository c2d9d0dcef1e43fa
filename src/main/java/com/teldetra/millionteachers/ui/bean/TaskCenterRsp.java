/*
 * Read-only tree of tasks. The top level carries complete_number, total, an int type and a list of
 * ListBean tasks. Each task holds a name, describe, status, task_id and two nested lists, one of
 * ConditionBean entries and one of RewardBean entries. Nothing here computes progress; callers
 * read the numbers and combine them themselves.
 */
package com.teldetra.millionteachers.ui.bean;

import java.util.List;

public class TaskCenterRsp {

    /**
     * complete_number and total arrive as Strings, so a caller showing a ratio parses both first.
     */
    private String complete_number;
    private List<ListBean> list;
    private String total;
    private int type;

    public String getComplete_number() {
        return complete_number;
    }

    public List<ListBean> getList() {
        return list;
    }

    public String getTotal() {
        return total;
    }

    public int getType() {
        return type;
    }

    public static class ListBean {

        private List<ConditionBean> condition;
        private String describe;
        private String name;
        private List<RewardBean> reward;
        private int status;
        private int task_id;

        public List<ConditionBean> getCondition() {
            return condition;
        }

        public String getDescribe() {
            return describe;
        }

        public String getName() {
            return name;
        }

        public List<RewardBean> getReward() {
            return reward;
        }

        public int getStatus() {
            return status;
        }

        public int getTask_id() {
            return task_id;
        }

        public static class ConditionBean {

            /**
             * Within one condition, complete_number is a String while need_number is an int.
             * Checking whether the condition is met means parsing the first, e.g. "3" against 5.
             */
            private String complete_number;
            private int need_number;
            private int type;

            public String getComplete_number() {
                return complete_number;
            }

            public int getNeed_number() {
                return need_number;
            }

            public int getType() {
                return type;
            }
        }

        /**
         * val is an int here, while the reward in TaskListRsp keeps its val as a String.
         */
        public static class RewardBean {

            private String name;
            private int val;

            public String getName() {
                return name;
            }

            public int getVal() {
                return val;
            }
        }
    }
}
