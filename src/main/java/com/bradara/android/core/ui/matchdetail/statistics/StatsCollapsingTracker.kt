/*
 * Sends one click tracking event when a stats section is toggled, labelled with its title plus
 * Expand or Collapse, such as "Goals - Expand".
 */
package com.bradara.android.core.ui.matchdetail.statistics

import com.bradara.feature.core.tracking.ClickTrackingDefinition
import com.bradara.feature.core.tracking.global.GlobalTrackerHelper

object StatsCollapsingTracker {
    fun trackExpansion(sectionTitle: String, expanded: Boolean) {
        val status = if (expanded) "Expand" else "Collapse"
        GlobalTrackerHelper.Click.track(ClickTrackingDefinition("stats", "$sectionTitle - $status", "stats"))
    }
}
