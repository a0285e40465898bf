/*
 * Drives a multi-step onboarding for one gender. startFlow picks the first step from the stored
 * onboarding steps, the followed and favourite teams and the notification permission, and loads
 * the onboarding team list into a StateFlow in the background. Each screen reports back through
 * dispatchAction, which chooses the next step and passes it to advanceTo, the one place that opens
 * a step screen or finishes the flow. Finishing stores the gender and opens the drawer. startFlow
 * must run before the dispatchAction branches that read the gender it stores.
 */
package com.bradara.ucl.helper.onboarding

import android.content.Context
import androidx.lifecycle.LifecycleCoroutineScope
import com.bradara.android.core.helper.contentprovider.season.SeasonProvider
import com.bradara.android.core.rest.service.TeamService
import com.bradara.feature.common.api.teams.FollowedTeamsController
import com.bradara.feature.common.datamodels.competition.CompetitionType
import com.bradara.feature.common.datamodels.general.CoreContent
import com.bradara.feature.common.datamodels.general.Gender
import com.bradara.feature.common.datamodels.general.TeamDataModel
import com.bradara.feature.core.configuration.CompetitionSwitcher
import com.bradara.feature.core.navigation.Navigator
import com.bradara.feature.core.navigation.OnboardingOpener
import com.bradara.feature.core.navigation.OnboardingStep
import com.bradara.feature.core.navigation.onboarding.OnboardingFlowManager
import com.bradara.feature.core.navigation.onboarding.models.OnboardingAction
import com.bradara.feature.core.preferences.data.OnboardingPreferences
import com.bradara.feature.core.remotesettings.api.RSRepository
import com.bradara.feature.core.utils.isNotificationPermissionGranted
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * Manages the onboarding results during the onboarding and the onboarding flow
 */
