package com.bradara.calmetra.quizcore.gamequiz.paresentation.game

import android.content.Context
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import coil.Coil
import coil.request.ImageRequest
import com.bradara.calmetra.quizcore.core.business.model.BoosterType
import com.bradara.calmetra.quizcore.core.business.model.BoosterTypeEnum
import com.bradara.calmetra.uclfantasy.framework.Logger
import com.bradara.calmetra.quizcore.core.business.utils.UseCaseResult
import com.bradara.calmetra.quizcore.core.business.utils.buster.BusterData
import com.bradara.calmetra.quizcore.core.navigation.GameScreens
import com.bradara.calmetra.quizcore.core.preference.QuizAttemptCache
import com.bradara.calmetra.quizcore.core.preference.SessionCache
import com.bradara.calmetra.quizcore.core.ui.base.BaseViewModel
import com.bradara.calmetra.quizcore.core.ui.utils.DateUtils
import com.bradara.calmetra.quizcore.core.ui.utils.NetworkStatusTracker
import com.bradara.calmetra.quizcore.gamequiz.business.domain.model.QuestionAnswerModel
import com.bradara.calmetra.quizcore.gamequiz.business.domain.model.QuestionAnswerType
import com.bradara.calmetra.quizcore.gamequiz.business.interactor.BoosterApplyUseCase
import com.bradara.calmetra.quizcore.gamequiz.business.interactor.GetUserDetailUseCase
import com.bradara.calmetra.quizcore.gamequiz.business.interactor.QuizGameUseCase
import com.bradara.calmetra.quizcore.gamequiz.business.interactor.SettleQuizStateTypeEnum
import com.bradara.calmetra.quizcore.gamequiz.business.interactor.SettleQuizUseCase
import com.bradara.calmetra.quizcore.gamequiz.business.interactor.StartUpGameUseCase
import com.bradara.calmetra.quizcore.gamequiz.business.model.AnswerModel
import com.bradara.calmetra.quizcore.gamequiz.business.model.AnswerSelectionType
import com.bradara.calmetra.quizcore.gamequiz.business.repository.QuizRepository
import com.bradara.calmetra.quizcore.gamequiz.data.model.request.GuestUserRequest
import com.bradara.calmetra.quizcore.gamequiz.paresentation.result.findStreakPositions
import com.bradara.calmetra.quizcore.gamequiz.paresentation.result.convertCorrectAnswerToStreak
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.launch

