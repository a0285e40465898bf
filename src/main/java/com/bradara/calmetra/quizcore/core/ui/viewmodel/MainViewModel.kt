/*
 * Holds app-wide quiz state for the UI and drives the startup, login, deeplink and share flows.
 * Creating it starts coroutines that fetch sponsors, mirror the login state, watch connectivity
 * and load played game ids. initGame loads config and translations into Store and into state. The
 * login methods build requests from the authenticated user and cached attempts. State changes go
 * through setState, network changes arrive as events via setEvent and handleEvent, and one-off
 * actions such as deeplinks and sharing are sent as effects through setEffect.
 */
package com.bradara.calmetra.quizcore.core.ui.viewmodel

import android.net.Uri
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.bradara.calmetra.core.library.CalmeTraAuthManager
import com.bradara.calmetra.quizcore.CoreModule
import com.bradara.calmetra.quizcore.core.business.Store
import com.bradara.calmetra.quizcore.core.business.domain.model.config.Config
import com.bradara.calmetra.quizcore.core.business.interactor.FetchSponsorsDataUseCase
import com.bradara.calmetra.quizcore.core.business.interactor.GameStateUseCase
import com.bradara.calmetra.quizcore.core.business.interactor.InitializeGameUseCase
import com.bradara.calmetra.quizcore.core.business.repository.SessionRepository
import com.bradara.calmetra.uclfantasy.framework.Logger
import com.bradara.calmetra.quizcore.core.business.utils.Resource
import com.bradara.calmetra.quizcore.core.business.utils.UseCaseResult
import com.bradara.calmetra.quizcore.core.business.utils.buster.BusterData
import com.bradara.calmetra.quizcore.core.data.model.auth.LoginRequest
import com.bradara.calmetra.quizcore.core.eventtracking.Track
import com.bradara.calmetra.quizcore.core.navigation.AppComposeNavigator
import com.bradara.calmetra.quizcore.core.preference.QuizAttemptCache
import com.bradara.calmetra.quizcore.core.preference.SessionCache
import com.bradara.calmetra.quizcore.core.ui.base.BaseViewModel
import com.bradara.calmetra.quizcore.core.ui.utils.DeeplinkData
import com.bradara.calmetra.uclfantasy.framework.helper.NetworkStatus
import com.bradara.calmetra.quizcore.core.ui.utils.NetworkStatusTracker
import com.bradara.calmetra.quizcore.gamemol.business.domain.model.scorecard.MOLScoreCardResponseModel
import com.bradara.calmetra.quizcore.gamequiz.business.model.result.QuizScoredCard
import com.bradara.calmetra.quizcore.gamequiz.business.repository.QuizRepository
import com.bradara.calmetra.quizcore.gamequiz.data.model.request.GuestUserPlayerGameRequest
import com.bradara.calmetra.quizcore.overview.presentation.isQuizGame
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import java.io.File
import javax.inject.Inject

/**
 * Injected by Hilt. Store, the network tracker and the caches are shared collaborators. This class
 * disposes Store and unregisters the tracker when it is cleared.
 */
