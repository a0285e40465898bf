/*
 * Screen-tracking helpers that read the shared TrackingConfig from GlobalTrackerHelperExt. While
 * that config is null, trackScreenWithConfig tracks nothing and getTrackingName returns an empty
 * string.
 */
package com.bradara.feature.core.tracking.global

import com.bradara.feature.core.tracking.ScreenTrackingDefinition

fun GlobalTrackerHelper.trackScreenWithConfig(trackingScreen: ScreenTrackingDefinition) {
    val config = GlobalTrackerHelperExt.trackingConfig
    config?.let { trackScreen(trackingScreen, config) }
}


fun trackScreen(trackingScreen: ScreenTrackingDefinition) =
    GlobalTrackerHelper.trackScreenWithConfig(trackingScreen)

fun ScreenTrackingDefinition.getTrackingName(): String =
    GlobalTrackerHelperExt.trackingConfig?.let { buildScreenName(it) }.orEmpty()
