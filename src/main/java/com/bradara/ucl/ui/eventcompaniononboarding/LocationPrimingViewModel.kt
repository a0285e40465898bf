/*
 * Backs the location priming screen for one competition. On creation it tracks the screen view,
 * then reads the user's tickets, groups them into places and publishes a location permission
 * sub-screen in state, which starts as Loading. Permission state and tracking calls are forwarded
 * to the injected location permission view model, both through interface delegation and through
 * explicit overrides. The grant and decline callbacks, onCreate and onDestroy all call
 * openNotifications on the navigator. initialize asks the navigator to open the settings screen
 * from the current activity.
 */
package com.bradara.ucl.ui.eventcompaniononboarding

import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bradara.android.core.rest.repository.TicketsAndBenefitsRepository
import com.bradara.feature.core.configuration.CompetitionGetterHelper
import com.bradara.feature.core.navigation.Navigator
import com.bradara.feature.core.tracking.ScreenTrackingDefinition
import com.bradara.feature.core.tracking.global.GlobalTrackerHelper
import com.bradara.feature.core.tracking.global.trackScreenWithConfig
import com.bradara.feature.core.utils.UIState
import com.bradara.feature.eventcompanion.ILocationPrimingViewModel
import com.bradara.feature.eventcompanion.subscreens.ECOSubScreen
import com.bradara.feature.eventcompanion.utils.ECLanguageService
import com.bradara.feature.eventcompanion.utils.EventCompanionMapper
import com.bradara.feature.eventcompanion.utils.createLocationPermissionTranslations
import com.bradara.feature.permissions.preferences.IAppName
import com.bradara.feature.permissions.viewModel.ILocationPermissionViewModel
import com.bradara.feature.permissions.viewModel.LocationPermissionViewModel
import com.bradara.idp.auth.IdpAuth
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class LocationPrimingViewModel @AssistedInject constructor(
    @Assisted private val eventCompanionCompetitionId: String,
    private val ticketsAndBenefitsRepository: TicketsAndBenefitsRepository,
    private val navigator: Navigator,
    private val competitionGetterHelper: CompetitionGetterHelper,
    private val locationPermissionViewModel: LocationPermissionViewModel,
    private val eventCompanionMapper: EventCompanionMapper,
    private val ecLanguageService: ECLanguageService,
    private val appName: IAppName,
) : ViewModel(), ILocationPrimingViewModel, ILocationPermissionViewModel by locationPermissionViewModel {

    /**
     * Lets dependency injection build the view model with a competition id supplied at runtime.
     * The default branch of OnboardingFragmentLambda uses it through OnboardingEffectLambda.
     */
    @AssistedFactory
    interface Factory {
        fun create(competitionId: String): LocationPrimingViewModel
    }

    /**
     * Stays Loading until the coroutine in init finishes, then holds Success; nothing in this
     * class sets an error or resets it.
     */
    override val state: MutableStateFlow<UIState<ECOSubScreen>> = MutableStateFlow(UIState.Loading)

    init {
        GlobalTrackerHelper.trackScreenWithConfig(
            ScreenTrackingDefinition(
                pageType = "priming",
                innerPageSubType = "location",
                competition = competitionGetterHelper.getCompetitionByContextId(eventCompanionCompetitionId),
                screenNameSuffix = "primingforlocation/"
            )
        )

        // Builds the location permission screen from the places the user holds tickets for.
        viewModelScope.launch {
            // The tickets need the signed-in user's token; without one no tickets are read.
            val ticketsForAllEcCompetitions = IdpAuth.getIdToken().getOrNull()?.let {
                // Reading .data means a null result leads to an empty ticket list below, just as a
                // missing token does.
                ticketsAndBenefitsRepository.getTicketsForAllEcCompetitions(it, forceRemoteCall = true).data
            }

            // The result is keyed by competition id and only this competition's tickets are kept.
            // For example, a user who holds tickets only for other competitions gets an empty
            // list, and the screen is still shown.
            val groupedTickets = ticketsForAllEcCompetitions?.get(eventCompanionCompetitionId) ?: emptyList()
            val eventCompanionDetails = eventCompanionMapper.groupTicketsIntoPlaces(groupedTickets, checkPastMatches = true)

            val translations = createLocationPermissionTranslations(
                ecLanguageService = ecLanguageService,
                eventCompanionCompetitionId = eventCompanionCompetitionId
            )

            val subScreen = ECOSubScreen.LocationPermissionScreen(
                eventCompanionDetails = eventCompanionDetails,
                translations = translations,
                onGrantLocationPermission = { navigator.openNotifications() },
                onResignLocationPermission = { navigator.openNotifications() },
            )
            // Set only after the token and ticket reads finish, so the UI shows Loading for as
            // long as those calls take.
            state.value = UIState.Success(subScreen)
        }
    }

    override fun onCreate() {
        navigator.openNotifications()
    }

    override fun onDestroy() {
        navigator.openNotifications()
    }

    override fun resetLocationState() {
        locationPermissionViewModel.resetLocationState()
    }

    override fun getAppName(): String = appName.get()

    override fun getStateFlow() = locationPermissionViewModel.getStateFlow()

    override fun trackGeoPermissions(granted: Map<String, Boolean>) {
        locationPermissionViewModel.trackGeoPermissions(granted)
    }

    override fun initialize(context: Context) {
        // ActivityContextLauncher with branch 1 runs only when the navigator passes an
        // AppCompatActivity; for any other value the callback does nothing.
        navigator.navigateWithCallback { (it as? AppCompatActivity)?.let(ActivityContextLauncher(context, 1)) }
    }
}
