/*
 * Opens the questionnaire page in the app's WebActivity from any context.
 */
package com.solnevik.tomo.widget.web

import android.content.Context
import com.solnevik.tomo.pages.common.WebActivity

object WebNavigator {

    /**
     * The questionnaire is an H5 page of the site, opened full screen with the common params.
     */
    fun openQuestionnaire(context: Context) {
        WebActivity.launch(context, "/h5/questionnaire/index.html")
    }
}
