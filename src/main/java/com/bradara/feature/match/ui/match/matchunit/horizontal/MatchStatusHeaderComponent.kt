/*
 * Shows a section title above a list of matches, with the title chosen from the match status, in
 * the large bold style and with the large spacing as padding on every side.
 */
package com.bradara.feature.match.ui.match.matchunit.horizontal

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import com.bradara.euro2016.R
import com.bradara.feature.core.panenka.compose.UefaTheme
import com.bradara.feature.match.ui.data.legacy.MatchStatusModel

@Composable
fun matchStatusHeaderComponent(
    matchStatus: MatchStatusModel
) {
    Column(
        modifier = Modifier.padding(UefaTheme.sizes.spacing.l)
    ) {
        // The line height is set on a copy of the bold style, so the shared theme style itself is
        // left unchanged.
        Text(
            text = when (matchStatus) {
                // UPCOMING and FINISHED each have their own title, and every other status value
                // falls through to the live-matches string.
                MatchStatusModel.UPCOMING -> LocalContext.current.getString(R.string.core_team_matches_section_upcoming_matches)
                MatchStatusModel.FINISHED -> LocalContext.current.getString(R.string.core_team_matches_section_past_matches)
                else -> LocalContext.current.getString(R.string.core_team_matches_section_live_matches)
            },
            color = UefaTheme.colors.neutral.text01,
            style = UefaTheme.typography.l_130_SystemBold.copy(lineHeight = UefaTheme.sizes.lineHeight.l_130)
        )
    }
}
