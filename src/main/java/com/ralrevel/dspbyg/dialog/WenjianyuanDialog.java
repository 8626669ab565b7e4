/*
 * Builds its whole view in the constructor, so it is ready to show as soon as it is made; each row
 * dismisses it and reports its position.
 */
package com.ralrevel.dspbyg.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;

import com.ralrevel.dspbyg.R;

/**
 * Where a video comes from, at the bottom of the screen: 本地视频 (0) or 云盘文件 (1).
 */
public class WenjianyuanDialog extends Dialog {
    private ControlListener listener;

    public WenjianyuanDialog(Context context, int themeResId) {
        // The caller picks the theme; the content, bottom gravity and full width are set after it.
        super(context, themeResId);
        setContentView(R.layout.dialog_wenjianyuan);
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        findViewById(R.id.tv_bendishipin).setOnClickListener(v -> choose(0));
        findViewById(R.id.tv_yunpanwenjian).setOnClickListener(v -> choose(1));
    }

    private void choose(int position) {
        dismiss();
        // There is no null check here, so setListener must be called before the dialog is shown,
        // or a tap throws NullPointerException.
        listener.controlListener(position);
    }

    public void setListener(ControlListener listener) {
        this.listener = listener;
    }

    public interface ControlListener {
        void controlListener(int position);
    }
}
