package com.dalvotix.fun.libraryfuyaaliyun;

public final class R {
    private R() {
    }

    public static final class string {
        public static final int app_name = 2131886171;
        public static final int download_wait = 2131886215;

        private string() {
        }
    }
}
