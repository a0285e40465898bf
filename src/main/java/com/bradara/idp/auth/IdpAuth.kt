/*
 * Runs fan sign-in through a browser OIDC login and manages the fan's profile, as one process-wide
 * singleton. start() must run first: under a mutex it loads the configuration, checks the redirect
 * scheme, sets the API base URL, creates the fan service and fetches discovery endpoints before
 * handing options to FRAuth.start. Only then are the initialized flag and a pending analytics
 * session event set. Later calls such as login, register, getFan and signOut go through
 * ensureStarted, which reruns start with the stored application context if an earlier start
 * failed. Token and user-info requests wrap listener callbacks in suspendCoroutine and return
 * Result values. updateFanProfile validates locally, keeps only changed fields, sends them with a
 * fresh access token and then clears the cached fan.
 */
package com.bradara.idp.auth

import android.app.Application
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.net.Uri
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.fragment.app.FragmentActivity
import com.bradara.euro2016.R
import com.bradara.idp.analytics.IdpAnalytics
import com.bradara.idp.analytics.IdpAttribution
import com.bradara.idp.config.AttributionConfig
import com.bradara.idp.data.Fan
import com.bradara.idp.data.FanDataStore
import com.bradara.idp.data.FanProfilePage
import com.bradara.idp.data.IdpApiServiceRepository
import com.bradara.idp.data.NameRequest
import com.bradara.idp.data.OidcEndpointsDataStore
import com.bradara.idp.data.PingUserRequest
import com.bradara.idp.data.copyIfNonEmptyAndDifferent
import com.bradara.idp.data.filterNonZeroAsStrings
import com.bradara.idp.data.nonEmptyIfDifferent
import com.bradara.idp.exception.IdpException
import com.bradara.idp.network.FanService
import com.bradara.idp.network.RetrofitClient
import com.bradara.idp.utils.IdpInitializer
import com.bradara.idp.utils.IdpLogger
import com.bradara.idp.utils.LogLevel
import com.bradara.idp.utils.LoggerConfig
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import java.util.Locale
import java.util.UUID
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import org.forgerock.android.auth.AccessToken
import org.forgerock.android.auth.FRAuth
import org.forgerock.android.auth.FROptionsBuilder
import org.forgerock.android.auth.FRUser
import org.forgerock.android.auth.UserInfo

object IdpAuth {
    /**
     * Set by start() from IdpInitializer.config. It stays null until then, and checkStarted treats
     * null as "not started".
     */
    private var config: IdpConfig? = null
    /**
     * Created on the first startAuthentication call and reused on later start retries, so its data
     * store is only created once.
     */
    private var discoveryRepository: OidcDiscoveryRepository? = null
    /**
     * Defaults to the device language code at object load. setLocale replaces it, and
     * showWebProfile passes it to the fan service.
     */
    internal var locale: String = Locale.getDefault().language
        private set

    /**
     * Set to true only as the last step of a successful start() and reset to false on any failure.
     * isFanLoggedIn and ensureStarted read it without taking startMutex, so it is volatile.
     */
    @Volatile
    private var initialized: Boolean = false

    /**
     * Holds the last start() failure so that isFanLoggedIn and authenticate can report why the SDK
     * is not ready. A successful start clears it.
     */
    @Volatile
    private var initError: Throwable? = null

    /**
     * Assigned at the top of start() before anything can fail, so ensureStarted can retry start
     * later even if the first attempt threw.
     */
    @Volatile
    private lateinit var appContext: Context

    /**
     * Set to true after a successful start. It is cleared only once the session event has been
     * logged, or by signOut.
     */
    @Volatile
    private var analyticsEventPending: Boolean = false

    private val fallbackRepository by lazy { FanFallbackRepository() }

    /**
     * Lazily built client used only by updateFanProfile to send the profile update.
     */
    private val apiServiceRepository by lazy { IdpApiServiceRepository() }

    /**
     * Created once inside start() and kept across retries. Code that must work before start checks
     * ::fanService.isInitialized instead of reading it directly.
     */
    private lateinit var fanService: FanService

    /**
     * Makes access-token requests run one after another, so two coroutines never drive
     * FRUser.getAccessToken at the same time.
     */
    private val tokenMutex = Mutex()

    /**
     * Makes start() run one call at a time, so concurrent callers, including ensureStarted
     * retries, cannot initialize twice.
     */
    private val startMutex = Mutex()

    /**
     * error() throws IllegalStateException, so any public method calling this fails hard, rather
     * than returning a failed Result, when config was never loaded.
     */
    private fun checkStarted() {
        if (config == null) {
            IdpLogger.log(IdpLogger.Category.GENERAL, "Configuration not initialized.", level = LogLevel.ERROR)
            error("IdpAuth.start() must be called before accessing this method.")
        }
    }

    /**
     * The block runs on a fresh AttributionConfig. Only a non-null appsFlyerConfig is copied into
     * IdpAttribution; otherwise the call leaves existing attribution settings untouched. The log
     * records consent and whether the ID is blank, never the ID itself.
     */
    fun configureAttribution(block: AttributionConfig.() -> Unit) {
        val attributionConfig = AttributionConfig().apply(block)
        attributionConfig.appsFlyerConfig?.let { appsFlyerConfig ->
            IdpAttribution.appsFlyerConfig = appsFlyerConfig

            IdpLogger.log(
                IdpLogger.Category.AUTHENTICATION,
                "IdpAttribution configured (AppsFlyer). consent=${appsFlyerConfig.consentGiven}, " +
                    "idBlank=${appsFlyerConfig.appsFlyerId.isNullOrBlank()}",
                level = LogLevel.DEBUG,
            )
        }
    }

    /**
     * All three guards must pass: an event is pending, an analytics dispatcher exists and a user
     * session exists. If any one fails, the flag stays true and nothing is logged.
     */
    private fun sendPendingLoginEvent() {
        if (!analyticsEventPending) return
        if (IdpAnalytics.dispatcher == null) return
        if (!isFanLoggedIn()) return
        IdpAnalytics.logEvent(IdpAnalytics.Events.loggedInSessionEvent)
        // Cleared only after logging, so the event is sent at most once per pending period.
        analyticsEventPending = false
    }

