/*
 * Decides whether an app-linker output belongs to poll games: mode 0 checks a universal link's
 * destination, and any other mode checks a push notification's type against the link's list.
 */
package com.bradara.ucl.applinker.links

import com.bradara.ucl.applinker.adapters.PushNotificationLink
import com.bradara.ucl.applinker.adapters.UniversalLink

class PollGamesLinkMatcher(
    private val link: PollGamesLink,
    private val mode: Int,
) : (Any?) -> Boolean {

    override fun invoke(appLinkerOutput: Any?): Boolean {
        return if (mode == 0) {
            val universalLink = appLinkerOutput as UniversalLink?
            universalLink?.destination == "POLLGAMES"
        } else {
            val notification = appLinkerOutput as PushNotificationLink?
            link.pollGameTypes.contains(notification?.type)
        }
    }
}
