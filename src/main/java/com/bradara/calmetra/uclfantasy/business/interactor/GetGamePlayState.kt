/*
 * Turns the stream of live player points from preferenceManager into a GamePlayState for one
 * fixture, rebuilt on every emission. Each state says whether any score is live, whether any match
 * of this fixture is live, and whether points are being calculated after a gameday ends. States
 * that equal the previous one under GamePlayState's equals are dropped.
 */
package com.bradara.calmetra.uclfantasy.business.interactor

import com.bradara.calmetra.uclfantasy.business.data.PreferenceManager
import com.bradara.calmetra.uclfantasy.business.domain.fixture.Fixture
import com.bradara.calmetra.uclfantasy.business.domain.gameplay.gamestate.GamePlayState
import com.bradara.calmetra.uclfantasy.business.domain.gameplay.gamestate.LiveScoringStateEnum
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import javax.inject.Inject

class GetGamePlayState @Inject constructor(private val preferenceManager: PreferenceManager) {

    operator fun invoke(fixture: Fixture): Flow<GamePlayState> {
        return preferenceManager.livePlayerPoint.map {

            val gamePlayState = GamePlayState()
            val teamIdList = it?.scores?.keys?.toList()
            val playersPointList = it?.scores?.values?.toList()

            // Null when there are no scores; an empty score map gives true, since all holds for an
            // empty list.
            val isNotLive =
                playersPointList?.all { point -> point.status == LiveScoringStateEnum.POST.id }

            gamePlayState.isLive = playersPointList?.any { point ->
                point.status == LiveScoringStateEnum.LIVE.id
            } ?: false

            val fixtureGdModelList = fixture.match

            // live value of fixture point state
            gamePlayState.fixtureLive = fixtureGdModelList?.mapNotNull { fixtureMatch ->
                it?.scores?.get(fixtureMatch.mId.toString())
            }.orEmpty()
                .any { point -> point.status == LiveScoringStateEnum.LIVE.id }

            // Picks the fixture match whose id equals the first key of the score map, and that
            // match decides the gameday used below; if none matches, nothing further is set.
            val firstGdId = fixtureGdModelList?.firstOrNull {
                it.mId.toString() == teamIdList?.getOrNull(0) ?: ""
            }

            if (firstGdId != null) {

                // if the last gd is live or not
                if (!fixtureGdModelList.isNullOrEmpty() && firstGdId.gdId != fixtureGdModelList.last().gdId) {
                    // Set only when the matched gameday differs from the gameday of the fixture's
                    // last match; otherwise the field keeps its starting value.
                    gamePlayState.lastGDLive = false
                }

                if (isNotLive == true) {
                    val fixtureMatchList =
                        fixtureGdModelList?.filter {
                            it.gdId == firstGdId.gdId
                        }.orEmpty()

                    // every score is final and there are at least as many scores
                    // as matches in this gameday
                    if (playersPointList != null && playersPointList.size >= fixtureMatchList.size) {
                        // Example: four scores all POST and a gameday of three matches give 4 >=
                        // 3, so calculation is flagged as in progress.
                        gamePlayState.isPointCalculationInProgress = true
                    }
                }
            }
            gamePlayState
        }.distinctUntilChanged()
    }

    companion object {
        private const val TAG = "GetGamePlayState"
    }
}
