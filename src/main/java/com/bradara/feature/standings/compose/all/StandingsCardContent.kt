/*
 * Draws a standings card for one group in Compose. GroupStandingsCard first draws
 * GroupStandingsHeader, which shows the optional competition label, the title row and the column
 * headings. It then walks the group's rows in order and draws a StandingsTeamRow for each team row
 * and a SectionTitle for every other row. One remembered set of expanded row indexes is created
 * per card, and the same MutableState is handed to every team row. Title, team and standing clicks
 * are passed on to the StandingsNavigation callbacks.
 */
package com.bradara.feature.standings.compose.all

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import com.bradara.android.core.component.ui.compose.competition.CompetitionLabel
import com.bradara.android.core.component.ui.compose.isLandscape
import com.bradara.android.core.component.ui.compose.applyModifierIf
import com.bradara.euro2016.R
import com.bradara.feature.common.components.divider.DashedDivider
import com.bradara.feature.common.components.divider.TornDivider
import com.bradara.feature.common.datamodels.standings.StandingsLinkAction
import com.bradara.feature.core.panenka.compose.UefaTheme
import com.bradara.feature.standings.compose.all.model.GroupStandingUIModel
import com.bradara.feature.standings.compose.all.model.StandingGroupHeaderTitle
import com.bradara.feature.standings.compose.all.model.StandingsHeaderRowModel
import com.bradara.feature.standings.compose.all.model.StandingsNavigation
import com.bradara.feature.standings.compose.all.model.StandingsRowModel
import com.bradara.feature.standings.compose.all.model.StandingsTeamRowDataModel

val compactHeaderTitles =
    listOf(
        StandingGroupHeaderTitle.PLAYED,
        StandingGroupHeaderTitle.GOAL_DIFFERENCE,
        StandingGroupHeaderTitle.POINTS,
    )

val fullHeaderTitles =
    listOf(
        StandingGroupHeaderTitle.PLAYED,
        StandingGroupHeaderTitle.WON,
        StandingGroupHeaderTitle.DRAW,
        StandingGroupHeaderTitle.LOST,
        StandingGroupHeaderTitle.GOALS_FOR,
        StandingGroupHeaderTitle.GOALS_AGAINST,
        StandingGroupHeaderTitle.GOAL_DIFFERENCE,
        StandingGroupHeaderTitle.POINTS,
    )

/**
 * Card entry point. Most flags are passed on under other names, so follow each one through to its
 * callee before changing it. showFooter becomes the header's isPhase and the row's showForm,
 * showLegend becomes useTornDivider, and showRank becomes showDividers.
 */
@Composable
fun GroupStandingsCard(
    modifier: Modifier = Modifier,
    standingsItem: GroupStandingUIModel,
    showTitle: Boolean = false,
    showLegend: Boolean = false,
    showFooter: Boolean = true,
    compact: Boolean = true,
    isSelected: Boolean = true,
    isHighlighted: Boolean = true,
    showRank: Boolean = true,
    backgroundColor: Color,
    standingsNavigation: StandingsNavigation,
) {
    Column(modifier = modifier.fillMaxWidth()) {
        GroupStandingsHeader(
            standingsItem = standingsItem,
            showTitle = showTitle,
            showFooter = showFooter,
            isSelected = isSelected,
            showDecimalPoints = standingsItem.showDecimalPoints,
            standingsNavigation = standingsNavigation,
        )
        // remember has no keys, so the set of expanded indexes survives recomposition and also
        // outlives a change of standingsItem. The indexes are positions in rows, so after a data
        // change they point at whatever rows now sit at those positions.
        val expandedState = remember {
            mutableStateOf((emptySet<Int>()))
        }
        // index below is a position in this filtered list, and that list also holds header rows.
        // If a header sits at 0, the first team has index 1, so index is not the team's rank.
        val rows = standingsItem.standings.filterIsInstance<StandingsRowModel>()
        rows.forEachIndexed { index, item ->
            when (item) {
                is StandingsTeamRowDataModel -> {
                    // The row's place in the group, handed on when the row's standing is opened.
                    val maxWinnersCount = item.teamInfo.rank
                    val isRankingEnabled = standingsItem.config.isRankingEnabled
                    // This is true only when the list exists and contains the team. A null list
                    // gives false for every row.
                    val highlighted =
                        standingsItem.config.highlightedTeamIds?.contains(item.teamId) == true
                    // The whole list and the index are passed, not just the item, so the row can
                    // check its next neighbour when it decides on a divider. The per-team
                    // highlighted value goes into isSelected, while the card's own isHighlighted
                    // flag is passed unchanged to every row.
                    StandingsTeamRow(
                        index = index,
                        standings = rows,
                        maxWinnersCount = maxWinnersCount,
                        groupCode = standingsItem.roundId,
                        groupDisplayName = standingsItem.groupDisplayName,
                        rankingEnabled = isRankingEnabled,
                        isCompact = compact,
                        isHighlighted = isHighlighted,
                        isSelected = highlighted,
                        useTornDivider = showLegend,
                        showForm = showFooter,
                        showDividers = showRank,
                        showDecimalPoints = standingsItem.showDecimalPoints,
                        backgroundColor = backgroundColor,
                        expandedElementsIndexesState = expandedState,
                        standingsNavigation = standingsNavigation,
                    )
                }

                else -> {
                    // Every row that is not a team row is cast to a header row here. The title is
                    // upper-cased with String.uppercase(), which uses the invariant locale.
                    val header = item as StandingsHeaderRowModel
                    SectionTitle(title = header.title.uppercase(), showDivider = header.isPrimaryDivider)
                }
            }
        }
    }
}

