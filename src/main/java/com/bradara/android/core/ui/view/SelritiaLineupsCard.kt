/*
 * Renders the lineups for a Selritia card. It casts the model's lineup data, requests a top
 * lineups ad banner for the theme's competition and wraps both in a LineUpStatus. It then shows
 * either the tactical LineUpContent or a plain NonTacticalLineupContent, depending on whether
 * tactical data is available.
 */
package com.bradara.android.core.ui.view

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.bradara.feature.common.datamodels.general.CoreContent
import com.bradara.feature.common.datamodels.lineup.LineupDataModel
import com.bradara.feature.core.ads.models.AdUnitPosition
import com.bradara.feature.eidos.ui.selritia.SelritiaLineupsUiModel
import com.bradara.feature.lineups.components.NonTacticalLineupContent
import com.bradara.feature.lineups.presentation.model.LineUpStatus
import com.bradara.feature.lineups.presentation.ui.LineUpContent
import com.bradara.feature.lineups.presentation.viewModel.LineUpViewModel

@Composable
fun selritiaLineupsCard(
    uiModel: SelritiaLineupsUiModel,
    viewModel: LineUpViewModel
) {
    // The cast is keyed on uiModel.id and uiModel.lineupData, so it runs again when either
    // changes. A value that is not a LineupDataModel throws ClassCastException.
    val lineupData = remember(uiModel.id, uiModel.lineupData) { uiModel.lineupData as LineupDataModel }
    // This is requested on every recomposition and is not remembered. The competition id comes
    // from a fresh buildTheme() call.
    val adBanner = viewModel.adBannerProvider.getAdBanner(
        type = CoreContent.Type.LINEUPS,
        adUnitPosition = AdUnitPosition.TOP,
        competitionId = viewModel.buildTheme().themeContextCompetitionId
    )
    // No single-team mini card is requested, since teamForMiniCard and teamType are null. Both
    // branches below use the same banner.
    val lineUpStatus = LineUpStatus(
        lineupData = lineupData,
        teamForMiniCard = null,
        teamType = null,
        adBanner = adBanner,
        dateFormatHelper = viewModel.matchService.dateFormatHelper()
    )
    // Tactical data gets the full LineUpContent driven by lineUpStatus. Otherwise only the two
    // team lists are shown, and player clicks go to viewModel.onPlayerIdClick.
    if (lineupData.isTacticalLineUpAvailable()) {
        LineUpContent(
            lineupModel = lineUpStatus,
            lineUpViewModel = viewModel,
            competitionTheme = uiModel.competitionTheme,
        )
    } else {
        NonTacticalLineupContent(
            nonTacticalAdBanner = adBanner,
            homeTeam = lineupData.homeTeamViewModel(),
            awayTeam = lineupData.awayTeamViewModel(),
            competitionTheme = uiModel.competitionTheme,
            onPlayerClick = viewModel::onPlayerIdClick
        )
    }
}
