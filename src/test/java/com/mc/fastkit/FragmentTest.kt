package com.mc.fastkit

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.mc.fastkit.ui.BaseVBFragment
import com.solnevik.tomo.databinding.ItemChooseMonthBinding
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** A view-binding fragment inflates its binding for each view it makes. */
@RunWith(RobolectricTestRunner::class)
class FragmentTest {

    class Page : BaseVBFragment<ItemChooseMonthBinding>() {
        override fun onViewCreated(savedInstanceState: Bundle?) {}
    }

    @Test
    fun aFragmentBackFromTheBackStackHasNewViews() {
        val fragments = Robolectric.buildActivity(FragmentActivity::class.java).setup().get().supportFragmentManager
        val page = Page()
        fragments.beginTransaction().add(android.R.id.content, page).commitNow()
        val first = page.requireView()
        // another page replaces it on the back stack, which destroys its view
        fragments.beginTransaction().replace(android.R.id.content, Fragment()).addToBackStack(null).commit()
        fragments.executePendingTransactions()
        assertNull(page.view)
        // back: its view is made again, from new views
        fragments.popBackStack()
        fragments.executePendingTransactions()
        assertNotSame(first, page.requireView())
    }
}
