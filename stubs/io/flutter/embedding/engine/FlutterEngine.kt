// Stand-in for Flutter's io.flutter.embedding.engine.FlutterEngine, which is not served here: only the members this app calls.
package io.flutter.embedding.engine

import android.content.Context

/** A placeholder engine: it runs no Dart code. */
open class FlutterEngine(val context: Context) {
    /** Whether [destroy] has been called. */
    var isDestroyed: Boolean = false
        private set

    /** Releases the engine. */
    open fun destroy() {
        isDestroyed = true
    }
}
