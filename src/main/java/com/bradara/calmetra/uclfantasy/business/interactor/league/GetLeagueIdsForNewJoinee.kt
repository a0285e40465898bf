package com.bradara.calmetra.uclfantasy.business.interactor.league

import com.bradara.calmetra.uclfantasy.business.data.repository.LeagueRepository
import com.bradara.calmetra.uclfantasy.business.utils.ResourceNew
import javax.inject.Inject

/**
 * The ids of the user's leagues that have new joinees.
 */
class GetLeagueIdsForNewJoinee @Inject constructor(private val leagueRepository: LeagueRepository) {
    suspend operator fun invoke(): ResourceNew<List<String>> = leagueRepository.getAllNewJoineeLeagueList()
}
