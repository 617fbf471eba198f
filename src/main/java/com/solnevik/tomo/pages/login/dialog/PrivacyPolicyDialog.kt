/*
 * Shows the full privacy dialog in one of two texts, chosen by type. The user agreement and
 * privacy policy phrases are colored and open web pages when tapped. Agreeing runs onAgree and
 * then dismisses with a 500 ms argument; disagreeing runs onDisagree and dismisses with 0. Back
 * presses and outside taps are turned off when the content is created.
 */
package com.solnevik.tomo.pages.login.dialog

import android.content.Context
import android.graphics.Color
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import com.mc.fastkit.utils.SpanUtils
import com.solnevik.tomo.R
import com.solnevik.tomo.base.BaseFrameDialog
import com.solnevik.tomo.databinding.DialogPrivacyPolicyBinding
import com.solnevik.tomo.ext.singleClickWithVibrate
import com.solnevik.tomo.widget.web.WebLauncher

/**
 * type 1, the default, keeps the layout's texts; any other value swaps in the second title,
 * content and disagree label.
 */
class PrivacyPolicyDialog(
    context: Context,
    val type: Int = 1,
    private val onAgree: () -> Unit,
    private val onDisagree: () -> Unit = {},
) :
    BaseFrameDialog<DialogPrivacyPolicyBinding, PrivacyPolicyDialog>(context) {

    override fun onCreated() {
        isDismissOnBackPressed = false
        isDismissOnTouchOutside = false

        setContent()

        binding.tvAgree.singleClickWithVibrate {
            onAgree()
            dismiss(500)
        }

        binding.tvDisagree.singleClickWithVibrate {
            onDisagree()
            dismiss(0)
        }
    }

    private fun setContentByType() {
        if (type != 1) {
            binding.tvTitle.text = context.getString(R.string.dialog_privacy_policy_title2)
            binding.tvContent.text = context.getString(R.string.dialog_privacy_policy_content2)
            binding.tvDisagree.text = context.getString(R.string.disagree_use)
        }
    }

    /**
     * 设置内容
     */
    private fun setContent() {
        // This must run before the text is read below, because the phrase positions are searched
        // in whatever text it leaves in place.
        setContentByType()

        // 取消点击时出现的背景色
        binding.tvContent.highlightColor = Color.TRANSPARENT

        // Each phrase is found at its first occurrence in this text; a phrase that is not found
        // gives a start of -1.
        val fullText = binding.tvContent.text.toString()
        val userAgreementText = context.getString(R.string.user_agreement_u)
        val userAgreementStartIndex = fullText.indexOf(userAgreementText);
        val userAgreementEndIndex = userAgreementStartIndex + userAgreementText.length

        val privacyPolicyText =
            context.getString(R.string.privacy_policy_u)
        val privacyPolicyStartIndex = fullText.indexOf(privacyPolicyText);
        val privacyPolicyEndIndex = privacyPolicyStartIndex + privacyPolicyText.length

        val agreeAndAccept = context.getString(R.string.agree_and_accept)
        val agreeAndAcceptStartIndex = fullText.indexOf(agreeAndAccept);
        val agreeAndAcceptEndIndex = agreeAndAcceptStartIndex + agreeAndAccept.length

        SpanUtils(binding.tvContent, fullText)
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
                // Left empty so the default link color and underline are not drawn; the foreground
                // color spans above give the phrase its look.
                override fun updateDrawState(ds: TextPaint) {
                }

                override fun onClick(widget: View) {
                    WebLauncher.userAgreement(context)
                }
            })
            .clickable(privacyPolicyStartIndex, privacyPolicyEndIndex, object : ClickableSpan() {
                override fun updateDrawState(ds: TextPaint) {
                }

                override fun onClick(widget: View) {
                    WebLauncher.privacyPolicy(context)
                }
            })
            .apply {
                // The agree-and-accept phrase gets its own color only when it is found after the
                // first character. A match at index 0, or no match (-1), skips it.
                if (agreeAndAcceptStartIndex > 0) {
                    apply {
                        foregroundColor(
                            context.getColor(R.color.colorAgree),
                            agreeAndAcceptStartIndex,
                            agreeAndAcceptEndIndex
                        )
                    }
                }
            }
            .setup()
    }
}
