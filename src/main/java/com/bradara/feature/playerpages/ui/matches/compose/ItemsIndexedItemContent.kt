/*
 * Draws one row of a player's matches list, chosen by its index. A group item becomes a large
 * section header built from a string resource. A match item becomes a MatchUnit themed by
 * competition. Its date is formatted for the app locale with the current year taken off, and a tap
 * on it opens the match through the view model.
 */
package com.bradara.feature.playerpages.ui.matches.compose

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.bradara.android.core.component.ui.compose.base.HeaderLargeTitle
import com.bradara.feature.common.datamodels.general.LanguageHelper
import com.bradara.feature.core.hilt.CompetitionTheme
import com.bradara.feature.core.panenka.compose.ThemeCompetitionPhase
import com.bradara.feature.match.ui.data.formatDateForLocale
import com.bradara.feature.playerpages.ui.common.compose.MatchUnit
import com.bradara.feature.playerpages.ui.matches.model.PlayerDetailsMatchesListUiModel
import com.bradara.feature.playerpages.ui.matches.model.PlayerDetailsMatchesScreenItem
import com.bradara.feature.playerpages.ui.matches.viewmodel.PlayerDetailsMatchesViewModel
import java.util.Calendar

internal class ItemsIndexedItemContent(
    private val items: List<PlayerDetailsMatchesScreenItem>,
    private val viewModel: PlayerDetailsMatchesViewModel,
    private val themeFactory: CompetitionTheme.Factory,
    private val listUiModel: PlayerDetailsMatchesListUiModel,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // The index must be inside the bounds of items, or this lookup throws.
        when (val item = items[index]) {
            is PlayerDetailsMatchesScreenItem.PlayerDetailsMatchGroupItem -> {
                HeaderLargeTitle(
                    title = stringResource(id = item.sectionHeaderResId)
                )
            }

            is PlayerDetailsMatchesScreenItem.PlayerDetailsMatchItem -> {
                val matchItem = item.matchItem
                // The competition id is first mapped through the view model, and the theme factory
                // is given the mapped id.
                val globalId = viewModel.resolveCompetitionId(matchItem.competitionId)
                val gglCompetitionPhase =
                    ThemeCompetitionPhase.fromName(matchItem.round?.phase?.name)
                val fallBackTheme = themeFactory.create(competitionId = globalId)

                Column(modifier = Modifier.wrapContentHeight()) {
                    val headerItem = item.headerItem

                    // The year is read from the device calendar each time this row is composed.
                    val currentYear = Calendar.getInstance()
                        .get(Calendar.YEAR).toString()

                    val formattedDate = matchItem.date14
                        .formatDateForLocale(LanguageHelper.locale)

                    val hasCurrentYear = formattedDate.split(" ").map { it == currentYear }

                    val formattedDateNoYear = if (hasCurrentYear.firstOrNull() != null) {
                        // removeSuffix returns the text unchanged if it does not end in a space
                        // plus the year. With the year 2024, "12 March 2024" becomes "12 March",
                        // while "12 March 2023" stays as it is.
                        formattedDate.removeSuffix(" $currentYear")
                    } else {
                        formattedDate
                    }
                    // The shadow is hidden only when the previous entry in listUiModel.items is a
                    // group header. That entry is found with the same index, so that list has to
                    // line up with items. At index 0 getOrNull returns null, and the shadow is
                    // shown.
                    MatchUnit(
                        headerItem = headerItem,
                        matchDate = formattedDateNoYear,
                        matchItem = matchItem,
                        showRoundName = item.shouldDisplayRoundName,
                        theme = fallBackTheme,
                        themeFactory = themeFactory,
                        gglCompetitionPhase = gglCompetitionPhase,
                        showShadow = listUiModel.items.getOrNull(index.dec()) !is PlayerDetailsMatchesScreenItem.PlayerDetailsMatchGroupItem,
                        navEntryClick = {
                            viewModel.playerDetailsOpenersService.openMatch(item.matchItem)
                        }
                    )
                }
            }
        }

    }
}
