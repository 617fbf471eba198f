// Stand-in for the vivo push SDK's internal class `restructure.a`, which is not served here: only the members this app calls.
package com.vivo.push.restructure;

import android.app.Activity;

/** Singleton giving access to the client configuration and the activity checker. */
public final class a_2 {
    private static final a_2 INSTANCE = new a_2();

    /** Client feature switches. */
    public static final class Config {
        /** Whether the given feature flag is supported; nothing is supported without the vivo client. */
        public boolean a(int flag) {
            return false;
        }
    }

    /** Activity state checks. */
    public static final class ActivityChecker {
        /** Whether a guide dialog is already showing on the activity. */
        public boolean b(Activity activity) {
            return false;
        }
    }

    private final Config config = new Config();
    private final ActivityChecker checker = new ActivityChecker();

    private a_2() {}

    /** The shared instance. */
    public static a_2 a() {
        return INSTANCE;
    }

    /** The activity checker. */
    public ActivityChecker f() {
        return checker;
    }

    /** The client configuration. */
    public Config g() {
        return config;
    }
}
