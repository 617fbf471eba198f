/*
 * Lets the user pick one course from a vertical list and hand it to onClassSelected. showCourses
 * loads the list and marks the first entry as chosen. Row clicks move the isChoose flag from the
 * old row to the tapped one and refresh both. The confirm text reads the bean at selectedPosition,
 * so that index and the beans' isChoose flags must stay in step.
 */
package com.solnevik.tomo.pages.formation.dialog

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.mc.fastkit.ext.singleClick as onClick
import com.solnevik.tomo.base.BaseFrameDialog
import com.solnevik.tomo.base.adapter.CommonAdapter
import com.solnevik.tomo.bean.PetStudyClassBean
import com.solnevik.tomo.bean.PetStudyClassCourseBean
import com.solnevik.tomo.databinding.DialogClassChooseBinding
import com.solnevik.tomo.view.GridSpaceItemDecoration
import com.mc.fastkit.ext.dp
import com.mc.fastkit.ext.dp2pxi
import com.mc.fastkit.ext.dpi

class ClassChooseDialog(context: Context) :
    BaseFrameDialog<DialogClassChooseBinding, ClassChooseDialog>(context) {
    private val adapter by lazy {
        CommonAdapter()
            .register(ClassItemHolder::class.java)
    }

    /**
     * Starts at 0 to match showCourses, which marks the first course as chosen.
     */
    private var selectedPosition = 0
    var onClassSelected: ((PetStudyClassBean) -> Unit)? = null

    var priority: Int = 0

    override fun onCreated() {
        mViewBinding.classList.adapter = adapter
        mViewBinding.classList.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        mViewBinding.classList.addItemDecoration(
            GridSpaceItemDecoration(
                1,
                12.dpi,
                0
            )
        )

        adapter.setOnItemClickListener { item, position ->
            val classBean = adapter.getItem(position) as? PetStudyClassBean

            // Tapping the row that is already selected does nothing, so a selection cannot be
            // cleared by tapping it again.
            if (position != selectedPosition) {
                if (selectedPosition != RecyclerView.NO_POSITION) {
                    // 清除之前选中项的状态
                    (adapter.getItem(selectedPosition) as? PetStudyClassBean)?.isChoose =
                        false
                    adapter.notifyItemChanged(selectedPosition)
                }

                // 设置当前选中项的状态
                selectedPosition = position
                // If the item is not a PetStudyClassBean, classBean is null and no flag is set,
                // but selectedPosition still moves to it.
                classBean?.isChoose = true
                adapter.notifyItemChanged(position)
            }
        }
        mViewBinding.tvAgreeText.onClick {
            if (selectedPosition != RecyclerView.NO_POSITION) {
                // A non-PetStudyClassBean item gives no callback. The dialog is not dismissed
                // here, so closing it is left to the caller.
                val selectedBean = adapter.getItem(selectedPosition) as? PetStudyClassBean
                selectedBean?.let { bean ->
                    onClassSelected?.invoke(bean)
                }
            }
        }
    }

    fun showCourses(bean: PetStudyClassCourseBean){
        selectedPosition = 0
        // Example: for courses [A, B, C], A is marked before setList so its row binds as chosen.
        // Tapping C clears A, refreshes rows 0 and 2, and sets selectedPosition to 2.
        bean.courses.firstOrNull()?.isChoose = true
        adapter.setList(bean.courses)
    }
}
