/*
 * Passes each Boolean straight to the activity's isShowLoading, as a callable function object.
 */
package com.solnevik.tomo.pages.formation

class LoadingVisibilityFunction(private val activity: FormationHomeActivity) : (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {
        activity.isShowLoading(p1)
    }
}
