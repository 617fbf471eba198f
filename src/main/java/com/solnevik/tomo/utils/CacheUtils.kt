/*
 * Reads and writes every value straight through MMKV on each access. Users and pets are stored as
 * Gson JSON strings, the token and ids as strings, and the one-time flags as booleans through the
 * flag delegate. user, petInfo and token always return a non-null fallback, so a missing or
 * unreadable entry looks the same as being logged out. The default MMKV must be ready before the
 * first access.
 */
package com.solnevik.tomo.utils

import com.google.gson.Gson
import com.solnevik.tomo.bean.User
import com.solnevik.tomo.bean.pet.PetInfo
import com.tencent.mmkv.MMKV
import java.util.UUID
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * The app's persisted state: login, the cached user and pet, and the one-time guide flags. Every
 * value lives in the default [MMKV] store (initialised by App.onCreate) and is read from it on each
 * access, so nothing is held in memory here.
 *
 * Callers use several spellings of the same value (`user` and `getUser()`, `isShownEggDrawGuide`,
 * `shownEggDrawGuide` and `setShownEggDrawGuide(true)`); the aliases share one key and carry JVM
 * names that do not clash.
 */
object CacheUtils {

    /**
     * Keys of the MMKV entries; renaming one makes existing installs read that value as missing.
     */
    private const val KEY_USER = "user"
    private const val KEY_PET_INFO = "pet_info"
    private const val KEY_TOKEN = "token"
    private const val KEY_DEVICE_ID = "device_id"
    private const val KEY_PUSH_ID = "push_id"
    private const val KEY_LOGIN_TIME = "login_time"

    /**
     * One Gson instance shared by every JSON read and write.
     */
    private val gson = Gson()

    /**
     * Fetched on each use rather than held, so only an access, not loading this object, needs MMKV
     * ready.
     */
    private val kv: MMKV get() = MMKV.defaultMMKV()

    /**
     * The logged-in user, or an empty [User] when none is stored or it cannot be read.
     */
    var user: User
        /**
         * The JvmName keeps this getter from clashing with getUser() on the JVM. Each read parses
         * the JSON again, so changing the returned User saves nothing until it is assigned back.
         */
        @JvmName("userValue") get() = readJson(KEY_USER, User::class.java) ?: User()
        set(value) {
            // Replaces the whole stored user with the JSON of the new one.
            kv.encode(KEY_USER, gson.toJson(value))
        }

    /** Function form of [user]. */
    fun getUser(): User = user

    /**
     * The current pet, or an empty [PetInfo] (id -1) when none is stored.
     */
    var petInfo: PetInfo
        /**
         * Same rules as user: a fresh object on each read, and an empty one when parsing fails.
         */
        @JvmName("petInfoValue") get() = readJson(KEY_PET_INFO, PetInfo::class.java) ?: PetInfo()
        set(value) {
            kv.encode(KEY_PET_INFO, gson.toJson(value))
        }

    /** Function form of [petInfo]. */
    fun getPetInfo(): PetInfo = petInfo

    /**
     * The bearer token sent with every request; empty when logged out.
     */
    var token: String
        /**
         * A missing key reads as an empty string.
         */
        @JvmName("tokenValue") get() = kv.decodeString(KEY_TOKEN, "") ?: ""
        set(value) {
            kv.encode(KEY_TOKEN, value)
        }

    /** Function form of [token]. */
    fun getToken(): String = token

    /**
     * The id of the logged-in user (0 when logged out).
     */
    val userId: Long
        /**
         * Parses the whole stored user on every read.
         */
        @JvmName("userIdValue") get() = user.userId

    /** Function form of [userId]. */
    fun getUserId(): Long = userId

    /**
     * An id for this installation, made once and kept.
     */
    val deviceId: String
        /**
         * Created on the first read when no non-empty id is stored: a random UUID with its dashes
         * removed (32 hex characters). It is written back, so later reads return the same id.
         */
        @JvmName("deviceIdValue") get() = kv.decodeString(KEY_DEVICE_ID)?.takeIf { it.isNotEmpty() }
            ?: UUID.randomUUID().toString().replace("-", "").also { kv.encode(KEY_DEVICE_ID, it) }

    /** Function form of [deviceId]. */
    fun getDeviceId(): String = deviceId

    /**
     * The push client id reported by the push SDK, or null before it has arrived.
     */
    fun getPushId(): String? = kv.decodeString(KEY_PUSH_ID)?.takeIf { it.isNotEmpty() }

    /** Stores the push client id. */
    fun setPushId(pushId: String?) {
        // A stored empty string reads back as null from getPushId.
        kv.encode(KEY_PUSH_ID, pushId)
    }

    /**
     * When the last login happened, in seconds; IM messages older than this are ignored.
     */
    var loginTime: Long
        get() = kv.decodeLong(KEY_LOGIN_TIME, 0L)
        set(value) {
            // A value never set reads as 0.
            kv.encode(KEY_LOGIN_TIME, value)
        }

