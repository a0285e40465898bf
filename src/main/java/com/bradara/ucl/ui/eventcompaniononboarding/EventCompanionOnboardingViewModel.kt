/*
 * Runs the event companion's spectator onboarding as a series of steps kept in one state flow,
 * whose subScreen is the step on show. Each step is an ECOSubScreen built here with its resolved
 * texts and with callbacks that point back into this view model, so a click on one step builds the
 * next and hands it to changeToScreen, which tracks and shows it. Click handlers stay synchronous
 * and launch the suspending work (tickets, remote settings, saved answers) on viewModelScope. The
 * usual path runs from the login or pass entry, through tickets or the going-to question and host
 * city picker, to notification and location priming, and ends when effectFlow emits the city.
 * pendingAlviRoRefresh links a pass purchase in the browser to the next onResume.
 */
package com.bradara.ucl.ui.eventcompaniononboarding

import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bradara.feature.common.datamodels.general.LanguageHelper
import com.bradara.feature.core.navigation.AutoLoginTicketingBrowserOpenerArgs
import com.bradara.feature.core.utils.hasLocationPermission
import com.bradara.feature.eventcompanion.oboarding.toTicketsScreenTranslations
import com.bradara.feature.eventcompanion.utils.createLocationPermissionTranslations
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import com.bradara.android.core.component.ui.compose.eventcompanion.onboarding.place.ECOPlace
import com.bradara.android.core.helper.SpectatorAnalyticsHelper
import com.bradara.android.core.helper.contentprovider.season.SeasonProvider
import com.bradara.android.core.rest.repository.TicketsAndBenefitsRepository
import com.bradara.feature.common.api.competition.repository.CompetitionStructureRepository
import com.bradara.feature.common.datamodels.eventcompanion.EventCompanionCity
import com.bradara.feature.common.datamodels.general.CoreContent
import com.bradara.feature.core.configuration.CompetitionGetterHelper
import com.bradara.feature.core.navigation.AutoLoginTicketingBrowserOpener
import com.bradara.feature.core.navigation.LoginManagerProvider
import com.bradara.feature.core.navigation.Navigator
import com.bradara.feature.core.navigation.RegCampaignConstants
import com.bradara.feature.core.preferences.data.EventCompanionPreferences
import com.bradara.feature.core.remotesettings.api.RSRepository
import com.bradara.feature.core.tracking.ScreenTrackingDefinition
import com.bradara.feature.core.tracking.TicketHoldersTrackingDefinition
import com.bradara.feature.core.tracking.global.GlobalTrackerHelper
import com.bradara.feature.core.tracking.global.trackScreenWithConfig
import com.bradara.feature.core.utils.isNotificationPermissionGranted
import com.bradara.feature.eventcompanion.EventCompanionOnboardingScreenStateModel
import com.bradara.feature.eventcompanion.IBaseECOnboardingScreenViewModel
import com.bradara.feature.eventcompanion.LanguagePromptData
import com.bradara.feature.eventcompanion.api.settings.EcSettingsRepository
import com.bradara.feature.eventcompanion.subscreens.ECOSubScreen
import com.bradara.feature.eventcompanion.ui.components.settings.models.EcSettingsSingleCity
import com.bradara.feature.eventcompanion.utils.ECLanguageService
import com.bradara.feature.eventcompanion.utils.ECStrings
import com.bradara.feature.eventcompanion.utils.createLogInTranslations
import com.bradara.feature.eventcompanion.utils.EventCompanionMapper
import com.bradara.feature.alviro.AlviRoStrings
import com.bradara.feature.alviro.onboarding.models.AlviRoOnboardingTranslations
import com.bradara.feature.alviro.preview.flow.AutologinWebviewOnLogIn
import com.bradara.feature.alviro.preview.flow.UpdateAlviRoScreen
import com.bradara.feature.homefeed.presentation.utils.getEventCompanionCities
import com.bradara.feature.permissions.compose.NotificationPermissionStateChangeData
import com.bradara.feature.permissions.preferences.IAppName
import com.bradara.feature.permissions.viewModel.INotificationPermissionViewModel
import com.bradara.feature.permissions.viewModel.LocationPermissionViewModel
import com.bradara.feature.permissions.viewModel.NotificationPermissionViewModel
import com.bradara.feature.eventcompanion.preferences.IECPreferences
import com.bradara.ucl.helper.idp.IdpHelper
import com.bradara.ucl.ui.alviro.AlviRoBenefitDetailComposeFragment
import com.bradara.ucl.ui.alviro.AlviRoBenefitDetailComposeFragmentBuilder
import com.bradara.idp.auth.IdpAuth
import com.bradara.feature.eventcompanion.api.settings.SingleCityNegativeResponse
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import dagger.hilt.android.qualifiers.ApplicationContext
import java.util.Calendar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/**
 * Built through Factory with the competition id and two launch flags; everything else is injected.
 * It also acts as the notification permission view model for the screens, passing most of those
 * calls on to notificationPermissionViewModel, and reacts to a lifecycle through onResume.
 */
