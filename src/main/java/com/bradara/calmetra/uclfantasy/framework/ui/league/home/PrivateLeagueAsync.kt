/*
 * Suspends while the view model fetches the private league, which may be null.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.league.home

import com.bradara.calmetra.uclfantasy.business.domain.leagues.pri.PrivateLeague

suspend fun privateLeagueAsync(model: LeagueHomeViewModel): PrivateLeague? {
    return model.fetchPrivateLeague()
}
