/*
 * Turns a push notification's data map into a one-element list of push outputs for the app linker,
 * or returns null when required keys are absent.
 */
package com.bradara.ucl.applinker.adapters

import com.bradara.ucl.applinker.AppLinkAdapter
import com.bradara.ucl.applinker.AppLinkerOutput
import com.bradara.ucl.applinker.PushNotificationAppLinkerOutput
import com.bradara.ucl.helper.SiblingAppHelper

class PushNotificationLinkAdapter : AppLinkAdapter<List<AppLinkerOutput>> {

    override fun resolve(
        siblingAppHelper: SiblingAppHelper,
        content: Map<String, String>
    ): List<AppLinkerOutput>? {
        // Both competitionId and type are required, and a missing key yields null so the caller
        // moves on to the next adapter; subType may stay null.
        val competitionId = content["competitionId"] ?: return null
        val type = content["type"] ?: return null

        val result = PushNotificationLink(content)
        result.type = type
        result.competitionId = competitionId
        result.subType = content["subType"]
        return listOf(PushNotificationAppLinkerOutput(result))
    }
}
