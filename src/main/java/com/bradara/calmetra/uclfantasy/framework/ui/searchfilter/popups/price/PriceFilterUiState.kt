/*
 * Holds the popup's state: the price range, step size, seekbar labels, selected value, label text
 * and affordable toggle flags.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.searchfilter.popups.price

import com.bradara.calmetra.uclfantasy.framework.ui.common.UiState

data class PriceFilterUiState(
    val minValue: Int = 4,
    val maxValue: Int = 13,
    val stepSize: Float = 0.5f,
    val priceSeekbarValues: List<SeekbarLabel> = emptyList(),
    val upToText: UpToText? = null,
    val isAffordableChecked: Boolean = false,
    val isAffordableToggleAvailable: Boolean = false,
    val currValue: Float = 13f,
) : UiState
