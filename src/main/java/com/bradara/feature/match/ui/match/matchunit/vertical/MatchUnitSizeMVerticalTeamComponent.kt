/*
 * Lays out one team line of a vertical match unit as a single row. The logo and the country appear
 * only when the data is the concrete MatchUnitTeamData; any other BaseMatchUnitTeamData draws just
 * its name.
 */
package com.bradara.feature.match.ui.match.matchunit.vertical

import androidx.annotation.DrawableRes
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.bradara.android.core.component.ui.compose.clublogo.ClubLogoComponent
import com.bradara.feature.common.datamodels.clublogo.ClubLogoSize
import com.bradara.feature.core.panenka.compose.UefaTheme
import com.bradara.feature.match.ui.data.BaseMatchUnitTeamData
import com.bradara.feature.match.ui.data.MatchUnitTeamData

/**
 * A team of a vertical match unit: the club logo (when showLogo, with size as its placeholder
 * drawable), the team name on one line, and the country in parentheses when the team shows it.
 */
@Composable
fun MatchUnitSizeMVerticalTeam(
    modifier: Modifier = Modifier,
    data: BaseMatchUnitTeamData,
    textColor: Color,
    secondaryColor: Color,
    showLogo: Boolean,
    @DrawableRes size: Int
) {
    Row(modifier = modifier, verticalAlignment = Alignment.CenterVertically) {
        // Both checks are needed, because only MatchUnitTeamData carries clubData; showLogo alone
        // cannot draw a logo for another team type.
        if (showLogo && data is MatchUnitTeamData) {
            // size is used as the placeholder drawable, not as a dimension; the logo is always 20
            // dp with the small club logo size.
            ClubLogoComponent(
                modifier = Modifier.padding(end = UefaTheme.sizes.spacing.s).size(20.dp),
                clubLogoData = data.clubData,
                clubLogoSize = ClubLogoSize.S,
                placeholder = size
            )
        }
        // A weight with fill = false lets the name shrink and ellipsize when the row is tight,
        // which leaves room for the country after it. A short name takes only its own width.
        // composeTitle is used over title when present.
        Text(
            modifier = Modifier.weight(1f, fill = false),
            text = data.composeTitle?.resolveComposable() ?: data.title,
            color = textColor,
            style = UefaTheme.typography.s_130_SystemSemi,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis
        )
        // For example, a country of "ESP" is shown as "(ESP)". A null country draws nothing even
        // when displayCountryCode is true.
        if (data is MatchUnitTeamData && data.displayCountryCode) {
            data.country?.let {
                Text(
                    modifier = Modifier.padding(start = UefaTheme.sizes.spacing.xs),
                    text = "($it)",
                    color = secondaryColor,
                    style = UefaTheme.typography.s_130_System,
                    maxLines = 1
                )
            }
        }
    }
}
