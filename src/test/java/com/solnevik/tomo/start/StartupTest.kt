package com.solnevik.tomo.start

import android.content.Intent
import android.os.Looper
import android.view.View
import org.robolectric.RuntimeEnvironment
import com.solnevik.backend.BackendStandIn
import com.solnevik.tomo.R
import com.solnevik.tomo.pages.SplashActivity
import com.solnevik.tomo.pages.login.LoginActivity
import com.solnevik.tomo.utils.CacheUtils
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/** J1/J2: the launcher opens the splash, which asks for consent before anything else. */
@RunWith(RobolectricTestRunner::class)
class StartupTest {
    private val backend = BackendStandIn()

    @Before
    fun setUp() {
        backend.useAsAppServer()
    }

    @After
    fun tearDown() {
        backend.stop()
    }

    private fun launchSplash(): SplashActivity {
        val app = RuntimeEnvironment.getApplication()
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        assertEquals(SplashActivity::class.java.name, launch.component!!.className)
        return Robolectric.buildActivity(SplashActivity::class.java, launch).setup().get()
    }

    private fun click(id: Int) {
        ShadowDialog.getLatestDialog().findViewById<View>(id).performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
    }

    @Test
    fun consentThenLoginWhenSignedOut() {
        val splash = launchSplash()
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        click(R.id.tv_agree)
        assertTrue(CacheUtils.isAgreePrivacyPolicy)
        val next: Intent = shadowOf(splash).nextStartedActivity
        assertEquals(LoginActivity::class.java.name, next.component!!.className)
        assertTrue(splash.isFinishing)
    }

    @Test
    fun secondRefusalCloses() {
        val splash = launchSplash()
        click(R.id.tv_disagree)
        assertFalse(splash.isFinishing)
        click(R.id.tv_disagree)
        assertTrue(splash.isFinishing)
        assertFalse(CacheUtils.isAgreePrivacyPolicy)
    }
}