    /**
     * Reading the lateinit field throws UninitializedPropertyAccessException if start() never
     * reached the point where the service is created.
     */
    internal fun getFanService(): FanService = fanService

    /**
     * Returns false without touching FRUser until start() has fully succeeded. The warning is
     * logged only when a recorded start failure explains the false result.
     */
    fun isFanLoggedIn(): Boolean {
        if (!initialized) {
            val failure = initError
            if (failure != null) {
                IdpLogger.log(
                    IdpLogger.Category.AUTHENTICATION,
                    "isFanLoggedIn() returning false because IdP SDK is not initialized: ${failure.message}",
                    throwable = failure,
                    level = LogLevel.WARN,
                )
            }
            return false
        }
        // A non-null current FRUser is the only signal of a logged-in fan; no token validity is
        // checked here.
        val loggedIn = FRUser.getCurrentUser() != null
        IdpLogger.log(
            IdpLogger.Category.AUTHENTICATION,
            "Is Fan logged in: $loggedIn",
            level = LogLevel.DEBUG,
        )

        return loggedIn
    }

    /**
     * Takes effect on the next showWebProfile call; no value check is made on the string.
     */
    fun setLocale(newLocale: String) {
        locale = newLocale
        IdpLogger.log(IdpLogger.Category.GENERAL, "Locale set to: $locale", level = LogLevel.DEBUG)
    }

    private fun validateRedirectScheme(context: Context, redirectUri: String): Result<Unit> {
        // Safely get the manifest scheme
        val manifestScheme = try {
            // A missing resource throws Resources.NotFoundException, which is caught and treated
            // like a blank value.
            context.getString(R.string.idp_redirect_scheme)
        } catch (e: Resources.NotFoundException) {
            null
        }
        val configScheme = Uri.parse(redirectUri).scheme
        // The placeholder value "apps_must_provide_scheme" counts as unset, so an app that did not
        // override the resource fails here.
        return if (manifestScheme.isNullOrBlank() || manifestScheme == "apps_must_provide_scheme") {
            IdpLogger.log(
                IdpLogger.Category.AUTHENTICATION,
                "Missing or invalid redirect scheme. Apps must override `idp_redirect_scheme` resource value.",
                level = LogLevel.ERROR,
            )
            Result.failure(
                IllegalStateException(
                    "Missing or invalid redirect scheme. Please define " +
                        "resValue(\"string\", \"idp_redirect_scheme\", \"your_scheme\") in your app-level build.gradle.",
                ),
            )
        } else if (configScheme != manifestScheme) {
            IdpLogger.log(
                IdpLogger.Category.AUTHENTICATION,
                "Redirect scheme mismatch: manifest scheme is `$manifestScheme` but `redirect_uri` " +
                    "in config is `$configScheme`.",
                level = LogLevel.ERROR,
            )
            Result.failure(
                IllegalStateException(
                    "Mismatch between manifest scheme (`$manifestScheme`) and configured redirect_uri " +
                        "scheme (`$configScheme`). Ensure they match.",
                ),
            )
        } else {
            Result.success(Unit)
        }
    }

    /**
     * Adds analytics IDs to the outgoing authorization parameters in place. Existing entries with
     * the same keys are overwritten.
     */
    private suspend fun addGaIdsIfAvailable(params: MutableMap<String, String>) {
        // Without a dispatcher there is nothing to ask, so the params are left untouched.
        if (IdpAnalytics.dispatcher == null) {
            IdpLogger.log(
                IdpLogger.Category.AUTHENTICATION,
                "Analytics dispatcher not configured; GA IDs will not be included in auth request.",
                level = LogLevel.INFO,
            )
            return
        }

        // Get GA IDs (null if unavailable or failed)
        val appInstanceId = runCatching { IdpAnalytics.dispatcher?.getAppInstanceId() }.getOrNull()
        val sessionId = runCatching { IdpAnalytics.dispatcher?.getSessionId() }.getOrNull()

        // Add to params if available
        appInstanceId?.let {
            params["app_instance_id"] = it
            IdpLogger.log(
                IdpLogger.Category.AUTHENTICATION,
                "Injected app_instance_id into auth request.",
                level = LogLevel.DEBUG,
            )
        }
        sessionId?.let {
            // The session ID is not a String here, so it is converted with toString before being
            // stored.
            params["session_id"] = it.toString()
            IdpLogger.log(
                IdpLogger.Category.AUTHENTICATION,
                "Injected session_id into auth request.",
                level = LogLevel.DEBUG,
            )
        }

        // Graceful fallback: null = omit param
        if (appInstanceId == null && sessionId == null) {
            IdpLogger.log(
                IdpLogger.Category.AUTHENTICATION,
                "GA IDs unavailable (consent denied or not ready); proceeding without them.",
                level = LogLevel.INFO,
            )
        }
    }

