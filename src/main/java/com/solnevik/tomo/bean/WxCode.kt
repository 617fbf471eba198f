/*
 * Wraps one code string; the class declares no other members.
 */
package com.solnevik.tomo.bean

class WxCode(
    val code: String
) {
}
