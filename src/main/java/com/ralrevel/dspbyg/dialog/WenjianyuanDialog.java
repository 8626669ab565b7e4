package com.ralrevel.dspbyg.dialog;

import android.app.Dialog;
import android.content.Context;

// SKELETON: finished by its issue
public class WenjianyuanDialog extends Dialog {
    private ControlListener listener;

    public WenjianyuanDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public void setListener(ControlListener listener) {
        this.listener = listener;
    }

    public interface ControlListener {
        void controlListener(int position);
    }
}
