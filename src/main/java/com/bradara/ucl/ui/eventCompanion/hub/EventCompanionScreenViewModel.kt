/*
 * Runs the event companion hub for one competition. It builds the tab pages from remote settings,
 * picks the starting tab and host city, and keeps one EventCompanionScreenStateModel in uiState. A
 * separate promptState holds the deep-link snackbar or the language prompt. The constructor fills
 * uiState right away from remote settings, preferences and login data. Its init block then
 * launches coroutines that add the city, festival article, tickets, the user's cities and the
 * settings flag. The public on* handlers launch private suspend functions that copy the current
 * state, change a few fields and emit it, and tab changes are tracked through trackTabSelected.
 */
package com.bradara.ucl.ui.eventCompanion.hub

import android.content.Context
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bradara.android.core.helper.SpectatorAnalyticsHelper
import com.bradara.android.core.rest.match.MatchWrapperRepository
import com.bradara.android.core.rest.repository.TicketsAndBenefitsRepository
import com.bradara.feature.common.datamodels.eventcompanion.CityMapSettings
import com.bradara.feature.common.datamodels.eventcompanion.EventCompanionCity
import com.bradara.feature.common.datamodels.eventcompanion.toCityMapSettings
import com.bradara.feature.common.datamodels.general.CoreContent
import com.bradara.feature.common.datamodels.general.MapDisplayMode
import com.bradara.feature.common.datamodels.general.RsTab
import com.bradara.feature.core.configuration.CompetitionGetterHelper
import com.bradara.feature.core.navigation.LoginManagerProvider
import com.bradara.feature.core.preferences.data.EventCompanionPreferences
import com.bradara.feature.core.remotesettings.api.RSRepository
import com.bradara.feature.core.tracking.ScreenTrackingDefinition
import com.bradara.feature.core.tracking.global.GlobalTrackerHelper
import com.bradara.feature.core.tracking.global.trackScreenWithConfig
import com.bradara.feature.core.utils.getBooleanMap
import com.bradara.feature.core.utils.putBooleanInMap
import com.bradara.feature.core.tracking.ClickTrackingDefinition
import com.bradara.feature.eventcompanion.OnBoardingArgs
import com.bradara.feature.eventcompanion.EventCompanionOpener
import com.bradara.feature.eventcompanion.EventCompanionPage
import com.bradara.feature.eventcompanion.EventCompanionPage.ECTab
import com.bradara.feature.eventcompanion.EventCompanionScreenStateModel
import com.bradara.feature.eventcompanion.IEventCompanionScreenViewModel
import com.bradara.feature.eventcompanion.LanguagePromptData
import com.bradara.feature.eventcompanion.SnackbarPromptData
import com.bradara.feature.eventcompanion.createEventCompanionPage
import com.bradara.feature.eventcompanion.settings.EventCompanionSettingsOpener
import com.bradara.feature.eventcompanion.settings.loadHostCities
import com.bradara.feature.eventcompanion.utils.ECLanguageService
import com.bradara.feature.eventcompanion.utils.ECStrings
import com.bradara.feature.eventcompanion.utils.createCitySwitcherItem
import com.bradara.feature.eventcompanion.utils.createDefaultCitySwitcherItem
import com.bradara.feature.eventcompanion.utils.createEventCompanionTranslations
import com.bradara.features.eidos.api.EidosUrlParamBuilder
import com.bradara.features.eidos.api.repository.EidosRepository
import com.bradara.ucl.helper.idp.IdpHelper
import com.bradara.ucl.ui.eventcompaniononboarding.EventCompanionActiveCityService
import dagger.Lazy
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import dagger.hilt.android.qualifiers.ApplicationContext
import java.util.Calendar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import com.bradara.idp.auth.IdpAuth
import com.bradara.feature.eventcompanion.model.EventCompanionTicket
import com.bradara.feature.common.components.ComposeStringBuilder
import com.bradara.feature.common.components.snackbar.SnackbarData

/**
 * ViewModel for the event companion screen.
 */
