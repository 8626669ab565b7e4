/*
 * Carries the seven list fields of a task, read through getters; in this class only toTask fills
 * them.
 */
package com.ralrevel.dspbyg.bean;

/**
 * A row of a task list (TaskFragment), made from the server's TbTaskYspzwz by toTask.
 */
public class TaskBean {
    private String taskid;
    private int type;
    private int statue;
    private String filename;
    private String mediaurl;
    /**
     * Copied unchanged from TbTaskYspzwz.mediatime, in the server's unit.
     */
    private long mediatime;
    private String createtime;

    public String getTaskid() {
        return taskid;
    }

    public int getType() {
        return type;
    }

    public int getStatue() {
        return statue;
    }

    public String getFilename() {
        return filename;
    }

    public String getMediaurl() {
        return mediaurl;
    }

    public long getMediatime() {
        return mediatime;
    }

    public String getCreatetime() {
        return createtime;
    }

    /**
     * Copies the fields one by one and drops coverimageurl and content, so a row never carries the
     * analysis JSON; a null task throws NullPointerException at the first getter.
     */
    public static TaskBean toTask(TbTaskYspzwz task) {
        TaskBean bean = new TaskBean();
        bean.taskid = task.getTaskid();
        bean.type = task.getType();
        bean.statue = task.getStatue();
        bean.filename = task.getFilename();
        bean.mediaurl = task.getMediaurl();
        bean.mediatime = task.getMediatime();
        bean.createtime = task.getCreatetime();
        return bean;
    }
}
