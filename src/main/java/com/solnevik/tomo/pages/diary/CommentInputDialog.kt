/*
 * Shows a comment input dialog that focuses the text field and raises the soft keyboard when
 * created, hands the trimmed text to onSendClick when send is tapped, and hides the keyboard
 * whenever it is dismissed.
 */
package com.solnevik.tomo.pages.diary

import android.content.Context
import android.view.inputmethod.InputMethodManager
import com.mc.fastkit.ext.singleClick
import com.solnevik.tomo.base.BaseFrameDialog
import com.solnevik.tomo.databinding.DialogCommentInputBinding

class CommentInputDialog(
	context: Context,
	private val onSendClick: (String) -> Unit
) : BaseFrameDialog<DialogCommentInputBinding, CommentInputDialog>(context) {

	override fun onCreated() {
		binding.etComment.requestFocus()
		// The keyboard request is posted so it runs after the field is attached and has taken
		// focus.
		binding.etComment.post {
			val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
			imm.showSoftInput(binding.etComment, InputMethodManager.SHOW_IMPLICIT)
		}

		binding.tvSend.singleClick {
			val text = binding.etComment.text?.toString()?.trim() ?: ""
			// Empty or whitespace-only input is ignored and the dialog stays open.
			if (text.isNotEmpty()) {
				onSendClick.invoke(text)
				dismiss()
			}
		}
	}

	override fun dismiss(delay: Long) {
		super.dismiss(delay)
		// 关闭键盘
		val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
		imm.hideSoftInputFromWindow(binding.etComment.windowToken, 0)
	}
}
