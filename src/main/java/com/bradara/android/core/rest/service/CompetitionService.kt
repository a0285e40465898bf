package com.bradara.android.core.rest.service

import com.bradara.android.core.api.LegacyMoshiFactory
import com.bradara.android.core.api.OkHttpClientFactory
import com.bradara.android.core.component.data.RoundWithMatchdays
import com.bradara.feature.common.api.competition.models.CompetitionStructure
import io.reactivex.Single
import okhttp3.OkHttpClient
import retrofit2.Call
import retrofit2.HttpException
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * The competition structure service (rounds and matchdays) for callers that hold only its base
 * URL, such as the match list widget. The request is the one that the competition API names.
 */
interface CompetitionService {

    @GET("v2/competition-structure")
    fun getCompetitionStructure(
        @Query("competitionId") competitionId: String,
        @Query("seasonYears") seasonYears: List<String>,
    ): Call<List<CompetitionStructure>>

    companion object {

        /**
         * The active round of the competition's current season, with that round's matchdays. A
         * failed request fails the Single with an HttpException; a season without an active round
         * fails it with a NoSuchElementException.
         */
        @JvmStatic
        fun getActiveRound(competitionsUrl: String, competitionId: String): Single<RoundWithMatchdays> =
            Single.fromCallable {
                val response = create(competitionsUrl)
                    .getCompetitionStructure(competitionId, listOf("current"))
                    .execute()
                if (!response.isSuccessful) throw HttpException(response)
                val structure = response.body()?.firstOrNull()
                val round = structure?.rounds?.firstOrNull { it.active }
                    ?: throw NoSuchElementException("No active round for competition $competitionId")
                RoundWithMatchdays(round, structure.matchdays.orEmpty().filter { it.roundId == round.id })
            }

        /** Uses the app's shared OkHttpClient once ApiFactory has built it. */
        private fun create(baseUrl: String): CompetitionService =
            Retrofit.Builder()
                .client(OkHttpClientFactory.okHttpClient ?: OkHttpClient())
                .baseUrl(baseUrl)
                .addConverterFactory(MoshiConverterFactory.create(LegacyMoshiFactory.moshiLazy.value))
                .build()
                .create(CompetitionService::class.java)
    }
}
