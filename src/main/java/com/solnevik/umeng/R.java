package com.solnevik.umeng;

public final class R {

    public static final class xml {
        private xml() {
        }

        public static int file_paths_um = 2132148228;
    }

    private R() {}
}