    /**
     * Shared implementation for login and register. Adds "screen"="register" to [params]
     * when [isRegister] is true.
     */
    private suspend fun authenticate(
        activity: FragmentActivity,
        isRegister: Boolean,
        params: MutableMap<String, String>,
    ): Result<Unit> {
        // Throws rather than returning a failure if config was never loaded, so login or register
        // before any start() attempt crashes the caller.
        checkStarted()
        val action = if (isRegister) "register" else "login"

        // Retries start() when an earlier attempt failed, so a transient start failure can heal on
        // the next login.
        val initResult = ensureStarted()
        if (initResult.isFailure) {
            // Falls back to initError in case the Result carries no exception, so the wrapped
            // cause is as specific as possible.
            val failure = initResult.exceptionOrNull() ?: initError
            IdpLogger.log(
                IdpLogger.Category.AUTHENTICATION,
                "authenticate($action) aborted: unable to initialize IdP SDK: ${failure?.message}",
                throwable = failure,
                level = LogLevel.ERROR,
            )
            return Result.failure(IdpException("IdP SDK not ready. Please try again.", "SDK initialization", failure))
        }

        // An existing session short-circuits with success, and no login events are logged for it.
        if (isFanLoggedIn()) {
            IdpLogger.log(
                IdpLogger.Category.AUTHENTICATION,
                "Skipping $action: user already authenticated.",
                level = LogLevel.INFO,
            )
            return Result.success(Unit)
        }

        // The caller's map is mutated, so after the call it also holds screen, regPlatform and any
        // analytics or attribution keys.
        if (isRegister) {
            IdpLogger.log(IdpLogger.Category.AUTHENTICATION, "Adding register parameter", level = LogLevel.DEBUG)
            params["screen"] = "register"
        }
        // Always set, overwriting any caller-supplied value for the same key.
        params["regPlatform"] = "Android"

        addGaIdsIfAvailable(params)
        // Runs after the analytics IDs are added, so the attribution params can replace keys with
        // the same name.
        IdpAttribution.addAttributionParams(params)

        // The FRUser from the browser login is mapped to Unit. Two analytics events are logged
        // only on success, and a failure is logged and passed on unchanged.
        return performLogin(activity, params)
            .map { fanRegistered ->
                IdpLogger.log(
                    IdpLogger.Category.AUTHENTICATION,
                    "$action successful. $fanRegistered",
                    level = LogLevel.INFO,
                )
                IdpAnalytics.logEvent(IdpAnalytics.Events.loginEvent)
                IdpAnalytics.logEvent(IdpAnalytics.Events.loggedInSessionEvent)
            }
            .onFailure { failure ->
                IdpLogger.log(
                    IdpLogger.Category.AUTHENTICATION,
                    "$action failed: ${failure.message}",
                    throwable = failure,
                    level = LogLevel.ERROR,
                )
            }
    }

    /**
     * Fails if start() was never called, because no context exists to retry with. Returns success
     * at once when already initialized; otherwise it runs start with debug off, which reuses the
     * stored application context.
     */
    private suspend fun ensureStarted(): Result<Unit> {
        if (!::appContext.isInitialized) {
            return Result.failure(IllegalStateException("IdpAuth.start() must be called before using getFan()."))
        }
        if (initialized) return Result.success(Unit)
        return start(appContext, debug = false)
    }

