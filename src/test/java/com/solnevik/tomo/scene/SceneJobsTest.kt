package com.solnevik.tomo.scene

import android.content.Intent
import android.widget.LinearLayout
import android.widget.TextView
import com.solnevik.tomo.JobTest
import com.solnevik.tomo.R
import com.solnevik.tomo.bean.pet.PetInteraction
import com.solnevik.tomo.interplayScene.base.view.SceneView
import com.solnevik.tomo.pages.scene.standby.PetStandBySceneActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** J51: the interaction scenes, each started by Intent with the extras its own start helper puts. */
@RunWith(RobolectricTestRunner::class)
class SceneJobsTest : JobTest() {

    private fun intentOf(cls: Class<*>, fill: (Intent) -> Unit) = Intent(app, cls).also(fill)

    /** The buttons the shown scene offers, in order. */
    private fun SceneView.buttons() = curHolder!!.view.findViewById<LinearLayout>(R.id.llSelector)

    @Test
    fun `J51 stand-by scene shows the pet's words and its button closes it`() {
        pairedUsers()
        val intent = intentOf(PetStandBySceneActivity::class.java) {
            PetStandBySceneActivity.fillStartIntent(PetInteraction(id = 7, noDisturbWords = "petname naps"), it)
        }
        val scene = start(PetStandBySceneActivity::class.java, intent)
        val view = scene.findViewById<SceneView>(R.id.sceneView)
        assertEquals("Momo naps", view.curHolder!!.view.findViewById<TextView>(R.id.tvMainVoice).text.toString())
        click(view.buttons().getChildAt(0))
        assertTrue(scene.isFinishing)
    }
}
