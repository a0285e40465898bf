/*
 * Derives runtime settings from the shared CalmeTraConstants.config map: the UI language, the
 * deployment environment, and which host app this runs in, judged by client_id. Each property
 * re-reads the map on every access.
 */
package com.bradara.calmetra.uclfantasy.business.ghcore

import com.bradara.calmetra.core.library.CalmeTraConstants

internal object FantasyCalmeTraConstant {

    enum class Env {
        PROD, PRE, INT
    }

    val languageCode: String
        get() = (CalmeTraConstants.config["language"] ?: "en") as String

    val environment: Env
        get() {
            val environment = CalmeTraConstants.config["environment"] ?: "prod"
            // Only exact "pre" or "int" select a test environment; a missing value, "PRE", or
            // anything else yields PROD.
            return when (environment) {
                "pre" -> Env.PRE
                "int" -> Env.INT
                else -> Env.PROD
            }
        }

    fun isGHHost(): Boolean {
        return CalmeTraConstants.config["client_id"] == "GH_APP_ANDROID"
    }

    /**
     * Exact match, like isGHHost: an absent client_id makes both false.
     */
    fun isUCLHost(): Boolean {
        return CalmeTraConstants.config["client_id"] == "UCL_APP_ANDROID"
    }

    fun isProductionBuild(): Boolean {
        return environment == Env.PROD
    }

    /**
     * environment has only three values, so this is always the opposite of isProductionBuild.
     */
    fun isDebugBuild(): Boolean {
        return environment == Env.PRE || environment == Env.INT
    }
}
