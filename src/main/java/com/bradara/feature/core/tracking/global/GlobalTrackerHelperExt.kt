/*
 * Shared mutable TrackingConfig for the screen-tracking helpers; stays null until assigned.
 */
package com.bradara.feature.core.tracking.global

import com.bradara.feature.core.tracking.card.TrackingConfig

@Deprecated("")
object GlobalTrackerHelperExt {
    @Deprecated("")
    var trackingConfig: TrackingConfig? = null
}
