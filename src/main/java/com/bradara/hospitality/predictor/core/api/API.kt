package com.bradara.hospitality.predictor.core.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.bradara.calmetra.core.library.CalmeTraAuthManager
import com.bradara.hospitality.predictor.core.api.response.Item
import com.bradara.hospitality.predictor.core.api.response.Response
import com.bradara.hospitality.predictor.core.model.Match
import android.content.Context
import kotlin.coroutines.cancellation.CancellationException
import okhttp3.OkHttpClient
import retrofit2.HttpException
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

/**
 * Each call returns Resource.Success only when the response wrapper holds data.item. Anything
 * else, including a thrown exception other than a cancellation, becomes Resource.Error.
 */
class API(private val api: ApiInterface) {

    /**
     * Deletes a prediction based on hash
     * @property predictionHash The prediction hash that can be used to identify the prediction to delete
     * @return A model <[Match]> on <[Success]> or an error message <[String]> on <[Resource.Error]>
     */
    suspend fun deletePrediction(predictionHash: String): Resource<Match> {
        // Without a signed-in user this returns before any request, because the delete call needs
        // a non-null id.
        val refId = CalmeTraAuthManager.getUser().value?.refId ?: return Resource.Error("Not logged in")
        val deletePredictionRequestResponse: Response<Item<Match>> = try {
            api.deletePredictionRequest(predictionHash, refId)
        } catch (e: CancellationException) {
            throw e
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
            return Resource.Error(extractErrorMessage(e))
        }
        deletePredictionRequestResponse.data?.item?.let {
            return Resource.Success(data = it)
        } ?: run {
            // A 2xx reply without an item gives an empty message, so callers must read the
            // server's error object rather than message.
            return Resource.Error("", error = deletePredictionRequestResponse.error)
        }
    }

    /**
     * Fetches a match based on referenceId
     * @param matchRefId the match referenceId that can be used to obtain the match
     * @return A model <[Match]> on <[Success]> or an error message <[String]> on <[Resource.Error]>
     */
    suspend fun fetchMatch(matchRefId: Int): Resource<Match> {
        val fetchMatchResponse: Response<Item<Match>> = try {
            // The id may be null for a signed-out user. Retrofit drops null query values, so
            // mps_id is then left out of the URL.
            api.getMatch(matchRefId, CalmeTraAuthManager.getUser().value?.refId)
        } catch (e: CancellationException) {
            throw e
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
            return Resource.Error(extractErrorMessage(e))
        }
        fetchMatchResponse.data?.item?.let {
            return Resource.Success(data = it)
        } ?: run {
            return Resource.Error("", error = fetchMatchResponse.error)
        }
    }

    /**
     * Creates or update a prediction based on the scores
     * @param matchRefId: The matchRefId of the match that the prediction is tied to
     * @param predictionHash: The predictionHash of the prediction that will be updated. Use null if creating a new prediction
     * @param homeHalfTimeScore: The half-time score for the home team
     * @param awayHalfTimeScore: The half-time score for the away team
     * @param homeScore: The full-time score for the home team
     * @param awayScore: The full-time score for the away team
     * @return A model <[Match]> on <[Success]> or an error message <[String]> on <[Resource.Error]>
     */
    suspend fun predict(
        matchRefId: Int,
        predictionHash: String?,
        homeHalfTimeScore: Int,
        awayHalfTimeScore: Int,
        homeScore: Int,
        awayScore: Int
    ): Resource<Match> {
        val postMatchesResponse: Response<Item<Match>> = try {
            val user = CalmeTraAuthManager.getUser().value
            // Unlike deletePrediction, a missing user does not stop the call: empty strings are
            // sent as id and name.
            val mpsId = user?.refId ?: ""
            val name = user?.username ?: ""

            val updatePredictionResponse = predictionHash?.let {
                api.updatePrediction(
                    it,
                    mpsId,
                    homeHalfTimeScore,
                    awayHalfTimeScore,
                    homeScore,
                    awayScore
                )
            }
            // The update call is declared non-null, so this falls back to create only when
            // predictionHash is null. A failed update throws and never reaches create.
            updatePredictionResponse ?: api.createPrediction(
                matchRefId,
                mpsId,
                name,
                homeHalfTimeScore,
                awayHalfTimeScore,
                homeScore,
                awayScore
            )
        } catch (e: CancellationException) {
            throw e
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
            return Resource.Error(extractErrorMessage(e))
        }
        postMatchesResponse.data?.item?.let {
            return Resource.Success(data = it)
        } ?: run {
            return Resource.Error("", error = postMatchesResponse.error)
        }
    }

    companion object {
        // The predictor server's host stands in no file: a placeholder that never resolves.
        const val BASE_URL = "https://predictor.hospitality.example/"

        /** The game's id goes into the User-Agent that HeaderInterceptor sets on every request. */
        fun create(context: Context, gameId: String): API = API(
            Retrofit.Builder()
                .client(OkHttpClient.Builder().addInterceptor(HeaderInterceptor(context, gameId)).build())
                .addConverterFactory(MoshiConverterFactory.create())
                .baseUrl(BASE_URL)
                .build()
                .create(ApiInterface::class.java)
        )

        fun extractErrorMessage(exception: Exception): String {
            if (exception is HttpException) {
                // The error body can be read only once, so it is parsed here and not passed on.
                exception.response()?.errorBody()?.string()?.let { bodyStr ->
                    //Moshi to map 'message' from error body
                    val type = Types.newParameterizedType(Response::class.java, Any::class.java)
                    val adapter: JsonAdapter<Response<*>> = Moshi.Builder().build().adapter(type)
                    // A body that is not JSON or has no message falls through to the exception's
                    // own message.
                    try {
                        adapter.fromJson(bodyStr)?.error?.message?.let {
                            return it
                        }
                    } catch (e: java.lang.Exception) {
                        // failed adapter
                    }
                }
            }
            return exception.message ?: "Unknown error"
        }
    }
}
