/*
 * Builds the horizontal size M match unit. matchUnitColumn stacks an optional header, the score
 * row and an optional footer inside one clickable column, and reports each part's measured height
 * in Dp through its callbacks. MatchUnitSizeM lays out home team, score and away team in a row
 * that merges into one accessibility node with a description and heading; in every placement
 * except fixtures it also adds custom actions that open either team. The header and footer helpers
 * compose nothing when their data is null.
 */
package com.bradara.feature.match.ui.match.matchunit.horizontal

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.CustomAccessibilityAction
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.customActions
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.onClick
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.bradara.euro2016.R
import com.bradara.feature.core.panenka.compose.UefaTheme
import com.bradara.feature.match.ui.data.BaseMatchUnitFooterData
import com.bradara.feature.match.ui.data.BaseMatchUnitHeaderData
import com.bradara.feature.match.ui.data.MatchUnitUiModel
import com.bradara.feature.match.ui.data.PenaltiesFooterData
import com.bradara.feature.match.ui.data.ResultPenaltiesFooterData
import com.bradara.feature.match.ui.match.matchunit.MatchSize

/**
 * MatchUnit size M layout
 */
@Composable
internal fun MatchUnitSizeM(
    modifier: Modifier,
    data: MatchUnitUiModel,
    matchUnitPlacement: MatchUnitPlacement,
    matchSize: MatchSize,
    highlightTeam: Boolean,
) {
    val accessibilityText = data.getAccessibilityLabel(hasGoal = false)
    val matchTeamData = data.matchTeamData
    val homeTeamData = matchTeamData.homeTeam
    val awayTeamData = matchTeamData.awayTeam
    // Both labels come from the same string resource filled with each team's name, and serve as
    // the custom action labels below.
    val homeTeamA11YMessage = stringResource(R.string.accessibility_match_screen_open_team, homeTeamData.teamName())
    val awayTeamA11YMessage = stringResource(R.string.accessibility_match_screen_open_team, awayTeamData.teamName())
    // The semantics lambda is rebuilt only when one of these keys changes; since data is a key, a
    // new model instance rebuilds it even if the texts are unchanged.
    val onA11Y: SemanticsPropertyReceiver.() -> Unit = remember(accessibilityText, matchUnitPlacement, data, homeTeamA11YMessage, awayTeamA11YMessage) {
        {
            contentDescription = accessibilityText
            heading()
            // This only marks the merged node as clickable for accessibility services. The tap
            // itself is handled by the clickable in matchUnitColumn, which also sets the
            // accessibility click action on the modifier it passes in.
            onClick { true }
            // FIXTURES adds no custom actions, so accessibility users cannot open a team from that
            // placement. The other three branches each build the same home and away pair.
            when (matchUnitPlacement) {
                MatchUnitPlacement.FIXTURES -> Unit
                MatchUnitPlacement.HOME_FEED ->
                    customActions = listOf(
                        CustomAccessibilityAction(
                            label = homeTeamA11YMessage,
                            action = {
                                data.onHomeTeamClicked()
                                true
                            }
                        ),
                        CustomAccessibilityAction(
                            label = awayTeamA11YMessage,
                            action = {
                                data.onAwayTeamClicked()
                                true
                            }
                        )
                    )
                MatchUnitPlacement.MATCH_DETAILS, MatchUnitPlacement.BETSLIP ->
                    customActions = listOf(
                        CustomAccessibilityAction(
                            label = homeTeamA11YMessage,
                            action = {
                                data.onHomeTeamClicked()
                                true
                            }
                        ),
                        CustomAccessibilityAction(
                            label = awayTeamA11YMessage,
                            action = {
                                data.onAwayTeamClicked()
                                true
                            }
                        )
                    )
                MatchUnitPlacement.SINGLE_MATCH ->
                    customActions = listOf(
                        CustomAccessibilityAction(
                            label = homeTeamA11YMessage,
                            action = {
                                data.onHomeTeamClicked()
                                true
                            }
                        ),
                        CustomAccessibilityAction(
                            label = awayTeamA11YMessage,
                            action = {
                                data.onAwayTeamClicked()
                                true
                            }
                        )
                    )
            }
        }
    }
    // With mergeDescendants set, the children's semantics fold into this row's node. The caller's
    // modifier sits before it and carries the click action for the whole unit.
    Row(
        modifier = modifier
            .semantics(mergeDescendants = true, properties = onA11Y)
            .fillMaxSize(),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Both team slots take weight 1f, so they split the width left over after the fixed 32 dp
        // score equally.
        matchUnitTeam(
            data = matchTeamData.homeTeam,
            modifier = Modifier
                .semantics {
                    // Separate semantics node
                }
                .fillMaxSize()
                .weight(1f),
            matchUnitPlacement = matchUnitPlacement
        )
        // The score has a fixed 32 dp square size, so long team content never pushes it off
        // centre.
        MatchScoreContent(
            modifier = Modifier
                .semantics {
                    // Separate semantics node
                }
                .size(size = 32.dp),
            scoreData = data.scoreData,
            size = matchSize,
            highlightTeam = highlightTeam
        )
        matchUnitTeam(
            data = matchTeamData.awayTeam,
            modifier = Modifier
                .semantics {
                    // Separate semantics node
                }
                .fillMaxSize()
                .weight(1f),
            matchUnitPlacement = matchUnitPlacement
        )
    }
}

