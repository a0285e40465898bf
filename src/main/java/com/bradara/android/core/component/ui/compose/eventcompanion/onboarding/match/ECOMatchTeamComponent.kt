/*
 * Draws one team as a single row: a small club logo, a theme spacing gap, then the team name, all
 * centered vertically. The name is held to one line and ends with an ellipsis when it would
 * overflow. Colors, spacing and type style come from UefaTheme.
 */
package com.bradara.android.core.component.ui.compose.eventcompanion.onboarding.match

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.bradara.android.core.component.ui.compose.clublogo.ClubLogoComponent
import com.bradara.feature.common.datamodels.clublogo.ClubLogoData
import com.bradara.feature.common.datamodels.clublogo.ClubLogoSize
import com.bradara.feature.core.panenka.compose.UefaTheme

@Composable
fun ECOMatchTeam(teamName: String, teamLogo: ClubLogoData) =
    Row(verticalAlignment = Alignment.CenterVertically) {
        // The logo is requested at ClubLogoSize.S and is also forced to a 16dp square by the
        // modifier.
        ClubLogoComponent(clubLogoData = teamLogo, clubLogoSize = ClubLogoSize.S, modifier = Modifier.size(16.dp))
        Spacer(modifier = Modifier.width(UefaTheme.sizes.spacing.s))
        Text(
            text = teamName,
            modifier = Modifier.wrapContentWidth(),
            color = UefaTheme.colors.neutral.text01,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = UefaTheme.typography.xs2_110_SystemSemi
        )
    }
