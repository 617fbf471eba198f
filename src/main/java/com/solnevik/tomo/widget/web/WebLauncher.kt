/*
 * Opens in-app web pages through WebActivity. Full URLs are passed straight through, and the two
 * agreement pages open by relative path with a localized title read from the app-wide string
 * resources.
 */
package com.solnevik.tomo.widget.web

import android.content.Context
import com.mc.fastkit.ext.app
import com.solnevik.tomo.R
import com.solnevik.tomo.pages.common.WebActivity

object WebLauncher {

    fun url(context: Context, url: String) {
        WebActivity.launchUrl(context, url)
    }

    fun userAgreement(context: Context) {
        // This is a relative path, and WebActivity.launch receives it as is.
        val url = "/h5/protocol/index.html"
        WebActivity.launch(
            context, url, null,
            app.getString(R.string.user_agreement)
        )
    }

    fun privacyPolicy(context: Context) {
        val url = "/h5/protocol/protocol.html"
        WebActivity.launch(
            context, url, null,
            app.getString(R.string.privacy_policy)
        )
    }
}
