/*
 * Reports a stats section's expand or collapse as a click event; the resource overload resolves
 * the title to its English string and then delegates to trackToggle.
 */
package com.bradara.feature.stats.common

import android.content.Context
import androidx.annotation.StringRes
import com.bradara.feature.common.datamodels.general.LanguageHelper
import com.bradara.feature.core.tracking.ClickTrackingDefinition
import com.bradara.feature.core.tracking.global.GlobalTrackerHelper

object StatsCollapsingTracker {

    fun trackToggleByResource(@StringRes sectionTitle: Int, context: Context, expanded: Boolean) {
        trackToggle(
            LanguageHelper.getEnglishString(context, sectionTitle),
            expanded
        )
    }

    fun trackToggle(sectionTitle: String, expanded: Boolean) {
        // The event label is the title plus this suffix, so a section titled "Goals" that is
        // expanded is sent as "Goals - Expand".
        val suffix = if (expanded) {
            " - Expand"
        } else {
            " - Collapse"
        }
        GlobalTrackerHelper.Click.track(
            ClickTrackingDefinition(
                "stats",
                sectionTitle + suffix,
                "stats"
            )
        )
    }
}
