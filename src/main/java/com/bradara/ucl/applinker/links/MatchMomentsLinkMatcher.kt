/*
 * Accepts a MATCH_MOMENTS universal link that has competitionSlug and type groups and passes
 * matchesSupportedSlug, or any push notification of type MATCH_MOMENTS. Unlike the universal
 * branch, the push branch does not inspect the data. Other inputs yield false.
 */
package com.bradara.ucl.applinker.links

import com.bradara.ucl.applinker.adapters.PushNotificationLink
import com.bradara.ucl.applinker.adapters.UniversalLink

/**
 * Checks if a universal or push notification link leads to a [MatchMomentsLink].
 */
class MatchMomentsLinkMatcher(
    val matchMomentsLink: MatchMomentsLink
) : (Any?) -> Boolean {

    override fun invoke(appLinkerOutput: Any?): Boolean {
        return when (appLinkerOutput) {
            is UniversalLink -> {
                (requiredKeys == appLinkerOutput.destination) &&
                        (appLinkerOutput.groupNameValues.containsKey("competitionSlug") &&
                        appLinkerOutput.groupNameValues.containsKey("type")) &&
                                appLinkerOutput.matchesSupportedSlug()
            }
            is PushNotificationLink -> requiredKeys == appLinkerOutput.type
            else -> false
        }
    }

    /**
     * One constant serves as both the universal link destination and the push notification type.
     */
    companion object {
        private const val requiredKeys = "MATCH_MOMENTS"
    }
}
