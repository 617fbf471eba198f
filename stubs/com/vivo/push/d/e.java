// Stand-in for the vivo push SDK's internal task `d.e`, which is not served here: only the members this app calls.
package com.vivo.push.d;

import android.app.Activity;

import com.vivo.push.IPushActionListener;

/** Tries to show the guide dialog; without the vivo client it only reports the check result. */
final class e implements Runnable {
    private final Activity activity;
    private final IPushActionListener listener;

    e(b manager, Activity activity, IPushActionListener listener, long time) {
        this.activity = activity;
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.onStateChanged(b.access$6600(activity));
    }
}
