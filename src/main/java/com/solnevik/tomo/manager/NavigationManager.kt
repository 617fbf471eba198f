/*
 * Reloads the home through HomeManager's instance: a full init after a new match, or only the home
 * info on refresh.
 */
package com.solnevik.tomo.manager

/**
 * Brings the home up to date after pairing changes.
 */
object NavigationManager {

    /**
     * After a match succeeds: the home of the new pair is loaded (user, IM sign-in and home data),
     * as MainActivity does when it opens.
     */
    fun openMatchSuccess() {
        HomeManager.getInstance().init()
    }

    /** Reloads the home data, e.g. after a pairing was restored. */
    fun refresh() {
        HomeManager.getInstance().getHomeInfo()
    }
}
