/*
 * Decides whether a link should be handled as an event companion link. Mode 0 needs a universal
 * link with a url in its content, the EVENT_COMPANION destination, a competitionSlug group and a
 * supported slug. Even then it is accepted only if the parsed params carry a city name, screen,
 * match id or at least one spectator tag. Any other mode accepts a push link whose type is
 * EVENT_COMPANION.
 */
package com.bradara.ucl.applinker.links

import android.text.TextUtils
import com.bradara.ucl.applinker.adapters.PushNotificationLink
import com.bradara.ucl.applinker.adapters.UniversalLink

class EventCompanionLinkMatcher(
    @JvmField val eventCompanionLink: EventCompanionLink,
    @JvmField val mode: Int,
) : (Any?) -> Boolean {

    override fun invoke(link: Any?): Boolean = when (mode) {
        0 -> {
            val universalLink = link as UniversalLink?
            val url = universalLink?.content?.get("url")
            // A null link or a missing content url rejects the link before any parsing.
            if (universalLink == null || url == null) {
                false
            } else {
                // The path check runs first, so params are parsed only for a known path.
                val isKnownDeepLinkPath = universalLink.destination == "EVENT_COMPANION" &&
                    universalLink.groupNameValues.containsKey("competitionSlug") &&
                    universalLink.matchesSupportedSlug()
                val linkParams = if (isKnownDeepLinkPath) eventCompanionLink.parseDeepLinkParams(url) else null
                linkParams != null && (
                        !TextUtils.isEmpty(linkParams.cityName) ||
                            !TextUtils.isEmpty(linkParams.screen) ||
                            !linkParams.matchId.isNullOrEmpty() ||
                            linkParams.spectatorTags.isNotEmpty()
                        )
            }
        }

        else -> "EVENT_COMPANION" == (link as PushNotificationLink?)?.type
    }
}
