/*
 * Renders one league group's standings, then an optional ad banner, then the legend, in two
 * layouts. LeagueStandingsList is a lazily scrolled list with spacing above and below.
 * GroupStandingsItem is a plain column meant to sit inside another layout. Both pass the group and
 * the caller's builders to leagueStandingRows, which draws the team rows, and both build each
 * row's description with buildRowDescription. A click on the legend's full-procedure link is
 * forwarded to the navigation with that item's link.
 */
package com.bradara.feature.standings.compose.league.page

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import com.bradara.feature.core.ads.components.AdBannerComponent
import com.bradara.feature.core.ads.models.IAdBannerModel
import com.bradara.feature.core.panenka.compose.UefaTheme
import com.bradara.feature.core.utils.toOrdinalString
import com.bradara.feature.standings.compose.all.model.GroupStandingUIModel
import com.bradara.feature.standings.compose.all.model.LegendAlignment
import com.bradara.feature.standings.compose.all.model.StandingsNavigation
import com.bradara.feature.standings.compose.all.model.StandingsTeamRowDataModel
import com.bradara.feature.standings.compose.league.LeagueStandingsLegend
import com.bradara.feature.standings.compose.league.leagueStandingRows
import com.bradara.feature.standings.data.model.StandingItemWithFormGuide.QualificationIndicatorUI

/**
 * Emits five lazy items in a fixed order: top spacer, the keyed rows block, the ad slot, the
 * legend and a bottom spacer. All team rows live in one item, so they are composed together rather
 * than one at a time while scrolling.
 */
@Composable
fun LeagueStandingsList(
    modifier: Modifier = Modifier,
    key: String,
    state: LazyListState,
    standingItem: GroupStandingUIModel,
    headerLegend: List<Triple<Int, Int, LegendAlignment>>,
    standingsNavigation: StandingsNavigation,
    adBannerModel: IAdBannerModel?,
    copyrightText: String?,
    listQualificationIndicators: List<QualificationIndicatorUI>,
    statsDescriptionBuilder: @Composable (StandingsTeamRowDataModel) -> String,
    dataComponentBuilder: @Composable RowScope.(StandingsTeamRowDataModel) -> Unit
) {
    val backgroundColor = UefaTheme.colors.elevation.background
    // Remembered so the flag keeps its value across recompositions. It starts true, and the banner
    // is drawn only while it holds true.
    val drawAdUnit = remember { mutableStateOf(true) }
    LazyColumn(
        modifier = modifier,
        state = state
    ) {
        item {
            Spacer(
                Modifier
                    .size(UefaTheme.sizes.spacing.m)
            )
        }
        // The caller's key identifies the rows block, so the state can keep that item's identity
        // when the list content changes around it.
        item(key = key) {
            Column {
                // Each team row's description is its name, status and rank (when ranking is
                // enabled for the group) followed by the page's stats text.
                leagueStandingRows(
                    standingsItem = standingItem,
                    backgroundColor = backgroundColor,
                    standingsNavigation = standingsNavigation,
                    descriptionBuilder = { row ->
                        row as StandingsTeamRowDataModel
                        buildRowDescription(row, standingItem.config.isRankingEnabled, statsDescriptionBuilder(row))
                    },
                    dataComponentBuilder = dataComponentBuilder
                )
            }
        }
        // The ad item is added only when a model exists, so a null model leaves no empty slot. The
        // flag is then checked inside the item.
        if (adBannerModel != null) {
            item {
                if (drawAdUnit.value) {
                    AdBannerComponent(
                        modifier = Modifier.padding(horizontal = UefaTheme.sizes.spacing.m),
                        item = adBannerModel
                    )
                    Spacer(
                        Modifier
                            .size(UefaTheme.sizes.spacing.m)
                    )
                }
            }
        }
        item {
            LeagueStandingsLegend(
                modifier = Modifier
                    .padding(bottom = UefaTheme.sizes.spacing.m)
                    .padding(horizontal = UefaTheme.sizes.spacing.m),
                headerLegend = headerLegend,
                title = copyrightText,
                footnote = standingItem.config.footnoteTextWithLink,
                listQualificationIndicators = listQualificationIndicators,
                onReadFullProcedureClick = { standingsNavigation.onReadFullProcedureClick(it.ctaLink) }
            )
        }
        item {
            Spacer(
                Modifier
                    .size(UefaTheme.sizes.spacing.m)
            )
        }
    }
}

