package com.bradara.calmetra.uclfantasy.business.interactor.league

import com.bradara.calmetra.uclfantasy.business.CurrentUser
import com.bradara.calmetra.uclfantasy.business.data.repository.LeagueRepository
import com.bradara.calmetra.uclfantasy.business.domain.shareleague.LeagueShareGraphicData
import com.bradara.calmetra.uclfantasy.business.domain.shareleague.ShareGraphicAspectRatio
import com.bradara.calmetra.uclfantasy.business.utils.ResourceNew
import javax.inject.Inject

/**
 * The league's share graphic (its links and image urls) in the given aspect ratio, through the
 * repository's cache. The request names the league, the season ("1", as the game card's request
 * does) and the signed-in user's guid (as the league's other member calls do).
 */
class GenerateLeagueShareGraphic @Inject constructor(
    private val leagueRepository: LeagueRepository
) {
    suspend operator fun invoke(
        leagueId: String,
        leagueCode: String,
        leagueName: String,
        ratio: ShareGraphicAspectRatio,
        useLowMemory: Boolean
    ): ResourceNew<LeagueShareGraphicData> =
        leagueRepository.getLeagueShareGraphic(
            leagueId = leagueId,
            seasonId = "1",
            userId = CurrentUser.user?.guid.orEmpty(),
            ratio = ratio
        )
}
