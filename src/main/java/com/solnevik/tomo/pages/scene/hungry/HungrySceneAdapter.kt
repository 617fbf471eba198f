/*
 * Binds the hungry scenes after the base adapter and runs their two games. attach looks at the
 * first FoodSelector among the scene's buttons: if it has foods, attach builds a picker; if not,
 * it starts a looping spin. Picks go into chosen, which the confirm button turns into
 * CookState.selectedFood. The wheel writes the level to CookState through levelAt. One spin
 * animator is shared across attaches and cancelled on re-spin, on stop and on release.
 */
package com.solnevik.tomo.pages.scene.hungry

import android.animation.ValueAnimator
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.isVisible
import com.mc.fastkit.ext.singleClick
import com.solnevik.tomo.R
import com.solnevik.tomo.databinding.ItemFoodSelectorBinding
import com.solnevik.tomo.interplayScene.base.adapter.SceneAdapter
import com.solnevik.tomo.interplayScene.base.holder.SceneHolder
import com.solnevik.tomo.interplayScene.base.model.FoodItem
import com.solnevik.tomo.interplayScene.base.model.FoodSelector
import com.solnevik.tomo.interplayScene.base.model.SceneItem

/**
 * Scenes of the hungry scene (HungrySceneActivity); each shows its icon (the pot, the cooked dish).
 * The food choice (the scene whose [FoodSelector] offers foods) lists its foods: a tap picks or
 * drops one (at most three, shown in the pot), and its button, once a food is picked, keeps the
 * recipe they make in [CookState] and raises the selector's id. The frying (a [FoodSelector] with
 * no foods) spins the pointer round the wheel; a tap on the wheel stops it, the sector it stops in
 * is the cooking level ([CookState.levelAt]) and the selector's id is raised.
 */
class HungrySceneAdapter(context: Context) : SceneAdapter<SceneHolder, SceneItem>(context) {

    /** The foods picked in the food choice, in order. */
    val chosen: MutableList<FoodItem> = arrayListOf()

    /**
     * Only one spin runs at a time, because starting another cancels the one before.
     */
    private var spin: ValueAnimator? = null

    override fun attach(holder: SceneHolder, position: Int) {
        super.attach(holder, position)
        val item = items[position]
        val root = holder.view
        // Uses ivPot when the layout has it and falls back to ivFood. Nothing is set when neither
        // exists or the scene has no icon.
        item.config.iconRes?.let { (root.findViewById<ImageView>(R.id.ivPot) ?: root.findViewById(R.id.ivFood))?.setImageResource(it) }
        // Scenes without a FoodSelector need only the icon.
        val selector = item.config.buttons.filterIsInstance<FoodSelector>().firstOrNull() ?: return
        if (selector.foods.isNotEmpty()) showFoods(item, selector, root) else spinWheel(item, selector, root)
    }

    private fun showFoods(item: SceneItem, selector: FoodSelector, root: View) {
        // Picks from an earlier visit are dropped each time the picker is built.
        chosen.clear()
        val list = root.findViewById<LinearLayout>(R.id.llSelector)
        // The three pot images, left to right, in the same order as chosen.
        val slots = listOf(R.id.foodLeft, R.id.foodCenter, R.id.foodRight).map { root.findViewById<View>(it).findViewById<ImageView>(R.id.ivFood) }
        slots.forEach { it.isVisible = false }
        selector.foods.forEach { food ->
            val cell = ItemFoodSelectorBinding.inflate(LayoutInflater.from(context), list, false)
            cell.ivFoodIcon.setImageResource(food.icon)
            cell.tvName.text = food.name
            cell.ivSelectFlag.isVisible = false
            cell.root.singleClick {
                // A fourth pick while three are held is ignored. Tapping a picked food removes it,
                // and later picks shift left.
                if (food in chosen) chosen.remove(food) else if (chosen.size < MAX_FOODS) chosen.add(food)
                cell.ivSelectFlag.isVisible = food in chosen
                // Redraws all three slots from chosen. After the first of three picks is removed,
                // the other two move to left and center and right is hidden.
                slots.forEachIndexed { index, slot ->
                    slot.isVisible = index < chosen.size
                    if (index < chosen.size) slot.setImageResource(chosen[index].icon)
                }
            }
            list.addView(cell.root)
        }
        val confirm = FrameLayout(context)
        LayoutInflater.from(context).inflate(R.layout.interplay_common_btn, confirm, true)
        confirm.findViewById<TextView>(R.id.tvBtnText).text = selector.text
        confirm.singleClick {
            // With nothing picked, the button does nothing.
            if (chosen.isEmpty()) return@singleClick
            // Null when the picked set matches no recipe; the scene still moves on.
            CookState.selectedFood = CookState.recipeOf(chosen.map { it.id })
            dispatch(item, selector.id)
        }
        list.addView(confirm)
    }

    private fun spinWheel(item: SceneItem, selector: FoodSelector, root: View) {
        val pointer = root.findViewById<View>(R.id.pointer)
        spin?.cancel()
        // A linear loop from 0 to 360, one turn per SPIN_MS, so the rotation always stays within
        // 0..360.
        spin = ValueAnimator.ofFloat(0f, 360f).apply {
            duration = SPIN_MS
            repeatCount = ValueAnimator.INFINITE
            interpolator = LinearInterpolator()
            addUpdateListener { pointer.rotation = it.animatedValue as Float }
            start()
        }
        root.findViewById<View>(R.id.wheel).singleClick {
            spin?.cancel()
            // Uses the rotation where the spin stopped; 200 degrees gives 200 / 72 = 2.78, which
            // truncates to 2, so level 3.
            CookState.set(CookState.levelAt(pointer.rotation))
            dispatch(item, selector.id)
        }
    }

    override fun release() {
        super.release()
        // Stops the pointer rotating after the adapter is released.
        spin?.cancel()
    }

    private companion object {
        const val MAX_FOODS = 3
        /** One turn of the pointer. */
        const val SPIN_MS = 1_500L
    }
}
