package com.ralrevel.dspbyg.event;

import com.ralrevel.dspbyg.bean.TaskYspjqBean;

/**
 * A change to a clip task: action 0 adds it, 1 replaces it, -1 removes it.
 */
public class YspjiequActionEvent {
    private TaskYspjqBean task;
    private int action;

    public TaskYspjqBean getTask() {
        return task;
    }

    public int getAction() {
        return action;
    }

    public YspjiequActionEvent(TaskYspjqBean task, int action) {
        this.task = task;
        this.action = action;
    }
}
