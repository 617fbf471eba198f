// Stand-in for the vivo push SDK's internal task `d.c`, which is not served here: only the members this app calls.
package com.vivo.push.d;

import android.app.Activity;

import com.vivo.push.IPushActionListener;

/** Checks whether a guide dialog can be shown and reports the result code. */
final class c implements Runnable {
    private final Activity activity;
    private final IPushActionListener listener;

    c(b manager, Activity activity, IPushActionListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.onStateChanged(b.access$6600(activity));
    }
}
