/*
 * Accepts any universal link with destination HOSPITALITY, or any push notification of type
 * HOSPITALITY, with no check on groups or data. Other inputs, null included, yield false.
 */
package com.bradara.ucl.applinker.links

import com.bradara.ucl.applinker.adapters.PushNotificationLink
import com.bradara.ucl.applinker.adapters.UniversalLink

/**
 * Checks if a universal or push notification link leads to a [HospitalityLink].
 */
class HospitalityLinkMatcher(
    val hospitalityLink: HospitalityLink
) : (Any?) -> Boolean {
    override fun invoke(appLinkerOutput: Any?): Boolean {
        return when (appLinkerOutput) {
            is UniversalLink -> requiredKey == appLinkerOutput.destination
            is PushNotificationLink -> requiredKey == appLinkerOutput.type
            else -> false
        }
    }

    companion object {
        private const val requiredKey = "HOSPITALITY"
    }
}
