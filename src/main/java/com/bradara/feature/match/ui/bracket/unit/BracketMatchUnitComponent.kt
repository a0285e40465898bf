package com.bradara.feature.match.ui.bracket.unit

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.bradara.android.core.component.ui.compose.selectModifier
import com.bradara.feature.core.panenka.compose.UefaTheme
import com.bradara.feature.match.ui.bracket.view.BracketViewComponentColors
import com.bradara.feature.match.ui.data.BracketMatchUnitUiModel

/**
 * The outer box always carries selectModifier, even when showContent is false and the box stays
 * empty.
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
    // Remembered without keys, so selectModifier gets the same no-op instance on every
    // recomposition.
    val onSelect = remember { { _: Boolean -> } }
    // Remembered once; keeps the index of the first composition.
    val onItemClick =
        remember<CoreClickableHandler> {
            {
                index
            }
        }

    Box(
        modifier =
            modifier.selectModifier(
                isSelected = selected,
                onSelect,
                onItemClick,
            ),
        contentAlignment = Alignment.Center,
    ) {
        if (showContent) {
            // Taps on the content go to onClick. The remembered onItemClick given to
            // selectModifier is a separate path.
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
        Row {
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
                BracketMatchUnitScores(
                    modifier = Modifier,
                    scores = data.match.penaltiesScore,
                    score = data.match.score,
                )
            }
        }
    }
}
