/*
 * Builds the state for a per-competition event companion settings screen and exposes it as flows
 * that the UI collects. At construction, `theme` and `syncState` are computed once. The init block
 * then starts one coroutine that turns `pagesState` from Loading into a list of pages, one per
 * competition returned by `rsRepository`. It also starts a second coroutine that loads host cities
 * for the selected competition. Each page combines resolved translations, place data grouped by
 * `eventCompanionMapper`, login details from `ecSettingsConfig` and a host-city section.
 * `getBottomSheetHostCityData` reads one of those pages and publishes it into `_bottomSheetData`.
 */
package com.bradara.feature.eventcompanion.settings

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bradara.euro2016.R
import com.bradara.feature.common.api.competition.repository.CompetitionStructureRepository
import com.bradara.feature.common.datamodels.general.CoreContent
import com.bradara.feature.core.configuration.CompetitionGetterHelper
import com.bradara.feature.core.configuration.CompetitionSwitcher
import com.bradara.feature.core.configuration.ICompetitionFallbacks
import com.bradara.feature.core.navigation.ArticleDetailOpener
import com.bradara.feature.core.panenka.compose.Theme
import com.bradara.feature.core.panenka.compose.ThemeProvider
import com.bradara.feature.core.panenka.compose.getThemeForCompetition
import com.bradara.feature.core.panenka.compose.UefaUiResourcesProvider
import com.bradara.feature.core.hilt.CoreUiResources
import com.bradara.feature.core.remotesettings.api.RSRepository
import com.bradara.feature.core.tracking.di.`HiltTrackingModule$providesTrackingConfig$1`
import com.bradara.feature.core.utils.UIState
import com.bradara.feature.eventcompanion.api.models.ECNetworkResponseWrapper
import com.bradara.feature.eventcompanion.api.settings.EcSettingsRepository
import com.bradara.feature.eventcompanion.oboarding.toTicketsScreenTranslations
import com.bradara.feature.eventcompanion.ui.components.settings.models.AllEcSettingsPages
import com.bradara.feature.eventcompanion.ui.components.settings.models.EcSettinggsFooterUiModel
import com.bradara.feature.eventcompanion.ui.components.settings.models.EcSettingsHeaderUiModel
import com.bradara.feature.eventcompanion.ui.components.settings.models.EcSettingsHostCity
import com.bradara.feature.eventcompanion.ui.components.settings.models.EcSettingsMultiHostCities
import com.bradara.feature.eventcompanion.ui.components.settings.models.EcSettingsPageUiState
import com.bradara.feature.eventcompanion.ui.components.settings.models.EcSettingsSingleCity
import com.bradara.feature.eventcompanion.ui.components.settings.models.EcSettingsSyncUiState
import com.bradara.feature.eventcompanion.ui.components.settings.models.EcYourMatchesUiModel
import com.bradara.feature.eventcompanion.ui.components.settings.models.HostCityBottomSheetData
import com.bradara.feature.eventcompanion.utils.ECLanguageService
import com.bradara.feature.eventcompanion.utils.ECStrings
import com.bradara.feature.eventcompanion.utils.EventCompanionMapper
import com.bradara.ucl.di.`EventCompanionModule$provideEventCompanionSettingsConfig$1`
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/**
 * Hilt supplies every constructor dependency. The class keeps no state besides the three flows and
 * `theme`, so calling the suspend builders again recomputes from the repositories rather than from
 * a cache.
 */
