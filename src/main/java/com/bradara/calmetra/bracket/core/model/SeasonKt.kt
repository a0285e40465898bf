/*
 * Null-safe Season extensions report league availability from the enabledModules flags; a null
 * Season, or any flag that is not true, counts as disabled.
 */
@file:JvmName("SeasonKt")

package com.bradara.calmetra.bracket.core.model

fun Season?.leaguesEnabled(): Boolean = publicLeaguesEnabled() || privateLeaguesEnabled()

fun Season?.publicLeaguesEnabled(): Boolean = this?.enabledModules?.leaderboard == true || this?.enabledModules?.countryLeagues == true || this?.enabledModules?.teamLeagues == true

fun Season?.privateLeaguesEnabled(): Boolean = this?.enabledModules?.privateLeagues == true
