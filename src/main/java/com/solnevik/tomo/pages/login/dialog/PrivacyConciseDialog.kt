/*
 * Shows a short privacy notice in which the user agreement and privacy policy phrases are colored
 * and underlined as clickable spans. The agree button runs onAgree before dismissing. The close
 * button only dismisses, so the caller gets no callback for a refusal.
 */
package com.solnevik.tomo.pages.login.dialog

import android.content.Context
import android.graphics.Color
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import com.mc.fastkit.dialog.BindingDialog
import com.mc.fastkit.utils.SpanUtils
import com.solnevik.tomo.R
import com.solnevik.tomo.databinding.DialogPrivacyConciseBinding
import com.solnevik.tomo.ext.singleClickWithVibrate

class PrivacyConciseDialog(context: Context, private val onAgree: () -> Unit) :
    BindingDialog<DialogPrivacyConciseBinding, PrivacyConciseDialog>(context) {

    override fun onCreated() {
        setContent()

        binding.btnAgreeConcise.singleClickWithVibrate {
            onAgree()
            dismiss(0)
        }

        binding.btnCloseConcise.singleClickWithVibrate {
            dismiss(0)
        }
    }

    /**
     * 设置内容
     */
    private fun setContent() {
        // 取消点击时出现的背景色
        binding.tvConciseContent.highlightColor = Color.TRANSPARENT

        // Each span range comes from searching the layout's text for the phrase's string resource,
        // so the layout text must contain both phrases exactly. If a phrase is absent, indexOf
        // gives -1, and the range starts at -1.
        val fullText = binding.tvConciseContent.text.toString()
        val userAgreementText = context.getString(R.string.user_agreement_u)
        val userAgreementStartIndex = fullText.indexOf(userAgreementText);
        val userAgreementEndIndex = userAgreementStartIndex + userAgreementText.length

        val privacyPolicyText =
            context.getString(R.string.privacy_policy_u)
        val privacyPolicyStartIndex = fullText.indexOf(privacyPolicyText);
        val privacyPolicyEndIndex = privacyPolicyStartIndex + privacyPolicyText.length

        // The color is set with a separate span because the clickable spans below only change the
        // underline.
        SpanUtils(binding.tvConciseContent, fullText)
            .foregroundColor(
                context.getColor(R.color.colorSpanClick2),
                userAgreementStartIndex,
                userAgreementEndIndex
            )
            .foregroundColor(
                context.getColor(R.color.colorSpanClick2),
                privacyPolicyStartIndex,
                privacyPolicyEndIndex
            )
            .clickable(userAgreementStartIndex, userAgreementEndIndex, object : ClickableSpan() {
                // Overriding this replaces the default link style, so only the underline is added
                // and the text keeps the color set above.
                override fun updateDrawState(ds: TextPaint) {
                    ds.isUnderlineText = true
                }

                override fun onClick(widget: View) {
                }
            })
            .clickable(privacyPolicyStartIndex, privacyPolicyEndIndex, object : ClickableSpan() {
                override fun updateDrawState(ds: TextPaint) {
                    ds.isUnderlineText = true
                }

                override fun onClick(widget: View) {
                }
            })
            .setup()
    }
}
