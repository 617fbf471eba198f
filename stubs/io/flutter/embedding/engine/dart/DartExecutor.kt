// Stand-in for Flutter's io.flutter.embedding.engine.dart.DartExecutor, which is not served here: only the members this app calls.
package io.flutter.embedding.engine.dart

/** Starts the engine's (absent) Dart code; here it only records that it was started. */
class DartExecutor {
    /** Whether an entrypoint has been started. */
    var isExecutingDart: Boolean = false
        private set

    /** Starts [entrypoint]; an engine runs one entrypoint only. */
    fun executeDartEntrypoint(entrypoint: DartEntrypoint) {
        // This only records the start, while Flutter's version launches the Dart entrypoint on the
        // engine.
        isExecutingDart = true
    }

    /** The Dart function that an engine starts with. */
    class DartEntrypoint(val dartEntrypointFunctionName: String) {
        companion object {
            /** The app's `main`. */
            fun createDefault(): DartEntrypoint = DartEntrypoint("main")
        }
    }
}
