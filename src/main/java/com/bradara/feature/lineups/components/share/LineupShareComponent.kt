/*
 * Converts the competition's launcher icon into a bitmap, then renders SeasonStatsContentLambda
 * inside the competition's theme. It passes along the display flag, both teams, the player click
 * and event callbacks, the ad model, the context, the app name and the icon bitmap.
 */
package com.bradara.feature.lineups.components.share

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import com.bradara.feature.common.datamodels.lineup.LineupTeamDataModel
import com.bradara.feature.core.ads.models.IAdBannerModel
import com.bradara.feature.core.hilt.CompetitionTheme
import com.bradara.feature.core.panenka.compose.provideTheme
import com.bradara.feature.lineups.components.bitmapFromDrawable
import com.bradara.feature.playerpages.ui.stats.seasonstats.compose.SeasonStatsContentLambda

@Composable
fun ShareLineupContent(
    competitionTheme: CompetitionTheme,
    displayPlayerCard: Boolean,
    adsModel: IAdBannerModel?,
    appName: String,
    homeTeam: LineupTeamDataModel,
    awayTeam: LineupTeamDataModel,
    onPlayerClicked: (PlayerClickType, Int, Int) -> Unit,
    getPlayerEvents: (Int) -> List<String>,
) {
    // The composition's context is needed both to turn the icon drawable into a bitmap and as an
    // argument to the content.
    val context = LocalContext.current
    val launcherIcon = competitionTheme.uiResources.getLauncherIcon()
    val bitmap = bitmapFromDrawable(launcherIcon, context)

    // Content rendered inside this block picks up the competition's theme.
    provideTheme(theme = competitionTheme.theme) {
        SeasonStatsContentLambda(
            displayPlayerCard,
            homeTeam,
            competitionTheme,
            awayTeam,
            onPlayerClicked,
            getPlayerEvents,
            adsModel,
            context,
            appName,
            bitmap
        )
    }
}
