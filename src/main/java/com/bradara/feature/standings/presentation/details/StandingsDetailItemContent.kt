/*
 * Draws one of two parts of a single group's standings for the detail list, chosen by an integer
 * variant. The card shows ranks but no logos or form, and it is padded at the start, top and end
 * only. The legend takes its title and link from the group's config and forwards link taps to the
 * navigation's read-full-procedure handler.
 */
package com.bradara.feature.standings.presentation.details

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.bradara.feature.core.panenka.compose.UefaTheme
import com.bradara.feature.standings.compose.all.GroupStandingsCardComponent
import com.bradara.feature.standings.compose.all.StandingsLegend
import com.bradara.feature.standings.compose.all.model.GroupStandingUIModel
import com.bradara.feature.standings.compose.all.model.StandingsNavigation
import com.bradara.feature.standings.compose.all.model.StandingsTeamRowDataModel

/**
 * Variant 0 shows the group standings card, any other variant shows its legend.
 */
@Composable
internal fun StandingsDetailItemContent(
    variant: Int,
    group: GroupStandingUIModel,
    navigation: StandingsNavigation
) {
    when (variant) {
        0 -> {
            // There is no bottom padding, so the gap down to the legend comes only from the
            // legend's own top padding.
            GroupStandingsCardComponent(
                modifier = Modifier.padding(
                    start = UefaTheme.sizes.spacing.m,
                    top = UefaTheme.sizes.spacing.m,
                    end = UefaTheme.sizes.spacing.m
                ),
                model = group,
                showLogo = false,
                showRank = true,
                showForm = false,
                navigation = navigation
            )
        }

        else -> {
            // Only team rows are passed to the legend, and other kinds of entries in the group's
            // standings are dropped.
            StandingsLegend(
                modifier = Modifier
                    .padding(horizontal = UefaTheme.sizes.spacing.m)
                    .padding(top = UefaTheme.sizes.spacing.m),
                title = group.config.footnoteText,
                link = group.config.footnoteTextWithLink,
                onReadFullProcedureClick = { navigation.onReadFullProcedureClick(it.ctaLink) },
                standingItems = group.standings.filterIsInstance<StandingsTeamRowDataModel>()
            )
        }
    }
}
