package com.gy.mbaselibrary.utils;

public class TimeUtil {
    /**
     * Milliseconds in a minute.
     */
    public static long getFenLong() {
        return 60 * 1000L;
    }
}
