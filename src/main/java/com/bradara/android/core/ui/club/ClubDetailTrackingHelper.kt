/*
 * Holds only a nested TrackingScreen class, and neither class declares any members.
 */
package com.bradara.android.core.ui.club

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 0)
class ClubDetailTrackingHelper {

    @StabilityInferred(parameters = 0)
    class TrackingScreen
}
