/*
 * Polls live scores for one match, emitting Loading once and then one Success or Error per fetch.
 * When shouldPoll is false it fetches once, waits five seconds and completes. Otherwise it repeats
 * every five seconds until cancelled.
 */
package com.bradara.calmetra.uclfantasy.business.interactor

import com.bradara.calmetra.uclfantasy.business.data.repository.LiveScoreRepository
import com.bradara.calmetra.uclfantasy.business.domain.live.live_scores.LiveScore
import com.bradara.calmetra.uclfantasy.business.utils.Resource
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import javax.inject.Inject

class PollLivePlayerScoring @Inject constructor(private val liveScoringRepository: LiveScoreRepository) {
    operator fun invoke(matchId: String, shouldPoll: Boolean): Flow<Resource<LiveScore?>> {

        return flow {
            emit(Resource.Loading())
            while (true) {
                liveScoringRepository.getLiveScores(matchId).first {
                    it !is Resource.Loading
                }.run {
                    if (this is Resource.Error)
                        // A missing error is replaced with an empty Throwable so Error always
                        // carries one, and any data is dropped.
                        emit(Resource.Error(error ?: Throwable(), null))
                    else
                        emit(Resource.Success(data))
                }

                // Controlling the time interval of network call
                delay(5000L)

                // The check runs after the delay, so even a single fetch keeps the flow open for
                // five seconds.
                if (!shouldPoll) {
                    break
                }
            }
        }

    }
}
