/*
 * Builds one shared Retrofit/OkHttp client and wraps its calls in `Resource` results for callers.
 * `init` must run first: it fills the companion's `api` and `mutex`, and every instance method
 * uses them. Each request passes through an interceptor that sets headers, query parameters and
 * path placeholders. A 401 goes to an authenticator that may refresh the stored token and retry
 * the request, or log the user out. The anonymous, login and refresh calls run under `mutex` and
 * save the returned token and user in `CalmeTraAuthManager` through `handleAuthAction`.
 */
package com.bradara.calmetra.core.library.api

import android.content.Context
import android.net.Uri
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.bradara.calmetra.core.library.CalmeTraAuthManager
import com.bradara.calmetra.core.library.CalmeTraConstants
import com.bradara.calmetra.core.library.CalmeTraUtil
import com.bradara.calmetra.core.library.GhCompetition
import com.bradara.calmetra.core.library.GhLocale
import com.bradara.calmetra.core.library.getCompetitionSeason
import com.bradara.calmetra.core.library.isDebug
import com.bradara.calmetra.core.library.getUserAgent
import com.bradara.calmetra.core.library.api.adapters.JSONObjectAdapter
import com.bradara.calmetra.core.library.api.requests.Channel
import com.bradara.calmetra.core.library.api.requests.Login
import com.bradara.calmetra.core.library.api.requests.Refresh
import com.bradara.calmetra.core.library.api.responses.Response
import com.bradara.calmetra.core.library.api.responses.UserData
import com.bradara.calmetra.core.library.model.Token
import com.bradara.calmetra.core.library.model.User
import com.bradara.calmetra.core.library.model.isAnonymous
import com.bradara.calmetra.core.library.model.isExpired
import java.io.File
import kotlin.coroutines.cancellation.CancellationException
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import okhttp3.Authenticator
import okhttp3.Cache
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Route
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.HttpException
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

/**
 * Instances hold no state of their own, so any number can be created; all of them share the
 * companion's client and mutex.
 */
