// Stand-in for the vivo push SDK's executor holder `util.g`, which is not served here: only the members this app calls.
package com.vivo.push.util;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** Holds the SDK's single background executor. */
public final class g {
    private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor(r -> {
        Thread th = new Thread(r, "vivo-push");
        th.setDaemon(true);
        return th;
    });

    private g() {}

    /** The background executor. */
    public static ExecutorService a() {
        return EXECUTOR;
    }
}