@HiltViewModel
internal class QuizViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val quizRepository: QuizRepository,
    private val settleQuizUseCase: SettleQuizUseCase,
    private val getUserDetailUseCase: GetUserDetailUseCase,
    private val startUpGameUseCase: StartUpGameUseCase,
    private val quizGameUseCase: QuizGameUseCase,
    private val onBoosterApply: BoosterApplyUseCase,
    private val sessionCache: SessionCache,
    private val quizAttemptCache: QuizAttemptCache,
) : BaseViewModel<QuizContractor.Event, QuizContractor.State, QuizContractor.Effect>(
    savedStateHandle
),
    DefaultLifecycleObserver {

    private var countDownTimerJob: Job? = null
    private var gameStartTimerJob: Job? = null
    private var difficultyTimerJob: Job? = null
    private var isSettleApiCall: Boolean = false
    private var isMediaReady: MutableStateFlow<Boolean> = MutableStateFlow(false)
    val isOptionVisible: MutableStateFlow<Boolean> = MutableStateFlow(false)
    private val _imageUrls = kotlinx.coroutines.flow.MutableStateFlow<List<String>>(emptyList())
    val imageUrls: StateFlow<List<String>> = _imageUrls
    private var isBoosterApplying: Boolean = false

    init {
        observerNetworkStatus()
        BusterData.refreshAllBuster()
        setState { copy(activeGameData = GameScreens.getActiveGameData()) }
        viewModelScope.launch {
            // After 100 ms the game is reset only if no quiz is in progress.
            delay(100)
            if (!uiState.isQuizInProgress) {
                resetGame()
            }
        }
    }


    override fun createInitialState(): QuizContractor.State =
        QuizContractor.State()

    fun onAnswerSelected(answer: String) {
        viewModelScope.launch {
            setEvent(
                QuizContractor.Event.OnAnsweredSelected(listOf(answer))
            )
        }
    }

    fun onBoosterSelect(boosterType: BoosterType) {
        // Booster selections are ignored once the time is up.
        if (!uiState.isTimeUp) {
            setEvent(QuizContractor.Event.OnBoosterSelect(boosterType))
        }
    }

    override fun handleEvent(event: QuizContractor.Event) {
        when (event) {
            is QuizContractor.Event.OnAnsweredSelected -> {
                // An empty answer list, sent when the timer finishes, is submitted as "E".
                val userAnswer: String = event.answer.firstOrNull() ?: "E"
                val gamedayId: Int = uiState.gameData?.gamedayId ?: 0
                val sportId: Int = uiState.gameData?.sportID ?: 0
                val categoryID: Int = uiState.gameData?.categoryID ?: 0
                val questionId: Int = uiState.currentQuestion?.quId ?: 0
                val attemptId: Int = uiState.attemptId ?: 0
                val attemptNo: Int = uiState.attemptNo
                val questionNo: Int = uiState.currentQuestion?.quId ?: 0
                val isVarBoosterApply: Boolean = uiState.isVarBoosterApply
                // Elapsed seconds are the start value minus the remaining value. For example, a
                // start of 15 with 9 left gives 6.
                val timerInSecond: Int =
                    uiState.startCountDownValue - uiState.countdownValue
                val gameId: String = uiState.gameId
                val guestUserRequest: GuestUserRequest? = uiState.guestUserRequest
                // This is the last question when totalQuestionCount <= pageNo + 1. For example,
                // with 10 questions, pageNo 9 is the last one, and then the use case is asked to
                // fetch the quiz detail.
                val isLastQuizQuestion =
                    !(uiState.totalQuestionCount > (uiState.pageNo + 1))
                setState {
                    copy(isTimerPause = true)
                }
                // While VAR is applied, the countdown is left running and only isTimerPause is
                // set. In every other case, answering stops the countdown.
                if (!isVarBoosterApply) cancelCountDownTimer()
                viewModelScope.launch {
                    quizGameUseCase.execute(
                        gameId = gameId,
                        gameDayId = gamedayId,
                        questionId = questionId,
                        attemptNo = attemptId,
                        questionNo = questionNo,
                        userAnswer = userAnswer,
                        timerInSecond = timerInSecond,
                        varAnswer = isVarBoosterApply,
                        request = guestUserRequest,
                        isGetQuizDetailRequest = isLastQuizQuestion,
                        pageNo = attemptNo,
                        categoryID = categoryID,
                        sportID = sportId
                    )
                        .collectLatest { resultState ->
                            setState {
                                copy(quizGameState = resultState)
                            }
                        }
                }
            }

            QuizContractor.Event.OnTimerFinished -> {
                setState { copy(isTimeUp = true) }
                Logger.i("TIMER FINISHED!")
                setEvent(QuizContractor.Event.OnAnsweredSelected(emptyList()))
            }


            is QuizContractor.Event.OnBoosterSelect -> {
                // This guards against a second booster request while one is in flight. The flag is
                // cleared on both Success and Failure.
                if (isBoosterApplying) return
                isBoosterApplying = true
                // The booster list is updated before the request is made. The selected booster
                // becomes active, already active ones stay active, and every item's
                // boosterAppliedCount is increased by one.
                val specialBoosterList =
                    uiState.boosterList.map { item ->
                        item.copy(
                            isActive = item.boosterType == event.boosterType || item.isActive,
                            boosterAppliedCount = item.boosterAppliedCount + 1
                        )
                    }
                setState {
                    copy(
                        boosterList = specialBoosterList
                    )
                }
                viewModelScope.launch {
                    val gameData = uiState.gameData
                    val attemptId = uiState.attemptId ?: 0
                    val questionId = uiState.currentQuestion?.quId ?: 0
                    val gameId = uiState.gameId
                    if (gameData == null) return@launch
                    val boosterAppliedModel = onBoosterApply.execute(
                        event.boosterType,
                        1,
                        gameId,
                        gameData.gamedayId,
                        "D",
                        attemptId,
                        questionId,
                        uiState.guestUserRequest,
                        uiState.activeGameData.isMediaQuiz
                    )

                    when (boosterAppliedModel) {
                        is UseCaseResult.Success -> {
                            val booster = boosterAppliedModel.data
                            val list = uiState.boosterList.map { item ->
                                item.copy(
                                    isActive = item.boosterType == event.boosterType || item.isActive,
                                    boosterAppliedCount = item.boosterAppliedCount + 1
                                )
                            }
                            val boosterOptionList = mutableListOf<AnswerModel>()
                            // For fifty-fifty, the two incorrect options returned by the booster
                            // are disabled. Options that were already disabled stay disabled.
                            if (event.boosterType.type == BoosterTypeEnum.FIFTY_FIFTY.type && booster != null) {
                                val disableOption1: String? = booster.inCorrectOpt1
                                val disableOption2: String? = booster.inCorrectOpt2
                                boosterOptionList.addAll(
                                    uiState.currentQuestion?.answerList?.map {
                                        val disable =
                                            it.answerOption == disableOption1 || it.answerOption == disableOption2
                                        it.copy(answerEnable = !disable && it.answerEnable)
                                    }.orEmpty()
                                )
                            }

                            setState {
                                copy(
                                    boosterList = list,
                                    currentQuestion = if (boosterOptionList.isNotEmpty()) {
                                        uiState.currentQuestion?.copy(answerList = boosterOptionList.toList())
                                    } else {
                                        uiState.currentQuestion
                                    },
                                    selectedBoosterType = event.boosterType,
                                    isVarBoosterApply = event.boosterType.type == BoosterTypeEnum.VAR.type
                                )
                            }
                            isBoosterApplying = false
                        }

                        is UseCaseResult.Failure -> {
                            isBoosterApplying = false
                        }
                    }
                }
            }

            QuizContractor.Event.StartGame -> {
                gameStartTimerJob?.cancel()
                difficultyTimerJob?.cancel()
                setState { copy(timer = 0, isAlertDialog = false, isDifficultyTimer = false) }
                // Kotlin's && binds tighter than ||, so media readiness is required only for IMAGE
                // questions. TEXT and NULL questions start the countdown at once; an IMAGE
                // question that is not ready waits for onMediaReady instead.
                if ((uiState.currentQuestion?.questionType == QuestionAnswerType.TEXT ||
                        uiState.currentQuestion?.questionType == QuestionAnswerType.IMAGE
                                && isMediaReady.value) ||
                    uiState.currentQuestion?.questionType == QuestionAnswerType.NULL
                ) {
                    startCountDown()
                    // The flag is cleared after use, so the next image question must report
                    // readiness again before its countdown starts.
                    isMediaReady.value = false
                }
            }

            is QuizContractor.Event.NetworkState -> {
                setState { copy(isNetworkAvailable = event.networkStatus) }
            }

            is QuizContractor.Event.OnDifficultySelected -> {
                // Only a manual choice cancels the difficulty timer here. An automatic choice is
                // raised from inside that timer's own job.
                if (!event.isAutoSelect) {
                    difficultyTimerJob?.cancel()
                }
                setState {
                    copy(
                        selectedDifficulty = event.difficulty,
                        isAlertDialog = false
                    )
                }
                fetchQuizDetails(quizLevel = event.difficulty)
            }
        }
    }

    internal fun onMediaReady(isReady: Boolean) {
        isMediaReady.value = isReady
        if (isMediaReady.value) {
            startCountDown()
        }
    }

    fun preloadImages(context: Context) {
        val urls = _imageUrls.value
        if (urls.isEmpty()) return

        val imageLoader = Coil.imageLoader(context)
        viewModelScope.launch(Dispatchers.IO) {
            urls.forEach { url ->
                val request = ImageRequest.Builder(context)
                    .data(url)
                    .build()
                imageLoader.enqueue(request)
            }
        }
    }

    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
    }

    override fun onStop(owner: LifecycleOwner) {
        super.onStop(owner)
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        // If the screen was minimised, resuming skips the current question through
        // OnTimerFinished, which submits an empty answer.
        if (uiState.isGameMinimise) {
            skipCurrentQuestion()
        }
        setState { copy(isGameMinimise = false) }
    }

    override fun onPause(owner: LifecycleOwner) {
        // This write is launched outside viewModelScope, so it is not cancelled when the ViewModel
        // is cleared. It records the game as played with the current UTC date.
        CoroutineScope(Dispatchers.IO).launch {
            quizAttemptCache.savePlayedQuizGame(
                uiState.gameId,
                0,
                DateUtils.backendFormattedDate.format(DateUtils.getCurrentDateInUTCFormat()),
                true
            )
        }
        setState { copy(isGameMinimise = true) }
        super.onPause(owner)
    }


    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
    }

    private fun cancelCountDownTimer() {
        countDownTimerJob?.cancel()
    }

    private fun resetCountDown() {
        cancelCountDownTimer()
        // This puts the countdown back to its start value and clears the skip flag.
        setState { copy(countdownValue = uiState.startCountDownValue, isGameSkip = false) }
    }

    private fun fetchAttempId() {
        viewModelScope.launch {
            val gameData = uiState.gameData
            startUpGameUseCase(
                gameId = uiState.gameId,
                isGuest = sessionCache.isUserGuest,
                isGuestFlow = true,
                gamedayId = gameData?.gamedayId ?: 0,
                sportID = gameData?.sportID ?: 0,
                categoryID = gameData?.categoryID ?: 0
            )
                .collectLatest { resultState ->
                    setState {
                        copy(quizAttemptState = resultState)
                    }
                }
        }
    }

    private fun fetchQuizDetails(quizLevel: Int) {
        viewModelScope.launch {
            getUserDetailUseCase(
                sessionCache.currentUserId,
                uiState.gameId,
                uiState.gameData?.gamedayId ?: 0,
                quizlevel = if (quizLevel == 0) null else quizLevel
            ).collectLatest { resultState ->
                if (quizLevel == 0) {
                    quizRepository.getQuizCoinBalanceFlow()
                        .filter { it >= 0 }
                        .collect {
                            setState {
                                copy(
                                    quizCoins = it,
                                    userDetailState = resultState
                                )
                            }
                        }
                } else {
                    setState {
                        copy(userDetailState = resultState, isAlertDialog = false)
                    }
                }
            }
        }
    }

    private fun gameDifficultyTimer() {
        difficultyTimerJob = viewModelScope.launch {
            getGameDifficultyTimerFlow()?.collectLatest { time ->
                if ((time ?: 0) > 1) {
                    setState {
                        copy(
                            difficultyTimer = time ?: 0
                        )
                    }
                } else {
                    setEvent(
                        QuizContractor.Event.OnDifficultySelected(
                            uiState.defaultDifficulty,
                            isAutoSelect = true
                        )
                    )
                }
            }
        }
    }

    private fun gameStartTimer() {
        gameStartTimerJob = viewModelScope.launch {
            getStartGameTimerFlow()?.collectLatest { time ->
                if ((time ?: 0) > 1) {
                    setState {
                        copy(
                            timer = time ?: 0
                        )
                    }
                } else {
                    setEvent(QuizContractor.Event.StartGame)
                }
            }
        }
    }

    private fun resetGame() {
        // There are two start paths. One shows a 3-second start timer with an alert dialog and
        // fetches details at level 0. The other runs the difficulty timer.
        if (!uiState.isDifficultyTimer) {
            setState { copy(timer = 3, isAlertDialog = true) }
            gameStartTimer()
            fetchQuizDetails(0)
        } else {
            setState { copy(timer = 0, isAlertDialog = false, isDifficultyTimer = true) }
            gameDifficultyTimer()
        }
    }

    private fun manageAnswerState(
        isBoosterApplied: Boolean,
        isBoosterApplyVar: Boolean,
        optionSelected: String?,
        currectAnswerOra: String?,
        answerType: QuestionAnswerModel?
    ) {
        uiState.currentQuestion?.let { question ->
            setState {
                copy(
                    currentQuestion = question.copy(
                        answerList = question.answerList.map { answer ->
                            val option = answer.answerOption
                            // An option is marked if the user selected it, or if right answers are
                            // shown, no booster is applied and the option is the correct one.
                            val isMarked = optionSelected.equals(option, ignoreCase = false) ||
                                    (uiState.isShowRightAnswer && !isBoosterApplied && option == currectAnswerOra)
                            val isSelectedRight = optionSelected.equals(option, ignoreCase = false) &&
                                    optionSelected == currectAnswerOra
                            if (isMarked) {
                                if (currectAnswerOra == option) {
                                    answer.copy(answerSelectionType = AnswerSelectionType.SELECTED_RIGHT)
                                } else if (currectAnswerOra == null) {
                                    answer.copy(answerSelectionType = AnswerSelectionType.ANSWER_NOT_SHOW)
                                } else {
                                    answer.copy(
                                        answerSelectionType = if (isSelectedRight) {
                                            AnswerSelectionType.SELECTED_RIGHT
                                        } else if (isBoosterApplied) {
                                            AnswerSelectionType.VAR_SELECTED_WRONG
                                        } else {
                                            AnswerSelectionType.SELECTED_WRONG
                                        },
                                        answerEnable = !isBoosterApplied
                                    )
                                }
                            } else {
                                answer.copy(
                                    answerSelectionType = AnswerSelectionType.NOT_SELECTED,
                                    answerEnable = isBoosterApplied
                                )
                            }
                        },
                        isVarBoosterApply = isBoosterApplyVar
                    ),
                    isTimerPause = true,
                    isBonusGet = answerType?.isBonusGet ?: false,
                    bonusPoint = answerType?.bonus_point ?: 0
                )
            }
        }
        val quizList = uiState.quizGameList.toMutableList()
        quizList.add(uiState.currentQuestion)

        // The server's arrIscorrect is preferred when present. Otherwise the list is rebuilt from
        // local history as 1 for a right answer and 0 for anything else, for example [1, 1, 0, 1].
        val arrIsCorrect = if (!answerType?.arrIscorrect.isNullOrEmpty()) {
            answerType?.arrIscorrect.orEmpty()
        } else {
            quizList.map { quizGameQuestion ->
                if (quizGameQuestion?.isSelectedAnswerRight == true) 1 else 0
            }
        }
        // Streak positions are computed only when streaks are enabled. Otherwise the conversions
        // below get an empty position list.
        val streakPosition =
            if (uiState.isStreakEnable) arrIsCorrect.findStreakPositions(uiState.targetStreakValue) else emptyList()
        val correctAnswerStreak = arrIsCorrect.convertCorrectAnswerToStreak(streakPosition)
        val correctAnswerStreakProgress =
            arrIsCorrect.convertCorrectAnswerToStreak(
                streakPosition,
                uiState.targetStreakValue
            )
        // If a booster is applied without VAR, the timer resumes and nothing is persisted. In all
        // other cases the streak and the played question list are saved.
        if (isBoosterApplied && !isBoosterApplyVar) {
            setState { copy(isTimerPause = false, isVarBoosterApply = false, isBonusGet = false) }
        } else {
            viewModelScope.launch {
                quizRepository.updateStreakAndPlayedQuiz(
                    correctAnswer = correctAnswerStreak,
                    correctAnswerProgress = correctAnswerStreakProgress,
                    isBoosterApplyVar = isBoosterApplyVar,
                    poolListOfCurrentQuiz = quizList,
                    answerType = answerType
                )
            }
        }
    }

    private fun loadQuizQuestion(pageNo: Int, quizLevel: Int) {
        // The loading state is shown only for the first page.
        setState { copy(isLoading = pageNo == 0) }
        val gameData = uiState.gameData
        val gamedayId = gameData?.gamedayId ?: 0
        val sportID = gameData?.sportID ?: 0
        val categoryID = gameData?.categoryID ?: 0
        val attemptNo = uiState.attemptNo
        viewModelScope.launch {
            quizGameUseCase.getQuizQuestionDetail(
                gameId = uiState.gameId,
                gameDayId = gamedayId,
                userId = sessionCache.currentUserId,
                attemptNo = attemptNo,
                pageNo = pageNo,
                quizLevel = quizLevel,
                sportId = sportID,
                categoryId = categoryID
            ).collectLatest { resultState ->
                setState {
                    copy(
                        gaameQuizListState = resultState
                    )
                }
            }
        }
    }

    private fun observerNetworkStatus() {
        viewModelScope.launch {
            NetworkStatusTracker.isInternetAvailable.collect { status ->
                setEvent(QuizContractor.Event.NetworkState(status))
            }
        }
    }

    //Quiz Timer management
    private fun startCountDown() {
        // The running job is cancelled first so that at most one countdown updates countdownValue.
        // Calls from both StartGame and onMediaReady restart the timer rather than running two.
        countDownTimerJob?.cancel()
        countDownTimerJob = viewModelScope.launch {
            getGameTimerFlow()?.collectLatest { time ->
                if (time != 0) {
                    setState {
                        copy(countdownValue = time)
                    }
                } else {
                    setEvent(QuizContractor.Event.OnTimerFinished)
                }
            }
        }
    }

    fun skipCurrentQuestion() {
        setEvent(QuizContractor.Event.OnTimerFinished)
    }

    fun skipDifficultyTimer(difficulty: Int = uiState.defaultDifficulty) {
        setEvent(QuizContractor.Event.OnDifficultySelected(difficulty, isAutoSelect = false))
    }

    fun skipStartGameTimer() {
        setEvent(QuizContractor.Event.StartGame)
    }

    fun manageExitFromGameScreen(isExitFromGame: Boolean) {
        setState {
            copy(
                isExitFromGame = isExitFromGame
            )
        }
    }


    fun settleUnFinishedQuiz(exitType: SettleQuizStateTypeEnum) {
        // Settling runs at most once per ViewModel because the flag is never reset.
        if (isSettleApiCall) return
        isSettleApiCall = true
        viewModelScope.launch {
            val attemptId: Int = uiState.quizAttemptState?.data?.attemptId ?: 0
            // Call API if attemptId is found
            if (attemptId != 0) {
                settleQuizUseCase
                    .execute(
                        settleQuizStateTypeEnum = exitType,
                        gameId = uiState.gameId,
                        attemptId = attemptId,
                        userId = sessionCache.currentUserId,
                        isGuestFlow = true,
                        gameInstanceId = 999,
                        triviaId = 0,
                        isDeleteGameInstance = true
                    ).catch { }
                    .collectLatest { }
            }
        }
    }

    /**
     * The countdown is cancelled explicitly before clearing. Jobs in viewModelScope end with the
     * scope anyway.
     */
    override fun onCleared() {
        cancelCountDownTimer()
        super.onCleared()
    }

}
