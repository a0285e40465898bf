/*
 * Holds the six label strings a player view shows, each defaulting to "-" when not given.
 */
package com.bradara.calmetra.uclfantasy.framework.view.team

data class PlayerViewTranslations(
    val pts: String = "-",
    val pt: String = "-",
    val vs: String = "-",
    val currency: String = "-",
    val out: String = "-",
    val million: String = "-",
)
