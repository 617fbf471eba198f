/*
 * Puts a scene's end card into a container view. attachTo shows the card with its own action on
 * the button. showScene copies the card data with only the action swapped, so the button opens a
 * MoMo time dialog and the original action runs later.
 */
package com.solnevik.tomo.ext

import android.view.View
import android.view.ViewGroup
import checkout.SceneCheckoutData
import com.solnevik.tomo.view.MomoTimeDialog
import com.solnevik.tomo.view.scene.SceneCheckoutView
import dialog.MomoTimeDialogData

/** Shows the end card [data] over the whole of [container]; its button runs the card's action. */
fun attachTo(container: ViewGroup, data: SceneCheckoutData) {
    // The card is stacked on top of any children the container already has;
    // BaseSceneActivity.showCheckout clears them first.
    container.addView(SceneCheckoutView(container.context).apply { bindData(data) }, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    container.visibility = View.VISIBLE
}

/**
 * Shows [scene]'s end card in [container]; its button opens the MoMo time card of [dialogData],
 * whose confirm ends the scene.
 */
fun showScene(container: ViewGroup, scene: SceneCheckoutData, dialogData: MomoTimeDialogData) {
    // Every field except the action is copied, so the dialog's confirm, not the button itself,
    // ends up calling scene.onAction().
    attachTo(container, SceneCheckoutData(scene.isSuccess, scene.title, scene.content, scene.achievements, scene.btnText, scene.iconRes) {
        MomoTimeDialog(container.context, dialogData) { scene.onAction() }.show()
    })
}
