package com.bradara.feature.playerpages.ui

import android.content.Context
import com.bradara.feature.stats.common.StatsCollapsingTracker

/**
 * A stats section's expand/collapse callback: tracks the toggle under the section's English title,
 * resolved through [context].
 */
class ContextAwareCallback(private val context: Context) : (Int, Boolean) -> Unit {
    override fun invoke(sectionTitleResId: Int, expanded: Boolean) {
        StatsCollapsingTracker.trackToggleByResource(sectionTitleResId, context, expanded)
    }
}
