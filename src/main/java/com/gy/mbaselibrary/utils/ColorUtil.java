/*
 * Resolves a color resource to its ARGB int for the context's theme on any API level.
 */
package com.gy.mbaselibrary.utils;

import android.content.Context;

import androidx.core.content.ContextCompat;

public class ColorUtil {
    public static int getResourceColor(Context context, int colorRes) {
        return ContextCompat.getColor(context, colorRes);
    }
}
