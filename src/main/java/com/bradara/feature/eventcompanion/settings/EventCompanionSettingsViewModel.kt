package com.bradara.feature.eventcompanion.settings

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bradara.euro2016.R
import com.bradara.feature.common.api.competition.repository.CompetitionStructureRepository
import com.bradara.feature.common.datamodels.eventcompanion.EventCompanionCity
import com.bradara.feature.common.datamodels.general.CoreContent
import com.bradara.feature.core.configuration.CompetitionGetterHelper
import com.bradara.feature.core.configuration.CompetitionSwitcher
import com.bradara.feature.core.configuration.ICompetitionFallbacks
import com.bradara.feature.core.hilt.CoreUiResources
import com.bradara.feature.core.navigation.ArticleDetailOpener
import com.bradara.feature.core.navigation.LoginManagerProvider
import com.bradara.feature.core.panenka.compose.Theme
import com.bradara.feature.core.panenka.compose.ThemeProvider
import com.bradara.feature.core.panenka.compose.UefaUiResourcesProvider
import com.bradara.feature.core.panenka.compose.getThemeForCompetition
import com.bradara.feature.core.panenka.compose.getThemeForCompetitionAndPhase
import com.bradara.feature.core.remotesettings.api.RSRepository
import com.bradara.feature.core.tracking.ClickTrackingDefinition
import com.bradara.feature.core.tracking.card.TrackingConfig
import com.bradara.feature.core.utils.UIState
import com.bradara.feature.eventcompanion.api.models.ECNetworkResponseWrapper
import com.bradara.feature.eventcompanion.api.settings.EcSettingsRepository
import com.bradara.feature.eventcompanion.model.EventCompanionTicket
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
import com.bradara.android.core.component.ui.compose.eventcompanion.onboarding.place.ECOPlace
import com.bradara.ucl.ui.eventcompaniononboarding.EventCompanionActiveCityService
import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.Calendar
import java.util.Date
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/**
 * The event companion settings screen: one page per event companion competition, with the user's matches, the host
 * city choice and the FAQ link. The pieces beside it (OnHostCitySaveButtonClickedAction, OnDeleteButtonClickedAction,
 * OnSingleCitySelected*Action, UpdateLastUpdatedTime, SettingsActionHandler) read and write its state.
 */
