package com.ralrevel.dspbyg.event;

import com.ralrevel.dspbyg.bean.TaskBean;

/**
 * A change to a task that task lists apply: action 0 adds it, 1 replaces it, -1 removes it.
 */
public class TaskActionEvent {
    private TaskBean task;
    private int action;

    public TaskBean getTask() {
        return task;
    }

    public int getAction() {
        return action;
    }

    public TaskActionEvent(TaskBean task, int action) {
        this.task = task;
        this.action = action;
    }
}
