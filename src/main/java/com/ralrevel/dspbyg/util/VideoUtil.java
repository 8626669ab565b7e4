package com.ralrevel.dspbyg.util;

import com.gy.mbaselibrary.utils.FileUtil;

public class VideoUtil {
    /**
     * A local video's duration in milliseconds, or -1 when it can't be read.
     */
    public static long getLocationPlayTime(String path) {
        return FileUtil.getMediaTime(path);
    }
}
