/*
 * Routes a push notification or universal link into the event companion feature. It pulls the
 * city, screen, match id and spectator tags from the link, checks whether companion onboarding was
 * finished for the output's competition, and then opens either the onboarding or the companion
 * itself. Fan pass links take a separate branch that returns early. Settings for the competition
 * decide whether onboarding is offered, and remote settings supply the city list used to pick a
 * preselected city. Before anything opens, the onboarding flow manager is marked as splash shown
 * and skipped.
 */
package com.bradara.ucl.applinker.links

import com.bradara.android.core.rest.repository.TicketsAndBenefitsRepository
import com.bradara.android.core.rest.settings.SettingsHelperV2
import com.bradara.feature.common.datamodels.general.CoreContent
import com.bradara.feature.common.datamodels.general.RsTab
import com.bradara.feature.core.navigation.Navigator
import com.bradara.feature.core.navigation.links.TrackingParams
import com.bradara.feature.core.navigation.onboarding.OnboardingFlowManager
import com.bradara.feature.core.preferences.data.model.PreferencesTicketData
import com.bradara.feature.core.remotesettings.api.RSRepository
import com.bradara.feature.eventcompanion.EventCompanionArgs
import com.bradara.feature.eventcompanion.EventCompanionOpener
import com.bradara.feature.eventcompanion.EventCompanionPage
import com.bradara.feature.eventcompanion.OnBoardingArgs
import com.bradara.feature.homefeed.presentation.utils.getEventCompanionCities
import com.bradara.feature.ticketing.data.TicketingPreferences
import com.bradara.ucl.applinker.AppLinkerOutput
import com.bradara.ucl.applinker.PushNotificationAppLinkerOutput
import com.bradara.ucl.applinker.UniversalLinkAppLinkerOutput
import com.bradara.feature.eventcompanion.preferences.IECPreferences
import dagger.Lazy
import kotlinx.coroutines.runBlocking
import timber.log.Timber

class EventCompanionLinkHandler(
    val ticketsAndBenefitsRepository: TicketsAndBenefitsRepository,
    val settingsHelper: SettingsHelperV2,
    val navigator: Navigator,
    val onboardingFlowManager: OnboardingFlowManager,
    val eventCompanionOpener: EventCompanionOpener,
    val ticketingPreferences: TicketingPreferences,
    val eventCompanionPreferences: IECPreferences,
    val rsRepository: Lazy<RSRepository>
) : (AppLinkerOutput, TrackingParams?, Boolean) -> Unit {

    override fun invoke(output: AppLinkerOutput, trackingParams: TrackingParams?, resetNavGraph: Boolean) {

        val competitionId = output.competitionId
        // Both branches yield a DeepLinkQueryParams, destructured in the order city, screen, match
        // id, tags. Push notifications never carry a match id and always give empty tags, so the
        // ticket and tag steps below act only on universal links.
        val (cityName, screenName, matchId, tags) = when (output) {
            is PushNotificationAppLinkerOutput -> {
                val data = output.link.data
                val cityName = data["companionCityName"] as String?
                val screenName = data["companionScreen"] as String?
                EventCompanionLink.DeepLinkQueryParams(
                    cityName = cityName,
                    screen = screenName,
                    matchId = null,
                    spectatorTags = ArrayList()
                )
            }

            is UniversalLinkAppLinkerOutput -> {
                // A universal link without a url entry ends handling here, and nothing is opened.
                val url = output.universalLink.content["url"] as String? ?: return
                EventCompanionLink.parseDeepLinkParams(url)
            }
        }

        // runBlocking holds the calling thread until the onboarding check returns. The result
        // feeds both the fan pass branch and the final choice between onboarding and the
        // companion.
        val onBoardingSuccess = runBlocking {
            isEventCompanionOnboardingDone(
                eventCompanionPreferences,
                eventCompanionPreferencesKey = competitionId
            )
        }

        // Fan pass links only open the onboarding, and only when both features are enabled
        if (screenName == "fan-pass") {
            // If there is no FAN_PASS_V2 content for the competition, fan ticketing counts as
            // disabled.
            val isFanTicketingEnabled =
                settingsHelper.getContent(CoreContent.Type.FAN_PASS_V2, competitionId)?.enabled
                    ?: false

            if (isFanTicketingEnabled) {
                val isCompanionOnboardingEnabled =
                    settingsHelper.getContent(CoreContent.Type.EVENT_COMPANION_V4, competitionId)?.onboarding?.enabled == true

                if (isCompanionOnboardingEnabled) {
                    // Here fromDeepLink carries whether companion onboarding was already done, not
                    // a fixed true.
                    eventCompanionOpener.openOnboarding(
                        OnBoardingArgs(
                            competitionId = competitionId,
                            fromDeepLink = onBoardingSuccess
                        )
                    )
                }
            }
            return
        }

        Timber.tag("UMA-11469")
        Timber.d("link param matchid $matchId")
        // Only a link with a match id stores a ticket entry through addFakeTicket, pairing that
        // match with the link's spectator tags.
        if (matchId != null) ticketingPreferences.addFakeTicket(
            PreferencesTicketData(
                matchId = matchId,
                spectatorTags = tags
            )
        )

        val isOnboardingEnabled = settingsHelper.getContent(
            CoreContent.Type.EVENT_COMPANION_V4,
            competitionId
        )?.onboarding?.enabled == true

        // Screen names match RsTab names with case ignored, so "updates" selects UPDATES. A null
        // or unknown screen falls back to UPDATES.
        val screen = RsTab.entries
            .firstOrNull { tab: RsTab -> tab.name.equals(screenName, ignoreCase = true) }
            ?: RsTab.UPDATES

        val cities = rsRepository.get().getEventCompanionCities(competitionId = competitionId)
        // A city name is matched against cityNameENG with case ignored. A null name or no match
        // falls back to the first city, and an empty city list leaves the id null.
        val cityId = cityName?.let { name: String ->
            cities.find { it.cityNameENG.equals(name, ignoreCase = true) }?.id
        } ?: cities.firstOrNull()?.id

        onboardingFlowManager.setSplashShown(true)
        onboardingFlowManager.setSkipped(true)

        if (tags.isNotEmpty()) {
            ticketsAndBenefitsRepository.saveUserTagsFromDeepLink(tags)
        }

        // Onboarding is shown only when it is not yet done and is enabled in settings. It receives
        // the resolved screen but not the city or the match.
        if (!onBoardingSuccess && isOnboardingEnabled) {
            eventCompanionOpener.openOnboarding(
                args = OnBoardingArgs(competitionId, screen, false)
            )
        } else {
            // With resetNavGraph set, the app navigates to the more menu first, so the companion
            // opens on top of it.
            if (resetNavGraph) {
                navigator.navigateToContent(CoreContent.Type.MORE_MENU)
            }

            eventCompanionOpener.showEventCompanion(
                args = EventCompanionArgs(
                    competitionId = competitionId,
                    preSelectedCityId = cityId,
                    matchId = matchId,
                    selectedTab = EventCompanionPage.ECTab.fromRsTab(screen),
                    fromDeepLink = true,
                )
            )
        }
    }
}
