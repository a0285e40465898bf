/*
 * Maps a route name to its DeeplinkRoute, falling back to HOME when no routeName matches.
 */
package com.bradara.calmetra.uclfantasy.business.domain.deeplink

fun String.toDeeplinkRoute() =
    DeeplinkRoute.values().firstOrNull { it.routeName == this } ?: DeeplinkRoute.HOME
