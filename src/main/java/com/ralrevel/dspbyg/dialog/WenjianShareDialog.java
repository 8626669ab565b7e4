package com.ralrevel.dspbyg.dialog;

import android.app.Dialog;
import android.content.Context;

import com.ralrevel.dspbyg.R;

// SKELETON: finished by its issue
public class WenjianShareDialog extends Dialog {
    private ShareListener shareListener;

    private WenjianShareDialog(Context context) {
        super(context, R.style.bottom_dialog_base);
    }

    public WenjianShareDialog setConfirmListener(ShareListener shareListener) {
        this.shareListener = shareListener;
        return this;
    }

    public interface ShareListener {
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
            return new WenjianShareDialog(context);
        }
    }
}
