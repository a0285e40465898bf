/*
 * Renders a home-screen card that summarizes the user's bracket score, with a "breakdown" row that
 * calls back to the caller and a position line below the card. PointsBlock picks between two
 * layouts using leaderboard.predictedTooLateOn.knockout. In the late layout, the correct/total
 * pick ratio is the large headline. Otherwise the point total with a plural label leads, and a
 * smaller ratio line follows the progress bar. PredictionStatus draws that ratio line in both
 * layouts, so the caller only supplies the text styles.
 */
package com.bradara.calmetra.bracket.core.screens.home.components

import androidx.annotation.RestrictTo
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Divider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalResources
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import com.bradara.calmetra.bracket.core.LocalProviders
import com.bradara.calmetra.bracket.core.R
import com.bradara.calmetra.bracket.core.model.PointsBreakdown
import com.bradara.calmetra.bracket.core.model.Season
import com.bradara.calmetra.bracket.core.model.SeasonLeaderboard
import com.bradara.calmetra.bracket.core.ui.PositionInfoLine
import com.bradara.calmetra.bracket.core.ui.ProgressBar
import com.bradara.calmetra.bracket.core.ui.clickableThemed
import com.bradara.calmetra.ui.shared.theme.core.ThemeConfig
import com.bradara.calmetra.ui.shared.theme.core.provider.Theme

@Composable
fun PointsBlock(
    season: Season?,
    leaderboard: SeasonLeaderboard?,
    breakdown: PointsBreakdown?,
    openBreakdown: () -> Unit
) {
    // Nothing is drawn until both leaderboard and breakdown are present; a null season is allowed
    // and only counts as "not post-tournament".
    if (leaderboard == null || breakdown == null) return
    // A null season makes this false, so the final-results heading and final position wording are
    // not used.
    val isPostTournament = season?.stage == Season.Stage.POST_TOURNAMENT
    val predictedTooLate = leaderboard.predictedTooLateOn.knockout

    Column(
        modifier = Modifier
            .padding(horizontal = 32.dp, vertical = 24.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Column(
            modifier = Modifier
                .shadow(
                    elevation = Theme.shadows.elevation03,
                    shape = Theme.shapes.l,
                    clip = false
                )
                .clip(Theme.shapes.l)
                .background(Theme.colors.elevation.elevation01),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text = stringResource(
                    when {
                        // Order matters: a too-late prediction wins over the post-tournament
                        // stage, so a late user after the tournament still sees the late heading.
                        predictedTooLate -> R.string.gh_bracket_points_block_late
                        isPostTournament -> R.string.gh_bracket_points_block_final
                        else -> R.string.gh_bracket_points_block_current
                    }
                ),
                modifier = Modifier.padding(start = 16.dp, top = 16.dp, end = 16.dp),
                style = Theme.typography.SR.copy(color = Theme.colors.neutral.text02)
            )

            // In the late layout the pick ratio takes the place of the point total as the
            // headline, using the larger XLR/XLB/MR styles.
            if (predictedTooLate) {
                PredictionStatus(
                    breakdown = breakdown,
                    styleBig = Theme.typography.XLR,
                    styleBold = Theme.typography.XLB,
                    styleSmall = Theme.typography.MR,
                    modifier = Modifier.padding(top = 6.dp, bottom = 8.dp)
                )
            } else {
                // The plural label needs Resources.getQuantityString, so the Resources object is
                // read from the composition here.
                val res = LocalResources.current
                Text(
                    text = buildAnnotatedString {
                        // A null points value is shown as 0, and the same fallback count selects
                        // the plural form, so the number and the label always agree.
                        append((leaderboard.points ?: 0).toString())
                        // Only the space and the label use the smaller LB span; the number keeps
                        // the XL4B base style.
                        withStyle(Theme.typography.LB.toSpanStyle()) {
                            append(" ")
                            append(
                                res.getQuantityString(
                                    R.plurals.gh_bracket_points_block_pts,
                                    leaderboard.points ?: 0
                                )
                            )
                        }
                    },
                    modifier = Modifier.padding(bottom = 2.dp),
                    style = Theme.typography.XL4B
                )
            }

            // Converting the divisor to Float keeps this a fractional ratio. For example, 12
            // correct of 16 gives a bar filled to 0.75.
            val pointsRate = breakdown.correctPicks / breakdown.totalPicks.toFloat()
            ProgressBar(
                progress = pointsRate,
                modifier = Modifier
                    .size(102.dp),
                height = 4.dp,
                color = Color.Transparent,
                contentPadding = PaddingValues(bottom = 4.dp)
            )

            // The normal layout repeats the ratio under the bar in small styles; the late layout
            // skips it because the ratio is already the headline above.
            if (!predictedTooLate) {
                PredictionStatus(
                    breakdown = breakdown,
                    styleBig = Theme.typography.SR,
                    styleBold = Theme.typography.SB,
                    styleSmall = Theme.typography.XSR,
                    modifier = Modifier.padding(top = 4.dp)
                )
            }

            // Space and a divider separate the score area from the clickable breakdown row.
            Spacer(modifier = Modifier.height(12.dp))
            Divider(
                color = Theme.colors.neutral.ui02
            )

            Text(
                text = stringResource(R.string.gh_bracket_points_block_breakdown),
                modifier = Modifier
                    .clickableThemed {
                        // The whole full-width padded row is the tap target; navigation is left to
                        // the caller.
                        openBreakdown()
                    }
                    .fillMaxWidth()
                    .padding(vertical = 12.dp, horizontal = 16.dp),
                textAlign = TextAlign.Center,
                style = Theme.typography.SM.copy(
                    color = Theme.colors.neutral.text02
                ),
            )
        }

        // The position line sits outside the card; it is hidden for late predictions and switches
        // to final wording after the tournament.
        PositionInfoLine(
            isHidden = predictedTooLate,
            isFinal = isPostTournament,
            breakdown = breakdown,
            style = Theme.typography.MR.copy(
                color = Theme.colors.neutral.text02,
                textAlign = TextAlign.Center
            ),
            modifier = Modifier.padding(top = 24.dp)
        )
    }
}

/**
 * Builds one line of the form "correct / total label". The correct count is in styleBold with
 * text01 color, the slash and total use styleBig in text02, and the label uses styleSmall.
 */
@Composable
private fun PredictionStatus(
    breakdown: PointsBreakdown,
    styleBig: TextStyle,
    styleBold: TextStyle,
    styleSmall: TextStyle,
    modifier: Modifier = Modifier
) {
    Text(
        text = buildAnnotatedString {
            withStyle(styleBold.copy(color = Theme.colors.neutral.text01).toSpanStyle()) {
                append(breakdown.correctPicks.toString())
            }

            // The surrounding spaces keep the count, total and label apart, e.g. "12 / 16
            // correct".
            append(" / ${breakdown.totalPicks} ")

            withStyle(styleSmall.toSpanStyle()) {
                append(stringResource(R.string.gh_bracket_points_block_correct))
            }
        },
        modifier = modifier,
        style = styleBig.copy(color = Theme.colors.neutral.text02)
    )
}

/**
 * Preview entry point that sets up LocalProviders from the supplied ThemeConfig.
 */
@RestrictTo
@Composable
fun PointsBlockPreview(config: ThemeConfig) {
    LocalProviders(config, null, false) {
    }
}
