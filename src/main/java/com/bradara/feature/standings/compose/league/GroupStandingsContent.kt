/*
 * Renders one standings block as either a league card with a titled header or a group card,
 * depending on an integer content type. GroupStandingsContent holds the type, the
 * GroupStandingUIModel and the StandingsNavigation, and Content passes the model and navigation
 * unchanged to one of two composables. Every click is handed back to StandingsNavigation, so these
 * composables keep no state of their own. The model's config decides which header parts, link and
 * footnotes appear.
 */
package com.bradara.feature.standings.compose.league

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp

import com.bradara.android.core.component.ui.compose.competition.CompetitionLabel
import com.bradara.feature.common.datamodels.standings.StandingsLinkAction
import com.bradara.feature.core.panenka.compose.UefaTheme
import com.bradara.feature.standings.compose.all.GroupStandingsCardComponent
import com.bradara.feature.standings.compose.all.StandingsLegend
import com.bradara.feature.standings.compose.all.model.GroupStandingUIModel
import com.bradara.feature.standings.compose.all.model.StandingsNavigation
import com.bradara.feature.standings.compose.all.model.StandingsTeamRowDataModel
import com.bradara.feature.standings.presentation.league.FixedLeagueStandingsPage
import com.bradara.euro2016.R

/**
 * Holds everything needed for one render, so Content takes no parameters and can be called from
 * any composable scope.
 */
class GroupStandingsContent(private val contentType: Int, private val standings: GroupStandingUIModel, private val navigation: StandingsNavigation) {

    @Composable
    fun Content() {
        // Content type 0 renders the titled league card; any other value renders the group standings.
        when (contentType) {
            0 -> LeagueStandingsItem(standings, navigation)
            else -> GroupStandingsItem(standings, navigation)
        }
    }

}

/**
 * Stacks an optional competition label, a header row with the title and an optional link, and then
 * the standings card.
 */
@Composable
internal fun LeagueStandingsItem(standings: GroupStandingUIModel, navigation: StandingsNavigation) {
    Column(Modifier.fillMaxWidth()) {
        // The label is drawn only when the config has a label view model; otherwise the header row
        // comes first.
        standings.config.competitionLabelViewModel?.let {
            Box(Modifier.padding(start = UefaTheme.sizes.spacing.s, top = UefaTheme.sizes.spacing.s)) {
                CompetitionLabel(competitionName = it.competitionName, logoResource = it.competitionLogo)
            }
        }
        // Resolved once per composition and shared by the heading and link descriptions below.
        val groupTitle = stringResource(id = R.string.all_standings_title_club_men)
        val accessibilityRoleHeading = stringResource(id = R.string.accessibility_role_heading)
        val accessibilityRoleButton = stringResource(id = R.string.accessibility_role_button)
        Row(
            Modifier
                .fillMaxWidth()
                .padding(start = UefaTheme.sizes.spacing.l, end = UefaTheme.sizes.spacing.l, top = UefaTheme.sizes.spacing.xl),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Read out as "title. role".
            Text(
                text = groupTitle,
                modifier = Modifier.semantics(mergeDescendants = false) {
                    // For example, a title "Standings" and a role string "Heading" give
                    // "Standings. Heading".
                    contentDescription = "$groupTitle. $accessibilityRoleHeading"
                },
                style = UefaTheme.typography.l_130_SystemBold,
                color = UefaTheme.colors.neutral.text01,
            )

            // Only NO_ACTION leaves the row with the title alone, pushed to the start by
            // SpaceBetween.
            when (standings.config.linkAction) {
                StandingsLinkAction.NO_ACTION -> Unit

                // Both actions show the same link text; navigation.onCTAClicked receives the whole
                // model, so what to open is decided there.
                StandingsLinkAction.GROUP_DETAILS, StandingsLinkAction.ALL_STANDINGS -> {
                    val linkText = stringResource(id = R.string.match_card_cta_match_detail)
                    // The click lambda is remembered against navigation and standings, so it is
                    // rebuilt only when one of them changes.
                    Text(
                        modifier = Modifier
                            .semantics(mergeDescendants = false) {
                                contentDescription = "$linkText. $accessibilityRoleButton"
                            }
                            .clickable(onClick = remember(navigation, standings) { { navigation.onCTAClicked(standings) } }),
                        text = linkText,
                        style = UefaTheme.typography.s_130_SystemSemi,
                        color = UefaTheme.colors.brand.link,
                    )
                }
            }
        }
        // Drawn whatever the link action is, below the header.
        GroupStandingsCardComponent(
            Modifier.padding(all = UefaTheme.sizes.spacing.l),
            model = standings,
            navigation = navigation,
        )
    }
}

/**
 * Chooses a layout from config.isStandingsLeagueFormat.
 */
@Composable
internal fun GroupStandingsItem(standings: GroupStandingUIModel, navigation: StandingsNavigation) {
    Column {
        val config = standings.config
        if (config.isStandingsLeagueFormat) {
            // In league format the whole block comes from FixedLeagueStandingsPage, so neither the
            // card nor the legend is drawn here.
            FixedLeagueStandingsPage(rawStandingItem = standings, standingsNavigation = navigation)
        } else {
            GroupStandingsCardComponent(
                Modifier
                    .padding(top = UefaTheme.sizes.spacing.l)
                    .padding(horizontal = 0.dp),
                model = standings,
                navigation = navigation,
            )
            // The legend gets both footnote texts and a callback that passes only the clicked
            // item's ctaLink to navigation. From standings.standings it keeps only
            // StandingsTeamRowDataModel entries, so rows of any other type never reach it.
            StandingsLegend(
                Modifier
                    .padding(horizontal = UefaTheme.sizes.spacing.l)
                    .padding(top = UefaTheme.sizes.spacing.l),
                config.footnoteText,
                config.footnoteTextWithLink,
                { navigation.onReadFullProcedureClick(it.ctaLink) },
                standings.standings.filterIsInstance<StandingsTeamRowDataModel>(),
            )
        }
    }
}
