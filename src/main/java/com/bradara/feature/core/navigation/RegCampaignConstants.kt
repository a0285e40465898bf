package com.bradara.feature.core.navigation

/**
 * Where in the app a sign-in starts; the identifier ends the registration campaign sent with it
 * (after the competition code, except for the app settings).
 */
enum class RegCampaignConstants(val loginLocationIdentifier: String) {
    APP_SETTINGS("app_settings"),
    HIGHLIGHTS("_highlights"),
    HOSPITALITY_MORE_LESS("_hospitality_more_less"),
    HOSPITALITY_PREDICTOR("_hospitality_predictor"),
    PING_RE_LOGIN("_ping_re_login"),
    POLLS("_polls"),
    SPECTATOR("_spectator"),
    TICKETING("_ticketing"),
    UEFA_TV("_uefa_tv")
}
