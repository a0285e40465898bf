/*
 * Tests whether an app-linker output points to the simulator, reading a universal link in mode 0
 * and a push notification in any other mode.
 */
package com.bradara.ucl.applinker.links

import com.bradara.ucl.applinker.adapters.PushNotificationLink
import com.bradara.ucl.applinker.adapters.UniversalLink

class SimulatorLinkMatcher(
    private val link: SimulatorLink,
    private val mode: Int,
) : (Any?) -> Boolean {

    override fun invoke(appLinkerOutput: Any?): Boolean {
        return if (mode == 0) {
            // A value of another type makes the cast throw, while null passes the cast and then
            // yields false.
            val universalLink = appLinkerOutput as UniversalLink?
            universalLink != null &&
                universalLink.destination == "SIMULATOR" &&
                universalLink.groupNameValues.containsKey("competitionSlug") &&
                universalLink.matchesSupportedSlug()
        } else {
            val notification = appLinkerOutput as PushNotificationLink?
            "SIMULATOR" == notification?.type
        }
    }
}
