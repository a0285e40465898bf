package com.bradara.ucl.applinker.links

import android.os.Bundle
import com.bradara.android.core.ui.helper.DeepLink
import com.bradara.android.videoplayer.model.VideoParams
import com.bradara.feature.common.datamodels.general.CoreContent
import com.bradara.feature.core.navigation.ArticleDetailOpener
import com.bradara.feature.core.navigation.ArticleDetailParams
import com.bradara.feature.core.navigation.GameOpener
import com.bradara.feature.core.navigation.MatchesOpener
import com.bradara.feature.core.navigation.Navigator
import com.bradara.feature.core.navigation.links.TrackingParams
import com.bradara.feature.core.navigation.onboarding.OnboardingFlowManager
import com.bradara.feature.core.remotesettings.api.RSRepository
import com.bradara.feature.eidos.video.VideosOpener
import com.bradara.feature.match.ui.match.data.MatchesTab
import com.bradara.feature.pollgames.ui.models.PollInfo
import com.bradara.calmetra.gotw.GotwGameIds
import com.bradara.calmetra.potw.PotwGameIds
import com.bradara.calmetra.totw.TotwGameIds
import com.bradara.ucl.applinker.AppLinkerOutput
import com.bradara.ucl.applinker.PushNotificationAppLinkerOutput
import com.bradara.ucl.applinker.UniversalLinkAppLinkerOutput
import com.bradara.ucl.di.navigation.LoginManagerProviderImpl
import dagger.Lazy
import kotlin.Unit
import timber.log.Timber

/**
 * Opens the matches screen of the linked competition
 */
fun momentsActionHandler(
    rsRepositoryLazy: Lazy<RSRepository>,
    onboardingFlowManager: OnboardingFlowManager,
    navigator: Navigator,
    matchesOpener: MatchesOpener,
): (AppLinkerOutput, TrackingParams, Boolean) -> Unit = { output, _, _ ->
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

            // Push links clear the skipped flag here, while the universal-link branch and the
            // other handlers set it to true.
            onboardingFlowManager.setSkipped(false)

            // This branch checks the default phase slug, while the universal branch checks the
            // competition slug. When navigation is allowed, the Matches section opens first and
            // openMatches gets isLoadedFromDeepLink false. Otherwise openMatches runs alone with
            // it set to true.
            if (navigator.canNavigateTo(phaseSlug)) {
                // Ensure we're in the Matches section
                navigator.navigateToContent(
                    contentType = CoreContent.Type.MATCHES_DRAWS,
                    reset = false,
                    isDeepLink = false
                )
                // Now open the specific phase
                matchesOpener.openMatches(
                    competitionId = competitionSlug,
                    competitionCode = competition.competitionCode,
                    phase = phase,
                    isLoadedFromDeepLink = false,
                    tab = matchesTab
                )
            } else {
                 matchesOpener.openMatches(
                     competitionId = competitionSlug,
                     competitionCode = competition.competitionCode,
                     phase = phase,
                     isLoadedFromDeepLink = true,
                     tab = matchesTab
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

            // Same split as the push branch, except that navigateToContent gets isDeepLink true
            // here.
            if (navigator.canNavigateTo(competitionSlug)) {
                // Ensure we're in the Matches section
                navigator.navigateToContent(
                    contentType = CoreContent.Type.MATCHES_DRAWS,
                    reset = false,
                    isDeepLink = true
                )
                // Now open the specific phase
                matchesOpener.openMatches(
                    competitionId = loadedCompetitionId,
                    competitionCode = competition?.competitionCode,
                    phase = phase,
                    isLoadedFromDeepLink = false,
                    tab = matchesTab
                )
            } else {
                matchesOpener.openMatches(
                    competitionId = loadedCompetitionId,
                    competitionCode = competition?.competitionCode,
                    phase = phase,
                    isLoadedFromDeepLink = true,
                    tab = matchesTab
                )
            }
        }
    }
}

/**
 * PollLink implementation
 * Handles opening goal and player of the week polls
 */
