/*
 * Shows today's coffee state and forwards it to the caller's make and consultant callbacks.
 * showCoffeeHome stores the bean and fills the wanted-drink line and the remaining count. Both
 * click handlers act on that stored bean, so they do nothing until showCoffeeHome has run. A
 * "refresh_coffee_make_count" bus event re-fetches the data through the model and redraws.
 */
package com.solnevik.tomo.pages.formation.dialog

import android.content.Context
import androidx.core.view.isVisible
import com.mc.fastkit.ext.singleClick as onClick
import com.mc.fastkit.ext.toast
import com.mc.fastkit.widget.FlowBus
import com.solnevik.tomo.R
import com.solnevik.tomo.base.BaseFrameDialog
import com.solnevik.tomo.bean.CoffeeHomeBean
import com.solnevik.tomo.databinding.DialogCoffeeBinding
import com.solnevik.tomo.model.AcademicResearchModel
import com.solnevik.tomo.utils.CacheUtils
import com.mc.fastkit.ext.app

class CoffeeDialog(
    context: Context,
    val mAcademicResearchModel: AcademicResearchModel
) :
    BaseFrameDialog<DialogCoffeeBinding, CoffeeDialog>(context) {
    /**
     * Read once when the dialog is constructed, so a later pet rename is not reflected.
     */
    private val petName = CacheUtils.petInfo.petName

    private var coffeeHome: CoffeeHomeBean? = null

    var priority: Int = 0

    override fun onCreated() {
        binding.layoutGoLibrary.onClick {
            coffeeHome?.run {
                // When the limit is reached, a toast is shown and the dialog stays open; otherwise
                // the callback runs and the dialog closes.
                if (doneNum >= limitNum) {
                    toast(R.string.coffee_make_dont)
                } else {
                    onMakeListener?.invoke(this)
                    dismiss()
                }
            }
        }
        binding.layoutConsultantExpert.onClick {
            coffeeHome?.run {
                // Unlike making coffee, consulting leaves the dialog open.
                onConsultantListener?.invoke(this)
            }
        }
    }

    override fun observeData() {
        super.observeData()
        FlowBus.with<Unit>("refresh_coffee_make_count")
            .observe(this) {
                mAcademicResearchModel.getCoffeeHomeData {
                    showCoffeeHome(it)
                }
            }
    }

    var onMakeListener: ((CoffeeHomeBean) -> Unit)? = null
    var onConsultantListener: ((CoffeeHomeBean) -> Unit)? = null

    fun showCoffeeHome(coffeeHomeBean: CoffeeHomeBean) {
        this.coffeeHome = coffeeHomeBean
        // The line is hidden when wantName is null or empty, but its text is still formatted.
        binding.drinkToday.isVisible = coffeeHomeBean.wantName.isNullOrEmpty().not()
        binding.drinkToday.text = app.getString(
            R.string.formation_coffee_day_want_drink,
            petName,
            coffeeHomeBean.wantName
        )
        // Negative remainders clamp to 0. For example, limit 3 and done 5 shows 0, while limit 3
        // and done 1 passes 2 and 3 to the string.
        val remain = (coffeeHomeBean.limitNum - coffeeHomeBean.doneNum).takeIf { it >= 0 } ?: 0
        binding.tvRemainNum.text = app.getString(
            R.string.formation_coffee_dialog_tips_num,
            remain,
            coffeeHomeBean.limitNum
        )

    }
}
