/*
 * Contributes one AppLink to a Hilt singleton set. It matches universal links whose url carries
 * event companion query params, and push notifications typed EVENT_COMPANION. makeLink sets up the
 * match rules and builds an EventCompanionLinkHandler from the injected collaborators. The
 * universal link rule relies on the companion parser, which turns a url's companion query params
 * into DeepLinkQueryParams.
 */
package com.bradara.ucl.applinker.links

import android.net.Uri
import android.text.TextUtils
import com.bradara.android.core.rest.repository.TicketsAndBenefitsRepository
import com.bradara.android.core.rest.settings.SettingsHelperV2
import com.bradara.feature.common.datamodels.general.CoreContent
import com.bradara.feature.core.navigation.Navigator
import com.bradara.feature.core.navigation.onboarding.OnboardingFlowManager
import com.bradara.feature.core.remotesettings.api.RSRepository
import com.bradara.feature.eventcompanion.EventCompanionOpener
import com.bradara.feature.eventcompanion.preferences.IECPreferences
import com.bradara.feature.ticketing.data.TicketingPreferences
import com.bradara.ucl.applinker.AppLink
import dagger.Lazy
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import dagger.multibindings.IntoSet

/**
 * Provides the event companion link (id 123, key EVENT_COMPANION) into the app's link set.
 */
@Module
@InstallIn(SingletonComponent::class)
class EventCompanionLink {

    /**
     * The RSRepository Lazy is resolved here, when the set is provided, for AnyAppLink itself,
     * while the handler keeps the Lazy unresolved. A universal link matches only if at least one
     * parsed field is non-empty. Take destination EVENT_COMPANION, a competitionSlug group, a
     * supported slug and a url ending ?companionScreen=map: screen is map, so it matches. With
     * none of the four params, every field stays null or empty and it doesn't.
     */
    @Provides
    @IntoSet
    fun makeLink(
        ticketsAndBenefitsRepository: TicketsAndBenefitsRepository,
        settingsHelperV2: SettingsHelperV2,
        navigator: Navigator,
        onboardingFlowManager: OnboardingFlowManager,
        eventCompanionOpener: EventCompanionOpener,
        ticketingPreferences: TicketingPreferences,
        ecPreferences: IECPreferences,
        rsRepository: Lazy<RSRepository>,
    ): AppLink = AnyAppLink(
        order = 123,
        type = "EVENT_COMPANION",
        contentType = CoreContent.Type.EVENT_COMPANION_V4,
        universalLinkPredicate = { universalLink ->
            // The path check runs first, so params are parsed only for a known path that has a
            // url; a link without a content url never matches.
            val url = universalLink.content[AppLink.URL]
            val isKnownDeepLinkPath = universalLink.destination == "EVENT_COMPANION" &&
                universalLink.groupNameValues.containsKey("competitionSlug") &&
                universalLink.matchesSupportedSlug()
            val linkParams = if (isKnownDeepLinkPath) url?.let { parseDeepLinkParams(it) } else null
            linkParams != null && (
                !TextUtils.isEmpty(linkParams.cityName) ||
                    !TextUtils.isEmpty(linkParams.screen) ||
                    !linkParams.matchId.isNullOrEmpty() ||
                    linkParams.spectatorTags.isNotEmpty()
                )
        },
        pushNotificationPredicate = { "EVENT_COMPANION" == it.type },
        rsRepository = rsRepository.get(),
        executeWork = EventCompanionLinkHandler(
            ticketsAndBenefitsRepository = ticketsAndBenefitsRepository,
            settingsHelper = settingsHelperV2,
            navigator = navigator,
            onboardingFlowManager = onboardingFlowManager,
            eventCompanionOpener = eventCompanionOpener,
            ticketingPreferences = ticketingPreferences,
            eventCompanionPreferences = ecPreferences,
            rsRepository = rsRepository,
        ),
    )

    /**
     * Absent params leave the three strings null; spectatorTags is never null and is empty when
     * its param is absent.
     */
    data class DeepLinkQueryParams(
        val cityName: String?,
        val screen: String?,
        val matchId: String?,
        val spectatorTags: ArrayList<String>,
    )

    companion object {
        // Each field takes the decoded value of its query param, or null when the param is
        // missing. For a url with no query at all, every string is null and the tag list is empty.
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
                    // Splits on commas without trimming or dropping blanks, so a,,b gives three
                    // tags with an empty middle one.
                    ArrayList(spectatorTags.split(","))
                } else {
                    // An empty list here makes spectatorTags.isNotEmpty() false in the universal
                    // link rule.
                    ArrayList()
                },
            )
        }
    }
}
