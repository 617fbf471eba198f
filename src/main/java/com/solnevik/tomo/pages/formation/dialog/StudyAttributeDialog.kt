/*
 * Shows a static help dialog that lists the formation attributes, each with an icon, title and
 * explanation, followed by a footer tip. onCreated wires the close button and the root view to
 * dismissal and gives StudyAttributeAdapter the list built by getAttributeItems. The list is fixed
 * in code, so its order is the display order. The close button plays a cancel sound before
 * dismissing, while tapping the root dismisses silently.
 */
package com.solnevik.tomo.pages.formation.dialog

import android.content.Context
import android.view.View
import com.mc.fastkit.ext.singleClick as onClick
import com.solnevik.tomo.R
import com.solnevik.tomo.base.BaseFrameDialog
import com.solnevik.tomo.databinding.DialogStudyAttributeBinding
import com.solnevik.tomo.manager.SoundManager

class StudyAttributeDialog(context: Context)
    : BaseFrameDialog<DialogStudyAttributeBinding, StudyAttributeDialog>(context) {

    private var gravity = 0

    fun getGravity(): Int = gravity

    override fun onCreated() {
        binding.apply {
            ivBack.onClick { onCloseClick(it) }
            root.onClick { onRootClick(it) }

            // The adapter is created and filled once per onCreated, and no other method in this
            // class changes the list afterwards.
            rvAttributes.adapter = StudyAttributeAdapter().apply {
                setData(getAttributeItems())
            }
        }
    }

    /**
     * 获取属性项列表
     *
     * @return 属性项列表
     */
    fun getAttributeItems(): List<Any> {
        // Each AttributeItem takes the icon drawable, title string and content string in that
        // order, so swapping the two string ids would put the explanation in the title view. The
        // final element is a bare string resource id, not an AttributeItem; StudyAttributeAdapter
        // detects it as an Int and renders it with the tips layout. It must stay an Int, because
        // wrapping it in another type would send it to the item layout and leave that row
        // unfilled.
        return listOf(
            // 能量值
            AttributeItem(
                R.drawable.ic_formation_energy_attribute,
                R.string.formation_grades_energy,
                R.string.formation_attribute_dialog_energy
            ),
            // 运动
            AttributeItem(
                R.drawable.ic_formation_sports,
                R.string.formation_grades_sport,
                R.string.formation_attribute_dialog_sport
            ),
            // 艺术
            AttributeItem(
                R.drawable.ic_formation_art,
                R.string.formation_grades_art,
                R.string.formation_attribute_dialog_art
            ),
            // 文化
            AttributeItem(
                R.drawable.ic_formation_culture,
                R.string.formation_grades_culture,
                R.string.formation_attribute_dialog_culture
            ),
            // 考试
            AttributeItem(
                R.drawable.ic_formation_exam_attribute,
                R.string.formation_exam,
                R.string.formation_attribute_dialog_exam
            ),
            // 学术研究
            AttributeItem(
                R.drawable.ic_formation_attr_research,
                R.string.formation_academic_research,
                R.string.formation_attribute_dialog_academic_research
            ),
            // 研究进度
            AttributeItem(
                R.drawable.ic_formation_research_progress,
                R.string.formation_attribute_dialog_research_progress,
                R.string.formation_attribute_dialog_research_progress_tips
            ),
            // 研究奖励
            AttributeItem(
                R.drawable.ic_formation_research_reward,
                R.string.formation_research_reward_title,
                R.string.formation_attribute_dialog_research_reward_tips
            ),
            // 结算
            AttributeItem(
                R.drawable.ic_formation_settlement,
                R.string.formation_attribute_dialog_settlement,
                R.string.formation_attribute_dialog_settlement_tips
            ),
            // 知识储备
            AttributeItem(
                R.drawable.ic_formation_knowledge,
                R.string.formation_knowledge_reserve,
                R.string.formation_attribute_dialog_knowledge_tips
            ),
            // 研究状态
            AttributeItem(
                R.drawable.ic_formation_dialog_research_status,
                R.string.formation_research_status,
                R.string.formation_attribute_dialog_research_tips
            ),
            // 底部提示
            R.string.formation_attribute_dialog_tips
        )
    }

    /**
     * 关闭按钮点击事件
     *
     * @param view View
     */
    private fun onCloseClick(view: View) {
        // The sound starts before dismiss, so it plays as the dialog closes.
        SoundManager.play(R.raw.dialog_cancel_btn)
        dismiss()
    }

    /**
     * 点击空白处关闭弹窗
     *
     * @param view View
     */
    private fun onRootClick(view: View) {
        // Taps that reach the root rather than a child click handler close the dialog without the
        // cancel sound.
        dismiss()
    }
}
