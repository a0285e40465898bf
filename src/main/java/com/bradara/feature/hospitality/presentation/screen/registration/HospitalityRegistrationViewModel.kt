/*
 * Drives the hospitality registration flow: choosing a pass type and access code, then a host
 * match, then saving the choice locally. Three coroutines started in init react to selectionState.
 * The first rewrites registrationState through CollectSelectedPassStateCollector. The second
 * combines the selection with the preloaded matches per access code into accessCodeState. The
 * third saves the selection whenever isProcessing turns true. preloadHomeTeams must run for the
 * team list to fill, and notification permission calls are forwarded to an injected
 * NotificationPermissionViewModel, while routes go out on navigationEventsFlow.
 */
package com.bradara.feature.hospitality.presentation.screen.registration

import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavController
import com.bradara.euro2016.R
import com.bradara.feature.common.components.ComposeStringBuilder
import com.bradara.feature.common.components.paneka.error.PkAppErrorData
import com.bradara.feature.core.configuration.CompetitionGetterHelper
import com.bradara.feature.core.panenka.compose.UefaUiResourcesProvider
import com.bradara.feature.core.hilt.CoreUiResources
import com.bradara.feature.core.tracking.ClickTrackingDefinition
import com.bradara.feature.core.tracking.global.GlobalTrackerHelper
import com.bradara.feature.core.utils.UIState
import com.bradara.feature.core.utils.notificationSettingsIntent
import com.bradara.feature.hospitality.data.model.HospitalityUserDataModel
import com.bradara.feature.hospitality.data.repository.HospitalityRepository
import com.bradara.feature.hospitality.presentation.screen.registration.model.HospitalityAccessCodeDataModel
import com.bradara.feature.hospitality.presentation.screen.registration.model.HospitalityRegistrationSelectionDataModel
import com.bradara.feature.hospitality.presentation.screen.registration.passtype.HospitalityPassTypeScreenStateModel
import com.bradara.feature.hospitality.presentation.screen.root.HospitalityTrackingHelper
import com.bradara.feature.match.api.model.Match
import com.bradara.feature.match.api.repository.MatchRepository
import com.bradara.feature.permissions.compose.NotificationPermissionStateChangeData
import com.bradara.feature.permissions.preferences.IAppName
import com.bradara.feature.permissions.viewModel.INotificationPermissionViewModel
import com.bradara.feature.permissions.viewModel.NotificationPermissionViewModel
import com.bradara.features.eidos.api.source.loadSpectatorResourceByQuery
import com.bradara.feature.hospitality.presentation.screen.registration.team.HospitalityTeamSelectionScreenStateModel
import com.bradara.feature.hospitality.presentation.screen.root.HospitalityHomeDestination
import com.bradara.features.eidos.api.repository.EidosRepository
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch

/**
 * Built through Factory, which supplies the result launcher, the notification state flow and the
 * competition id at runtime; every other argument is injected.
 */
