/*
 * Read-only holder with getters only; statue is the task state as a bare int, and createtime is
 * kept as the server's text instead of being parsed into a date.
 */
package com.ralrevel.dspbyg.bean;

/**
 * A video-to-audio task: the audio's name and where it is.
 */
public class TaskSpzypBean {
    private String taskid;
    private int statue;
    private String name;
    private String audiourl;
    private String filepath;
    private String createtime;

    public String getTaskid() {
        return taskid;
    }

    public int getStatue() {
        return statue;
    }

    public String getName() {
        return name;
    }

    public String getAudiourl() {
        return audiourl;
    }

    public String getFilepath() {
        return filepath;
    }

    public String getCreatetime() {
        return createtime;
    }
}
