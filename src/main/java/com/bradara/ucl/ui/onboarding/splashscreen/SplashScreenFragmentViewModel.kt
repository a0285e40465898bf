package com.bradara.ucl.ui.onboarding.splashscreen

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bradara.feature.common.api.competition.repository.CompetitionStructureRepository
import com.bradara.feature.common.datamodels.general.CoreContent
import com.bradara.feature.core.ads.models.Sponsor
import com.bradara.feature.core.ads.service.SponsorsService
import com.bradara.feature.core.configuration.CompetitionGetterHelper
import com.bradara.feature.core.hilt.CoreUiResources
import com.haroldadmin.cnradapter.NetworkResponse
import com.bradara.feature.core.panenka.compose.ThemeProvider
import com.bradara.feature.core.panenka.compose.UefaUiResourcesProvider
import com.bradara.feature.core.remotesettings.api.RSRepository
import com.bradara.feature.eventcompanion.utils.ECLanguageService
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import dagger.hilt.android.qualifiers.ApplicationContext
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * The splash shown while the app starts: the competition's background, logo and sponsors, while
 * the remote settings, the competitions' structure and the event companion languages load. The
 * screen is asked to close once the data has loaded and, when sponsors show, their logos too.
 */
class SplashScreenFragmentViewModel @AssistedInject constructor(
    @Assisted private val competitionId: String,
    @ApplicationContext private val context: Context,
    private val ioDispatcher: CoroutineDispatcher,
    uiResourcesProvider: UefaUiResourcesProvider<CoreUiResources>,
    private val ecLanguageService: ECLanguageService,
    private val sponsorsService: SponsorsService,
    private val rsRepository: RSRepository,
    private val competitionStructureRepository: CompetitionStructureRepository,
    private val competitionGetterHelper: CompetitionGetterHelper,
    themeProvider: ThemeProvider,
) : ViewModel() {

    @Volatile
    private var dataLoaded = false
    @Volatile
    private var logosLoaded = false

    private val resources: CoreUiResources =
        if (competitionId.isBlank()) uiResourcesProvider.getUiResources()
        else uiResourcesProvider.getResourcesForCompetition(competitionId)

    private val mutableState = MutableStateFlow(
        resources.getSplashScreenCompetitionLogoAnimated().let { animatedLogo ->
            SplashScreenState(
                theme = themeProvider.theme,
                backgroundResId = resources.getSplashScreenBigContentBackground(),
                logoResId = animatedLogo ?: resources.getSplashScreenCompetitionLogo(),
                logoSpacerWeight = 1f,
                isLogoAnimated = animatedLogo != null,
                sponsors = emptyList(),
                showUpdateDialog = false,
                dismissScreen = false,
                loadingError = false,
            )
        }
    )
    val stateFlow: StateFlow<SplashScreenState> = mutableState

    /**
     * A failed refresh sets loadingError and the app goes on with the settings it has cached.
     * onRemoteSettingsUpdated runs after the settings and before the screen may close.
     */
    fun loadAppData(onRemoteSettingsUpdated: suspend () -> Unit) {
        viewModelScope.launch(ioDispatcher) {
            val refreshed = rsRepository.refreshSettings() is NetworkResponse.Success
            val competition = competitionGetterHelper.getCompetitionById(competitionId)
            sponsorsService.loadSponsors(SponsorsService.CompetitionSource.CURRENT)
            competitionStructureRepository.preloadCommpetitionsStructure(
                rsRepository.getCompetitionsByType(CoreContent.Type.COMPETITION_SWITCHER, null)
            )
            ecLanguageService.updateLanguages(false)
            onRemoteSettingsUpdated()
            val sponsors = sponsorsService.getSponsors(Sponsor.Tag.APP_SPONSOR, competition)
            val updateRecommended =
                rsRepository.getDistribution(context)?.version?.isUpdateRecommended(VERSION_CODE) == true
            dataLoaded = true
            mutableState.update {
                it.copy(
                    sponsors = sponsors,
                    showUpdateDialog = updateRecommended,
                    loadingError = !refreshed,
                    dismissScreen = sponsors.isEmpty() || logosLoaded,
                )
            }
        }
    }

    /**
     * The sponsor row reports once its logos are drawn (or failed to load); the screen then
     * closes as soon as the data has loaded as well.
     */
    fun onSrpLogoLoaded(loaded: Boolean) {
        logosLoaded = true
        if (dataLoaded) mutableState.update { it.copy(dismissScreen = true) }
    }

    @AssistedFactory
    interface Factory {
        fun create(competitionId: String): SplashScreenFragmentViewModel
    }

    private companion object {
        /** The installed version, as the update dialog compares it with the distribution's. */
        const val VERSION_CODE = 1643669275
    }
}
