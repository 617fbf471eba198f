package com.mc.fastkit.ext

import android.app.Application
import com.mc.fastkit.FastKit
import com.mc.fastkit.widget.ActivityStack

/*应用Application对象*/
val app: Application get() = FastKit.app
/*返回应用程序是否在前台，true代表在前台，否则代表在后台*/
fun isAppForeground(): Boolean = ActivityStack.instance.isAppForeground.value ?: false
/*返回应用Application对象*/
@JvmName("getApplication")
fun getApp(): Application = FastKit.app
