package com.mc.fastkit.dialog

/**
 * Manages dialog instances and automatically handles when they should be added/removed
 */
class XDialogManager private constructor() {

    companion object {
        private val lazyInstance by lazy { XDialogManager() }

        /**
         * 获取单例
         */
        fun getInstance(): XDialogManager = lazyInstance
    }

    // Internal dialog storage
    private val dialogMap = mutableListOf<XDialog<*>>()

    /**
     * Called when dialog is shown, adds it to management
     *
     * @param xDialog The dialog that was shown
     */
    internal fun onShow(xDialog: XDialog<*>) {
        dialogMap.add(xDialog)
    }

    /**
     * Called when dialog is dismissed, removes it from management
     *
     * @param xDialog The dialog that was dismissed
     */
    internal fun onDismiss(xDialog: XDialog<*>) {
        // Removes one entry only.
        dialogMap.remove(xDialog)
    }

    /**
     * Find dialog by tag
     *
     * @param tag The dialog tag to search for
     * @return Found dialog, null if not found
     */
    fun findDialog(tag: String): XDialog<*>? {
        return dialogMap.find { it.tag == tag }
    }

    /**
     * Find all dialogs with the same tag
     *
     * @param tag The dialog tag to search for
     * @return List of found dialogs
     */
    fun findDialogs(tag: String): List<XDialog<*>> {
        return dialogMap.filter { it.tag == tag }
    }

    /**
     * Find and dismiss dialog by tag
     *
     * @param tag The dialog tag to dismiss
     */
    fun finishDialog(tag: String) {
        // Only the earliest-shown match is dismissed.
        findDialog(tag)?.dismiss()
    }

    /**
     * Find and dismiss all dialogs with specified tag
     *
     * @param tag The dialog tag to dismiss
     */
    fun finishDialogs(tag: String) {
        // filter builds a separate list, so changes to dialogMap during dismissal do not disturb
        // this loop.
        findDialogs(tag).forEach { it.dismiss() }
    }

    /**
     * Get top-most dialog
     */
    fun topDialog(): XDialog<*>? {
        // Dialogs are appended in show order, so the last entry is the most recently shown.
        return dialogMap.lastOrNull()
    }

    /**
     * Get bottom-most dialog
     */
    fun bottomDialog(): XDialog<*>? {
        return dialogMap.firstOrNull()
    }

    /**
     * Get all managed dialogs
     */
    fun allDialog(): List<XDialog<*>> {
        // This is the live backing list, so it changes as dialogs are shown and dismissed.
        return dialogMap
    }
}
