/*
 * Read-only server record with getters only; TaskBean.toTask copies seven of its nine fields into
 * a list row.
 */
package com.ralrevel.dspbyg.bean;

/**
 * A video/audio-to-text task as the server keeps it; content is the analysis result as JSON (see SpjxInfoBean).
 */
public class TbTaskYspzwz {
    private String taskid;
    private int type;
    private int statue;
    private String filename;
    private String mediaurl;
    /**
     * Kept only here: toTask leaves it out, along with content.
     */
    private String coverimageurl;
    /**
     * A long count in the server's unit; toTask copies it unchanged.
     */
    private long mediatime;
    /**
     * Stored as text, not as a parsed object, so a reader must turn it into SpjxInfoBean before
     * use.
     */
    private String content;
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

    public String getCoverimageurl() {
        return coverimageurl;
    }

    public long getMediatime() {
        return mediatime;
    }

    public String getContent() {
        return content;
    }

    public String getCreatetime() {
        return createtime;
    }
}
