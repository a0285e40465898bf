/*
 * Wraps CountDownTimer to tick every 5 seconds, passing each remainder through getDayHrMin to the
 * tick callback and signalling completion through the finish callback.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.home.overview.viewholders

import android.os.CountDownTimer

import com.bradara.calmetra.uclfantasy.framework.ui.common.getDayHrMin

class DeadlineTimer(
    remaining: Long,
    private val onTickCallback: (dayHrrMin: Triple<Int, Int, Int>) -> Unit,
    private val onFinishCallback: () -> Unit
) : CountDownTimer(remaining, 5 * 1000) {
    override fun onFinish() = onFinishCallback()
    override fun onTick(millisUntilFinished: Long) = onTickCallback(millisUntilFinished.getDayHrMin())
}
