/*
 * Chooses a screen name from properties: screenName, else location, minus one leading slash.
 */
package com.elrifen.impl.util

object ScreenUtil {
    fun getScreenNameFromProperties(properties: Map<String, Any?>): String? {
        var location = properties["screenName"] as? String
        val backupLocation = properties["location"] as? String
        // Empty screenName falls back too: "" with location "/home" gives "home".
        if (location == null || location.isEmpty()) {
            location = backupLocation
        }
        if (location != null) {
            location = if (location.startsWith("/")) location.substring(1) else location
        }
        return location
    }
}
