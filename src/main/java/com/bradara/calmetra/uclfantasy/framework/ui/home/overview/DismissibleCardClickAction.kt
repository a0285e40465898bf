/*
 * Handles a tap on a dismissible card. It may first record the card's version under its persist
 * key, then either switches the home tab chosen by the card's route or opens its redirection URL
 * in a web view.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.home.overview

import com.bradara.calmetra.uclfantasy.business.domain.deeplink.DeeplinkRoute
import com.bradara.calmetra.uclfantasy.business.domain.overview.Card
import com.bradara.calmetra.uclfantasy.framework.ui.fantasyNavigate
import com.bradara.calmetra.uclfantasy.framework.ui.home.HomeTab
import com.bradara.calmetra.uclfantasy.framework.ui.rules.WebViewFragment
import java.util.Locale

internal class DismissibleCardClickAction(
    private val dismissibleCard: Card.DismissibleCard,
    private val fragment: OverviewFragment
) {
    suspend operator fun invoke() {
        // The version is saved before any navigation, so it is recorded even when the route
        // matches no case or the URL is null.
        if (dismissibleCard.dismissCardAfterRedirection) {
            fragment.dismissibleCardPrefManager.setDismissCardVersion(
                dismissibleCard.persistKey, dismissibleCard.version
            )
        }


        if (dismissibleCard.inAppRedirection) {

            // Both sides are lowercased with Locale.ROOT, so matching ignores case without
            // locale-specific rules. A null or unknown route does nothing.
            when (dismissibleCard.route?.lowercase(Locale.ROOT)) {
                DeeplinkRoute.LEAGUES.routeName.lowercase(Locale.ROOT) -> {
                    fragment.homeViewModel.setSelectTab(
                        HomeTab.Leagues()
                    )
                }

                DeeplinkRoute.MATCHES.routeName.lowercase(Locale.ROOT) -> {
                    fragment.homeViewModel.setSelectTab(
                        HomeTab.Matches
                    )
                }

                DeeplinkRoute.MANAGE_TEAM.routeName.lowercase(Locale.ROOT) -> {
                    fragment.homeViewModel.setSelectTab(
                        HomeTab.MyTeam()
                    )
                }

                DeeplinkRoute.HOME.routeName.lowercase(Locale.ROOT) -> {
                    // Nothing to do for the home route
                }
            }

        } else {
            // A missing title falls back to an empty string, and a null URL opens nothing.
            dismissibleCard.redirectionUrl?.let { url ->
                val webViewFragment = WebViewFragment.invoke(dismissibleCard.redirectionUrlTitle ?: "", url)
                fragment.fantasyNavigate(webViewFragment, "RulesFragment")
            }
        }
    }

}
