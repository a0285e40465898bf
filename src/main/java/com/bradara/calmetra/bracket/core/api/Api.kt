/*
 * Wraps a Retrofit service for the bracket game's backend and turns each call into a Resource.
 * create builds the OkHttp client and the kotlinx JSON converter; the client has a disk cache, a
 * request interceptor, a 401 authenticator and, in debug builds, body logging. Most public methods
 * pass their call through r, which catches failures, sends some of them to Crashlytics and checks
 * the payload. predict and user then replace the local DB tables through saveUser, while
 * predictQuestion upserts one row. The companion also builds share-view and share-image URLs from
 * templates.
 */
package com.bradara.calmetra.bracket.core.api

import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonBuilder
import android.content.Context
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.bradara.calmetra.bracket.core.Framework
import com.bradara.calmetra.bracket.core.R
import com.bradara.calmetra.bracket.core.api.request.QuestionPrediction
import com.bradara.calmetra.bracket.core.api.request.SlotPrediction
import com.bradara.calmetra.bracket.core.api.request.SlotPredictions
import com.bradara.calmetra.bracket.core.api.response.Item
import com.bradara.calmetra.bracket.core.api.response.Items
import com.bradara.calmetra.bracket.core.api.response.Response
import com.bradara.calmetra.bracket.core.api.response.ResponseError
import com.bradara.calmetra.bracket.core.api.response.ResponseErrorDetailed
import com.bradara.calmetra.bracket.core.api.response.ResponseErrorSimple
import com.bradara.calmetra.bracket.core.api.response.User
import com.bradara.calmetra.bracket.core.api.response.UserData
import com.bradara.calmetra.bracket.core.db.DB
import com.bradara.calmetra.bracket.core.model.Answer
import com.bradara.calmetra.bracket.core.model.League
import com.bradara.calmetra.bracket.core.model.PageGroup
import com.bradara.calmetra.bracket.core.model.Question
import com.bradara.calmetra.bracket.core.util.formatApiEndpoint
import com.bradara.calmetra.bracket.core.util.isDebug
import java.io.File
import kotlin.coroutines.cancellation.CancellationException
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
 * One shared instance is used both by the Retrofit converter and by the error-body parsing below,
 * so both decode with the same tolerant settings.
 */
val json = Json {
    configureJson(this)
}

/**
 * Unknown keys are skipped. A null or unknown enum value for a non-null property that has a
 * default falls back to that default. Null properties are left out when encoding, and default
 * values are always written.
 */
private fun configureJson(builder: JsonBuilder) = with(builder) {
    encodeDefaults = true
    isLenient = true
    coerceInputValues = true
    ignoreUnknownKeys = true
    explicitNulls = false
}

