/*
 * Lets the user edit a pet's name and the two nicknames shown in the call-you and call-ta fields.
 * Pet data observed from PetManager fills the three fields and their counters through setInfo,
 * which also caches it in petInfo. Each field is given the same limit of 5 and a watcher that
 * refreshes its counter as the text changes. Saving reads the current pet id, stops at the first
 * empty field with a toast, then updates through PetManager in lifecycleScope and closes the page
 * only when the update reports success.
 */
package com.solnevik.tomo.pages.pet

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import androidx.lifecycle.lifecycleScope
import com.mc.fastkit.ext.singleClick
import com.mc.fastkit.ext.toast
import com.solnevik.tomo.R
import com.solnevik.tomo.base.BaseFrameActivity
import com.solnevik.tomo.bean.pet.PetInfo
import com.solnevik.tomo.databinding.ActivityPetInfoEditBinding
import com.solnevik.tomo.ext.getGraphemeLength
import com.solnevik.tomo.ext.setNickNameFilter
import com.solnevik.tomo.manager.PetManager
import kotlinx.coroutines.launch

/**
 * 宠物信息更新页面
 */
class PetInfoEditActivity : BaseFrameActivity<ActivityPetInfoEditBinding>() {
    /**
     * Null until the first pet data arrives from the observer, so any code that reads it must
     * handle the missing case.
     */
    private var petInfo: PetInfo? = null

    private fun getPetName(): String {
        // Falls back to "Tomo" when no pet data has arrived yet or when the stored name is empty.
        return petInfo?.petName?.takeIf { it.isNotEmpty() } ?: "Tomo"
    }

    override fun onCreated(savedInstanceState: Bundle?) {
        // This 5 must match the 5 passed to the counter strings below and in setInfo, or the
        // counters and the filter will disagree.
        binding.etName.setNickNameFilter(5)
        binding.etCallYou.setNickNameFilter(5)
        binding.etCallTa.setNickNameFilter(5)

        binding.etName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // The count is recomputed from the field's full current text by getGraphemeLength
                // rather than from the change arguments.
                binding.tvNicknameCount.text = getString(
                    R.string.format_count_progress, binding.etName.text.getGraphemeLength(), 5
                )
            }

            override fun afterTextChanged(s: Editable?) {}
        })

        binding.etCallYou.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                binding.tvCallYouCount.text = getString(
                    R.string.format_count_progress, binding.etCallYou.text.getGraphemeLength(), 5
                )
            }

            override fun afterTextChanged(s: Editable?) {}
        })

        binding.etCallTa.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                binding.tvCallTaCount.text = getString(
                    R.string.format_count_progress, binding.etCallTa.text.getGraphemeLength(), 5
                )
            }

            override fun afterTextChanged(s: Editable?) {}
        })

        binding.ivBack.singleClick { finish() }
        binding.tvSave.singleClick { save() }
    }

    override fun observeData() {
        super.observeData()
        PetManager.getInstance().petData.observe(this) {
            // Requires that petData never emits null, because the !! throws on a null value.
            setInfo(it!!)
        }
    }

    private fun setInfo(info: PetInfo) {
        petInfo = info
        binding.tvTitle.text = getString(R.string.format_info_edit, getPetName())
        binding.tvName.text = getString(R.string.format_name)
        binding.etName.hint = getString(R.string.format_please_input_name)
        binding.tvCallYou.text = getString(R.string.format_call_you)
        binding.etCallYou.hint = getString(R.string.format_please_input_call_you)
        binding.tvCallTa.text = getString(R.string.format_call_ta)
        binding.etCallTa.hint = getString(R.string.format_please_input_call_ta)

        // The name field shows the "Tomo" fallback when petName is empty, while the other two
        // fields show their stored values as they are.
        binding.etName.setText(getPetName())
        binding.etCallYou.setText(info.userANick)
        binding.etCallTa.setText(info.userBNick)
        binding.tvNicknameCount.text = getString(R.string.format_count_progress, info.petName.getGraphemeLength(), 5)
        binding.tvCallYouCount.text = getString(R.string.format_count_progress, info.userANick.getGraphemeLength(), 5)
        binding.tvCallTaCount.text = getString(R.string.format_count_progress, info.userBNick.getGraphemeLength(), 5)
    }

    private fun save() {
        // Takes the id from PetManager's current value rather than from petInfo, and does nothing
        // when no pet is loaded.
        val petUid = PetManager.getInstance().petData.value?.id ?: return
        val name = binding.etName.text.toString()
        val callYou = binding.etCallYou.text.toString()
        val callTa = binding.etCallTa.text.toString()
        // The checks run in the order name, call-you, call-ta, so only the first empty field is
        // reported; text made only of spaces passes isEmpty.
        if (name.isEmpty()) {
            toast(getString(R.string.format_please_input_name, getPetName()))
            return
        }
        if (callYou.isEmpty()) {
            toast(getString(R.string.format_please_input_call_you, getPetName()))
            return
        }
        if (callTa.isEmpty()) {
            toast(getString(R.string.format_please_input_call_ta, getPetName()))
            return
        }
        // The launch is tied to the activity's lifecycle; on failure the page stays open and the
        // user's edits are kept.
        lifecycleScope.launch {
            val success = PetManager.getInstance().updatePetInfo(petUid, name, callYou, callTa)
            if (success) {
                finish()
            }
        }
    }
}
