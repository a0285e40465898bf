/*
 * Maps an integer index to a single width or end-padding modifier taken from the measurements and
 * appends it to the incoming chain. It is a plain function object, so it can be passed as the
 * modifier argument of applyModifierIf.
 */
package com.bradara.feature.standings.compose.league

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.ui.Modifier

// Applies a width or an end padding from the measurements, chosen by index.
class MeasurementsModifier(
    private val measurements: LeagueStandingsMeasurementsData,
    private val modifierFor: Int
) : (Modifier) -> Modifier {
    /**
     * Indexes 0 and 8 set the width to columnWidth. Indexes 3 and 6 pad the end by columnWidth,
     * and 4 and 7 pad it by dataColumnWidth. Indexes 1, 2, 5 and any other value set the width to
     * dataColumnWidth, so an unknown index such as 9 or -1 behaves like 1.
     */
    override fun invoke(modifier: Modifier): Modifier = when (modifierFor) {
        0 -> {
            modifier.width(measurements.columnWidth)
        }
        1 -> {
            modifier.width(measurements.dataColumnWidth)
        }
        2 -> {
            modifier.width(measurements.dataColumnWidth)
        }

        3 -> {
            modifier.padding(end = measurements.columnWidth)
        }
        4 -> {
            modifier.padding(end = measurements.dataColumnWidth)
        }
        5 -> {
            modifier.width(measurements.dataColumnWidth)
        }

        6 -> {
            modifier.padding(end = measurements.columnWidth)
        }
        7 -> {
            modifier.padding(end = measurements.dataColumnWidth)
        }
        8 -> {
            modifier.width(measurements.columnWidth)
        }
        else -> {
            modifier.width(measurements.dataColumnWidth)
        }
    }
}
