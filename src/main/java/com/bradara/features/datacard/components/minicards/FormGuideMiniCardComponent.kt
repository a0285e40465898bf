/*
 * Renders a fixed 146dp square card with a title and two stacked team rows, each with a club logo,
 * a one-line name and a row of match-outcome icons. It also builds a spoken description from the
 * model: the title, then for the home team and then the away team, its name, a last-matches label
 * and one sentence per past match. That text becomes the card's content description, and a tap
 * passes the whole model to the caller's onClick.
 */
package com.bradara.features.datacard.components.minicards

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import com.bradara.android.core.component.ui.compose.clublogo.ClubLogoComponent
import com.bradara.feature.common.datamodels.MatchOutcome
import com.bradara.feature.core.panenka.compose.UefaTheme
import com.bradara.features.datacard.components.formguide.FormGuideIconColumn
import com.bradara.features.datacard.components.formguide.FormGuideIconComponentSize

@Composable
fun FormGuideMiniCardComponent(
    modifier: Modifier,
    model: FormGuideMiniCardUiModel,
    onClick: (FormGuideMiniCardUiModel) -> Unit,
) {
    // Rebuilt on every recomposition; entries are collected in order and joined once below into a
    // single string.
    val contentDescriptionList = ArrayList<String>()

    val title = model.title
    val homeTeamModel = model.homeTeam
    val awayTeamModel = model.awayTeam

    contentDescriptionList.add(title.resolveComposable())
    contentDescriptionList.add("\n")
    contentDescriptionList.add(homeTeamModel.teamName)
    contentDescriptionList.add("\n")
    contentDescriptionList.add(stringResource(com.bradara.euro2016.R.string.accessibility_standings_last_matches))
    contentDescriptionList.add("\n")
    // One entry per past match: a team with three past matches adds three result sentences, and an
    // empty list adds none, leaving only the name and label.
    homeTeamModel.lastMatches.forEach { lastMatch ->

        val resultTeamText =
            when (lastMatch.circle) {
                // Each outcome picks a phrase prefix, and the opponent name is appended straight
                // after it, so any space between them must come from the string resource.
                MatchOutcome.WIN -> stringResource(com.bradara.euro2016.R.string.accessibility_standings_won_against)
                MatchOutcome.DRAW -> stringResource(com.bradara.euro2016.R.string.accessibility_standings_drew_against)
                MatchOutcome.LOSS -> stringResource(com.bradara.euro2016.R.string.accessibility_standings_lost_against)
            }

        // The opponent is the side that isn't the tracked team, for example teamId "A" in a match
        // with homeTeamId "A" and awayTeamName "B" yields "B".
        val teamName =
            if (homeTeamModel.teamId == lastMatch.homeTeamId) {
                lastMatch.awayTeamName
            } else {
                lastMatch.homeTeamName
            }

        contentDescriptionList.add(resultTeamText + teamName + ". ")
    }

    contentDescriptionList.add("\n")
    contentDescriptionList.add(awayTeamModel.teamName)
    contentDescriptionList.add("\n")
    contentDescriptionList.add(stringResource(com.bradara.euro2016.R.string.accessibility_standings_last_matches))
    contentDescriptionList.add("\n")
    // Same steps for the away team, matching its own teamId against each match's homeTeamId to
    // pick the opponent.
    awayTeamModel.lastMatches.forEach { lastMatch ->

        val resultTeamText =
            when (lastMatch.circle) {
                MatchOutcome.WIN -> stringResource(com.bradara.euro2016.R.string.accessibility_standings_won_against)
                MatchOutcome.DRAW -> stringResource(com.bradara.euro2016.R.string.accessibility_standings_drew_against)
                MatchOutcome.LOSS -> stringResource(com.bradara.euro2016.R.string.accessibility_standings_lost_against)
            }

        val teamName =
            if (awayTeamModel.teamId == lastMatch.homeTeamId) {
                lastMatch.awayTeamName
            } else {
                lastMatch.homeTeamName
            }

        contentDescriptionList.add(resultTeamText + teamName + ". ")
    }

    // joinToString without arguments separates entries with ", ", so the newline entries end up
    // flanked by commas, giving the title, a comma, a newline, a comma, then the team name.
    val contentDescriptionText = contentDescriptionList.joinToString()
    val openLabel = stringResource(com.bradara.euro2016.R.string.accessibility_label_open)

    Card(
        modifier =
            modifier
                .size(146.dp)
                // Clickable without a ripple indication
                .composed {
                    // remember inside composed keeps one interaction source per use of this
                    // modifier across recompositions, instead of a fresh one on each pass.
                    val interactionSource = remember { MutableInteractionSource() }
                    // No press feedback is drawn; onClickLabel names the action for screen
                    // readers, and the click hands the model to the caller's onClick rather than
                    // invoking model.onClick.
                    clickable(
                        interactionSource = interactionSource,
                        indication = null,
                        enabled = true,
                        onClickLabel = openLabel,
                        onClick = { onClick(model) },
                    )
                }.semantics {
                    contentDescription = contentDescriptionText
                },
        shape =
            RoundedCornerShape(
                size = UefaTheme.sizes.roundCorners.m,
            ),
        colors = CardDefaults.cardColors(containerColor = UefaTheme.colors.elevation.elevation01),
        content = {
            Text(text = model.title.resolveComposable())
            FormGuideTeamRow(model.homeTeam)
            FormGuideTeamRow(model.awayTeam)
        },
    )
}

/**
 * Lays out one team: a header row with logo and name, a small gap, then outcome icons from
 * lastMatchesCircles; lastMatches is not read here and only feeds the spoken description.
 */
@Composable
fun FormGuideTeamRow(team: FormGuideTeamUiModel) {
    Column(verticalArrangement = Arrangement.Center, horizontalAlignment = Alignment.Start) {
        Row(verticalAlignment = Alignment.Top, horizontalArrangement = Arrangement.Start) {
            // size comes before padding, so the 16dp box includes the end padding and the logo
            // itself is drawn narrower by the xs spacing.
            ClubLogoComponent(
                modifier =
                    Modifier
                        .size(16.dp)
                        .padding(end = UefaTheme.sizes.spacing.xs),
                clubLogoData = team.clubLogoData,
                clubLogoSize = com.bradara.feature.common.datamodels.clublogo.ClubLogoSize.M,
            )

            // Long names are cut to one line with an ellipsis so the fixed-size card keeps its
            // layout.
            Text(
                text = team.teamName,
                color = UefaTheme.colors.neutral.text01,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = UefaTheme.typography.xs_130_SystemBold,
            )
        }

        Spacer(Modifier.height(UefaTheme.sizes.spacing.s))

        Row(verticalAlignment = Alignment.Top, horizontalArrangement = Arrangement.Start) {
            // showSpacer is true only for the final icon. An empty list draws no icons.
            team.lastMatchesCircles.forEachIndexed { index, matchOutcome ->

                FormGuideIconColumn(
                    modifier = Modifier.padding(end = UefaTheme.sizes.spacing.xs),
                    outcome = matchOutcome,
                    size = FormGuideIconComponentSize.SMALL,
                    showSpacer = index == team.lastMatchesCircles.lastIndex,
                )
            }
        }
    }
}
