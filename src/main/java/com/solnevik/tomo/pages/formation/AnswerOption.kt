/*
 * Holds the state of one option that the query page changes as the user answers; only text is
 * fixed.
 */
package com.solnevik.tomo.pages.formation

/**
 * One option of a question on the query page: its [text]; [status] 0 unanswered, 1 wrong, 2
 * correct; [selected] when the user tapped it; [animateNow] shows its icon at once instead of
 * after a short delay.
 */
class AnswerOption(val text: String) {
    var status = 0
    var selected = false
    var animateNow = false
}
