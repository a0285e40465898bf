/*
 * Builds request paths for the MOL game endpoints by filling placeholder tokens in URL templates
 * from ConfigManager. It then calls MOLApiService and maps each response entity to its domain
 * model inside an ApiResult. The language code comes from Store on every call. The guest flag
 * comes from the request model for question fetches and from SessionCache for the score card. The
 * methods are suspend functions and keep no state between calls.
 */
package com.bradara.calmetra.quizcore.gamemol.data.remote.datasource_impl

import com.bradara.calmetra.quizcore.core.business.DataManager
import com.bradara.calmetra.quizcore.core.business.Store
import com.bradara.calmetra.quizcore.core.business.repository.ConfigManager
import com.bradara.calmetra.quizcore.core.business.utils.ApiResult
import com.bradara.calmetra.quizcore.core.business.utils.safeApiCall
import com.bradara.calmetra.quizcore.core.business.utils.toApiResult
import com.bradara.calmetra.quizcore.core.preference.SessionCache
import com.bradara.calmetra.quizcore.gamemol.business.domain.model.game.MOLGameModel
import com.bradara.calmetra.quizcore.gamemol.business.domain.model.request.MOLGameRequestModel
import com.bradara.calmetra.quizcore.gamemol.business.domain.model.request.MOLScoreCardModelRequest
import com.bradara.calmetra.quizcore.gamemol.business.domain.model.request.toEntity
import com.bradara.calmetra.quizcore.gamemol.business.domain.model.scorecard.MOLScoreCardResponseModel
import com.bradara.calmetra.quizcore.gamemol.business.network.MOLNetworkDataSource
import com.bradara.calmetra.quizcore.gamemol.data.model.game.toDomain
import com.bradara.calmetra.quizcore.gamemol.data.model.scorecard.toDomain
import com.bradara.calmetra.quizcore.gamemol.data.remote.service.MOLApiService

import javax.inject.Inject

import kotlinx.coroutines.flow.first

class MOLNetworkDataSourceImpl @Inject constructor(
    private val config: ConfigManager,
    private val molApiService: MOLApiService,
    private val dataManager: DataManager,
    private val store: Store,
    private val sessionCache: SessionCache
) : MOLNetworkDataSource {
    override suspend fun fetchMOLGameCardQuestion(model: MOLGameRequestModel): ApiResult<MOLGameModel> {
        // A token absent from the template is simply left untouched by replace, and platformId is
        // always filled with the fixed value "3".
        val path=config.getMOLGameCardQuestionUrl()
            .replace("{isGuestUser}", model.isGuestUser.toString())
            .replace("{languageCode}", store.languageCode)
            .replace("{quizId}", model.quizId)
            .replace("{platformId}", "3")
        // The mapping lambda given to toApiResult turns the response entity into the domain
        // MOLGameModel.
        return safeApiCall {
            molApiService.getMOLGameCardQuestion(path = path).toApiResult {
                it.toDomain()
            }
        }
    }

    override suspend fun fetchMOLGameScoreCard(request: MOLScoreCardModelRequest): ApiResult<MOLScoreCardResponseModel> {
        // Both {gameId} and {quizId} receive request.quizId, so whichever token the template uses
        // gets the same value.
        val path=config.getMOLScoreCardUrl()
            .replace("{languageCode}", store.languageCode)
            .replace("{gameId}", request.quizId)

        // first() suspends until the session cache emits once, and a null emission counts as not a
        // guest.
        val isGuestUser = sessionCache.getIsGuestUser().first() ?: false
        val finalUrl = path.replace("{isGuestUser}", isGuestUser.toString())
            .replace("{quizId}", request.quizId)
            .replace("{attemptId}", request.attemptId)
            .replace(
                "{platformId}", "3"
            )
        return safeApiCall {
            molApiService.getMOLScoreCard(path= finalUrl).toApiResult {
                it.toDomain()
            }
        }
    }

    /**
     * Unlike the first-question fetch, this call fills {gameId} rather than {quizId}.
     */
    override suspend fun fetchMOLNextGameCardQuestion(model: MOLGameRequestModel): ApiResult<MOLGameModel> {
        val path= config.getMOLNextGameCardQuestionUrl()
            .replace("{isGuestUser}", model.isGuestUser.toString())
            .replace("{languageCode}", store.languageCode)
            .replace("{gameId}", model.quizId)
            .replace("{platformId}", "3")
        return safeApiCall {
            // Besides the path, this request also sends the request model converted with toEntity.
            molApiService.getMOLNextGameCardQuestion(path=path, molGameRequestModel = model.toEntity()).toApiResult {
                it.toDomain()
            }
        }
    }
}