/**
 * Forwards to the footer component only when data is non-null; with null data nothing is composed
 * and the modifier, including its callbacks, is never attached.
 */
@Composable
internal fun matchUnitFooter(
    modifier: Modifier,
    data: BaseMatchUnitFooterData?,
    matchUnitPlacement: MatchUnitPlacement,
    matchSize: MatchSize,
    onClick: () -> Unit
) {
    data?.let {
        MatchUnitFooterComponent(
            modifier = modifier,
            data = it,
            placement = matchUnitPlacement,
            size = matchSize,
            onClick = onClick
        )
    }
}

/**
 * size defaults to null, and matchUnitColumn does not pass it, so the header there is built
 * without a size.
 */
@Composable
internal fun matchUnitHeader(
    modifier: Modifier,
    data: BaseMatchUnitHeaderData?,
    size: MatchSize? = null
) {
    data?.let {
        MatchUnitHeaderComponent(
            modifier = modifier,
            data = it,
            size = size
        )
    }
}

/**
 * Stacks header, score row and footer, makes the whole column open the match, and reports each
 * part's height in Dp. Header and score heights include the column's vertical padding; the
 * footer's does not.
 */
@Composable
fun matchUnitColumn(
    modifier: Modifier = Modifier,
    alpha: Float,
    data: MatchUnitUiModel,
    highlightTeam: Boolean,
    onScoreContentHeightChanged: (Dp) -> Unit = {},
    onFooterHeightChanged: (Dp) -> Unit = {},
    onHeaderHeightChanged: (Dp) -> Unit = {},
    matchUnitPlacement: MatchUnitPlacement,
    onMatchClick: (MatchUnitUiModel) -> Unit
) {
    // The current density converts the pixel heights given by onGloballyPositioned into Dp.
    val inter = LocalDensity.current
    val verticalPadding = UefaTheme.sizes.spacing.xs
    // The click lambda is remembered on placement, callback and data, so a recomposition with the
    // same values reuses the same lambda.
    Column(
        modifier = modifier
            .padding(
                horizontal = 16.dp,
                vertical = verticalPadding
            )
            .clickable(onClick = remember(matchUnitPlacement, onMatchClick, data){ { onMatchClick(data) } }),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Example: a header measuring 40 px at density 2 gives 20 dp; with an xs spacing of 8 dp
        // the callback receives 28 dp.
        matchUnitHeader(
            modifier = Modifier
                .fillMaxSize()
                .alpha(alpha)
                .onGloballyPositioned { coordinates ->
                    onHeaderHeightChanged(with(inter) { coordinates.size.height.toDp() } + verticalPadding)
                },
            data = data.headerData
        )
        // This onClick sets the click action on the merged row node, so activating it with an
        // accessibility service calls onMatchClick(data); returning true reports the action as
        // handled. onGloballyPositioned comes before the inner padding, so the measured height
        // already includes xs above and below the row, and xs is then added once more.
        MatchUnitSizeM(
            modifier = Modifier
            .semantics {
                onClick {
                    onMatchClick(data)
                    true
                }
            }
            .onGloballyPositioned { coordinates ->
                onScoreContentHeightChanged(with(inter) { coordinates.size.height.toDp() } + verticalPadding)
            }
            .fillMaxSize()
            .padding(horizontal = 0.dp, vertical = UefaTheme.sizes.spacing.xs),
            data = data,
            matchUnitPlacement = matchUnitPlacement,
            matchSize = MatchSize.M,
            highlightTeam = highlightTeam
        )
        // The footer reports 0 dp when footerData is null. Penalties and result penalties footers
        // are forced to alpha 1f, so they stay fully opaque whatever alpha the column uses. Its
        // click reuses onMatchClick with the same data.
        matchUnitFooter(
            Modifier
                .onGloballyPositioned { coordinates ->
                    onFooterHeightChanged(
                        if (data.footerData != null) with(inter) { coordinates.size.height.toDp() } else 0.dp
                    )
                }
                .wrapContentSize()
                .alpha(if (data.footerData is PenaltiesFooterData || data.footerData is ResultPenaltiesFooterData) 1f else alpha),
            data.footerData,
            matchUnitPlacement,
            MatchSize.M,
            remember(onMatchClick, data){ {onMatchClick(data)} }
        )
    }
}
