package com.bradara.feature.common.api

/**
 * The hosts of the APIs the app calls. A host's "%s" slot takes the environment's suffix (see
 * Api.getHost), "[lang]" the current language.
 */
enum class Base(private val hostFormat: String, private val envAdjustable: Boolean) {
    COMPETITION("https://comp%s.league.example/", true),
    COMP_STATS("https://compstats%s.league.example/", true),
    TICKET_HOLDER("https://ticketholder%s.league.example/", true),
    EDITORIAL("https://editorial%s.league.example/", true),
    UEFA_WEBSITE("https://www%s.league.example/[lang]/", true),
    UEFA_LOCATION("https://location.league.example/", false),
    COUNTRY("https://country%s.league.example/", false);

    /** The host pattern; every environment shares it, and Api fills its environment slot. */
    @Suppress("UNUSED_PARAMETER")
    fun host(env: String): String = hostFormat

    /** Whether the host follows the configured environment (otherwise it is always PROD). */
    fun isEnvAdjustable(): Boolean = envAdjustable
}
