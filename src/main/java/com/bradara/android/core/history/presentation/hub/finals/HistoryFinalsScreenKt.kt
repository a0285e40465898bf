/*
 * Draws the history hub's finals tab from HistoryFinalsViewModel's state. HistoryFinalsScreen
 * applies the theme, collects the state and passes a loaded model to Content, which lays the items
 * out in a lazy column. Match cards go through MatchesCardSurface into HistoryFinalsView, and
 * banners go to AdBannerComponent. A click on a match goes back up through the view model's
 * onMatchClick reference.
 */
package com.bradara.android.core.history.presentation.hub.finals

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import com.bradara.android.core.history.components.HistoryDivider
import com.bradara.android.core.history.presentation.hub.model.HistoryScreenGeneralData
import com.bradara.android.core.history.ui.component.view.viewmodel.implementation.HistoryFinalsMatchesCard
import com.bradara.android.core.history.ui.component.view.viewmodel.implementation.HistorySrpBannerImpl
import com.bradara.feature.core.ads.components.AdBannerComponent
import com.bradara.feature.core.panenka.compose.UefaTheme
import com.bradara.feature.core.panenka.compose.provideTheme
import com.bradara.feature.core.utils.UIState
import com.bradara.feature.match.ui.match.matchunit.vertical.MatchUnit

/**
 * Renders each item by its runtime type, so an item that is neither a finals card nor a banner
 * matches no branch and draws nothing.
 */
@Composable
private fun Content(viewModel: HistoryFinalsViewModel, screenData: HistoryFinalsScreenDataModel) {
    val horizontalPadding = UefaTheme.sizes.spacing.m
    // This spacing.m inset applies to every row, so banners, which add their own spacing.m, are
    // inset by twice that on each side.
    LazyColumn(modifier = Modifier.padding(horizontal =horizontalPadding )) {
        items(screenData.data) { s ->
            when (s) {
                is HistoryFinalsMatchesCard -> {
                    // The function reference fits the (String, String, Int?) callback, so a click
                    // reaches onMatchClick with the match id, competition id and season year
                    // unchanged.
                    MatchesCardSurface(s, viewModel::onMatchClick)
                }
                is HistorySrpBannerImpl ->
                    AdBannerComponent(
                        modifier = Modifier.padding(horizontal = UefaTheme.sizes.spacing.m),
                        item = s.adBanner,
                    )
            }
        }
    }
}

@Composable
private fun MatchesCardSurface(card: HistoryFinalsMatchesCard, onMatchClick: (String, String, Int?) -> Unit) {
    // Only the top is padded, so each card, the first included, gets spacing.m above it and none
    // below.
    val verticalPadding = UefaTheme.sizes.spacing.m
    Card(
        modifier = Modifier.padding(top= verticalPadding),
        shape = RoundedCornerShape(UefaTheme.sizes.roundCorners.m),
        colors = CardDefaults.cardColors(containerColor = UefaTheme.colors.elevation.background),
    ) {
        HistoryFinalsView(card, onMatchClick)
    }
}

/**
 * One finals card: an optional title over a divider, then the decade's finals with dividers
 * between them; a click opens the match with its competition and season.
 */
@Composable
private fun HistoryFinalsView(card: HistoryFinalsMatchesCard, onMatchClick: (String, String, Int?) -> Unit) {
    Column {
        // With a null title neither the text nor its divider is drawn, and the card starts
        // straight at the first match.
        card.title?.let { title ->
            Text(
                text = title,
                modifier = Modifier.padding(
                    horizontal = UefaTheme.sizes.spacing.m,
                    vertical = UefaTheme.sizes.spacing.s
                ),
                color = UefaTheme.colors.neutral.text01,
                style = UefaTheme.typography.xs2_110_SystemSemi,
                textAlign = TextAlign.Center
            )
            HistoryDivider()
        }
        // A match with a null matchId stays clickable and is sent on with an empty id.
        card.matches.forEachIndexed { index, match ->
            MatchUnit(
                data = match,
                onMatchClick = {
                    onMatchClick(match.matchId.orEmpty(), match.generalInfo.matchCompetitionId, match.generalInfo.seasonYear)
                }
            )
            // Dividers go only between matches: three matches get dividers after indices 0 and 1,
            // and an empty list draws nothing.
            if (index != card.matches.lastIndex) {
                HistoryDivider(modifier = Modifier.padding(horizontal = UefaTheme.sizes.spacing.m))
            }
        }
    }
}

/**
 * The view model comes from Hilt unless one is passed in, and generalScreenData is read only for
 * its theme.
 */
@Composable
fun HistoryFinalsScreen(generalScreenData: HistoryScreenGeneralData, viewModel: HistoryFinalsViewModel = hiltViewModel()) {
    val theme = generalScreenData.theme
    provideTheme(theme = theme) {
        // Starts at the flow's current value, Loading, and recomposes on each new state.
        val uiState by viewModel.uiState.collectAsState()
        // Only a loaded list is shown
        (uiState as? UIState.Success)?.let { success ->
            Content(viewModel, success.data)
        }
    }
}
