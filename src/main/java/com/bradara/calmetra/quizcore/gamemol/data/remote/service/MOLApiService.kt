package com.bradara.calmetra.quizcore.gamemol.data.remote.service

import com.bradara.calmetra.quizcore.core.data.model.response.BaseResponseData
import com.bradara.calmetra.quizcore.gamemol.data.model.MOLGameRequestModelE
import com.bradara.calmetra.quizcore.gamemol.data.model.game.MOLGameModelE
import com.bradara.calmetra.quizcore.gamemol.data.model.scorecard.MOLScoreCardResponseModelE
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Url

/**
 * The More or Less game's calls, each at the full path MOLNetworkDataSourceImpl fills from the
 * config's templates.
 */
interface MOLApiService {

    @GET
    suspend fun getMOLGameCardQuestion(@Url path: String): BaseResponseData<MOLGameModelE>

    @GET
    suspend fun getMOLScoreCard(@Url path: String): BaseResponseData<MOLScoreCardResponseModelE>

    /** Sends the answer to the last card and gets the next one. */
    @POST
    suspend fun getMOLNextGameCardQuestion(
        @Url path: String,
        @Body molGameRequestModel: MOLGameRequestModelE
    ): BaseResponseData<MOLGameModelE>
}
