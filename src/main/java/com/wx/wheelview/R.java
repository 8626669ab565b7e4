package com.wx.wheelview;

public final class R {
    private R() {
    }

    public static final class drawable {
        public static final int top_white_wheel = 0x7f0800e8;

        private drawable() {
        }
    }

    public static final class id {
        public static final int ll_title = 0x7f0a018a;
        public static final int ll_title_background = 0x7f0a018b;
        public static final int rl_title = 0x7f0a022a;
        public static final int tv_cancel = 0x7f0a02cd;
        public static final int tv_confirm = 0x7f0a02d2;
        public static final int tv_title = 0x7f0a031e;
        public static final int wv_wheel1 = 0x7f0a0358;
        public static final int wv_wheel2 = 0x7f0a0359;
        public static final int wv_wheel3 = 0x7f0a035a;

        private id() {
        }
    }

    public static final class layout {
        public static final int dialog_one_picker_base = 0x7f0d0065;
        public static final int dialog_three_picker_base = 0x7f0d0069;
        public static final int dialog_two_picker_base = 0x7f0d006a;

        private layout() {
        }
    }
}
