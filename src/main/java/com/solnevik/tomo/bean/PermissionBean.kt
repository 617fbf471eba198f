/*
 * Holds a permission string with an optional resource id, name and description.
 */
package com.solnevik.tomo.bean

data class PermissionBean(
    val res:Int?=null,
    val name:String?="",
    val des:String?="",
    val permission:String?=""
)
