// Stand-in for Flutter's io.flutter.embedding.engine.FlutterEngineCache, which is not served here: only the members this app calls.
package io.flutter.embedding.engine

/** Process-wide map of engines by id. */
class FlutterEngineCache private constructor() {
    private val engines = HashMap<String, FlutterEngine>()

    /** The engine cached under [engineId], or null. */
    fun get(engineId: String): FlutterEngine? = engines[engineId]

    /** Caches [engine] under [engineId]; null removes the entry. */
    fun put(engineId: String, engine: FlutterEngine?) {
        if (engine == null) engines.remove(engineId) else engines[engineId] = engine
    }

    /** Whether an engine is cached under [engineId]. */
    fun contains(engineId: String): Boolean = engines.containsKey(engineId)

    /** Removes and returns the engine cached under [engineId]. */
    fun remove(engineId: String): FlutterEngine? = engines.remove(engineId)

    /** Drops every cached engine. */
    fun clear() = engines.clear()

    companion object {
        private val instance = FlutterEngineCache()

        /** The shared cache. */
        @JvmStatic
        fun getInstance(): FlutterEngineCache = instance
    }
}
