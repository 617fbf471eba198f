// Stand-in for Flutter's io.flutter.embedding.engine.FlutterEngine, which is not served here: only the members this app calls.
package io.flutter.embedding.engine

import android.content.Context
import io.flutter.embedding.engine.dart.DartExecutor
import io.flutter.embedding.engine.systemchannels.NavigationChannel

/** A placeholder engine: it runs no Dart code. */
open class FlutterEngine(val context: Context) {
    /** Whether [destroy] has been called. */
    var isDestroyed: Boolean = false
        private set

    /** Runs the engine's Dart code. */
    val dartExecutor: DartExecutor = DartExecutor()

    /** The route stack of the pages this engine shows. */
    val navigationChannel: NavigationChannel = NavigationChannel()

    /** Releases the engine. */
    open fun destroy() {
        // This only sets the flag; Flutter's destroy also shuts down the native engine.
        isDestroyed = true
    }
}
