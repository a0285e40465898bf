package com.bradara.android.core.history.presentation.season.teams

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.bradara.android.core.history.components.HistoryVideoCarouselComponent
import com.bradara.android.core.history.presentation.season.model.HistorySeasonScreenGeneralData
import com.bradara.android.core.history.ui.component.view.viewmodel.HistoryVideoCarouselCardViewModel
import com.bradara.android.core.history.ui.component.view.viewmodel.implementation.HistoryBigTextImpl
import com.bradara.android.core.history.ui.component.view.viewmodel.implementation.HistorySrpBannerImpl
import com.bradara.feature.common.api.competition.models.team.TeamDataModelImpl
import com.bradara.feature.common.components.paneka.error.PkAppError
import com.bradara.feature.common.components.paneka.identifier.PkIdentifier
import com.bradara.feature.common.components.paneka.loading.LoadingProgress
import com.bradara.feature.core.ads.components.AdBannerComponent
import com.bradara.feature.core.panenka.compose.UefaTheme
import com.bradara.feature.core.panenka.compose.provideTheme
import com.bradara.feature.core.utils.UIState

@Composable
fun HistorySeasonTeamsScreen(
    generalScreenData: HistorySeasonScreenGeneralData,
    seasonYear: Int,
    viewModel: HistorySeasonTeamsViewModel = hiltViewModel(),
) {
    // Keyed on seasonYear, so it runs on first composition and again whenever the season changes.
    LaunchedEffect(seasonYear) {
        // Skip reloading when the data for this season is already shown
        if (viewModel.uiState.value is UIState.Success &&
            (viewModel.uiState.value as UIState.Success<HistorySeasonTeamsScreenDataModel>).data.seasonYear == seasonYear
        ) return@LaunchedEffect

        // Resetting to Loading first keeps the previous season's teams from showing while the new
        // season loads.
        viewModel.uiState.value = UIState.Loading
        viewModel.loadData(seasonYear)
    }

    // The theme from generalScreenData wraps all screen content.
    provideTheme(theme = generalScreenData.theme, content = {
        // The state is read anew on each composition, so the branch follows the latest UIState.
        val state by viewModel.uiState.collectAsStateWithLifecycle()
        when (val value = state) {
            is UIState.Success -> HistorySeasonTeamsContent(viewModel, value.data)
            is UIState.Loading -> LoadingProgress()
            is UIState.Error -> PkAppError(modifier = Modifier.fillMaxSize(), data = generalScreenData.errorData)
        }
    })
}

@Composable
fun HistorySeasonTeamsContent(
    viewModel: HistorySeasonTeamsViewModel,
    screenData: HistorySeasonTeamsScreenDataModel,
) {
    // Always four columns, whatever the screen width.
    LazyVerticalGrid(
        columns = GridCells.Fixed(4),
        modifier = Modifier.fillMaxWidth(),
        contentPadding = PaddingValues(horizontal = UefaTheme.sizes.spacing.m),
    ) {
        teamsGridContent(screenData, viewModel)
    }
}

/**
 * One grid item per entry, in screenData.data order: team cells take one column, every other entry
 * is a header that spans the whole row.
 */
private fun LazyGridScope.teamsGridContent(
    screenData: HistorySeasonTeamsScreenDataModel,
    viewModel: HistorySeasonTeamsViewModel,
) {
    screenData.data.forEach { entry ->
        if (entry is TeamDataModelImpl) {
            item { SeasonTeamCell(viewModel, entry) }
        } else {
            item(span = { GridItemSpan(4) }) { SeasonTeamsHeaderItem(viewModel, entry) }
        }
    }
}

@Composable
private fun SeasonTeamsHeaderItem(viewModel: HistorySeasonTeamsViewModel, entry: Any?) {
    // The spacer comes before every header kind, including kinds that draw nothing else.
    Spacer(modifier = Modifier.height(UefaTheme.sizes.spacing.s))
    when (entry) {
        is HistorySrpBannerImpl -> AdBannerComponent(
            modifier = Modifier.padding(horizontal = UefaTheme.sizes.spacing.l),
            item = entry.adBanner,
        )
        // Larger gap above than below, so the headline sits closer to the teams beneath it.
        is HistoryBigTextImpl -> Text(
            text = entry.text,
            modifier = Modifier.padding(top = UefaTheme.sizes.spacing.xl, bottom = UefaTheme.sizes.spacing.s),
            color = UefaTheme.colors.neutral.text01,
            textAlign = TextAlign.Start,
            style = UefaTheme.typography.xl_130_SystemBold,
        )
        is HistoryVideoCarouselCardViewModel -> {
            val onVideoClick = remember(viewModel) { VideoPlayFunction(viewModel) }
            HistoryVideoCarouselComponent(item = entry, onVideoClick = onVideoClick, addTopSpacing = false)
        }
        else -> Unit
    }
}

@Composable
private fun SeasonTeamCell(viewModel: HistorySeasonTeamsViewModel, team: TeamDataModelImpl) {
    // Rebuilt when the view model or the team changes, so a click never opens a stale team.
    val onClick = remember(viewModel, team) { TeamItemClickAction(viewModel, team) }
    // The last argument is the avatar's placeholder drawable, the club logo one as in the other
    // team identifiers; the identifier caps the name at two lines itself.
    PkIdentifier(
        modifier = Modifier
            .width(75.dp)
            .padding(vertical = UefaTheme.sizes.spacing.s)
            .clickable(onClick = onClick),
        imageUrl = team.logoUrl,
        primaryText = team.getDisplayName(),
        avatarSize = UefaTheme.sizes.spacing.xl3,
        style = UefaTheme.typography.xs_130_SystemSemi,
        badge = UefaTheme.images.placeholders.clubLogo,
    )
}