class API internal constructor(
    private val api: ApiInterface
) {
    companion object {
        private const val HEADER_AUTH = "Authorization"

        private const val QUERY_VERSION = "version"
        private const val QUERY_GAME_ID = "game_id"
        private const val QUERY_CONSUMER = "consumer"

        private const val URL = "https://portal{env}.contest.example/{lang}/cupbracket/"

        const val V1 = "api/v1/competition/{comp}/"

        const val BASE_URL = "https://portal{env}.contest.example/{lang}"

        private const val VIEW_URL = "https://portal{env}.contest.example/{lang}/{gameId}/view/{hash}?ts={ts}"
        private const val IMG_ENDPOINT = "share/prediction/{hash}/{type}/stream?ts={ts}"

        // Enable logging for debug builds
        fun create(context: Context, gameId: String, consumer: Int, sessionToken: String?): API {
            // The text before the first "(" is kept and trimmed, and "SNAPSHOT" becomes the
            // current epoch seconds, so "1.4.0 (120)" gives "1.4.0" and "1.4.0-SNAPSHOT (5)" gives
            // "1.4.0-" followed by the seconds.
            val version = context.getString(R.string.gh_bracket_game_version)
                .split("(")[0].trim()
                .replace("SNAPSHOT", (System.currentTimeMillis() / 1000).toString())

            val ua = "Android_$version"

            val retrofitBuilder = Retrofit.Builder()

            val okHttpClientBuilder = OkHttpClient.Builder()
            // Each gameId gets its own cache directory, capped at 10 * 1024 * 1024 = 10,485,760
            // bytes.
            okHttpClientBuilder.cache(Cache(File(context.cacheDir, "${gameId}_api_cache"), 10 * 1024 * 1024))
            // Arguments bind by position: ua fills the interceptor's gameVersion (sent as the
            // version query value), consumer fills competitionId (the {comp} path segment), and
            // sessionToken fills season (the {season} segment).
            okHttpClientBuilder.addInterceptor(ApiInterceptor(context, gameId, ua, consumer, sessionToken))
            // OkHttp calls the authenticator only on 401 responses; it may retry the request once
            // with a fresh Authorization header.
            okHttpClientBuilder.authenticator(ApiAuthenticator())
            if (context.isDebug()) {
                // Long messages are split into chunks of 2048 characters
                val logging = HttpLoggingInterceptor { msg ->
                    for (chunk in msg.chunked(2048)) {
                        with(Framework) { chunk.log(gameId) }
                    }
                }
                logging.level = HttpLoggingInterceptor.Level.BODY
                // Logged bodies stay visible, but the Authorization header value is masked in the
                // log output.
                logging.redactHeader(HEADER_AUTH)
                okHttpClientBuilder.addInterceptor(logging)
            }

            retrofitBuilder.client(okHttpClientBuilder.build())

            retrofitBuilder.addConverterFactory(
                json.asConverterFactory(
                    "application/json; charset=utf-8".toMediaType()
                )
            )

            // The URL template is passed through formatApiEndpoint before Retrofit uses it as the
            // base. The relative paths in ApiInterface then resolve under its trailing
            // "cupbracket/".
            return API(retrofitBuilder.baseUrl(URL.formatApiEndpoint()).build().create(ApiInterface::class.java))
        }

        /**
         * hash and ts are filled here, and the other placeholders are left for formatApiEndpoint,
         * which receives gameId. For example, hash "abc" with saveId 7 ends in "/view/abc?ts=7"; a
         * null saveId leaves "?ts=" empty.
         */
        fun getViewUrl(gameId: String, hash: String, saveId: Int?): String {
            return VIEW_URL
                .replace("{hash}", hash)
                .replace("{ts}", saveId?.toString() ?: "")
                .formatApiEndpoint(gameId)
        }

        fun getImageUrl(hash: String, saveId: Int?, type: ImageType, comp: Int): String {
            // Joining the three templates gives
            // ".../cupbracket/api/v1/competition/{comp}/share/prediction/{hash}/{type}/stream?ts={ts}".
            // SQUARE puts "prediction_square" in {type}, and {comp} is resolved from comp by
            // formatApiEndpoint.
            return "$URL$V1$IMG_ENDPOINT"
                .replace("{hash}", hash)
                .replace("{ts}", saveId?.toString() ?: "")
                .replace("{type}", type.value)
                .formatApiEndpoint(competitionId = comp)
        }
    }

    enum class ImageType(val value: String) {
        SQUARE("prediction_square"),
        LANDSCAPE("prediction_landscape"),
        PORTRAIT("prediction_portrait")
    }

    /**
     * Only an HttpException with an error body yields a result. The body is tried first as
     * ResponseErrorSimple and then as ResponseErrorDetailed. The inner return leaves this function
     * with the first decode that succeeds, and null comes back when both throw.
     */
    private fun parseError(exception: Exception): ResponseError? {
        val body = (exception as? HttpException)?.response()?.errorBody()?.string() ?: return null

        return runCatching {
            return json.decodeFromString<ResponseErrorSimple>(body)
        }.getOrNull()
            ?: runCatching {
                return json.decodeFromString<ResponseErrorDetailed>(body)
            }.getOrNull()
    }

    /**
     * Decodes body as T and returns null instead of throwing when decoding fails.
     */
    private inline fun <reified T : ResponseError> parse(body: String): T? {
        return runCatching {
            return json.decodeFromString<T>(body)
        }.getOrNull()
    }

    private fun recordError(ex: Throwable) {
        ex.printStackTrace()

        // Every exception is printed, but only HTTP and JSON-decoding failures go on to
        // Crashlytics.
        if (ex !is HttpException && ex !is SerializationException) {
            return
        }

        ex.printStackTrace()

        try {
            // The failing request's URL is stored as a custom key before recordException, so the
            // report carries the endpoint.
            val url = (ex as? HttpException)?.response()?.raw()?.request?.url
            url?.let {
                FirebaseCrashlytics.getInstance().setCustomKey("gh_api_endpoint", it.toString())
            }

            FirebaseCrashlytics.getInstance().recordException(ex)
        } catch (t: Throwable) {
            // If a Crashlytics call throws, the third "; "-separated part of the request's
            // User-Agent is used as the log tag. "A; B; C" gives "C", and a shorter header gives
            // null.
            val ua = (ex as? HttpException)?.response()?.raw()?.request?.headers?.get("User-Agent")
            val version = ua?.split("; ")?.getOrNull(2)

            with(Framework) { "FirebaseCrashlytics is not available".log(version) }
        }
    }

    // Data that is missing, an empty item/items wrapper or rejected by isValid is reported as an error
    private suspend fun <T : Any> r(
        isValid: (T) -> Boolean = { true },
        apiCall: suspend () -> Response<T>
    ): Resource<T> {
        val response = try {
            apiCall()
        } catch (ex: CancellationException) {
            throw ex
        } catch (ex: Exception) {
            recordError(ex)
            val eParsed = parseError(ex)

            // The message comes from the server's parsed error first, then the exception's own
            // message, then "Unknown error".
            return Resource.Error(eParsed?.message ?: ex.message ?: "Unknown error")
        }

        // Success needs non-null data. An Item wrapper must hold a non-null item, an Items wrapper
        // must hold a non-null list, and isValid must accept the data.
        val data = response.data
        if (data != null &&
            !(data is Item<*> && data.item == null) &&
            !(data is Items<*> && data.items == null) &&
            isValid(data)
        ) {
            return Resource.Success(data, response.meta)
        }

        // A response that arrived but failed the checks becomes an Error with an empty message,
        // carrying the server's error object. data stays null, so callers' follow-up saves are
        // skipped.
        return Resource.Error("", response.error)
    }

    suspend fun bracket() = r { api.init() }

    suspend fun predict(db: DB, prediction: List<SlotPrediction>) =
        r { api.predict(SlotPredictions(prediction)) }.also {
            it.data?.user?.let { user ->
                saveUser(db, user)
            }
        }

    suspend fun predictQuestion(db: DB, question: Question, answer: Answer) =
        r {
            api.predictQuestion(
                QuestionPrediction(
                    questionId = question.id,
                    field = answer.field,
                    value = answer.value
                )
            )
        }.also {
            // Upserts just the returned prediction without clearing the table, unlike the full
            // replace in saveUser.
            it.data?.item?.let { questionPrediction ->
                db.questionPredictions().upsert(questionPrediction)
            }
        }

    suspend fun user(db: DB): Resource<UserData> {
        return r { api.user() }.also {
            it.data?.user?.let { user ->
                saveUser(db, user)
            }
        }
    }

    /**
     * Each table is cleared and then refilled, so the local copy matches exactly the lists in this
     * user. Stale rows from earlier users or predictions do not survive.
     */
    private suspend fun saveUser(db: DB, user: User) {
        db.userPrediction().apply {
            clear()
            upsert(user.predictedSlotTeams)
        }

        db.questionPredictions().apply {
            clear()
            upsert(user.questionPredictions)
        }

        db.seasonLeaderboard().apply {
            clear()
            upsert(user.seasonLeaderboard)
        }

        db.pointsBreakdown().apply {
            clear()
            // The breakdown row gets the owner id before it is stored, taken from user.id.
            user.pointsBreakdown.userId = user.id
            upsert(user.pointsBreakdown)
        }

        db.pointsBreakdownPhases().apply {
            clear()
            upsert(user.pointsBreakdown.phases)
        }

        db.pointsBreakdownSlots().apply {
            clear()

            // Slots are stored flat, so each one is given its parent phase's id. Its winner-team
            // id list is joined into one string, for example [3, 8] becomes "3,8".
            user.pointsBreakdown.phases.forEach { phase ->
                phase.slots.forEach { slot ->
                    slot.phaseId = phase.id
                    slot.bonusPointsWinnerTeams = slot.bonusPointsWinnerTeamsIds.joinToString(",")
                    upsert(slot)
                }
            }
        }
    }

    suspend fun leaderboard(id: Int, type: League.Type?, matchDayId: Int? = null, page: Int? = null) =
        r { fetchLeaderboard(api, type, matchDayId, page, id) }

    suspend fun card() = r { api.card() }

    /**
     * config returns a bare Config, so its rulesTag is wrapped in a Response to pass through r. A
     * null rulesTag therefore yields an Error.
     */
    suspend fun rulesTag() = r { api.config().run { Response(rulesTag) } }

    /**
     * The enum constant's name, lowercased, is sent as the landing_page path segment.
     */
    suspend fun page(page: PageGroup.Type) = r { api.page(page.name.lowercase()) }

    suspend fun leagues() = r { api.leagues() }

    suspend fun league(code: String) = r { api.leagueByCode(code) }

    /**
     * Failures are printed and not reported back; the caller gets Unit either way.
     */
    suspend fun leagueAchievement(id: Int) {
        try {
            api.leagueAchievement(id)
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    suspend fun bracketAchievement(): kotlin.Result<Response<Unit>> {
        // Unlike r, this returns the raw kotlin.Result; failures are printed and also kept in the
        // Result for the caller.
        return runCatching { api.bracketAchievement() }.onFailure { it.printStackTrace() }
    }

    suspend fun leagueCreate(name: String) = r { api.leagueCreate(name = name) }

    suspend fun leagueEdit(leagueId: Int, name: String) = r { api.leagueEdit(id = leagueId, name = name) }

    suspend fun leagueManage(leagueId: Int, leagueUserId: Int) = r { api.leagueManage(leagueId, leagueUserId) }

    suspend fun leagueJoin(code: String) = r { api.leagueJoin(code) }

    suspend fun leagueLeave(leagueId: Int) = r { api.leagueLeave(leagueId) }

    suspend fun leagueUsers(leagueId: Int) = r { api.leagueUsers(leagueId) }

    suspend fun bracketInfo(slotId: Int) = r { api.bracketInfo(slotId) }

    suspend fun groupInfo(slotId: Int) = r { api.groupInfo(slotId) }
}
