/*
 * Starts Flutter pages on one shared, cached engine. Each page's route and arguments pass through
 * an in-memory table keyed by a fresh id: openPage stores the request and puts the id in the
 * intent, and consumeRequest with that id removes the entry and pushes its route to the engine.
 */
package com.solnevik.tomo.flutter

import android.app.Activity
import android.content.Context
import android.content.Intent
import io.flutter.embedding.engine.FlutterEngine
import io.flutter.embedding.engine.FlutterEngineCache
import io.flutter.embedding.engine.dart.DartExecutor
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicLong

/**
 * Opens the Flutter pages ("/bank", "/number-puzzle", ...) in [CustomFlutterActivity] on the
 * cached engine. Each opening is a request (route and arguments) kept under an id until the
 * activity started for it consumes it.
 */
object FlutterRouter {

    /** A page to show: its route and the arguments handed to it. */
    data class Request(val route: String, val arguments: Map<String, Any?>)

    /**
     * Source of request ids; the first id handed out is 1 and ids never repeat within a process.
     */
    private val ids = AtomicLong()
    /**
     * Thread-safe map, so puts and removals need no extra locking; only consumeRequest removes
     * entries.
     */
    private val requests = ConcurrentHashMap<Long, Request>()

    /** Creates and caches the engine the Flutter pages run on, if there is none yet. */
    fun prepareEngine(context: Context) {
        val cache = FlutterEngineCache.getInstance()
        /**
         * The engine is created, and its default Dart entrypoint started, only when none is
         * cached; later pages reuse the same engine.
         */
        if (cache.get(CustomFlutterActivity.CLOSER_ENGINE_ID) == null) {
            val engine = FlutterEngine(context.applicationContext)
            engine.dartExecutor.executeDartEntrypoint(DartExecutor.DartEntrypoint.createDefault())
            cache.put(CustomFlutterActivity.CLOSER_ENGINE_ID, engine)
        }
    }

    /** Opens [route] with [arguments] in a new [CustomFlutterActivity]. */
    fun openPage(context: Context, route: String, arguments: Map<String, Any?> = emptyMap()) {
        prepareEngine(context)
        val id = ids.incrementAndGet()
        requests[id] = Request(route, arguments)
        val intent = CustomFlutterActivity.createCachedEngineIntent(CustomFlutterActivity.CLOSER_ENGINE_ID).build(context)
            .putExtra("flutter_route_request_id", id)
            .putExtra("flutter_route", route)
        // Starting an activity from a non-activity context, such as the application, requires
        // NEW_TASK.
        if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }

    /** Whether the request [id] is still waiting for its page. */
    fun existRequest(id: Long): Boolean = requests.containsKey(id)

    /** Hands the request [id] to the page (its route goes to the cached engine) and forgets it; null when there is none. */
    fun consumeRequest(id: Long): Request? = requests.remove(id)?.also {
        // A second call with the same id finds nothing, returns null and pushes no route.
        FlutterEngineCache.getInstance().get(CustomFlutterActivity.CLOSER_ENGINE_ID)?.navigationChannel?.pushRoute(it.route)
    }
}
