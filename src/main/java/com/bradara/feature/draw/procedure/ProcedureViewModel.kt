/*
 * Loads a draw and publishes the data needed to show its procedures article as a UI state. One
 * suspend call fetches the draw details, looks up the article id for the first round, resolves
 * theme identifiers and builds ad models from remote sponsor settings. It then emits Success. A
 * missing draw or round id emits Error instead. uiState starts as Loading, and only that call
 * changes it.
 */
package com.bradara.feature.draw.procedure

import androidx.lifecycle.ViewModel

import com.bradara.feature.common.datamodels.general.CoreContent
import com.bradara.feature.common.datamodels.general.LanguageHelper
import com.bradara.feature.core.ads.models.AdBannerModel
import com.bradara.feature.core.ads.models.AppAdSize
import com.bradara.feature.core.configuration.CompetitionGetterHelper
import com.bradara.feature.core.navigation.ArticleDetailParams
import com.bradara.feature.core.remotesettings.api.RSRepository
import com.bradara.feature.core.utils.UIState
import com.bradara.feature.draw.api.repository.IDrawRepository
import com.bradara.feature.draw.theme.DrawThemeProvider
import com.bradara.features.eidos.api.repository.EidosRepository
import com.bradara.features.eidos.api.source.fetchDrawProceduresArticleId

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.flow.MutableStateFlow

@HiltViewModel
class ProcedureViewModel @Inject constructor(
    private val eidosRepository: EidosRepository,
    private val drawRepository: IDrawRepository,
    private val rsRepository: RSRepository,
    private val competitionGetterHelper: CompetitionGetterHelper,
    private val drawThemeProvider: DrawThemeProvider
) : ViewModel() {

    val uiState = MutableStateFlow<UIState<DrawProcedureScreenState>>(UIState.Loading)

    suspend fun loadProcedureArticleId(drawId: String) {
        val draw = drawRepository.getDrawDetails(false, listOf(), drawId)
        val roundsList = draw?.rounds
        val roundId = draw?.rounds?.firstOrNull()?.roundId
        // A null draw, a draw with no rounds, or a first round whose id is null or empty emits
        // Error and stops here.
        if (draw == null || roundId.isNullOrEmpty()) {
            uiState.emit(UIState.Error())
            return
        }
        val competitionId = draw.competitionId
        val seasonId = draw.seasonYear
        val firstGroup = roundsList?.firstOrNull()?.result?.groups?.firstOrNull()
        val firstGroupPhase = firstGroup?.details?.phase
        val firstGroupPhaseName = firstGroupPhase?.name
        val roundDetailsPhaseName = roundsList?.firstOrNull()?.details?.phase?.name
        // The first group's phase name wins, and the first round's own phase name is the fallback.
        // For example, an empty group phase name with a round phase name of "X" gives "X". Both
        // can be null, so phaseName can be null.
        val phaseName = if (firstGroupPhaseName.isNullOrEmpty()) {
            roundDetailsPhaseName
        } else {
            firstGroupPhaseName
        }
        // The lookup is keyed by competition, the current language string and the first round's
        // id, and its nullable result goes into params unchanged.
        val articleId: String? = eidosRepository.remoteDataSource.api.fetchDrawProceduresArticleId(
            competitionId, LanguageHelper.getCurrentLanguageString(), roundId
        )

        // Resolve the theme phase from the draw and its phase name.
        val phase = drawThemeProvider.resolvePhase(competitionId, draw.id, phaseName)

        // The theme identifiers of the draw's competition, season and resolved phase.
        val theme = drawThemeProvider.themeProvider.identifierProvider
            .findThemeIdentifiers(competitionId, seasonId, phase)

        // The raw phase name, not the resolved theme phase, selects the sponsor config.
        val adModel = createAdBannerModel(competitionId = competitionId, phase = phaseName)
        // The article is embedded with the forced theme: toolbar and title are hidden, and child
        // screen tracking is skipped.
        val params = ArticleDetailParams.Builder().apply {
            this.articleId = articleId
            forceThemeIdentifier = theme
            this.competitionId = competitionId
            hideToolbar = true
            hideTitle = true
            skipChildScreenTracking = true
            this.adBannerModel = adModel
        }.build()

        // A second ad model is built from the same inputs for the screen state, separate from the
        // one inside params.
        uiState.emit(
            UIState.Success(
                DrawProcedureScreenState(
                    params = params,
                    adViewModel = createAdBannerModel(competitionId = competitionId, phase = phaseName)
                )
            )
        )
    }

    private fun createAdBannerModel(
        competitionId: String,
        phase: String?
    ): AdBannerModel {
        val sponsorConfig = rsRepository.getSponsorConfig(
            CoreContent.Type.DRAW,
            competitionId,
            phase
        )
        val bannerConfig = sponsorConfig?.bannerConfig

        // A missing sponsor or banner config leaves the ad unit, targeting position and tracking
        // name as empty strings. The competition code comes from the competition found for this
        // context id.
        return AdBannerModel(
            appAdSize = AppAdSize.BANNER,
            adUnitId = bannerConfig?.adUnitId ?: "",
            targetingPos = bannerConfig?.firstbannerTargetingPos ?: "",
            competitionCode = competitionGetterHelper.getCompetitionByContextId(competitionId).competitionCode,
            sponsor = null,
            trackingName = bannerConfig?.trackingName?: "",
            context = rsRepository.getContextValue(
                CoreContent.Type.DRAW,
                competitionId
            )
        )
    }
}
