/*
 * Wraps a Retrofit service so each endpoint call returns a Resource success or error instead of
 * throwing. Public methods hand their call to the private helper r, which checks the payload. On
 * failure, r reads a server error message through parseError and parse, and reports unexpected
 * HTTP or serialization failures through recordError. The companion's create builds the OkHttp
 * client with a disk cache, the request interceptor, the token authenticator and, in debug builds,
 * body logging, then binds ApiInterface to the formatted base URL.
 */
package com.bradara.calmetra.predictor.core.api

import kotlinx.serialization.json.Json
import kotlin.coroutines.cancellation.CancellationException
import android.content.Context
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.bradara.calmetra.core.library.isDebug
import com.bradara.calmetra.predictor.core.Framework
import com.bradara.calmetra.predictor.core.R
import com.bradara.calmetra.predictor.core.api.request.Prediction
import com.bradara.calmetra.predictor.core.api.request.PredictionData
import com.bradara.calmetra.predictor.core.api.response.Item
import com.bradara.calmetra.predictor.core.api.response.Items
import com.bradara.calmetra.predictor.core.api.response.Response
import com.bradara.calmetra.predictor.core.api.response.ResponseError
import com.bradara.calmetra.predictor.core.api.response.ResponseErrorDetailed
import com.bradara.calmetra.predictor.core.api.response.ResponseErrorSimple
import com.bradara.calmetra.predictor.core.model.League
import com.bradara.calmetra.predictor.core.model.Match
import com.bradara.calmetra.predictor.core.model.PageGroup
import com.bradara.calmetra.predictor.core.util.formatApiEndpoint
import java.io.File
import kotlinx.serialization.SerializationException
import kotlinx.serialization.decodeFromString
import okhttp3.Cache
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.HttpException
import retrofit2.Retrofit
import retrofit2.converter.kotlinx.serialization.asConverterFactory

/**
 * Pre configured json object for serialising and deserialising
 */
val json =
  Json {
    encodeDefaults = true
    isLenient = true
    // Unknown keys are skipped, a null for a non-null field with a default falls back to that
    // default, and null properties are left out when encoding.
    ignoreUnknownKeys = true
    explicitNulls = false
    coerceInputValues = true
  }

/**
 * The constructor is internal so callers go through create; api stays internal so
 * LeaderboardRequest can pick its endpoint.
 */
