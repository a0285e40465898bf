package com.torsano.cliprefactoring.presentation.clip.tabs

import androidx.compose.foundation.pager.PagerState
import androidx.compose.material3.TabPosition
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp

/**
 * Tab row indicator: draws the indicator for the given tab positions using
 * the sizes held in [col] and [indicator].
 */
@Composable
fun TabIndicatorLayout(
    indicatorColor: Color,
    pagerState: PagerState,
    col: MutableState<Dp>,
    indicator: MutableState<Dp>,
    tabPositions: List<TabPosition>
) {
    // Reading both .value properties here subscribes this composable, so any change to col or
    // indicator recomposes it and redraws the indicator.
    val colVal = col.value
    val indVal = indicator.value
    ClipTabComposables.drawTabIndicator(indicatorColor, colVal, indVal, tabPositions, pagerState)
}
