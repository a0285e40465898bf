/*
 * Runs app start-up: loads the remote configuration and stores it in Store, refreshes the fantasy
 * login, downloads game data and rewrites the local cache tables, then sorts the user into an
 * InitializationResult. invoke drives the steps in a fixed order: config, tour-change cleanup,
 * user refresh, parallel fetches, cache writes, translation loading, and finally the login and
 * team checks. Store and PreferenceManager are shared state that later steps read back, such as
 * the tour id and store.isEot. Any exception thrown inside invoke, including one from a parallel
 * fetch, ends as InitializationResult.Failure.
 */
package com.bradara.calmetra.uclfantasy.business.interactor

import com.bradara.calmetra.uclfantasy.business.Store
import com.bradara.calmetra.uclfantasy.business.data.PreferenceManager
import com.bradara.calmetra.uclfantasy.business.data.cache.CompositionCacheDataSource
import com.bradara.calmetra.uclfantasy.business.data.cache.ConfigCacheDataSource
import com.bradara.calmetra.uclfantasy.business.data.cache.ConstraintsCacheDataSource
import com.bradara.calmetra.uclfantasy.business.data.cache.FixtureCacheDataSource
import com.bradara.calmetra.uclfantasy.business.data.cache.PlayerCacheDataSource
import com.bradara.calmetra.uclfantasy.business.data.cache.TranslationsCacheDataSource
import com.bradara.calmetra.uclfantasy.business.data.repository.AuthRepository
import com.bradara.calmetra.uclfantasy.business.data.repository.GameplayRepository
import com.bradara.calmetra.uclfantasy.business.data.repository.TeamRepository
import com.bradara.calmetra.uclfantasy.business.data.source.ApiHelper
import com.bradara.calmetra.uclfantasy.business.domain.composition.Composition
import com.bradara.calmetra.uclfantasy.business.domain.config.Config
import com.bradara.calmetra.uclfantasy.business.domain.constraint.Constraints
import com.bradara.calmetra.uclfantasy.business.domain.fixture.Fixture
import com.bradara.calmetra.uclfantasy.business.domain.gameplay.UserTeamInfo
import com.bradara.calmetra.uclfantasy.business.domain.gameplay.loadTranslationIntoSkill
import com.bradara.calmetra.uclfantasy.business.domain.player.Player
import com.bradara.calmetra.uclfantasy.business.ghcore.FantasyCalmeTraAuthManager
import com.bradara.calmetra.uclfantasy.business.ghcore.FantasyCalmeTraConstant
import com.bradara.calmetra.uclfantasy.business.interactor.auth.ClearUserDataUseCase
import com.bradara.calmetra.uclfantasy.framework.Logger
import com.bradara.calmetra.uclfantasy.framework.datasource.cache.TranslationType
import com.bradara.calmetra.uclfantasy.framework.ui.common.toBoolean
import com.bradara.calmetra.uclfantasy.framework.ui.team.CreateTeamPageNameEnum
import com.bradara.calmetra.uclfantasy.business.domain.Team
import com.bradara.calmetra.uclfantasy.business.domain.auth.AuthRequest
import com.bradara.calmetra.uclfantasy.business.domain.gameplay.GameDay
import com.bradara.calmetra.uclfantasy.business.utils.Resource
import com.bradara.calmetra.uclfantasy.framework.ui.common.firstOrNullNonLoading
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.map
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext

/**
 * Dependencies are injected. invoke is the only public entry point, and the private helpers are
 * called only from it or from each other.
 */