class API internal constructor(
    internal val api: ApiInterface,
) {
    // Runs the call and treats missing data, an empty item(s) payload or a rejected predicate as an error
    private suspend fun <T : Any> r(predicate: (T) -> Boolean = { true }, block: suspend () -> Response<T>): Resource<T> = try {
        val r = block()
        // An Item or Items wrapper counts as empty when its inner item or items is null, so data =
        // Items(items = null) yields an Error just like data = null.
        if (r.data != null && (r.data !is Item<*> || r.data.item != null) && (r.data !is Items<*> || r.data.items != null)
            && predicate(r.data)
        ) {
            Resource.Success(r.data, r.meta)
        } else {
            // The message is left empty and the server's error object is carried alongside
            // instead.
            Resource.Error("", r.error)
        }
    } catch (e: CancellationException) {
        // Rethrown so cancelling the calling coroutine is not turned into a Resource.Error.
        throw e
    } catch (e: Exception) {
        val error = parseError(e)
        // Error types listed in knownErrors are expected outcomes and are not reported; when no
        // error body parses, error is null, null is not in the list, and recording is attempted.
        if (error?.type !in knownErrors) {
            recordError(e)
        }
        // Message priority is the parsed server message, then the exception's message, then the
        // fallback text.
        Resource.Error(error?.message ?: e.message ?: "Unknown error")
    }

    /**
     * Only HttpException and SerializationException are reported; every other exception is ignored
     * here.
     */
    private fun recordError(e: Throwable) = when (e) {
        is HttpException,
        is SerializationException
        -> {
            e.printStackTrace()
            try {
                val crashlytics = FirebaseCrashlytics.getInstance()
                val response = (e as? HttpException)?.response()
                if (response != null) {
                    // This reads the error body again, which works because parseError only peeked
                    // at it.
                    response.errorBody()?.string()?.let(crashlytics::log)
                    crashlytics.log(response.raw().request.toString())
                }
                crashlytics.recordException(e)
            } catch (_: Throwable) {
                // If Crashlytics cannot be used, the failure is logged through Framework, tagged
                // with the third "; "-separated part of the request's User-Agent header.
                with(Framework) {
                    "FirebaseCrashlytics is not available".log(
                        (e as? HttpException)?.response()?.raw()?.request?.headers?.get("User-Agent")?.split("; ")?.getOrNull(2)
                    )
                }
            }
        }
        else -> {}
    }

    /**
     * peek reads the body without consuming the buffered source, so recordError can still read it
     * afterwards.
     */
    private fun parseError(e: Exception) = (e as? HttpException)?.response()?.errorBody()?.source()?.peek()?.readUtf8()?.let {
        // Tries the simple error shape first, then the detailed one; null when neither decodes.
        parse<ResponseErrorSimple>(it) ?: parse<ResponseErrorDetailed>(it)
    }

    private inline fun <reified T : ResponseError> parse(body: String) = try {
        json.decodeFromString<T>(body)
    } catch (_: Throwable) {
        null
    }

    /**
     * Sends the current user's id, or null when no user is set.
     */
    suspend fun card() = r { api.card(Framework.user.value?.id) }
    suspend fun formGuide(matchId: Int) = r { api.formGuide(matchId) }
    suspend fun friendsPredictions(matchId: Int) = r { api.friendsPredictions(matchId) }
    suspend fun gameCard(refMatchId: Int, v: String?) = r { api.gameCard(refMatchId, v) }
    suspend fun gameCardPredict(refMatchId: Int, data: Prediction) =
        r { api.gameCardPredict(refMatchId, predictData = PredictionData(listOf(data))) }

    suspend fun gameCardPrediction(refMatchId: Int, v: String?) = r { api.gameCardPrediction(refMatchId, v) }
    suspend fun gameCardSentinel(refMatchId: Int) = r { api.gameCardSentinel(refMatchId) }
    suspend fun h2h(userId: Int) = r { api.h2h(userId) }
    /**
     * The ids are passed to ApiInterface with matchDayId first.
     */
    suspend fun h2hMatches(userId: Int, matchDayId: Int) = r { api.h2hMatches(matchDayId, userId) }
    suspend fun init() = r { api.init() }
    suspend fun joker(matchId: Int) = r { api.joker(matchId) }
    /**
     * Leaves the choice between global, custom and default leaderboard endpoints to
     * LeaderboardRequest.
     */
    suspend fun leaderboard(leagueId: Int, type: League.Type?, matchDayId: Int? = null, page: Int? = null) =
        r { LeaderboardRequest(type, this, matchDayId, page, leagueId)() }

    suspend fun league(code: String) = r { api.leagueByCode(code) }
    /**
     * Returns nothing; exceptions from the call are printed rather than wrapped in a Resource.
     */
    suspend fun leagueAchievement(leagueId: Int) {
        try {
            api.leagueAchievement(leagueId)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    suspend fun leagueCreate(name: String) = r { api.leagueCreate(name) }
    suspend fun leagueEdit(leagueId: Int, name: String) = r { api.leagueEdit(leagueId, name) }
    suspend fun leagueJoin(code: String) = r { api.leagueJoin(code) }
    suspend fun leagueLeave(leagueId: Int) = r { api.leagueLeave(leagueId) }
    suspend fun leagueManage(leagueId: Int, leagueUserId: Int) = r { api.leagueManage(leagueId, leagueUserId) }
    suspend fun leagueUsers(leagueId: Int) = r { api.leagueUsers(leagueId) }
    suspend fun leagues() = r { api.leagues() }
    suspend fun matchDays() = r { api.matchDays() }
    suspend fun matchScores(predictionId: Int) = r { api.matchScores(predictionId) }
    suspend fun matches(matchDayId: Int) = r { api.matches(matchDayId) }
    suspend fun matchesSentinel(matchDayId: Int) = r { api.matchesSentinel(matchDayId) }
    suspend fun matchesSync(matchDayId: Int, mHash: String) = r { api.matchesSync(matchDayId, mHash) }
    /**
     * The path value is the enum constant's name in lower case.
     */
    suspend fun page(page: PageGroup.Type) = r { api.page(page.name.lowercase()) }
    suspend fun players(matchId: Int) = r { api.players(matchId) }
    suspend fun predict(match: Match, data: Prediction) = r { api.predict(match.id, PredictionData(listOf(data))) }
    suspend fun rules(fixtureId: Int?) = r { api.rules(fixtureId) }
    /**
     * Wrapping the config's rulesTag in a Response puts it through r's checks, so a missing tag
     * becomes an Error.
     */
    suspend fun rulesTag() = r {
        Response(api.config().rulesTag)
    }

    internal suspend fun scores(page: Int? = null) = r { api.scores(page) }

    /**
     * Server error types that r treats as expected and does not report.
     */
    private val knownErrors = listOf("ValidationException", "LeagueNotExistException", "UserAlreadyJoinedException")

    companion object {

        // ApiRequestInterceptor replaces the {comp} and {season} segments on every request.
        const val V1 = "api/v1/competition/{comp}/season/{season}/"
        private const val IMG_ENDPOINT = "share/{type}/{hash}/stream"
        private const val HEADER_AUTH = "Authorization"
        private const val QUERY_CONSUMER = "consumer"
        private const val QUERY_VERSION = "version"
        const val BASE_URL = "https://api{env}.predictor.example/{lang}"
        private const val URL = "${BASE_URL}/uclpredictor/"

        fun create(context: Context, gameId: String, competitionId: Int, season: String?): API {
            val defaultVersionName = context.getString(R.string.gh_predictor_game_version)
            // Keeps the version name before any "(", trimmed, and replaces SNAPSHOT with the
            // current epoch seconds; "2.1.0-SNAPSHOT (45)" becomes "Android_2.1.0-" followed by
            // those seconds, and this is sent as the version query value.
            val userAgent = "Android_${defaultVersionName.split("(")[0].trim().replace("SNAPSHOT", (System.currentTimeMillis() / 1000).toString())}"
            val service = Retrofit.Builder()
                .client(OkHttpClient.Builder().apply {
                    // Each gameId gets its own 10 MiB HTTP cache directory.
                    cache(Cache(File(context.cacheDir, "${gameId}_api_cache"), 10L * 1024 * 1024))
                    addInterceptor(ApiRequestInterceptor(context, gameId, userAgent, competitionId, season))
                    // TokenAuthenticator decides whether a request rejected for authentication is
                    // retried with a fresh token.
                    authenticator(TokenAuthenticator())
                    if (context.isDebug) {
                        // Log long bodies in chunks of 2048 characters
                        addInterceptor(HttpLoggingInterceptor { msg ->
                            msg.chunked(2048).forEach {
                                with(Framework) { it.log(gameId) }
                            }
                        }.apply {
                            level = HttpLoggingInterceptor.Level.BODY
                            // Keeps the Authorization value out of debug logs.
                            redactHeader(HEADER_AUTH)
                        })
                    }
                }.build())
                .addConverterFactory(json.asConverterFactory("application/json; charset=utf-8".toMediaType()))
                .baseUrl(URL.formatApiEndpoint())
                .build()
                .create(ApiInterface::class.java)
            return API(service)
        }

        // Built outside Retrofit, so the interceptor's substitutions and query parameters do not
        // apply; hash and type are inserted here and comp is handed to formatApiEndpoint.
        fun getImageUrl(hash: String, type: ImageType, comp: Int) =
            ("$URL$V1" + IMG_ENDPOINT
                .replace("{hash}", hash)
                .replace("{type}", type.value))
                .formatApiEndpoint(comp = comp)
    }

    /**
     * Each value is the type segment inserted into the image share path.
     */
    enum class ImageType(val value: String) {
        SQUARE("prediction_match_day_square"), LANDSCAPE("prediction_match_day_landscape"), PORTRAIT("prediction_match_day_portrait")
    }
}
