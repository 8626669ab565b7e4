/*
 * The constructor is private, so the dialog is built only through Builder. Width and gravity are
 * fixed at create() and applied to the window in onCreate. Each of the two buttons dismisses the
 * dialog and then reports its type to the listener, if one is set.
 */
package com.ralrevel.dspbyg.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.ViewGroup;

import com.ralrevel.dspbyg.R;

/**
 * Asks where to share a file: 微信 (type 0) or QQ (type 1).
 */
public class WenjianShareDialog extends Dialog {
    private ShareListener shareListener;
    private final int width;
    private final int gravity;

    private WenjianShareDialog(Context context, int width, int gravity) {
        super(context, R.style.bottom_dialog_base);
        this.width = width;
        this.gravity = gravity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_wenjian_share);
        // Width is in pixels or MATCH_PARENT/WRAP_CONTENT; a Builder whose setWidth was never
        // called passes 0, and the same holds for gravity.
        getWindow().setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
        getWindow().setGravity(gravity);
        findViewById(R.id.bt_weixin).setOnClickListener(v -> share(0));
        findViewById(R.id.bt_qq).setOnClickListener(v -> share(1));
    }

    /**
     * Dismisses before the callback; with no listener set, a tap only closes the dialog.
     */
    private void share(int type) {
        dismiss();
        if (shareListener != null) {
            shareListener.shareListener(type, null);
        }
    }

    /**
     * Returns this so it can be chained after create().
     */
    public WenjianShareDialog setConfirmListener(ShareListener shareListener) {
        this.shareListener = shareListener;
        return this;
    }

    public interface ShareListener {
        /**
         * paramObject is always null when the call comes from this dialog.
         */
        void shareListener(int type, Object paramObject);
    }

    public static class Builder {
        private final Context context;
        private int width;
        private int gravity;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setWidth(int width) {
            this.width = width;
            return this;
        }

        public Builder setGravity(int gravity) {
            this.gravity = gravity;
            return this;
        }

        public WenjianShareDialog create() {
            return new WenjianShareDialog(context, width, gravity);
        }
    }
}