/**
 * Same content as LeagueStandingsList, but in a non-scrolling Column with no top or bottom spacer.
 * The spacer after the rows is always drawn, whether or not an ad follows.
 */
@Composable
fun GroupStandingsItem(
    modifier: Modifier = Modifier,
    standingItem: GroupStandingUIModel,
    headerLegend: List<Triple<Int, Int, LegendAlignment>>,
    standingsNavigation: StandingsNavigation,
    adBannerModel: IAdBannerModel?,
    listQualificationIndicators: List<QualificationIndicatorUI>,
    copyrightText: String?,
    statsDescriptionBuilder: @Composable (StandingsTeamRowDataModel) -> String,
    dataComponentBuilder: @Composable RowScope.(StandingsTeamRowDataModel) -> Unit
) {
    val backgroundColor = UefaTheme.colors.elevation.background
    val drawAdUnit = remember { mutableStateOf(true) }
    Column(
        modifier = modifier
    ) {
        leagueStandingRows(
            standingsItem = standingItem,
            backgroundColor = backgroundColor,
            standingsNavigation = standingsNavigation,
            descriptionBuilder = { row ->
                row as StandingsTeamRowDataModel
                buildRowDescription(row, standingItem.config.isRankingEnabled, statsDescriptionBuilder(row))
            },
            dataComponentBuilder = dataComponentBuilder
        )

        Spacer(
            Modifier
                .size(UefaTheme.sizes.spacing.m)
        )

        // Both checks are made here, since there is no lazy item to hold the flag test separately.
        if (adBannerModel != null && drawAdUnit.value) {
            AdBannerComponent(
                modifier = Modifier.padding(horizontal = UefaTheme.sizes.spacing.m),
                item = adBannerModel
            )
            Spacer(
                Modifier
                    .size(UefaTheme.sizes.spacing.m)
            )
        }
        LeagueStandingsLegend(
            modifier = Modifier
                .padding(bottom = UefaTheme.sizes.spacing.m)
                .padding(horizontal = UefaTheme.sizes.spacing.m),
            headerLegend = headerLegend,
            title = copyrightText,
            footnote = standingItem.config.footnoteTextWithLink,
            listQualificationIndicators = listQualificationIndicators,
            onReadFullProcedureClick = { standingsNavigation.onReadFullProcedureClick(it.ctaLink) }
        )
    }
}

/**
 * Joins four parts with single spaces: the localized team name with a trailing period, the
 * qualification description, the ordinal rank and the stats text. The callers pass the group's
 * isRankingEnabled as isInGroupView. For example, a team with no qualification indicator gives an
 * empty status. That empty part still keeps its separators, so two spaces follow the name.
 */
internal fun buildRowDescription(
    row: StandingsTeamRowDataModel,
    isInGroupView: Boolean,
    statFormatted: String?
): String {
    val status = row.qualificationIndicatorUI?.description ?: ""

    // A null rank becomes an empty string rather than failing.
    val rankFormatted = row.teamInfo.rank?.toOrdinalString().orEmpty()
    // The rank is left out when ranking is off or the team is tied. This keeps a shared position
    // from being announced as a distinct place.
    val rankDesc = if (isInGroupView && !row.standingStats.isTied) rankFormatted else ""

    val items = arrayOf(
        "${row.teamInfo.teamNameLocalized}.",
        status,
        rankDesc,
        statFormatted
    )

    return items.joinToString(" ")
}
