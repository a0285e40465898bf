/*
 * Suspends while the view model fetches league ids for a new joinee.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.league.home

suspend fun newJoineeLeagueListAsync(
    model: LeagueHomeViewModel,
): List<String> = model.fetchAllLeagueIdsForNewJoinee()