class OnboardingFlowManagerImpl(
    private val context: Context,
    private val navigator: Navigator,
    private val onboardingOpener: OnboardingOpener,
    private val followedTeamsController: FollowedTeamsController,
    private val onboardingPreferences: OnboardingPreferences,
    private val competitionSwitcher: CompetitionSwitcher,
    private val rsRepository: RSRepository,
    private val teamService: TeamService,
    private val coroutineScope: CoroutineScope,
) : OnboardingFlowManager {

    // region Vars
    private lateinit var onboardingGender: Gender

    // State variables
    private var followingTeamsShown = false
    private var favouriteTeamsShown = false
    private var notificationsShown = false

    /**
     * Set by either team-pick success and never reset in this class, so once true, every later
     * DONE on a club competition reaches the removal in advanceTo.
     */
    private var actionConfirmed: Boolean = false

    /**
     * Replaced by startFlow on each run. getState wraps whichever instance is held when it is
     * called, so a flow obtained before startFlow keeps the earlier instance.
     */
    private var stateFlow = MutableStateFlow(listOf<TeamDataModel>())

    /**
     * Starts as UNKNOWN and is set by startFlow and by every advanceTo call. dispatchAction reads
     * it to decide where a success leads.
     */
    private var currentStep = OnboardingStep.UNKNOWN

    // endregion

    override fun dispatchAction(action: OnboardingAction) {
        when (action) {
            OnboardingAction.PICK_FOLLOWING_TEAMS_SUCCESS,
            OnboardingAction.PICK_FAVOURITE_TEAMS_SUCCESS -> {
                actionConfirmed = true
                // Example: at PICK_FOLLOWING_TEAMS with no favourite and exactly one followed
                // team, that team is marked selected and the favourite screen is skipped. With two
                // or more followed teams, the favourite screen opens.
                val nextStep = when (currentStep) {
                    OnboardingStep.DONE -> {
                        OnboardingStep.DONE
                    }

                    OnboardingStep.PICK_FOLLOWING_TEAMS -> {
                        // onboardingGender is lateinit, so reaching this line before startFlow
                        // throws UninitializedPropertyAccessException.
                        val teamData = followedTeamsController.getFollowedTeamsByGender(onboardingGender)

                        val shouldSkipSecondSplash = followedTeamsController
                            .getFavouriteTeamsByGender(onboardingGender)
                            .isNotEmpty()
                        // An existing favourite ends the flow at once, without the notification
                        // step being considered.
                        if (shouldSkipSecondSplash) {
                            OnboardingStep.DONE
                        } else if (teamData.size == 1) {
                            followedTeamsController.setTeamSelected(teamData.first(), true)
                            computeNextStep()
                        } else if (teamData.isEmpty()) {
                            computeNextStep()
                        } else {
                            OnboardingStep.PICK_FAVOURITE_TEAM
                        }
                    }

                    OnboardingStep.PICK_FAVOURITE_TEAM -> {
                        computeNextStep()
                    }

                    // A success that arrives at these steps leaves nothing further to pick, so the
                    // flow finishes.
                    OnboardingStep.NOTIFICATION_PERMISSION,
                    OnboardingStep.UNKNOWN,
                    OnboardingStep.NO_ONBOARDING_NEEDED
                    -> {
                        OnboardingStep.DONE
                    }
                }
                advanceTo(nextStep)
            }

            OnboardingAction.PICK_FOLLOWING_TEAMS_SKIP,
            OnboardingAction.PICK_FAVOURITE_TEAMS_SKIP -> {
                // Only the following-teams skip clears stored onboarding data, and it does so
                // before the check below reads onboardingSteps.
                if (action == OnboardingAction.PICK_FOLLOWING_TEAMS_SKIP) {
                    onboardingPreferences.clearOnboarding()
                }
                // Asks for notifications only when this gender's name is absent from the stored
                // steps and permission is not granted. Skips leave actionConfirmed unchanged.
                if (onboardingPreferences.onboardingSteps(context)
                        .contains(onboardingGender.name).not() &&
                    context.isNotificationPermissionGranted().not()
                ) {
                    advanceTo(OnboardingStep.NOTIFICATION_PERMISSION)
                } else {
                    advanceTo(OnboardingStep.DONE)
                }
            }

            else -> advanceTo(OnboardingStep.DONE)
        }
    }

    /**
     * These flags are plain holders. isCompleted returns the last value given to setFlowStarted,
     * isLoggedIn returns the one given to setSplashShown, and isFlowActive returns the one given
     * to setSkipped. Nothing else in this class reads or writes them.
     */
    override fun setFlowStarted(flowStarted: Boolean) {
        notificationsShown = flowStarted
    }

    override fun setSplashShown(splashShown: Boolean) {
        followingTeamsShown = splashShown
    }

    override fun isFlowActive(): Boolean {
        return favouriteTeamsShown
    }

    override fun setSkipped(skipped: Boolean) {
        favouriteTeamsShown = skipped
    }

    override fun isCompleted(): Boolean {
        return notificationsShown
    }

    override fun isLoggedIn(): Boolean {
        return followingTeamsShown
    }

    override fun getState(): StateFlow<List<TeamDataModel>> {
        return stateFlow.asStateFlow()
    }

    override fun startFlow(lifecycleCoroutineScope: LifecycleCoroutineScope, gender: Gender) {
        // The gender is stored synchronously, before the coroutine starts, so a dispatchAction
        // that arrives while the background work runs already sees it.
        onboardingGender = gender
        lifecycleCoroutineScope.launch(Dispatchers.IO) {
            stateFlow = MutableStateFlow(listOf())
            // Team loading runs in the injected scope and is not awaited, so the step below is
            // chosen without waiting for it. The list is emitted whenever it arrives.
            coroutineScope.launch {
                val competitions = rsRepository.getCompetitionsByType(CoreContent.Type.ONBOARDING, null)
                val teams = teamService.loadTeamsForCompetitions(competitions.mapNotNull { it.competitionId })
                // A team that appears in several onboarding competitions is kept once, matched by
                // id.
                stateFlow.emit(teams.values.flatten().distinctBy { it.id })
            }

            val shouldShowSplash = followedTeamsController
                .getFavouriteTeamsByGender(onboardingGender)
                .isEmpty()
            val shouldShowInitialsSplash = followedTeamsController
                .getFollowedTeamsByGender(onboardingGender)
                .isEmpty()
            val notificationPermissionMissing = onboardingPreferences.onboardingSteps(context)
                .contains(onboardingGender.name).not() &&
                context.isNotificationPermissionGranted().not()
            val shouldAskForNotifications = onboardingPreferences.onboardingSteps(context)
                .contains(onboardingGender.name)
            // Branches are tried in order. Example: if the gender is not yet recorded and there
            // are no followed and no favourite teams, the step is PICK_FOLLOWING_TEAMS. If there
            // are followed teams but no favourite, the step is PICK_FAVOURITE_TEAM. If there is a
            // favourite and permission is missing, the step is NOTIFICATION_PERMISSION.
            currentStep = when {
                shouldAskForNotifications ->
                    OnboardingStep.NO_ONBOARDING_NEEDED

                shouldShowInitialsSplash && shouldShowSplash ->
                    OnboardingStep.PICK_FOLLOWING_TEAMS

                shouldShowInitialsSplash.not() && shouldShowSplash ->
                    OnboardingStep.PICK_FAVOURITE_TEAM

                shouldAskForNotifications.not() && shouldShowSplash.not() && notificationPermissionMissing ->
                    OnboardingStep.NOTIFICATION_PERMISSION

                else ->
                    OnboardingStep.DONE
            }

            // Navigation runs on the main thread. NO_ONBOARDING_NEEDED is turned into DONE because
            // advanceTo does nothing for NO_ONBOARDING_NEEDED, while DONE still saves the gender
            // and opens the drawer.
            withContext(Dispatchers.Main) {
                when (val cs = currentStep) {
                    OnboardingStep.NO_ONBOARDING_NEEDED, OnboardingStep.DONE -> advanceTo(
                        OnboardingStep.DONE
                    )

                    else -> advanceTo(cs)
                }
            }
        }
    }

    override fun getGenderToOnboard(context: Context): Gender? {
        val onboardedGenders =
            Gender.fromStringSet(onboardingPreferences.onboardingSteps(context))
        val selectedCompetition = competitionSwitcher.getSelectedCompetition()
        val genderOfCatalog = selectedCompetition.gender
        // Returns the catalog's first gender when no gender has been onboarded yet, or the
        // catalog's single gender if that gender is not yet onboarded, and otherwise null.
        // Example: a catalog listing two genders, with any onboarded gender stored, gives null.
        // first() throws if the catalog lists no gender.
        return when {
            onboardedGenders.isEmpty() -> genderOfCatalog.first()
            genderOfCatalog.size == 1 && onboardedGenders.contains(genderOfCatalog.first()).not() -> {
                genderOfCatalog.first()
            }
            else -> {
                null
            }
        }
    }

    // region Helpers
    private fun advanceTo(step: OnboardingStep) {
        currentStep = step
        when (step) {
            OnboardingStep.DONE -> {
                // For a club competition after a confirmed team pick, removeFollowedTeam is called
                // with the season year derived from the competition id. A null id is passed as an
                // empty string.
                competitionSwitcher.getSelectedCompetition().let { selected ->
                    if (selected.type == CompetitionType.CLUB && actionConfirmed) {
                        followedTeamsController.removeFollowedTeam(
                            SeasonProvider.getSeasonYear(selected.competitionId.orEmpty())
                        )
                    }
                }
                // DONE can be reached through the else branch of dispatchAction before startFlow
                // has stored a gender, and this check avoids reading the uninitialised lateinit
                // field in that case.
                if (::onboardingGender.isInitialized) {
                    // There is an onboarding in progress
                    onboardingPreferences.setGender(context, onboardingGender)
                    navigator.openDrawer()
                }
            }

            OnboardingStep.PICK_FOLLOWING_TEAMS,
            OnboardingStep.PICK_FAVOURITE_TEAM,
            OnboardingStep.NOTIFICATION_PERMISSION
            -> {
                // These step screens are opened with the flow's gender.
                onboardingOpener.openOnboardingStep(step, onboardingGender)
            }

            // These steps are only recorded as currentStep, and nothing is opened.
            OnboardingStep.UNKNOWN, OnboardingStep.NO_ONBOARDING_NEEDED -> {}
        }
    }

    private fun computeNextStep(): OnboardingStep {
        val region = onboardingPreferences.onboardingSteps(context)
        // Stored onboarding steps are matched against the gender's enum name. The flow finishes if
        // that name is present or if notification permission is already granted.
        val hasShownLoginForThisRegion = onboardingGender.name in region

        return when {
            hasShownLoginForThisRegion || context.isNotificationPermissionGranted() -> {
                OnboardingStep.DONE
            }

            else -> {
                OnboardingStep.NOTIFICATION_PERMISSION
            }
        }
    }
    // endregion
}
