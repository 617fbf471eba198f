/*
 * Holds one animation's type, path and candidate texts, and picks the text to show for a tomato
 * status: by fixed index for the coffee type, at random otherwise.
 */
package com.solnevik.tomo.model

data class AcademicAnimationBean(
    val animationType: Int, // 动画类型
    val animationPath: String, // 动画地址
    val contentString: List<String> // 动画协议取值
) {

    /**
     * 根据动画状态返回对应的text
     * @param tomatoStatus 番茄状态
     */
    fun getContent(tomatoStatus: Int): String {
        // An empty list yields an empty string, so random() below never runs on an empty list.
        return if (contentString.isEmpty()) {
            ""
        } else {
            when (animationType) {
                ANIMATION_TYPE_BOOK -> {
                    contentString.random()
                }
                ANIMATION_TYPE_HAVE_COFFEE -> {
                    // Status 1 reads index 0, statuses 2 and 3 read index 1, and status 4 reads
                    // index 2, so this type needs at least three entries.
                    when (tomatoStatus) {
                        1 -> {
                            contentString[0]
                        }
                        2,
                        3 -> {
                            contentString[1]
                        }
                        4 -> {
                            contentString[2]
                        }
                        else -> {
                            contentString.random()
                        }
                    }
                }
                else -> {
                    contentString.random()
                }
            }
        }
    }

    companion object {
        const val ANIMATION_TYPE_BOOK: Int = 1
        const val ANIMATION_TYPE_HAVE_COFFEE: Int = 2
    }
}
