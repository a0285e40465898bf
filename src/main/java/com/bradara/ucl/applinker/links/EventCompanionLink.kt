package com.bradara.ucl.applinker.links

import android.net.Uri
import com.bradara.android.core.rest.repository.TicketsAndBenefitsRepository
import com.bradara.android.core.rest.settings.SettingsHelperV2
import com.bradara.feature.common.datamodels.general.CoreContent
import com.bradara.feature.core.navigation.Navigator
import com.bradara.feature.core.navigation.onboarding.OnboardingFlowManager
import com.bradara.feature.core.remotesettings.api.RSRepository
import com.bradara.feature.eventcompanion.EventCompanionOpener
import com.bradara.feature.eventcompanion.preferences.IECPreferences
import com.bradara.feature.ticketing.data.TicketingPreferences
import dagger.Lazy
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/**
 * Provides the event companion link as a singleton-scoped app link, identified by id 123 and key
 * EVENT_COMPANION.
 */
@Module
@InstallIn(SingletonComponent::class)
class EventCompanionLink {

    /**
     * rsRepository is resolved here when the link is built. The handler gets the Lazy wrapper and
     * resolves it itself.
     */
    @Provides
    fun makeLink(
        ticketsAndBenefitsRepository: TicketsAndBenefitsRepository,
        settingsHelperV2: SettingsHelperV2,
        navigator: Navigator,
        onboardingFlowManager: OnboardingFlowManager,
        eventCompanionOpener: EventCompanionOpener,
        ticketingPreferences: TicketingPreferences,
        ecPreferences: IECPreferences,
        rsRepository: Lazy<RSRepository>,
    ) = AnyAppLink.makeAnyLink(
        id = 123,
        key = "EVENT_COMPANION",
        type = CoreContent.Type.EVENT_COMPANION_V4,
        universalMatcher = this::checkLinkMatch,
        pushMatcher = this::checkLinkMatch,
        rsRepository = rsRepository.get(),
        handler = EventCompanionLinkHandler(
            ticketsAndBenefitsRepository = ticketsAndBenefitsRepository,
            settingsHelperV2 = settingsHelperV2,
            navigator = navigator,
            onboardingFlowManager = onboardingFlowManager,
            eventCompanionOpener = eventCompanionOpener,
            ticketingPreferences = ticketingPreferences,
            eventCompanionLink = this,
            eventCompanionPreferences = ecPreferences,
            rsRepository = rsRepository,
        ),
    )

    /**
     * spectatorTags is never null. A link without tags yields an empty list.
     */
    data class DeepLinkQueryParams(
        val cityName: String?,
        val screen: String?,
        val matchId: String?,
        val spectatorTags: ArrayList<String>,
    )

    companion object {
        // Missing query parameters become null. getQueryParameter decodes percent-escapes and
        // throws for opaque URIs such as mailto:.
        fun parseDeepLinkParams(deepLink: String): DeepLinkQueryParams {
            val uri = Uri.parse(deepLink)
            val cityName: String? = uri.getQueryParameter("companionCityName")
            val screen: String? = uri.getQueryParameter("companionScreen")
            val matchId: String? = uri.getQueryParameter("companionMatchId")
            val spectatorTags: String? = uri.getQueryParameter("companionSpectatorsTags")

            return DeepLinkQueryParams(
                cityName = cityName,
                screen = screen,
                matchId = matchId,
                spectatorTags = if (spectatorTags != null) {
                    // The split keeps empty entries and does no trimming: "a,,b" gives ["a", "",
                    // "b"], and "a, b" gives ["a", " b"].
                    ArrayList(spectatorTags.split(","))
                } else {
                    ArrayList()
                },
            )
        }
    }
}
