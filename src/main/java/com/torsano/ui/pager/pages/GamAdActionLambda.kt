/*
 * Maps each Google ad action from the native ad view to pager or story navigation, pause state or
 * opening the ad. Navigation checks the pager's isPlaying flag: when it is true the pager advances
 * itself, otherwise the CTA is hidden before the navigator moves. Actions not listed fall through
 * to Unit.
 */
package com.torsano.ui.pager.pages

import androidx.lifecycle.lifecycleScope
import com.torsano.data.platform.BaseLogger
import com.torsano.domain.ads.entities.StorytellerGamAdAction
import com.torsano.domain.ads.entities.StorytellerPlayerAction
import com.torsano.domain.entities.OpenedReason
import com.torsano.domain.entities.ads.AdContainer
import com.torsano.domain.entities.pages.Page
import com.torsano.ui.di.StorytellerComponentHolder
import com.torsano.ui.pager.StoryViewModel
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

internal class GamAdActionLambda(private val fragment: StoryNativeAdFragment2, private val adContainer: AdContainer?) : suspend (StorytellerGamAdAction) -> Unit {
public override suspend fun invoke(storytellerGamAdAction: StorytellerGamAdAction) {
when (storytellerGamAdAction) {
StorytellerGamAdAction.NextPage -> {
// Example: isPlaying false hides the CTA, then opens the next page with TAP as the opened reason.
if (fragment.pagerViewModel.value.playerState.isPlaying.value as Boolean) fragment.pagerViewModel.value.goToNextPage() else {
fragment.nativeAd?.onPlayerAction?.invoke(StorytellerPlayerAction.HideCTA)
fragment.storyViewModel.value.navigator.openNext(OpenedReason.TAP)
}
}
StorytellerGamAdAction.PreviousPage -> {
if (fragment.pagerViewModel.value.playerState.isPlaying.value as Boolean) fragment.storyViewModel.value.navigator.openPrevious(OpenedReason.TAP) else {
fragment.nativeAd?.onPlayerAction?.invoke(StorytellerPlayerAction.HideCTA)
fragment.storyViewModel.value.navigator.openPrevious(OpenedReason.TAP)
}
}
is StorytellerGamAdAction.NativeAdActionButtonTapped -> if (true == (adContainer?.googleAdResponseId == storytellerGamAdAction.googleAdResponseId)) {
fragment.pagerViewModel.value.pauseStory()
fragment.storyViewModel.value.storyViewModel.openNativeAd(fragment.requireActivity())
}
// These two write the pager view model's flag, while a long press below writes the story view
// model's flag.
StorytellerGamAdAction.NativeAdPaused -> fragment.pagerViewModel.value.nativeAdPaused.value = true
StorytellerGamAdAction.NativeAdResumed -> fragment.pagerViewModel.value.nativeAdPaused.value = false
// Launched in the fragment's lifecycleScope, so it is cancelled when the fragment's lifecycle is
// destroyed.
StorytellerGamAdAction.NativeAdEnd -> fragment.lifecycleScope.launch(block = PageStartLambda(fragment))
is StorytellerGamAdAction.LongPress -> {
val viewModel = fragment.storyViewModel.value
val pressed: Boolean = storytellerGamAdAction.isPressed
val storyViewModel: StoryViewModel = viewModel.storyViewModel
val pageId: String = viewModel.pageId
val currentPage: Page = storyViewModel.pageState.page.value
// A long press only controls the story while the ad page is the one shown
if (currentPage.id == pageId) storyViewModel.nativeAdPaused.update { if (pressed) true else false } else {
(StorytellerComponentHolder.Companion.getComponent().clipRemoteDataSource.get() as BaseLogger).log("Cannot control story fragment, current page " + currentPage + " is not the same as the ad page " + pageId, "Storyteller")
}
}
// A swipe up advances only while isPlaying is true and is otherwise ignored.
StorytellerGamAdAction.SwipeUp -> if (fragment.pagerViewModel.value.playerState.isPlaying.value as Boolean) fragment.pagerViewModel.value.goToNextPage()
else -> Unit
}
}
}
