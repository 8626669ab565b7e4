/*
 * Read-only through getters and Serializable, so a file can be passed in a Bundle; createtime
 * stays the server's text.
 */
package com.ralrevel.dspbyg.bean;

import java.io.Serializable;

/**
 * A file in the user's cloud drive; type 0 video, 1 audio; size in bytes.
 */
public class YunpanFileBean implements Serializable {
    private String name;
    private int type;
    private String mediaurl;
    private String coverimgurl;
    /**
     * A long, so sizes past 2 GiB fit; 1048576 is 1 MiB.
     */
    private long size;
    private String createtime;

    public String getName() {
        return name;
    }

    public int getType() {
        return type;
    }

    public String getMediaurl() {
        return mediaurl;
    }

    public String getCoverimgurl() {
        return coverimgurl;
    }

    public long getSize() {
        return size;
    }

    public String getCreatetime() {
        return createtime;
    }
}
