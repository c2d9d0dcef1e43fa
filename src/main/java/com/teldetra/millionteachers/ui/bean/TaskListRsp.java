/*
 * Read-only holder of a consecutive_days string, an int today_signin and a list of ListBean
 * entries. Each entry pairs its own consecutive_days string with a list of RewardBean values.
 */
package com.teldetra.millionteachers.ui.bean;

import java.util.List;

public class TaskListRsp {

    private String consecutive_days;
    private List<ListBean> list;
    private int today_signin;

    public String getConsecutive_days() {
        return consecutive_days;
    }

    public List<ListBean> getList() {
        return list;
    }

    public int getToday_signin() {
        return today_signin;
    }

    public static class ListBean {

        private String consecutive_days;
        private List<RewardBean> reward;

        public String getConsecutive_days() {
            return consecutive_days;
        }

        public List<RewardBean> getReward() {
            return reward;
        }

        public static class RewardBean {

            /**
             * val is a String, unlike the int val of the RewardBean in TaskCenterRsp.
             */
            private String val;

            public String getVal() {
                return val;
            }
        }
    }
}
