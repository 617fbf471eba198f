// Stand-in for the vivo push SDK's logger `util.t`, which is not served here: only the members this app calls.
package com.vivo.push.util;

import android.util.Log;

/** Logging. */
public final class t {
    private t() {}

    /** Logs a message at info level. */
    public static void c(String tag, String msg) {
        Log.i(tag, msg);
    }
}
