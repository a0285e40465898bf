/*
 * Builds base URLs for each Base. getHost picks an environment, fills the host template's %s with
 * an environment suffix, then replaces [lang] with the current language. config must be assigned
 * before getHost is called for any base whose isEnvAdjustable() is true, because
 * resolveEnvironment reads it for those bases.
 */
package com.bradara.feature.common.api

import com.bradara.feature.common.datamodels.general.LanguageHelper

/**
 * UEFA API configuration
 */

object Api {

    lateinit var config: Config

    private fun getDynamicHost(base: Base): String {
        val env = resolveEnvironment(base)
        return when (base) {
            // COUNTRY removes the %s placeholder instead of formatting it, so this method never
            // adds an environment suffix for it.
            Base.COUNTRY -> base.host(env).replace("%s", "")
            Base.UEFA_LOCATION -> buildHostUrl(base, env)
            Base.EDITORIAL -> buildHostUrl(base, env, "-int", "-pre")
            Base.UEFA_WEBSITE -> buildHostUrl(base, env, ".stg.infra", ".gold.infra")
            Base.COMPETITION, Base.COMP_STATS, Base.TICKET_HOLDER -> buildHostUrl(base, env, ".int", ".pre")
        }
    }

    fun getHost(base: Base): String {

        var result = getDynamicHost(base)
        if (result.contains("[lang]")) {
            result = result.replace(
                oldValue = "[lang]",
                newValue = LanguageHelper.currentLanguageString,
            )
        }
        return result
    }

    private fun resolveEnvironment(base: Base): String {
        return if (base.isEnvAdjustable()) {
            this.config.environment
        } else {
            Environment.PROD
        }
    }

    private fun buildHostUrl(
        base: Base,
        env: String,
        intEnv: String = "",
        preEnv: String = "",
    ): String {
        // format fills the single %s. For example, COMPETITION on INT inserts ".int", while PROD,
        // TEST and unknown values insert an empty string.
        return base.host(env).format(
            when (env) {
                Environment.INT -> intEnv
                Environment.PRE -> preEnv
                Environment.PROD -> ""
                Environment.TEST -> ""
                else -> ""
            },
        )
    }
}