fun pollActionHandler(
    rsRepository: RSRepository,
    onboardingFlowManager: OnboardingFlowManager,
    gameOpener: GameOpener,
    articlePageOpener: ArticleDetailOpener
): (AppLinkerOutput, TrackingParams, Boolean) -> Unit = { output, _, _ ->
    val pollType = when (output) {
        is PushNotificationAppLinkerOutput -> output.link.data["type"] as? String

        is UniversalLinkAppLinkerOutput -> output.universalLink.groupNameValues["pollType"] as? String
    }?.replace("/", "")
    val competitionId = output.competitionId

    onboardingFlowManager.setSkipped(true)

    val phase = when (output) {
        is PushNotificationAppLinkerOutput -> output.link.data["phase"] as? String
        is UniversalLinkAppLinkerOutput -> {
            // The phase is the key in competitionSlugsByPhase whose slug list holds the link's
            // slug. For example, {"league": ["a"], "knockout": ["b"]} with slug "b" gives
            // "knockout". It is null if no list matches.
            val slug = output.universalLink.groupNameValues["competitionSlug"] as? String
            val competition =
                rsRepository.localDataSource.getCompetitions().firstOrNull { comp ->
                    comp.competitionId == competitionId
                }

            competition?.competitionSlugsByPhase?.keys?.firstOrNull { phase ->
                competition.competitionSlugsByPhase?.get(phase)
                    ?.any { phaseSlug -> phaseSlug == slug } == true
            }
        }
    }

    if (pollType != null) {
        // Nothing opens when pollType is null or competitionId is empty.
        if (competitionId.isNotEmpty()) {
            // Every "/" has already been removed from pollType, so "/goal-of-the-week/" maps to
            // GOT.
            val pollInfoType = pollType.toPollInfoType()
            val bundle = Bundle().apply {
                putString("competitionId", competitionId)
                // phase may be null, and then the bundle stores a null string under "phase".
                putString("phase", phase)
            }
            when (pollInfoType) {
                PollInfo.Type.GOT -> {
                    Timber.d("Opening $pollType from link")
                    gameOpener.openGamingHost(GotwGameIds.forCompetition(competitionId), bundle, true)
                }

                PollInfo.Type.POTW -> {
                    Timber.d("Opening $pollType from link")
                    gameOpener.openGamingHost(PotwGameIds.forCompetition(competitionId), bundle, true)

                }

                PollInfo.Type.TOT -> {
                    Timber.d("Opening $pollType from link")
                    // For TOTW, we need to get the article and open the detail
                    val content =
                        rsRepository.getContent(CoreContent.Type.POLLGAMES, competitionId)

                    // The article opens only if the POLLGAMES content has articleIdForTot.
                    // Otherwise the TOTW game host opens with the same bundle.
                    content?.articleIdForTot?.let { articleId ->
                        // Open article detail for team voting
                        val params =
                            ArticleDetailParams.Builder()
                                .apply {
                                    this.articleId = articleId
                                    this.competitionId = competitionId
                                }
                                .build()
                        articlePageOpener.open(params)
                    } ?: run {
                        // Fallback to game host if article not available
                        gameOpener.openGamingHost(TotwGameIds.forCompetition(competitionId), bundle, true)
                    }
                }

                // Unrecognised poll types open nothing.
                PollInfo.Type.UNKNOWN -> {
                    // Do nothing
                }
            }
        }
    }
}

// Helper function to map poll type strings to PollInfoType
@Suppress("CyclomaticComplexMethod")
private fun String.toPollInfoType(): PollInfo.Type {
    // Matching is exact and case-sensitive. Round, tournament and day variants reuse the weekly
    // types, and the POLLS_ codes map to the same three.
    return when (this) {
        "player-of-the-week" -> PollInfo.Type.POTW
        "team-of-the-week" -> PollInfo.Type.TOT
        "goal-of-the-week" -> PollInfo.Type.GOT
        "player-of-the-round" -> PollInfo.Type.POTW
        "goal-of-the-round" -> PollInfo.Type.GOT
        "goal-of-the-tournament" -> PollInfo.Type.GOT
        "goal-of-the-day" -> PollInfo.Type.GOT
        "POLLS_GOTW" -> PollInfo.Type.GOT
        "POLLS_POTW" -> PollInfo.Type.POTW
        "POLLS_TOTW" -> PollInfo.Type.TOT
        else -> PollInfo.Type.UNKNOWN
    }
}
