/*
 * Drives a Lottie animation view through the scan states of its base class: a looping pairing
 * animation, then a one-shot success or failure animation. stopScan pauses the loop and picks the
 * outcome. Each outcome call clears earlier update listeners, plays its animation once, tells
 * mListener it started, and reports completion when the animated value reaches 1. The base class's
 * init() is called before animation_view is looked up.
 */
package com.dorbevo.home.tuya.scan.widget

import android.content.Context
import android.util.AttributeSet
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable
import com.dorbevo.home.tuya.scan.widget.listener.BaseScanAnimListener
import com.braderix.yrxtuya.R

class LottieScanAnimView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : BaseScanAnimView(context, attrs) {

    override fun getLayoutId(): Int {
        return R.layout.layout_lottie
    }

    private val animationView: LottieAnimationView

    init {
        init()
        animationView = findViewById(R.id.animation_view)
    }

    override fun startScanFailed() {
        // Removes listeners left by an earlier outcome, so a previous completion callback cannot
        // fire during this animation.
        animationView.removeAllUpdateListeners()
        animationView.setAnimation(R.raw.common_pair_failed)
        animationView.repeatCount = 0
        animationView.playAnimation()
        mListener?.onStartScanFailed()
        // The completion callback fires only when the animated value equals exactly 1f, on the
        // last frame.
        animationView.addAnimatorUpdateListener { valueAnimator ->
            val progress = valueAnimator.animatedValue as Float
            if (progress == 1f) {
                mListener?.onScanFailed()
            }
        }
    }

    override fun startScanSuccess() {
        animationView.removeAllUpdateListeners()
        animationView.setAnimation(R.raw.common_pair_success)
        animationView.repeatCount = 0
        animationView.playAnimation()
        mListener?.onStartScanSuccess()
        animationView.addAnimatorUpdateListener { valueAnimator ->
            val progress = valueAnimator.animatedValue as Float
            if (progress == 1f) {
                mListener?.onScanSuccess()
            }
        }
    }

    override fun startScanLoop() {
        // Unlike the outcome methods, this resumes from the current progress rather than
        // restarting, and leaves update listeners in place.
        animationView.setAnimation(R.raw.common_pair_pairing)
        animationView.repeatCount = LottieDrawable.INFINITE
        animationView.resumeAnimation()
    }

    override fun stopScanLoop() {
        animationView.pauseAnimation()
    }

    override fun closeScan() {
        animationView.cancelAnimation()
    }

    override fun stopScan(success: Boolean) {
        // The loop is paused before switching: success true plays the success animation and false
        // plays the failure one.
        stopScanLoop()
        if (success) {
            startScanSuccess()
        } else {
            startScanFailed()
        }
    }
}
