/*
 * Wraps a MutableList of course entries, so holders can add, remove or reorder courses in place.
 */
package com.solnevik.tomo.bean

data class PetStudyClassCourseBean(
    val courses: MutableList<PetStudyClassBean>
)
