/*
 * Decides whether a link is a video link. In mode 0 it needs a universal link with the VIDEO
 * destination, both competitionSlug and videoId groups, and a supported slug; any other mode
 * checks a push link's type. A null link gives false in both modes.
 */
package com.bradara.ucl.applinker.links

import com.bradara.ucl.applinker.adapters.PushNotificationLink
import com.bradara.ucl.applinker.adapters.UniversalLink

class VideoLinkMatcher(
    @JvmField val videoLink: VideoLink,
    @JvmField val mode: Int,
) : (Any?) -> Boolean {

    override fun invoke(link: Any?): Boolean = when (mode) {
        0 -> {
            val universalLink = link as UniversalLink?
            universalLink != null &&
                universalLink.destination == "VIDEO" &&
                universalLink.groupNameValues.containsKey("competitionSlug") &&
                universalLink.groupNameValues.containsKey("videoId") &&
                universalLink.matchesSupportedSlug()
        }

        else -> "VIDEO" == (link as PushNotificationLink?)?.type
    }
}
