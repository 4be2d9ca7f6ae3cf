package com.zennolia.imagecompressor;

public final class R {

    private R() {
    }

    public static final class string {
        public static int app_name = 2131820598;

        private string() {
        }
    }

}