    /**
     * Fetches the user-info claims and converts them into a Fan. Missing strings become "" and
     * list claims are read through Fan.parseIntList. Any failure from getUserInfo is logged and
     * returned without a Fan.
     */
    internal suspend fun fetchFanFromNetwork(): Result<Fan> {
        checkStarted()
        IdpLogger.log(IdpLogger.Category.NETWORK, "Retrieving current fan.", level = LogLevel.DEBUG)

        return getUserInfo().map { userInfo ->
            IdpLogger.log(IdpLogger.Category.NETWORK, "Fan retrieved successfully.", level = LogLevel.INFO)

            // A sub that is not a UUID, such as "abc", makes UUID.fromString throw
            // IllegalArgumentException, so sub becomes null instead of failing the whole fetch.
            val parsedSub = try {
                userInfo.sub?.let { UUID.fromString(it) }
            } catch (e: IllegalArgumentException) {
                IdpLogger.log(
                    IdpLogger.Category.VALIDATION,
                    "Invalid UUID format for 'sub': ${userInfo.sub}",
                    throwable = e,
                    level = LogLevel.ERROR,
                )

                // set to null if invalid
                null
            }

            // Only a missing value is logged
            val parsedExternalId = userInfo.raw.optString("external_id")
                .ifBlank { null } ?: "".also {
                    IdpLogger.log(
                        IdpLogger.Category.VALIDATION,
                        "Parsed external_id: $it",
                        level = LogLevel.DEBUG,
                    )
                }

            // Email, nickname and given or family names use orEmpty, so a missing claim becomes ""
            // and is logged every time, unlike the blank-check fields.
            val parsedEmail = userInfo.email.orEmpty().also {
                IdpLogger.log(
                    IdpLogger.Category.VALIDATION,
                    "Parsed email: $it",
                    level = LogLevel.DEBUG,
                )
            }

            // The picture URI is converted to text; a blank or missing value becomes "". As with
            // external_id, the log runs only in that case because .also is attached to the ""
            // fallback.
            val parsedPhotoUrl = userInfo.picture?.toString()
                ?.ifBlank { null } ?: "".also {
                    IdpLogger.log(
                        IdpLogger.Category.VALIDATION,
                        "Parsed photoUrl: $it",
                        level = LogLevel.DEBUG,
                    )
                }

            // Each list claim is parsed under its exact claim key. Renaming a key here silently
            // yields whatever parseIntList returns for an absent claim.
            val parsedWomenNationalTeams =
                Fan.parseIntList("national_teams_women", userInfo).also {
                    IdpLogger.log(
                        IdpLogger.Category.VALIDATION,
                        "Parsed womenNationalTeams: $it",
                        level = LogLevel.DEBUG,
                    )
                }

            val parsedMenNationalTeams =
                Fan.parseIntList("national_teams_men", userInfo).also {
                    IdpLogger.log(
                        IdpLogger.Category.VALIDATION,
                        "Parsed menNationalTeams: $it",
                        level = LogLevel.DEBUG,
                    )
                }

            val parsedMenClubs =
                Fan.parseIntList("clubs_men", userInfo).also {
                    IdpLogger.log(
                        IdpLogger.Category.VALIDATION,
                        "Parsed menClubs: $it",
                        level = LogLevel.DEBUG,
                    )
                }

            val parsedWomenClubs =
                Fan.parseIntList("clubs_women", userInfo).also {
                    IdpLogger.log(
                        IdpLogger.Category.VALIDATION,
                        "Parsed womenClubs: $it",
                        level = LogLevel.DEBUG,
                    )
                }

            val parsedLeagues =
                Fan.parseIntList("leagues", userInfo).also {
                    IdpLogger.log(
                        IdpLogger.Category.VALIDATION,
                        "Parsed leagues: $it",
                        level = LogLevel.DEBUG,
                    )
                }

            val parsedFollowedTeams =
                Fan.parseIntList("interested_in_teams", userInfo).also {
                    IdpLogger.log(
                        IdpLogger.Category.VALIDATION,
                        "Parsed followedTeams: $it",
                        level = LogLevel.DEBUG,
                    )
                }

            val parsedNickName = userInfo.nickName.orEmpty().also {
                IdpLogger.log(
                    IdpLogger.Category.VALIDATION,
                    "Parsed nickname: $it",
                    level = LogLevel.DEBUG,
                )
            }

            val parsedGivenName = userInfo.givenName.orEmpty().also {
                IdpLogger.log(
                    IdpLogger.Category.VALIDATION,
                    "Parsed givenName: $it",
                    level = LogLevel.DEBUG,
                )
            }

            val parsedFamilyName = userInfo.familyName.orEmpty().also {
                IdpLogger.log(
                    IdpLogger.Category.VALIDATION,
                    "Parsed familyName: $it",
                    level = LogLevel.DEBUG,
                )
            }

            // Same blank-to-"" handling as external_id; the debug log fires only when the claim is
            // missing or blank.
            val parsedCountryCode = userInfo.raw.optString("uefa_country_code")
                .ifBlank { null } ?: "".also {
                    IdpLogger.log(
                        IdpLogger.Category.VALIDATION,
                        "Parsed uefa_country_code: $it",
                        level = LogLevel.DEBUG,
                    )
                }

            val parsedFavActiveUCLTeams =
                Fan.parseIntList("fav_active_ucl_teams", userInfo).also {
                    IdpLogger.log(
                        IdpLogger.Category.VALIDATION,
                        "Parsed favActiveUCLTeams: $it",
                        level = LogLevel.DEBUG,
                    )
                }

            val parsedFavLeagueUCLTeams =
                Fan.parseIntList("fav_league_ucl_teams", userInfo).also {
                    IdpLogger.log(
                        IdpLogger.Category.VALIDATION,
                        "Parsed favLeagueUCLTeams: $it",
                        level = LogLevel.DEBUG,
                    )
                }

            val parsedInterestedInActiveUCLTeams =
                Fan.parseIntList("interested_in_active_ucl_teams", userInfo).also {
                    IdpLogger.log(
                        IdpLogger.Category.VALIDATION,
                        "Parsed interestedInActiveUCLTeams: $it",
                        level = LogLevel.DEBUG,
                    )
                }

            val parsedInterestedInLeagueUCLTeams =
                Fan.parseIntList("interested_in_league_ucl_teams", userInfo).also {
                    IdpLogger.log(
                        IdpLogger.Category.VALIDATION,
                        "Parsed interestedInLeagueUCLTeams: $it",
                        level = LogLevel.DEBUG,
                    )
                }

            val parsedFavActiveUWCLTeams =
                Fan.parseIntList("fav_active_uwcl_teams", userInfo).also {
                    IdpLogger.log(
                        IdpLogger.Category.VALIDATION,
                        "Parsed favActiveUWCLTeams: $it",
                        level = LogLevel.DEBUG,
                    )
                }

            val parsedFavLeagueUWCLTeams =
                Fan.parseIntList("fav_league_uwcl_teams", userInfo).also {
                    IdpLogger.log(
                        IdpLogger.Category.VALIDATION,
                        "Parsed favLeagueUWCLTeams: $it",
                        level = LogLevel.DEBUG,
                    )
                }

            val parsedInterestedInActiveUWCLTeams =
                Fan.parseIntList("interested_in_active_uwcl_teams", userInfo).also {
                    IdpLogger.log(
                        IdpLogger.Category.VALIDATION,
                        "Parsed interestedInActiveUWCLTeams: $it",
                        level = LogLevel.DEBUG,
                    )
                }

            val parsedInterestedInLeagueUWCLTeams =
                Fan.parseIntList("interested_in_league_uwcl_teams", userInfo).also {
                    IdpLogger.log(
                        IdpLogger.Category.VALIDATION,
                        "Parsed interestedInLeagueUWCLTeams: $it",
                        level = LogLevel.DEBUG,
                    )
                }

            val parsedFavActiveUELTeams =
                Fan.parseIntList("fav_active_uel_teams", userInfo).also {
                    IdpLogger.log(
                        IdpLogger.Category.VALIDATION,
                        "Parsed favActiveUELTeams: $it",
                        level = LogLevel.DEBUG,
                    )
                }

            val parsedFavLeagueUELTeams =
                Fan.parseIntList("fav_league_uel_teams", userInfo).also {
                    IdpLogger.log(
                        IdpLogger.Category.VALIDATION,
                        "Parsed favLeagueUELTeams: $it",
                        level = LogLevel.DEBUG,
                    )
                }

            val parsedInterestedInActiveUELTeams =
                Fan.parseIntList("interested_in_active_uel_teams", userInfo).also {
                    IdpLogger.log(
                        IdpLogger.Category.VALIDATION,
                        "Parsed interestedInActiveUELTeams: $it",
                        level = LogLevel.DEBUG,
                    )
                }

            val parsedInterestedInLeagueUELTeams =
                Fan.parseIntList("interested_in_league_uel_teams", userInfo).also {
                    IdpLogger.log(
                        IdpLogger.Category.VALIDATION,
                        "Parsed interestedInLeagueUELTeams: $it",
                        level = LogLevel.DEBUG,
                    )
                }

            val parsedFavActiveUECLTeams =
                Fan.parseIntList("fav_active_uecl_teams", userInfo).also {
                    IdpLogger.log(
                        IdpLogger.Category.VALIDATION,
                        "Parsed favActiveUECLTeams: $it",
                        level = LogLevel.DEBUG,
                    )
                }

            val parsedFavLeagueUECLTeams =
                Fan.parseIntList("fav_league_uecl_teams", userInfo).also {
                    IdpLogger.log(
                        IdpLogger.Category.VALIDATION,
                        "Parsed favLeagueUECLTeams: $it",
                        level = LogLevel.DEBUG,
                    )
                }

            val parsedInterestedInActiveUECLTeams =
                Fan.parseIntList("interested_in_active_uecl_teams", userInfo).also {
                    IdpLogger.log(
                        IdpLogger.Category.VALIDATION,
                        "Parsed interestedInActiveUECLTeams: $it",
                        level = LogLevel.DEBUG,
                    )
                }

            val parsedInterestedInLeagueUECLTeams =
                Fan.parseIntList("interested_in_league_uecl_teams", userInfo).also {
                    IdpLogger.log(
                        IdpLogger.Category.VALIDATION,
                        "Parsed interestedInLeagueUECLTeams: $it",
                        level = LogLevel.DEBUG,
                    )
                }

            IdpLogger.log(
                IdpLogger.Category.VALIDATION,
                "Finished parsing UserInfo into Fan object",
                level = LogLevel.INFO,
            )

            // Every parsed value is passed by name, so a new Fan property needs its own parse step
            // above and an entry here.
            Fan(
                uefaId = parsedExternalId,
                sub = parsedSub,
                email = parsedEmail,
                womenNationalTeams = parsedWomenNationalTeams,
                menNationalTeams = parsedMenNationalTeams,
                menClubs = parsedMenClubs,
                womenClubs = parsedWomenClubs,
                leagues = parsedLeagues,
                interestedInTeams = parsedFollowedTeams,
                nickname = parsedNickName,
                givenName = parsedGivenName,
                familyName = parsedFamilyName,
                photoUrl = parsedPhotoUrl,
                uefaCountryCode = parsedCountryCode,
                favActiveUCLTeams = parsedFavActiveUCLTeams,
                favLeagueUCLTeams = parsedFavLeagueUCLTeams,
                interestedInActiveUCLTeams = parsedInterestedInActiveUCLTeams,
                interestedInLeagueUCLTeams = parsedInterestedInLeagueUCLTeams,
                favActiveUWCLTeams = parsedFavActiveUWCLTeams,
                favLeagueUWCLTeams = parsedFavLeagueUWCLTeams,
                interestedInActiveUWCLTeams = parsedInterestedInActiveUWCLTeams,
                interestedInLeagueUWCLTeams = parsedInterestedInLeagueUWCLTeams,
                favActiveUELTeams = parsedFavActiveUELTeams,
                favLeagueUELTeams = parsedFavLeagueUELTeams,
                interestedInActiveUELTeams = parsedInterestedInActiveUELTeams,
                interestedInLeagueUELTeams = parsedInterestedInLeagueUELTeams,
                favActiveUECLTeams = parsedFavActiveUECLTeams,
                favLeagueUECLTeams = parsedFavLeagueUECLTeams,
                interestedInActiveUECLTeams = parsedInterestedInActiveUECLTeams,
                interestedInLeagueUECLTeams = parsedInterestedInLeagueUECLTeams,
            )
        }.onFailure { throwable ->
            IdpLogger.log(
                IdpLogger.Category.NETWORK,
                "Failed to retrieve fan: ${throwable.message}",
                throwable = throwable,
                level = LogLevel.ERROR,
            )
        }
    }

