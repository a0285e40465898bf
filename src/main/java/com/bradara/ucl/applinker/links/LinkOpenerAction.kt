/*
 * Carries out the open action for three link kinds, chosen by mode: a fan center link, a
 * coefficients link and a simulator link. Each branch casts the single opener to its own type and
 * calls it once at most.
 */
package com.bradara.ucl.applinker.links

import com.bradara.android.core.helper.CompetitionHelper
import com.bradara.feature.coefficients.components.model.CoefficientsTab
import com.bradara.feature.coefficients.presentation.CoefficientsOpener
import com.bradara.feature.core.navigation.SimulatorOpener
import com.bradara.feature.core.navigation.LandeLiaOpener
import com.bradara.feature.core.navigation.LandeLiaUsage
import com.bradara.feature.core.navigation.links.TrackingParams
import com.bradara.ucl.applinker.AppLinkerOutput
import com.bradara.ucl.applinker.PushNotificationAppLinkerOutput
import com.bradara.ucl.applinker.UniversalLinkAppLinkerOutput

/**
 * opener is cast by mode: 0 to LandeLiaOpener, 1 to CoefficientsOpener, anything else to
 * SimulatorOpener.
 */
class LinkOpenerAction(
    @JvmField val opener: Any?,
    @JvmField val mode: Int,
) : (AppLinkerOutput, TrackingParams?, Boolean) -> Unit {

    override fun invoke(appLinkerOutput: AppLinkerOutput, trackingParams: TrackingParams?, isFromColdStart: Boolean) {
        when (mode) {
            0 -> {
                val landeLiaOpener = opener as LandeLiaOpener
                // The type comes from push data or from the universal link's path groups, and it
                // is matched to FanCenterLinkType ignoring case.
                val typeValue = when (appLinkerOutput) {
                    is PushNotificationAppLinkerOutput -> appLinkerOutput.link.data["type"]
                    is UniversalLinkAppLinkerOutput -> appLinkerOutput.universalLink.groupNameValues["type"]
                }

                val linkType = LandeLiaLink.FanCenterLinkType.entries
                    .firstOrNull { it.name.equals(typeValue, ignoreCase = true) }
                // Only YOUR_TEAMS opens a screen; an absent or unrecognised type does nothing.
                when (linkType) {
                    LandeLiaLink.FanCenterLinkType.YOUR_TEAMS ->
                        landeLiaOpener.openLandeLia(LandeLiaUsage.YOUR_TEAMS, true, null)
                    null -> Unit
                }
            }

            1 -> {
                val coefficientsOpener = opener as CoefficientsOpener
                // The first pattern found in the url picks the tab, so a url containing
                // "/womensclub/" gives CLUBS_WOMEN. Each pattern starts with a slash, so
                // "/country/" does not match inside "/womenscountry/". A url matching none passes
                // a null tab.
                val tab = when {
                    appLinkerOutput.url.contains("/country/") -> CoefficientsTab.ASSOCIATIONS_MEN
                    appLinkerOutput.url.contains("/womenscountry/") -> CoefficientsTab.ASSOCIATIONS_WOMEN
                    appLinkerOutput.url.contains("/club/") -> CoefficientsTab.CLUBS_MEN
                    appLinkerOutput.url.contains("/womensclub/") -> CoefficientsTab.CLUBS_WOMEN
                    else -> null
                }

                coefficientsOpener.openCoefficients(tab, 0)
            }

            else -> {
                // The simulator opens for the globally selected competition, not one taken from
                // the link; a null id is passed as an empty string.
                val simulatorOpener = opener as SimulatorOpener
                simulatorOpener.openSimulator(
                    CompetitionHelper.getSelectedCompetition().competitionId.orEmpty(),
                )
            }
        }
    }
}