class EventCompanionOnboardingViewModel @AssistedInject constructor(
    @ApplicationContext private val context: Context,
    @Assisted private val eventCompanionCompetitionId: String,
    @Assisted("isFirstLaunch") isFirstLaunch: Boolean,
    @Assisted("isReturning") isReturning: Boolean,
    private val spectatorAnalyticsHelper: SpectatorAnalyticsHelper,
    private val ticketsAndBenefitsRepository: TicketsAndBenefitsRepository,
    private val eventCompanionActiveCityService: EventCompanionActiveCityService,
    private val ecLanguageService: ECLanguageService,
    private val eventCompanionPreferences: EventCompanionPreferences,
    private val navigator: Navigator,
    private val notificationPermissionViewModel: NotificationPermissionViewModel,
    // Handed to the location priming screen as it is; this view model is the notification one.
    val locationPermissionViewModel: LocationPermissionViewModel,
    private val appNameProvider: IAppName,
    private val competitionGetterHelper: CompetitionGetterHelper,
    private val autoLoginTicketingBrowserOpener: AutoLoginTicketingBrowserOpener,
    private val updatePassScreen: UpdateAlviRoScreen,
    private val autologinWebviewOnLogIn: AutologinWebviewOnLogIn,
    private val eventCompanionMapper: EventCompanionMapper,
    private val rsRepository: RSRepository,
    private val ecSettingsRepository: EcSettingsRepository,
    private val compStructureRepository: CompetitionStructureRepository,
    private val ecPreferences : IECPreferences,
    private val loginManagerProvider: LoginManagerProvider,
) : ViewModel(), DefaultLifecycleObserver,
    IBaseECOnboardingScreenViewModel,
    INotificationPermissionViewModel {
    // Set only by the waiter that onBuyAlviRoClick starts, once a log-in happens in the ticketing
    // browser; onResume reads and clears it, so the tickets reload once per such log-in.
    private var pendingAlviRoRefresh = false
    // The collector of the login state started by openLoginRegisterScreen; it is cancelled before
    // a new one starts, so at most one collector reacts to a log-in.
    private var loginStateJob: Job? = null
    var savedScrollOffset: Float? = null
    // The window brightness when the screen opened (set by the fragment); null with no activity.
    var liveFloat: Float? = null
    // Read once at construction and never refreshed: true only when FAN_PASS_V2 content exists for
    // this competition and is enabled. It must stay declared above init, because properties and
    // init blocks run in textual order and init already reads it when it builds the login step.
    private val hasAlviRo : Boolean = rsRepository.getContent(CoreContent.Type.FAN_PASS_V2, eventCompanionCompetitionId)?.enabled ?: false
    // With no replay and no buffer, an event emitted while nothing collects these flows is dropped.
    // eventFlow carries the tag of an article to open (OnFaqLinkClickedAction); effectFlow the city
    // with which the event companion opens when the onboarding ends (null: none preselected).
    val eventFlow = MutableSharedFlow<String?>()
    // Only showLocationPermissionScreenCoroutine and leaveLocationPermissionScreenCoroutine emit
    // here, and both emissions end the onboarding.
    val effectFlow = MutableSharedFlow<EventCompanionCity?>()

    // subScreen is the step on show, while selectedCity and tickets carry over between steps;
    // every write in this class replaces the value with a copy.
    override val state: MutableStateFlow<EventCompanionOnboardingScreenStateModel>
    // Null hides the language prompt. init sets it when the competition has no language override,
    // and onLanguagePromptDismissed clears it.
    val languagePrompt :MutableStateFlow<LanguagePromptData?>

    init {
        // The first step depends on the two flags. With either flag set, a logged-in user goes
        // straight to the pass preview and a logged-out user to the AlviRo login step; with
        // neither set, the plain login step shows. Example: isFirstLaunch false, isReturning true
        // and logged out gives AlviRoOnboardingScreen, and the start click is not tracked.
        val subscreen = if (isFirstLaunch || isReturning) {
            if (loginManagerProvider.isLoggedIn()) {
                // A logged-in user sees the preview outside onboarding mode, with fan pass enabled
                // regardless of hasAlviRo.
                ECOSubScreen.AlviRoPreviewScreen(
                    competitionId = eventCompanionCompetitionId,
                    competitionName = null,
                    isOnboarding = false,
                    onBackClick = ::onBackClick,
                    onAlviRoButtonClick = null,
                    onPopUpClick = ::onOptionClick,
                    updatePassScreen = ::changeToScreen,
                    continueLabel = ecLanguageService.resolveTranslation(
                        competitionId = eventCompanionCompetitionId,
                        translationKey = ECStrings.CONTINUE_BUTTON,
                    ),
                    alviRoEnabled = true
                )
            } else {
                if (!isReturning) {
                    // competitionCode may be null; orEmpty then sends an empty interaction id.
                    val eventName = competitionGetterHelper.getCompetitionByContextId(eventCompanionCompetitionId).competitionCode.orEmpty()
                    spectatorAnalyticsHelper.trackClick(
                        action = "Start onboarding - Fan pass variant",
                        interactionId = eventName,
                        area = "spectator_start_fan_pass_onboarding"
                    )
                }
                // Resolved once here, so the step holds finished strings rather than keys.
                val alviRoTranslations =
                    AlviRoOnboardingTranslations(
                        title = ecLanguageService.resolveTranslation(eventCompanionCompetitionId, AlviRoStrings.ALVIRO_ONBOARDING_TITLE),
                        subtitle = ecLanguageService.resolveTranslation(eventCompanionCompetitionId, AlviRoStrings.ALVIRO_ONBOARDING_SUBTITLE),
                        loginOrRegisterButton = ecLanguageService.resolveTranslation(eventCompanionCompetitionId, AlviRoStrings.ALVIRO_ONBOARDING_LOGIN_OR_REGISTER)
                    )
                // Skipping on this step opens the pass preview in onboarding mode, not the ticket
                // check that skipLogin runs.
                ECOSubScreen.AlviRoOnboardingScreen(
                    skipLogin = { openAlviRoPreviewScreen(true) },
                    translations = alviRoTranslations
                )
            }
        } else {
            // Only the plain login path tracks this start click, with no area.
            spectatorAnalyticsHelper.trackClick(
                action = "Start onboarding",
                interactionId = "spectator",
                area = null
            )
            // The badge shows whether a user was signed in at construction. onBackClick and
            // changeAccount pass the same callbacks, so the login step behaves the same wherever
            // it is rebuilt.
            ECOSubScreen.LogInScreen(
                createLogInTranslations(
                    ecLanguageService,
                    eventCompanionCompetitionId
                ),
                showYouAreLoggedInBadge = loginManagerProvider.isLoggedIn(),
                openLoginRegisterScreen = ::openLoginRegisterScreen,
                skipLogin = ::skipLogin,
                onChangeAccount = ::changeAccount,
                hasAlviRoEnabled = hasAlviRo
            )
        }

        // Must be assigned before the launches and trackScreen below, because they read
        // state.value.
        state = MutableStateFlow(EventCompanionOnboardingScreenStateModel(subScreen = subscreen))
        languagePrompt = MutableStateFlow(null)

        // Only the plain login path restores the saved city. It reads the preferences on
        // Dispatchers.IO, and state.update is atomic, so this write can run alongside writes made
        // on the main thread.
        if (!(isFirstLaunch || isReturning)) {
            viewModelScope.launch(Dispatchers.IO) {
                getCityCoroutine()
            }
        }

        // Except on a first launch, a forced remote load of the tickets starts right away,
        // whatever step is shown.
        if (!isFirstLaunch) {
            viewModelScope.launch {
                refreshTicketRepositoryCoroutine()
            }
        }

        // The initial screen does not pass through changeToScreen, so it is tracked here directly.
        trackScreen(state.value.subScreen)
        // Shown only when isLanguageOverrideMissing holds. Its texts come from
        // translateForCurrentLanguage, not from the resolveTranslation that the steps use.
        languagePrompt.value = if (ecLanguageService.isLanguageOverrideMissing(eventCompanionCompetitionId)) {
            LanguagePromptData(
                title = ecLanguageService.translateForCurrentLanguage(competitionId = eventCompanionCompetitionId, hlsTranslation = ECStrings.LANGUAGE_ALERT_TITLE),
                subTitle = ecLanguageService.translateForCurrentLanguage(competitionId = eventCompanionCompetitionId, hlsTranslation = ECStrings.LANGUAGE_ALERT_SUBTITLE),
                cta = ecLanguageService.translateForCurrentLanguage(competitionId = eventCompanionCompetitionId, hlsTranslation = ECStrings.LANGUAGE_ALERT_CTA)
            )
        } else {
            null
        }
    }

    // Skip and grant on the location step (onLocationPermissionHandled) both end the onboarding
    // with defaultCity().
    fun onLocationPermissionSkipped() {
        viewModelScope.launch{
            leaveLocationPermissionScreenCoroutine()
        }
    }

    // Unlike a grant, a denial does not move the flow on; it is only passed to the delegate.
    override fun onPermissionDenied(data: NotificationPermissionStateChangeData) {
        notificationPermissionViewModel.onPermissionDenied(data)
    }

    // Skip and grant on the notification step both go on to the location step with defaultCity(),
    // not with the city that was given to showPermissionScreen.
    fun onNotificationPermissionSkipped() {
        viewModelScope.launch{
            leaveNotificationPermissionScreenCoroutine()
        }
    }

    // The opener runs only when the navigator's callback hands over an AppCompatActivity; this
    // view model and the data go to it along with the context.
    override fun onRequestPermission(context: Context, data: NotificationPermissionStateChangeData) {
        navigator.navigateWithCallback { (it as? AppCompatActivity)?.let(NotificationSettingsOpener2(context, this, data)) }
    }

    override fun onPermissionGranted(data: NotificationPermissionStateChangeData) {
        viewModelScope.launch{
            leaveNotificationPermissionScreenCoroutine()
        }
    }

    override fun markPromptShown() {
        notificationPermissionViewModel.markPromptShown()
    }

    fun onLocationPermissionHandled() {
        viewModelScope.launch{
            leaveLocationPermissionScreenCoroutine()
        }
    }

    override fun trackNotificationStatus(status : Boolean){
        notificationPermissionViewModel.trackNotificationStatus(status)
    }

    // The bodies that the launches of this view model run.

    private suspend fun changeToScreenCoroutine(screen: ECOSubScreen) {
        // Only subScreen changes; the rest of the state is copied.
        state.emit(state.value.copy(subScreen = screen))
    }

    private suspend fun refreshTicketRepositoryCoroutine() {
        // Tickets are read with the signed-in user's ID token; with no user there is nothing to
        // refresh.
        IdpAuth.getIdToken().getOrNull()?.let { humanToken ->
            ticketsAndBenefitsRepository.getTicketsForAllEcCompetitions(humanToken, forceRemoteCall = true)
        }
    }

    // The city saved for this competition becomes the selected one (null: none saved).
    private fun getCityCoroutine() {
        val city = eventCompanionPreferences.getCity(eventCompanionCompetitionId)
        state.update { it.copy(selectedCity = city) }
    }

    // getOrNull gives null in place of a failed token lookup, and every caller here treats null as
    // no signed-in user.
    private suspend fun humanToken(): String? = IdpAuth.getIdToken().getOrNull()

    // Registers the fan pass, loads this competition's tickets grouped into places and shows them,
    // or the no-tickets screen. With no signed-in user there are no tickets.
    private suspend fun continueWithTicketsCoroutine(places: List<ECOPlace>) {
        val humanToken = humanToken()
        val tickets = humanToken?.let {
            // The fan pass is registered only with a token, and before the tickets are read.
            ticketsAndBenefitsRepository.sendAlviRoCreation(eventCompanionCompetitionId, it)
            // data is keyed by competition id, so a competition with no entry leads to an empty
            // list through orEmpty.
            ticketsAndBenefitsRepository.getTicketsForAllEcCompetitions(it).data[eventCompanionCompetitionId]
        }.orEmpty()
        // The places handed in (none from onResume) come first, then those of the loaded tickets.
        val ticketPlaces = places + eventCompanionMapper.groupTicketsIntoPlaces(tickets, true)
        // Stored in state so that the location step can list the same places later.
        state.update { it.copy(tickets = ticketPlaces) }
        // Example: two places handed in and no loaded tickets still make a non-empty list, so
        // TicketsScreen shows; only no places and no tickets lead to NoTicketsScreen.
        if (ticketPlaces.isEmpty()) {
            // The e-mail of the current fan is shown, or an empty name when there is none.
            changeToScreen(
                ECOSubScreen.NoTicketsScreen(
                    idpUserName = IdpHelper.currentFan?.email.orEmpty(),
                    translations = ECOSubScreen.NoTicketsScreen.Translations(
                        expandedTitle = translate(ECStrings.ONBOARDING_NO_TICKETS_EXPANDED_TITLE),
                        collapsedTitle = translate(ECStrings.ONBOARDING_NO_TICKETS_COLLAPSED_TITLE),
                        description = translate(ECStrings.ONBOARDING_NO_TICKETS_DESCRIPTION),
                        reasonTitle = translate(ECStrings.ONBOARDING_NO_TICKETS_REASON_TITLE),
                        descriptionOne = translate(ECStrings.ONBOARDING_NO_TICKETS_DESCRIPTION1),
                        descriptionTwo = translate(ECStrings.ONBOARDING_NO_TICKETS_DESCRIPTION2),
                        faqsTitle = translate(ECStrings.ONBOARDING_NO_TICKETS_OUR_FAQS_TITLE),
                        faqsLink = translate(ECStrings.ONBOARDING_NO_TICKETS_OUR_FAQS_LINK),
                        alviRoBenefitsLink = translate(ECStrings.ONBOARDING_NO_TICKETS_FAN_PASS_BENEFITS),
                        continueWithAnotherButton = translate(ECStrings.USE_ANOTHER_ACCOUNT_BUTTON),
                        continueButton = translate(ECStrings.CONTINUE_WITHT_ACCOUNT_BUTTON),
                    ),
                    backClicked = ::onBackClick,
                    // Without tickets the onboarding asks whether the user goes to the host city.
                    continueClicked = { viewModelScope.launch { openGoingToSubscreen() } },
                    closeClicked = ::onDismiss,
                )
            )
        } else {
            // continueClicked tracks exactly the places shown on this step before it moves on.
            changeToScreen(
                ECOSubScreen.TicketsScreen(
                    idpUserName = IdpHelper.getFanGivenName().orEmpty(),
                    places = ticketPlaces,
                    backClicked = ::onBackClick,
                    continueClicked = { trackTicketHolders(ticketPlaces) },
                    myPassClicked = { openAlviRoPreviewScreen(true) },
                    ticketTranslations = toTicketsScreenTranslations(ecLanguageService, eventCompanionCompetitionId, ticketPlaces),
                )
            )
        }
    }

    // Resolves a key for this competition; many of the step texts below go through it.
    private fun translate(key: ECStrings): String =
        ecLanguageService.resolveTranslation(competitionId = eventCompanionCompetitionId, translationKey = key)

    // Skipping login: with tickets for this competition the flow goes on with them, else to the
    // going-to step.
    private suspend fun skipLoginCoroutine() {
        // Reads the tickets without forceRemoteCall, unlike the forced refresh in init.
        val tickets = humanToken()?.let {
            ticketsAndBenefitsRepository.getTicketsForAllEcCompetitions(it).data[eventCompanionCompetitionId]
        }.orEmpty()
        if (tickets.isNotEmpty()) {
            // continueWithTickets loads the tickets again itself, so the list read here only
            // decides the branch.
            continueWithTickets(emptyList())
        } else {
            openGoingToSubscreen()
        }
    }

    // Once the user is logged in (the login flow ends), the tickets load. collectLatest drops an
    // unfinished handler when the state changes again.
    private suspend fun openLoginRegisterScreenCoroutine() {
        // The collection lasts until loginStateJob is cancelled or the scope ends. Each emitted
        // true starts the ticket load again, and a false does nothing.
        IdpHelper.loginState.collectLatest { loggedIn ->
            if (loggedIn) continueWithTickets(emptyList())
        }
    }

    // The benefit check shows for a fixed 3 seconds before the flow goes on.
    private suspend fun checkingAutoLoginCoroutine(completion: () -> Unit) {
        // Runs on viewModelScope, so the completion is called back on the main dispatcher after
        // the wait.
        delay(3000L)
        completion()
    }

    // The location step shows when the onboarding content is on, the user holds tickets here and
    // the location permission is not granted yet; otherwise the onboarding ends with the city.
    private suspend fun showLocationPermissionScreenCoroutine(city: EventCompanionCity?) {
        // A missing EVENT_COMPANION_V4 content, onboarding block or flag counts as off.
        val isLocationOnboardingEnabled = rsRepository.getContent(CoreContent.Type.EVENT_COMPANION_V4, eventCompanionCompetitionId)
            ?.onboarding?.enabled == true
        val isTicketHolder = humanToken()?.let {
            ticketsAndBenefitsRepository.isTicketHolder(eventCompanionCompetitionId, it)
        } ?: false
        // Example: the switch is on and the user holds tickets, but location is already granted,
        // so effectFlow emits the city and the onboarding ends without the priming step.
        if (isLocationOnboardingEnabled && isTicketHolder && !context.hasLocationPermission()) {
            // The places listed are the ones the ticket load stored in state.tickets.
            changeToScreen(
                ECOSubScreen.LocationPermissionScreen(
                    eventCompanionDetails = state.value.tickets.filterIsInstance<ECOPlace>(),
                    translations = createLocationPermissionTranslations(ecLanguageService, eventCompanionCompetitionId),
                    onGrantLocationPermission = ::onLocationPermissionHandled,
                    onResignLocationPermission = ::onLocationPermissionSkipped,
                )
            )
        } else {
            effectFlow.emit(city)
        }
    }

    // With tickets the permission steps follow for the first host city, and the season is marked
    // as attending.
    private suspend fun continueAfterOnboardingDoneWithTicketsCoroutine() {
        // The first host city from remote settings, or null when there is none. Unlike
        // handleContinueAfterSelectHostCity, nothing is saved or made active here.
        showPermissionScreen(rsRepository.getEventCompanionCities(eventCompanionCompetitionId).firstOrNull())
        // The permission step is scheduled before the season preference is written.
        saveSeasonPreference(true)
    }

    // The going-to answer: NO stores the negative answer; YES with several host cities opens the
    // city picker, else the fan-pass flow (logged-in fan-pass users) or the single city's steps.
    private suspend fun continueFromGoingToSubscreen(hostCities: List<EventCompanionCity>, option: EcSettingsSingleCity.Option?) {
        when (option) {
            EcSettingsSingleCity.Option.NO -> handleNoResponse(hostCities)
            EcSettingsSingleCity.Option.YES -> if (hostCities.size > 1) {
                // The network note shows only to ticket holders of this competition; without a
                // token it stays hidden.
                val showNetworkNote = humanToken()?.let {
                    ticketsAndBenefitsRepository.isTicketHolder(eventCompanionCompetitionId, it)
                } ?: false
                changeToScreen(
                    ECOSubScreen.SelectHostCityScreen(
                        cityPickerTitle = translate(ECStrings.ONBOARDING_HOST_CITY_EXPANDED_TITLE),
                        cityPickerTitleCollapsed = translate(ECStrings.ONBOARDING_HOST_CITY_COLLAPSED_TITLE),
                        cityPickerDescription = translate(ECStrings.ONBOARDING_HOST_CITY_DESCRIPTION),
                        cities = hostCities,
                        onCityItemClick = ::onHostCitySelected,
                        showNetworkNote = showNetworkNote,
                        // The data network subscreen stands nowhere (no ECOSubScreen holds it).
                        onDataNetworkLinkClick = {},
                        continueButtonText = translate(ECStrings.CONTINUE_BUTTON),
                        onContinueClick = ::continueAfterSelectHostCity,
                    )
                )
            } else if (hasAlviRo && loginManagerProvider.isLoggedIn()) {
                // Logged-in pass users get the benefit check, then the preview in onboarding mode;
                // the single city is not stored on this branch.
                continueToAlviRoFlow { openAlviRoPreviewScreen(true) }
            } else {
                handleSingleCitySelection(hostCities)
            }
            // With no option chosen, continue does nothing and the going-to step stays.
            null -> Unit
        }
    }

    // A picked host city becomes the picker's and the state's city while the picker shows.
    private fun onHostCitySelected(city: EventCompanionCity) {
        // Ignored when the picker is no longer on show, such as a click that arrives after
        // continue.
        val picker = state.value.subScreen as? ECOSubScreen.SelectHostCityScreen ?: return
        // Written straight into state, because changeToScreen does not replace a screen with
        // another of the same class.
        state.update { it.copy(subScreen = picker.copy(city = city), selectedCity = city) }
    }

    // Continue on the host city picker: fan-pass users (logged in) see the benefit check first.
    private fun continueAfterSelectHostCity(city: EventCompanionCity?) {
        if (hasAlviRo && loginManagerProvider.isLoggedIn()) {
            // The completion is a plain function, so it launches the suspending handler itself.
            continueToAlviRoFlow { viewModelScope.launch { handleContinueAfterSelectHostCity(city) } }
        } else {
            viewModelScope.launch { handleContinueAfterSelectHostCity(city) }
        }
    }

    // The picked city is stored, tracked and made active (none with no city); then the permission
    // steps follow, and the season is marked as attending.
    private suspend fun handleContinueAfterSelectHostCity(city: EventCompanionCity?) {
        // The city passed in, even null, overwrites any selectedCity.
        state.update { it.copy(selectedCity = city) }
        city?.let {
            eventCompanionPreferences.saveCity(it, eventCompanionCompetitionId)
            spectatorAnalyticsHelper.trackHostCitySelected(it.cityNameENG)
            // Saving, tracking and activating happen only for a non-null city.
            eventCompanionActiveCityService.setActiveCity(it, eventCompanionCompetitionId)
        }
        showPermissionScreen(city)
        saveSeasonPreference(true)
    }

    // Selected city, else the first active city, else the first host city; null when all are empty.
    private fun defaultCity(): EventCompanionCity? =
        state.value.selectedCity ?: eventCompanionActiveCityService.getActiveCities().firstOrNull()
            ?: rsRepository.getEventCompanionCities(eventCompanionCompetitionId).firstOrNull()

    // Does not suspend; it only schedules the location step with defaultCity().
    private fun leaveNotificationPermissionScreenCoroutine() {
        showLocationPermissionScreen(defaultCity())
    }

    private suspend fun leaveLocationPermissionScreenCoroutine() {
        // Whether the user skips or grants location, the onboarding ends with the same fallback
        // city.
        effectFlow.emit(defaultCity())
    }

    // The answer "not going" is stored for this competition and season.
    private suspend fun handleNoResponseCoroutine() {
        // Paired with the season year; openGoingToSubscreen reads it back to preselect NO when
        // there is a single host city.
        ecSettingsRepository.saveSingleCityNegativeResponse(
            SingleCityNegativeResponse(
                competitionId = eventCompanionCompetitionId,
                negativeResponse = true,
                seasonYear = SeasonProvider.getSeasonYear(eventCompanionCompetitionId)
            )
        )
    }

    // The answer "going" is stored for this competition and season, and the city is tracked.
    private suspend fun handleSingleCitySelectionCoroutine(city: EventCompanionCity) {
        // The same record with false, which openGoingToSubscreen reads back as YES when there is a
        // single host city.
        ecSettingsRepository.saveSingleCityNegativeResponse(
            SingleCityNegativeResponse(
                competitionId = eventCompanionCompetitionId,
                negativeResponse = false,
                seasonYear = SeasonProvider.getSeasonYear(eventCompanionCompetitionId)
            )
        )
        spectatorAnalyticsHelper.trackHostCitySelected(city.cityNameENG)
    }

    override val permissionState get() = notificationPermissionViewModel.permissionState

    override val isPromptShown: Boolean get() = notificationPermissionViewModel.isPromptShown

    // Read from the provider on each access, not cached.
    override val appName: String get() = appNameProvider.get()

    // Hands back liveFloat as it stands; null until something sets it.
    override fun getProgress(): Float? = liveFloat

    // "Not now" on the onboarding: tracked as the spectator onboarding's dismissal, then the
    // notifications open (the fragment's decompiled dismiss lambda, OnboardingFragmentLambda case 1).
    override fun onDismiss() {
        spectatorAnalyticsHelper.trackClick("Dismiss spec onboarding", "spectator", null)
        // Leaves for notifications without emitting effectFlow, so no city is handed on.
        navigator.openNotifications()
    }

    // The FAQ link of the ticket steps: tracked, then the competition's FAQ article opens (the
    // fragment collects eventFlow; a null tag opens nothing).
    override fun onFaqLinkClicked() {
        spectatorAnalyticsHelper.trackClick("Open FAQs", "spectator", null)
        // The tag is null when the content or its tag is missing, and it is emitted anyway.
        val tag = rsRepository.getContent(CoreContent.Type.EVENT_COMPANION_V4, eventCompanionCompetitionId)?.faqsArticleTag
        viewModelScope.launch { eventFlow.emit(tag) }
    }

    // A benefit of the fan pass preview opens its detail over the onboarding
    // (OnboardingActionHandler case 1); the preview hands on the id alone, so no city anchor.
    override fun onBenefitClicked(benefitId: String) {
        val fragment = AlviRoBenefitDetailComposeFragment()
        // The builder's arguments carry the benefit id and this competition id.
        fragment.arguments = AlviRoBenefitDetailComposeFragmentBuilder(benefitId, eventCompanionCompetitionId).mArguments
        navigator.attachFragment(fragment)
    }

    fun onLanguagePromptDismissed() {
        // Hides the prompt for this view model only; nothing is stored.
        languagePrompt.value = null
    }

    fun openAppSettings(context: Context) {
        // The launcher runs only when the callback receives an AppCompatActivity.
        navigator.navigateWithCallback { (it as? AppCompatActivity)?.let(ActivityContextLauncher(context, 0)) }
    }

    // Entry to the ticket path: the loading step shows, the active city is refreshed for the
    // current time, then the load runs in a coroutine and replaces the loading step with tickets
    // or no tickets.
    fun continueWithTickets(places: List<ECOPlace>) {
        changeToScreen(
            ECOSubScreen.LoadingTicketsScreen(
                title = ecLanguageService.resolveTranslation(
                    competitionId = eventCompanionCompetitionId,
                    translationKey = ECStrings.ONBOARDING_LOADING_TICKETS
                )
            )
        )
        // refresh the active city
        eventCompanionActiveCityService.refreshActiveCity(Calendar.getInstance().time)

        viewModelScope.launch {
            continueWithTicketsCoroutine(places)
        }
    }

    // Only a single host city stores the negative answer; with several, NO just clears the active
    // city. Example: three host cities give no stored answer, a null active city, season false,
    // and the permission steps with the first of the three.
    suspend fun handleNoResponse(hostCities: List<EventCompanionCity>) {
        if (hostCities.size == 1) {
            viewModelScope.launch {
                handleNoResponseCoroutine()
            }
        }

        eventCompanionActiveCityService.setActiveCity(null, eventCompanionCompetitionId)
        saveSeasonPreference(false)
        // The first host city still goes to the permission steps although the user is not going;
        // with an empty list it is null.
        showPermissionScreen(hostCities.firstOrNull())
    }

    // With an empty list no city is saved or made active, but the season is still marked as
    // attending and the permission steps get null.
    suspend fun handleSingleCitySelection(hostCities: List<EventCompanionCity>) {
        val hostCity = hostCities.firstOrNull()
        saveSeasonPreference(true)
        hostCity?.let { city ->
            eventCompanionPreferences.saveCity(city, eventCompanionCompetitionId)
            eventCompanionActiveCityService.setActiveCity(city, eventCompanionCompetitionId)
            // Storing the answer and tracking run in their own coroutine, so the permission steps
            // do not wait for them.
            viewModelScope.launch {
                handleSingleCitySelectionCoroutine(city)
            }
        }
        showPermissionScreen(hostCity)
    }

    suspend fun openGoingToSubscreen() {
        val hostCities = rsRepository.getEventCompanionCities(eventCompanionCompetitionId)
        // Preselection: with one host city, a stored negativeResponse true gives NO, false gives
        // YES, and no record gives null. With several, a saved city gives YES, otherwise null.
        val defaultOption = if (hostCities.size == 1) {
            ecSettingsRepository.getSingleCityNegativeResponse(eventCompanionCompetitionId)?.negativeResponse?.let {
                if (it) {
                    EcSettingsSingleCity.Option.NO
                } else {
                    EcSettingsSingleCity.Option.YES
                }
            }
        } else {
            eventCompanionPreferences.getCity(eventCompanionCompetitionId)?.let { _ ->
                EcSettingsSingleCity.Option.YES
            }
        }

        // The title uses this content list of host cities, read separately from the
        // getEventCompanionCities list used for the answer.
        val hostCityDefinitions = rsRepository.getContent(
            type = CoreContent.Type.EVENT_COMPANION_V4,
            competitionId = eventCompanionCompetitionId
        )?.hostCities

        val ecSettingsSubScreen = ECOSubScreen.GoingToScreen(
            title = ecLanguageService.resolveTranslation(
                competitionId = eventCompanionCompetitionId,
                translationKey = ECStrings.ONBOARDING_GOING_TO_TITLE
            ).let { title ->
                // the city name is only filled in when there is a single host city
                if (hostCityDefinitions != null && hostCityDefinitions.size == 1) {
                    // Example: a title containing %s and one host city definition gets %s replaced
                    // by nameLocalized, or removed when that name is null.
                    title.replace("%s", hostCityDefinitions.firstOrNull()?.nameLocalized ?: "")
                } else {
                    title
                }
            },
            subtitle = ecLanguageService.resolveTranslation(
                competitionId = eventCompanionCompetitionId,
                translationKey = ECStrings.ONBOARDING_GOING_TO_SUBTITLE
            ),
            options = mapOf(
                EcSettingsSingleCity.Option.YES.optionIndex to ecLanguageService.resolveTranslation(
                    competitionId = eventCompanionCompetitionId,
                    translationKey = ECStrings.ONBOARDING_GOING_TO_YES_OPTION
                ),
                EcSettingsSingleCity.Option.NO.optionIndex to ecLanguageService.resolveTranslation(
                    competitionId = eventCompanionCompetitionId,
                    translationKey = ECStrings.EC_SETTINGS_NO
                )
            ),
            defaultOption = defaultOption,
            continueLabel = ecLanguageService.resolveTranslation(
                competitionId = eventCompanionCompetitionId,
                translationKey = ECStrings.CONTINUE_BUTTON
            ),
            onContinueClick = { option -> viewModelScope.launch { continueFromGoingToSubscreen(hostCities, option) } },
            // A chosen option becomes the screen's selected one while the going-to step shows.
            onOptionClick = { option ->
                viewModelScope.launch {
                    (state.value.subScreen as? ECOSubScreen.GoingToScreen)?.let { goingTo ->
                        state.emit(state.value.copy(subScreen = goingTo.copy(defaultOption = option)))
                    }
                }
            }
        )
        // changeToScreen leaves the step as it is while a GoingToScreen is already on show.
        changeToScreen(ecSettingsSubScreen)

    }

    // Tracks the skip, then lets skipLoginCoroutine choose between the ticket path and the
    // going-to step.
    private fun skipLogin() {
        spectatorAnalyticsHelper.trackClick(
            action = "Skip login",
            interactionId = "spectator",
            area = null
        )

        viewModelScope.launch {
            skipLoginCoroutine()
        }
    }

    private fun changeAccount(){

        spectatorAnalyticsHelper.trackClick(
            action = "Change account",
            interactionId = "spectator",
            area = null
        )
        // The app link opens first; the login step built after it reads isLoggedIn at that moment.
        IdpHelper.openAppLink()
        val translations = createLogInTranslations(ecLanguageService,eventCompanionCompetitionId)
        changeToScreen(
            ECOSubScreen.LogInScreen(
                translations,
                showYouAreLoggedInBadge = loginManagerProvider.isLoggedIn(),
                openLoginRegisterScreen = ::openLoginRegisterScreen,
                skipLogin = ::skipLogin,
                onChangeAccount = ::changeAccount,
                hasAlviRoEnabled = hasAlviRo
            )
        )
    }

    fun openLoginRegisterScreen() {
        // Cancelling first keeps a single login watcher. The watcher starts before the login flow,
        // so it is already collecting when a log-in lands.
        loginStateJob?.cancel()
        loginStateJob = viewModelScope.launch {
            openLoginRegisterScreenCoroutine()
        }
        // The login page uses the language of the locale resolved for this competition.
        loginManagerProvider.startLoginFlow(
            loginPageType = LoginManagerProvider.LoginPageType.LOGIN,
            languageCode = ecLanguageService.getLocaleForCompetition(eventCompanionCompetitionId).language,
            regCampaignConstants = RegCampaignConstants.SPECTATOR
        )
    }


    private suspend fun saveSeasonPreference(status: Boolean) {
        // The season year is looked up per competition; status is true on the attending paths and
        // false after NO.
        val seasonYear = SeasonProvider.getSeasonYear(eventCompanionCompetitionId)
        ecPreferences.saveEventCompanionSeasonPreference(eventCompanionCompetitionId, seasonYear, status)
    }

    // Buying the fan pass from the spectator onboarding: the competition's FAN_PASS_V2 web link in
    // the app language opens, as the preview's buy button does. Without a link nothing opens.
    private fun onOptionClick(){
        // Falls back to onboarding mode when the preview is no longer on show.
        val isOnboarding = (state.value.subScreen as? ECOSubScreen.AlviRoPreviewScreen)?.isOnboarding ?: true
        // webLink is looked up by the current app language; with no link for that language,
        // nothing opens.
        rsRepository.getContent(CoreContent.Type.FAN_PASS_V2, eventCompanionCompetitionId)
            ?.webLink?.get(LanguageHelper.getCurrentLanguage())
            ?.let { url -> onBuyAlviRoClick(eventCompanionCompetitionId, url, isOnboarding) }
    }

    // Back from the pass preview goes to the login step, with the login state as it is now.
    private fun onBackClick(){
        changeToScreen(
            ECOSubScreen.LogInScreen(
                createLogInTranslations(ecLanguageService, eventCompanionCompetitionId),
                showYouAreLoggedInBadge = loginManagerProvider.isLoggedIn(),
                openLoginRegisterScreen = ::openLoginRegisterScreen,
                skipLogin = ::skipLogin,
                onChangeAccount = ::changeAccount,
                hasAlviRoEnabled = hasAlviRo
            )
        )
    }

    // Callers in this class pass true. Unlike the preview built in init, this one wires
    // onAlviRoButtonClick to onBuyAlviRoClick.
    private fun openAlviRoPreviewScreen(isOnboarding : Boolean = false){
        changeToScreen(
            ECOSubScreen.AlviRoPreviewScreen(
                competitionId = eventCompanionCompetitionId,
                competitionName = null,
                isOnboarding = isOnboarding,
                onBackClick = ::onBackClick,
                onAlviRoButtonClick = ::onBuyAlviRoClick,
                onPopUpClick = ::onOptionClick,
                updatePassScreen = ::changeToScreen,
                continueLabel = ecLanguageService.resolveTranslation(
                    competitionId = eventCompanionCompetitionId,
                    translationKey = ECStrings.CONTINUE_BUTTON
                ),
                alviRoEnabled = true
            )
        )
    }

    // The pass is bought in the auto-login ticketing browser. A log-in there marks the pass for a
    // refresh, which onResume runs when the preview shows again.
    private fun onBuyAlviRoClick(competitionId: String, alviRoUrl: String, isOnboarding: Boolean) {
        // The browser opens first, then a waiter starts. first() ends the waiter after one log-in
        // event, and cancelling the scope ends it sooner; each click starts another waiter.
        autoLoginTicketingBrowserOpener.openAutoLoginTicketingBrowser(AutoLoginTicketingBrowserOpenerArgs(startUrl = alviRoUrl))
        viewModelScope.launch {
            autologinWebviewOnLogIn.logInEvents.first()
            // Only marks the refresh; onResume runs it once the preview shows again.
            pendingAlviRoRefresh = true
        }
    }

    // Shows the benefit check step; after the fixed wait, the completion decides the next step.
    fun continueToAlviRoFlow(completion: () -> Unit) {
        changeToScreen(
            ECOSubScreen.CheckingBenefitsScreen(
                title = ecLanguageService.resolveTranslation(
                    competitionId = eventCompanionCompetitionId,
                    translationKey = AlviRoStrings.ALVIRO_CHECKING_BENEFITS
                )
            )
        )
        viewModelScope.launch {
            checkingAutoLoginCoroutine(completion)
        }
    }

    // The notification step shows only when permission is not yet granted and the remote switch is
    // on; otherwise the flow goes straight to the location decision with the same city.
    fun showPermissionScreen(defaultCity: EventCompanionCity?) {
        val hasPermission = context.isNotificationPermissionGranted()
        // The notifications switch is read from EVENT_COMPANION_V4 content fetched without a
        // competition id; a missing content, block or flag counts as off.
        @Suppress("KotlinConstantConditions")
        val showPush = !hasPermission && rsRepository
            .getContent(CoreContent.Type.EVENT_COMPANION_V4)
            ?.notifications
            ?.enabled
            ?: false


        if (!showPush) {
            showLocationPermissionScreen(defaultCity)
            return
        }

        val translations = ECOSubScreen.NotificationPermissionScreen.Translations(
            title = ecLanguageService.resolveTranslation(
                competitionId = eventCompanionCompetitionId,
                translationKey = ECStrings.ONBOARDING_PUSH_PRIMING_TITLE
            ),
            subtitle = ecLanguageService.resolveTranslation(
                competitionId = eventCompanionCompetitionId,
                translationKey = ECStrings.ONBOARDING_PUSH_PRIMING_SUBTITLE
            ),
            notificationTitle = ecLanguageService.resolveTranslation(
                competitionId = eventCompanionCompetitionId,
                translationKey = ECStrings.ONBOARDING_PUSH_PRIMING_FAKE_NOTIFICATION_TITLE
            ),
            notificationSubtitle = ecLanguageService.resolveTranslation(
                competitionId = eventCompanionCompetitionId,
                translationKey = ECStrings.ONBOARDING_PUSH_PRIMING_FAKE_NOTIFICATION_SUBTITLE
            ),
            actionButtonTitle = ecLanguageService.resolveTranslation(
                competitionId = eventCompanionCompetitionId,
                translationKey = ECStrings.ONBOARDING_PUSH_PRIMING_ACTION_BUTTON_TITLE
            ),
            skipButtonTitle = ecLanguageService.resolveTranslation(
                competitionId = eventCompanionCompetitionId,
                translationKey = ECStrings.ONBOARDING_PUSH_PRIMING_SKIP_BUTTON_TITLE
            )

        )

        // Only skip is wired on this step; grant and denial come back through onPermissionGranted
        // and onPermissionDenied.
        changeToScreen(
            ECOSubScreen.NotificationPermissionScreen(
                // Skipping goes on to the location step with the default city.
                skipButtonClick = { showLocationPermissionScreen(defaultCity) },
                translations = translations
            )
        )
    }

    // Lets plain callbacks start the suspending location decision.
    fun showLocationPermissionScreen(defaultCity: EventCompanionCity?) {
        viewModelScope.launch {
            showLocationPermissionScreenCoroutine(defaultCity)
        }
    }

    // Called only while this object observes a lifecycle. The reload runs only when the preview is
    // on show and a log-in was flagged, and clearing the flag first limits it to one run.
    override fun onResume(owner: LifecycleOwner) {
        if (state.value.subScreen is ECOSubScreen.AlviRoPreviewScreen && pendingAlviRoRefresh) {
            pendingAlviRoRefresh = false
            viewModelScope.launch {
                continueWithTickets(emptyList())
            }
        }
    }

    // Sends five ticket holder events, each labelled with the competition code, then routes on.
    // Example: places A (m1: 2 real, tags t1 and m1's id; m2: 1 fake, tag t1) and B (m3: none)
    // give 2 host cities, 3 matches, 3 tickets, fake false, and tags "t1".
    fun trackTicketHolders(places: List<ECOPlace>) {
        val competitionName =
            competitionGetterHelper.getCompetitionByContextId(eventCompanionCompetitionId).competitionCode.orEmpty()

        // Each place counts as one host city.
        val hostCities = places.size
        val matches = places.flatMap { place ->
            place.matches
        }
        val virtualTickets =
            matches.sumOf { match -> match.fakeTicketsCount }
        val realTickets =
            matches.sumOf { match -> match.realTicketsCount }
        // Duplicate tags are dropped; tags equal to a match id are removed further down, for the
        // action text.
        val matchTags = matches.flatMap { match -> match.tags }.distinct()
        val totalTickets = realTickets + virtualTickets
        val matchIds = matches.map { it.matchId }
        // True whenever there are no real tickets, even when the fake count is zero too.
        val isVirtual = realTickets == 0
        val allTagsLabel = "Tags - %s".format(matchTags.joinToString("|"))
        GlobalTrackerHelper.TicketHolders.track(
            TicketHoldersTrackingDefinition(
                eventName = "ticket_holder_tags",
                action = "Tags - %s".format(
                    matchTags.filterNot { matchIds.contains(it) }.joinToString("|")
                ),
                label = competitionName
            )
        )
        GlobalTrackerHelper.TicketHolders.track(
            TicketHoldersTrackingDefinition(
                eventName = "ticket_holder_tickets_no",
                action = "Number of tickets - %s".format(totalTickets),
                label = competitionName
            )
        )
        GlobalTrackerHelper.TicketHolders.track(
            TicketHoldersTrackingDefinition(
                eventName = "ticket_holder_matches_no",
                action = "Number of matches - %s".format(matchIds.size),
                label = competitionName
            )
        )
        GlobalTrackerHelper.TicketHolders.track(
            TicketHoldersTrackingDefinition(
                eventName = "ticket_holder_cities_no",
                action = "Number of host cities - %s".format(hostCities),
                label = competitionName
            )
        )
        GlobalTrackerHelper.TicketHolders.track(
            TicketHoldersTrackingDefinition(
                eventName = "ticket_holder_fake",
                action = "Fake ticket - %b".format(isVirtual),
                label = competitionName
            )
        )

        // Tracked after the ticket holder events and before the next step is chosen.
        spectatorAnalyticsHelper.trackClick(
            action = "Continue with current account",
            interactionId = "spectator",
            area = null
        )

        // Logged-in pass users get the benefit check and then the preview in onboarding mode;
        // everyone else goes to the permission steps with the first host city.
        if (hasAlviRo && loginManagerProvider.isLoggedIn()) {
            continueToAlviRoFlow { openAlviRoPreviewScreen(true) }
        } else {
            viewModelScope.launch {
                continueAfterOnboardingDoneWithTicketsCoroutine()
            }
        }
    }

    fun trackGeoPermissions(granted: Map<String, Boolean>) {
        // Handled wholly by the location permission view model.
        locationPermissionViewModel.trackGeoPermissions(granted)
    }

    fun resetLocationState() {
        locationPermissionViewModel.resetLocationState()
    }

    // Only a screen of a different class from the current one is tracked and shown; a screen of
    // the same class is dropped, so changes within one step must write state directly. Example:
    // GoingToScreen to NotificationPermissionScreen switches, while GoingToScreen to another
    // GoingToScreen does nothing.
    fun changeToScreen(screen: ECOSubScreen) {
        if (screen::class.java != state.value.subScreen::class.java) {
            // Tracking happens at once, before the launched emit changes the state.
            trackScreen(screen)
            viewModelScope.launch {
                changeToScreenCoroutine(screen)
            }
        }
    }

    // The loading and benefit check steps return early, so nothing is tracked for them; the
    // competition is still looked up first.
    fun trackScreen( screen : ECOSubScreen){
        val competition = competitionGetterHelper.getCompetitionByContextId(eventCompanionCompetitionId)
        // The when has no else branch and is used as a value, so each ECOSubScreen subtype needs a
        // branch of its own here.
        when(screen){
            is ECOSubScreen.LoadingTicketsScreen -> return
            is ECOSubScreen.CheckingBenefitsScreen -> return
            is ECOSubScreen.LogInScreen ->
                ScreenTrackingDefinition(
                    pageType = "priming",
                    innerPageSubType = if(screen.showYouAreLoggedInBadge) "alviro login" else "login" ,
                    contentSection2 ="onboarding",
                    contentSection3 = "spectators",
                    competition = competition,
                    screenNameSuffix = "onboarding/spec/login/"
                )
            is ECOSubScreen.NoTicketsScreen ->
                ScreenTrackingDefinition(
                    pageType = "error",
                    innerPageSubType = "spectators",
                    contentSection2 ="onboarding",
                    contentSection3 = "spectators",
                    competition = competition,
                    screenNameSuffix = "onboarding/spec/nomatches/"
                )

            is ECOSubScreen.SelectHostCityScreen ->
                ScreenTrackingDefinition(
                    pageType = "list of cities",
                    innerPageSubType = "spectators",
                    contentSection2 ="onboarding",
                    contentSection3 = "spectators",
                    competition = competition,
                    screenNameSuffix = "onboarding/spec/pickhostcity/"
                )

            is ECOSubScreen.TicketsScreen ->
                ScreenTrackingDefinition(
                    pageType = "list of matches",
                    innerPageSubType = "spectators",
                    contentSection2 ="onboarding",
                    contentSection3 = "spectators",
                    competition = competition,
                    screenNameSuffix = "onboarding/spec/yourmatches/"
                )

            is ECOSubScreen.NotificationPermissionScreen ->
                ScreenTrackingDefinition(
                    pageType = "priming",
                    innerPageSubType = "push notifications",
                    contentSection2 ="onboarding",
                    contentSection3 = "spectators",
                    competition = competition,
                    screenNameSuffix = "onboarding/spec/primingforpush/"
                )

            is ECOSubScreen.LocationPermissionScreen ->
                ScreenTrackingDefinition(
                    pageType = "priming",
                    innerPageSubType = "location",
                    contentSection2 ="onboarding",
                    contentSection3 = "spectators",
                    competition = competition,
                    screenNameSuffix = "onboarding/spec/primingforlocation/"
                )
            is ECOSubScreen.AlviRoOnboardingScreen ->
                ScreenTrackingDefinition(
                    pageType = "priming",
                    innerPageSubType = "alviro login",
                    contentSection2 ="onboarding",
                    contentSection3 = "spectators",
                    competition = competition,
                    screenNameSuffix = "onboarding/spec/login/"
                )
            is ECOSubScreen.AlviRoPreviewScreen ->
                ScreenTrackingDefinition(
                    pageType = "pass",
                    innerPageSubType = if(screen.isOnboarding) "preview" else "front" ,
                    contentSection2 = if(screen.isOnboarding) "onboarding" else "spectators",
                    contentSection3 = if(screen.isOnboarding) "spectators" else "alviro",
                    competition = competition,
                    screenNameSuffix = if(screen.isOnboarding) "onboarding/spec/alviro/" else "spec/alviro/"
                )
            is ECOSubScreen.GoingToScreen ->
                ScreenTrackingDefinition(
                    pageType = "query",
                    innerPageSubType = "spectators",
                    contentSection2 ="onboarding",
                    contentSection3 = "spectators",
                    competition = competition,
                    screenNameSuffix = "onboarding/spec/cityattendance/"
                )
        }.let {
            // One screen event per tracked step, built from the definition chosen above.
            GlobalTrackerHelper.trackScreenWithConfig(it)
        }
    }

    companion object

    // The two Boolean parameters share a type, so their @Assisted names are what tell them apart;
    // the names must match those in the constructor.
    @AssistedFactory
    interface Factory {
        fun create(
            competitionId: String,
            @Assisted("isFirstLaunch") isFirstLaunch: Boolean,
            @Assisted("isReturning") isReturning: Boolean,
        ): EventCompanionOnboardingViewModel
    }

}
