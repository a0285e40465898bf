package com.bradara.calmetra.uclfantasy.framework.ui.pointsummary

import com.bradara.calmetra.uclfantasy.framework.ui.common.UiEvent

/** What the points-summary screen asks of its view model. */
sealed class PointSummaryUiEvent : UiEvent {
    /** Load (or, after an error, load again) the user's points per matchday. */
    data object FetchPointSummary : PointSummaryUiEvent()
}
