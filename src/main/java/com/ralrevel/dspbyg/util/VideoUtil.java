package com.ralrevel.dspbyg.util;

// SKELETON: finished by its issue
public class VideoUtil {
    public static long getLocationPlayTime(String path) {
        return -1;
    }
}
