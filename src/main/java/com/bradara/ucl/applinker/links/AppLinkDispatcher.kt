/*
 * Routes an incoming app link, from either a push notification or a universal link, to the action
 * picked by mode. The five untyped slots hold that mode's dependencies, and each branch casts them
 * back to its own types, so the slot order set at construction must match the casts in invoke.
 * Mode 0 opens a stats comparison in a coroutine, mode 1 opens a game or falls back to a browser,
 * mode 2 opens the hospitality hub, and any other mode opens the app store for a sibling app.
 * Modes 1 and 2 and the fallback mark onboarding as skipped, mode 1 only once the link carries a
 * game id.
 */
package com.bradara.ucl.applinker.links

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import com.bradara.feature.common.datamodels.general.CoreContent
import com.bradara.feature.core.configuration.CompetitionGetterHelper
import com.bradara.feature.core.navigation.GameOpener
import com.bradara.feature.core.navigation.HospitalityHubArguments
import com.bradara.feature.core.navigation.HospitalityHubOpener
import com.bradara.feature.core.navigation.Navigator
import com.bradara.feature.core.navigation.links.TrackingParams
import com.bradara.feature.core.navigation.onboarding.OnboardingFlowManager
import com.bradara.feature.core.remotesettings.api.RSRepository
import com.bradara.feature.core.tracking.global.GlobalTrackerHelper
import com.bradara.feature.homefeed.presentation.utils.defaultBracketTypes
import com.bradara.feature.stats.comparison.data.StatsComparisonRepository
import com.bradara.feature.stats.comparison.presentation.screen.StatsComparisonOpener
import com.bradara.ucl.applinker.AppLinkerOutput
import com.bradara.ucl.applinker.PushNotificationAppLinkerOutput
import com.bradara.ucl.applinker.UniversalLinkAppLinkerOutput
import com.bradara.ucl.helper.AppCompetitionSetter
import com.bradara.ucl.helper.LinkHelper
import com.bradara.ucl.helper.SiblingAppHelper
import dagger.Lazy
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Which type each slot must hold depends on mode; the casts at the top of each branch in invoke
 * define the expected order.
 */