/**
 * Draws the optional competition label, the optional clickable title row, and then the column
 * headings. Its padding depends on the league-format flag and on showTitle.
 */
@Composable
fun GroupStandingsHeader(
    modifier: Modifier = Modifier,
    standingsItem: GroupStandingUIModel,
    showTitle: Boolean,
    showFooter: Boolean,
    isSelected: Boolean,
    showDecimalPoints: Boolean,
    standingsNavigation: StandingsNavigation,
) {
    Column(modifier = modifier.fillMaxWidth()) {

        // The label box is composed only when the config carries a label model.
        standingsItem.config.competitionLabelViewModel?.let {
            Box(
                modifier =
                    Modifier.padding(
                        start = UefaTheme.sizes.spacing.s,
                        top = UefaTheme.sizes.spacing.s,
                    ),
            ) {
                CompetitionLabel(
                    logoResource = it.competitionLogo,
                    competitionName = it.competitionName,
                )
            }
        }

        // A selected card shows the group's short name, otherwise groupDisplayName.
        val title = if (isSelected) standingsItem.groupShortName else standingsItem.groupDisplayName
        // The string resources are read inside this branch, so they are only looked up when the
        // title row is drawn.
        if (showTitle) {
            val headingDescription = stringResource(id = R.string.accessibility_role_heading)
            val buttonDescription = stringResource(id = R.string.accessibility_role_button)
            val standingCardTitle = stringResource(id = R.string.standing_card_action_title)
            val isClickable =
                standingsItem.config.linkAction != StandingsLinkAction.NO_ACTION &&
                    standingsItem.config.isStandingsLeagueFormat

            Row(
                modifier =
                    Modifier
                        .fillMaxWidth()
                        .applyModifierIf(
                            isClickable,
                        ) {
                            // The click and its spoken description are attached together. The
                            // description combines the action title and the button role string,
                            // separated by a comma.
                            clickable { standingsNavigation.onCTAClicked(standingsItem) }
                                .semantics { contentDescription = "$standingCardTitle, $buttonDescription" }
                        }
                        .padding(UefaTheme.sizes.spacing.l),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(
                    text = title,
                    modifier =
                        Modifier.semantics {
                            // The heading role is added as spoken text, not as a semantic
                            // heading() property.
                            contentDescription = "$title, $headingDescription"
                        },
                    color = UefaTheme.colors.neutral.text01,
                    style = UefaTheme.typography.s_130_SystemSemi,
                )

                // The when covers every StandingsLinkAction value. ALL_STANDINGS and GROUP_DETAILS
                // draw the same link text, and onCTAClicked receives the whole standingsItem to
                // tell them apart.
                when (standingsItem.config.linkAction) {
                    StandingsLinkAction.NO_ACTION -> Unit
                    StandingsLinkAction.ALL_STANDINGS,
                    StandingsLinkAction.GROUP_DETAILS,
                    ->
                        Text(
                            text = standingCardTitle,
                            color = UefaTheme.colors.brand.link,
                            style = UefaTheme.typography.xs_130_SystemSemi,
                            modifier =
                                Modifier.applyModifierIf(!standingsItem.config.isStandingsLeagueFormat) {
                                    // applyModifierIf attaches the click here only outside league
                                    // format, the complement of isClickable above. In league
                                    // format the row owns the click.
                                    clickable { standingsNavigation.onCTAClicked(standingsItem) }
                                        .semantics { contentDescription = "$standingCardTitle, $buttonDescription" }
                                },
                        )
                }
            }
            // The line under the title row is drawn only outside league format.
            if (!standingsItem.config.isStandingsLeagueFormat) {
                Divider(color = UefaTheme.colors.neutral.ui03)
            }
        }

        // The header's live badge follows the group's live flag, its form column showFooter and
        // its wide points column showDecimalPoints.
        val isLive = standingsItem.isLive
        val isPhase = showFooter
        val isUcl = showDecimalPoints
        // Landscape uses the three compact columns, and every other orientation uses all eight.
        val columns = if (isLandscape()) compactHeaderTitles else fullHeaderTitles

        // The order of the checks matters. Outside league format, the top padding is m whether or
        // not there is a title. In league format with no title it is s + m. In league format with
        // a title it is 0, because the title row already has l padding on every side.
        val topPadding = when {
            !standingsItem.config.isStandingsLeagueFormat -> UefaTheme.sizes.spacing.m
            !showTitle -> UefaTheme.sizes.spacing.s + UefaTheme.sizes.spacing.m
            else -> 0.dp
        }

        // A small bottom gap is added only in league format. Otherwise the headings sit flush with
        // the first row.
        val bottomPadding = if (standingsItem.config.isStandingsLeagueFormat) UefaTheme.sizes.spacing.xs else 0.dp

        // The padding computed above is applied through the modifier, and the chosen column list
        // is passed as headerData.
        StandingsItemsHeader(
            modifier = Modifier.padding(top = topPadding, bottom = bottomPadding),
            isLive = isLive,
            isPhase = isPhase,
            isUcl = isUcl,
            headerData = columns,
        )
    }
}

