package com.bradara.calmetra.uclfantasy.business.domain.deeplink

/**
 * The screens a deep link into the game can open, by the route name the link carries.
 */
enum class DeeplinkRoute(val routeName: String) {
    HOME("home"),
    LEAGUES("leagues"),
    MATCHES("matches"),
    MANAGE_TEAM("manageteam")
}
