/*
 * Routes activity results to per-launch callbacks through one registered launcher. A register call
 * must come first, from an activity or a fragment, to create that launcher. Each launch then tags
 * its intent with a key, stores the callback under that key and starts the intent. The contract
 * keeps the input intent, so the result comes back paired with it. handleCallback reads the key
 * from that intent, runs the matching callback once and removes it.
 */
package com.mc.fastkit.widget

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Parcel
import android.os.Parcelable
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContract
import androidx.core.app.ActivityOptionsCompat
import androidx.fragment.app.Fragment

class ActivityResultHelper {

    private val callbackFlag = "callbackFlag"
    /**
     * Pending callbacks keyed by the id written into each launched intent; an entry is dropped
     * once its result is handled.
     */
    private val activityResultMap = mutableMapOf<String, (ActivityResult) -> Unit>()

    fun register(activity: ComponentActivity) {
        this.activity = activity
        activityResultLauncher = activity.registerForActivityResult(
            ActivityForContract()
        ) { handleCallback(it) }
    }

    fun register(fragment: Fragment) {
        activity = fragment.requireActivity()
        activityResultLauncher = fragment.registerForActivityResult(
            ActivityForContract()
        ) { handleCallback(it) }
    }

    /**
     * Builds the intent against the activity captured by register, so register must have run
     * first.
     */
    fun launch(clazz: Class<out Activity?>, callback: (ActivityResult) -> Unit) =
        launch(Intent(activity, clazz), null, callback)

    fun launch(intent: Intent, options: ActivityOptionsCompat? = null, callback: (ActivityResult) -> Unit) {
        // The nanoTime string is the callback id carried in the intent extras.
        val key = System.nanoTime().toString()
        intent.putExtra(callbackFlag, key)
        activityResultMap[key] = callback
        activityResultLauncher.launch(intent, options)
    }

    class ActivityForContract : ActivityResultContract<Intent, ActivityResultCallback>() {

        // Kept so the result can be matched back to the launching intent's callback id
        private var input: Intent? = null

        override fun createIntent(context: Context, input: Intent): Intent {
            this.input = input
            return input
        }

        /**
         * Pairs the result with the stored input intent so handleCallback can read the id back.
         */
        override fun parseResult(resultCode: Int, intent: Intent?) = ActivityResultCallback(
            resultCode, input, intent
        )
    }

    class ActivityResultCallback(
        val resultCode: Int,
        val input: Intent?,
        val output: Intent?
    ) : Parcelable {

        override fun describeContents() = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(resultCode)
            parcel.writeParcelable(input, flags)
            parcel.writeParcelable(output, flags)
        }

        companion object CREATOR : Parcelable.Creator<ActivityResultCallback> {

            override fun createFromParcel(parcel: Parcel) = ActivityResultCallback(
                parcel.readInt(),
                parcel.readParcelable(ActivityResultCallback::class.java.classLoader),
                parcel.readParcelable(ActivityResultCallback::class.java.classLoader)
            )

            override fun newArray(size: Int) = arrayOfNulls<ActivityResultCallback>(size)
        }
    }

    private fun handleCallback(callback: ActivityResultCallback) {
        // If the input intent or its extra is missing, the key is null, the lookup finds nothing
        // and no callback runs.
        val key = callback.input?.getStringExtra(callbackFlag)
        activityResultMap[key]?.invoke(ActivityResult(callback.resultCode, callback.output))
        activityResultMap.remove(key)
    }

    /**
     * Needs a prior register call; otherwise reading the lateinit launcher throws.
     */
    fun unregister() = activityResultLauncher.unregister()

    private lateinit var activity: Activity

    private lateinit var activityResultLauncher: ActivityResultLauncher<Intent>
}
