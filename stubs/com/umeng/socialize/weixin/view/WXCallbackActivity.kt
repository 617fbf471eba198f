// Stand-in for the Umeng share SDK (WeChat part), which is not served here: only the members this app calls.
package com.umeng.socialize.weixin.view

import android.app.Activity
import android.os.Bundle

/** Activity WeChat calls back after a share; it just closes. */
open class WXCallbackActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Closes without handling WeChat's result intent.
        finish()
    }
}
