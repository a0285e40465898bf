package com.bradara.ucl.applinker.links

import com.bradara.feature.common.datamodels.general.CoreContent
import com.bradara.feature.core.navigation.MatchesOpener
import com.bradara.feature.core.navigation.Navigator
import com.bradara.feature.core.navigation.links.TrackingParams
import com.bradara.feature.core.navigation.onboarding.OnboardingFlowManager
import com.bradara.feature.core.remotesettings.api.RSRepository
import com.bradara.feature.match.ui.match.data.MatchesTab
import com.bradara.ucl.applinker.AppLink
import com.bradara.ucl.applinker.AppLinkerOutput
import com.bradara.ucl.applinker.PushNotificationAppLinkerOutput
import com.bradara.ucl.applinker.UniversalLinkAppLinkerOutput
import dagger.Lazy
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import dagger.multibindings.IntoSet

/**
 * Opens the matches screen of the competition that a push names (id 112, key MATCHES_DRAWS). No
 * universal link matches it.
 */
@Module
@InstallIn(SingletonComponent::class)
class MatchesDrawsLink {

    /**
     * The repository is resolved here when the link is built; the handler gets the Lazy wrapper.
     */
    @Provides
    @IntoSet
    fun makeLink(
        navigator: Navigator,
        rsRepository: Lazy<RSRepository>,
        matchesOpener: MatchesOpener,
        onboardingFlowManager: OnboardingFlowManager,
    ): AppLink = AnyAppLink(
        order = 112,
        type = "MATCHES_DRAWS",
        contentType = CoreContent.Type.MATCHES_DRAWS,
        universalLinkPredicate = { false },
        pushNotificationPredicate = { "MATCHES_DRAWS" == it.type },
        rsRepository = rsRepository.get(),
        executeWork = momentsActionHandler(rsRepository, onboardingFlowManager, navigator, matchesOpener),
    )
}

/**
 * Opens the matches screen of the linked competition
 */
fun momentsActionHandler(
    rsRepositoryLazy: Lazy<RSRepository>,
    onboardingFlowManager: OnboardingFlowManager,
    navigator: Navigator,
    matchesOpener: MatchesOpener,
): (AppLinkerOutput, TrackingParams?, Boolean) -> Unit = { output, _, _ ->
    when (output) {
        is PushNotificationAppLinkerOutput -> {
            val pushNotificationLink = output.link
            // A missing or non-string competitionId becomes an empty slug, and the lookup below
            // still runs with it.
            val competitionSlug = pushNotificationLink.data["competitionId"] as? String ?: ""
            val tabString = pushNotificationLink.data["tab"] as? String
            // The tab is matched against MatchesTab names ignoring case, so "fixtures_and_results"
            // works. A missing or unknown tab falls back to FIXTURES_AND_RESULTS.
            val matchesTab = MatchesTab.entries.firstOrNull {
                it.name.equals(tabString, ignoreCase = true)
            } ?: MatchesTab.FIXTURES_AND_RESULTS
            val competition = rsRepositoryLazy.get().getCompetition(competitionSlug)
            // Only the first slug listed under "defaultPhase" is used. If that key or list is
            // missing, phaseSlug and phase are both null.
            val phaseSlug =
                competition.competitionSlugsByPhase?.get("defaultPhase")?.firstOrNull()
            val phase = phaseSlug?.let {
                rsRepositoryLazy.get().getPhaseBySlug(it)
            }

            // Push links set the skipped flag here, as the universal-link branch and the
            // other handlers do.
            onboardingFlowManager.setSkipped(true)

            // This branch checks the default phase slug, while the universal branch checks the
            // competition slug. When navigation is allowed, the Matches section opens first and
            // the matches screen shows no back button. Otherwise openMatches runs alone and the
            // screen shows one. A competition without a code passes an empty code.
            if (phaseSlug != null && navigator.canNavigateTo(phaseSlug)) {
                // Ensure we're in the Matches section
                navigator.navigateToContent(CoreContent.Type.MATCHES_DRAWS, false, false)
                // Now open the specific phase
                matchesOpener.openMatches(
                    competitionSlug,
                    competition.competitionCode.orEmpty(),
                    phase,
                    false,
                    matchesTab,
                )
            } else {
                 matchesOpener.openMatches(
                     competitionSlug,
                     competition.competitionCode.orEmpty(),
                     phase,
                     true,
                     matchesTab,
                 )
            }
        }

        is UniversalLinkAppLinkerOutput -> {
            val universalLink = output.universalLink
            // Without a competitionSlug, competition and phase stay null and the competition id
            // comes from the output instead.
            val competitionSlug = universalLink.groupNameValues["competitionSlug"] as? String
            val tabString = universalLink.groupNameValues["tab"] as? String
            val matchesTab = MatchesTab.entries.firstOrNull {
                it.name.equals(tabString, ignoreCase = true)
            } ?: MatchesTab.FIXTURES_AND_RESULTS
            val competition =

                competitionSlug?.let {
                    rsRepositoryLazy.get().getCompetitionBySlug(competitionSlug)
                }
            val phase =

                competitionSlug?.let {
                    // The competition slug itself is used as the phase lookup key here.
                    rsRepositoryLazy.get().getPhaseBySlug(competitionSlug)
                }

            // we use also the competition id as a back-up
            val loadedCompetitionId = competition?.competitionId ?: output.competitionId

            onboardingFlowManager.setSkipped(true)

            // Same split as the push branch, except that navigateToContent skips the drawer
            // here.
            if (competitionSlug != null && navigator.canNavigateTo(competitionSlug)) {
                // Ensure we're in the Matches section
                navigator.navigateToContent(CoreContent.Type.MATCHES_DRAWS, false, true)
                // Now open the specific phase
                matchesOpener.openMatches(
                    loadedCompetitionId,
                    competition?.competitionCode.orEmpty(),
                    phase,
                    false,
                    matchesTab,
                )
            } else {
                matchesOpener.openMatches(
                    loadedCompetitionId,
                    competition?.competitionCode.orEmpty(),
                    phase,
                    true,
                    matchesTab,
                )
            }
        }
    }
}
