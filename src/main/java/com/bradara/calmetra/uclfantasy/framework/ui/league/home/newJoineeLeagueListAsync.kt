/*
 * Suspends and returns fetchAllLeagueIdsForNewJoinee's league ids unchanged.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.league.home

suspend fun LeagueHomeViewModel.newJoineeLeagueListAsync(): List<String> = fetchAllLeagueIdsForNewJoinee()