    /**
     * True when the logged-in user is side A of the pairing (also when not paired).
     */
    val isSelfUserA: Boolean
        get() = user.let { u -> u.matchInfo?.let { it.userA == u.userId } ?: true }

    /** The user agreed to the privacy policy. */
    var isAgreePrivacyPolicy by flag("agree_privacy_policy")

    /** The notification permission has been asked for once. */
    var hasRequestedNotifyPerm by flag("requested_notify_perm")

    /** The pet detail guide has been shown. */
    var isShownPetDetailGuide by flag("shown_pet_detail_guide")

    /** The home mail animation has been shown. */
    var isShownHomeMailAnimation by flag("shown_home_mail_animation")

    /** Alias of [isShownHomeMailAnimation]. */
    var shownHomeMailAnimation: Boolean
        get() = isShownHomeMailAnimation
        /**
         * Without the rename this setter and the one generated for isShownHomeMailAnimation would
         * both be setShownHomeMailAnimation on the JVM.
         */
        @JvmName("assignShownHomeMailAnimation") set(value) {
            isShownHomeMailAnimation = value
        }

    /** The egg drawing guide has been shown. */
    var isShownEggDrawGuide: Boolean by flag("shown_egg_draw_guide")
        /**
         * Renamed so the generated setter does not clash with the function
         * setShownEggDrawGuide(Boolean) below.
         */
        @JvmName("putShownEggDrawGuide") set

    /** Alias of [isShownEggDrawGuide]. */
    var shownEggDrawGuide: Boolean
        get() = isShownEggDrawGuide
        /**
         * The default name would also be setShownEggDrawGuide and clash with the same function.
         */
        @JvmName("assignShownEggDrawGuide") set(value) {
            isShownEggDrawGuide = value
        }

    /** Function form of setting [isShownEggDrawGuide]. */
    fun setShownEggDrawGuide(shown: Boolean) {
        isShownEggDrawGuide = shown
    }

    /** The match dialog has been shown. */
    var isMatchDialogShown by flag("match_dialog_shown")

    /** Alias of [isMatchDialogShown]. */
    var matchDialogShown: Boolean
        get() = isMatchDialogShown
        /**
         * Renamed for the same JVM setter clash with isMatchDialogShown.
         */
        @JvmName("assignMatchDialogShown") set(value) {
            isMatchDialogShown = value
        }

    /** The home scale guide has been shown. */
    var isHomeScaleGuideShown by flag("home_scale_guide_shown")

    /** Alias of [isHomeScaleGuideShown]. */
    var homeScaleGuideShown: Boolean
        get() = isHomeScaleGuideShown
        @JvmName("assignHomeScaleGuideShown") set(value) {
            isHomeScaleGuideShown = value
        }

    /** The click-the-egg guide has been shown. */
    var isShownClickEggGuide by flag("shown_click_egg_guide")

    /** Alias of [isShownClickEggGuide]. */
    var shownClickEggGuide: Boolean
        get() = isShownClickEggGuide
        @JvmName("assignShownClickEggGuide") set(value) {
            isShownClickEggGuide = value
        }

    /** The partner has picked an egg and the alarm for it is still to be shown. */
    var isShowOtherSelectEggAlarm: Boolean by flag("show_other_select_egg_alarm")
        /**
         * Renamed to leave setShowOtherSelectEggAlarm free for the function below.
         */
        @JvmName("putShowOtherSelectEggAlarm") set

    /** Alias of [isShowOtherSelectEggAlarm]. */
    var showOtherSelectEggAlarm: Boolean
        get() = isShowOtherSelectEggAlarm
        /**
         * The default name would clash with that function as well.
         */
        @JvmName("assignShowOtherSelectEggAlarm") set(value) {
            isShowOtherSelectEggAlarm = value
        }

    /** Function form of setting [isShowOtherSelectEggAlarm]. */
    fun setShowOtherSelectEggAlarm(show: Boolean) {
        isShowOtherSelectEggAlarm = show
    }

    /**
     * Missing, empty or malformed JSON all give null, so callers fall back to an empty object
     * instead of throwing.
     */
    private fun <T> readJson(key: String, type: Class<T>): T? =
        kv.decodeString(key)?.takeIf { it.isNotEmpty() }?.let { runCatching { gson.fromJson(it, type) }.getOrNull() }

    /**
     * A Boolean kept under [key], false until set.
     */
    private fun flag(key: String) = object : ReadWriteProperty<Any?, Boolean> {
        // A key never written reads as false.
        override fun getValue(thisRef: Any?, property: KProperty<*>) = kv.decodeBool(key, false)
        override fun setValue(thisRef: Any?, property: KProperty<*>, value: Boolean) {
            // Written to MMKV at once on each assignment.
            kv.encode(key, value)
        }
    }
}
