/*
 * Two composable objects render a competition winner from a single CompetitionWinnerUiModel. One
 * draws the team logo at 80 dp, and the other stacks the title above the subtitle, centred
 * horizontally. Both take an AnimatedVisibilityScope receiver so they fit where that lambda type
 * is expected, but neither reads the scope.
 */
package com.bradara.feature.homefeed.ui

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.bradara.android.core.component.ui.compose.clublogo.ClubLogoComponent
import com.bradara.feature.common.datamodels.clublogo.ClubLogoSize
import com.bradara.feature.core.panenka.compose.UefaTheme
import com.bradara.feature.homefeed.ui.models.CompetitionWinnerUiModel

internal class CompetitionWinnerContent(
    private val model: CompetitionWinnerUiModel,
) : @Composable AnimatedVisibilityScope.() -> Unit {
    @Composable
    override fun invoke(scope: AnimatedVisibilityScope) {
        // The modifier fixes the drawn size at 80 dp, while ClubLogoSize.M is passed separately as
        // the logo size class.
        ClubLogoComponent(
            modifier = Modifier.size(80.dp),
            clubLogoData = model.teamLogoModel,
            clubLogoSize = ClubLogoSize.M,
        )
    }
}

internal class CompetitionWinnerDetails(
    private val model: CompetitionWinnerUiModel,
) : @Composable AnimatedVisibilityScope.() -> Unit {
    @Composable
    override fun invoke(scope: AnimatedVisibilityScope) {
        Column(horizontalAlignment = Alignment.CenterHorizontally) {
            // Both texts use the primary text colour, so only the typography style separates the
            // bold title from the smaller subtitle.
            Text(
                text = model.title,
                color = UefaTheme.colors.neutral.text01,
                style = UefaTheme.typography.l_130_SystemBold,
            )
            Text(
                text = model.subtitle,
                color = UefaTheme.colors.neutral.text01,
                style = UefaTheme.typography.s_150_System,
            )
        }
    }
}
