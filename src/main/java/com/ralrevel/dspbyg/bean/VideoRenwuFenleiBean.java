/*
 * Settable and Serializable, and appears is declared as ArrayList, a serializable type, not as a
 * plain List; it stays null until setAppears, since the field has no initial value.
 */
package com.ralrevel.dspbyg.bean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A person category and the appearances in it.
 */
public class VideoRenwuFenleiBean implements Serializable {
    private String name;
    private ArrayList<VideoRenwuBean> appears;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public ArrayList<VideoRenwuBean> getAppears() {
        return appears;
    }

    public void setAppears(ArrayList<VideoRenwuBean> appears) {
        this.appears = appears;
    }
}
