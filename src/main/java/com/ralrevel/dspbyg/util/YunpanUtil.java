package com.ralrevel.dspbyg.util;

// SKELETON: finished by its issue
public class YunpanUtil {
    public static String getFileSizeStr(long size) {
        return String.valueOf(size);
    }
}
