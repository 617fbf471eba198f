/*
 * Edits the nickname in a dialog that shows a live grapheme count, with input limited by a filter
 * set to 8. The field is pre-filled from the cached user with the cursor at the end, and every
 * edit refreshes the counter. Confirm passes the raw text to UserManager, and the callback and
 * dismissal run only in its completion block.
 */
package com.solnevik.tomo.pages.settings.dialog

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import com.mc.fastkit.ext.showKeyboard
import com.mc.fastkit.ext.singleClick
import com.solnevik.tomo.base.BaseFrameDialog
import com.solnevik.tomo.databinding.DialogUpdateNicknameBinding
import com.solnevik.tomo.ext.getGraphemeLength
import com.solnevik.tomo.ext.setNickNameFilter
import com.solnevik.tomo.manager.UserManager
import com.solnevik.tomo.utils.CacheUtils

class UpdateNicknameDialog(context: Context, private val callback: () -> Unit) :
    BaseFrameDialog<DialogUpdateNicknameBinding, UpdateNicknameDialog>(context) {
    override fun onCreated() {
        val maxLength = 8
        val nickname = CacheUtils.getUser().nickname
        // The filter is attached before setText, so the pre-filled nickname passes through it too.
        binding.etName.setNickNameFilter(maxLength)
        binding.etName.setText(nickname)
        binding.etName.setSelection(binding.etName.text.length)
        // The count uses getGraphemeLength rather than String.length, the same measure the text
        // watcher applies after each edit.
        binding.tvCount.text = nickname.getGraphemeLength().toString()

        binding.etName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // The count is read from the field itself rather than from s, so it always
                // reflects the text after filtering.
                binding.tvCount.text = binding.etName.text.getGraphemeLength().toString()
            }

            override fun afterTextChanged(s: Editable?) {

            }
        })

        binding.tvCancel.singleClick {
            dismiss()
        }
        binding.tvConfirm.singleClick {
            UserManager.getInstance().updateNickname(binding.etName.text.toString()) {
                callback()
                dismiss()
            }
        }
        // The keyboard request waits 250 ms after onCreated, so it runs after the dialog has had
        // time to be shown.
        binding.root.postDelayed({
            binding.etName.showKeyboard()
        }, 250)

    }
}
