/*
 * Wraps a single int user_task_id, supplied at construction, in a public field.
 */
package com.teldetra.millionteachers.ui.bean;

public class TaskGetRewardRes {

    public int user_task_id;

    public TaskGetRewardRes(int user_task_id) {
        this.user_task_id = user_task_id;
    }
}