@HiltViewModel
class EventCompanionSettingsViewModel @Inject constructor(
    private val application: Application,
    private val themeProvider: ThemeProvider,
    private val ecLanguageService: ECLanguageService,
    private val rsRepository: RSRepository,
    private val articleDetailOpener: ArticleDetailOpener,
    private val ecSettingsConfig: `EventCompanionModule$provideEventCompanionSettingsConfig$1`,
    private val ecSettingsRepository: EcSettingsRepository,
    private val eventCompanionMapper: EventCompanionMapper,
    private val resourcesProvider: UefaUiResourcesProvider<CoreUiResources>,
    private val compStructureRepository: CompetitionStructureRepository,
    private val competitionSwitcher: CompetitionSwitcher,
    private val competitionGetterHelper: CompetitionGetterHelper,
    private val trackingConfig: `HiltTrackingModule$providesTrackingConfig$1`,
    private val distributionFallbacks: ICompetitionFallbacks
) : ViewModel() {

    /**
     * Only the first init coroutine writes this flow, replacing Loading with Success once
     * `getInitialData` returns. Nothing shown ever writes an error state.
     */
    private val _pagesState: MutableStateFlow<UIState<AllEcSettingsPages>> =
        MutableStateFlow(UIState.Loading)
    val pagesState: StateFlow<UIState<AllEcSettingsPages>> = _pagesState

    /**
     * The login flag is read from `ecSettingsConfig` only once, while the object is being built.
     * Nothing in this class updates the flow afterwards.
     */
    private val _syncState: MutableStateFlow<UIState<EcSettingsSyncUiState>> =
        MutableStateFlow(
            UIState.Success(
                EcSettingsSyncUiState(R.drawable.actions_sync, ecSettingsConfig.isLoggedIn())
            )
        )
    val syncState: StateFlow<UIState<EcSettingsSyncUiState>> = _syncState

    /**
     * The theme comes from remote content for the fallback competition, obtained with a null
     * argument, rather than the selected one. If `getContent2` returns null, the safe call passes
     * a null `allowedTheme` into `getThemeForCompetition`.
     */
    val theme: Theme = themeProvider.getThemeForCompetition(rsRepository.getContent2(CoreContent.Type.EVENT_COMPANION_V4, distributionFallbacks.getFallbackCompetition(null).competitionId)?.allowedTheme)
    /**
     * Stays null until `getBottomSheetHostCityData` runs. Each call replaces the whole value.
     */
    val _bottomSheetData: MutableStateFlow<HostCityBottomSheetData?> =
        MutableStateFlow(null)

    init {
        // Each launch runs independently on `viewModelScope`, so this pages load and the host-city
        // load below are not ordered against each other.
        viewModelScope.launch {
            _pagesState.value = UIState.Success(getInitialData())
        }

        // Loads host cities for the competition selected at init. `buildHostyCitySection` loads
        // them again for each page.
        viewModelScope.launch {
            loadHostCities(
                rsRepository = rsRepository,
                competitionId = competitionSwitcher.getSelectedCompetition().competitionId
            )
        }
    }

    /**
     * Looks up the selected competition id and asks `rsRepository` for matching event companion
     * competitions. It maps each result to one page, so an empty result gives a Success with no
     * pages. Every translation inside a page is resolved with that page's own competition id.
     */
    suspend fun getInitialData(): AllEcSettingsPages {
        val competitionId = competitionSwitcher.getSelectedCompetition().competitionId
        return AllEcSettingsPages(
            pages =
            rsRepository.getCompetitionsByType(
                type = CoreContent.Type.EVENT_COMPANION_V4,
                competitionId = competitionId,
            ).map { competition ->
                val competitionId = competition.competitionId
                EcSettingsPageUiState(
                    competitionId = competitionId,
                    competitionName = competition.competitionNameForLang(),
                    competitionShiedLogo = resourcesProvider.getResourcesForCompetition(competitionId).getCompetitionLogo(null),
                    header =
                        EcSettingsHeaderUiModel(
                            header =
                                ecLanguageService.resolveTranslation(
                                    competitionId,
                                    ECStrings.EC_SETTINGS_HEADER,
                                ),
                        ),
                    footer =
                        EcSettinggsFooterUiModel(
                            footer =
                                ecLanguageService.resolveTranslation(
                                    competitionId,
                                    ECStrings.ONBOARDING_NO_TICKETS_OUR_FAQS_TITLE,
                                ),
                            faqLink =
                                ecLanguageService.resolveTranslation(
                                    competitionId,
                                    ECStrings.ONBOARDING_NO_TICKETS_OUR_FAQS_LINK,
                                ),
                        ),
                    tickets = run {
                        // `getEcoPlaces` does more than read. It also stores a new last-updated
                        // time whenever the config's response is not an error.
                        val places =
                            getEcoPlaces(competitionId, ecSettingsConfig.loadHostCityTickets())
                        val isLoggedIn = ecSettingsConfig.isLoggedIn()
                        val options = ecSettingsConfig.getUserData()
                        // The time read here comes from the local data store for this competition.
                        // It is then formatted with the theme of this page's competition, not the
                        // screen-wide `theme`.
                        val lastUpdateTime =
                            ecSettingsRepository.localDataStore.saveLastUpdatedTime(competitionId)
                        EcYourMatchesUiModel(
                            title =
                                ecLanguageService.resolveTranslation(
                                    competitionId,
                                    ECStrings.ONBOARDING_MATCHES_INLINE_TITLE,
                                ),
                            lastUpdateTime = lastUpdateTime.toLastUpdateTimeModel(
                                application.applicationContext,
                                themeProvider.getThemeForCompetition(competitionId, null, null)
                            ),
                            tickets = places,
                            ticketsTranslations = ecLanguageService.toTicketsScreenTranslations(competitionId, places),
                            settingsTranslations = ecLanguageService.toSettingTranslations(competitionId, options),
                            refreshIcon = resourcesProvider.getUiResources().getEmptyGoal(),
                            loggedInUserAccount =
                                if (isLoggedIn && options?.emailAddress != null) {
                                    ecLanguageService
                                        .resolveTranslation(
                                            competitionId,
                                            ECStrings.EC_SETTINGS_LOGGED_IN)
                                        .replace("%s", options.emailAddress)
                                } else {
                                    // No account line is shown when the user is logged out or has
                                    // no email address, even if they are logged in.
                                    null
                                },
                            isLoggedIn = isLoggedIn,
                        )
                    },
                    hostCity = buildHostyCitySection(competitionId, selectedOption = null),
                )
            },
        )
    }



    /**
     * Picks the section type by host-city count. Exactly one city gives a yes/no single-city
     * section. Any other count, including zero, gives the multi-city section. For example, two
     * cities lead to `EcSettingsMultiHostCities`.
     */
    suspend fun buildHostyCitySection(
        competitionId: String,
        selectedOption: EcSettingsSingleCity.Option?,
    ): EcSettingsHostCity {
        val rsCities = loadHostCities(rsRepository, competitionId)
        val negativeResponseName = ecSettingsRepository.getSingleCityNegativeResponse(competitionId)
        return when {
            rsCities.size == 1 -> {
                // A passed-in `selectedOption` wins. Otherwise the stored answer decides:
                // negativeResponse false maps to YES, true maps to NO, and a missing record or
                // null flag leaves nothing selected.
                val initialOption = selectedOption ?: when (negativeResponseName?.negativeResponse) {
                    false -> EcSettingsSingleCity.Option.YES
                    true -> EcSettingsSingleCity.Option.NO
                    null -> null
                }
                val hostCity = rsCities.first()
                val title = ecLanguageService
                    .resolveTranslation(competitionId, ECStrings.EC_SETTINGS_SINGLE_HOST_CITY_TITLE)
                    .replace("%s", hostCity.nameLocalized ?: "")
                // Key 0 holds the confirmation text and key 1 holds the "no" text.
                val optioans = mapOf(
                    0 to ecLanguageService.resolveTranslation(
                        competitionId,
                        ECStrings.EC_SETTINGS_SINGLE_CITY_CONFIRMATION
                    ),
                    1 to ecLanguageService.resolveTranslation(competitionId, ECStrings.EC_SETTINGS_NO))
                EcSettingsSingleCity(
                    title = title,
                    options = optioans,
                    selectedOption = initialOption,
                )
            }
            else -> {
                // The add-city prompt is filled only when no city has been chosen yet. Once a city
                // is selected, the prompt is null and `selectedCity` carries the choice.
                val selectedCity = ecSettingsConfig.getSelectedHostCity(competitionId)
                EcSettingsMultiHostCities(
                    title =
                        ecLanguageService.resolveTranslation(
                            competitionId,
                            ECStrings.EC_SETTINGS_MULTI_HOST_CITIES_TITLE),
                    addHostCityText =
                        if (selectedCity == null) {
                            ecLanguageService.resolveTranslation(
                                competitionId,
                                ECStrings.ONBOARDING_HOST_CITY_EXPANDED_TITLE,
                            )
                        } else {
                            null
                        },
                    selectedCity = selectedCity,
                )
            }
        }
    }

    /**
     * Turns one competition's entries from a network response into places grouped by the mapper.
     */
    suspend fun getEcoPlaces(
        competitionId: String,
        wrapper: ECNetworkResponseWrapper,
    ): List<EcoPlace> {
        // An error response leaves the previous last-updated time unchanged. Its data is still
        // read and grouped below.
        if (!wrapper.isError) {
            ecSettingsRepository.saveLastUpdatedTime(competitionId, java.util.Date())
        }
        // A response with no entry for this competition, for example one keyed only by another
        // competition's id, yields an empty list and so no places.
        val tickets = wrapper.data[competitionId] ?: emptyList()
        return eventCompanionMapper.groupTicketsIntoPlaces(tickets, false)
    }


    /**
     * Prepares the host-city bottom sheet for the page at `index`.
     */
    suspend fun getBottomSheetHostCityData(index: Int) {
        // Falls back to freshly loaded pages while the screen state is not loaded yet
        val pages = (pagesState.value as? UIState.Success)?.data ?: getInitialData()
        // `index` must lie within the page list, or list indexing throws
        // IndexOutOfBoundsException. When pages are rebuilt as a fallback, host cities load again
        // and a new update time may be saved. The rebuilt pages are never written to `pagesState`.
        val page = pages.pages[index]
        // For a single-city page the cast yields null. The sheet then gets a null city but still
        // carries the page's competition id.
        val multiHostCities = page.hostCity as? EcSettingsMultiHostCities
        _bottomSheetData.value =
            HostCityBottomSheetData(
                selectedCity = multiHostCities?.selectedCity,
                competitionId = page.competitionId,
            )
    }
}
