/*
 * Holds a pet's study state and carries it across Android Parcels. That state is three attribute
 * scores with level titles, energy, grade and school data, a teacher comment, and optional exam
 * and study details. The three score getters take the matching study effect off the stored score,
 * but isMaxNum checks the raw stored scores. The countdown accessors read and write through the
 * nullable details. The Parcel constructor must read fields in exactly the order writeToParcel
 * writes them, including the 0/1 flag placed before each nullable detail.
 */
package com.solnevik.tomo.bean

import kotlinx.parcelize.parcelableCreator

import android.os.Parcel
import android.os.Parcelable

/**
 * @param sportNum 体力
 * @param sportLevelTitle 体力等级称号
 * @param artNum 艺术
 * @param artLevelTitle 艺术等级称号
 * @param cultureNum 文化
 * @param cultureLevelTitle 文化等级称号
 * @param attributeMax 属性最大值
 * @param energyNum 元气
 * @param energyMax 元气最大值
 * @param gradeId 年级
 * @param stage 阶段
 * @param schoolName 学校
 * @param gradeName 年级名字
 * @param examDetail 考试信息
 * @param studyDetail 学习信息
 * @param teacherComment 老师评语
 * @param energyUnitTime 多久加一次元气
 * @param ifUpGrade 是否可以评级
 * @param researchPoint 是否有研学点
 */
data class PetStudyInfo(
    private val sportNum: Int,
    val sportLevelTitle: String,
    private val artNum: Int,
    val artLevelTitle: String,
    private val cultureNum: Int,
    val cultureLevelTitle: String,
    val attributeMax: Int,
    val energyNum: Int,
    val energyMax: Int,
    val gradeId: Int,
    val stage: Int,
    val schoolName: String,
    val gradeName: String,
    var examDetail: PetExamBean? = null,
    var studyDetail: PetStudyBean? = null,
    val teacherComment: String,
    var energyUnitTime: Int,
    val ifUpGrade: Boolean,
    var researchPoint: Boolean
) : Parcelable {
    /**
     * The !! on each readString relies on writeToParcel writing those strings from non-nullable
     * properties, so none were written as null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!,
        if (parcel.readInt() == 0) null else parcelableCreator<PetExamBean>().createFromParcel(parcel),
        if (parcel.readInt() == 0) null else parcelableCreator<PetStudyBean>().createFromParcel(parcel),
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readInt() != 0,
        parcel.readInt() != 0
    )

    /**
     * 获取体力值
     */
    fun getSportNum(): Int {
        if (studyDetail != null) {
            // Example: sportNum 50 with effectType 1, isSecond true and effectNum 5 returns 45. If
            // effectType is any other value or isSecond is false, the getter returns 50.
            return if (studyDetail!!.effectType == 1 && studyDetail!!.isSecond) {
                sportNum - studyDetail!!.effectNum
            } else {
                sportNum
            }
        }
        return sportNum
    }
    /**
     * 获取艺术值
     */
    fun getArtNum(): Int {
        if (studyDetail != null) {
            // Same rule as getSportNum, but matching effectType 2.
            return if (studyDetail!!.effectType == 2 && studyDetail!!.isSecond) {
                artNum - studyDetail!!.effectNum
            } else {
                artNum
            }
        }
        return artNum
    }
    /**
     * 获取文化值
     */
    fun getCultureNum(): Int {
        if (studyDetail != null) {
            // Same rule as getSportNum, but matching effectType 3.
            return if (studyDetail!!.effectType == 3 && studyDetail!!.isSecond) {
                cultureNum - studyDetail!!.effectNum
            } else {
                cultureNum
            }
        }
        return cultureNum
    }


    /**
     * 是否达到最大值
     */
    fun isMaxNum(type: Int): Boolean {
        // The type codes 1, 2 and 3 match the effectType codes used by the getters. The comparison
        // uses the raw fields, so sportNum 100 with attributeMax 100 returns true even while
        // getSportNum reports 95 under an effect of 5. Unknown codes return false.
        when (type) {
            1 -> {
                return sportNum >= attributeMax
            }

            2 -> {
                return artNum >= attributeMax
            }

            3 -> {
                return cultureNum >= attributeMax
            }

            else -> {
                return false
            }
        }
    }

    /**
     * 考试倒计时
     */
    fun getExamCountDown(): Long {
        // Returns 0 when there is no exam detail.
        return examDetail?.examCountDown ?: 0L
    }

    /**
     * 更新考试剩余时长
     */
    fun updateExamCountDown(countDown: Long) {
        // Does nothing when examDetail is null, so the new value is lost.
        examDetail?.examCountDown = countDown
    }

    /**
     * 学习倒计时
     */
    fun getStudyCountDown(): Long {
        // Returns 0 when there is no study detail.
        return studyDetail?.studyCountDown ?: 0L
    }

    /**
     * 更新学习剩余时长
     */
    fun updateStudyCountDown(countDown: Long) {
        // Does nothing when studyDetail is null.
        studyDetail?.studyCountDown = countDown
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(sportNum)
        parcel.writeString(sportLevelTitle)
        parcel.writeInt(artNum)
        parcel.writeString(artLevelTitle)
        parcel.writeInt(cultureNum)
        parcel.writeString(cultureLevelTitle)
        parcel.writeInt(attributeMax)
        parcel.writeInt(energyNum)
        parcel.writeInt(energyMax)
        parcel.writeInt(gradeId)
        parcel.writeInt(stage)
        parcel.writeString(schoolName)
        parcel.writeString(gradeName)
        // A 1 flag is followed by the detail's own fields written inline. The constructor reads
        // the flag and passes the same parcel to the PetExamBean creator.
        if (examDetail == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            examDetail?.writeToParcel(parcel, flags)
        }
        if (studyDetail == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            studyDetail?.writeToParcel(parcel, flags)
        }
        parcel.writeString(teacherComment)
        parcel.writeInt(energyUnitTime)
        // Booleans travel as ints 1 or 0, and the constructor treats any nonzero value as true.
        parcel.writeInt(if (ifUpGrade) 1 else 0)
        parcel.writeInt(if (researchPoint) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR exposes the static CREATOR field that Android looks up to
     * rebuild this class from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<PetStudyInfo> {
        override fun createFromParcel(parcel: Parcel): PetStudyInfo {
            return PetStudyInfo(parcel)
        }

        override fun newArray(size: Int): Array<PetStudyInfo?> {
            return arrayOfNulls(size)
        }
    }
}
