/*
 * Opens match detail, or the hospitality hub, from a push notification or universal link. It
 * resolves the competition through a slug lookup in remote settings, falling back to the output's
 * own competition id, and reads the match id from the link. Push notifications with a hospitality
 * subtype open the hub and possibly a game, then stop. Every other link marks onboarding as
 * skipped and opens match detail on a tab chosen from the link. It uses the polled match when one
 * is cached and otherwise loads the match in a coroutine on the injected scope.
 */
package com.bradara.ucl.applinker.links

import com.bradara.android.core.rest.service.MatchService
import com.bradara.android.core.service.MatchPollingService
import com.bradara.feature.common.datamodels.general.CoreContent
import com.bradara.feature.core.navigation.GameOpener
import com.bradara.feature.core.navigation.HospitalityHubArguments
import com.bradara.feature.core.navigation.HospitalityHubOpener
import com.bradara.feature.core.navigation.MatchDetailOpener
import com.bradara.feature.core.navigation.Navigator
import com.bradara.feature.core.navigation.TabUiModel
import com.bradara.feature.core.navigation.links.TrackingParams
import com.bradara.feature.core.navigation.onboarding.OnboardingFlowManager
import com.bradara.feature.core.navigation.toMatchDetailOpenerData
import com.bradara.feature.core.remotesettings.api.RSRepository
import com.bradara.ucl.applinker.AppLinkerOutput
import com.bradara.ucl.applinker.PushNotificationAppLinkerOutput
import com.bradara.ucl.applinker.UniversalLinkAppLinkerOutput
import com.bradara.ucl.ui.hospitality.HospitalityDeeplinkGame
import dagger.Lazy
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class MatchLinkHandler(
    val matchPollingService: MatchPollingService,
    val gameOpener: GameOpener,
    val matchDetailOpener: MatchDetailOpener,
    val navigator: Navigator,
    val onboardingFlowManager: OnboardingFlowManager,
    val matchLink: MatchLink,
    val hospitalityHubOpener: Lazy<HospitalityHubOpener>,
    val matchService: Lazy<MatchService>,
    val rsRepository: Lazy<RSRepository>,
    val scope: CoroutineScope
) : (AppLinkerOutput, TrackingParams?, Boolean) -> Unit {

    override fun invoke(output: AppLinkerOutput, trackingParams: TrackingParams?, resetNavGraph: Boolean) {
        val competitionSlug = when (output) {
            is PushNotificationAppLinkerOutput -> output.link.data["competitionSlug"] as String?
            is UniversalLinkAppLinkerOutput -> output.universalLink.groupNameValues["competitionSlug"] as String?
        }
        // The remote settings repository is resolved only when a slug is present. An unknown slug
        // leaves the competition id to the output and leaves the competition code null.
        val competitionRS = competitionSlug?.let { rsRepository.get().getCompetitionBySlug(it)}
        val competitionId = competitionRS?.competitionId ?: output.competitionId
        val competitionCode = competitionRS?.competitionCode
        // Push notifications keep the match id under "id", while universal links keep it in the
        // "matchId" group.
        val matchId = when (output) {
            is PushNotificationAppLinkerOutput -> output.link.data["id"] as String?
            is UniversalLinkAppLinkerOutput -> output.universalLink.groupNameValues["matchId"] as String?
        }

        if (output is PushNotificationAppLinkerOutput) {
            val data = output.link.data
            // The subtype check ignores case, so "hospitality" also takes this branch.
            val subType = data["subType"] as String?
            if ("HOSPITALITY".equals(subType, ignoreCase = true)) {
                // Inside this branch, the competition id comes straight from the output, not from
                // the slug lookup above.
                val typeParam = data["section"] as String?
                val competitionId = output.competitionId
                val gameType = when (typeParam) {
                    "moreorless" -> HospitalityDeeplinkGame.GameType.MORE_OR_LESS
                    "predictor" -> HospitalityDeeplinkGame.GameType.PREDICTOR
                    else -> null
                }
                // A game is opened only when the section names a known game and a non-empty match
                // id exists. For example, section "predictor" with id "123" gives a PREDICTOR game
                // for "123".
                val deepLinkGame = if (gameType != null && !matchId.isNullOrEmpty()) {
                    HospitalityDeeplinkGame(gameType, matchId)
                } else null

                if (resetNavGraph) {
                    navigator.navigateToContent(CoreContent.Type.MORE_MENU)
                }

                // The hub opens before the game, so the game screen lands on top of it.
                hospitalityHubOpener.get().openHospitalityHub(
                    HospitalityHubArguments(competitionId = competitionId, accessCode = null)
                )

                deepLinkGame?.let {
                    when (it.gameType) {
                        // More-or-less links open the game hub for the match id, and predictor
                        // links open the game screen.
                        HospitalityDeeplinkGame.GameType.MORE_OR_LESS -> gameOpener.openGameHub(it.id)
                        HospitalityDeeplinkGame.GameType.PREDICTOR -> gameOpener.openGameScreen(it.id)
                    }
                }

                return
            }
        }

        // Push notifications select only the lineups tab, and only for LINEUP_AVAILABLE. Universal
        // links map the "tab" group. Any other value leaves the tab null.
        val selectedTab = when (output) {
            is PushNotificationAppLinkerOutput -> when (output.link.subType) {
                "LINEUP_AVAILABLE" -> TabUiModel.Tab.LINEUPS
                else -> null
            }
            is UniversalLinkAppLinkerOutput -> when (output.universalLink.groupNameValues["tab"] as String?) {
                "timeline" -> TabUiModel.Tab.TIMELINE
                "statistics" -> TabUiModel.Tab.STATS
                "lineups" -> TabUiModel.Tab.LINEUPS
                "matchinfo" -> TabUiModel.Tab.INFO
                "standings" -> TabUiModel.Tab.STANDINGS
                else -> null
            }
        }

        onboardingFlowManager.setSkipped(true)

        // A null or empty match id ends handling, and nothing is opened.
        if (!matchId.isNullOrEmpty()) {
            val matchWrapper = matchPollingService.getMatch(matchId = matchId)
            if (matchWrapper != null) {
                // The cached match and its match data take the resolved competition id before it
                // opens, as openMatchDetail does for a loaded one.
                matchWrapper.competitionId = competitionId
                matchWrapper.matchData.competitionId = competitionId
                matchDetailOpener.openMatchDetail(
                    matchWrapper.toMatchDetailOpenerData(
                        competitionCode = competitionCode,
                        defaultTab = selectedTab
                    )
                )
            } else {
                // When no match is cached, loading and opening run in a coroutine on the injected
                // scope, so invoke returns before match detail opens. The match service stays lazy
                // and is passed on unresolved.
                scope.launch {
                    openMatchDetail(
                        matchServiceProvider = matchService,
                        matchId = matchId,
                        competitionId = competitionId,
                        edoMatchDetailOpener = matchDetailOpener,
                        competitionCode = competitionCode,
                        destination = selectedTab,
                    )
                }
            }
        }
    }
}
