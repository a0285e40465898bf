/*
 * Drives the offline banner from network status changes. Available switches it to the back-online
 * colour and text and hides it after two seconds, while any other status shows it with the offline
 * colour and text. Each change animates through a delayed transition on clFantasyRoot, and a
 * counter makes a pending hide apply only if no newer status has arrived.
 */
package com.bradara.calmetra.uclfantasy.framework.ui

import android.transition.TransitionManager
import com.bradara.calmetra.uclfantasy.R
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyLayoutNoInternetBinding
import com.bradara.calmetra.uclfantasy.framework.helper.NetworkStatus
import com.bradara.calmetra.uclfantasy.framework.ui.common.delayOnLifecycle
import com.bradara.calmetra.uclfantasy.framework.ui.common.getContextCompactColor
import com.bradara.calmetra.uclfantasy.framework.ui.common.hide
import com.bradara.calmetra.uclfantasy.framework.ui.common.show
import kotlinx.coroutines.flow.FlowCollector

class NoInternetStatusCollector(
    private val fragment: FantasyFragment,
    private val noInternetView: UclfantasyLayoutNoInternetBinding,
    private val youAreBack: String,
    private val youAreOffline: String,
) : FlowCollector<NetworkStatus> {
    private var statusCount = 0

    override suspend fun emit(value: NetworkStatus) {
        // Example: Available (count 1), then a non-Available status (count 2) within two seconds.
        // The first timeout sees 1 ≠ 2 and leaves the offline banner showing.
        val current = ++statusCount
        TransitionManager.beginDelayedTransition(fragment.binding.clFantasyRoot)
        if (value == NetworkStatus.Available) {
            noInternetView.root.setBackgroundColor(fragment.requireContext().getContextCompactColor(R.color.uclfantasy_support01))
            noInternetView.tvMessage.text = youAreBack
            noInternetView.tvMessage.delayOnLifecycle(
                2000L,
                onTimeOut = { if (current == statusCount) noInternetView.hideAfterTransition(fragment) }
            )
        } else {
            noInternetView.root.setBackgroundColor(fragment.requireContext().getContextCompactColor(R.color.uclfantasy_support04))
            noInternetView.tvMessage.text = youAreOffline
            noInternetView.root.show()
        }
    }

    private fun UclfantasyLayoutNoInternetBinding.hideAfterTransition(fragment: FantasyFragment) {
        TransitionManager.beginDelayedTransition(fragment.binding.clFantasyRoot)
        root.hide()
    }
}
