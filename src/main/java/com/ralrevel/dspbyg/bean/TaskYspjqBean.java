/*
 * Read-only holder of a clip task with getters only; statue gives its state as a bare int and
 * createtime stays the server's text.
 */
package com.ralrevel.dspbyg.bean;

/**
 * A clip task: the range starttime..endtime (seconds) of mediaurl, type 0 video or 1 audio; resulturl once finished.
 */
public class TaskYspjqBean {
    private String taskid;
    private int type;
    private int statue;
    private String name;
    private String mediaurl;
    private String resulturl;
    /**
     * Floats, so fractions of a second are kept: starttime 5.5 and endtime 12.0 make a 6.5 s clip.
     */
    private float starttime;
    private float endtime;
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

    public String getName() {
        return name;
    }

    public String getMediaurl() {
        return mediaurl;
    }

    public String getResulturl() {
        return resulturl;
    }

    public float getStarttime() {
        return starttime;
    }

    public float getEndtime() {
        return endtime;
    }

    public String getCreatetime() {
        return createtime;
    }
}