    /**
     * Shares the locked token retrieval with getIdToken and updateFanProfile and keeps only the
     * token string.
     */
    suspend fun getAccessToken(): Result<String> {
        return getAuthAccessToken().map { it.value }
    }

    // Returns the cached fan, or null if the fan service has not been created yet
    suspend fun getCachedFan(): Result<Fan?> =
        if (::fanService.isInitialized) fanService.getCachedFan() else Result.success(null)

    // Network-first get; on failure, try returning a cached fan if available
    suspend fun getFan(): Result<Fan?> = ensureStarted()
        .mapCatching { getFanService().getFan().getOrThrow() }
        .recoverCatching { throwable ->
            IdpLogger.log(
                IdpLogger.Category.GENERAL,
                "Falling back to cached Fan after failure: ${throwable.message}",
                level = LogLevel.WARN,
            )
            getCachedFan().getOrNull()
        }

    /**
     * mapCatching turns a missing ID token into a failed Result instead of throwing to the caller.
     */
    suspend fun getIdToken(): Result<String> {
        return getAuthAccessToken().mapCatching {
            it.idToken
                ?: throw IdpException("ID token is not available.")
        }
    }

    /**
     * The listener is given the continuation and a failure message; with no current user the
     * continuation is resumed with a failure at once. Holding tokenMutex for the whole suspended
     * call serializes token retrievals.
     */
    private suspend fun getAuthAccessToken(): Result<AccessToken> {
        return tokenMutex.withLock {
            suspendCoroutine { continuation ->
                IdpLogger.log(IdpLogger.Category.AUTHENTICATION, "Retrieving access token.", level = LogLevel.DEBUG)

                val fanRegistered = FRUser.getCurrentUser()
                if (fanRegistered != null) {
                    fanRegistered.getAccessToken(IdpFRListener(continuation, "Failed to retrieve access token"))
                } else {
                    IdpLogger.log(IdpLogger.Category.AUTHENTICATION, "Fan is not authorized.", level = LogLevel.ERROR)
                    continuation.resume(Result.failure(IdpException("Fan is not authorized.")))
                }
            }
        }
    }

