/*
 * Reads and writes the study, furniture, music and guide settings in the default MMKV store.
 * Objects are saved as Gson JSON under fixed keys and read back through Gson. A missing or
 * unreadable value falls back to a new empty bean or to a default. Several names are aliases that
 * read or write the same key.
 */
package com.solnevik.tomo.utils

import com.google.gson.Gson
import com.solnevik.tomo.bean.Ornament
import com.solnevik.tomo.bean.PetStudyHomeBean
import com.solnevik.tomo.bean.pet.PetInteraction
import com.tencent.mmkv.MMKV

/**
 * The local state of the study, furniture and music screens, kept in the default [MMKV] store as
 * [CacheUtils] keeps the user and pet (which callers read from CacheUtils).
 */
object UserManager {

    private val gson = Gson()

    /**
     * The default store is looked up on every access instead of being kept in a field.
     */
    private val kv: MMKV get() = MMKV.defaultMMKV()

    /** The pair id of the signed-in user, 0 when unpaired. */
    fun getPairId(): Long = CacheUtils.user.matchInfo?.pairId ?: 0L

    /** The last study home the server sent, or an empty one. */
    fun petStudyHome(): PetStudyHomeBean =
        kv.decodeString("pet_study_home")?.let { runCatching { gson.fromJson(it, PetStudyHomeBean::class.java) }.getOrNull() }
            ?: PetStudyHomeBean()

    /** Function form of [petStudyHome]. */
    fun getPetStudyHome(): PetStudyHomeBean = petStudyHome()

    fun setPetStudyHome(home: PetStudyHomeBean) {
        kv.encode("pet_study_home", gson.toJson(home))
    }

    /** The interaction the pet is in, or an empty one (id -1). */
    fun interaction(): PetInteraction =
        kv.decodeString("pet_interaction")?.let { runCatching { gson.fromJson(it, PetInteraction::class.java) }.getOrNull() }
            ?: PetInteraction()

    fun setPetInteraction(interaction: PetInteraction) {
        kv.encode("pet_interaction", gson.toJson(interaction))
    }

    /**
     * No reader for this key appears among these methods; the value is overwritten on each save.
     */
    fun saveOrnament(ornament: Ornament) {
        kv.encode("ornament", gson.toJson(ornament))
    }

    /** The home furniture as last loaded (JSON), empty when it must be loaded again. */
    var homeFurnitureCache: String
        get() = kv.decodeString("home_furniture").orEmpty()
        /**
         * Without JvmName, this setter would compile to setHomeFurnitureCache(String). That would
         * clash on the JVM with the function of the same name below.
         */
        @JvmName("putHomeFurnitureCache") set(value) {
            kv.encode("home_furniture", value)
        }

    /**
     * This getter and the two setters below all go through homeFurnitureCache, so they share the
     * "home_furniture" key.
     */
    fun getHomeFurnitureJson(): String = homeFurnitureCache

    fun setHomeFurnitureJson(json: String) {
        homeFurnitureCache = json
    }

    fun setHomeFurnitureCache(json: String) {
        homeFurnitureCache = json
    }

    /**
     * Defaults to true when the key was never written. canPlayMusic reads the same value.
     */
    fun isMusicOn(): Boolean = kv.decodeBool("music_on", true)

    fun setBackgroundMusic(on: Boolean) {
        kv.encode("music_on", on)
    }

    fun canPlayMusic(): Boolean = isMusicOn()

    /**
     * Defaults to true when the key was never written.
     */
    fun isEffectMusicOn(): Boolean = kv.decodeBool("effect_music_on", true)

    fun setEffectMusic(on: Boolean) {
        kv.encode("effect_music_on", on)
    }

    fun setQuestionnaireRemind(remind: Boolean) {
        kv.encode("questionnaire_remind", remind)
    }

    /** True until the handbook guide has been shown once. */
    fun shouldShowHandBookGuide(): Boolean = kv.decodeBool("handbook_guide", true)

    fun setHandBookGuideNeeded(needed: Boolean) {
        kv.encode("handbook_guide", needed)
    }

    /** True until the weighing guide has been shown once. */
    fun isWeightGuideShown(): Boolean = kv.decodeBool("weight_guide", true)

    fun setWeightGuideShown(show: Boolean) {
        kv.encode("weight_guide", show)
    }

    fun setLastUnpairTime(time: Long) {
        kv.encode("last_unpair_time", time)
    }

    /**
     * Defaults to 0 when the key was never written.
     */
    fun getShownGradeId(): Int = kv.decodeInt("shown_grade_id", 0)

    fun saveShownGradeId(gradeId: Int) {
        kv.encode("shown_grade_id", gradeId)
    }

    /**
     * Empty when the key was never written.
     */
    fun getShownAdKey(): String = kv.decodeString("shown_ad_key").orEmpty()

    fun setShownAdKey(key: String) {
        kv.encode("shown_ad_key", key)
    }
}
