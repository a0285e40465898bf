package com.bradara.calmetra.uclfantasy.framework.ui.pointsummary

import com.bradara.calmetra.uclfantasy.framework.ui.common.UiEffect

/** The points-summary screen has no one-off effects: its view model sends none. */
sealed class PointSummaryUiEffect : UiEffect
