/*
 * Reads quiz settings (environment, client id, language) from the shared
 * `CalmeTraConstants.config` map on every access, so later config changes show up without caching.
 * Notification and share calls go to `CalmeTra`, and each notification call passes
 * `CoreModule.gameId`.
 */
package com.bradara.calmetra.quizcore

import com.bradara.calmetra.core.library.CalmeTra
import com.bradara.calmetra.core.library.CalmeTraConstants
import com.bradara.calmetra.core.library.model.NotificationChannel
import com.bradara.calmetra.core.library.model.NotificationsData

internal object QuizCalmeTraConstant {
    /**
     * A missing or null "environment" counts as "prod", and any value other than "pre" or "int"
     * also gives PROD, so "staging" gives PROD.
     */
    val environment: Env
        get() = when (CalmeTraConstants.config["environment"] as String? ?: "prod") {
            "pre" -> Env.PRE
            "int" -> Env.INT
            else -> Env.PROD
        }

    /**
     * A missing "client_id" compares as null, so both host flags are false.
     */
    val isGHHost: Boolean
        get() = CalmeTraConstants.config["client_id"] == "GH_APP_ANDROID"

    val isUCLHost: Boolean
        get() = CalmeTraConstants.config["client_id"] == "UCL_APP_ANDROID"

    val isIntEnvironment: Boolean
        get() = environment == Env.INT

    val isProductionBuild: Boolean
        get() = environment == Env.PROD

    /**
     * True for PRE and INT, so this is always the opposite of `isProductionBuild`.
     */
    val isDebugBuild: Boolean
        get() = environment.let { it == Env.PRE || it == Env.INT }

    /**
     * Falls back to "en" when "language" is missing or null.
     */
    val languageCode: String
        get() = CalmeTraConstants.config["language"] as String? ?: "en"

    enum class Env {
        PROD, PRE, INT
    }

    suspend fun areNotificationsEnabled(): NotificationsData =
        CalmeTra.areNotificationsEnabled(CoreModule.gameId)

    suspend fun getNotificationChannels(): List<NotificationChannel> =
        CalmeTra.getNotificationChannels(CoreModule.gameId)

    suspend fun setNotificationChannel(channel: String, isSubscribed: Boolean): Boolean =
        CalmeTra.setNotificationChannel(
            CoreModule.gameId,
            channel,
            isSubscribed,
        )

    /**
     * Unlike the suspend calls above, the result comes back through the optional callback, and
     * passing null ignores it.
     */
    fun enableNotifications(onResult: ((Boolean) -> Unit)? = null) {
        CalmeTra.enableNotifications(CoreModule.gameId, onResult)
    }

    fun canHandleShareToInstagram(): Boolean = CalmeTra.canHandle("instagram")
}
