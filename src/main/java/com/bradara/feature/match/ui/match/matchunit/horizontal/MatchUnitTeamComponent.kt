/*
 * Lays out one team slot. It switches the layout direction to right-to-left when the team data is
 * mirrored, so that side's content is placed in reverse order, then draws it with
 * MatchUnitTeamComponent.
 */
package com.bradara.feature.match.ui.match.matchunit.horizontal

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.LayoutDirection
import com.bradara.feature.match.ui.data.BaseMatchUnitTeamData

@Composable
internal fun matchUnitTeam(
    modifier: Modifier,
    data: BaseMatchUnitTeamData,
    matchUnitPlacement: MatchUnitPlacement
) {
    // The direction override applies only inside this block and leaves the rest of the row
    // unchanged.
    CompositionLocalProvider(
        LocalLayoutDirection provides
                if (data.isMirrored()) LayoutDirection.Rtl else LayoutDirection.Ltr
    ) {
        MatchUnitTeamComponent(
            modifier = modifier,
            placement = matchUnitPlacement,
            data = data
        )
    }
}
