/*
 * A dismissible home-screen ad banner. bindAd hides the view when the picture is blank, and
 * otherwise uses showMode to choose between once per day (through a key kept in UserManager) and
 * once per view instance. When an ad passes that check, the view loads its layout if needed,
 * becomes visible, loads the image and sends clicks to SchemeHelper with the ad's target. The
 * close button only hides the view.
 */
package com.solnevik.tomo.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import com.mc.fastkit.ext.singleClick as onClick
import com.mc.fastkit.ext.gone as pGone
import com.mc.fastkit.ext.visible as pVisible
import com.solnevik.tomo.bean.HomeAdBean
import com.solnevik.tomo.databinding.ViewHomeAdBinding
import com.mc.fastkit.widget.ImageRequest.load as loadUrl
import com.solnevik.tomo.utils.TimeUtils
import com.solnevik.tomo.utils.UserManager
import com.solnevik.tomo.view.LazyLoadFrameLayout
import kotlin.jvm.JvmOverloads

class HomeAdView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : LazyLoadFrameLayout(context, attrs, defStyleAttr, defStyleRes) {

    private lateinit var binding: ViewHomeAdBinding

    /**
     * Starts at 0, so in mode 2 an ad whose id is 0 matches it and is not shown on its first bind.
     */
    private var lastAdId = 0

    override fun onLoad(context: Context) {
        binding = ViewHomeAdBinding.inflate(LayoutInflater.from(context), this, true)

        binding.closeBtn.onClick(::onCloseClick)

    }

    private fun onCloseClick(it: View) {
        pGone()
    }

    fun bindAd(ad: HomeAdBean) {
        // A blank picture hides the view; the early returns below leave visibility as it already
        // was.
        if (ad.pic.isBlank()) {
            pGone()
            return
        }
        // The key joins TimeUtils.getTodayTime() with the ad id, so in mode 1 the same ad matches
        // again only while that value is unchanged, and it is compared against the single stored
        // key.
        val adKey = "${TimeUtils.getTodayTime()},id${ad.id}"
        when (ad.showMode) {
            1 -> {
                //已记录相同标识时不再展示
                if (UserManager.getShownAdKey() == adKey) return
                UserManager.setShownAdKey(adKey)
            }

            2 -> {
                //同一广告在本视图中只展示一次
                if (lastAdId == ad.id) return
                lastAdId = ad.id
            }

            else -> return
        }

        // binding is assigned only in onLoad, so load() must run before binding is touched below.
        if (!isLoaded) {
            load()
        }

        pVisible()

        // Clears the previous ad's picture so that it does not show while the new URL loads.
        binding.adImage.setImageDrawable(null)

        binding.adImage.loadUrl(ad.pic)

        // The listener is set again on every bind, so a click always uses the most recently shown
        // ad.
        binding.adImage.onClick {
            onAdClick(ad, it)
        }
    }

    private fun onAdClick(ad: HomeAdBean, it: View) {
        SchemeHelper.process(context, ad.target)
    }
}
