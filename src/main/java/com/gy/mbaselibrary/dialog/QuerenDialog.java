/*
 * A confirmation dialog whose title may be set before or after its layout exists: setTitle stores
 * the text, and onCreate applies it once the views are found. Both buttons close the dialog first
 * and then call the optional XuanzeListener, passing null.
 */
package com.gy.mbaselibrary.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import com.gy.mbaselibrary.R;

/**
 * Asks the user to confirm: the title is the question, 确定 calls confirmListener and 取消
 * cancleListener; either closes the dialog.
 */
public class QuerenDialog extends Dialog {
    private CharSequence title;
    private XuanzeListener xuanzeListener;
    private TextView tv_title;

    public QuerenDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_queren);
        tv_title = findViewById(R.id.tv_title);
        // Applies a title set before onCreate ran; tv_title was still null then, so setTitle could
        // only store it.
        tv_title.setText(title);
        Button bt_confirm = findViewById(R.id.bt_confirm);
        Button bt_cancel = findViewById(R.id.bt_cancel);
        bt_confirm.setOnClickListener(v -> {
            // The dialog is closed before the listener runs; with no listener set, a tap only
            // closes it.
            dismiss();
            if (xuanzeListener != null) {
                xuanzeListener.confirmListener(null);
            }
        });
        bt_cancel.setOnClickListener(v -> {
            dismiss();
            if (xuanzeListener != null) {
                xuanzeListener.cancleListener(null);
            }
        });
    }

    @Override
    public void setTitle(CharSequence title) {
        this.title = title;
        // Before onCreate the view isn't found yet, so the text is only kept for onCreate to
        // apply.
        if (tv_title != null) {
            tv_title.setText(title);
        }
    }

    public void setXuanzeListener(XuanzeListener xuanzeListener) {
        this.xuanzeListener = xuanzeListener;
    }

    /**
     * Both callbacks receive null from this dialog's buttons.
     */
    public interface XuanzeListener {
        void confirmListener(Object paramObject);

        void cancleListener(Object paramObject);
    }
}
