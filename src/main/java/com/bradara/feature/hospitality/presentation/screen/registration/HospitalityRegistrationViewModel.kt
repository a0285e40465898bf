package com.bradara.feature.hospitality.presentation.screen.registration

import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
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
import com.bradara.features.eidos.api.repository.EidosRepository
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch

/**
 * The caller supplies the intent launcher, the permission state flow and the competition id for
 * each screen through Factory, and Hilt injects the rest.
 */
@HiltViewModel(assistedFactory = HospitalityRegistrationViewModel.Factory::class)
internal class HospitalityRegistrationViewModel @AssistedInject constructor(
    @Assisted("intentLauncher") private val requestIntentLauncher: ActivityResultLauncher<Intent>,
    @Assisted("notificationPermissionState") private val notificationPermissionState: StateFlow<PermissionState>,
    @Assisted private val competitionId: String,
    private val permissionViewModel: NotificationPermissionViewModel,
    private val repository: HospitalityRepository,
    private val eidosRepository: EidosRepository,
    private val matchRepository: MatchRepository,
    private val competitionGetterHelper: CompetitionGetterHelper,
    private val uiResources: UefaUiResourcesProvider<CoreUiResources>,
    private val appName: IAppName,
    private val tracker: HospitalityTrackingHelper,
) : ViewModel(), INotificationPermissionViewModel {

    /**
     * This is internal and mutable so that CollectSelectedPassStateCollector can rewrite the
     * screen state. It stays Loading until registration data arrives.
     */
    internal val _registrationState = MutableStateFlow<UIState<HospitalityPassTypeScreenStateModel>>(UIState.Loading)
    internal val registrationState: StateFlow<UIState<HospitalityPassTypeScreenStateModel>> =
        _registrationState

    private val _accessCodeState = MutableStateFlow<UIState<List<HospitalityAccessCodeDataModel>>>(UIState.Loading)
    internal val accessCodeState: StateFlow<UIState<List<HospitalityAccessCodeDataModel>>> =
        _accessCodeState

    /**
     * With no replay or buffer, an event emitted while nothing collects is dropped, and emit
     * suspends until every current collector has received it.
     */
    private val _navigationEvents = MutableSharedFlow<Event>()
    internal val navigationEvents = _navigationEvents
    private val _isProcessing = MutableStateFlow<Boolean>(false)

    /**
     * A selection starts with all three fields null, so nothing counts as chosen.
     */
    private val _selectionState = MutableStateFlow(HospitalityRegistrationSelectionDataModel(null, null, null))

    /**
     * replay = 1 keeps the latest map of access code to matches, so a collector that subscribes
     * later still receives it.
     */
    private val _toastEvents = MutableSharedFlow<Map<String, List<Match>>>(replay = 1)

    private val _tooltipText = MutableStateFlow(
        uiResources.getResourcesForCompetition(competitionId).hospitalityAccessHeaderBackground
    )

    private val errorData = PkAppErrorData(
        title = ComposeStringBuilder(R.string.something_went_wrong_error_message),
        message = uiResources.getResourcesForCompetition(competitionId).emptyGoal,
    )

    /**
     * HostTeamViewModel is built only on first access. distinctUntilChanged skips a map equal to
     * the one just seen, such as the replayed value.
     */
    private val lazyHostTeams = lazy { HostTeamViewModel(_toastEvents.asSharedFlow().distinctUntilChanged()) }

    /**
     * Collecting these flows never completes, so each collector needs its own launch. A single
     * coroutine would never reach the second collector.
     */
    init {
        viewModelScope.launch(){
            _selectionState.collectSelectedPassStateAction()
        }

        viewModelScope.launch(){
            _toastEvents.handleTeamSelectionScreenStateAction()
        }

        viewModelScope.launch(){
            _isProcessing.handleFinishRegistrationAction()
        }
    }

    /**
     * Any thrown failure or a null result gives an empty list, so callers never see an error here.
     */
    private suspend fun getAccessCodes(resourceIdentifier: String): List<HospitalityAccessCodeDataModel>{
        return runCatching {
            eidosRepository.remoteDataSource.loadSpectatorResourceByQuery(
                language = "EN".lowercase(),
                resourceIdentifier = resourceIdentifier
            )?.mapNotNull { dto ->
                val code = dto.subType
                // Entries without both subType and matchday are dropped. The code becomes the map
                // key and the matchday selects the matches.
                val matchdayId = dto.matchday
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
     * This makes one getMatches call per access code, in list order, and emits a single map only
     * after every code is processed.
     */
    private suspend fun preloadHomeTeams(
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
                    // When team ids are listed, only matches whose home team id is in the list are
                    // kept.
                    teamIdsToInclude.contains(match.homeTeam?.id)
                } else true
            } ?: emptyList()
            // A repeated code overwrites the earlier entry, so the last one wins. A null match
            // result stores an empty list.
            matchdaysHomeTeamsMap[code.code] = matches
        }
        _toastEvents.emit(matchdaysHomeTeamsMap)
    }

    internal fun onTeamSelected(teamIndex: Int) {
        viewModelScope.launch() {
            onTeamSelectedAction(teamIndex)
        }
    }

    internal fun onTeamSelectionContinueClicked(isFinishFlow: Boolean) {
        viewModelScope.launch() {
            onTeamSelectionContinueClickedAction(isFinishFlow)
        }
    }

    internal fun resetHostTeam() {
        viewModelScope.launch() {
            resetHostTeamAction()
        }
    }

    internal fun resetPassType(){
        viewModelScope.launch {
            resetPassTypeAction()
        }
    }

    override fun onPermissionDenied(data: NotificationPermissionStateChangeData) {
        permissionViewModel.onPermissionDenied(data)
    }

    /**
     * The prompt is marked shown before the settings screen opens, so isPromptShown already
     * reports true while the user is away.
     */
    override fun openNativeNotificationPermissionSettings(
        context: Context,
        data: NotificationPermissionStateChangeData
    ) {
        permissionViewModel.promptShown = true
        val intent = context.notificationSettingsIntent()
        requestIntentLauncher.launch(intent)
        viewModelScope.launch {
            openNativeNotificationPermissionSettingsAction(data)
        }
    }

    /**
     * Accepting the permission leaves the push screen the same way an explicit exit does.
     */
    override fun onPermissionAccepted(data: NotificationPermissionStateChangeData) {
        exitPushScreen()
    }

    override fun markPromptShown() {
        permissionViewModel.markPromptShown()
    }

    override fun trackNotificationStatus(isEnabled: Boolean) {
        GlobalTrackerHelper.UserProperty.setOptInOutTracker(isEnabled)
    }

    override fun permissionState(): StateFlow<PermissionState> = permissionViewModel.permissionState

    override fun appNameText(): String = permissionViewModel.appNameProvider.get()

    internal fun exitPushScreen() {
        viewModelScope.launch {
            exitPushScreenAction()
        }
    }

    internal fun loadRegistrationData(
        resourceIdentifier: String?,
        isSkipClicked: Boolean,
    ){
        viewModelScope.launch {
            loadRegistrationDataAction(isSkipClicked, resourceIdentifier)
        }
    }

    internal fun onAccessCodeInputChange(accessCodeInput: String) {
        viewModelScope.launch {
            onAccessCodeInputChangeAction(accessCodeInput)
        }
    }

    internal fun onPassSelected(pass: HospitalityUserDataModel.HospitalityPassDataType) {
        // Any other pass type gives an empty value, so the tracked label becomes "Select pass "
        // with a trailing space.
        val passTypeValue = when (pass) {
            HospitalityUserDataModel.HospitalityPassDataType.VIP -> "vip"
            HospitalityUserDataModel.HospitalityPassDataType.CHAMPIONSCLUB -> "champions club"
            else -> ""
        }
        // The click is tracked immediately, before the selection action runs in its coroutine.
        GlobalTrackerHelper.Click.setIAClickTracking(
            ClickTrackingDefinition(
                linkChapter1 = "hospitality",
                linkChapter2 = "Select pass $passTypeValue",
                eventCategory = "hospitality",
                businessData = hashMapOf("interaction" to "Select pass $passTypeValue")
            )
        )
        viewModelScope.launch {
            onPassSelectedAction(pass)
        }
    }

    override fun isPromptShown(): Boolean = permissionViewModel.promptShown

    internal fun onPassTypeContinueClicked() {
        viewModelScope.launch() {
            onPassTypeContinueClickedAction()
        }
    }

    @AssistedFactory
    interface Factory {
        fun create(
            @Assisted("intentLauncher") requestIntentLauncher: ActivityResultLauncher<Intent>,
            @Assisted("notificationPermissionState") notificationPermissionState: StateFlow<PermissionState>,
            @Assisted competitionId: String,
        ): HospitalityRegistrationViewModel
    }
}
