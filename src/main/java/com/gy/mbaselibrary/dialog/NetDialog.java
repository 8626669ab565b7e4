package com.gy.mbaselibrary.dialog;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

import com.gy.mbaselibrary.R;

/**
 * The waiting dialog shown while a request runs, with a line of text.
 */
public class NetDialog extends Dialog {
    private final TextView tv_message;

    public NetDialog(Context context) {
        super(context, R.style.netdialog_base);
        setContentView(R.layout.dialog_net);
        tv_message = findViewById(R.id.tv_message);
    }

    public void show(String message, boolean cancelable) {
        tv_message.setText(message);
        setCancelable(cancelable);
        if (!isShowing()) {
            show();
        }
    }
}
