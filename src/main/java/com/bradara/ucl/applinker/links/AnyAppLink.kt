/*
 * Resolves content through the push notification adapter and then the universal link adapter,
 * keeping the first output that passes the predicate for its kind. open then logs UTM tracking for
 * dynamic link domains outside supportedHosts. It checks that the content type is enabled for the
 * output's competition and that a universal link destination exists in the cached remote settings.
 * It then either reports the feature as disabled or navigates. lastHandledUrl persists between
 * calls, so a pending navigation can reuse the same url. canHandle runs the same resolution
 * without touching that state.
 */
package com.bradara.ucl.applinker.links

import android.content.Context
import android.net.Uri
import com.bradara.android.core.rest.settings.SettingsHelperV2
import com.bradara.android.core.ui.helper.ScreenDataHelper
import com.bradara.feature.common.datamodels.general.CoreContent
import com.bradara.feature.core.navigation.Navigator
import com.bradara.feature.core.navigation.links.TrackingParams
import com.bradara.feature.core.remotesettings.api.RSRepository
import com.bradara.feature.core.tracking.UniversalLinkTrackingParameters
import com.bradara.feature.core.tracking.global.GlobalTrackerHelper
import com.bradara.ucl.applinker.AppLink
import com.bradara.ucl.applinker.AppLinkerOutput
import com.bradara.ucl.applinker.PushNotificationAppLinkerOutput
import com.bradara.ucl.applinker.UniversalLinkAppLinkerOutput
import com.bradara.ucl.applinker.adapters.PushNotificationLink
import com.bradara.ucl.applinker.adapters.PushNotificationLinkAdapter
import com.bradara.ucl.applinker.adapters.UniversalLink
import com.bradara.ucl.applinker.adapters.UniversalLinkAdapter
import com.bradara.ucl.helper.SiblingAppHelper