class InitializeGameDataUseCase @Inject constructor(
    private val apiHelper: ApiHelper,
    private val store: Store,
    private val gameplayRepository: GameplayRepository,
    private val preferenceManager: PreferenceManager,
    private val authRepository: AuthRepository,
    private val configCacheDataSource: ConfigCacheDataSource,
    private val constraintsCacheDataSource: ConstraintsCacheDataSource,
    private val translationsCacheDataSource: TranslationsCacheDataSource,
    private val compositionCacheDataSource: CompositionCacheDataSource,
    private val fixtureCacheDataSource: FixtureCacheDataSource,
    private val playerCacheDataSource: PlayerCacheDataSource,
    private val clearUserDataUseCase: ClearUserDataUseCase,
    private val teamRepository: TeamRepository
) {

    companion object {
        private const val TAG = "InitializeGameDataUseCa"
    }

    /**
     * Game days load only for a logged-in user with a non-empty guid; otherwise null. Waits past
     * Loading emissions; the first settled result's data, possibly null, is returned.
     */
    private suspend fun fetchGameDay(): GameDay? {
        // The stored user is read before the login check, so this suspends until the preference
        // flow emits, even for a logged-out user.
        val user = preferenceManager.user.first()
        return if (FantasyCalmeTraAuthManager.isLoggedIn() && user != null && user.guid.isNotEmpty())
            // The caller only awaits this result; saveIntoDatabase takes no game-day argument, so
            // nothing returned here is written to the cache.
            gameplayRepository.getGameDays(true)
                .filter { it !is Resource.Loading }
                .map { it.data }
                .first()
        else
            null
    }

    /**
     * Returns apiHelper.getConstraints() unchanged.
     */
    private suspend fun fetchConstraints() = apiHelper.getConstraints()

    /**
     * The matchday id is chosen in order: the stored preference, then constraints.matchdayId, then
     * 0. For example, with no stored id and constraints holding matchdayId 5, players for matchday
     * 5 are requested. A tour change removes the stored id, so after a change the value falls
     * through to constraints.
     */
    private suspend fun fetchPlayers(constraints: Constraints?): List<Player>? {
        // Calculate player list Matchday Id to load players
        val playerMatchdayId = preferenceManager.getPlayerListMdId().first()
            ?: constraints?.matchdayId
            ?: 0
        return apiHelper.getPlayers(playerMatchdayId)
    }

    /**
     * Fetches translations from api. Errors from this call are not caught here and reach the
     * caller.
     */
    private suspend fun fetchTranslations(): Map<String, String> = apiHelper.getTranslations()

    private suspend fun fetchCompositions() = apiHelper.getCompositions()

    private suspend fun fetchFixtures() = apiHelper.getFixtures()

    /**
     * Fetches teams and returns the first non-loading result. Passes true to getTeams and returns
     * null when the flow yields no non-loading value.
     */
    private suspend fun fetchTeams(): Resource<List<Team>>? = teamRepository.getTeams(true).firstOrNullNonLoading()

    /**
     * 1. Updates fantasy user data with the latest user details.
     *
     * 2. Clear fantasy data when current user is not equal to the user
     * from the [preferenceManager]
     */
    private suspend fun fetchFantasyUserData(config: Config): Boolean {
        // With no login there is nothing to refresh, so the method reports success. invoke ignores
        // this Boolean either way.
        if (FantasyCalmeTraAuthManager.isLoggedIn().not()) {
            return true
        }
        // Each flow contributes at most its first value; if either the user or the access token is
        // missing, the method returns false without logging in.
        val user = FantasyCalmeTraAuthManager.user.firstOrNull()
        val token = FantasyCalmeTraAuthManager.token.firstOrNull()?.accessToken
        return if (user != null && token != null) {
            //Clear data for different user
            if(config.useClearUserLogicInInitGame == true && user.id.toString() != preferenceManager.user.firstOrNull()?.socialId){
                clearUserDataUseCase.invoke()
            }
            // the avatar colour argument keeps its default value
            val loginData = AuthRequest(
                token,
                user.refCountryCode,
                user.refFavClubName,
                user.username.toString(),
                user.refId ?: "",
                user.level,
                user.levelName,
                platformId = store.config?.platformIdAndroid ?: 3, // platformId 3 is Android
                profilePic = user.avatar.url,
                socialId = user.id,
                userId = user.id,
                isFirstSeason = user.isFirstSeason
            )
            // Only Resource.Success counts as true; an error result or a flow with no settled
            // value gives false.
            authRepository.login(loginData).firstOrNullNonLoading() is Resource.Success
        } else {
            false
        }
    }

    /**
     * Clears the preferences tied to one tour. invoke calls this before saving the new tour id.
     */
    private suspend fun clearDataWhenTourChanges() {
        preferenceManager.removePlayerListMdId()
        preferenceManager.removeKitsMessagePopupShown()
        preferenceManager.removeCreateFlowData()
        preferenceManager.removeLeagueShareAchievement()
        preferenceManager.removeMarkTransferPoTipShown()
    }


    private suspend fun fetchRequiredDataAndSaveToLocal(config: Config, languageCode: String) {

        // All fetches run on the IO dispatcher as children of this scope. If one fails, the others
        // are cancelled and the exception leaves withContext.
        withContext(Dispatchers.IO) {
            // 1. map all the deferred to variables
            // 2. get the value from each variable after all api fetching started
            // 3. unblock and save to local after all fetching completed

            val gameDayDef = async {
                fetchGameDay()
            }

            val constraintsDef = async {
                fetchConstraints()
            }
            // Constraints are awaited first because fetchPlayers needs their matchdayId. Only the
            // game-day fetch overlaps with this wait; the later fetches start after it.
            val constraints = constraintsDef.await()

            val playersDef = async {
                fetchPlayers(constraints)
            }

            val translationsData = async {
                fetchTranslations()

            }

            val compositionsData = async {
                fetchCompositions()
            }

            val fixturesData = async {
                fetchFixtures()

            }

            val teamsDataDef = async {
                fetchTeams()
            }

            val translationListData = translationsData.await()
            val fixtureList = fixturesData.await()
            val compositionsList = compositionsData.await()
            val players = playersDef.await()
            // These results are thrown away. The awaits still make the scope wait for both fetches
            // and pass on their exceptions before anything is saved.
            gameDayDef.await()
            teamsDataDef.await()
            // Nothing is written until every fetch has finished, so a failed fetch leaves the
            // existing cache as it was.
            saveIntoDatabase(
                translations = translationListData,
                languageCode = languageCode,
                fixtures = fixtureList,
                compositions = compositionsList,
                constraints = constraints,
                config = config,
                players = players
            )
        }
    }

    private suspend fun isUserTeamExists(): Boolean {
        return preferenceManager.user.first()?.isTeamExists.toBoolean()
    }

    private suspend fun saveIntoDatabase(
        translations: Map<String, String>,
        languageCode: String,
        fixtures: List<Fixture>?,
        compositions: List<Composition>?,
        constraints: Constraints?,
        config: Config,
        players: List<Player>?,
    ) {
        // Each table is emptied before insert, so the cache holds only the latest download.
        configCacheDataSource.delete()
        configCacheDataSource.insert(config)

        // translations
        translationsCacheDataSource.delete(TranslationType.GAME.name)
        translationsCacheDataSource.insertAll(
            languageCode,
            TranslationType.GAME,
            translations
        )

        // A null compositions list keeps the old cached rows. The same applies to constraints
        // below.
        compositions?.let {
            compositionCacheDataSource.delete()
            compositionCacheDataSource.insertAll(it)
        }

        constraints?.let {
            constraintsCacheDataSource.delete()
            constraintsCacheDataSource.insert(it)
        }


        // Unlike compositions, null fixtures still empty the table, because it is refilled with an
        // empty list. Players are handled the same way.
        fixtureCacheDataSource.deleteAllFixtures()
        fixtureCacheDataSource.insertFixtures(fixtures ?: emptyList())

        playerCacheDataSource.deleteAllPlayers()
        playerCacheDataSource.insertPlayers(players ?: emptyList())
    }

    private suspend fun updateFantasyUserData(config: Config): Boolean {

        // This switches to IO even though invoke already runs there, so the helper stays on IO if
        // called from elsewhere.
        return withContext(Dispatchers.IO) {
            fetchFantasyUserData(config)
        }
    }

    suspend operator fun invoke(): InitializationResult {
        return try {
            withContext(Dispatchers.IO) {

                val config = apiHelper.getConfiguration()

                // A null config returns Failure before Store or any preference is changed.
                if (config == null) {
                    Logger.i(TAG, "Null configuration")
                    return@withContext InitializationResult.Failure
                }

                store.setConfig(config)

                Logger.i(TAG, "Config Data is Present" )

                // A null TOURID counts as 0. For example, a stored id of 3 and a config TOURID of
                // 4 clear the tour data and save 4.
                val isTourChanged = preferenceManager.getTourId() != (config.TOURID ?: 0)
                Logger.i(TAG, "Preference Tour Id: ${preferenceManager.getTourId()}; Config Tour Id: ${config.TOURID}")

                // Tour-specific preference data is cleared whenever the tour id changes
                if (isTourChanged) {
                    clearDataWhenTourChanges()
                    preferenceManager.setTourId(config.TOURID ?: 0)
                }

                val languageCode = FantasyCalmeTraConstant.languageCode

                Logger.i(TAG, "Fetching fantasy data - Started" )
                // The Boolean result is discarded, so a failed login does not stop start-up.
                updateFantasyUserData(config)
                Logger.i(TAG, "Fantasy data fetched - Done" )

                Logger.i(TAG, "Storing data in local - Started" )
                fetchRequiredDataAndSaveToLocal(
                    config,
                    languageCode
                )
                Logger.i(TAG, "Stored data in local - Done" )

                // This runs only after the cache writes have finished.
                loadTranslationIntoSkill(store)

                // Read after setConfig, so it reflects the config just loaded.
                val isTournamentOver = store.isEot

                // The login state is checked again here, after the user refresh.
                if (!FantasyCalmeTraAuthManager.isLoggedIn()) {
                    val userTeamInfo = preferenceManager.userTeamInfo.first()
                    // A substitution counts as made when any player's benchPosition differs from
                    // its originalBenchPosition. A missing team info or team gives false.
                    val areSubstitutionsMade = userTeamInfo?.team?.any { player ->
                        player.benchPosition != player.originalBenchPosition
                    } ?: false

                    val lastPageVisited = preferenceManager.createTeamPageEnum.first()

                    InitializationResult.AnonymousUser(
                        AnonymousUserData(
                            userTeam = userTeamInfo,
                            anySubsMade = areSubstitutionsMade,
                            lastPageVisited = lastPageVisited
                        ),
                        isEot = isTournamentOver
                    )
                } else {
                    // Team existence comes from the stored user preference, not from the teams
                    // fetched above.
                    val isUserTeamExists = isUserTeamExists()

                    // Users who already have a team get no team-building data.
                    if (isUserTeamExists) {
                        InitializationResult.UserWithTeam(isEot = isTournamentOver)
                    } else {
                        val userTeamInfo = preferenceManager.userTeamInfo.first()
                        val areSubstitutionsMade = userTeamInfo?.team?.any { player ->
                            player.benchPosition != player.originalBenchPosition
                        } ?: false

                        val lastPageVisited = preferenceManager.createTeamPageEnum.first()

                        InitializationResult.UserWithOutTeam(
                            AnonymousUserData(
                                userTeam = userTeamInfo,
                                anySubsMade = areSubstitutionsMade,
                                lastPageVisited = lastPageVisited
                            ),
                            isEot = isTournamentOver
                        )
                    }
                }
            }
        } catch (ex: Exception) {
            // Every caught exception is logged and collapses into the same Failure value, so
            // callers cannot tell the causes apart.
            Logger.i(TAG, "Exception in UseCase:$ex")
            InitializationResult.Failure
        }

    }

    /**
     * Each outcome carries isEot, so callers can read it without checking the subtype first.
     */
    sealed class InitializationResult {
        abstract val isEot: Boolean

        data class UserWithOutTeam(val anonymousUserData: AnonymousUserData? = null, override val isEot: Boolean) : InitializationResult()
        data class UserWithTeam(override val isEot: Boolean) : InitializationResult()
        data class AnonymousUser(val anonymousUserData: AnonymousUserData? = null, override val isEot: Boolean) : InitializationResult()
        /**
         * Failure has no data and always reports isEot as false.
         */
        object Failure : InitializationResult() {
            override val isEot: Boolean
                get() = false
        }
    }

    /**
     * Saved team-building progress, shared by anonymous users and logged-in users without a team.
     * anySubsMade is computed from userTeam's bench positions.
     */
    data class AnonymousUserData(val userTeam: UserTeamInfo?, val anySubsMade: Boolean, val lastPageVisited: CreateTeamPageNameEnum?)
}
