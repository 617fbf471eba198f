// Stand-in for com.tencent.mmkv.MMKV (Tencent's key-value store), whose real library ships only
// native code for Android devices. It keeps each store in a properties file under
// filesDir/mmkv/<id>.properties and offers only the members this app calls.
package com.tencent.mmkv

import android.content.Context
import java.io.File
import java.util.Properties

/**
 * One key-value store backed by a properties file. Every write is saved at once; a new instance
 * (after [initialize] again) reads the values back from the file.
 */
class MMKV private constructor(private val file: File) {

    /**
     * Values are kept as text in a properties file, not in MMKV's memory-mapped store, so every
     * write here rewrites the whole file.
     */
    private val props = Properties().apply {
        if (file.isFile) file.inputStream().use { load(it) }
    }

    @Synchronized
    private fun put(key: String, value: String?): Boolean {
        if (value == null) props.remove(key) else props.setProperty(key, value)
        return save()
    }

    @Synchronized
    private fun get(key: String): String? = props.getProperty(key)

    private fun save(): Boolean = runCatching {
        file.parentFile?.mkdirs()
        val tmp = File(file.path + ".tmp")
        tmp.outputStream().use { props.store(it, null) }
        tmp.renameTo(file) || run { tmp.copyTo(file, overwrite = true); tmp.delete() }
    }.getOrDefault(false)

    fun encode(key: String, value: String?): Boolean = put(key, value)
    fun encode(key: String, value: Boolean): Boolean = put(key, value.toString())
    fun encode(key: String, value: Int): Boolean = put(key, value.toString())
    fun encode(key: String, value: Long): Boolean = put(key, value.toString())

    fun decodeString(key: String): String? = get(key)
    fun decodeString(key: String, defaultValue: String?): String? = get(key) ?: defaultValue
    fun decodeBool(key: String, defaultValue: Boolean = false): Boolean = get(key)?.toBooleanStrictOrNull() ?: defaultValue
    fun decodeInt(key: String, defaultValue: Int = 0): Int = get(key)?.toIntOrNull() ?: defaultValue
    fun decodeLong(key: String, defaultValue: Long = 0L): Long = get(key)?.toLongOrNull() ?: defaultValue

    @Synchronized
    fun containsKey(key: String): Boolean = props.containsKey(key)

    @Synchronized
    fun clearAll() {
        props.clear()
        save()
    }

    companion object {
        private const val DEFAULT_ID = "mmkv.default"
        private var rootDir: File? = null
        private val stores = HashMap<String, MMKV>()

        /**
         * Sets the root folder (filesDir/mmkv) and drops open stores, so the next access reads
         * them from their files. Returns the root folder's path.
         */
        @JvmStatic
        @Synchronized
        fun initialize(context: Context): String {
            val dir = File(context.filesDir, "mmkv").apply { mkdirs() }
            rootDir = dir
            stores.clear()
            return dir.absolutePath
        }

        /** The default store; [initialize] must have been called. */
        @JvmStatic
        fun defaultMMKV(): MMKV = mmkvWithID(DEFAULT_ID)

        /** The store named [id]; [initialize] must have been called. */
        @JvmStatic
        @Synchronized
        fun mmkvWithID(id: String): MMKV {
            val dir = rootDir ?: throw IllegalStateException("You should Call MMKV.initialize() first.")
            return stores.getOrPut(id) { MMKV(File(dir, "$id.properties")) }
        }
    }
}
