package com.bradara.ucl.applinker

import com.bradara.ucl.applinker.adapters.PushNotificationLink

/**
 * Adapts a push notification link. A null sub-type becomes an empty url.
 */
data class PushNotificationAppLinkerOutput(val link: PushNotificationLink) : AppLinkerOutput {
    override val url: String
        get() = link.subType.orEmpty()

    override val competitionId: String
        get() = link.competitionId
}
