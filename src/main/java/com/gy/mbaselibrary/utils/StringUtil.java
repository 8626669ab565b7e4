package com.gy.mbaselibrary.utils;

import android.content.Context;

public class StringUtil {
    private static Context appContext;

    /**
     * Called once by the application so that getResourceString needs no context.
     */
    public static void init(Context context) {
        appContext = context.getApplicationContext();
    }

    public static boolean isEmpty(String text) {
        return text == null || text.trim().isEmpty();
    }

    /**
     * The text to show for a value: "" for null, else its string form.
     */
    public static String getUIStr(Object value) {
        return value == null ? "" : String.valueOf(value);
    }

    public static String getResourceString(int stringRes) {
        return appContext.getString(stringRes);
    }
}
