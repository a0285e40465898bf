package com.bradara.ucl.applinker.links

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import com.bradara.feature.common.datamodels.general.CoreContent
import com.bradara.feature.core.navigation.GameOpener
import com.bradara.feature.core.navigation.Navigator
import com.bradara.feature.core.navigation.onboarding.OnboardingFlowManager
import com.bradara.feature.core.remotesettings.api.RSRepository
import com.bradara.feature.core.tracking.global.GlobalTrackerHelper
import com.bradara.feature.homefeed.presentation.utils.defaultBracketTypes
import com.bradara.ucl.applinker.AppLink
import com.bradara.ucl.applinker.PushNotificationAppLinkerOutput
import com.bradara.ucl.applinker.UniversalLinkAppLinkerOutput
import com.bradara.ucl.helper.LinkHelper
import dagger.Lazy
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import dagger.multibindings.IntoSet
import timber.log.Timber

/**
 * Opens the game that the link's gameId names, or its web page when the game is not enabled (key GAMING, no content
 * type: the action checks the game's own content).
 * Its order, 141, stands in no file: no other link's predicates take a GAMING destination or push type, so the chosen
 * value changes no result (AppLinker takes the first link that matches, in order), unless one url gives outputs for several destinations (see the README).
 */
@Module
@InstallIn(SingletonComponent::class)
class GamingLink {

    /**
     * The repository comes resolved; the link helper stays Lazy (it reaches AppLinker, which holds this link).
     */
    @Provides
    @IntoSet
    fun makeLink(
        rsRepository: RSRepository,
        linkHelper: Lazy<LinkHelper>,
        navigator: Navigator,
        onboardingFlowManager: OnboardingFlowManager,
        gameOpener: GameOpener,
    ): AppLink = AnyAppLink(
        order = 141,
        type = "GAMING",
        contentType = null,
        universalLinkPredicate = GamingLinkMatcher(this),
        pushNotificationPredicate = GamingLinkMatcher(this),
        rsRepository = rsRepository,
    ) { output, _, _ ->
        // Slashes are stripped, e.g. "/123/" becomes "123".
        val gameId = when (output) {
            is PushNotificationAppLinkerOutput -> output.link.data["gameId"]
            is UniversalLinkAppLinkerOutput -> output.universalLink.groupNameValues["gameId"]
        }?.replace("/", "")

        if (gameId != null) {
            // Content type whose configured game id matches the link, searched across all competitions
            val gameType = rsRepository.localDataSource.getCachedCompetitions().firstNotNullOfOrNull { competition ->
                defaultBracketTypes()
                    .map { type -> type to rsRepository.getContent(type, competition.competitionId)?.gameId }
                    .firstOrNull { it.second == gameId }
                    ?.first
            }

            // The game counts as enabled when a switcher competition has it in an enabled content entry
            val isGameEnabled = rsRepository.getCompetitionsByType(CoreContent.Type.COMPETITION_SWITCHER, null)
                .any { competition ->
                    defaultBracketTypes()
                        .mapNotNull { type ->
                            val content = rsRepository.getContent(type, competition.competitionId)
                            if (content != null && content.enabled == true) content.gameId else null
                        }
                        .contains(gameId)
                }

            // Onboarding is skipped whether the game opens in the app or in the browser.
            onboardingFlowManager.setSkipped(true)
            if (isGameEnabled) {
                Timber.d("Open $gameType from link")
                when (gameType) {
                    // Fantasy opens through the navigator. Other games go to the gaming host, forced to reset when no
                    // content type configured this id.
                    CoreContent.Type.FANTASY -> navigator.navigateToContent(CoreContent.Type.FANTASY)
                    else -> gameOpener.openGamingHost(gameId, null, gameType == null)
                }
            } else {
                Timber.d("Game not enabled/supported, opening in browser")
                // Push links carry the url in data, universal links in content rather than groupNameValues.
                val url = when (output) {
                    is PushNotificationAppLinkerOutput -> output.link.data["url"]
                    is UniversalLinkAppLinkerOutput -> output.universalLink.content["url"]
                }
                // With no url, a disabled game link does nothing.
                if (url != null) {
                    try {
                        navigator.startExternalIntent(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
                        // Tracked only after the intent starts; the custom tab fallback is not tracked.
                        GlobalTrackerHelper.Click.trackOutboundLink(null, url)
                    } catch (e: ActivityNotFoundException) {
                        linkHelper.get().openInCustomTab(url, null)
                    }
                }
            }
        }
    }
}
