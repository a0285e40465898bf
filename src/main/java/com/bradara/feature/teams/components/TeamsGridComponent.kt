/*
 * Shows teams as a four-column lazy grid, or a centered not-found message when there are no items.
 * Each entry is drawn according to its type: section headers and footers have their own
 * composables, and team entries become ClubComponent cells. Each team cell gets logo data built
 * from the team's logo URLs and the competition, and is marked selected when the team is in
 * selectedItems. Taps on team cells go to onItemTapped, so the caller owns the selection and
 * passes the updated list back in.
 */
package com.bradara.feature.teams.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.bradara.android.core.helper.ClubLogoDataBuilder
import com.bradara.android.core.ui.clubs.ClubGridViewModel
import com.bradara.android.core.ui.clubs.ClubsGridFooter
import com.bradara.android.core.ui.clubs.ClubsGridItem
import com.bradara.android.core.ui.clubs.ClubsGridSectionHeader
import com.bradara.euro2016.R
import com.bradara.feature.common.datamodels.clublogo.ClubLogoSize
import com.bradara.feature.common.datamodels.general.TeamDataModel
import com.bradara.feature.core.panenka.compose.UefaTheme

@Composable
fun TeamsGridComponent(
    items: List<ClubsGridItem>,
    selectedItems: List<TeamDataModel>,
    competitionId: String,
    competitionName: String,
    query: String,
    heightPerc: Float,
    onItemTapped: (ClubGridViewModel) -> Unit
) {
    // An empty list covers both no data and a search with no matches; query and competitionName
    // fill the message's format arguments.
    if (items.isEmpty()) {
        Column(
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
            modifier = Modifier.fillMaxSize()
        ) {
            Text(
                text = stringResource(R.string.core_lib_team_not_found, query, competitionName),
                color = UefaTheme.colors.neutral.text01,
                textAlign = TextAlign.Center
            )
        }
    } else {
        LazyVerticalGrid(
            columns = GridCells.Fixed(4),
            modifier = Modifier
        ) {
            items(
                items,
                // Teams take a single cell, headers and footers the whole row
                span = { item -> GridItemSpan(if (item is ClubGridViewModel) 1 else maxLineSpan) }
            ) { item ->
                when (item) {
                    is ClubsGridSectionHeader -> SectionHeaderComponent(sectionHeader = item)
                    is ClubGridViewModel -> {
                        val teamDataModel = item.teamDataModel
                        // Selection is worked out again on every recomposition by equality on
                        // TeamDataModel, a linear scan of selectedItems for each visible cell.
                        val contains = selectedItems.contains(teamDataModel)
                        // Clicks are set before height and padding, so the whole 114 dp cell,
                        // padding included, responds to taps.
                        ClubComponent(
                            Modifier
                                .clickable { onItemTapped(item) }
                                .height(114.dp)
                                .padding(UefaTheme.sizes.spacing.xs3),
                            item,
                            ClubLogoDataBuilder.buildClubLogoData(
                                teamDataModel.logoHolder?.bigLogoUrl,
                                teamDataModel.logoHolder?.mediumLogoUrl,
                                teamDataModel.logoHolder?.logoUrl,
                                teamDataModel.countryCode,
                                competitionId,
                                teamDataModel.seasonYear,
                                teamDataModel.phase
                            ),
                            contains,
                            ClubLogoSize.M
                        )
                    }
                    is ClubsGridFooter -> FooterComponent(footer = item)
                }
            }
        }
    }
}
