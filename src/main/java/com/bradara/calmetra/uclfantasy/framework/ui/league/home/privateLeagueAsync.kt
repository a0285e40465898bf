/*
 * Suspends and returns the private league from fetchPrivateLeague without further processing.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.league.home

import com.bradara.calmetra.uclfantasy.business.domain.leagues.pri.PrivateLeague

suspend fun LeagueHomeViewModel.privateLeagueAsync(): PrivateLeague = fetchPrivateLeague()