    /**
     * Retrieves user information for the current fan from the ForgeRock identity provider.
     *
     * This method:
     * - Logs the user info fetch attempt.
     * - Retrieves user information if the user is authenticated.
     * - Logs the failure if the user is not logged in.
     *
     * @return [Result] containing the [UserInfo], or a failure if the user is not logged in or
     * the request fails.
     */
    private suspend fun getUserInfo(): Result<UserInfo> {
        // Unlike token retrieval this takes no lock, so several user-info requests may run at the
        // same time.
        return suspendCoroutine { continuation ->
            IdpLogger.log(IdpLogger.Category.NETWORK, "Fetching fan info.", level = LogLevel.DEBUG)

            // The safe call makes run execute only when there is no current user, so the
            // continuation is resumed with a failure instead of hanging.
            FRUser.getCurrentUser()?.getUserInfo(IdpFRListener(continuation, "Failed to retrieve fan info"))
                ?: run {
                    val exception = IdpException("Fan is not logged in.")
                    IdpLogger.logError(IdpLogger.Category.NETWORK, exception)
                    continuation.resume(Result.failure(exception))
                }
        }
    }

    /**
     * The caller's map is changed in place by authenticate, which adds extra parameters before the
     * browser login.
     */
    suspend fun login(
        activity: FragmentActivity,
        params: LinkedHashMap<String, String>,
    ): Result<Unit> = authenticate(activity, isRegister = false, params)

    /**
     * Attaches every entry of params as an extra authorization-request parameter and launches the
     * browser login from the given activity. The suspension ends when the listener reports the
     * outcome.
     */
    private suspend fun performLogin(activity: FragmentActivity, params: Map<String, String>): Result<FRUser> {
        IdpLogger.log(IdpLogger.Category.AUTHENTICATION, "Attempting to log in user.", level = LogLevel.DEBUG)

        return suspendCoroutine { continuation ->
            FRUser.browser()
                .appAuthConfigurer()
                .authorizationRequest { request -> request.setAdditionalParameters(params) }
                .done()
                .login(activity, IdpFRListener(continuation, "Error during login"))
        }
    }

    /**
     * Same flow as login but marks the request as a registration through the screen parameter.
     */
    suspend fun register(
        activity: FragmentActivity,
        queryParams: LinkedHashMap<String, String>,
    ): Result<Unit> = authenticate(activity, isRegister = true, queryParams)

    /**
     * The analytics IDs are collected failure-tolerantly, so either may be null and is then passed
     * as null to the fan service.
     */
    suspend fun showWebProfile(profile: FanProfilePage) {
        checkStarted()
        // checkStarted has just confirmed config is non-null, so clientId comes from the loaded
        // configuration.
        val clientId = config?.clientId
        val appInstanceId = runCatching { IdpAnalytics.dispatcher?.getAppInstanceId() }.getOrNull()
        val sessionId = runCatching { IdpAnalytics.dispatcher?.getSessionId() }.getOrNull()?.toString()

        // The fan service builds the intent for the chosen page. The activity is then launched
        // from the stored application context, which Android only allows with
        // FLAG_ACTIVITY_NEW_TASK.
        val intent = getFanService().showWebProfile(
            page = profile,
            locale = locale,
            appId = clientId,
            gaAppId = appInstanceId,
            gaSessionId = sessionId,
        )
        // Started from the application context, so the custom tab opens in a task of its own.
        appContext.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }

    /**
     * The FRUser logout runs only if the SDK can be started. The cached fan and the pending
     * analytics flag are cleared in every case, so local state is reset even when start keeps
     * failing.
     */
    suspend fun signOut() {
        ensureStarted()
            .onSuccess {
                val fanRegistered = FRUser.getCurrentUser()
                // A null current user means nobody is signed in, so nothing is logged out.
                fanRegistered?.logout()
            }
            .onFailure { throwable ->
                IdpLogger.log(
                    IdpLogger.Category.AUTHENTICATION,
                    "signOut() skipped because IdP SDK is not initialized: ${throwable.message}",
                    throwable = throwable,
                    level = LogLevel.WARN,
                )
            }

        // Clear cached fan data
        if (::fanService.isInitialized) {
            fanService.clearCache()
        }
        // Prevents a later start from logging a session event for the user who just signed out.
        analyticsEventPending = false
    }

    /**
     * The order of steps matters: config must be set before validation and before
     * startAuthentication, whose checkStarted reads it. The initialized flag is set last, so a
     * throw at any earlier step leaves the SDK not started.
     */
    suspend fun start(
        context: Context,
        debug: Boolean,
    ): Result<Unit> {
        return startMutex.withLock {
            if (initialized) {
                // A second caller waiting on the mutex returns here after the first one succeeds,
                // without redoing the work.
                return@withLock Result.success(Unit)
            }

            appContext = context.applicationContext
            val result = runCatching {
                // The cast assumes the application context is an Application, which holds for an
                // Android app process. The "Auth_Service" key ties this call to the LoggerConfig
                // entry set just below.
                IdpInitializer.initialize(appContext as Application, debug, "Auth_Service")
                config = IdpInitializer.config
                LoggerConfig.entries["Auth_Service"] = debug

                IdpAttribution.appContext = appContext.applicationContext
                IdpLogger.log(
                    IdpLogger.Category.AUTHENTICATION,
                    "IdpAttribution initialized.",
                    level = LogLevel.DEBUG,
                )

                // Validate redirect scheme before starting auth
                validateRedirectScheme(context, config!!.redirectUri).getOrThrow()

                IdpLogger.log(
                    IdpLogger.Category.GENERAL,
                    "Using locale: $locale",
                    level = LogLevel.DEBUG,
                )

                // Must be set before any network call through the Retrofit client uses the profile
                // API.
                RetrofitClient.baseUrl = config!!.pingApiUri

                // The guard keeps a retried start from creating a second data store over the same
                // file.
                if (!::fanService.isInitialized) {
                    fanService = FanService(
                        FanDataStore(
                            PreferenceDataStoreFactory.create(
                                produceFile = { DataStoreProvider.fanFile(appContext) },
                            ),
                        ),
                    )
                }

                // Pre-fetch OIDC discovery and configure ForgeRock before marking started.
                startAuthentication(appContext)

                initialized = true
                initError = null
                // The session event is marked pending on each successful start and sent at once if
                // a dispatcher and a signed-in user already exist.
                analyticsEventPending = true
                sendPendingLoginEvent()
            }
            // The failure is stored but still returned, so callers get the exception while
            // isFanLoggedIn can log it later.
            result.onFailure { throwable ->
                // Reset state to allow future retries
                initialized = false
                initError = throwable
            }
            result
        }
    }

