// Stand-in for the vivo push SDK's internal class `m`, which is not served here: only the members this app calls.
package com.vivo.push;

import android.os.SystemClock;

/** Call-rate helpers. */
public final class m {
    private m() {}

    /** Minimum gap between two accepted calls, in milliseconds. */
    private static final long MIN_GAP_MS = 2000L;

    /** Returns the current elapsed-realtime clock. */
    public static long a() {
        return SystemClock.elapsedRealtime();
    }

    /** Whether a call is allowed, given the elapsed-realtime of the last accepted call (0 = none). */
    public static boolean a(long last) {
        return last == 0L || SystemClock.elapsedRealtime() - last >= MIN_GAP_MS;
    }
}
