/*
 * Builds the starting-lineup section: a share label, a starting-lineup heading, the player lists
 * for both teams drawn by BenchLineup, and an optional ad banner at the end. Team data, the
 * competition theme and the per-player event lookup are passed unchanged to BenchLineup. Spacing,
 * colors and typography come from UefaTheme. The banner and the divider above it share one
 * visibility state with AdBannerComponent.
 */
package com.bradara.feature.lineups.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import com.bradara.euro2016.R
import com.bradara.feature.common.datamodels.lineup.LineupTeamDataModel
import com.bradara.feature.core.ads.components.AdBannerComponent
import com.bradara.feature.core.ads.models.IAdBannerModel
import com.bradara.feature.core.hilt.CompetitionTheme
import com.bradara.feature.core.panenka.compose.UefaTheme
import com.bradara.feature.lineups.data.PlayerEvents

@Composable
fun NonTacticalLineupContent(
    model: IAdBannerModel?,
    homeTeam: LineupTeamDataModel,
    awayTeam: LineupTeamDataModel,
    competitionTheme: CompetitionTheme,
    getPlayerEvents: (String) -> PlayerEvents,
) {
    Column(
        modifier = Modifier,
        horizontalAlignment = Alignment.Start,
    ) {
        LineupShareLabel()

        val localContext = LocalContext.current
        // run makes UefaTheme the receiver, so sizes, colors and typography below refer to it;
        // competitionTheme is only forwarded to BenchLineup.
        UefaTheme.run {
            Text(
                text = localContext.getString(R.string.core_lib_lineup_starting_lineup),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        start = sizes.spacing.m,
                        end = sizes.spacing.m,
                        top = sizes.spacing.m
                    ),
                color = colors.neutral.text01,
                style = typography.l_130_SystemBold
            )


            // The two unnamed booleans bind by position to BenchLineup's third and fourth
            // parameters, so their order matters.
            BenchLineup(
                modifier = Modifier,
                competitionTheme = competitionTheme,
                false,
                true,
                homeTeam = homeTeam,
                awayTeam = awayTeam,
                getPlayerEvents = getPlayerEvents
            )

            // The banner block exists only when an ad model is supplied. isVisible is remembered
            // without keys, so it survives recomposition but restarts at true if this block leaves
            // and re-enters composition, such as when model turns null and later non-null again.
            model?.let { adBannerModel ->
                val isVisible = remember { mutableStateOf(true) }

                Column(
                    modifier = Modifier
                        .background(colors.elevation.elevation01, RectangleShape),
                    horizontalAlignment = Alignment.Start
                ) {
                    // The same state object is handed to AdBannerComponent, so whatever it writes
                    // there also decides whether this divider is drawn above the banner.
                    if (isVisible.value) {
                        HorizontalDivider(
                            modifier = Modifier,
                            thickness = UefaTheme.sizes.spacing.s,
                        )
                    }
                    AdBannerComponent(
                        modifier = Modifier.padding(
                            start = sizes.spacing.s,
                            end = sizes.spacing.s,
                        ),
                        item = adBannerModel,
                        state = isVisible,
                    )
                }
            }
        }
    }
}
