/*
 * Handles deeplink events for FantasyFragment by returning its child stack to HomeFragment when
 * the deeplink route is MATCHES, LEAGUES, MANAGE_TEAM or HOME. An event whose
 * getContentIfNotHandled(FantasyFragment.TAG) yields null is ignored, and nothing happens when the
 * last child is already a HomeFragment.
 */
package com.bradara.calmetra.uclfantasy.framework.ui

import com.bradara.calmetra.uclfantasy.business.domain.deeplink.DeeplinkData
import com.bradara.calmetra.uclfantasy.business.domain.deeplink.DeeplinkRoute
import com.bradara.calmetra.uclfantasy.business.domain.deeplink.toDeeplinkRoute
import com.bradara.calmetra.uclfantasy.framework.Event
import com.bradara.calmetra.uclfantasy.framework.ui.home.HomeFragment
import kotlinx.coroutines.flow.FlowCollector

class DeeplinkPopupCollector(
    private val fragment: FantasyFragment,
) : FlowCollector<Event<DeeplinkData>> {
    override suspend fun emit(value: Event<DeeplinkData>) {
        value.getContentIfNotHandled(FantasyFragment.TAG)?.let {
            val currentFragment = fragment.childFragmentManager.fragments.lastOrNull()
            // Routes other than the four listed match no branch and do nothing, because this when
            // is a statement with no else.
            when (it.route.toDeeplinkRoute()) {
                DeeplinkRoute.MATCHES,
                DeeplinkRoute.LEAGUES,
                DeeplinkRoute.MANAGE_TEAM,
                DeeplinkRoute.HOME,
                    -> {
                    if (currentFragment !is HomeFragment) {
                        fragment.fantasyPopup("HomeFragment", false)
                    }
                }
            }
        }
    }
}