class AnyAppLink(
    override val order: Int,
    override val type: String,
    override val contentType: CoreContent.Type?,
    private val universalLinkPredicate: (UniversalLink) -> Boolean,
    private val pushNotificationPredicate: (PushNotificationLink) -> Boolean,
    private val rsRepository: RSRepository,
    private val executeWork: (AppLinkerOutput, TrackingParams?, Boolean) -> Unit,
) : AppLink {

    companion object {
        /**
         * Order matters: open uses the first adapter that yields a matching output, so content
         * with both competitionId and type counts as a push notification even when it also has a
         * url.
         */
        val adapters = listOf(
            PushNotificationLinkAdapter(),
            UniversalLinkAdapter(),
        )

        /**
         * A dynamic link domain in this list skips the universal link tracking event in open.
         */
        val supportedHosts = listOf(
            "links01.example",
            "links02.example",
            "links03.example",
            "links04.example",
            "links05.example",
            "links06.example",
            "links07.example",
            "links08.example",
            "links09.example",
            "links10.example",
            "links11.example",
            "links12.example",
            "links13.example"
        )
    }

    /**
     * Url of the last link routed in replace mode; it is cleared when the feature is disabled and
     * compared when navigation is pending.
     */
    private var lastHandledUrl: String? = null

    override fun open(
        context: Context,
        content: Map<String, String>,
        params: TrackingParams?,
        replaceCurrent: Boolean,
        sourceApp: String?,
        dynamicLinkDomain: String?,
        loginClickAction: () -> Unit,
        navigator: Navigator,
        settingsHelper: SettingsHelperV2,
        siblingAppHelper: SiblingAppHelper,
        onFeatureDisabled: () -> Unit
    ): Boolean {
        // For each adapter, takes the first resolved output that passes its predicate; the first
        // adapter that yields one wins, and adapters returning null or no match fall through.
        val output = adapters.firstNotNullOfOrNull { adapter ->
            adapter.resolve(
                siblingAppHelper,
                content
            )?.firstOrNull { it.matchesPredicates() }
        }

        // false tells the caller that this link cannot handle the content; no tracking or
        // navigation happens.
        if (output == null) return false


        val url = content["url"]

        // Tracking is logged only for a non-null domain outside supportedHosts; UTM parameters
        // missing from the url are passed as null.
        if (dynamicLinkDomain != null && dynamicLinkDomain !in supportedHosts) {
            Uri.parse(url).let {
                val utmSource = it.getQueryParameter("utm_source")
                val utmMedium = it.getQueryParameter("utm_medium")
                val utmCampaign = it.getQueryParameter("utm_campaign")

                val universalLinkTrackingParameters = UniversalLinkTrackingParameters(
                    link = url,
                    utmSource = utmSource,
                    sourceApp = sourceApp,
                    utmMedium = utmMedium,
                    utmCampaign = utmCampaign
                )

                GlobalTrackerHelper.logUniversalLinkEvent(universalLinkTrackingParameters)
            }
        }

        // A link with no content type (sibling app, profile) is always enabled; otherwise the
        // remote settings' content of its type must be enabled for the output's competition.
        val isEnabled = contentType == null ||
            settingsHelper.getContent(contentType, output.competitionId)?.enabled == true
        // Only SIBLING_APP links count as deep links, and those always open.
        val isDeeplink = type == "SIBLING_APP"

        /**
         * Predicate that tells if a deep link should be opened
         * The deep link should be opened when the currently opened competition matches the
         * link's competition
         */
        val shouldOpenDeeplink = if (isDeeplink) {
            true
        } else if (navigator.hasPendingNavigation()) {
            // use the same link one more time if we have pending navigation
            url == lastHandledUrl
        } else {
            // Example: with default-phase slugs [a, b], the url "b/match" opens and "c/x" does
            // not; a missing phase map or url gives false.
            val selectedCompetitionSlugs =
                rsRepository.competitionSwitcher.get().selectedCompetition.competitionSlugsByPhase?.get("defaultPhase")
                    ?.toList()
            val deeplinkMatchesSelectedCompetition = selectedCompetitionSlugs?.any {
                url?.startsWith(it) == true
            } ?: false

            deeplinkMatchesSelectedCompetition
        }

        /**
         * Predicate that tells if the output's destination exists in Remote Settings' universal links;
         * push notifications are always supported
         */
        val isSupportedType = when (output) {
            is UniversalLinkAppLinkerOutput -> {
                // Compared by equality against every cached universal link, so the BROWSER
                // fallback passes only if some remote-settings link has that destination.
                val universalLinkDestinations =
                    rsRepository.localDataSource.getCachedSettings().universalLinks.map { it.destination }

                universalLinkDestinations.any { it == output.universalLink.destination }
            }
            is PushNotificationAppLinkerOutput -> true
        }

        // Returns true even when disabled: the link counts as handled, and onFeatureDisabled
        // reports it instead of navigating.
        if (!isEnabled || !isSupportedType) {
            lastHandledUrl = null
            onFeatureDisabled()
            return true
        }

        // handleDeepLink is called before shouldOpenDeeplink is checked; if either is false, the
        // activity is finished and executeWork runs with replaceCurrent true.
        if (replaceCurrent) {
            // try to handle the Deeplink.
            val handleDeeplink = navigator.handleDeepLink(type)

            if (handleDeeplink && shouldOpenDeeplink) {
                // Deeplink handling was successful
                ScreenDataHelper.dismissDialog(true)
            } else {
                // Deeplink handling was unsuccessful
                navigator.finishActivity()
                executeWork(output, params, replaceCurrent)
            }
            // Recorded after either branch, so a later call during pending navigation can match
            // it.
            lastHandledUrl = url

        } else {
            // Without replacement, executeWork runs directly, bypassing the navigator and leaving
            // lastHandledUrl unchanged.
            executeWork(output, params, replaceCurrent)
        }
        return true
    }

    override fun canHandle(
        siblingAppHelper: SiblingAppHelper,
        content: Map<String, String>
    ): Boolean {
        // Unlike open, this resolves every adapter rather than stopping at the first match; only
        // whether any adapter yields a matching output matters.
        val output = adapters.mapNotNull { adapter ->
            adapter.resolve(
                siblingAppHelper,
                content
            )?.firstOrNull { it.matchesPredicates() }
        }
        return output.isNotEmpty()
    }

    /**
     * Routes each output to the predicate for its kind; the when covers both output types, so no
     * else branch is needed.
     */
    private fun AppLinkerOutput.matchesPredicates(): Boolean {
        return when (val type = this) {
            is PushNotificationAppLinkerOutput -> pushNotificationPredicate(type.link)
            is UniversalLinkAppLinkerOutput -> universalLinkPredicate(type.universalLink)
        }
    }
}
