package com.ralrevel.dspbyg.bean;

/**
 * The action a task is charged for and how many units of it.
 */
public class TaskActionBean {
    private String actionid;
    private String actionname;
    private int num;

    public void setActionid(String actionid) {
        this.actionid = actionid;
    }

    public void setActionname(String actionname) {
        this.actionname = actionname;
    }

    public void setNum(int num) {
        this.num = num;
    }
}
