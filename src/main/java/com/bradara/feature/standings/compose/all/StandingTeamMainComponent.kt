/*
 * Renders the team cell of a standings row. From left to right it shows a favourite marker strip,
 * an optional rank, the club logo, the team name and, while a match is live, a score line. The
 * name keeps its font size in remembered state and shrinks it in steps until the layout reports no
 * overflow. It stays invisible until a fitting layout flips a second remembered flag. The name may
 * wrap to two lines only when it has more than one word and no live score is shown.
 */
package com.bradara.feature.standings.compose.all

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.res.stringResource

import com.bradara.android.core.component.ui.compose.clublogo.ClubLogoComponent
import com.bradara.euro2016.R
import com.bradara.feature.common.datamodels.clublogo.ClubLogoSize
import com.bradara.feature.core.panenka.compose.UefaTheme
import com.bradara.feature.standings.compose.all.model.StandingsTeamRowDataModel
import com.bradara.feature.common.datamodels.MatchOutcome

/**
 * Emits its children straight into the caller's Row, with no container. The rank text appears only
 * when rank is non-null.
 */
@Composable
fun StandingItemTeamRankingComponent(
    teamModel: StandingsTeamRowDataModel
) {
    teamModel.teamInfo.rank?.let {
        Text(
            text = it.toString(),
            color = UefaTheme.colors.neutral.text01,
            style = UefaTheme.typography.s_110_SystemBold
        )
    }
    // This spacer is emitted even when rank is null, so enabling showRank always adds a gap of
    // spacing.s before the logo.
    Spacer(Modifier.width(UefaTheme.sizes.spacing.s))
}

@Composable
fun StandingTeamMainComponent(
    modifier: Modifier,
    team: StandingsTeamRowDataModel,
    showRank: Boolean = false
) {

    val teamStyle = UefaTheme.typography.m_130_SystemSemi
    // remember has no keys, so the shrunk font size persists for the life of this composable
    // instance, even if later recompositions pass a different team.
    val style = remember { mutableStateOf(teamStyle) }
    // The flag starts false and nothing in this code sets it back to false once a layout has
    // fitted.
    val needRedrawState = remember { mutableStateOf(false) }
    val liveScore = team.liveScore
    val hasLiveScore = team.isPlaying && liveScore != null
    val cleaned = team.teamInfo.teamNameLocalized.trim()
    // Trimming matters here. " Spain" would split into an empty piece and "Spain" and count as two
    // words. "Real Madrid" gives two pieces, so it may wrap unless a live score is shown.
    // "Portugal" stays on one line.
    val twoLines = cleaned.split("\\s+".toRegex()).size > 1 && !hasLiveScore

    Row(
        modifier = modifier.fillMaxHeight(fraction = 1f),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // This is a full-height strip of width xs2 that shows the accent colour only for the
        // favourite team.
        Box(
            modifier = Modifier
                .fillMaxHeight()
                .width(UefaTheme.sizes.spacing.xs2)
                .background(
                    color = if (team.isFavouriteTeam) UefaTheme.colors.brand.accent01 else Color.Unspecified,
                    shape = RectangleShape
                )
        )
        Spacer(Modifier.width(UefaTheme.sizes.spacing.s))
        if (showRank) {
            StandingItemTeamRankingComponent(team)
        }
        ClubLogoComponent(
            modifier = Modifier.size(UefaTheme.sizes.spacing.xl),
            clubLogoData = team.teamInfo.clubLogoData,
            clubLogoSize = ClubLogoSize.M,
        )
        Spacer(Modifier.width(UefaTheme.sizes.spacing.s))
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // On each overflowing layout, style.value is replaced, which recomposes this Text and
            // lays it out again. For example, starting from 16sp the sizes run 14.4, 12.96 and so
            // on, until neither visual nor height overflow is reported.
            Text(
                text = team.teamInfo.teamNameLocalized,
                // Nothing is drawn until the font size has settled so the name fits
                modifier = Modifier.drawWithContent {
                    if (needRedrawState.value) {
                        drawContent()
                    }
                },
                color = UefaTheme.colors.neutral.text01,
                maxLines = if (twoLines) 2 else 1,
                onTextLayout = { result ->
                    if (!result.hasVisualOverflow && !result.didOverflowHeight) {
                        // Once a layout fits, the name is drawn. Later layouts that overflow
                        // shrink the font again but do not hide the text.
                        needRedrawState.value = true
                    } else {
                        // Shrink the font by 10% and lay out again
                        style.value = style.value.copy(
                            fontSize = style.value.fontSize * 0.9
                        )
                    }
                },
                style = style.value
            )

            // The check repeats hasLiveScore inline so that liveScore is smart-cast to non-null
            // inside the block.
            if (team.isPlaying && liveScore != null) {
                // Used as a value, the when must be exhaustive, so any new MatchOutcome case would
                // need a colour here.
                val scoreColor = when (liveScore.matchOutcome) {
                    MatchOutcome.WIN -> UefaTheme.colors.brand.accent01
                    MatchOutcome.DRAW -> UefaTheme.colors.neutral.text01.copy(alpha = 0.7f)
                    MatchOutcome.LOSS -> UefaTheme.colors.support.support01
                }
                val baseTypo = UefaTheme.typography.xs2_110_SystemSemi
                // Both spans copy size, weight and style from baseTypo and set their own colours.
                // This overrides the larger xl style and the accent colour given on this Text for
                // the label and the score.
                Text(
                    text = buildAnnotatedString {
                        withStyle(
                            SpanStyle(
                                color = UefaTheme.colors.neutral.text01.copy(alpha = 0.7f),
                                fontSize = baseTypo.fontSize,
                                fontWeight = baseTypo.fontWeight,
                                fontStyle = baseTypo.fontStyle
                            )
                        ) { append(stringResource(R.string.core_lib_standings_live_score)) }
                        // The separating space carries no span, so it takes the Text's xl bold
                        // style and accent colour.
                        append(" ")
                        withStyle(
                            SpanStyle(
                                color = scoreColor,
                                fontSize = baseTypo.fontSize,
                                fontWeight = baseTypo.fontWeight,
                                fontStyle = baseTypo.fontStyle
                            )
                        ) {
                            append(liveScore.text)
                        }
                    },
                    style = UefaTheme.typography.xl_110_SystemBold,
                    color = UefaTheme.colors.brand.accent01
                )
            }
        }
    }
}
