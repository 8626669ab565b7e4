/*
 * Settable and Serializable, so it can be built in app code and passed in a Bundle. Each instance
 * holds a single range, so a person seen three times takes three instances with the same name.
 */
package com.ralrevel.dspbyg.bean;

import java.io.Serializable;

/**
 * One appearance of a person: time range in seconds.
 */
public class VideoRenwuBean implements Serializable {
    private String name;
    private float starttime;
    private float endtime;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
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
