package com.bradara.feature.match.ui.bracket.unit

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.bradara.feature.core.panenka.compose.UefaTheme
import com.bradara.feature.match.ui.bracket.view.BracketViewComponentColors
import com.bradara.feature.match.ui.data.BracketMatchUnitUiModel

/**
 * The outer box keeps its place even when showContent is false and stays empty.
 */
@Composable
internal fun BracketMatchUnit(
    modifier: Modifier = Modifier,
    data: BracketMatchUnitUiModel,
    index: Int,
    selected: Boolean = true,
    showContent: Boolean = true,
    colors: BracketViewComponentColors,
    onClick: () -> Unit,
) {
    // The no-op select callbacks of another version (a Boolean sink and a handler returning
    // index) had no effect on the modifier: the box takes the caller's modifier as it is.
    Box(
        modifier = modifier,
        contentAlignment = Alignment.Center,
    ) {
        if (showContent) {
            // Taps on the content go to onClick.
            BracketMatchUnitContent(
                modifier =
                    Modifier
                        .align(Alignment.Center),
                data = data,
                selected = selected,
                onItemClick = { onClick() },
                colors = colors,
            )
        }
    }
}

@Composable
internal fun BracketMatchUnitContent(
    modifier: Modifier,
    colors: BracketViewComponentColors,
    data: BracketMatchUnitUiModel,
    selected: Boolean = true,
    onItemClick: () -> Unit,
) {
    // Order matters: clickable and background come before padding, so the tap area and the rounded
    // background both cover the padding. RoundedCornerShape(10) is a percent of the shorter side,
    // e.g. an 8dp radius on an 80dp-tall unit.
    Column(
        modifier =
            modifier
                .wrapContentHeight()
                .fillMaxWidth()
                .clickable { onItemClick() }
                .background(color = colors.bracketBackgroundColor, shape = RoundedCornerShape(10))
                .padding(UefaTheme.sizes.spacing.m),
        verticalArrangement = Arrangement.spacedBy(0.dp, Alignment.Top),
        horizontalAlignment = Alignment.Start,
    ) {
        AnimatedVisibility(visible = selected) {
        }
        // The intrinsic height, as in the vertical match unit, makes the score column (which fills
        // the height) as tall as the two team rows, so each score stands level with its team.
        Row(modifier = Modifier.height(IntrinsicSize.Min)) {
            // selected doubles as reversed, so a selected unit lists home above away and an
            // unselected one lists away above home.
            BracketMatchUnitTeams(
                modifier =
                    Modifier
                        .weight(1f)
                        .padding(end = UefaTheme.sizes.spacing.s),
                matchTeamData = data.match.matchTeamData,
                reversed = selected,
            )
            // Scores, penalties included, show only for a selected unit and animate in and out.
            AnimatedVisibility(visible = selected) {
                data.match.scoreData?.let { score ->
                    BracketMatchUnitScores(
                        modifier = Modifier,
                        scores = data.match.penaltiesScoreData,
                        score = score,
                    )
                }
            }
        }
    }
}
