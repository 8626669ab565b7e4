/*
 * Has the same content and time fields as SpjxInfoBean's AudioInfoSetDTO, which TextInfoSetDTO
 * shares, so spoken or on-screen text fits it; its setters and Serializable let app code build it
 * and pass it in a Bundle.
 */
package com.ralrevel.dspbyg.bean;

import java.io.Serializable;

/**
 * A line of recognised text and its time range in seconds.
 */
public class WenbenBean implements Serializable {
    private String content;
    private float starttime;
    private float endtime;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public float getStarttime() {
        return starttime;
    }

    public void setStarttime(float starttime) {
        this.starttime = starttime;
    }

    public float getEndtime() {
        return endtime;
    }

    public void setEndtime(float endtime) {
        this.endtime = endtime;
    }
}
