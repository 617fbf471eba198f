// Stand-in for Flutter's io.flutter.embedding.android.FlutterActivity, which is not served here: only the members this app calls.
package io.flutter.embedding.android

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry

/** A plain activity that takes its engine id and route from the intent; nothing is rendered. */
open class FlutterActivity : Activity(), LifecycleOwner {

    private val registry = LifecycleRegistry(this)

    /** The activity lifecycle; the app overrides this with its own registry. */
    override val lifecycle: Lifecycle
        get() = registry

    /** The cached engine this activity attaches to, from [EXTRA_CACHED_ENGINE_ID]. */
    val cachedEngineId: String?
        get() = intent?.getStringExtra(EXTRA_CACHED_ENGINE_ID)

    /** The initial route, from [EXTRA_INITIAL_ROUTE]. */
    val initialRoute: String?
        get() = intent?.getStringExtra(EXTRA_INITIAL_ROUTE)

    /** This activity as a [Context] (Java: getContext()). */
    open val context: Context
        get() = this

    /** Called once the (absent) Flutter UI would be displayed: here after every onResume. */
    open fun f() {}

    /**
     * This only advances the lifecycle. Flutter's version also attaches the engine cached under
     * the intent's id and builds the Flutter view, and it throws if no engine is cached under that
     * id.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (lifecycle === registry) registry.handleLifecycleEvent(Lifecycle.Event.ON_CREATE)
    }

    override fun onStart() {
        super.onStart()
        if (lifecycle === registry) registry.handleLifecycleEvent(Lifecycle.Event.ON_START)
    }

    override fun onResume() {
        super.onResume()
        if (lifecycle === registry) registry.handleLifecycleEvent(Lifecycle.Event.ON_RESUME)
    }

    override fun onPostResume() {
        super.onPostResume()
        f()
    }

    override fun onPause() {
        if (lifecycle === registry) registry.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE)
        super.onPause()
    }

    override fun onStop() {
        if (lifecycle === registry) registry.handleLifecycleEvent(Lifecycle.Event.ON_STOP)
        super.onStop()
    }

    override fun onDestroy() {
        if (lifecycle === registry) registry.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY)
        super.onDestroy()
    }

    /** Builds an intent that opens [activityClass] on the engine cached under [engineId]. */
    open class CachedEngineIntentBuilder(
        private val activityClass: Class<out FlutterActivity>,
        private val engineId: String,
    ) {
        /** The intent to start the activity with. */
        open fun build(context: Context): Intent = Intent(context, activityClass)
            .putExtra(EXTRA_CACHED_ENGINE_ID, engineId)
    }

    companion object {
        /** Intent extra naming the cached engine. */
        const val EXTRA_CACHED_ENGINE_ID = "cached_engine_id"
        /** Intent extra with the initial route. */
        const val EXTRA_INITIAL_ROUTE = "route"
    }
}
