/*
 * Accepts a universal link whose destination is GAMING and whose groups hold both lang and gameId,
 * or any push notification of type GAMING. Every other input, null included, yields false.
 */
package com.bradara.ucl.applinker.links

import com.bradara.ucl.applinker.adapters.PushNotificationLink
import com.bradara.ucl.applinker.adapters.UniversalLink

/**
 * Checks if a universal or push notification link leads to a [GamingLink].
 */
class GamingLinkMatcher(
    val gamingLink: GamingLink
) : (Any?) -> Boolean {

    override fun invoke(appLinkerOutput: Any?): Boolean {
        return when (appLinkerOutput) {
            is UniversalLink -> {
                (requiredKeys == appLinkerOutput.destination) &&
                        (appLinkerOutput.groupNameValues.containsKey("lang") &&
                                appLinkerOutput.groupNameValues.containsKey("gameId"))
            }

            is PushNotificationLink -> requiredKeys == appLinkerOutput.type
            else -> false
        }
    }

    /**
     * One constant serves as both the universal link destination and the push notification type.
     */
    companion object {
        private const val requiredKeys = "GAMING"
    }
}
