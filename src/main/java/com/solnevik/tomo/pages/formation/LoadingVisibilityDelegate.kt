/*
 * Forwards a Boolean to the activity's isShowLoading, for code that expects a (Boolean) -> Unit.
 */
package com.solnevik.tomo.pages.formation

class LoadingVisibilityDelegate(private val activity: FormationHomeActivity) : (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {
        activity.isShowLoading(p1)
    }
}
