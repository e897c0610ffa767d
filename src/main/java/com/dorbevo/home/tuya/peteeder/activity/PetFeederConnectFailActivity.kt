/*
 * Shows the pet feeder connection-failure screen. The back icon closes it, and retry reopens the
 * device reset flow for adding a pet feeder. Step 3 ends with a FAQ link that opens a web view,
 * and step 4 makes the support email inside its formatted text tappable. The binding inflates
 * lazily, and its first access in onCreate also sets the content view.
 */
package com.dorbevo.home.tuya.peteeder.activity

import android.content.Intent
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import androidx.core.os.bundleOf
import androidx.databinding.ViewDataBinding
import androidx.viewbinding.ViewBinding
import com.dylanc.longan.appendClickable
import com.dylanc.longan.email
import com.dylanc.longan.topActivity
import com.dylanc.longan.transparentHighlightColor
import com.dorbevo.home.tuya.device.activity.WebViewActivity
import com.dorbevo.home.tuya.scan.activity.TuyaDeviceResetActivity
import com.dorbevo.home.tuya.scan.helper.CommonUtil
import com.braderix.yrxtuya.R
import com.braderix.yrxipc.paring.activity.ThemeBaseActivity
import com.braderix.yrxtuya.databinding.ActivityPetFeederConnectFailBinding

class PetFeederConnectFailActivity : ThemeBaseActivity() {

    /**
     * NONE skips locking, so the binding must be read only from the main thread, as activity
     * callbacks are.
     */
    private val binding : ActivityPetFeederConnectFailBinding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityPetFeederConnectFailBinding.inflate(layoutInflater).apply {
            setContentView(this.root)
            val viewBinding: ViewBinding = this
            // Data binding layouts get the activity as their lifecycle owner; plain view bindings
            // skip this step.
            if (viewBinding is ViewDataBinding) {
                viewBinding.lifecycleOwner = this@PetFeederConnectFailActivity
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.tvTitle.setText(R.string.connect_failed)
        binding.ivLeft.setOnClickListener {
            finish()
        }
        binding.btnRetry.setOnClickListener {
            TuyaDeviceResetActivity.launch(
                this, "add_pet_feeder", false
            )
            // Finishing after the launch keeps this failure screen off the back stack.
            finish()
        }
        binding.tvStep3.text = SpannedString(SpannableStringBuilder().apply {
            append(getString(R.string.key_petfeeder_retry_connect_step3) + " ")
            appendClickable(getString(R.string.faq)) {
                WebViewActivity.toWebViewActivity(this@PetFeederConnectFailActivity,
                    CommonUtil.getFaqHtml(),
                    getString(R.string.faq))
            }
        })
        val email: String = getString(R.string.support_email)
        // The email is formatted into the step text and then its first occurrence is located, so
        // the span depends on the string resource containing the argument unchanged.
        val fullText: String = getString(R.string.key_petfeeder_retry_connect_step4, email)
        val startIndex: Int = fullText.indexOf(email)
        binding.tvStep4.text = SpannedString(SpannableStringBuilder().apply {
            append(fullText)
            setSpan(object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        email.email()
                    }
                }, startIndex, startIndex + email.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        })
        // Clickable spans respond to taps only when the TextView has a link movement method; the
        // transparent highlight hides the tap background.
        binding.tvStep3.movementMethod = LinkMovementMethod.getInstance()
        binding.tvStep3.transparentHighlightColor()
        binding.tvStep4.movementMethod = LinkMovementMethod.getInstance()
        binding.tvStep4.transparentHighlightColor()
    }

    companion object {
        @JvmStatic
        fun start() {
            // Starts from the topmost activity, so callers need no context; the extras bundle is
            // empty.
            val activity = topActivity
            val intent = Intent(activity, PetFeederConnectFailActivity::class.java).putExtras(bundleOf())
            activity.startActivity(intent)
        }
    }
}
