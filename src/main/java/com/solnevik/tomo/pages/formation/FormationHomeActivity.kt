package com.solnevik.tomo.pages.formation

import android.os.Bundle
import com.solnevik.tomo.base.BaseFrameActivity
import com.solnevik.tomo.databinding.ActivityFormationHomeBinding

/**
 * The school's hub, opened from the town map. Its layout is in the tree, but not the hub's own
 * states (enrolment, study, exam, further education): it shows the layout, and the school's
 * dialogs and screens run from the classes that call them.
 */
class FormationHomeActivity : BaseFrameActivity<ActivityFormationHomeBinding>() {

    override fun onCreated(savedInstanceState: Bundle?) {
    }
}
