/*
 * Adds the status bar inset as extra top padding on the activity's layout root, recomputed from a
 * fixed base each time insets arrive.
 */
package com.solnevik.tomo.ext

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

/**
 * Keeps the page's layout below the status bar on an edge-to-edge window: the layout root (the
 * first child of the content view) gets its own top padding plus the status bar's height,
 * updated whenever the insets change. The page background still draws behind the bar.
 */
fun Activity.fitStatusBar() {
    val root: View = findViewById<ViewGroup>(android.R.id.content)?.getChildAt(0) ?: return
    // The layout's own padding is captured once, so repeated inset passes never stack: a base of 8
    // px and a 24 px bar give 32 px every time.
    val baseTop = root.paddingTop
    ViewCompat.setOnApplyWindowInsetsListener(root) { view, insets ->
        val statusBar = insets.getInsets(WindowInsetsCompat.Type.statusBars())
        view.setPadding(view.paddingLeft, baseTop + statusBar.top, view.paddingRight, view.paddingBottom)
        insets
    }
    // Requests an inset pass now, so the padding applies without waiting for a window change.
    ViewCompat.requestApplyInsets(root)
}
