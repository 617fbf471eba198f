/*
 * Shows a mailbox letter on a cover view and opens a LetterDialog when the letter frame is tapped
 * or onMainClick is called. The dialog's callback first invokes the registered box-click callback
 * and then hides both letter images. onBind hides the letter up front once the home mail animation
 * has been shown or the cached pet id is above zero.
 */
package com.solnevik.tomo.view.home

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import com.mc.fastkit.ext.invisible
import com.mc.fastkit.ext.singleClick
import com.solnevik.tomo.databinding.ViewLetterHomeBinding
import com.solnevik.tomo.model.Furniture
import com.solnevik.tomo.pages.home.LetterDialog
import com.solnevik.tomo.utils.CacheUtils
import com.solnevik.tomo.view.BaseCoverView

class LetterBoxView : BaseCoverView() {
    private lateinit var binding: ViewLetterHomeBinding
    override fun onCreateView(context: Context): View {
        binding = ViewLetterHomeBinding.inflate(LayoutInflater.from(context))
        binding.ivMailBoxLetterFrame.singleClick {
            LetterDialog(context) {
                onBoxClick?.invoke()
                hideMail()
            }.show()
        }
        setCoverView(binding.root)
        return binding.root
    }

    fun onMainClick() {
        LetterDialog(binding.root.context){
            onBoxClick?.invoke()
            hideMail()
        }.show()
    }
    fun hideMail(){
        binding.ivMailBoxLetterFrame.invisible()
        binding.ivMailBoxLetter.invisible()
    }
    /**
     * Stays null until setOnBoxClickCallback is called, so until then the dialog callback only
     * hides the letter.
     */
    private var onBoxClick:(()->Unit)? = null
    fun setOnBoxClickCallback(callback: () -> Unit) {
        onBoxClick = callback
    }
    override fun onBind(furniture: Furniture) {
        // Hides the letter as soon as either condition holds, for example a cached pet id of 3
        // even if the animation flag is still false.
        if (CacheUtils.isShownHomeMailAnimation||CacheUtils.petInfo.id>0){
            binding.ivMailBoxLetterFrame.invisible()
            binding.ivMailBoxLetter.invisible()
        }
    }
}
