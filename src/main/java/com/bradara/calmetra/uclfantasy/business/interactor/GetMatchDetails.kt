/*
 * Exposes match details for a match id and language as a flow of Resource taken from
 * FeedRepository.
 */
package com.bradara.calmetra.uclfantasy.business.interactor

import com.bradara.calmetra.uclfantasy.business.data.repository.FeedRepository
import com.bradara.calmetra.uclfantasy.business.domain.matchdetails.MatchDetail
import com.bradara.calmetra.uclfantasy.business.utils.Resource
import dagger.hilt.android.scopes.ViewModelScoped
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import javax.inject.Inject

/**
 * Hilt keeps one instance per ViewModel. flowOn(Dispatchers.Main) runs the upstream repository
 * flow on the main dispatcher, while collectors keep their own context.
 */
@ViewModelScoped
class GetMatchDetails @Inject constructor(
    private val feedRepository: FeedRepository
) {
    operator fun invoke(matchId: String, language: String): Flow<Resource<MatchDetail?>> {
        return feedRepository.getMatchDetails(matchId, language).flowOn(Dispatchers.Main)
    }
}
