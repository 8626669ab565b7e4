/*
 * Unlike the server beans, it has setters and is Serializable, so app code can fill it and put it
 * into a Bundle or Intent extra. Its fields match one L1/L2/L3 tag path plus one VideoAppearSetDTO
 * range and image.
 */
package com.ralrevel.dspbyg.bean;

import java.io.Serializable;

/**
 * A scene: its tags, a frame image and its time range in seconds.
 */
public class VideoChangjingBean implements Serializable {
    /**
     * Seconds as floats: starttime 3.0 and endtime 7.5 make a 4.5 s scene.
     */
    private float starttime;
    private float endtime;
    private String imageurl;
    private String l1tag;
    private String l2tag;
    private String l3tag;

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

    public String getImageurl() {
        return imageurl;
    }

    public void setImageurl(String imageurl) {
        this.imageurl = imageurl;
    }

    public String getL1tag() {
        return l1tag;
    }

    public void setL1tag(String l1tag) {
        this.l1tag = l1tag;
    }

    public String getL2tag() {
        return l2tag;
    }

    public void setL2tag(String l2tag) {
        this.l2tag = l2tag;
    }

    public String getL3tag() {
        return l3tag;
    }

    public void setL3tag(String l3tag) {
        this.l3tag = l3tag;
    }
}
