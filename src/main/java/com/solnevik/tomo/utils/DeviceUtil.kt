/*
 * Reads device facts: the current locale's language code, the UTC offset in whole hours, the
 * Android ID and the IMEI. The two properties only delegate to the matching getters. Their JvmName
 * annotations keep their JVM getter names from clashing with getLanguage() and getTimeZone().
 */
package com.solnevik.tomo.utils

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.icu.util.TimeZone
import android.provider.Settings
import android.telephony.TelephonyManager
import androidx.core.app.ActivityCompat
import com.mc.fastkit.ext.getApp
import com.solnevik.tomo.App

object DeviceUtil {

    /**
     * Property form of [getLanguage], e.g. "zh".
     */
    val language: String
        @JvmName("languageValue") get() = getLanguage()

    /**
     * Property form of [getTimeZone]: the UTC offset in whole hours.
     */
    val timeZone: Int
        @JvmName("timeZoneValue") get() = getTimeZone()

    fun getLanguage(): String {
        return App.app.resources.configuration.locale.language
    }

    fun getTimeZone(): Int {
        // getOffset includes any daylight saving in effect at this instant. Integer division
        // truncates toward zero, so +5:30 gives 19800000 / 60000 / 60 = 5, and -3:30 gives -3.
        val dstOffset: Int = TimeZone.getDefault().getOffset(System.currentTimeMillis())
        val offsetIn0 = dstOffset / 60000 / 60
        // 超出范围时默认东八区
        if (offsetIn0 >= -12 && offsetIn0 < 15) {
            return offsetIn0
        }
        return 8
    }

    fun getAndroidId(): String {
        return Settings.System.getString(getApp().contentResolver, Settings.Secure.ANDROID_ID)
    }

    fun getIMEI(): String {
        return getIMEI1(App.app)
    }

    private fun getIMEI1(context: Context, defaultValue: String = ""): String {
        try {
            // The result is defaultValue when READ_PHONE_STATE is not granted, when the IMEI is
            // null or empty, or when the telephony call throws any Throwable. Callers therefore
            // get "" rather than null or an exception.
            return if (ActivityCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
                val tm = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
                val imei = tm.imei
                return if (imei.isNullOrEmpty()) {
                    defaultValue
                } else {
                    imei
                }
            } else {
                defaultValue
            }
        } catch (t: Throwable) {
            //不处理
            return defaultValue
        }
    }
}
