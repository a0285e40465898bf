/*
 * Keeps a single in-process snapshot of fantasy game data (config, constraints, translations,
 * compositions, sponsors, users, network state and matchday) so callers can read it synchronously.
 * Each value is filled by a flow collector launched on one Main-dispatcher scope when init() runs,
 * and each getter returns whatever was last stored. Until a collector emits, its getter returns
 * null, an empty map, or the field's starting value. clear() cancels that scope, which stops every
 * collector; the fields keep their last values.
 */
package com.bradara.calmetra.uclfantasy.framework.datasource

import com.bradara.calmetra.core.library.model.User as CoreUser
import com.bradara.calmetra.uclfantasy.business.Store
import com.bradara.calmetra.uclfantasy.business.data.PreferenceManager
import com.bradara.calmetra.uclfantasy.business.data.cache.CompositionCacheDataSource
import com.bradara.calmetra.uclfantasy.business.data.cache.ConfigCacheDataSource
import com.bradara.calmetra.uclfantasy.business.data.cache.ConstraintsCacheDataSource
import com.bradara.calmetra.uclfantasy.business.data.cache.TranslationsCacheDataSource
import com.bradara.calmetra.uclfantasy.business.domain.User
import com.bradara.calmetra.uclfantasy.business.domain.composition.Composition
import com.bradara.calmetra.uclfantasy.business.domain.config.Config
import com.bradara.calmetra.uclfantasy.business.domain.constraint.Constraints
import com.bradara.calmetra.uclfantasy.business.domain.gameplay.gamercard.ScenarioCodeEnum
import com.bradara.calmetra.uclfantasy.business.domain.getCurrentMatchDayId
import com.bradara.calmetra.uclfantasy.business.domain.sponsors.Sponsor
import com.bradara.calmetra.uclfantasy.business.domain.stats.UserSeasonRecapInfo
import com.bradara.calmetra.uclfantasy.business.ghcore.FantasyCalmeTraAuthManager
import com.bradara.calmetra.uclfantasy.business.ghcore.FantasyCalmeTraConstant
import com.bradara.calmetra.uclfantasy.framework.Logger
import com.bradara.calmetra.uclfantasy.framework.helper.NetworkStatus
import com.bradara.calmetra.uclfantasy.framework.helper.NetworkStatusTracker
import com.bradara.calmetra.uclfantasy.framework.view.team.PlayerViewTranslations
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