class CalmeTraApi {
    enum class ShareType {
        ACHIEVEMENT_PORTRAIT, ACHIEVEMENT_LANDSCAPE, ACHIEVEMENT_SQUARE
    }
    companion object {
        private const val PLACEHOLDER_COMPETITION = "{competition_id}"
        private const val PLACEHOLDER_SEASON = "{season_year}"

        private const val HEADER_AUTH = "Authorization"
        private const val QUERY_LOCALE = "locale"
        private const val QUERY_X_CONSUMER = "x-consumer"
        private const val QUERY_X_CONSUMER_VERSION = "x-consumer-version"

        /**
         * Shared by every instance; reading it before `init` throws
         * `UninitializedPropertyAccessException`.
         */
        internal lateinit var api: CalmeTraApiInterface

        /**
         * Because the list is empty, every failure caught in `r` is sent to `logCrashlytics`.
         */
        private val knownErrors = emptyList<String>()
        /**
         * Serializes `anonymous`, `login` and `refresh`, so only one of them reads or replaces the
         * stored token and user at a time.
         */
        lateinit var mutex: Mutex

        /**
         * The host changes with the suffix returned by `CalmeTraUtil.getApiEnv()`, so every
         * request and share link follows the selected environment.
         */
        private fun getEndpoint() = "https://gaming${CalmeTraUtil.getApiEnv()}.hub.example/api/"

        private fun ghRetrofit(context: Context): Retrofit {
            val config = CalmeTraConstants.config
            val clientId = config["client_id"]
            return Retrofit.Builder().apply {
                baseUrl(getEndpoint())
                client(OkHttpClient.Builder().apply {
                    // Response cache of 10L * 1024 * 1024 = 10,485,760 bytes in the app's cache
                    // directory.
                    cache(Cache(File(context.cacheDir, "gh_core_api_cache"), 10L * 1024 * 1024))
                    authenticator(object : Authenticator {
                        override fun authenticate(route: Route?, response: okhttp3.Response): Request? {
                            // Login, refresh and anonymous (the oauth paths) hold the mutex while
                            // their call runs, and a refresh made below also holds this lock, so an
                            // anonymous or refresh call made here for their 401 would wait forever:
                            // their 401 stands.
                            if ("oauth" in response.request.url.pathSegments) return null
                            // Locks on the authenticator object, so concurrent 401s are handled
                            // one after another and a later one sees the token an earlier one
                            // refreshed.
                            synchronized(this) {
                                // With no stored token the block is skipped and the `?: return
                                // null` returns the 401 to the caller without a retry.
                                runBlocking { CalmeTraAuthManager.getTokenInternal() }?.let {
                                    var token = it
                                    if (token.isExpired()) {
                                        // Need to refresh token
                                        if (responseCount(response) >= 3) {
                                            //if we've tried to authenticate more than three times logout the user and return
                                            CalmeTraAuthManager.logout()
                                            return null
                                        }

                                        // Here we'll test that we are not in the loop of a same expired single use token
                                        // If yes, we can safely purge the user
                                        runBlocking {
                                            // refresh takes the mutex and stores the new token in
                                            // CalmeTraAuthManager, so it is read back just below.
                                            CalmeTraApi().refresh()
                                        }

                                        // Reading back after the refresh: if the token is still
                                        // missing or carries the header the server just rejected,
                                        // refreshing did not help and the user is logged out.
                                        val newToken = runBlocking { CalmeTraAuthManager.getTokenInternal() }
                                        if (newToken == null || newToken.authHeader == response.request.header(
                                                HEADER_AUTH
                                            )
                                        ) {
                                            CalmeTraAuthManager.logout()
                                            return null
                                        }
                                        token = newToken
                                    }

                                    // If the token is not expired, the request is retried only when
                                    // another caller has already refreshed the current token.
                                    if (token.authHeader == response.request.header(HEADER_AUTH)) {
                                        CalmeTraAuthManager.logout()
                                        return null
                                    }
                                    // Retries the same request with only its authorization header
                                    // replaced by the current token's header.
                                    return response.request.newBuilder().apply {
                                        header(HEADER_AUTH, token.authHeader)
                                    }.build()
                                } ?: return null
                            }
                        }
                    })
                    addInterceptor(object : Interceptor {
                        override fun intercept(chain: Interceptor.Chain): okhttp3.Response {
                            val originRequest = chain.request()
                            val version = config["app_version"]
                            var request = originRequest.newBuilder().apply {
                                removeHeader("User-Agent")
                                addHeader("User-Agent", context.getUserAgent())
                                addHeader("Accept", "application/json")

                                // When the marker header is present, the second operand runs
                                // `removeHeader` as a side effect, so the marker never reaches the
                                // server. That builder is never null, so the whole condition is
                                // false and no token is added.
                                if (originRequest.header("X-Auth-Interceptor") == null ||
                                    removeHeader("X-Auth-Interceptor") == null) {
                                    // Requests carrying X-Auth-Interceptor get no authentication header
                                    CalmeTraAuthManager.tknInternal?.let {
                                        addHeader(HEADER_AUTH, it.authHeader)
                                    }
                                }
                            }.build()

                            request = request.newBuilder().url(request.url.newBuilder().apply {
                                addQueryParameter(QUERY_LOCALE, GhLocale.language)
                                addQueryParameter(QUERY_X_CONSUMER, clientId)
                                addQueryParameter(QUERY_X_CONSUMER_VERSION, version)

                                // Path segments are decoded, so a literal `{competition_id}` or
                                // `{season_year}` segment matches. It is always filled with the
                                // UCL id and with "current", whatever the caller meant.
                                request.url.pathSegments.forEachIndexed { i, element ->
                                    when (element) {
                                        PLACEHOLDER_COMPETITION -> setPathSegment(i, GhCompetition.UCL.id)
                                        PLACEHOLDER_SEASON -> setPathSegment(i, "current")
                                    }
                                }
                            }.build()).build()

                            return chain.proceed(request)
                        }
                    })
                    if (context.isDebug && CalmeTraUtil.isGamingApp()) {
                        // Only for debug builds of the gaming app; a 5000-character message is
                        // logged as three entries of 2048, 2048 and 904 characters.
                        addInterceptor(HttpLoggingInterceptor { msg ->
                            msg.chunked(2048).forEach {
                                CalmeTraUtil.log(it, "GH-$clientId")
                            }
                        }.apply {
                            level = HttpLoggingInterceptor.Level.BODY
                        })
                    }
                }.build())
                addConverterFactory(MoshiConverterFactory.create(Moshi.Builder()
                    .add(JSONObjectAdapter).build()))
            }.build()
        }

        /**
         * Counts this response plus every `priorResponse` before it: the first 401 gives 1, and
         * the 401 after one retry gives 2. The check above gives up once this reaches 3.
         */
        private fun responseCount(response: okhttp3.Response): Int {
            var r = response
            var result = 1
            while (r.priorResponse?.also { r = it } != null) {
                result++
            }
            return result
        }

        /**
         * Fills the placeholders from the arguments, for example competition 1 with
         * `ACHIEVEMENT_SQUARE` gives
         * `.../v2/comp/1/season/<season>/share/achievement_square/<hash>/stream`. It then adds the
         * same three query parameters the interceptor adds, so the returned string carries them
         * itself.
         */
        fun getSharingEndpoint(hash: String, type: ShareType, competitionId: Int): String {
            var url = getEndpoint() + "v2/comp/{competition_id}/season/{season_year}/share/{type}/{hash}/stream"
            url = url.replace(PLACEHOLDER_COMPETITION, competitionId.toString())
            url = url.replace(PLACEHOLDER_SEASON, competitionId.getCompetitionSeason())
            url = url.replace("{hash}", hash)
            url = url.replace("{type}", type.name.lowercase())

            url = Uri.parse(url).buildUpon()
                .appendQueryParameter(QUERY_LOCALE, GhLocale.language)
                .appendQueryParameter(QUERY_X_CONSUMER,
                    CalmeTraConstants.config["client_id"])
                .appendQueryParameter(QUERY_X_CONSUMER_VERSION,
                    CalmeTraConstants.config["app_version"])
                .build().toString()
            return url
        }

        /**
         * Replaces both the client and the mutex on each call; it must run before any instance
         * method is used.
         */
        @Synchronized
        fun init(c: Context) {
            api = ghRetrofit(c).create(CalmeTraApiInterface::class.java)
            mutex = Mutex()
        }
    }