    /**
     * Pre-fetches the OIDC discovery document, persists the endpoint overrides,
     * and configures ForgeRock before the SDK is marked started.
     */
    private suspend fun startAuthentication(context: Context) {
        // Relies on start() having assigned config just before; called at any other time it
        // throws.
        checkStarted()
        IdpLogger.log(
            IdpLogger.Category.AUTHENTICATION,
            "Starting authentication with issuer: ${config?.issuerUri}",
            level = LogLevel.DEBUG,
        )

        // Built only once; later retries reuse the same repository and data store.
        if (discoveryRepository == null) {
            discoveryRepository = OidcDiscoveryRepository(
                OidcEndpointsDataStore(
                    PreferenceDataStoreFactory.create(produceFile = { DataStoreProvider.oidcFile(context) }),
                ),
            )
        }
        val repository = requireNotNull(discoveryRepository)
        // Endpoints come from the repository's getOrRefresh for this config, and they must be
        // known before the options are built.
        val endpoints = repository.getOrRefresh(config!!)

        val idpConfig = config!!
        // The issuer URL, client ID, redirect URI and scope come from the config. The four
        // endpoint paths come from the discovery result, so a discovery failure stops FRAuth from
        // starting.
        val options = FROptionsBuilder.build {
            server {
                url = idpConfig.issuerUri
            }
            oauth {
                oauthClientId = idpConfig.clientId
                oauthRedirectUri = idpConfig.redirectUri
                oauthScope = idpConfig.authorizationScope
            }
            urlPath {
                authorizeEndpoint = endpoints.authorizationEndpoint
                tokenEndpoint = endpoints.tokenEndpoint
                userinfoEndpoint = endpoints.userinfoEndpoint
                revokeEndpoint = endpoints.revocationEndpoint
            }
        }
        // Uses the stored application context instead of the parameter; both refer to the
        // application context taken in start.
        FRAuth.start(appContext, options)
        IdpLogger.log(
            IdpLogger.Category.AUTHENTICATION,
            "Authentication started with options: $options",
            level = LogLevel.DEBUG,
        )
    }

