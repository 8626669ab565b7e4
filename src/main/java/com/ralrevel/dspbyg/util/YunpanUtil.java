package com.ralrevel.dspbyg.util;

import java.util.Locale;

public class YunpanUtil {
    /**
     * A size in bytes as people read it: 512B, 1.5K, 20.0M, 1.0G.
     */
    public static String getFileSizeStr(long size) {
        if (size < 1024) {
            return size + "B";
        }
        String[] units = {"K", "M", "G", "T"};
        double value = size / 1024.0;
        int unit = 0;
        while (value >= 1024 && unit < units.length - 1) {
            value /= 1024;
            unit++;
        }
        return String.format(Locale.ROOT, "%.1f%s", value, units[unit]);
    }
}