    suspend fun getGames(competitionId: Int, gameStatus: String? = null) = r {
        api.games(competitionId, gameStatus)
    }

    /**
     * The first id becomes the path competition; an empty collection makes `first()` throw
     * `NoSuchElementException` before any request is made.
     */
    suspend fun getGamingRail(competitionIds: Collection<Int>) =
        r { api.rail(competitionIds.first(), competitionIds) }

    suspend fun remoteConfig(version: String, name: String = "GH_APP_ANDROID") = r {
        api.remoteConfig(version, name)
    }

    suspend fun notificationChannels() = r {
        api.notificationChannels()
    }

    /**
     * If the stored user is already anonymous it is returned with no network call; otherwise a new
     * anonymous user is fetched and saved. On failure the result is null.
     */
    suspend fun anonymous(): User? {
        mutex.withLock {
            CalmeTraAuthManager.getUserInternal()?.let {
                if (it.isAnonymous()) return it
            }
            return handleAuthAction(this.r { api.anonymous() }).data?.user
        }
    }

    suspend fun setNotificationChannel(gameId: String, channelId: String, state: Int) = r {
        api.setNotificationChannel(Channel(gameId, channelId, state))
    }

    /**
     * On success the returned token and user replace the stored ones; on error nothing stored
     * changes.
     */
    suspend fun login(idToken: String, accessToken: String): Resource<UserData> {
        mutex.withLock {
            return handleAuthAction(this.r { api.login(Login(idToken, accessToken)) })
        }
    }

    /**
     * Calls the refresh endpoint only when the stored token is expired and has a refresh token.
     * The value returned is the token read on entry, because `also` ignores the lambda's result.
     * The new token is saved through `handleAuthAction`, which is why the authenticator reads it
     * back from `CalmeTraAuthManager`.
     */
    suspend fun refresh(): Token? {
        mutex.withLock {
            return CalmeTraAuthManager.getTokenInternal().also { token ->
                if (token != null && token.isExpired()) {
                    token.refreshToken?.let { refreshToken ->
                        handleAuthAction(this.r { api.refresh(Refresh(refreshToken)) }).data?.token
                    }
                }
            }
        }
    }

    /**
     * Runs the call and turns every outcome into a `Resource`. The `return`s inside the inline
     * `getOrElse` and `let` leave `r` itself. Cancellation is rethrown so that coroutine
     * cancellation still propagates.
     */
    suspend fun <T : Any> r(
        isValid: (T) -> Boolean = { true },
        builder: suspend () -> Response<T>?
    ): Resource<T> {
        return kotlin.runCatching {
            builder.invoke()
        }.getOrElse { throwable ->
            if (throwable is CancellationException) throw throwable
            val error = throwable.parseError()
            if (!knownErrors.contains(error?.type)) {
                CalmeTraUtil.logCrashlytics(throwable, data = true)
            }
            // The message falls back from the parsed server error to the exception message and
            // then to "Unknown error". The code is the HTTP status, or 0 for non-HTTP failures
            // such as I/O errors.
            return Resource.Error(error?.message ?: throwable.message ?: "Unknown error",
                errorCode = (throwable as? HttpException)?.code() ?: 0)
        }.let {
            // Success needs non-null `data` that passes `isValid`. A null response, null data or a
            // rejected value gives an error with an empty message and the response's own `error`.
            return it?.data?.let { data ->
                if (isValid(data)) Resource.Success(data) else Resource.Error("", it.error)
            } ?: Resource.Error("", it?.error)
        }
    }

    /**
     * Saves the token before the user, and only when data is present, so a failed call leaves the
     * stored session as it was.
     */
    private fun handleAuthAction(resource: Resource<UserData>): Resource<UserData> {
        resource.data?.let { userData ->
            CalmeTraAuthManager.setToken(userData.token)
            CalmeTraAuthManager.setUser(userData.user)
        }
        return resource
    }

    /**
     * Reads the error body as text and parses it as a `Response<Any>`, returning its `error` only
     * when that is an `Error`. Malformed JSON, a missing body and non-HTTP throwables all give
     * null.
     */
    private fun Throwable.parseError(): com.bradara.calmetra.core.library.api.responses.Error? {
        if (this is HttpException) {
            response()?.errorBody()?.string()?.let {
                runCatching {
                    CalmeTraUtil.getMoshi().adapter<Response<Any>>(
                        Types.newParameterizedType(Response::class.java, Any::class.java)
                    ).fromJson(it)
                }.getOrNull()?.run {
                    return error as? com.bradara.calmetra.core.library.api.responses.Error
                }
            }
        }
        return null
    }
}
