/*
 * Decides whether a link is a draw link. In mode 0 it needs a universal link with the DRAW
 * destination, a competitionSlug group and a supported slug; any other mode checks a push link's
 * type. A null link gives false in both modes.
 */
package com.bradara.ucl.applinker.links

import com.bradara.ucl.applinker.adapters.PushNotificationLink
import com.bradara.ucl.applinker.adapters.UniversalLink

class DrawLinkMatcher(
    @JvmField val drawLink: DrawLink,
    @JvmField val mode: Int,
) : (Any?) -> Boolean {

    override fun invoke(link: Any?): Boolean = when (mode) {
        0 -> {
            val universalLink = link as UniversalLink?
            universalLink != null &&
                universalLink.destination == "DRAW" &&
                universalLink.groupNameValues.containsKey("competitionSlug") &&
                universalLink.matchesSupportedSlug()
        }

        else -> "DRAW" == (link as PushNotificationLink?)?.type
    }
}
