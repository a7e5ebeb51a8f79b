package com.taltarex.notchfit;

public final class R {

    public static final class Id {

        public static final int custom_notch_view = 0x7f0a0342;

        public static final int notch_statusbarutil_translucent_view = 0x7f0a0864;

        private Id() {
        }
    }

}