    /**
     * Updates the profile information for a fan with the provided [updatedFan].
     *
     * This method:
     * - Validates the input data fields for both string and list fields.
     * - Retrieves the current fan and compares the provided updates against the existing data.
     * - Ensures that only new or modified data is sent to the backend, eliminating unnecessary updates.
     * - Authenticates the request using a valid access token and updates the fan's profile.
     * - Clears the cached fan data after a successful profile update.
     *
     * Validation Rules:
     * - Nickname, Given Name, and Family Name must be between 3 and 25 characters.
     * - Leagues must not exceed 3 and only positive integers are allowed.
     * - Interested Teams cannot exceed 50, and no duplicates across categories.
     * - Clubs (Men and Women) and National Teams cannot exceed their category limits:
     *   - Men Clubs: max 12, Women Clubs: max 3, National Teams: max 3 each.
     *
     * @param updatedFan The [Fan] object containing updated profile data.
     * @return [Result] containing either success or the failure that stopped the update.
     */
    suspend fun updateFanProfile(updatedFan: Fan): Result<Unit> {
        // Every validation error is collected before returning, so one failure reports all
        // problems in a single space-joined message.
        checkStarted()
        val errorList = mutableListOf<String>()

        // Validate string fields
        IdpLogger.log(
            IdpLogger.Category.VALIDATION,
            "Validating string fields",
            level = LogLevel.DEBUG,
        )

        // Null or empty names are skipped, meaning "no change". For example, nickname "Al" (2
        // characters) fails, while "Ali" passes.
        mapOf(
            "Nickname" to updatedFan.nickname,
            "Given name" to updatedFan.givenName,
            "Family name" to updatedFan.familyName,
        ).forEach { (field, value) ->
            if (!value.isNullOrEmpty() && value.length !in (3..25)) {
                IdpLogger.log(
                    IdpLogger.Category.VALIDATION,
                    "Validation error: $field must be between 3 and 25 characters.",
                    level = LogLevel.ERROR,
                )
                errorList.add("$field must be between 3 and 25 characters.")
            }
        }

        // Validate list fields
        IdpLogger.log(
            IdpLogger.Category.VALIDATION,
            "Validating list fields",
            level = LogLevel.DEBUG,
        )

        // One set is shared across all categories except Leagues, so an ID seen twice anywhere is
        // a duplicate. For example, menClubs [5, 7] with interestedInTeams [7] reports 7, and
        // menClubs [7, 7] also reports 7.
        val seenIds = mutableSetOf<Int>()
        val duplicateIds = mutableSetOf<Int>()

        mapOf(
            "Leagues" to updatedFan.leagues,
            "Interested Teams" to updatedFan.interestedInTeams,
            "Women National Teams" to updatedFan.womenNationalTeams,
            "Men National Teams" to updatedFan.menNationalTeams,
            "Men Clubs" to updatedFan.menClubs,
            "Women Clubs" to updatedFan.womenClubs,
        ).forEach { (field, values) ->
            if (values.orEmpty().any { it <= 0 }) {
                IdpLogger.log(
                    IdpLogger.Category.VALIDATION,
                    "Validation error: $field must contain only positive integer values.",
                    level = LogLevel.ERROR,
                )
                errorList.add("$field must contain only positive integer values.")
            }
            if (field != "Leagues") {
                values.orEmpty().forEach { id ->
                    if (id > 0 && !seenIds.add(id)) {
                        duplicateIds.add(id)
                    }
                }
            }
        }

        if (duplicateIds.isNotEmpty()) {
            errorList.add("Team IDs ${duplicateIds.joinToString()} should not be present in multiple categories.")
        }

        // Validate category limits
        if (updatedFan.womenNationalTeams.orEmpty().size > 3) {
            errorList.add("Women National Teams cannot exceed 3")
        }
        if (updatedFan.menNationalTeams.orEmpty().size > 3) {
            errorList.add("Men National Teams cannot exceed 3")
        }
        if (updatedFan.menClubs.orEmpty().size > 12) {
            errorList.add("Men Clubs cannot exceed 12")
        }
        if (updatedFan.womenClubs.orEmpty().size > 3) {
            errorList.add("Women Clubs cannot exceed 3")
        }
        if (updatedFan.leagues.orEmpty().size > 3) {
            errorList.add("Leagues cannot exceed 3")
        }
        if (updatedFan.interestedInTeams.orEmpty().size > 50) {
            errorList.add("Interested Teams cannot exceed 50")
        }

        val validationError = if (errorList.isNotEmpty()) {
            errorList.joinToString(" ").also { errors ->
                IdpLogger.log(
                    IdpLogger.Category.VALIDATION,
                    "Validation errors: $errors",
                    level = LogLevel.ERROR,
                )
            }
        } else {
            IdpLogger.log(
                IdpLogger.Category.VALIDATION,
                "Validation passed",
                level = LogLevel.DEBUG,
            )
            null
        }

        if (validationError != null) {
            val exception = IdpException("Validation failed: $validationError")
            IdpLogger.logError(IdpLogger.Category.VALIDATION, exception)
            return Result.failure(exception)
        }

        // The stored fan is read through the fan service; any failure there becomes a generic
        // "Current fan not available" error.
        val currentFan = getFanService().getCurrentUser().getOrElse { throwable ->
            IdpLogger.log(
                IdpLogger.Category.NETWORK,
                "Failed to retrieve current fan: ${throwable.message}",
                level = LogLevel.ERROR,
            )
            return Result.failure(IdpException("Current fan not available."))
        }

        // The sub UUID in text form is the user ID used in the profile update call.
        val userId = currentFan.sub.toString().also {
            IdpLogger.log(
                IdpLogger.Category.NETWORK,
                "User ID retrieved successfully",
                level = LogLevel.INFO,
            )
        }

        // Keep only the fields that differ from the current fan
        val updatedFanData = Fan(
            womenNationalTeams = updatedFan.womenNationalTeams.copyIfNonEmptyAndDifferent(currentFan.womenNationalTeams),
            menNationalTeams = updatedFan.menNationalTeams.copyIfNonEmptyAndDifferent(currentFan.menNationalTeams),
            menClubs = updatedFan.menClubs.copyIfNonEmptyAndDifferent(currentFan.menClubs),
            womenClubs = updatedFan.womenClubs.copyIfNonEmptyAndDifferent(currentFan.womenClubs),
            leagues = updatedFan.leagues.copyIfNonEmptyAndDifferent(currentFan.leagues),
            interestedInTeams = updatedFan.interestedInTeams.copyIfNonEmptyAndDifferent(currentFan.interestedInTeams),
            nickname = updatedFan.nickname.nonEmptyIfDifferent(currentFan.nickname),
            givenName = updatedFan.givenName.nonEmptyIfDifferent(currentFan.givenName),
            familyName = updatedFan.familyName.nonEmptyIfDifferent(currentFan.familyName),
        )

        // If nothing differs from an all-default Fan, the update succeeds without asking for a
        // token or calling the API.
        if (updatedFanData == Fan()) {
            return Result.success(Unit)
        }

        // Authentication and token retrieval
        val accessTokenResult = getAuthAccessToken()
        if (accessTokenResult.isFailure) {
            IdpLogger.log(
                IdpLogger.Category.NETWORK,
                "Failed to retrieve access token: ${accessTokenResult.exceptionOrNull()?.message}",
                level = LogLevel.ERROR,
            )
            // Passes on the exception from token retrieval. The fallback IdpException applies only
            // if a failed Result somehow had no exception.
            return Result.failure(
                accessTokenResult.exceptionOrNull()
                    ?: IdpException("Unknown error while getting access token"),
            )
        }

        IdpLogger.log(
            IdpLogger.Category.NETWORK,
            "Access token retrieved successfully",
            level = LogLevel.INFO,
        )

        val tokenValue = accessTokenResult.getOrThrow().value

        // Update ping profile
        IdpLogger.log(
            IdpLogger.Category.NETWORK,
            "Updating user profile for fan ID: $userId",
            level = LogLevel.DEBUG,
        )

        // List fields go through filterNonZeroAsStrings, and names are wrapped in a NameRequest
        // with the given and family values.
        val updateResult = apiServiceRepository.updateUserProfile(
            tokenValue,
            userId,
            PingUserRequest(
                womenNationalTeams = updatedFanData.womenNationalTeams.filterNonZeroAsStrings(),
                menNationalTeams = updatedFanData.menNationalTeams.filterNonZeroAsStrings(),
                menClubs = updatedFanData.menClubs.filterNonZeroAsStrings(),
                womenClubs = updatedFanData.womenClubs.filterNonZeroAsStrings(),
                leagues = updatedFanData.leagues.filterNonZeroAsStrings(),
                interestedInTeams = updatedFanData.interestedInTeams.filterNonZeroAsStrings(),
                name = NameRequest(given = updatedFanData.givenName, family = updatedFanData.familyName),
                nickname = updatedFanData.nickname,
            ),
        )
        if (updateResult.isFailure) {
            IdpLogger.log(
                IdpLogger.Category.NETWORK,
                "Failed to update fan profile: ${updateResult.exceptionOrNull()?.message}",
                level = LogLevel.ERROR,
            )
            // A failed update returns before the cache is cleared, so the cached fan stays as it
            // was.
            return updateResult
        }

        // Dropping the cache after a successful update stops getCachedFan from returning the
        // pre-update profile.
        getFanService().clearCache()
        IdpLogger.log(
            IdpLogger.Category.NETWORK,
            "Fan profile updated successfully and cache updated.",
            level = LogLevel.INFO,
        )
        return updateResult
    }
}