class HospitalityRegistrationViewModel @AssistedInject constructor(
    @Assisted("intentLauncher") private val requestIntentLauncher: ActivityResultLauncher<Intent>,
    @Assisted("notificationPermissionState") private val notificationPermissionState: StateFlow<Boolean>,
    @Assisted internal val competitionId: String,
    private val permissionViewModel: NotificationPermissionViewModel,
    private val repository: HospitalityRepository,
    private val eidosRepository: EidosRepository,
    private val matchRepository: MatchRepository,
    internal val competitionGetterHelper: CompetitionGetterHelper,
    private val uiResources: UefaUiResourcesProvider<CoreUiResources>,
    private val appNameProvider: IAppName,
    private val tracker: HospitalityTrackingHelper,
) : ViewModel(), INotificationPermissionViewModel {

    /**
     * The extension actions of this file's package rewrite the screen state through these. It
     * stays Loading until registration data arrives.
     */
    internal val registrationState = MutableStateFlow<UIState<HospitalityPassTypeScreenStateModel>>(UIState.Loading)
    /**
     * Read-only view of registrationState for the UI.
     */
    val registrationStateFlow: StateFlow<UIState<HospitalityPassTypeScreenStateModel>> = registrationState

    /** The team selection screen's state: the matches of the chosen access code. */
    internal val accessCodeState = MutableStateFlow<UIState<HospitalityTeamSelectionScreenStateModel>>(UIState.Loading)
    /**
     * Read-only view of accessCodeState, fed by the combine in init.
     */
    internal val accessCodeStateFlow: StateFlow<UIState<HospitalityTeamSelectionScreenStateModel>> = accessCodeState

    /**
     * Created without replay or buffer, so a route emitted while nothing collects is dropped
     * rather than delivered later.
     */
    private val navigationEvents = MutableSharedFlow<String>()
    val navigationEventsFlow: SharedFlow<String> = navigationEvents
    /**
     * Setting it true starts the save in init. The filter passes only true values, and a StateFlow
     * skips equal values, so setting true again while it is already true does not save twice.
     */
    internal val isProcessing = MutableStateFlow(false)

    /**
     * Starts with every argument null; each change reaches both selection collectors in init.
     */
    internal val selectionState = MutableStateFlow(HospitalityRegistrationSelectionDataModel(null, null, null))

    /**
     * replay = 1 lets the combine in init, subscribed at construction, still receive a map emitted
     * later. Keys are access code strings.
     */
    private val matchesByAccessCode = MutableSharedFlow<Map<String, List<Match>>>(replay = 1)

    /** The app bar's header image of the registration screens. */
    val tooltipText: StateFlow<Int> = MutableStateFlow(
        uiResources.getResourcesForCompetition(competitionId).getHospitalityAccessHeaderBackground()
    )

    /**
     * Shared error content: a generic message with the competition's empty goal icon.
     */
    val errorData = PkAppErrorData(
        title = ComposeStringBuilder(R.string.something_went_wrong_error_message),
        iconResId = uiResources.getResourcesForCompetition(competitionId).getEmptyGoal(),
    )

    init {
        viewModelScope.launch {
            // Runs for the view model's whole life, handling each selection change in turn.
            selectionState.collect(CollectSelectedPassStateCollector(this@HospitalityRegistrationViewModel))
        }

        viewModelScope.launch {
            // The team selection lists the host matches of the chosen access code; Continue is on
            // once one of them is chosen.
            combine(matchesByAccessCode.distinctUntilChanged(), selectionState) { matches, selection ->
                val code = selection.accessCode?.code ?: return@combine null
                // The combine yields null while no access code is chosen, and the collect skips
                // it, so accessCodeState keeps its last value. Example: code "A" with map {"A":
                // [m1, m2]} and no match chosen gives two matches with Continue off; a code
                // missing from the map gives an empty list. distinctUntilChanged drops a map equal
                // to the previous one.
                HospitalityTeamSelectionScreenStateModel(
                    matches = matches[code] ?: emptyList(),
                    isContinueEnabled = selection.match != null,
                    nextButtonTitle = R.string.button_continue,
                )
            }.collect { model -> if (model != null) accessCodeState.emit(UIState.Success(model)) }
        }

        viewModelScope.launch {
            // Continue on the team selection finishes the registration: the selection is stored.
            isProcessing.filter { it }.collect {
                // Reads the selection as it is when processing starts; with no match chosen
                // nothing is saved.
                val selection = selectionState.value
                val match = selection.match ?: return@collect
                // The match supplies the ids and kick-off date; a null home team or stadium is
                // saved as a null id.
                repository.localDataSource.saveUserData(
                    HospitalityUserDataModel(
                        code = selection.accessCode?.code,
                        passType = selection.passType,
                        matchId = match.id,
                        competitionId = competitionId,
                        hometeamId = match.homeTeam?.id,
                        matchKickOffDate = match.kickOffTime.date,
                        stadiumId = match.stadium?.id,
                    )
                )
            }
        }
    }

    /**
     * Loads spectator resources for the identifier in lower-case English and turns them into
     * access codes. Any exception or a null result gives an empty list, so callers cannot tell a
     * failure from having no codes.
     */
    internal suspend fun fetchAccessCodes(resourceIdentifier: String): List<HospitalityAccessCodeDataModel>{
        return runCatching {
            eidosRepository.remoteDataSource.loadSpectatorResourceByQuery(
                language = "EN".lowercase(),
                resourceIdentifier = resourceIdentifier
            )?.mapNotNull { dto ->
                val code = dto.subType
                val matchdayId = dto.matchday
                // An entry lacking a subtype or a matchday is dropped; teamIds may be null and is
                // kept as it is.
                if (code != null && matchdayId != null) {
                    HospitalityAccessCodeDataModel(
                        code = code,
                        matchdayId = matchdayId,
                        teamIdsToInclude = dto.teamIds
                    )
                } else null
            }
        }.getOrNull() ?: emptyList()
    }

    /**
     * Loads each access code's matchday one code after another and keeps the matches whose home
     * team is in that code's team list. Example: teamIdsToInclude ["t1"] keeps a match hosted by
     * t1 and drops one hosted by t2. A null result from getMatches stores an empty list, and a
     * repeated code string overwrites the earlier entry.
     */
    internal suspend fun preloadHomeTeams(
        resourceIdentifier: String,
        accessCodeModels: List<HospitalityAccessCodeDataModel>,
    ) {
        val matchdaysHomeTeamsMap = mutableMapOf<String, List<Match>>()
        accessCodeModels.forEach { code ->
            val teamIdsToInclude = code.teamIdsToInclude ?: emptyList()
            val matches = matchRepository.getMatches(
                competitionId = resourceIdentifier,
                matchDayId = code.matchdayId,
            )?.filter { match ->
                // An empty team list keeps every match of the matchday
                if (teamIdsToInclude.isNotEmpty()) {
                    teamIdsToInclude.contains(match.homeTeam?.id)
                } else true
            } ?: emptyList()
            matchdaysHomeTeamsMap[code.code] = matches
        }
        // Emitted once, after every matchday has loaded, so the team list never receives a partial
        // map.
        matchesByAccessCode.emit(matchdaysHomeTeamsMap)
    }

    /**
     * This and the UI entry points below only launch the matching suspend action in
     * viewModelScope, so they return at once and the work is cancelled along with the view model.
     */
    fun onTeamSelected(teamIndex: Int) {
        viewModelScope.launch() {
            selectTeam(teamIndex)
        }
    }

    fun onTeamSelectionContinueClicked(isFinishFlow: Boolean) {
        viewModelScope.launch() {
            emitTeamSelectionContinue(isFinishFlow)
        }
    }

    fun resetHostTeam() {
        viewModelScope.launch() {
            clearHostTeam()
        }
    }

    /** Back from the team selection drops the chosen host match and returns to the pass type. */
    fun onBackListener(navController: NavController) {
        // resetHostTeam only launches the reset, so the pop does not wait for it to finish.
        resetHostTeam()
        navController.popBackStack()
    }

    fun resetPassType(){
        viewModelScope.launch {
            clearPassType()
        }
    }

    /**
     * Denied and granted results are passed straight to the permission view model.
     */
    override fun onPermissionDenied(data: NotificationPermissionStateChangeData) {
        permissionViewModel.onPermissionDenied(data)
    }

    override fun onPermissionGranted(data: NotificationPermissionStateChangeData) {
        permissionViewModel.onPermissionGranted(data)
    }

    /**
     * The prompt is marked shown before the settings screen opens, so isPromptShown already
     * reports true while the user is away. The state the fragment reads on return is routed to
     * granted or denied.
     */
    override fun onRequestPermission(
        context: Context,
        data: NotificationPermissionStateChangeData
    ) {
        permissionViewModel.markPromptShown()
        val intent = context.notificationSettingsIntent()
        requestIntentLauncher.launch(intent)
        viewModelScope.launch {
            // drop(1) skips the current value a StateFlow hands to each new collector, so only the
            // first change after the settings screen opens is handled; take(1) then ends the
            // collection.
            notificationPermissionState.drop(1).take(1)
                .collect(PermissionChangeCollector(this@HospitalityRegistrationViewModel, data))
        }
    }

    /**
     * Accepting leaves the push screen for the hospitality home route.
     */
    override fun onPermissionAccepted(data: NotificationPermissionStateChangeData) {
        exitPushScreen()
    }

    override fun markPromptShown() {
        permissionViewModel.markPromptShown()
    }

    override fun trackNotificationStatus(value: Boolean) {
        GlobalTrackerHelper.UserProperty.trackPushStatus(value)
    }

    /**
     * Taken once from the permission view model; appName and isPromptShown below are instead read
     * on every access.
     */
    override val permissionState: StateFlow<*> = permissionViewModel.permissionState

    override val appName: String
        get() = appNameProvider.get()

    override val isPromptShown: Boolean
        get() = permissionViewModel.isPromptShown

    fun exitPushScreen() {
        viewModelScope.launch {
            // As with any navigation event, the route is lost if nothing collects it at that
            // moment.
            navigationEvents.emit(HospitalityHomeDestination.route)
        }
    }

    /** Loads the access codes; fromHome is set when the pass type is changed from the home screen. */
    fun loadRegistrationData(
        accessCode: String?,
        isBootstrapProvisioning: Boolean,
    ){
        viewModelScope.launch {
            // A null access code reaches the package-level loader as an empty string.
            loadRegistrationData(this@HospitalityRegistrationViewModel, isBootstrapProvisioning, accessCode.orEmpty())
        }
    }

    fun onAccessCodeInputChange(accessCodeInput: String) {
        viewModelScope.launch {
            updateAccessCodeInput(this@HospitalityRegistrationViewModel, accessCodeInput)
        }
    }

    fun onPassSelected(pass: HospitalityUserDataModel.HospitalityPassDataType) {
        // The when is an exhaustive expression, so a new pass type will not compile here until it
        // gets a label.
        val passTypeValue = when (pass) {
            HospitalityUserDataModel.HospitalityPassDataType.VIP -> "vip"
            HospitalityUserDataModel.HospitalityPassDataType.CHAMPIONS_LEAGUE -> "champions club"
        }
        // The click is tracked at once, before the selection is applied in the coroutine below.
        GlobalTrackerHelper.Click.track(
            ClickTrackingDefinition(
                eventName = "hospitality",
                action = "Select pass $passTypeValue",
                label = "hospitality",
                extraMetadata = hashMapOf("interaction" to "Select pass $passTypeValue")
            )
        )
        viewModelScope.launch {
            selectPassType(this@HospitalityRegistrationViewModel, pass)
        }
    }

    fun onPassTypeContinueClicked() {
        viewModelScope.launch() {
            continuePassTypeSelection(this@HospitalityRegistrationViewModel)
        }
    }

    /**
     * The two labels let Dagger tell the launcher and the state flow apart; competitionId fills
     * the unlabeled slot.
     */
    @AssistedFactory
    interface Factory {
        fun create(
            @Assisted("intentLauncher") requestIntentLauncher: ActivityResultLauncher<Intent>,
            @Assisted("notificationPermissionState") notificationPermissionState: StateFlow<Boolean>,
            @Assisted competitionId: String,
        ): HospitalityRegistrationViewModel
    }
}
