/*
 * Acts as a composable slot for a standings row and picks its content from rowType, reading
 * dataText as a different type in each branch. Because it implements the composable function type,
 * an instance can be passed wherever a slot lambda is expected.
 */
package com.bradara.feature.standings.compose.league

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import com.bradara.android.core.component.ui.compose.applyModifierIf
import com.bradara.feature.core.panenka.compose.UefaTheme
import com.bradara.feature.standings.compose.all.TeamDataText
import com.bradara.feature.standings.compose.all.model.StandingGroupHeaderTitle
import com.bradara.calmetra.predictor.core.screens.predictions.match.advanced.secondariesContent

// Type 0 draws the points header cell of a scrollable row; any other type shows the secondaries content.
class LeagueStandingsRowSlot(
    private val rowType: Int,
    private val dataText: Any,
    private val show: Boolean,
    private val showArrows: Boolean
) : @Composable (Any?) -> Unit {
    @Composable
    override fun invoke(p1: Any?) {
        // Each branch casts dataText and p1 without checking, so a value of the wrong type throws
        // ClassCastException when the slot is drawn.
        when (rowType) {
            0 -> {
                // For the header, dataText must be the measurements, and p1 is ignored.
                val measurements = dataText as LeagueStandingsMeasurementsData

                // When show is false this branch emits nothing.
                if (show) {
                    TeamDataText(
                        modifier = Modifier
                            .background(
                                color = UefaTheme.colors.elevation.background,
                                shape = RectangleShape
                            )
                            .applyModifierIf(
                                show = showArrows,
                                modifier = MeasurementsModifier(measurements, 2)
                            ),
                        text = stringResource(StandingGroupHeaderTitle.POINTS.getHeaderTitleRes()).uppercase(),
                        style = UefaTheme.typography.xs_130_SystemSemi,
                        color = UefaTheme.colors.neutral.text02
                    )
                }
            }
            else -> {
                @Suppress("UNCHECKED_CAST")
                val content = dataText as @Composable () -> Unit
                secondariesContent(show, showArrows, content, p1 as AnimatedVisibilityScope)
            }
        }
    }
}
