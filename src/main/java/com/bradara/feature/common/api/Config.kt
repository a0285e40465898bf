package com.bradara.feature.common.api

/**
 * Only bases whose isEnvAdjustable is true read environment; others always use PROD.
 */
class Config {
    // Selects the environment which the app is hardcoded to.
    // Use constants from Environment class.
    val environment: String = Environment.PROD

    companion object
}
