/*
 * Accepts a universal link with destination MATCH that has competitionSlug and matchId groups and
 * passes matchesSupportedSlug. It also accepts a MATCH push notification carrying a non-null "id"
 * in its data. Other inputs yield false.
 */
package com.bradara.ucl.applinker.links

import com.bradara.ucl.applinker.adapters.PushNotificationLink
import com.bradara.ucl.applinker.adapters.UniversalLink

/**
 * Checks if a universal or push notification link leads to a [MatchLink].
 */
class MatchLinkMatcher(
    val matchLink: MatchLink
) : (Any?) -> Boolean {

    /**
     * The "id" check on push data matters because that key holds the match id the match link
     * handler reads.
     */
    override fun invoke(appLinkerOutput: Any?): Boolean {
        return when (appLinkerOutput) {
            is UniversalLink -> {
                (requiredKeys == appLinkerOutput.destination) &&
                        (appLinkerOutput.groupNameValues.containsKey("competitionSlug") &&
                                appLinkerOutput.groupNameValues.containsKey("matchId")) &&
                                        appLinkerOutput.matchesSupportedSlug()
            }

            is PushNotificationLink -> {
                (requiredKeys == appLinkerOutput.type) &&
                        appLinkerOutput.data["id"] != null
            }
            else -> false
        }
    }

    companion object {
        private const val requiredKeys = "MATCH"
    }
}
