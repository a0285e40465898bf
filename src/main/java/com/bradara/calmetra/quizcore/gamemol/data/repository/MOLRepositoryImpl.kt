/*
 * Fetches game cards and score cards for the MOL game from MOLNetworkDataSource and returns each
 * result as a Resource. Every method makes the same two steps: it calls the data source, then
 * passes that result to an anonymous ApiResultHandler. That handler's handleSuccess returns the
 * received object unchanged inside Resource.Success. Every other outcome is whatever
 * ApiResultHandler.getResult produces. The class holds no state of its own, so calls may come in
 * any order.
 */
package com.bradara.calmetra.quizcore.gamemol.data.repository

import com.bradara.calmetra.quizcore.core.business.utils.ApiResultHandler
import com.bradara.calmetra.quizcore.core.business.utils.Resource
import com.bradara.calmetra.quizcore.gamemol.business.domain.model.game.MOLGameModel
import com.bradara.calmetra.quizcore.gamemol.business.domain.model.request.MOLGameRequestModel
import com.bradara.calmetra.quizcore.gamemol.business.domain.model.request.MOLScoreCardModelRequest
import com.bradara.calmetra.quizcore.gamemol.business.domain.model.scorecard.MOLScoreCardResponseModel
import com.bradara.calmetra.quizcore.gamemol.business.network.MOLNetworkDataSource
import com.bradara.calmetra.quizcore.gamemol.business.repository.MOLRepository

import javax.inject.Inject

class MOLRepositoryImpl @Inject constructor(
    private val molNetworkDataSource: MOLNetworkDataSource
) : MOLRepository {

    /**
     * Input and output model types match, so on success the card from the data source is returned
     * as is, with no mapping.
     */
    override suspend fun fetchMOLGameCard(model: MOLGameRequestModel): Resource<MOLGameModel> {
        val request = molNetworkDataSource.fetchMOLGameCardQuestion(model)
        val resource = object : ApiResultHandler<MOLGameModel, MOLGameModel>(request) {
            override suspend fun handleSuccess(resultObj: MOLGameModel): Resource<MOLGameModel> =
                Resource.Success(resultObj)
        }
        return resource.getResult()
    }

    /**
     * Works like fetchMOLGameCard, but for the score card: only the request type and the result
     * type differ.
     */
    override suspend fun fetchMOLGameScoreCard(request: MOLScoreCardModelRequest): Resource<MOLScoreCardResponseModel> {
        val res = molNetworkDataSource.fetchMOLGameScoreCard(request)
        val resource = object : ApiResultHandler<MOLScoreCardResponseModel, MOLScoreCardResponseModel>(res) {
            override suspend fun handleSuccess(resultObj: MOLScoreCardResponseModel): Resource<MOLScoreCardResponseModel> =
                Resource.Success(resultObj)
        }
        return resource.getResult()
    }

    /**
     * Calls a different data-source method from fetchMOLGameCard but wraps its result the same
     * way, so both return the same Resource<MOLGameModel> type.
     */
    override suspend fun fetchMOLNextGameCard(model: MOLGameRequestModel): Resource<MOLGameModel> {
        val res = molNetworkDataSource.fetchMOLNextGameCardQuestion(model)
        val resource = object : ApiResultHandler<MOLGameModel, MOLGameModel>(res) {
            override suspend fun handleSuccess(resultObj: MOLGameModel): Resource<MOLGameModel> =
                Resource.Success(resultObj)
        }
        return resource.getResult()
    }
}
