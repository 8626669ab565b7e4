package com.ralrevel.dspbyg.bean;

/**
 * Points a tag at an appearance: AppearIndex says which list (3 is the video appearances), Index the entry in it.
 */
public class AppearIndexPairSetBean {
    private int AppearIndex;
    private int Index;

    public int getAppearIndex() {
        return AppearIndex;
    }

    public int getIndex() {
        return Index;
    }
}
