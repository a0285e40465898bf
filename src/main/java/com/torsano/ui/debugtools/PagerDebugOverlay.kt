/*
 * A yellow debug overlay that prints story pager state: the playing flag, the active story ids, a
 * 1-based index and page number, and the ViewPager2 position and item count. It redraws whenever
 * either active-story flow or the playing flow emits, collecting them in the given lifecycle
 * scope, and it also passes itself to a page-change listener.
 */
package com.torsano.ui.debugtools

import android.graphics.Canvas
import android.graphics.Color
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.viewpager2.widget.ViewPager2
import com.torsano.ui.pager.StoryPagerViewModel
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

internal class PagerDebugOverlay(
    val pagerViewModel: StoryPagerViewModel,
    val viewPager: ViewPager2,
    scope: LifecycleCoroutineScope
) : BaseOverlayDrawable() {
    val dataStore = pagerViewModel.storiesRepository

    init {
        textPaint.color = Color.YELLOW
        color = Color.YELLOW
        dataStore.activeStoryFlow.onEach { invalidateSelf() }.launchIn(scope)
        dataStore.activeStoryState.onEach { invalidateSelf() }.launchIn(scope)
        pagerViewModel.isPlayingFlow.onEach { invalidateSelf() }.launchIn(scope)
        viewPager.registerOnPageChangeCallback(PageSelectionListener(this))
    }

    override val paddingRatio = 0.20f
    override val startXRatio = 0.30f

    override fun draw(canvas: Canvas) {
        canvas.apply {
            // This is reset on each frame so that lines start at the top margin instead of
            // continuing below the last draw.
            cursorY = marginTop
            drawLine("Transition  ${pagerViewModel.isPlayingFlow.value} ")

            drawLine("Current ids " + "${dataStore.activeStoryFlow.value?.id?.take(10)}/"
                    + dataStore.activeStoryState.value?.id?.take(13))
            // indexOf is 0-based and returns -1 for a missing story, so this shows 1 for the first
            // story and 0 when the story is absent.
            drawLine("Current idx ${dataStore.activeStoryFlow.value?.let { dataStore.pagerStoriesFlow.value.indexOf(it) + 1 }}/"
                    + "${pagerViewModel.getCurrentPage()?.let { dataStore.getPageNumber(it) }}")
            drawLine("Current pager idx ${viewPager.currentItem}")
            drawLine("Current pager count ${viewPager.adapter?.itemCount}")
        }
    }
}
