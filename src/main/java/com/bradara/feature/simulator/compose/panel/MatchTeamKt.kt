/*
 * Shows one team of a match as a column with the club logo on top and the localized name below.
 * Its weight inside the caller's row gives it an equal share of the width with sibling teams of
 * the same weight. The name may wrap to two lines only when it has more than one word; otherwise
 * it is held to one line and has a minimum text size.
 */
package com.bradara.feature.simulator.compose.panel

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.bradara.android.core.component.ui.compose.base.AutoDownscaleText
import com.bradara.android.core.component.ui.compose.clublogo.ClubLogoComponent
import com.bradara.feature.common.datamodels.clublogo.ClubLogoSize
import com.bradara.feature.common.datamodels.team.TeamRankInfoDataModel
import com.bradara.feature.core.panenka.compose.UefaTheme

@Composable
fun RowScope.MatchTeam(team: TeamRankInfoDataModel) {
    // Keyed on the name, so the split runs again only when the name changes. "Czech  Republic"
    // splits on the run of spaces into 2 words, giving true. "France" gives 1 word, and an empty
    // name also yields one element, so both give false.
    val hasSpaces = remember(team.teamNameLocalized) {
        val whitespaceRegex = "\\s+".toRegex()
        val words = whitespaceRegex.split(team.teamNameLocalized.trim()).size
        words > 1
    }

    Column(
        modifier = Modifier
            .weight(1f),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        ClubLogoComponent(
            modifier = Modifier
                .size(36.dp),
            clubLogoData = team.clubLogoData,
            clubLogoSize = ClubLogoSize.M,
        )

        Spacer(Modifier.height(UefaTheme.sizes.spacing.xs2))

        // A single-word name gets one line so it is not wrapped onto a second line.
        AutoDownscaleText(
            text = team.teamNameLocalized,
            textAlign = TextAlign.Center,
            style = UefaTheme.typography.xs_130_SystemSemi,
            maxLines = if (hasSpaces) 2 else 1,
            color = UefaTheme.colors.neutral.text01,
            minTextSize = UefaTheme.sizes.font.xs,
        )
    }
}
