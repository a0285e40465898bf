/*
 * Sealed UI events for the price filter, covering the initial seek bar width, a value picked on
 * the seek bar, and the affordable toggle.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.searchfilter.popups.price

import com.bradara.calmetra.uclfantasy.framework.ui.common.UiEvent

sealed class PriceFilterEvent : UiEvent {
    data class InitializeUi(val seekBarWidth: Int) : PriceFilterEvent()
    data class SelectValueFromSeekBar(val value: Float) : PriceFilterEvent()
    data class UpdateAffordableCheckState(val isCheck: Boolean) : PriceFilterEvent()
}