@Singleton
class InMemoryStoreImpl @Inject constructor(
    private val preferenceManager: PreferenceManager,
    private val configCacheDataSource: ConfigCacheDataSource,
    private val translationsCacheDataSource: TranslationsCacheDataSource,
    private val constraintsCacheDataSource: ConstraintsCacheDataSource,
    private val compositionCacheDataSource: CompositionCacheDataSource,
    private val networkStatusTracker: NetworkStatusTracker,
) : Store {
    /**
     * Every collector runs here, so the fields are written on the main thread. Once clear()
     * cancels this scope, a later init() launches nothing.
     */
    private val coroutineScope = CoroutineScope(Dispatchers.Main)

    private var inMemoryComposition: List<Composition>? = null
    private var inMemoryConfig: Config? = null
    private var inMemoryTranslation: Map<String, String> = mapOf()
    private var inMemoryDefaultTranslation: Map<String, String> = mapOf()
    private var inMemoryConstraints: Constraints? = null

    /**
     * Stays -1 until a caller assigns tourFtMdId; nothing in this class sets it.
     */
    private var ftTourId: Int = -1
    private var inSeasonRecapInfo: UserSeasonRecapInfo? = null
    private var mSponsors: Sponsor? = null
    private var mPlayerViewTranslations: PlayerViewTranslations? = null


    /**
     * Starts at 0 and is recomputed only by setCurrentMatchDayBasedOnGameDays, each time game-days
     * data emits.
     */
    override val currentMatchDayId = MutableStateFlow(0)
    private val _notificationCardVisible = MutableStateFlow(false)
    private val _isGameLive = MutableStateFlow(false)

    override var user: User? = null
        private set
    override var coreUser: CoreUser? = null
        private set
    override val isNetworkConnected = MutableStateFlow(false)

    /**
     * The two collectors are independent, so user and coreUser are each null until their own
     * source first emits.
     */
    private fun cacheUserAndCoreUserData() {
        coroutineScope.launch {
            preferenceManager.user.collect { user = it }
        }
        coroutineScope.launch {
            FantasyCalmeTraAuthManager.user.collect { coreUser = it }
        }
    }

    /**
     * At end of tournament the last key of mdDetails wins: keys "1","2","5" give 5. A non-numeric
     * last key falls back to the cached constraints' matchdayId, then to 0. Otherwise the current
     * matchday from the game days is used, with the same fallbacks, but null game-days data gives
     * 0 directly. Constraints come from the cache data source, while isEot reads the in-memory
     * copy, and a change in constraints alone does not trigger a recompute.
     */
    private fun setCurrentMatchDayBasedOnGameDays() {
        preferenceManager.gameDaysData.onEach {
            val constraints = constraintsCacheDataSource.getConstraints()
            Logger.i("gameDays", "$it;$isEot")
            currentMatchDayId.value = if (isEot) {
                it?.mdDetails?.keys?.lastOrNull()
                    ?.toIntOrNull() ?: constraints?.matchdayId ?: 0
            } else {
                it?.let { day ->
                    day.getCurrentMatchDayId()?.toIntOrNull() ?: constraints?.matchdayId ?: 0
                } ?: 0
            }
        }.launchIn(coroutineScope)
    }

    /**
     * Recomputed on every game-days emission, including null, which sets it false.
     */
    private fun updateGameLiveStatus() {
        coroutineScope.launch {
            preferenceManager.gameDaysData.collect { gameDay ->
                // The game counts as live while a current matchday exists.
                _isGameLive.value = gameDay?.getCurrentMatchDayId() != null
            }
        }
    }

    /**
     * Initialize method call.
     * Does all necessary caching to in memory store in Store
     */
    override fun init() {
        // Every step below only launches a collector and returns at once, so the fields may still
        // be empty when init() returns.
        updateMemoryConfig()
        updateMemoryConstraints()
        updateMemoryDefaultTranslations()
        updateMemoryTranslations()
        updateMemoryCompositions()
        cacheUserAndCoreUserData()
        updateGameLiveStatus()
        updateNetworkConnectionStatus()
        setCurrentMatchDayBasedOnGameDays()
        updateMemorySponsors()
    }

    /**
     * The comparator ignores the previous emission and compares against the stored field, so a
     * value equal to what is already held is skipped. Null or empty lists never overwrite existing
     * compositions.
     */
    private fun updateMemoryCompositions() {
        compositionCacheDataSource.getCompositionsFlow().filter {
            !it.isNullOrEmpty()
        }.distinctUntilChanged { _, latest -> inMemoryComposition == latest }
            .onEach {
                inMemoryComposition = it
                Logger.i("updateMemoryCompositions: ")
            }.launchIn(coroutineScope)
    }

    /**
     * setConfig writes the same field, so a flow emission equal to a value set there is skipped by
     * the comparator.
     */
    private fun updateMemoryConfig() {
        configCacheDataSource.getConfigFlow().filter {
            it != null
        }.distinctUntilChanged { _, latest -> inMemoryConfig == latest }
            .onEach {
                if (it != null)
                    inMemoryConfig = it
                Logger.i("updateMemoryConfig: ")
            }.launchIn(coroutineScope)
    }

    /**
     * Null constraints are filtered out, so isEot and constraints keep their last non-null value.
     */
    private fun updateMemoryConstraints() {
        constraintsCacheDataSource.getConstraintsFlow().filter {
            it != null
        }.distinctUntilChanged { _, latest -> inMemoryConstraints == latest }
            .onEach {
                inMemoryConstraints = it
                Logger.i("updateMemoryConstraints: ")
            }.launchIn(coroutineScope)
    }

    /**
     * Reads the "DEFAULT_GAME" set. The language code is read once, when the flow is built, so
     * later changes to it do not switch this flow.
     */
    private fun updateMemoryDefaultTranslations() {
        translationsCacheDataSource.getFlow(
            "DEFAULT_GAME",
            FantasyCalmeTraConstant.languageCode
        ).filter {
            !it.isNullOrEmpty()
        }.distinctUntilChanged { _, latest -> inMemoryDefaultTranslation == latest }
            .onEach {
                inMemoryDefaultTranslation = it ?: mapOf()
                Logger.i("updateMemoryDefaultTranslations: ")
            }.launchIn(coroutineScope)
    }

    /**
     * Null sponsors are dropped, so sponsor keeps its last non-null value.
     */
    private fun updateMemorySponsors() {
        preferenceManager.sponsor.filter {
            it != null
        }.distinctUntilChanged { _, latest -> mSponsors == latest }
            .onEach {
                mSponsors = it
                Logger.i("updateMemorySponsors: ")
            }.launchIn(coroutineScope)
    }

    /**
     * Only this "GAME" set is consulted by getTranslation and playerTranslations; the default set
     * is only exposed through defaultTranslations.
     */
    private fun updateMemoryTranslations() {
        translationsCacheDataSource.getFlow(
            "GAME",
            FantasyCalmeTraConstant.languageCode
        ).filter {
            !it.isNullOrEmpty()
        }.distinctUntilChanged { _, latest -> inMemoryTranslation == latest }
            .onEach {
                inMemoryTranslation = it ?: mapOf()
                Logger.i("updateMemoryTranslations: ")
            }.launchIn(coroutineScope)
    }

    /**
     * Any status other than Available, such as a lost connection, is reported as false.
     */
    private fun updateNetworkConnectionStatus() {
        networkStatusTracker.networkStatus.onEach {
            isNetworkConnected.value = it == NetworkStatus.Available
        }.launchIn(coroutineScope)
    }

    override fun clear() {
        coroutineScope.coroutineContext.cancel()
    }

    /**
     * Reads in-memory constraints, so the result reflects the constraints last received by
     * updateMemoryConstraints.
     */
    override val isEot: Boolean
        get() = constraints?.gamerCardSubScenario == ScenarioCodeEnum.POST_TOURNAMENT.value

    override val composition: List<Composition>?
        get() = inMemoryComposition

    override var tourFtMdId: Int
        get() = ftTourId
        set(value) {
            ftTourId = value
        }

    /**
     * Returns the translation for the key, or the default when it is missing.
     */
    override fun getTranslation(key: String, default: () -> String) =
        inMemoryTranslation[key] ?: default()

    /**
     * Overrides the cached value immediately; the next different emission from the config flow
     * replaces it again.
     */
    override fun setConfig(config: Config) {
        inMemoryConfig = config
    }

    override val config: Config?
        get() = inMemoryConfig

    override val constraints: Constraints?
        get() = inMemoryConstraints

    override val translation: Map<String, String>
        get() = inMemoryTranslation

    override val defaultTranslations: Map<String, String>
        get() = inMemoryDefaultTranslation

    /**
     * Null when no config has arrived yet or when adBanner has no entry for the current language
     * code.
     */
    override val adUnitId: String?
        get() = config?.adBanner?.get(FantasyCalmeTraConstant.languageCode)

    override val sponsor: Sponsor?
        get() = mSponsors

    /**
     * Built on first access and then memoized, so later translation updates do not change it. For
     * example, if "mPt" is missing on that first access, pt stays "pt" for the life of the store.
     */
    override val playerTranslations: PlayerViewTranslations
        get() = mPlayerViewTranslations.takeIf {
            it != null
        } ?: PlayerViewTranslations(
            pt = getTranslation("mPt") { "pt" },
            pts = getTranslation("mPts") { "pts" },
            vs = getTranslation("vs_short") { "v" },
            currency = getTranslation("-") { "€" },
            out = getTranslation("out") { "OUT" },
            million = getTranslation("million") { "m" }
        ).also {
            mPlayerViewTranslations = it
        }


    /**
     * Held only in memory; nothing here loads or clears it.
     */
    override fun setSeasonUserRecap(userSeasonRecapInfo: UserSeasonRecapInfo) {
        inSeasonRecapInfo = userSeasonRecapInfo
    }

    override val seasonUserRecap: UserSeasonRecapInfo?
        get() = inSeasonRecapInfo

    /**
     * Exposes the mutable flow as a read-only Flow, so only setNotificationCard changes it.
     */
    override val isNotificationCardVisible: Flow<Boolean> = _notificationCardVisible

    override fun setNotificationCard(visible: Boolean) {
        _notificationCardVisible.value = visible
    }

    override val isGameLive: StateFlow<Boolean> = _isGameLive

    companion object{
        private const val TAG = "InMemoryStoreImpl"
    }
}