@HiltViewModel
class EventCompanionSettingsViewModel @Inject constructor(
    val application: Application,
    val themeProvider: ThemeProvider,
    val languageService: ECLanguageService,
    val rsRepository: RSRepository,
    val articleDetailOpener: ArticleDetailOpener,
    val settingsConfig: ECSettingsConfig,
    val settingsRepository: EcSettingsRepository,
    private val eventCompanionMapper: EventCompanionMapper,
    private val resourcesProvider: UefaUiResourcesProvider<CoreUiResources>,
    val competitionStructureRepository: CompetitionStructureRepository,
    private val competitionSwitcher: CompetitionSwitcher,
    val competitionGetterHelper: CompetitionGetterHelper,
    val trackingConfig: TrackingConfig,
    private val competitionFallbacks: ICompetitionFallbacks,
    val loginManagerProvider: LoginManagerProvider,
    private val eventCompanionActiveCityService: EventCompanionActiveCityService,
) : ViewModel() {
    /**
     * Pages stay Loading until the first Success is set, either by the initial load or by a
     * login-state emission. The actions beside this class set it too.
     */
    val pagesState = MutableStateFlow<UIState<AllEcSettingsPages>>(UIState.Loading)

    /**
     * Starts as Success so the sync icon can render before any login state arrives; the icon is enabled while logged in.
     */
    val syncState = MutableStateFlow<UIState<EcSettingsSyncUiState>>(
        UIState.Success(EcSettingsSyncUiState(R.drawable.actions_sync, settingsConfig.isLoggedIn()))
    )

    /** The host city sheet's data: the page's competition and its chosen city. */
    val bottomSheetData = MutableStateFlow<HostCityBottomSheetData?>(null)

    /**
     * Resolved once, from the fallback competition's event companion content (its allowedTheme); missing content
     * passes null.
     */
    val theme: Theme = themeProvider.getThemeForCompetition(
        rsRepository.getContent2(
            CoreContent.Type.EVENT_COMPANION_V4,
            competitionFallbacks.getFallbackCompetition(null).competitionId
        )?.allowedTheme
    )

    /**
     * Both calls only launch coroutines, so a login emission may be handled before the initial
     * pages are set. The last updated times refresh once a minute after the first load.
     */
    init {
        viewModelScope.launch {
            pagesState.value = UIState.Success(getInitialData())
            UpdateLastUpdatedTime(this@EventCompanionSettingsViewModel).run()
        }
        viewModelScope.launch {
            loginManagerProvider.loginState.collect { isLoggedIn ->
                processPages(isLoggedIn)
            }
        }
    }

    /**
     * One page per competition of the event companion type, in the order that the remote settings give.
     */
    suspend fun getInitialData(): AllEcSettingsPages {
        val isLoggedIn = settingsConfig.isLoggedIn()
        val userData = settingsConfig.getUserData()
        val tickets = settingsConfig.loadHostCityTickets()
        val pages = rsRepository.getCompetitionsByType(
            CoreContent.Type.EVENT_COMPANION_V4,
            competitionSwitcher.getSelectedCompetition().competitionId
        ).map { competition ->
            val competitionId = competition.competitionId.orEmpty()
            val places = getEcoPlaces(competitionId, tickets)
            EcSettingsPageUiState(
                competitionId = competitionId,
                pageTitle = competition.competitionNameForLang(),
                pageLogoCompResId = resourcesProvider.getResourcesForCompetition(competitionId).getCompetitionLogo(null),
                header = EcSettingsHeaderUiModel(languageService.resolveTranslation(competitionId, ECStrings.EC_SETTINGS_HEADER)),
                footer = EcSettinggsFooterUiModel(
                    text = languageService.resolveTranslation(competitionId, ECStrings.ONBOARDING_NO_TICKETS_OUR_FAQS_TITLE),
                    linkText = languageService.resolveTranslation(competitionId, ECStrings.ONBOARDING_NO_TICKETS_OUR_FAQS_LINK),
                ),
                yourMatches = EcYourMatchesUiModel(
                    title = languageService.resolveTranslation(competitionId, ECStrings.ONBOARDING_MATCHES_INLINE_TITLE),
                    subtitle = loggedInSubtitle(competitionId, isLoggedIn, userData),
                    lastUpdatedTime = settingsRepository.getLastUpdatedTime(competitionId).toLastUpdateTimeModel(
                        application.applicationContext,
                        themeProvider.getThemeForCompetitionAndPhase(competitionId, null, null)
                    ),
                    tickets = places,
                    yourMatchesTranslations = toTicketsScreenTranslations(languageService, competitionId, places),
                    isUserLoggedIn = isLoggedIn,
                    emptyIconResId = resourcesProvider.getUiResources().getEmptyGoal(),
                    ecSettingsTranslations = languageService.toSettingTranslations(competitionId, userData),
                ),
                hostCity = buildHostCitySection(competitionId, hostCityOption = null),
            )
        }
        return AllEcSettingsPages(pages, null)
    }

    // Logged in with no email gives a null subtitle, the same as logged out.
    private fun loggedInSubtitle(competitionId: String, isLoggedIn: Boolean, userData: UserData?): String? =
        if (isLoggedIn) {
            userData?.emailAddress?.let { emailAddress ->
                languageService.resolveTranslation(competitionId, ECStrings.EC_SETTINGS_LOGGED_IN).replace("%s", emailAddress)
            }
        } else {
            null
        }

    /**
     * The single-city yes/no section when the competition has exactly one host city, else the multi-city section.
     * A given option wins; otherwise the stored answer picks it (a negative response is NO), and with nothing stored
     * none is preselected.
     */
    suspend fun buildHostCitySection(
        competitionId: String,
        hostCityOption: EcSettingsSingleCity.Option?,
    ): EcSettingsHostCity {
        val hostCities = rsRepository.loadHostCities(competitionId)
        if (hostCities.size == 1) {
            val selectedOption = hostCityOption
                ?: when (settingsRepository.getSingleCityNegativeResponse(competitionId)?.negativeResponse) {
                    false -> EcSettingsSingleCity.Option.YES
                    true -> EcSettingsSingleCity.Option.NO
                    null -> null
                }
            return EcSettingsSingleCity(
                title = languageService.resolveTranslation(competitionId, ECStrings.EC_SETTINGS_SINGLE_HOST_CITY_TITLE)
                    .replace("%s", hostCities.first().getNameLocalized()),
                options = mapOf(
                    EcSettingsSingleCity.Option.YES.optionIndex to
                        languageService.resolveTranslation(competitionId, ECStrings.EC_SETTINGS_SINGLE_CITY_CONFIRMATION),
                    EcSettingsSingleCity.Option.NO.optionIndex to
                        languageService.resolveTranslation(competitionId, ECStrings.EC_SETTINGS_NO),
                ),
                selectedOption = selectedOption,
            )
        }
        val selectedCity = settingsConfig.getSelectedHostCity(competitionId)
        return EcSettingsMultiHostCities(
            title = languageService.resolveTranslation(competitionId, ECStrings.EC_SETTINGS_MULTI_HOST_CITIES_TITLE),
            emptyCityText = if (selectedCity == null) {
                languageService.resolveTranslation(competitionId, ECStrings.ONBOARDING_HOST_CITY_EXPANDED_TITLE)
            } else {
                null
            },
            selectedCity = selectedCity,
        )
    }

    /**
     * The competition's tickets grouped into places. The update time is stored only for a response that is no
     * error, so a failed fetch keeps showing the previous time.
     */
    suspend fun getEcoPlaces(
        competitionId: String,
        wrapper: ECNetworkResponseWrapper<Map<String, List<EventCompanionTicket>>>,
    ): List<ECOPlace> {
        if (!wrapper.isError) {
            settingsRepository.saveLastUpdatedTime(competitionId, Date())
        }
        return eventCompanionMapper.groupTicketsIntoPlaces(wrapper.data[competitionId].orEmpty(), false)
    }

    /**
     * Publishes the host city sheet's data for the page at index. Single-city pages emit it too, with a null city.
     */
    suspend fun getBottomSheetHostCityData(index: Int) {
        val pages = (pagesState.value as? UIState.Success)?.data ?: getInitialData()
        val page = pages.pages.getOrNull(index) ?: return
        bottomSheetData.value = HostCityBottomSheetData(
            competitionId = page.competitionId,
            selectedCity = (page.hostCity as? EcSettingsMultiHostCities)?.selectedCity,
        )
    }

    fun onHostCitySaveButtonClicked(city: EventCompanionCity?, competitionId: String) {
        viewModelScope.launch { OnHostCitySaveButtonClickedAction(city, this@EventCompanionSettingsViewModel, competitionId)() }
    }

    fun onDeleteButtonClicked(competitionId: String) {
        viewModelScope.launch { OnDeleteButtonClickedAction(this@EventCompanionSettingsViewModel, competitionId)() }
    }

    /** The screen shows the choice first; storing it follows. */
    fun onSingleCitySelected(competitionId: String, option: EcSettingsSingleCity.Option) {
        viewModelScope.launch {
            OnSingleCitySelectedUiAction(this@EventCompanionSettingsViewModel, competitionId, option)()
            OnSingleCitySelectedAction(this@EventCompanionSettingsViewModel, competitionId, option)()
        }
    }

    fun onLoginButtonClicked() {
        EcSettingsLoginAction(this)()
    }

    /**
     * Loads the tickets anew for the pages; the sync icon shows the loading state meanwhile. Logged out, it starts
     * the login.
     */
    @Suppress("UNUSED_PARAMETER")
    fun onSyncButtonClicked(competitionId: String) {
        if (!settingsConfig.isLoggedIn()) {
            onLoginButtonClicked()
            return
        }
        syncState.value = UIState.Loading
        viewModelScope.launch { processPages(isLoggedIn = true) }
    }

    private suspend fun processPages(isLoggedIn: Boolean) {
        // If pages are not Success yet, the update builds on fresh initial data instead of
        // waiting.
        val currentData = (pagesState.value as? UIState.Success)?.data ?: getInitialData()
        val userData = settingsConfig.getUserData()
        val response = settingsConfig.loadHostCityTickets()
        pagesState.value = UIState.Success(
            currentData.copy(
                pages = currentData.pages.map { page ->
                    // Tickets are rebuilt from a fresh places response for every page
                    val tickets = getEcoPlaces(page.competitionId, response)
                    page.copy(
                        yourMatches = page.yourMatches.copy(
                            subtitle = loggedInSubtitle(page.competitionId, isLoggedIn, userData),
                            tickets = tickets,
                            yourMatchesTranslations = toTicketsScreenTranslations(languageService, page.competitionId, tickets),
                            isUserLoggedIn = isLoggedIn,
                            ecSettingsTranslations = languageService.toSettingTranslations(page.competitionId, userData),
                        ),
                    )
                },
            ),
        )
        // The current icon is kept, and only its enabled flag follows the login state.
        val iconResId = (syncState.value as? UIState.Success)?.data?.iconResId ?: R.drawable.actions_sync
        syncState.value = UIState.Success(EcSettingsSyncUiState(iconResId, isIconEnabled = isLoggedIn))
        // The city refresh runs only after a login, off the main thread, with the time of this call.
        if (isLoggedIn) {
            viewModelScope.launch(Dispatchers.IO) {
                eventCompanionActiveCityService.refreshActiveCity(Calendar.getInstance().time)
            }
        }
    }
}

/** A click of the spectator area, tracked with its label as the interaction. */
internal fun buildClickEvent(label: String): ClickTrackingDefinition =
    ClickTrackingDefinition("spectator", label, "spectator", extraMetadata = mapOf("spectator_interaction" to label))