/**
 * Draws an upper-case section label with either a solid or a dashed rule below it. Both rules are
 * inset by spacing l on each side.
 */
@Composable
fun SectionTitle(
    title: String,
    modifier: Modifier = Modifier,
    showDivider: Boolean,
) {
    // mergeDescendants together with heading() makes accessibility services read the label as one
    // heading node.
    Column(modifier = modifier.semantics(mergeDescendants = true) { heading() }.fillMaxWidth()) {
        Text(
            text = title,
            modifier =
                Modifier.padding(
                    start = UefaTheme.sizes.spacing.l,
                    top = UefaTheme.sizes.spacing.s,
                    end = UefaTheme.sizes.spacing.l,
                    bottom = UefaTheme.sizes.spacing.m,
                ),
            color = UefaTheme.colors.neutral.text02,
            style = UefaTheme.typography.xs2_110_SystemSemi,
        )
        // A primary divider gets a solid rule of thickness xs2. Every other section gets a dashed
        // rule of the same width.
        if (showDivider) {
            Divider(
                thickness = UefaTheme.sizes.spacing.xs2,
                color = UefaTheme.colors.neutral.ui05,
                modifier =
                    Modifier.padding(
                        horizontal = UefaTheme.sizes.spacing.l,
                    ),
            )
        } else {
            DashedDivider(
                modifier =
                    Modifier.padding(
                        horizontal = UefaTheme.sizes.spacing.l,
                    ),
                color = UefaTheme.colors.neutral.ui05,
                strokeWidth = with(LocalDensity.current) { UefaTheme.sizes.spacing.xs2.toPx() },
            )
        }
    }
}

@Composable
fun StandingsTeamRow(
    modifier: Modifier = Modifier,
    index: Int,
    standings: List<StandingsRowModel>,
    maxWinnersCount: Int?,
    groupCode: String?,
    groupDisplayName: String,
    rankingEnabled: Boolean,
    isCompact: Boolean,
    isHighlighted: Boolean,
    isSelected: Boolean,
    useTornDivider: Boolean,
    showForm: Boolean,
    showDividers: Boolean,
    showDecimalPoints: Boolean,
    backgroundColor: Color,
    expandedElementsIndexesState: MutableState<Set<Int>>,
    standingsNavigation: StandingsNavigation,
) {
    Column {
        val item = standings[index] as StandingsTeamRowDataModel
        // The orientation is read once here and passed on positionally.
        val landscape = isLandscape()
        // The arguments are positional, so their order must match ExpandableStandingItemRow's
        // parameter order. The team-click lambda reads the team id from standings[index] when it
        // runs, which is the same row as item.
        ExpandableStandingItemRow(
            item,
            maxWinnersCount,
            groupCode,
            rankingEnabled,
            showForm,
            isCompact,
            isHighlighted,
            groupDisplayName,
            isSelected,
            landscape,
            false,
            showDecimalPoints,
            index,
            backgroundColor,
            expandedElementsIndexesState,
            { standingsNavigation.onTeamClicked((standings[index] as StandingsTeamRowDataModel).teamId) },
            standingsNavigation.onStandingClicked,
        )
        // Separator only between two consecutive team rows
        if (showDividers) {
            // The bounds check comes first, so the last row never reads past the end. For example,
            // with five rows, index 4 gets no separator. A row that comes right before a header
            // also gets none.
            if (index < standings.size - 1 && standings[index + 1] is StandingsTeamRowDataModel) {
                // When a separator is drawn, useTornDivider picks the torn style. Otherwise a
                // plain divider is used, inset by spacing l on each side.
                if (useTornDivider) {
                    TornDivider()
                } else {
                    Divider(
                        color = UefaTheme.colors.neutral.ui03,
                        modifier = Modifier.padding(horizontal = UefaTheme.sizes.spacing.l),
                    )
                }
            }
        }
    }
}
