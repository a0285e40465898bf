/*
 * Declares the More or Less game's three network calls as suspend functions, each wrapping its
 * answer in ApiResult. The first-card and next-card calls take the same request model and both
 * return a MOLGameModel.
 */
package com.bradara.calmetra.quizcore.gamemol.business.network

import com.bradara.calmetra.quizcore.core.business.utils.ApiResult
import com.bradara.calmetra.quizcore.gamemol.business.domain.model.game.MOLGameModel
import com.bradara.calmetra.quizcore.gamemol.business.domain.model.request.MOLGameRequestModel
import com.bradara.calmetra.quizcore.gamemol.business.domain.model.request.MOLScoreCardModelRequest
import com.bradara.calmetra.quizcore.gamemol.business.domain.model.scorecard.MOLScoreCardResponseModel

/**
 * The More or Less game's calls to its API.
 */
interface MOLNetworkDataSource {
    suspend fun fetchMOLGameCardQuestion(model: MOLGameRequestModel): ApiResult<MOLGameModel>

    /**
     * Returns the same type that MOLResultScreenViewModel.setScoreCardDetails reads.
     */
    suspend fun fetchMOLGameScoreCard(request: MOLScoreCardModelRequest): ApiResult<MOLScoreCardResponseModel>

    suspend fun fetchMOLNextGameCardQuestion(model: MOLGameRequestModel): ApiResult<MOLGameModel>
}