@HiltViewModel
internal class MainViewModel @Inject constructor (
    savedStateHandle: SavedStateHandle,
    private val sessionRepository: SessionRepository,
    private val initializeGameUseCase: InitializeGameUseCase,
    private val store: Store,
    private val sessionCache: SessionCache,
    private val quizAttemptCache: QuizAttemptCache,
    val track: Track,
    private val networkStatusTracker: NetworkStatusTracker,
    private val fetchSponsorsDataUseCase: FetchSponsorsDataUseCase,
    private val quizRepository: QuizRepository,
    var appComposeNavigator: AppComposeNavigator,
    private val gameStateUseCase: GameStateUseCase

) : BaseViewModel<MainViewModelContract.Event, MainViewModelContract.State, MainViewModelContract.Effect>(
    savedStateHandle
) {
    companion object {
        const val TAG = "MainViewModel"
        const val REFRESH_TAG = "MainViewModel Refresh"
    }

    /**
     * The coroutines are launched in viewModelScope, so they are cancelled together in onCleared.
     * The tracker is registered before its flow is observed.
     */
    init {
        fetchSponsors()
        userSession()
        setState {
            copy(systemLanguage = store.languageCode)
        }
        networkStatusTracker.register()
        observerNetworkStatus()
        getPlayedGameIds()
    }

    /**
     * Declared after init, so its initializer runs after the init block. Nothing in init reads or
     * writes it.
     */
    private var initializationDone = false


    /**
     * Pairs with register() in init. Store is disposed here because this ViewModel is its owner
     * for the screen's lifetime.
     */
    override fun onCleared() {
        networkStatusTracker.unregister()
        store.dispose()
        super.onCleared()
    }

    override fun createInitialState(): MainViewModelContract.State {
        return MainViewModelContract.State()
    }

    /**
     * The only event handled copies the status and message into state, where the UI can show them.
     */
    override fun handleEvent(event: MainViewModelContract.Event) {
        when (event) {
            is MainViewModelContract.Event.NetworkState -> {
                setState {
                    copy(networkStatus = event.networkStatus, networkStateMessage = event.message)
                }
            }
        }
    }

    /**
     * Trace: when the connection is lost, state becomes Unavailable with the message key. On
     * reconnect from Unavailable, state becomes Available and keeps the key for about one second,
     * then the message is cleared to "". Because collect is used rather than collectLatest, the
     * delay holds back the next emission for that second.
     */
    private fun observerNetworkStatus() {
        viewModelScope.launch {
            NetworkStatusTracker.isInternetAvailable
                .collect { isConnected->
                    if(!isConnected) {
                        setEvent(MainViewModelContract.Event.NetworkState(NetworkStatus.Unavailable,"no_internet_connection_message"))
                        // This only ends the current lambda call; collection continues.
                        return@collect
                    }else{
                        if(uiState.networkStatus == NetworkStatus.Unavailable) {
                            setEvent(MainViewModelContract.Event.NetworkState(NetworkStatus.Available,"no_internet_connection_message"))
                        }
                        delay(1000)
                        setEvent(MainViewModelContract.Event.NetworkState(NetworkStatus.Available,""))
                    }
                }
        }
    }

    /**
     * isUserLogIn is true only when the auth manager reports a login and a cached session exists.
     * It is recomputed only when the session flow emits.
     */
    fun userSession() {
        viewModelScope.launch {
            sessionCache.activeSession
                .collectLatest { session ->
                    SessionCache.isUserLogIn.value = CalmeTraAuthManager.isLoggedIn() && session != null
                }
        }
    }

    /**
     * On success the sponsor goes into state and into CoreModule for other modules. On failure it
     * is only logged and state is left unchanged.
     */
    fun fetchSponsors() {
        viewModelScope.launch {
            when (val result = fetchSponsorsDataUseCase()) {
                is FetchSponsorsDataUseCase.UseCaseResult.Success -> {
                    setState {
                        copy(
                            sponsorModel = result.sponsor
                        )
                    }
                    CoreModule.sponsors = result.sponsor
                    Logger.i(TAG, "Success:" + result.sponsor)
                }

                is FetchSponsorsDataUseCase.UseCaseResult.Failure -> {
                    Logger.i(TAG, "Failure:")
                }

            }
        }
    }

    /**
     * The flag is set before the load result is known, so after a failure a retry happens only
     * with isRefresh = true.
     */
    fun initGame(isRefresh: Boolean = false, onInitDataLoad: () -> Unit) {
        if (initializationDone && !isRefresh) return
        initializationDone = true

        viewModelScope.launch {
            // While this is false, refreshTranslation ignores calls.
            setState {
                copy(
                    initializationComplete = false
                )
            }

            when (val result = initializeGameUseCase()) {
                is UseCaseResult.Failure -> {
                    setState { copy(isDataLoaded = false) }
                }

                is UseCaseResult.Success -> {
                    val initData = result.data
                    // Store is filled before state changes so that later translation and config
                    // lookups see the new data.
                    store.init(initData.config, initData.translations)
                    setState {
                        copy(
                            translations = initData.translations,
                            config = initData.config ?: Config(),
                            isDataLoaded = true,
                            adUnitId = initData.config?.adBanner?.get(store.languageCode),
                            socialShareModelList = initData.config?.socialShareModel
                        )
                    }
                    // Completion is marked only on success and before the callback runs. On
                    // failure, initializationComplete stays false and onInitDataLoad is never
                    // called.
                    setState {
                        copy(
                            initializationComplete = true,
                        )
                    }
                    onInitDataLoad()
                }
            }
        }
    }

    /**
     * Returns null when no user is authenticated. Cached attempts are read as JSON, with "[]" when
     * nothing is stored. Unparseable JSON becomes null and is sent as an empty list.
     */
    private suspend fun getLoginRequest(excludeQualified: Boolean): LoginRequest? {
        val calmeTraUserAuth = CalmeTraAuthManager.getUser().value
        val cachedPlayedIds = quizAttemptCache.playerQuizGame.first() ?: "[]"
        val playerQuizGameList = try {
            Gson().fromJson<List<GuestUserPlayerGameRequest>>(
                cachedPlayedIds,
                object : TypeToken<List<GuestUserPlayerGameRequest>>() {}.type
            )
        } catch (e: Exception) {
            null
        }

        // An entry is kept only if its quizid is non-empty and both flags are exactly false. For
        // example, isScoreUpdated = null drops the entry, because null == false is false. With
        // excludeQualified false, no attempts are sent.
        val filteredQuizGameList = if (excludeQualified) {
            playerQuizGameList?.filter {
                !it.quizid.isNullOrEmpty() && it.isScoreUpdated == false && it.shouldNotUpdatePoint == false
            }
        } else {
            emptyList()
        }

        return if (calmeTraUserAuth != null) {
            LoginRequest(
                clientId = 1,
                countryCode = calmeTraUserAuth.refCountryCode,
                favTeamCode = "string",
                favTeamId = calmeTraUserAuth.refFavClubName,
                fullName = calmeTraUserAuth.username.toString(),
                gigyaId = calmeTraUserAuth.refId.toString(),
                level = calmeTraUserAuth.level,
                levelName = calmeTraUserAuth.levelName,
                optType = 111,
                platformId = 3,
                profilePic = calmeTraUserAuth.avatar.url,
                socialId = calmeTraUserAuth.id.toString(),
                userId = calmeTraUserAuth.id,
                gameplaydetail = filteredQuizGameList.orEmpty()
            )
        } else {
            null
        }
    }

    /**
     * A 401 refreshes the token and retries with the same arguments. If the refresh returns null,
     * or the error is anything else, the call ends without invoking the callback.
     */
    fun loginUserInGame(excludeQualified: Boolean, loginSuccessFull:()->Unit={}) {
        viewModelScope.launch {
            when (val result =
                sessionRepository.getUserGuid(forceUpdate = false, getLoginRequest(excludeQualified))) {
                is Resource.Error -> {
                    when (result.throwable.code) {
                        401 -> {
                            val guestUserRefreshToken = CalmeTraAuthManager.refreshToken()
                            if (guestUserRefreshToken != null) {
                                loginUserInGame(excludeQualified, loginSuccessFull)
                            }
                        }

                        else -> return@launch
                    }
                }

                is Resource.Success -> {
                    // The cached attempts are cleared after a successful login, whatever
                    // excludeQualified was.
                    BusterData.refreshAllBuster()
                    quizAttemptCache.clearPlayedQuizGameData()
                    loginSuccessFull.invoke()
                }
            }
        }
    }

    /**
     * The auth logout runs right away. The cache cleanup runs later in a coroutine.
     */
    fun logoutUserFromGame() {
        CalmeTraAuthManager.logout()
        viewModelScope.launch {
            BusterData.refreshAllBuster()
            val session = sessionCache.activeSession.first()
            // Attempt data is cleared only when a non-blank session existed. The session itself is
            // always cleared.
            if (!session.isNullOrBlank()) {
                quizAttemptCache.clearPlayedQuizGameData()
            }
            sessionCache.clearSession()
        }
    }

    /**
     * Runs once at creation, so later plays show up in state only through another call.
     */
    private fun getPlayedGameIds() {
        viewModelScope.launch {
            val ids = quizAttemptCache.getPlayedQuizGameId()
            setState {
                copy(userPlayedGameId = ids)
            }
        }
    }

    /**
     * A failed lookup is ignored. The effect is suppressed only when the game is disabled and
     * deeplinkType is "game". A disabled game reached through any other type is still processed.
     */
    fun manageDeeplink(deeplink: DeeplinkData, gameId: String, deeplinkType: String) {
        viewModelScope.launch {
            when (val result = gameStateUseCase(gameId)) {
                is UseCaseResult.Failure -> {
                }

                is UseCaseResult.Success -> {
                    if(!result.data.isdisable || deeplinkType != "game") {
                        setEffect {
                            MainViewModelContract.Effect.ProcessDeepLink(
                                deeplink,
                                result.data.gameTitle,
                                result.data.gameTypeEnum,
                                result.data.gaTitle,
                                result.data.isMediaQuiz,
                                result.data.isDifficultyTimer,
                                result.data.difficultyLevels,
                                result.data.defaultDifficulty,
                                result.data.difficultyTimer,
                                result.data.gaPageTitle,
                                result.data.gaPageName,
                                result.data.gaPageSubType
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * Stores the points earned per question and the streak bonus so other screens can read them.
     */
    fun saveQuizPoints(quizPoints: Int, bonusPoint: Int) {
        setState {
            copy(
                perQuestionPoint = quizPoints,
                streakPoint = bonusPoint
            )
        }
    }

    fun molPoints(points: Int) {
        setState {
            copy(perMOLQuestionPoint = points)
        }
    }

    /**
     * Persisted asynchronously, so a read right after this call may still see the old value.
     */
    fun manageGuestUser(isGuestUser: Boolean) {
        Logger.d(TAG, "isGuestUser : $isGuestUser")
        viewModelScope.launch {
            sessionCache.saveIsGuestUser(isGuestUser)
        }
    }

    /**
     * Runs only after a completed init. isRefresh bypasses the once-only guard and reloads config
     * and translations with an empty callback.
     */
    fun refreshTranslation() {
        if (uiState.initializationComplete) {
            initGame(isRefresh = true) {
            }
        }
    }

    /**
     * Keeps the last scorecard in state for a user who is not logged in.
     */
    fun saveAnonymousUserGameDetails(quizScoredCard: QuizScoredCard) {
        setState {
            copy(anonymousLastGameDetails = quizScoredCard)
        }
    }

    fun saveAnonymousMOLUserGameDetails(molScoreCardResponse: MOLScoreCardResponseModel) {
        setState {
            copy(anonymousMOLLastGameDetails = molScoreCardResponse)
        }
    }

    fun setCaptureScreen(uri: Uri?) {
        setState {
            copy(captureFile = uri)
        }
    }

    fun updateSocialShare(isEnable:Boolean){
        setState {
            copy(
                shareContent = isEnable
            )
        }
    }

    /**
     * replaceKey[0] is the quiz id and replaceKey[1] is the quiz type id; a missing one becomes
     * "". For example, ("42", "7") gives quizId 42 and type 7.
     */
    fun onSocialShareClick(sharingKey:String, vararg replaceKey:String, file: File?=null){
        val quizId = replaceKey.getOrElse(0) { "" }
        val quizTypeId = replaceKey.drop(1).getOrElse(0) { "" }
        val isQuizGame = isQuizGame(quizTypeId)

        // Quiz games use the map saved in state by initGame. Other games read the map from Store
        // config.
        val socialShareMap = if (isQuizGame) {
            uiState.socialShareModelList
        } else {
            store.getConfig()?.socialShareGameSpecific
        }
        // If the key is unknown, nothing is emitted.
        val socialShare = socialShareMap?.get(sharingKey) ?: return
        val config = store.getConfig()

        // Translation keys use the single-brace {quizType} token. Links use double-brace tokens.
        // Matching is case-sensitive.
        val refTitle = store.getTranslation(socialShare.modalTitle.replace("{quizType}",quizTypeId,false))
        val refDesc = store.getTranslation(socialShare.modalDesc.replace("{quizType}",quizTypeId,false))
        val refSocialText = store.getTranslation(socialShare.loadText.replace("{quizType}",quizTypeId,false))

        val link = socialShare.loadLink
            .replace("{{baseUrl}}", config?.baseUrl.orEmpty(), false)
            .replace("{{languageCode}}", store.languageCode, false)
            .replace("{{quizId}}", quizId, false)
            .replace("{{quizTypeId}}", quizTypeId, false)

        val shareUiModel = ShareUiModel(
            loadLink = link,
            modalTitle = refTitle,
            modalDesc = refDesc,
            loadText = refSocialText
        )
        setEffect {
            MainViewModelContract.Effect.SocialShare(shareUiModel,file)
        }
    }
}
