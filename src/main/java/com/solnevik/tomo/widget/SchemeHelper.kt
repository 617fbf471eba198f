/*
 * Routes a link string to a screen: a string starting with "http" in any letter case opens in
 * WebLauncher after replaceParam, and anything else is parsed as a URI whose host alone picks the
 * Activity to start. An unknown or missing host does nothing. The diaryDetail host also needs a
 * non-empty date query value and falls back to the diary home without one.
 */
package com.solnevik.tomo.widget

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.mc.fastkit.utils.ActivityUtils
import com.solnevik.tomo.ext.replaceParam
import com.solnevik.tomo.pages.diary.DiaryFoodDetailActivity
import com.solnevik.tomo.pages.diary.DiaryHomeActivity
import com.solnevik.tomo.pages.pet.EggHatchActivity
import com.solnevik.tomo.pages.pet.EggObtainActivity
import com.solnevik.tomo.pages.state.StateHomeActivity
import com.solnevik.tomo.widget.web.WebLauncher

object SchemeHelper {

    fun process(context: Context, data: String) {
        if (data.startsWith("http", true) || data.startsWith("https", true)) {
            WebLauncher.url(context, data.replaceParam())
            return
        }
        val uri: Uri = Uri.parse(data)
        when (uri.host) {
            "status" -> {
                ActivityUtils.startActivity<StateHomeActivity>(context)
            }
            "diary" -> {
                ActivityUtils.startActivity<DiaryHomeActivity>(context)
            }
            "diaryDetail" -> {
                val date = uri.getQueryParameter("date")
                if (date.isNullOrEmpty()) {
                    ActivityUtils.startActivity<DiaryHomeActivity>(context)
                    return
                }
                // Only this branch sets FLAG_ACTIVITY_NEW_TASK itself, which Android requires when
                // an Activity is started from a non-Activity context.
                ActivityUtils.startActivity<DiaryFoodDetailActivity>(context) {
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    putExtra("extra_date", date)
                    putExtra("extra_ISSELF", false)
                }
            }
            "petBreakEgg" -> {
                ActivityUtils.startActivity<EggHatchActivity>(context)
            }
            "petDrawEggColor" -> {
                ActivityUtils.startActivity<EggObtainActivity>(context)
            }

        }


    }
}
