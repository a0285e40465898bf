/*
 * Offers the same three More or Less operations at repository level, with the same domain models,
 * but answers in Resource rather than ApiResult.
 */
package com.bradara.calmetra.quizcore.gamemol.business.repository

import com.bradara.calmetra.quizcore.core.business.utils.Resource
import com.bradara.calmetra.quizcore.gamemol.business.domain.model.game.MOLGameModel
import com.bradara.calmetra.quizcore.gamemol.business.domain.model.request.MOLGameRequestModel
import com.bradara.calmetra.quizcore.gamemol.business.domain.model.request.MOLScoreCardModelRequest
import com.bradara.calmetra.quizcore.gamemol.business.domain.model.scorecard.MOLScoreCardResponseModel

/**
 * The More or Less game's data: cards and score cards.
 */
interface MOLRepository {
    suspend fun fetchMOLGameCard(model: MOLGameRequestModel): Resource<MOLGameModel>

    suspend fun fetchMOLGameScoreCard(request: MOLScoreCardModelRequest): Resource<MOLScoreCardResponseModel>

    /**
     * Takes and returns the same types as fetchMOLGameCard, so the caller chooses between the two
     * by which card it wants.
     */
    suspend fun fetchMOLNextGameCard(model: MOLGameRequestModel): Resource<MOLGameModel>
}
