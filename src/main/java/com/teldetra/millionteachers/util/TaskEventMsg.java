package com.teldetra.millionteachers.util;

/**
 * EventBus event from the task list: the task's id, its kind (what the user must do) and the list's
 * status (0 go and do it, 4 claim the reward).
 */
public class TaskEventMsg {
    private final int my_task_id;
    private final int taskType;
    private final int noewType;

    public TaskEventMsg(int my_task_id, int taskType, int noewType) {
        this.my_task_id = my_task_id;
        this.taskType = taskType;
        this.noewType = noewType;
    }

    public int getMy_task_id() {
        return my_task_id;
    }

    public int myTaskType() {
        return taskType;
    }

    public int getnoewType() {
        return noewType;
    }
}