class EventCompanionScreenViewModel @AssistedInject constructor(
    @ApplicationContext internal val context: Context,
    @Assisted("competitionId") internal val eventCompanionCompetitionId: String,
    @Assisted("cityId") cityId: String?,
    @Assisted("preselectedCityName") private val preselectedCityName: String?,
    @Assisted("selectedTab") private val selectedTab: ECTab,
    @Assisted("deepLink") private val deepLink: Boolean,
    @Assisted("isFirstLaunch") private val isFirstLaunch: Boolean,
    internal val spectatorAnalyticsHelper: SpectatorAnalyticsHelper,
    private val eventCompanionActiveCityService: EventCompanionActiveCityService,
    private val matchWrapperRepository: MatchWrapperRepository,
    private val eidosRepository: EidosRepository,
    internal val ecLanguageService: ECLanguageService,
    private val eventCompanionPreferences: EventCompanionPreferences,
    private val ticketsRepository: TicketsAndBenefitsRepository,
    private val rsRepository: Lazy<RSRepository>,
    internal val competitionGetterHelper: CompetitionGetterHelper,
    private val ecSettingsOpener: EventCompanionSettingsOpener,
    private val loginManagerProvider: LoginManagerProvider,
    private val ecOpener: EventCompanionOpener
) : ViewModel(), IEventCompanionScreenViewModel {

    /**
     * These helpers take the view model as an argument and reach its private members through
     * with(model). The instance's suspend functions call them with this.
     */
    companion object {
        /**
         * Returns the festival article id for a city, or the "festival_article_not_available"
         * marker when any step gives nothing. That covers no city, no spectator tag name, no
         * loaded web container, no remote content or section type, and no node in the events
         * section.
         */
        suspend fun getFestivalsArticleId(model: EventCompanionScreenViewModel, city: EventCompanionCity?): String =
            with(model) {
                if (city == null) return "festival_article_not_available"
                val cityName = city.spectatorTagName ?: return "festival_article_not_available"
                // The tag prefix is built from the city's spectator tag name and the language of
                // the competition's locale.
                val language = ecLanguageService.getLocaleForCompetition(eventCompanionCompetitionId).language
                val eidosTagPrefix =
                    EidosUrlParamBuilder(cityName, language).buildUpperParam()

                // forceUpdate = true asks for a fresh container each time a city is applied, not a
                // cached one.
                val nodeIds = eidosRepository.loadWebContainerByTag(
                    eidosTagPrefix, forceUpdate = true
                )?.nodes
                // the section type is only looked up once a web container was loaded
                val eventType = nodeIds?.let {
                    rsRepository.get().getContent2(
                        type = CoreContent.Type.EVENT_COMPANION_V4,
                        eventCompanionCompetitionId
                    )?.eventsSectionType
                }
                // The first node whose main section equals the configured events section type
                // gives the id, and any later match is ignored.
                eventType?.let { type ->
                    nodeIds
                        ?.values
                        ?.find { node -> node.attributes.main.section == type }
                        ?.id
                } ?: "festival_article_not_available"
            }

        /**
         * Sends the screen tracking event for the tab at index. The index is read without a bound
         * check, so both callers test it against tabItems first.
         */
        private fun trackTabSelected(
            model: EventCompanionScreenViewModel,
            index: Int,
            cityName: String,
        ) {
            with(model) {
                val tab = uiState.value.tabItems[index].tab
                val competition = competitionGetterHelper.getCompetitionByContextId(eventCompanionCompetitionId)

                // One locale lookup feeds page_language in all four branches, with the language
                // uppercased, so "en" becomes "EN".
                val deviceLocale = ecLanguageService.getLocaleForCompetition(eventCompanionCompetitionId)
                // The when over ECTab has no else branch, so every ECTab value needs its own
                // tracking definition here for the code to compile.
                val tracking = when (tab) {
                    ECTab.UPDATES -> ScreenTrackingDefinition(
                        pageType = "blog",
                        innerPageSubType = "spectators",
                        contentSection2 = "spectators",
                        contentSection3 = "updates",
                        competition = competition,
                        screenNameSuffix = "city/$cityName/",
                        extraParameters = bundleOf("page_language" to deviceLocale.language.uppercase())
                    )

                    // For a city named Lisbon the suffix reads "city/Lisbon/festival/". The
                    // updates branch has no tab segment and gives "city/Lisbon/".
                    ECTab.FESTIVAL -> ScreenTrackingDefinition(
                        pageType = "list of events",
                        innerPageSubType = "festival",
                        contentSection2 = "spectators",
                        contentSection3 = "festival",
                        competition = competition,
                        screenNameSuffix = "city/$cityName/festival/",
                        extraParameters = bundleOf("page_language" to deviceLocale.language.uppercase())
                    )

                    ECTab.GUIDES -> ScreenTrackingDefinition(
                        pageType = "hub",
                        innerPageSubType = "guides",
                        contentSection2 = "spectators",
                        contentSection3 = "guides",
                        competition = competition,
                        screenNameSuffix = "city/$cityName/guides/",
                        extraParameters = bundleOf("page_language" to deviceLocale.language.uppercase())
                    )

                    ECTab.MATCHES -> ScreenTrackingDefinition(
                        pageType = "list of matches",
                        innerPageSubType = "spectators",
                        contentSection2 = "spectators",
                        contentSection3 = "matches",
                        competition = competition,
                        screenNameSuffix = "city/$cityName/matches/",
                        extraParameters = bundleOf("page_language" to deviceLocale.language.uppercase())
                    )

                }

                GlobalTrackerHelper.trackScreenWithConfig(tracking)
            }
        }

        /**
         * Gathers the cities for the switcher and returns them paired with the city stored in
         * preferences for this competition, or null if none is stored.
         */
        private fun collectCities(model: EventCompanionScreenViewModel): Pair<List<EventCompanionCity?>, EventCompanionCity?> {
            with(model) {
                val cities = arrayListOf<EventCompanionCity>()
                val userSelectedCity = eventCompanionPreferences.getCity(eventCompanionCompetitionId)

                // all public active cities
                val hostCities = eventCompanionActiveCityService.getCityForCompetition(eventCompanionCompetitionId)
                // Null entries from the active city service are skipped, so the list holds only
                // real cities.
                hostCities.onEach { city -> city?.let { cities.add(city) } }

                // the cities of all of the user's tickets
                val userTicketCities =
                    eventCompanionActiveCityService.allTicketCities.filterNotNull().filter { it.competitionId == eventCompanionCompetitionId }
                // Ticket cities of other competitions were filtered out above.
                cities.addAll(userTicketCities)

                // the city selected via the picker has already been retrieved above
                if (userSelectedCity != null) {
                    // The order is active cities, then ticket cities, then the stored city, and
                    // repeats are kept, so one city can appear more than once.
                    cities.add(userSelectedCity)
                }
                return Pair(cities, userSelectedCity)
            }
        }

    }

    /**
     * Lists the enabled tab types in remote order. If the content or its tabs are missing, the
     * list is empty and pages ends up empty too.
     */
    private val _remoteSettingsTabs = rsRepository.get().getContent2(
        type = CoreContent.Type.EVENT_COMPANION_V4,
        competitionId = eventCompanionCompetitionId
    )?.tabs?.filter { it.enabled }?.map { tab -> tab.type } ?: emptyList()

    /**
     * The four tab titles are resolved once at construction. They are declared before pages
     * because Kotlin runs property initializers in declaration order.
     */
    private val pageUpdates = ecLanguageService.resolveTranslation(eventCompanionCompetitionId, ECStrings.UPDATES_TAB)
    private val pageMatches = ecLanguageService.resolveTranslation(eventCompanionCompetitionId, ECStrings.MATCHES_TAB)
    private val pageFestivals = ecLanguageService.resolveTranslation(eventCompanionCompetitionId, ECStrings.FESTIVAL_TAB)
    private val pageGuides = ecLanguageService.resolveTranslation(eventCompanionCompetitionId, ECStrings.GUIDE_TAB)

    /**
     * Maps each enabled type to a page by case-insensitive name and drops unknown names. For
     * example, types named MATCHES, updates and OTHER give two pages: matches first, then updates.
     */
    val pages: List<EventCompanionPage> =
        _remoteSettingsTabs.mapNotNull { tab ->
            when {
                tab.name.equals(RsTab.UPDATES.name, ignoreCase = true) -> createEventCompanionPage(RsTab.UPDATES, pageUpdates)
                tab.name.equals(RsTab.MATCHES.name, ignoreCase = true) -> createEventCompanionPage(RsTab.MATCHES, pageMatches)
                tab.name.equals(RsTab.FESTIVAL.name, ignoreCase = true) -> createEventCompanionPage(RsTab.FESTIVAL, pageFestivals)
                tab.name.equals(RsTab.GUIDES.name, ignoreCase = true) -> createEventCompanionPage(RsTab.GUIDES, pageGuides)
                else -> null
            }
        }

    /**
     * The initial state is built right away. The selected city, festival article, the user's
     * cities and the ticket flag are placeholders that the init coroutines later replace.
     */
    override val uiState = MutableStateFlow(
        EventCompanionScreenStateModel(
            welcomeText = getWelcomeText(),
            profileIconUrl = getProfileIconURL(),
            tabItems = pages,
            selectedPageIndex = getSelectedTabIndex(selectedTab),
            selectedCity = findCity(cityId)?.let {
                // This first switcher item has no tickets, is not marked as a user city and has
                // empty labels. refreshMyCities builds fuller items for the user's own cities.
                createCitySwitcherItem(city = it, emptyList(), false, false, "", "")
            },
            myCities = emptyList(),
            allCities = rsRepository.get().loadHostCities(eventCompanionCompetitionId).map {
                // allCities lists every host city from remote settings as a default switcher item.
                createDefaultCitySwitcherItem(it)
            },
            // Tickets are known once refreshTicketsOnLaunch has loaded them; the fan pass button
            // shows when the competition has the fan pass.
            userHasTickets = false,
            displayAlviRoButton = hasAlviRo(),
            showAlviRoNotificationBadge = hasUnseenBenefits(),
            festivalsArticleId = "festival_article_not_available",
            translations = createEventCompanionTranslations(ecLanguageService, eventCompanionCompetitionId, false),
            citySwitchSnackBarData = null,
            settingsEnabled = isEcSettingsEnabled(),
        )
    )

    /**
     * Holds SnackbarPromptData, LanguagePromptData or null. It is typed Any?, so consumers check
     * which type they got.
     */
    override val promptState: MutableStateFlow<Any?> = MutableStateFlow(null)


    init {
        // The preselected name is used only when no city id is given. An id wins even if a name is
        // also present.
        if (cityId == null && preselectedCityName != null) {
            viewModelScope.launch {
                preselectCity()
            }
        } else {
            // findCity runs before the launch, so a missing or unknown id has already fallen back
            // to the first active or host city.
            val city = findCity(cityId)
            viewModelScope.launch {
                refreshTabsForCity(city, selectedTab)
            }
        }

        // The deep-link snackbar takes priority over the language prompt, so at most one prompt is
        // set.
        promptState.value = if (deepLink) {
            SnackbarPromptData(
                message = ecLanguageService.resolveTranslation(eventCompanionCompetitionId, ECStrings.DEEPLINK_MESSAGE)
            )
        } else if (ecLanguageService.isLanguageOverrideMissing(eventCompanionCompetitionId)) {
            LanguagePromptData(
                title = ecLanguageService.translateForCurrentLanguage(
                    eventCompanionCompetitionId, ECStrings.LANGUAGE_ALERT_TITLE
                ),
                subTitle = ecLanguageService.translateForCurrentLanguage(
                    eventCompanionCompetitionId, ECStrings.LANGUAGE_ALERT_SUBTITLE
                ),
                cta = ecLanguageService.translateForCurrentLanguage(
                    eventCompanionCompetitionId, ECStrings.LANGUAGE_ALERT_CTA
                )
            )
        } else {
            null
        }

        viewModelScope.launch { runEcInit() }
        // Ticket loading runs on IO because it forces a remote call. refreshTicketsOnLaunch
        // switches back to Main to write its results.
        viewModelScope.launch(Dispatchers.IO) {
            refreshTicketsOnLaunch()
        }
        viewModelScope.launch { observeSettings() }

        eventCompanionActiveCityService.refreshActiveCity(Calendar.getInstance().time)
    }

    // The bodies that the launches of this view model run. Those of clearSnackbar, applyCitySelection,
    // applyPageSelection, refreshMyCities and refreshTabsForCity come from their decompiled pieces
    // beside this file (OnHideSnackbar, OnCitySelected, OnPageSelected, UpdateMyCities,
    // UpdateTabsListForCity); preselectCity, runEcInit, refreshTicketsOnLaunch and observeSettings
    // stand nowhere and are written from their names.

    private suspend fun humanToken(): String? = IdpAuth.getIdToken().getOrNull()

    // This competition's tickets of the signed-in user; none without a user.
    private suspend fun ticketsForCompetition(forceRemoteCall: Boolean): List<EventCompanionTicket> =
        humanToken()?.let {
            // Tickets for all competitions are fetched and only this competition's entry is kept.
            // A missing entry or a missing token gives an empty list.
            ticketsRepository.getTicketsForAllEcCompetitions(it, forceRemoteCall).data[eventCompanionCompetitionId]
        }.orEmpty()

    // The host city of the preselected English name opens, else the default city.
    private suspend fun preselectCity() {
        // Names match case-insensitively, so "lisbon" matches "Lisbon". With no match it falls
        // back to findCity(null), the first active or host city.
        val city = rsRepository.get().loadHostCities(eventCompanionCompetitionId)
            .find { it.cityNameENG.equals(preselectedCityName, ignoreCase = true) }
            ?: findCity(null)
        refreshTabsForCity(city, selectedTab)
    }

    /**
     * Waits for the festival article lookup, then applies the city, tab and article id in one
     * emission, so they change together.
     */
    private suspend fun refreshTabsForCity(city: EventCompanionCity?, tab: ECTab) {
        val festivalsArticleId = getFestivalsArticleId(this, city)
        val selectedIndex = getSelectedTabIndex(tab)
        // Only these three fields change; the rest of the state is copied as it is.
        uiState.emit(
            uiState.value.copy(
                selectedPageIndex = selectedIndex,
                selectedCity = city?.let { createCitySwitcherItem(it, emptyList(), false, false, "", "") },
                festivalsArticleId = festivalsArticleId,
            )
        )
        // This tracks even without a city, using an empty name; with no tabs there is no page.
        if (selectedIndex in uiState.value.tabItems.indices) {
            // When pages is empty, getSelectedTabIndex returns -1 and this range check skips
            // tracking.
            trackTabSelected(this, selectedIndex, city?.cityNameENG.orEmpty())
        }
    }

    // The user's cities, with their next match, fill the switcher and the translations that
    // depend on whether there are any.
    private suspend fun runEcInit() {
        refreshMyCities()
    }

    // The tickets are loaded from the server once at launch; they tell whether the user holds
    // tickets for this competition.
    private suspend fun refreshTicketsOnLaunch() {
        val loaded = ticketsForCompetition(forceRemoteCall = true)
        withContext(Dispatchers.Main) {
            // tickets and userHasTickets are written together on Main, after the IO load has
            // finished.
            tickets = loaded
            uiState.update { it.copy(userHasTickets = tickets.isNotEmpty()) }
        }
    }

    // This competition's tickets as loaded at launch; their spectator tags feed the updates tab.
    private var tickets: List<EventCompanionTicket> = emptyList()

    /**
     * Flattens the spectator ids of every stored ticket for the given city into one list. It stays
     * empty until refreshTicketsOnLaunch has stored the tickets.
     */
    fun collectTagsForCity(cityId: String): ArrayList<String> =
        ArrayList(tickets.flatMap { it.getSpectatorIds(cityId) })

    fun resolveTranslation(key: ECStrings): String =
        ecLanguageService.resolveTranslation(eventCompanionCompetitionId, key)

    /**
     * Clearing the prompt after it has been shown keeps it from coming back while this view model
     * lives.
     */
    fun onInfoMessageShown() {
        promptState.value = null
    }

    // The city map opens as its PDF link (the only map that hasTickets offers); without one nothing
    // opens.
    fun navigateToCityMap(openMapPdf: (String) -> Unit) {
        // hasTickets applies the same PDF and non-blank test, so it tells whether this call would
        // open anything.
        getCityMapSettings()
            ?.takeIf { it.type == MapDisplayMode.PDF }
            ?.additionalUrl
            ?.takeIf { it.isNotBlank() }
            ?.let(openMapPdf)
    }

    // Opening the fan pass: tracked with whether the user holds tickets; the interaction is stored
    // (logged in: the benefits count as seen), the badge follows, and the fan pass onboarding opens.
    fun onAlviRoClick() {
        GlobalTrackerHelper.Click.track(
            ClickTrackingDefinition(
                eventName = "spectator_open_fan_pass",
                action = "Open fan pass",
                label = "spectator",
                extraMetadata = mapOf(
                    "spectator_interaction" to "Open fan pass",
                    "is_ticket_holder" to if (uiState.value.userHasTickets) "yes" else "no",
                ),
            )
        )
        // These preferences are shared with hasUnseenBenefits. The writes below must come before
        // the badge is recomputed.
        val prefs = ticketsRepository.localDataSource.userTagsPrefs.preferences
        if (loginManagerProvider.isLoggedIn()) {
            // Each key holds a map from competition id to boolean, so only this competition's
            // flags change.
            prefs.putBooleanInMap("USER_INTERACTED_ALVIRO_FOR_BENEFITS_V2", eventCompanionCompetitionId, true)
            prefs.putBooleanInMap("USER_HAS_NEW_BENEFITS_V2", eventCompanionCompetitionId, false)
        } else {
            prefs.putBooleanInMap("USER_INTERACTED_ALVIRO_FOR_ONBOARDING_V2", eventCompanionCompetitionId, true)
        }
        // The badge is recomputed from the updated flags. For a logged-in user, interacted is now
        // true and new benefits false, so the badge turns off.
        uiState.update { it.copy(showAlviRoNotificationBadge = hasUnseenBenefits()) }
        // Onboarding opens with fromEcAlviRoButton set to true, marking where it was opened from.
        ecOpener.openOnboarding(OnBoardingArgs(competitionId = eventCompanionCompetitionId, fromEcAlviRoButton = true))
    }

    // The settings entry follows the remote settings of the event companion.
    private fun observeSettings() {
        // Reads the remote flag once and writes it into the state. A later change in remote
        // settings is not picked up here.
        uiState.update { it.copy(settingsEnabled = isEcSettingsEnabled()) }
    }

    /**
     * Hiding the snackbar falls back to the language prompt while the language override is still
     * missing; otherwise promptState becomes null.
     */
    private suspend fun clearSnackbar() {
        promptState.emit(
            if (ecLanguageService.isLanguageOverrideMissing(eventCompanionCompetitionId)) {
                LanguagePromptData(
                    ecLanguageService.translateForCurrentLanguage(eventCompanionCompetitionId, ECStrings.LANGUAGE_ALERT_TITLE),
                    ecLanguageService.translateForCurrentLanguage(eventCompanionCompetitionId, ECStrings.LANGUAGE_ALERT_SUBTITLE),
                    ecLanguageService.translateForCurrentLanguage(eventCompanionCompetitionId, ECStrings.LANGUAGE_ALERT_CTA),
                )
            } else {
                null
            },
        )
    }

    /**
     * Applies the picked city and its festival article, offers a snackbar suggesting to save the
     * city, then re-runs the page selection so the current tab is tracked under the new city.
     */
    private suspend fun applyCitySelection(city: EventCompanionCity) {
        val festivalsArticleId = getFestivalsArticleId(this, city)
        uiState.emit(
            uiState.value.copy(
                selectedCity = createDefaultCitySwitcherItem(city),
                festivalsArticleId = festivalsArticleId,
            ),
        )
        // A city counts as saved when its id is among myCities. Until refreshMyCities has run,
        // myCities is empty and no city counts as saved.
        val isCitySaved = uiState.value.myCities.any { it.eventCompanionCity.id == city.id }
        // Null when the city is saved or EC settings are off, and that null clears any earlier
        // snackbar. The wording depends on whether a host city is already stored.
        val snackbarData = if (isCitySaved || !isEcSettingsEnabled()) {
            null
        } else {
            // For example, with settings on, the city not saved and a city already stored, the
            // snackbar asks to save another host city. With no stored city, it asks to pick a
            // default host city.
            val message = if (eventCompanionPreferences.hasSavedCity(eventCompanionCompetitionId)) {
                ecLanguageService.resolveTranslation(eventCompanionCompetitionId, ECStrings.WANT_TO_SAVE_ANOTHER_HOST_CITY)
            } else {
                ecLanguageService.resolveTranslation(eventCompanionCompetitionId, ECStrings.WANT_TO_PICK_DEFAULT_HOST_CITY)
            }
            // The snackbar action opens the event companion settings.
            SnackbarData(
                message = ComposeStringBuilder(message),
                action = SnackbarData.Action(
                    text = ComposeStringBuilder(ecLanguageService.resolveTranslation(eventCompanionCompetitionId, ECStrings.GO_TO_SETTINGS)),
                    onActionClick = { ecSettingsOpener.openEventCompanionSettings() },
                ),
            )
        }
        uiState.emit(uiState.value.copy(citySwitchSnackBarData = snackbarData))
        // The page index stays the same, so this call only re-tracks the current tab with the new
        // city's name.
        applyPageSelection(uiState.value.selectedPageIndex)
    }

    private suspend fun applyPageSelection(index: Int) {
        // The index is emitted without a check; only the tracking step below tests it.
        uiState.emit(uiState.value.copy(selectedPageIndex = index))
        // Tracking is skipped without a selected city, or when the index is outside the tabs.
        uiState.value.selectedCity?.eventCompanionCity?.cityNameENG?.takeIf { index in uiState.value.tabItems.indices }?.let {
            trackTabSelected(this, index, it)
        }
    }

    private suspend fun refreshMyCities() {
        // Tickets for other competitions are ignored.
        val tickets = ticketsForCompetition(forceRemoteCall = false)
        // collectCities reads preferences and the active city service synchronously, on whatever
        // dispatcher called this function.
        val (cities, selectedCity) = collectCities(this)
        val yourHostCity = ecLanguageService.resolveTranslation(eventCompanionCompetitionId, ECStrings.YOUR_HOST_CITY)
        val yourMatchLabel = ecLanguageService.resolveTranslation(eventCompanionCompetitionId, ECStrings.YOUR_NEXT_MATCH)
        // The state is updated on Main. runEcInit calls this from viewModelScope, while
        // updateMyCities calls it on IO.
        withContext(Dispatchers.Main) {
            // Every city is marked as a user city, and only the one matching the stored city's id
            // is flagged as selected.
            uiState.update { it.copy(
                myCities = cities.filterNotNull().map { city ->
                    createCitySwitcherItem(city, tickets, true, city.id == selectedCity?.id, yourHostCity, yourMatchLabel)
                },
                translations = createEventCompanionTranslations(ecLanguageService, eventCompanionCompetitionId, cities.isNotEmpty()),
            ) }
        }
    }

    /**
     * The launch lets the suspend emit run in viewModelScope.
     */
    override fun onHideSnackbar() {
        viewModelScope.launch {
            clearSnackbar()
        }
    }

    /**
     * Closing the city switcher opens the settings screen.
     */
    override fun onCitySwitcherClosed() {
        ecSettingsOpener.openEventCompanionSettings()
    }

    override fun onCitySelected(city: EventCompanionCity) {
        // The click label uses the English city name, so Lisbon gives "Switch to Lisbon".
        spectatorAnalyticsHelper.trackClick("Switch to %s".format(city.cityNameENG), "spectator", null)
        viewModelScope.launch {
            applyCitySelection(city)
        }
    }

    override fun onPageSelected(index: Int) {
        viewModelScope.launch {
            applyPageSelection(index)
        }
    }

    override fun updateMyCities() {
        // The click is tracked before the cities load on IO.
        spectatorAnalyticsHelper.trackClick("Open city switcher", "spectator", null)
        viewModelScope.launch(Dispatchers.IO) {
            refreshMyCities()
        }
    }

    /**
     * Finds the host city with the given identifier, falling back on the first host city from the
     * EC remote settings. Without an identifier, the first active city is preferred.
     *
     * @param cityId The city identifier to match against the host cities.
     * @return The matching city, otherwise the first available city, or null.
     */
    fun findCity(cityId: String?): EventCompanionCity? {
        // Returns null only when both the active cities and the host cities are empty. An unknown
        // id falls back to the first host city, not to null.
        return if (cityId == null) {
            eventCompanionActiveCityService.getCityForCompetition(eventCompanionCompetitionId).firstOrNull()
                ?: rsRepository.get().loadHostCities(eventCompanionCompetitionId).firstOrNull()
        } else {
            rsRepository.get().loadHostCities(eventCompanionCompetitionId).find { city ->
                city.id == cityId
            } ?: rsRepository.get().loadHostCities(eventCompanionCompetitionId).firstOrNull()
        }
    }

    /**
     * The selected city's own map settings come first. Otherwise the competition-wide mapSettings
     * from remote content are converted and used.
     */
    private fun getCityMapSettings(): CityMapSettings? {
        return uiState.value.selectedCity?.eventCompanionCity?.map
            ?: rsRepository.get().getContent2(
                type = CoreContent.Type.EVENT_COMPANION_V4,
                competitionId = eventCompanionCompetitionId
            )?.mapSettings.toCityMapSettings()
    }

    /**
     * Returns true only for PDF mode with a non-blank URL. It tests the city map, not the user's
     * tickets.
     */
    override fun hasTickets(): Boolean {
        val mapSettings = getCityMapSettings()
        return mapSettings?.type == MapDisplayMode.PDF &&
            !mapSettings.additionalUrl.isNullOrBlank()
    }

    private fun getWelcomeText(): String {
        // The greeting of the hour of day (EventCompanionScreenAction's default branch): 0 to 11
        // morning, 12 to 16 afternoon, 17 to 23 evening.
        val welcomeText = {
            val hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY)
            val key = when {
                hour < 12 -> ECStrings.WELCOME_MESSAGE_MORNING
                hour < 17 -> ECStrings.WELCOME_MESSAGE_AFTERNOON
                else -> ECStrings.WELCOME_MESSAGE_EVENING
            }
            ecLanguageService.resolveTranslation(eventCompanionCompetitionId, key)
        }
        // A logged-in user with a given name gets the greeting, a comma and the name, for example
        // the morning greeting plus the name at 9 o'clock. Otherwise the greeting stands alone.
        val fanGivenName = IdpHelper.getFanGivenName()
        return if (loginManagerProvider.isLoggedIn() && fanGivenName != null) {
            "${welcomeText()}, $fanGivenName"
        } else {
            welcomeText()
        }
    }

    private fun getProfileIconURL(): String {
        // Gives an empty string when no photo URL is known.
        return IdpHelper.getFanPhotoUrl() ?: ""
    }

    /**
     * True only when FAN_PASS_V2 content exists and is enabled; missing content counts as
     * disabled.
     */
    private fun hasAlviRo(): Boolean {
        return rsRepository.get().getContent2(
            type = CoreContent.Type.FAN_PASS_V2,
            competitionId = eventCompanionCompetitionId
        )?.enabled == true
    }

    /**
     * Missing content or missing ecSettings counts as disabled.
     */
    private fun isEcSettingsEnabled(): Boolean {
        return rsRepository.get().getContent2(
            type = CoreContent.Type.EVENT_COMPANION_V4,
            competitionId = eventCompanionCompetitionId
        )?.ecSettings?.enabled ?: false
    }

    /**
     * The badge shows when new benefits are flagged or the user has not yet interacted under the
     * current login state. A logged-out user who never tapped gets true; a logged-in user after
     * onAlviRoClick gets false until the new-benefits flag is set again.
     */
    private fun hasUnseenBenefits(): Boolean {
        val prefs = ticketsRepository.localDataSource.userTagsPrefs.preferences
        // The new-benefits flag is read whatever the login state, and a missing entry for this
        // competition counts as false.
        val hasNewBenefits = prefs.getBooleanMap(
            "USER_HAS_NEW_BENEFITS_V2"
        )[eventCompanionCompetitionId] ?: false
        val hasInteractedAlviRo = if (loginManagerProvider.isLoggedIn()) {
            prefs.getBooleanMap("USER_INTERACTED_ALVIRO_FOR_BENEFITS_V2")[eventCompanionCompetitionId] ?: false
        } else {
            prefs.getBooleanMap("USER_INTERACTED_ALVIRO_FOR_ONBOARDING_V2")[eventCompanionCompetitionId] ?: false
        }
        return  hasNewBenefits || !hasInteractedAlviRo
    }

    /**
     * Returns the index of the page for the tab when its remote entry is enabled or absent. With
     * pages [MATCHES, UPDATES], UPDATES gives 1 and GUIDES gives 0. With no pages the result is
     * -1, because takeIf keeps -1 only then.
     */
    private fun getSelectedTabIndex(tab: ECTab): Int {
        return pages.indexOfFirst {
            it.tab == tab && (
                    rsRepository.get().getSettings(competition = competitionGetterHelper.getCompetitionByContextId(eventCompanionCompetitionId))
                        .getContentByType(type = CoreContent.Type.EVENT_COMPANION_V4)
                        ?.tabs
                        ?.find { page -> page.type == RsTab.valueOf(tab.name) }
                        ?.enabled
                        ?: true
                    ) // Default to true if not found
        }.takeIf { pages.isEmpty() || it != -1 } ?: 0
    }

    @AssistedFactory
    interface Factory {
        /**
         * Assisted values are matched to the constructor by their string ids, not by position, so
         * this parameter order may differ from the constructor's.
         */
        fun create(
            @Assisted("selectedTab") selectedTab: ECTab,
            @Assisted("competitionId") competitionId: String,
            @Assisted("cityId") cityId: String?,
            @Assisted("preselectedCityName") preselectedCityName: String?,
            @Assisted("deepLink") deepLink: Boolean,
            @Assisted("isFirstLaunch") isFirstLaunch: Boolean,
        ): EventCompanionScreenViewModel
    }
}
