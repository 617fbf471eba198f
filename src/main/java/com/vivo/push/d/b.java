/*
 * Keeps one lazily created instance, reached through a(), that hands guide-dialog requests for an
 * activity to a shared executor as task c or e. The overload taking a time first throttles calls
 * against the elapsed-realtime stamp in a_5, reporting 1002 when a call is rejected.
 */
package com.vivo.push.d;

import android.app.Activity;
import android.os.SystemClock;

import com.vivo.push.IPushActionListener;
import com.vivo.push.m;
import com.vivo.push.restructure.a_2;
import com.vivo.push.util.t;

public final class b {
    /**
     * SystemClock.elapsedRealtime of the last accepted timed call; it is 0 until the first one and
     * is passed to m.a(long) to judge whether a new call comes too soon.
     */
    private long a_5;

    private b() {
        this.a_5 = 0;
    }

    b(byte marker) {
        this();
    }

    /**
     * Holder class: the instance is created the first time a() reads a.a, not when b itself loads.
     */
    private static final class a {
        private static final b a = new b((byte) 0);
    }

    // Returns 0 when a guide dialog may be shown on the activity, otherwise an error code.
    static int access$6600(Activity activity) {
        // Code 8105 covers a null or finishing activity, a missing window or decor view, or a
        // decor view that is not VISIBLE (0).
        if (activity != null && !activity.isFinishing() && activity.getWindow() != null
                && activity.getWindow().getDecorView() != null
                && activity.getWindow().getDecorView().getVisibility() == 0) {
            if (!a_2.a().g().a(16384)) {
                return 8106;
            }
            if (a_2.a().f().b(activity)) {
                return 8107;
            }
            return 0;
        }
        return 8105;
    }

    public static b a() {
        return a.a;
    }

    public final void a(Activity activity, IPushActionListener iPushActionListener) {
        // A null listener makes the call a silent no-op: no task is queued and nothing is
        // reported.
        if (iPushActionListener == null) {
            return;
        }
        com.vivo.push.util.g.a().execute(new c(this, activity, iPushActionListener));
    }

    public final void a(Activity activity, IPushActionListener iPushActionListener, long time) {
        if (iPushActionListener == null) {
            return;
        }
        m.a();
        // A rejected call leaves a_5 unchanged, so the interval is still measured from the last
        // accepted call.
        if (!m.a(this.a_5)) {
            t.c("NotifyGuideDialogManage", "tryShowGuideDialog: isCallingTooQuick, return");
            iPushActionListener.onStateChanged(1002);
            return;
        }
        // Stamped before the task is queued, so a second call that arrives while the first task is
        // still pending is already measured against this time.
        this.a_5 = SystemClock.elapsedRealtime();
        com.vivo.push.util.g.a().execute(new e(this, activity, iPushActionListener, time));
    }
}
