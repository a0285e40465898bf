package com.bradara.ucl.ui.eventcompaniononboarding

import android.content.Context
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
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
import com.bradara.feature.eventcompanion.IECOnboardingScreenViewModel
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
import com.bradara.feature.permissions.viewModel.ILocationPermissionViewModel
import com.bradara.feature.permissions.viewModel.INotificationPermissionViewModel
import com.bradara.feature.permissions.viewModel.LocationPermissionViewModel
import com.bradara.feature.permissions.viewModel.NotificationPermissionViewModel
import com.bradara.feature.eventcompanion.preferences.IECPreferences
import com.bradara.ucl.helper.idp.IdpHelper
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import java.util.Calendar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class EventCompanionOnboardingViewModel @AssistedInject constructor(
    private val context: Context,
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
    private val locationPermissionViewModel: LocationPermissionViewModel,
    private val appName: IAppName,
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
    IECOnboardingScreenViewModel,
    INotificationPermissionViewModel,
    ILocationPermissionViewModel {
    private var pendingAlviRoRefresh = false
    override var savedScrollOffset: Float? = null
    // Read once at construction, so a later change in remote content is not picked up by this
    // instance. Missing content or a null flag counts as no fan pass.
    private val hasAlviRo : Boolean = rsRepository.getContent(CoreContent.Type.FAN_PASS_V2, eventCompanionCompetitionId)?.enabled ?: false
    // With no replay and no buffer, an event emitted while nothing collects this flow is dropped.
    private val eventFlow = MutableSharedFlow<ECOnboardingEvent>()
    val effectFlow = MutableSharedFlow<ECOnboardingEffect>()

    override val state: MutableStateFlow<EventCompanionOnboardingScreenStateModel>
    private val languagePrompt :MutableStateFlow<LanguagePromptData?>

    init {
        // Picks the first screen. On a first launch or a return, a logged-in user goes straight to
        // the pass preview, and anyone else gets the fan-pass login prompt. Otherwise the city is
        // loaded in the background and the plain login screen is shown.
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
                // Returning users are not counted again as starting onboarding.
                if (!isReturning) {
                    val eventName = competitionGetterHelper.getCompetitionByContextId(eventCompanionCompetitionId).competitionCode
                    spectatorAnalyticsHelper.trackClick(
                        identifier = "Start onboarding - Fan pass variant",
                        eventName = eventName,
                        screenIdentifier = "spectator_start_fan_pass_onboarding"
                    )
                }
                val alviRoTranslations =
                    AlviRoOnboardingTranslations(
                        title = ecLanguageService.resolveTranslation(eventCompanionCompetitionId, AlviRoStrings.ALVIRO_ONBOARDING_TITLE),
                        subtitle = ecLanguageService.resolveTranslation(eventCompanionCompetitionId, AlviRoStrings.ALVIRO_ONBOARDING_SUBTITLE),
                        logInButtonText = ecLanguageService.resolveTranslation(eventCompanionCompetitionId, AlviRoStrings.ALVIRO_ONBOARDING_LOGIN_OR_REGISTER)
                    )
                // Skipping login here still opens the preview, in onboarding mode.
                ECOSubScreen.AlviRoOnboardingScreen(
                    skipLogin = { openAlviRoPreviewScreen(true) },
                    translations = alviRoTranslations
                )
            }
        } else {
            // The city lookup only runs on the plain login path. It runs on the IO dispatcher.
            viewModelScope.launch(Dispatchers.IO) {
                getCityCoroutine()
            }
            spectatorAnalyticsHelper.trackClick(
                identifier = "Start onboarding",
                eventName = "spectator",
                screenIdentifier = null
            )
            // The badge reflects the login state at construction time.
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

        // state has to be assigned before trackScreen below reads state.value. The callbacks
        // captured in the screen built above read state only when they are invoked.
        state = MutableStateFlow(EventCompanionOnboardingScreenStateModel(subScreen = subscreen))
        languagePrompt = MutableStateFlow(null)

        // A first launch skips the ticket refresh. Every other start refreshes tickets even when
        // the plain login screen is shown.
        if (!isFirstLaunch) {
            viewModelScope.launch {
                refreshTicketRepositoryCoroutine()
            }
        }

        // The first screen never passes through changeToScreen, so it is tracked explicitly here.
        trackScreen(state.value.subScreen)
        // The prompt is built only when no language override exists for this competition.
        // Otherwise it is null.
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

    override fun onLocationPermissionSkipped() {
        viewModelScope.launch{
            leaveLocationPermissionScreenCoroutine()
        }
    }

    override fun onPermissionDenied(data: NotificationPermissionStateChangeData) {
        notificationPermissionViewModel.onPermissionDenied(data)
    }

    override fun onNotificationPermissionSkipped() {
        viewModelScope.launch{
            leaveNotificationPermissionScreenCoroutine()
        }
    }

    override fun onRequestPermission(context: Context, data: NotificationPermissionStateChangeData) {
        navigator.navigateWithCallback(NotificationSettingsOpener(context, this, data))
    }

    override fun onPermissionStateChanged(data: NotificationPermissionStateChangeData) {
        viewModelScope.launch{
            leaveNotificationPermissionScreenCoroutine()
        }
    }

    override fun markPromptShown() {
        notificationPermissionViewModel.markPromptShown()
    }

    override fun onLocationPermissionHandled() {
        viewModelScope.launch{
            leaveLocationPermissionScreenCoroutine()
        }
    }

    override fun trackNotificationStatus(status : Boolean){
        notificationPermissionViewModel.trackNotificationStatus(status)
    }

    override val notificationPermissionState get() = notificationPermissionViewModel.notificationPermissionState

    override val locationPermissionState get() = locationPermissionViewModel.locationPermissionState

    override val notificationPromptShown: Boolean get() = notificationPermissionViewModel.notificationPromptShown

    override fun openAppSettings(context: Context) {
        navigator.navigateWithCallback(AppSettingsOpener(context))
    }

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

        // The loading screen and the active-city refresh against the current time both happen
        // synchronously, before the coroutine starts.
        viewModelScope.launch {
            continueWithTicketsCoroutine(places)
        }
    }

    // Only a single host city triggers the extra coroutine, which runs independently of the steps
    // below. In every case the active city is cleared and the season is marked as not attending.
    // The permission screen then receives the first city, or null when the list is empty.
    suspend fun handleNoResponse(hostCities: List<EventCompanionCity>) {
        if (hostCities.size == 1) {
            viewModelScope.launch {
                handleNoResponseCoroutine()
            }
        }

        // The active city is cleared before the permission screen opens, so no earlier city
        // carries over.
        eventCompanionActiveCityService.setActiveCity(null, eventCompanionCompetitionId)
        saveSeasonPreference(false)
        showPermissionScreen(hostCities.firstOrNull())
    }

    // The season is marked as attending even when the list is empty. A city is saved and made
    // active only when one exists.
    suspend fun handleSingleCitySelection(hostCities: List<EventCompanionCity>) {
        val hostCity = hostCities.firstOrNull()
        saveSeasonPreference(true)
        hostCity?.let { city ->
            eventCompanionPreferences.saveCity(city, eventCompanionCompetitionId)
            eventCompanionActiveCityService.setActiveCity(city, eventCompanionCompetitionId)
            viewModelScope.launch {
                handleSingleCitySelectionCoroutine(city)
            }
        }
        showPermissionScreen(hostCity)
    }

    suspend fun openGoingToSubscreen() {
        val hostCities = getEventCompanionCities(
            rsRepository = rsRepository,
            competitionId = eventCompanionCompetitionId
        )
        // For a single host city, the stored answer preselects NO when negativeResponse is true
        // and YES when it is false. With no stored answer nothing is preselected. For any other
        // number of cities, YES is preselected only when a city is already saved.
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

        // This list comes from the EVENT_COMPANION_V4 content. It is separate from hostCities
        // above, which is what the continue event carries, so the two can differ in size.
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
                    // Only the first "%s" pattern is targeted, and only when exactly one city is
                    // defined. A null localized name leaves an empty gap. With several cities or
                    // none, the raw translation is used unchanged.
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
            onContinueClick = { viewModelScope.launch { eventFlow.emit(ECOnboardingEvent.OnGoingToContinueClick(hostCities, it)) } },
            onOptionClick = { viewModelScope.launch { eventFlow.emit(ECOnboardingEvent.OnGoingToOptionClick(it)) } }
        )
        changeToScreen(ecSettingsSubScreen)

    }

    private fun skipLogin() {
        spectatorAnalyticsHelper.trackClick(
            identifier = "Skip login",
            eventName = "spectator",
            screenIdentifier = null
        )

        viewModelScope.launch {
            skipLoginCoroutine()
        }
    }

    private fun changeAccount(){

        spectatorAnalyticsHelper.trackClick(
            identifier = "Change account",
            eventName = "spectator",
            screenIdentifier = null
        )
        // The app link is opened first. The login screen is then rebuilt with the login state as
        // it is at this moment.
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

    // The login page uses the language of the competition's locale and the spectator campaign.
    fun openLoginRegisterScreen() {
        viewModelScope.launch {
            openLoginRegisterScreenCoroutine()
        }
        loginManagerProvider.startLoginFlow(
            loginPageType = LoginManagerProvider.LoginPageType.LOGIN,
            languageCode = ecLanguageService.getLocaleForCompetition(eventCompanionCompetitionId).language,
            regCampaignConstants = RegCampaignConstants.SPECTATOR
        )
    }


    // The preference is stored per competition and per season year, so a new season starts without
    // a stored answer.
    private suspend fun saveSeasonPreference(status: Boolean) {
        val seasonYear = SeasonProvider.getSeasonYear(eventCompanionCompetitionId)
        ecPreferences.saveEventCompanionSeasonPreference(eventCompanionCompetitionId, seasonYear, status)
    }

    private fun onOptionClick(){
        viewModelScope.launch {
            eventFlow.emit(ECOnboardingEvent.OnBuyAlviRoFromSpectatorOnboard)
        }
    }

    private fun onBackClick(){
        viewModelScope.launch {
            eventFlow.emit(
                ECOnboardingEvent.OnBackButtonClick(
                    changeToScreen = ::changeToScreen,
                    openLoginRegister = ::openLoginRegisterScreen,
                    skipLogin =::skipLogin
                )
            )
        }
    }

    // Defaults to the non-onboarding preview. The fan-pass login skip passes true.
    private fun openAlviRoPreviewScreen(isOnboarding : Boolean = false){
        viewModelScope.launch {
            eventFlow.emit(
                ECOnboardingEvent.ShowAlviRoScreen(
                    competitionId = eventCompanionCompetitionId,
                    competitionName = null,
                    isOnboarding = isOnboarding,
                    onBackClick = ::onBackClick,
                    onAlviRoButtonClick = ::onBuyAlviRoClick,
                    onPopUpClick = ::onOptionClick,
                    changeToScreen = ::changeToScreen,
                    continueText = ecLanguageService.resolveTranslation(
                        competitionId = eventCompanionCompetitionId,
                        translationKey = ECStrings.CONTINUE_BUTTON
                    ),
                    hasPass = true
                )
            )
        }
    }

    private fun onBuyAlviRoClick(competitionId: String, alviRoUrl: String, isOnboarding: Boolean) {
        viewModelScope.launch {
            updatePassScreen.navigateBuyAlviRo(competitionId, isOnboarding, alviRoUrl)
        }
    }

    // The checking screen is not tracked by trackScreen. The completion is handed to the
    // coroutine, which decides when to call it.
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

    // The push priming screen is shown only when notification permission is not yet granted and
    // the current competition's EVENT_COMPANION_V4 content enables notifications. Missing content
    // counts as disabled and goes straight to the location screen.
    fun showPermissionScreen(defaultCity: EventCompanionCity?) {
        val hasPermission = context.isNotificationPermissionGranted()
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

        changeToScreen(
            ECOSubScreen.NotificationPermissionScreen(
                skipButtonClick = {
                    viewModelScope.launch {
                        // The default city is carried in the skip event so the next step still
                        // receives it.
                        eventFlow.emit(ECOnboardingEvent.OnSkipNotificationPermissionButtonClick(defaultCity))
                    }
                },
                translations = translations
            )
        )
    }

    fun showLocationPermissionScreen(defaultCity: EventCompanionCity?) {
        viewModelScope.launch {
            showLocationPermissionScreenCoroutine(defaultCity)
        }
    }

    // Acts only when the pass preview is showing and a refresh is pending. The flag is cleared
    // first so that later resumes do not repeat the refresh. An empty place list is passed.
    override fun onResume(owner: LifecycleOwner) {
        if (state.value.subScreen is ECOSubScreen.AlviRoPreviewScreen && pendingAlviRoRefresh) {
            pendingAlviRoRefresh = false
            viewModelScope.launch {
                continueWithTickets(emptyList())
            }
        }
    }

    // Sends the ticket-holder breakdown for the given places, then continues onboarding. For
    // example, 2 places with matches m1 (real 2, fake 0) and m2 (real 0, fake 1) report 2 host
    // cities, 2 matches and 3 tickets, with fake ticket false.
    fun trackTicketHolders(places: List<ECOPlace>) {
        val competitionName =
            competitionGetterHelper.getCompetitionByContextId(eventCompanionCompetitionId).competitionCode

        val hostCities = places.size
        val matches = places.flatMap { place ->
            place.matches
        }
        val virtualTickets =
            matches.sumOf { match -> match.fakeTicketsCount }
        val realTickets =
            matches.sumOf { match -> match.realTicketsCount }
        // Tags are de-duplicated across all matches before the labels are built.
        val matchTags = matches.flatMap { match -> match.tags }.distinct()
        val totalTickets = realTickets + virtualTickets
        val matchIds = matches.map { it.matchId }
        // True whenever there are no real tickets, including when there are no places or matches
        // at all.
        val isVirtual = realTickets == 0
        val allTagsLabel = "Tags - %s".format(matchTags.joinToString("|"))
        GlobalTrackerHelper.TicketHolders.track(
            TicketHoldersTrackingDefinition(
                trackerId = "ticket_holder_tags",
                label = "Tags - %s".format(
                    matchTags.filterNot { matchIds.contains(it) }.joinToString("|")
                ), competitionName
            )
        )
        GlobalTrackerHelper.TicketHolders.track(
            TicketHoldersTrackingDefinition(
                trackerId = "ticket_holder_tickets_no",
                label = "Number of tickets - %s".format(totalTickets),
                competitionName
            )
        )
        GlobalTrackerHelper.TicketHolders.track(
            TicketHoldersTrackingDefinition(
                trackerId = "ticket_holder_matches_no",
                label = "Number of matches - %s".format(matchIds.size),
                competitionName
            )
        )
        GlobalTrackerHelper.TicketHolders.track(
            TicketHoldersTrackingDefinition(
                trackerId = "ticket_holder_cities_no",
                label = "Number of host cities - %s".format(hostCities),
                competitionName
            )
        )
        GlobalTrackerHelper.TicketHolders.track(
            TicketHoldersTrackingDefinition(
                trackerId = "ticket_holder_fake",
                label = "Fake ticket - %b".format(isVirtual),
                competitionName
            )
        )

        spectatorAnalyticsHelper.trackClick(
            identifier = "Continue with current account",
            eventName = "spectator",
            screenIdentifier = null
        )

        // Fan-pass users first see the benefit check, which then opens the preview in onboarding
        // mode. Everyone else finishes onboarding directly.
        if (hasAlviRo && loginManagerProvider.isLoggedIn()) {
            continueToAlviRoFlow { openAlviRoPreviewScreen(true) }
        } else {
            viewModelScope.launch {
                continueAfterOnboardingDoneWithTicketsCoroutine()
            }
        }
    }

    override fun trackGeoPermissions(granted: Map<String, Boolean>) {
        locationPermissionViewModel.trackGeoPermissions(granted)
    }

    override fun resetLocationState() {
        locationPermissionViewModel.resetLocationState()
    }

    fun changeToScreen(screen: ECOSubScreen) {
        // Only the class is compared, so a new screen of the same type as the current one is
        // dropped. Its data, callbacks and tracking never take effect. For example, while a
        // LogInScreen is showing, the LogInScreen built in changeAccount changes nothing,
        // including the logged-in badge.
        if (screen::class.java != state.value.subScreen::class.java) {
            // Tracking runs synchronously, before the launched state update, so the new screen is
            // recorded even though the switch itself happens in a coroutine.
            trackScreen(screen)
            viewModelScope.launch {
                changeToScreenCoroutine(screen)
            }
        }
    }

    fun trackScreen( screen : ECOSubScreen){
        // The competition is looked up even for the screens that return early without tracking.
        val competition = competitionGetterHelper.getCompetitionByContextId(eventCompanionCompetitionId)
        // This when is used as a value, so it must cover every ECOSubScreen type. A new screen
        // type needs its own branch here, returning early if it should not be tracked.
        when(screen){
            is ECOSubScreen.LoadingTicketsScreen -> return
            is ECOSubScreen.CheckingBenefitsScreen -> return
            is ECOSubScreen.LogInScreen ->
                ScreenTrackingDefinition(
                    screenType = "priming",
                    screenLabel = if(screen.showYouAreLoggedInBadge) "alviro login" else "login" ,
                    siteSection ="onboarding",
                    siteSubsection = "spectators",
                    venue = null,
                    group = null,
                    competition = competition,
                    contextPath = "onboarding/spec/login/",
                    pageName = null
                )
            is ECOSubScreen.NoTicketsScreen ->
                ScreenTrackingDefinition(
                    screenType = "error",
                    screenLabel = "spectators",
                    siteSection ="onboarding",
                    siteSubsection = "spectators",
                    venue = null,
                    group = null,
                    competition = competition,
                    contextPath = "onboarding/spec/nomatches/",
                    pageName = null
                )

            is ECOSubScreen.SelectHostCityScreen ->
                ScreenTrackingDefinition(
                    screenType = "list of cities",
                    screenLabel = "spectators",
                    siteSection ="onboarding",
                    siteSubsection = "spectators",
                    venue = null,
                    group = null,
                    competition = competition,
                    contextPath = "onboarding/spec/pickhostcity/",
                    pageName = null
                )

            is ECOSubScreen.TicketsScreen ->
                ScreenTrackingDefinition(
                    screenType = "list of matches",
                    screenLabel = "spectators",
                    siteSection ="onboarding",
                    siteSubsection = "spectators",
                    venue = null,
                    group = null,
                    competition = competition,
                    contextPath = "onboarding/spec/yourmatches/",
                    pageName = null
                )

            is ECOSubScreen.NotificationPermissionScreen ->
                ScreenTrackingDefinition(
                    screenType = "priming",
                    screenLabel = "push notifications",
                    siteSection ="onboarding",
                    siteSubsection = "spectators",
                    venue = null,
                    group = null,
                    competition = competition,
                    contextPath = "onboarding/spec/primingforpush/",
                    pageName = null
                )

            is ECOSubScreen.LocationPermissionScreen ->
                ScreenTrackingDefinition(
                    screenType = "priming",
                    screenLabel = "location",
                    siteSection ="onboarding",
                    siteSubsection = "spectators",
                    venue = null,
                    group = null,
                    competition = competition,
                    contextPath = "onboarding/spec/primingforlocation/",
                    pageName = null
                )
            is ECOSubScreen.AlviRoOnboardingScreen ->
                ScreenTrackingDefinition(
                    screenType = "priming",
                    screenLabel = "alviro login",
                    siteSection ="onboarding",
                    siteSubsection = "spectators",
                    venue = null,
                    group = null,
                    competition = competition,
                    contextPath = "onboarding/spec/login/",
                    pageName = null
                )
            is ECOSubScreen.AlviRoPreviewScreen ->
                ScreenTrackingDefinition(
                    screenType = "pass",
                    screenLabel = if(screen.isOnboarding) "preview" else "front" ,
                    siteSection = if(screen.isOnboarding) "onboarding" else "spectators",
                    siteSubsection = if(screen.isOnboarding) "spectators" else "alviro",
                    venue = null,
                    group = null,
                    competition = competition,
                    contextPath = if(screen.isOnboarding) "onboarding/spec/alviro/" else "spec/alviro/",
                    pageName = null
                )
            is ECOSubScreen.GoingToScreen ->
                ScreenTrackingDefinition(
                    screenType = "query",
                    screenLabel = "spectators",
                    siteSection ="onboarding",
                    siteSubsection = "spectators",
                    venue = null,
                    group = null,
                    competition = competition,
                    contextPath = "onboarding/spec/cityattendance/",
                    pageName = null
                )
        }.let {
            GlobalTrackerHelper.trackScreenWithConfig(it)
        }
    }

    override fun getAppName(): String {
        return appName.get()
    }

    companion object

    // The two Boolean parameters share a type, so the named @Assisted qualifiers are what let
    // Dagger match each one. They must be identical here and in the constructor.
    @AssistedFactory
    interface Factory {
        fun create(
            competitionId: String,
            @Assisted("isFirstLaunch") isFirstLaunch: Boolean,
            @Assisted("isReturning") isReturning: Boolean,
        ): EventCompanionOnboardingViewModel
    }

}
