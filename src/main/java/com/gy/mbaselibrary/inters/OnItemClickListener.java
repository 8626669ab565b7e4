package com.gy.mbaselibrary.inters;

import android.view.View;

/**
 * A list row was tapped: the adapter's class tells which list, position which row.
 */
public interface OnItemClickListener {
    void itemClickListener(View view, Class clazz, int position, Object data);
}
