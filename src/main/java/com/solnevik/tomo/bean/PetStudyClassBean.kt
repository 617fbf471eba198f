/*
 * Course entry where isChoose is the only var and the only field with a default, false; every
 * other field is read-only and required.
 */
package com.solnevik.tomo.bean

data class PetStudyClassBean(
        val courseName: String,
        val courseIcon: String,
        val id: Int,
        val energyLimit: Int,
        val studyTime: Int,
        val effectType: Int,
        var isChoose: Boolean = false,
        val effectNum: Int,
        val effectRange: Int
)
