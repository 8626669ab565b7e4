package com.ralrevel.dspbyg.bean;

/**
 * An agreement text (user agreement or privacy policy).
 */
public class XieyiBean {
    private String title;
    private String content;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }
}
