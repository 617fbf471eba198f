package com.solnevik.icloser.view.diary

/**
 * Tags Emotion and FallingEmotion; SAD and SADS are separate values.
 */
enum class EmotionType {
    LOVE,    // 真爱
    HAPPY,   // 开心
    SAD,     // 难过
    SADS,     // 伤心
    ANGRY,   // 生气
    CALM,    // 平静
    EXCITED  // 兴奋
}
