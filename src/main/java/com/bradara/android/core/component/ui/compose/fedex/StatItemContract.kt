/*
 * Turns a StatItem into progress fractions scaled by maxValue, plus display text and
 * neighbour-present flags.
 */
package com.bradara.android.core.component.ui.compose.fedex

internal data class StatItemContract(
    val item: StatItem,
    val maxValue:Float,
    val offset: Float = 1f
) {
    /**
     * The double subtraction reduces to value / (maxValue + 1), so current 3 with maxValue 5 gives
     * 0.5.
     */
    val currentProgress = 1f - (1f - (item.currentValue).toFloat() / (maxValue + 1f))
    /**
     * A missing neighbour counts as 1, giving 1 / (maxValue + 1) rather than zero.
     */
    val previousProgress = 1f - (1f - ( item.previousValue?.toFloat() ?: 1f) / (maxValue + 1f))
    val nextProgress = 1f - (1f - (item.nextValue?.toFloat() ?: 1f) / (maxValue + 1f))
    val currentValueText = item.currentValue.toString()
    val hasNext = item.nextValue != null
    val hasPrevious = item.previousValue != null
}
