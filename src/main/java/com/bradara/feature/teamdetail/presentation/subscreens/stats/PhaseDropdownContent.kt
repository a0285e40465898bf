/*
 * Draws the competition-phase dropdown as a flexible cell within a row. The box takes weight 1f of
 * the row's leftover width, is clipped to rounded corners and gets the theme's text colour at 10%
 * alpha behind it. Phases, the current selection and the selection callback pass straight through
 * to the selector. Content is a RowScope extension, so it can only be called from inside a row.
 */
package com.bradara.feature.teamdetail.presentation.subscreens.stats

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import com.bradara.feature.core.panenka.compose.UefaTheme
import com.bradara.feature.stats.common.ui.StatsCompetitionPhaseDropdownSelector
import com.bradara.feature.stats.common.ui.StatsPhaseDropDownSelectorData

/**
 * Content of an animated visibility block inside a row: renders the phase
 * dropdown selector inside a weighted, rounded-corner [Box] with a
 * semi-transparent background.
 */
class PhaseDropdownContent(
    private val phases: List<StatsState.StatsPhase>,
    private val phaseData: StatsPhaseDropDownSelectorData?,
    private val onPhaseSelected: (StatsPhaseDropDownSelectorData) -> Unit,
) {

    @Composable
    fun RowScope.Content() {
        // Clip comes before background so the tint follows the rounded shape, and the 6dp padding
        // comes last so it insets the selector inside the tinted area.
        Box(
            modifier = Modifier
                .weight(1f)
                .clip(RoundedCornerShape(UefaTheme.sizes.roundCorners.m))
                .background(color = UefaTheme.colors.neutral.text01.copy(alpha = 0.1f))
                .padding(vertical = 6.dp),
        ) {
            // A null phaseData is passed on unchanged, and expandIfNotFocused is always true here.
            StatsCompetitionPhaseDropdownSelector(
                phases = phases,
                phaseData = phaseData,
                onPhaseSelected = onPhaseSelected,
                expandIfNotFocused = true,
            )
        }
    }
}
