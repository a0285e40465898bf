package com.torsano.modules.ads.events

import com.torsano.modules.ads.databinding.StoryNativeAdBinding
import com.torsano.domain.ads.entities.StorytellerGamAdAction
import com.torsano.modules.ads.logging.AdLogger
import kotlinx.coroutines.launch

internal class LongPressDispatcher(
    private val owner: NativeAdPresenter,
    private val binding: StoryNativeAdBinding,
) : () -> Unit {
    override fun invoke() {
        owner.scope.launch {
            // longPressActive is set before the emit, so it is already true when LongPress(true) goes
            // out.
            owner.longPressActive = true
            owner.events.emit(StorytellerGamAdAction.LongPress(true))
            AdLogger.logger.log("Long press detected")
            // The header is hidden only after the emit returns.
            NativeAdPresenter.setHeaderVisibility(binding, false)
        }
    }
}
