// Stand-in for the vivo push SDK's IPushActionListener, which is not served here: only the members this app calls.
package com.vivo.push;

/** Receives the state code of a push action. */
public interface IPushActionListener {
    /** Called with the resulting state code (0 for success). */
    void onStateChanged(int state);
}
