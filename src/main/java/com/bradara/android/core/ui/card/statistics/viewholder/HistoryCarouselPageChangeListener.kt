/*
 * Sends a swipe tracking event named history_carousel whenever a ViewPager page is selected; the
 * position is ignored, so every page change reports the same event.
 */
package com.bradara.android.core.ui.card.statistics.viewholder

import androidx.viewpager.widget.ViewPager

import com.bradara.feature.core.tracking.SwipeTrackingDefinition
import com.bradara.feature.core.tracking.global.GlobalTrackerHelper

class HistoryCarouselPageChangeListener : ViewPager.SimpleOnPageChangeListener() {

    override fun onPageSelected(position: Int) {
        GlobalTrackerHelper.Swipe.track(
            SwipeTrackingDefinition(
                "history_carousel",
                null,
                null,
                mapOf("history_interaction" to null),
                null
            )
        )
    }

}
