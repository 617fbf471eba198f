/*
 * Relays a launch to SplashActivity, copying the incoming data URI and all extras into a new
 * intent, then finishes itself.
 */
package com.solnevik.tomo.pages

import android.content.Intent
import android.os.Bundle

import androidx.fragment.app.FragmentActivity

class EmptySplashActivity :FragmentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val intent = Intent(this, SplashActivity::class.java)
        intent.data = getIntent().data
        intent.putExtras(getIntent())
        startActivity(intent)
        finish()
    }
}
