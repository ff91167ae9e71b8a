package com.king.wechat.qrcode;

public final class R {
    private R() {
    }

    public static final class attr {
        public static final int camera_id = 2130968734;
        public static final int show_fps = 2130969696;

        private attr() {
        }
    }

    public static final class id {
        public static final int any = 2131296457;
        public static final int back = 2131296533;
        public static final int front = 2131297579;

        private id() {
        }
    }

    public static final class styleable {
        public static final int[] CameraBridgeViewBase = new int[]{R.attr.camera_id, R.attr.show_fps};
        public static final int CameraBridgeViewBase_camera_id = 0;
        public static final int CameraBridgeViewBase_show_fps = 1;

        private styleable() {
        }
    }
}