class AppLinkDispatcher(
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Any?,
    @JvmField val fourth: Any?,
    @JvmField val fifth: Any?,
    @JvmField val mode: Int,
) : (AppLinkerOutput, TrackingParams, Boolean) -> Unit {

    /**
     * Builds the sibling-app dispatcher as mode 3, which the else branch handles, reordering the
     * arguments into the slots that branch casts: link, repository provider, helper, onboarding
     * manager, navigator.
     */
    constructor(
        navigator: Navigator,
        onboardingFlowManager: OnboardingFlowManager,
        siblingAppLink: SiblingAppLink,
        siblingAppHelper: SiblingAppHelper,
        rsRepositoryProvider: Lazy<RSRepository>,
    ) : this(siblingAppLink, rsRepositoryProvider, siblingAppHelper, onboardingFlowManager, navigator, 3)

    /**
     * Builds the game dispatcher as mode 1, filling the slots in the order that branch casts:
     * repository, LinkHelper provider, onboarding manager, navigator, game opener.
     */
    constructor(
        rsRepository: RSRepository,
        onboardingFlowManager: OnboardingFlowManager,
        navigator: Navigator,
        gameOpener: GameOpener,
        linkHelperProvider: Lazy<LinkHelper>,
    ) : this(rsRepository, linkHelperProvider, onboardingFlowManager, navigator, gameOpener, 1)

    /**
     * isFromColdStart changes behaviour only in mode 2.
     */
    override fun invoke(appLinkerOutput: AppLinkerOutput, trackingParams: TrackingParams, isFromColdStart: Boolean) {
        when (mode) {
            0 -> {
                val scope = first as CoroutineScope
                val rsRepositoryProvider = second as Lazy<*>
                val comparisonLink = third as ComparisonLink
                val statsComparisonRepository = fourth as StatsComparisonRepository
                val statsComparisonOpener = fifth as StatsComparisonOpener
                // Both link kinds are reduced to one name-to-value map, so the same keys are read
                // whichever source delivered the link.
                val linkParams = when (appLinkerOutput) {
                    is PushNotificationAppLinkerOutput -> appLinkerOutput.link.data
                    is UniversalLinkAppLinkerOutput -> appLinkerOutput.universalLink.groupNameValues
                }
                val competitionSlug = linkParams["competitionSlug"]
                val typeValue = linkParams["type"]
                // The type value is compared to entry names ignoring case, so a lower-case value
                // still finds its upper-case entry; an absent or unknown type gives null and
                // nothing opens.
                val comparisonType = ComparisonLink.StatsComparisonType.entries
                    .firstOrNull { it.name.equals(typeValue, ignoreCase = true) }
                val firstId = linkParams["first"]
                val secondId = linkParams["second"]
                // A competition found by slug wins; with no slug or no match, the competitionId
                // carried by the link output is used.
                val competition = competitionSlug?.let {
                    (rsRepositoryProvider.get() as RSRepository).getCompetitionBySlug(it)
                }
                val competitionId = competition?.competitionId ?: appLinkerOutput.competitionId
                // Only the comparison type and the first id are required; secondId may be null and
                // is passed on unchanged.
                if (comparisonType != null && firstId != null) {
                    // The comparison opens inside a coroutine on the given scope, so invoke
                    // returns before it completes.
                    scope.launch {
                        comparisonLink.openComparison(
                            rsRepositoryProvider,
                            statsComparisonRepository,
                            statsComparisonOpener,
                            comparisonType,
                            competitionId,
                            firstId,
                            secondId,
                        )
                    }
                }
            }

            1 -> {
                val rsRepository = first as RSRepository
                val linkHelperProvider = second as Lazy<*>
                val onboardingFlowManager = third as OnboardingFlowManager
                val navigator = fourth as Navigator
                val gameOpener = fifth as GameOpener
                // Every slash is removed, so a value such as "abc/" becomes "abc" before it is
                // compared with configured game ids.
                val gameId = when (appLinkerOutput) {
                    is PushNotificationAppLinkerOutput -> appLinkerOutput.link.data["gameId"]
                    is UniversalLinkAppLinkerOutput -> appLinkerOutput.universalLink.groupNameValues["gameId"]
                }?.replace("/", "")

                // Without a game id the link is dropped and onboarding is left as it was.
                if (gameId != null) {
                    // Content type whose configured game id matches the link, searched across all competitions
                    val gameType = rsRepository.competitions.value.firstNotNullOfOrNull { competition ->
                        defaultBracketTypes
                            .map { type -> type to rsRepository.getContent(type, competition.competitionId)?.gameId }
                            .firstOrNull { it.second == gameId }
                            ?.first
                    }

                    // The game counts as enabled when a switcher competition has it in an enabled content entry
                    val isGameEnabled = rsRepository.getCompetitions(CoreContent.Type.COMPETITION_SWITCHER, null)
                        .any { competition ->
                            defaultBracketTypes
                                .mapNotNull { type ->
                                    val content = rsRepository.getContent(type, competition.competitionId)
                                    if (content != null && content.enabled == true) content.gameId else null
                                }
                                .contains(gameId)
                        }

                    // Onboarding is marked skipped before either outcome, even when the browser
                    // fallback ends up opening nothing.
                    onboardingFlowManager.setSkipped(true)
                    if (isGameEnabled) {
                        Timber.Forest.a("Open $gameType from link")
                        // FANTASY goes through the navigator. Any other type goes to the game
                        // opener, including null when no competition configures this id, and the
                        // opener's third argument is true exactly when the type is null.
                        when (gameType) {
                            CoreContent.Type.FANTASY -> navigator.navigateTo(CoreContent.Type.FANTASY)
                            else -> gameOpener.openGame(gameId, null, gameType == null)
                        }
                    } else {
                        Timber.Forest.a("Game not enabled/supported, opening in browser")
                        // Push links carry the fallback url in their data map, while universal
                        // links carry it in content rather than in the path groups.
                        val url = when (appLinkerOutput) {
                            is PushNotificationAppLinkerOutput -> appLinkerOutput.link.data["url"]
                            is UniversalLinkAppLinkerOutput -> appLinkerOutput.universalLink.content["url"]
                        }
                        // A missing url ends the flow without opening anything.
                        if (url != null) {
                            try {
                                navigator.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
                                // Tracking runs only after startActivity returns, so a launch that
                                // throws is not counted as an outbound click.
                                GlobalTrackerHelper.Click.trackOutboundLink(null, url)
                            } catch (e: ActivityNotFoundException) {
                                (linkHelperProvider.get() as LinkHelper).openUrl(url, null)
                            }
                        }
                    }
                }
            }

            2 -> {
                val competitionGetterHelper = first as CompetitionGetterHelper
                val appCompetitionSetter = second as AppCompetitionSetter
                val navigator = third as Navigator
                val onboardingFlowManager = fourth as OnboardingFlowManager
                val hospitalityHubOpener = fifth as HospitalityHubOpener
                // The link's competition is applied through the setter before any navigation or
                // hub opening.
                val competitionId = appLinkerOutput.competitionId
                appCompetitionSetter.setCompetition(competitionGetterHelper.getCompetition(competitionId))
                // Only on a cold start is the more menu opened first, before the hub.
                if (isFromColdStart) {
                    navigator.navigateTo(CoreContent.Type.MORE_MENU)
                }
                onboardingFlowManager.setSkipped(true)
                // accessCode may be null and is passed into the hub arguments unchanged.
                val accessCode = when (appLinkerOutput) {
                    is PushNotificationAppLinkerOutput -> appLinkerOutput.link.data["accessCode"]
                    is UniversalLinkAppLinkerOutput -> appLinkerOutput.universalLink.groupNameValues["accessCode"]
                }
                hospitalityHubOpener.open(HospitalityHubArguments(competitionId, accessCode))
            }

            else -> {
                val siblingAppLink = first as SiblingAppLink
                val rsRepositoryProvider = second as Lazy<*>
                val siblingAppHelper = third as SiblingAppHelper
                val onboardingFlowManager = fourth as OnboardingFlowManager
                val navigator = fifth as Navigator
                // The destination url is read from the universal link's content map.
                val destinationUrl = (appLinkerOutput as UniversalLinkAppLinkerOutput).universalLink.content["url"]

                // Flag if the link contains one of the Super Cup competition slugs
                val isForSuperCup = (rsRepositoryProvider.get() as RSRepository)
                    .getCompetitionByCode("SCUP")
                    .competitionSlugsByPhase?.values?.flatten()
                    ?.firstOrNull { slug -> destinationUrl?.contains(slug) == true }
                    ?.isNotEmpty() ?: false

                // isForSuperCup is true when any slug across all phases of the competition fetched
                // by code appears inside the destination url; a null url or a missing slug map
                // leaves it false.
                val packageName = siblingAppLink.findSiblingPackage(
                    siblingAppHelper,
                    destinationUrl,
                    isForSuperCup,
                )

                onboardingFlowManager.setSkipped(true)
                // The store opens only when both a package and a destination are known; otherwise
                // the only effect is the onboarding change above.
                if (!packageName.isNullOrEmpty() && !destinationUrl.isNullOrEmpty()) {
                    navigator.openAppStore(packageName, destinationUrl)
                }
            }
        }
    }
}
