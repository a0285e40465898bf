/*
 * Runs a timed quiz game screen: top-level helpers build copies of QuizContractor.State, and
 * QuizViewModel turns UI events into use-case calls and state updates. On creation it reads the
 * guest flag, and resetGame then either runs a 3-second start timer while fetching details at
 * level 0, or runs a difficulty timer whose choice triggers the fetch. The config and first
 * question load next, and the countdown starts. An answer goes from handleEvent to runHandleEvent,
 * which submits it, then to manageAnswerState, which marks the options, and on to
 * runManageAnswerState, which shows the next question from the response after 2 seconds. Timer
 * jobs, the media-ready flag and the booster and settle guards are mutable fields shared across
 * these coroutines.
 */
package com.bradara.calmetra.quizcore.gamequiz.paresentation.game

import android.content.Context
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import coil.Coil
import coil.request.ImageRequest
import com.bradara.calmetra.quizcore.core.business.model.BoosterModel
import com.bradara.calmetra.quizcore.core.business.model.BoosterType
import com.bradara.calmetra.quizcore.core.business.model.BoosterTypeEnum
import com.bradara.calmetra.quizcore.core.business.model.getBoosterType
import com.bradara.calmetra.uclfantasy.framework.Logger
import com.bradara.calmetra.quizcore.core.business.utils.UseCaseResult
import com.bradara.calmetra.quizcore.core.business.utils.buster.BusterData
import com.bradara.calmetra.quizcore.core.navigation.GameScreens
import com.bradara.calmetra.quizcore.core.preference.QuizAttemptCache
import com.bradara.calmetra.quizcore.core.preference.SessionCache
import com.bradara.calmetra.quizcore.core.ui.base.BaseViewModel
import com.bradara.calmetra.quizcore.core.ui.utils.DateUtils
import com.bradara.calmetra.quizcore.core.ui.utils.NetworkStatusTracker
import com.bradara.calmetra.quizcore.gamequiz.SelectedAnswerTypeEnum
import com.bradara.calmetra.quizcore.gamequiz.business.domain.model.BoosterApplyModel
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
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

/**
 * Returns a new [QuizContractor.State] in which [QuizContractor.State.questionPoint] (and the
 * per-question point sent on completion) and [QuizContractor.State.streakQuizPoint] come from
 * [model], and [QuizContractor.State.pointsInitialized] is set to true.
 */
internal fun applyQuestionPoints(model: QuestionAnswerModel, state: QuizContractor.State): QuizContractor.State =
    state.copy(
        streakQuizPoint = model.streakBonusPoint,
        questionPoint = model.questionPoint,
        perQuestionPoint = model.questionPoint,
        pointsInitialized = true,
    )

/**
 * Returns a new [QuizContractor.State] with the loading flag cleared.
 */
internal fun resetState(state: QuizContractor.State): QuizContractor.State =
    state.copy(
        showFirstQuestionLoader = false,
    )

/**
 * The answered question's options as shown after an answer. An option is marked if the user
 * selected it, or if right answers are shown, no booster is applied and the option is the correct
 * one.
 */
internal fun markAnswers(
    question: QuestionAnswerModel,
    isShowRightAnswer: Boolean,
    isBoosterApplied: Boolean,
    optionSelected: String?,
    currectAnswerOra: String?,
): QuestionAnswerModel =
    question.copy(
        answerList = question.answerList.map { answer ->
            val option = answer.answerOption
            // An option is marked when it is the user's choice, or, with right answers shown and
            // no booster, when it is the correct one. For example, with "B" selected, "A" correct
            // and right answers shown, A becomes SELECTED_RIGHT, B becomes SELECTED_WRONG, and C
            // and D become NOT_SELECTED and disabled.
            val isMarked = optionSelected.equals(option, ignoreCase = false) ||
                    (isShowRightAnswer && !isBoosterApplied && option == currectAnswerOra)
            // True only for the user's own option, and only when that option equals the correct
            // answer.
            val isSelectedRight = optionSelected.equals(option, ignoreCase = false) &&
                    optionSelected == currectAnswerOra
            if (isMarked) {
                // A marked option that is the correct one is shown right whatever the booster
                // state, and its answerEnable is left unchanged.
                if (currectAnswerOra == option) {
                    answer.copy(answerSelectedType = AnswerSelectionType.SELECTED_RIGHT)
                } else if (currectAnswerOra == null) {
                    answer.copy(answerSelectedType = AnswerSelectionType.ANSWER_NOT_SHOW)
                } else {
                    // A marked wrong option. After a failed VAR check the caller passes "" as the
                    // correct answer, so the chosen "B" lands here as VAR_SELECTED_WRONG and is
                    // disabled, so it cannot be picked again.
                    answer.copy(
                        answerSelectedType = if (isSelectedRight) {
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
                // Unmarked options stay enabled only while a booster is applied, so after a failed
                // VAR check the player can pick another one. Otherwise every other option is
                // locked.
                answer.copy(
                    answerSelectedType = AnswerSelectionType.NOT_SELECTED,
                    answerEnable = isBoosterApplied
                )
            }
        }
    )

/**
 * Hilt injects this view model. It also acts as a DefaultLifecycleObserver, so its onPause and
 * onResume logic runs only while it is registered with a lifecycle.
 */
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

    // Kept so that startCountDown can replace a running countdown and onCleared can cancel it.
    private var countDownTimerJob: Job? = null
    // Cancelled by StartGame, so that a manual skip does not leave the start timer firing
    // StartGame a second time.
    private var gameStartTimerJob: Job? = null
    // Cancelled when the player picks a difficulty by hand, so that the timer's auto-selection
    // does not follow.
    private var difficultyTimerJob: Job? = null
    // Set while a settle request is running, and left set after a successful non-KILLED_APP
    // settle, so repeated exit requests are ignored.
    private var isSettleApiCall: Boolean = false
    // Set by onMediaReady. StartGame starts an IMAGE question's countdown only when this is true,
    // then resets it, so each image question waits for its own media.
    private var isMediaReady: MutableStateFlow<Boolean> = MutableStateFlow(false)
    val isOptionVisible: MutableStateFlow<Boolean> = MutableStateFlow(false)
    // Replaced with the current question's media URLs each time loadQuizQuestion succeeds.
    // preloadImages reads it.
    private val _imageUrls = kotlinx.coroutines.flow.MutableStateFlow<List<String>>(emptyList())
    val imageUrls: StateFlow<List<String>> = _imageUrls
    // Blocks a second booster selection until the current booster request has returned.
    private var isBoosterApplying: Boolean = false

    // Starts the network observer, refreshes BusterData and copies GameScreens.activeGameData into
    // state before any game logic runs.
    init {
        observerNetworkStatus()
        BusterData.refreshAllBuster()
        setState { copy(activeGameData = GameScreens.activeGameData) }
        viewModelScope.launch {
            // Only the first value from the guest flow is read, and null counts as not guest.
            val isGuest = sessionCache.getIsGuestUser().first() ?: false
            setState { copy(isGuestUser = isGuest) }
            // After 100 ms, the game is reset only when the state does not already show a quiz in
            // progress.
            delay(100)
            if (!uiState.isQuizInProgress) {
                resetGame()
            }
        }
    }


    override fun createInitialState(): QuizContractor.State =
        QuizContractor.State()

    // Wraps the one chosen option in a list, the shape OnAnsweredSelected carries. A timeout sends
    // an empty list instead.
    fun onAnswerSelected(answer: String) {
        viewModelScope.launch {
            setEvent(
                QuizContractor.Event.OnAnsweredSelected(listOf(answer))
            )
        }
    }

    // Booster taps are ignored once the question's time is up.
    fun onBoosterSelect(boosterType: BoosterType) {
        if (!uiState.isTimeUp) {
            setEvent(QuizContractor.Event.OnBoosterSelect(boosterType))
        }
    }

    override fun handleEvent(event: QuizContractor.Event) {
        when (event) {
            is QuizContractor.Event.OnAnsweredSelected -> {
                // An empty answer list, which is what OnTimerFinished sends, is submitted as "E".
                val userAnswer: String = event.answer.firstOrNull() ?: "E"
                // Missing game, question or attempt data is sent as 0 rather than stopping the
                // submit.
                val gamedayId: Int = uiState.gameData?.gamedayId ?: 0
                val sportId: Int = uiState.gameData?.sportID ?: 0
                val categoryID: Int = uiState.gameData?.categoryID ?: 0
                val questionId: Int = uiState.currentQuestion?.quId ?: 0
                val attemptId: Int = uiState.attemptId ?: 0
                val attemptNo: Int = uiState.attemptNo
                val isVarBoosterApply: Boolean = uiState.isVarBoosterApply
                // The time taken is the elapsed seconds. For example, a start value of 30 with 12
                // seconds left gives 18.
                val timerInSecond: Int =
                    uiState.startCountDownValue - uiState.countdownValue
                val gameId: String = uiState.gameId
                val guestUserRequest: GuestUserRequest = uiState.guestUserRequest
                // This is the last question when totalQuestionCount <= pageNo + 1. For example,
                // with 10 questions, pageNo 9 is the last one.
                val isLastQuizQuestion =
                    !(uiState.totalQuestionCount > (uiState.pageNo + 1))
                // Marks the question as answered before the request runs. A failed submit clears
                // this again while time remains.
                setState {
                    copy(isAnswerSelected = true)
                }
                // While VAR is applied, the countdown is left running and only the answer is
                // locked. In every other case, answering stops the countdown.
                if (!isVarBoosterApply) cancelCountDownTimer()
                // All values are read from state before this coroutine starts, so the request uses
                // the state from the moment of answering.
                viewModelScope.launch {
                    runHandleEvent(
                        isVarBoosterApply = isVarBoosterApply,
                        optType = 1,
                        gameId = gameId,
                        gameDayId = gamedayId,
                        selectedAnswer = userAnswer,
                        attemptId = attemptId,
                        quId = questionId,
                        guestUserRequest = guestUserRequest,
                        isLastQuestion = isLastQuizQuestion,
                        quizMasterId = questionId,
                        timeConsume = timerInSecond,
                        sportId = sportId,
                        qzCatId = categoryID,
                        attemptNo = attemptNo,
                    )
                }
            }

            // Flags the time-up first, so that booster taps are refused, then submits an empty
            // answer through the normal answer path.
            QuizContractor.Event.OnTimerFinished -> {
                setState { copy(isTimeUp = true) }
                Logger.i("TIMER FINISHED!")
                setEvent(QuizContractor.Event.OnAnsweredSelected(emptyList()))
            }


            is QuizContractor.Event.OnBoosterSelect -> {
                // A tap during a pending booster request is dropped. The flag is cleared on either
                // result below.
                if (isBoosterApplying) return
                isBoosterApplying = true
                // Optimistic update before the server replies: the chosen booster is made active,
                // and every item's boosterAppliedCount is increased by one.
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
                    // State is read again inside the coroutine, so the request uses the current
                    // question and attempt.
                    val gameData = uiState.gameData
                    val attemptId = uiState.attemptId ?: 0
                    val questionId = uiState.currentQuestion?.quId ?: 0
                    val gameId = uiState.gameId
                    if (gameData == null) return@launch
                    // The selection request sends the fixed answer "D". A VAR check later reuses
                    // this use case with the player's real answer.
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
                            // Re-applies the active flag and keeps the counts already increased by
                            // the optimistic update.
                            val list = uiState.boosterList.map { item ->
                                item.copy(
                                    isActive = item.boosterType == event.boosterType || item.isActive,
                                    boosterAppliedCount = item.boosterAppliedCount
                                )
                            }
                            val boosterOptionList = mutableListOf<AnswerModel>()
                            // For fifty-fifty, the server names two wrong options to disable. For
                            // example, with options A–D and inCorrectOpt1 "B", inCorrectOpt2 "D",
                            // only A and C stay enabled, and an option that is already disabled
                            // stays disabled.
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

                            // The question is replaced only when the fifty-fifty list was built.
                            // Other boosters keep it as is. isVarBoosterApply is true only for
                            // VAR, which changes how the next answer is submitted.
                            setState {
                                copy(
                                    boosterList = list,
                                    currentQuestion = if (boosterOptionList.isNotEmpty()) {
                                        uiState.currentQuestion?.copy(answerList = boosterOptionList.toList())
                                    } else {
                                        uiState.currentQuestion
                                    },
                                    selectedBooster = event.boosterType,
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

            // Stops both pre-game timers and hides their overlays. Then the countdown starts for
            // TEXT and NULL questions, and for IMAGE questions only once media is ready. Because
            // && binds tighter, the check reads TEXT || (IMAGE && ready) || NULL. An IMAGE
            // question whose media is not ready starts later through onMediaReady.
            QuizContractor.Event.StartGame -> {
                gameStartTimerJob?.cancel()
                difficultyTimerJob?.cancel()
                setState { copy(gameAboutToStartTimer = 0, gameAboutToStart = false, showQuizDifficulty = false) }
                if ((uiState.currentQuestion?.questionType == QuestionAnswerType.TEXT ||
                        uiState.currentQuestion?.questionType == QuestionAnswerType.IMAGE
                                && isMediaReady.value) ||
                    uiState.currentQuestion?.questionType == QuestionAnswerType.NULL
                ) {
                    startCountDown()
                    // Cleared so the next image question waits for its own media signal.
                    isMediaReady.value = false
                }
            }

            is QuizContractor.Event.NetworkState -> {
                setState { copy(networkStatus = event.networkStatus) }
            }

            is QuizContractor.Event.OnDifficultySelected -> {
                // A manual choice stops the difficulty countdown. An auto-selection is that
                // countdown's own final step.
                if (!event.isAutoSelect) {
                    difficultyTimerJob?.cancel()
                }
                // onSkipTrack records whether the difficulty was chosen automatically.
                setState {
                    copy(
                        selectedQuizDifficulty = event.difficulty,
                        isDifficultySelected = true,
                        showQuizDifficulty = false,
                        onSkipTrack = event.isAutoSelect
                    )
                }
                // Loads the config and first question at the chosen difficulty.
                fetchQuizDetails(quizLevel = event.difficulty)
            }
        }
    }

    /**
     * Submits the answer. While VAR is applied the booster checks the answer first: a failed VAR
     * check marks the answer wrong and lets the player answer again.
     */
    private suspend fun runHandleEvent(
        isVarBoosterApply: Boolean,
        optType: Int,
        gameId: String,
        gameDayId: Int,
        selectedAnswer: String,
        attemptId: Int,
        quId: Int,
        guestUserRequest: GuestUserRequest,
        isLastQuestion: Boolean,
        quizMasterId: Int,
        timeConsume: Int,
        sportId: Int,
        qzCatId: Int,
        attemptNo: Int,
    ) {
        // With VAR applied, the answer is sent through the booster use case first. The countdown
        // is still running, because handleEvent did not cancel it.
        if (isVarBoosterApply) {
            when (val response =
                onBoosterApply.execute(
                    uiState.selectedBooster,
                    optType,
                    gameId,
                    gameDayId,
                    selectedAnswer,
                    attemptId,
                    quId,
                    guestUserRequest,
                    uiState.activeGameData.isMediaQuiz,
                )) {
                is UseCaseResult.Failure -> {
                    // A failed VAR request stops the countdown and falls through to a normal
                    // submit.
                    cancelCountDownTimer()
                }
                is UseCaseResult.Success -> {
                    val data: BoosterApplyModel? = response.data

                    // Only isSuccessful == 1 lets the answer go on to be submitted. Null data or
                    // any other value is treated as a wrong VAR answer: the options are marked and
                    // the player can answer again.
                    if (data != null && data.isSuccessful == 1) {
                        cancelCountDownTimer()
                    } else {
                        manageAnswerState(true, false, selectedAnswer, "", null)
                        return
                    }
                }
            }
        }

        // The last question and the resume state are sent as 1 or 0.
        when (
            val response =
                quizGameUseCase.execute(
                    uiState.gameId,
                    quizMasterId,
                    attemptId,
                    timeConsume,
                    if (isLastQuestion) 1 else 0, // Handle last question
                    if (uiState.isResumeGame) 1 else 0,
                    selectedAnswer,
                    gameDayId,
                    sportId,
                    qzCatId,
                    attemptNo,
                    guestUserRequest,
                    uiState.activeGameData.isMediaQuiz,
                    uiState.selectedQuizDifficulty,
                )
        ) {
            is UseCaseResult.Failure -> {
                // While time is left, the answer is unlocked and the countdown resumes so the
                // question can be answered again. A question whose time has run out is not
                // restarted, as its countdown would resubmit at once, over and over; the reconnect
                // check in NetworkStatusCollector moves it on.
                if (uiState.countdownValue > 0) {
                    setState { copy(isAnswerSelected = false) }
                    startCountDown()
                }
            }
            is UseCaseResult.Success -> {
                val data: QuestionAnswerModel = response.data
                val correctOption = data.correctAnswer
                // Points are copied from the first successful answer response only. Later
                // responses do not change them.
                if (!uiState.pointsInitialized) setState { applyQuestionPoints(data, this) }
                // A non-empty correct answer from the server is compared with the selection. When
                // it is empty, the server's isSelectedAnswerRight flag decides.
                val isAnswerCorrectForThisQuestion: Boolean =
                    if (correctOption.isNotEmpty()) {
                        correctOption == selectedAnswer
                    } else {
                        data.isSelectedAnswerRight == true
                    }
                // With no correct answer from the server, the selection is shown as correct when
                // the flag says right. Otherwise "" is passed. For example, selecting "B" with the
                // flag false leaves B as SELECTED_WRONG, and the other options become NOT_SELECTED
                // and disabled.
                val correctAnswer = correctOption.takeIf { it.isNotEmpty() } ?: if (data.isSelectedAnswerRight == true) selectedAnswer else ""
                manageAnswerState(false, isAnswerCorrectForThisQuestion, selectedAnswer, correctAnswer, data)
            }
        }
    }

    // A false value only records that media is not ready. A true value starts the countdown for
    // the question shown.
    internal fun onMediaReady(isReady: Boolean) {
        isMediaReady.value = isReady
        if (isMediaReady.value) {
            startCountDown()
        }
    }

    // Takes a snapshot of the current URLs and queues one request per URL on Coil's shared loader.
    // The requests have no target, so they only load the images into Coil's caches. Nothing is
    // queued when the list is empty.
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

    // onPause sets isGameMinimise, so returning from any pause skips the current question by
    // submitting it as timed out. The flag is then cleared.
    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        if (uiState.isGameMinimise) {
            skipCurrentQuestion()
        }
        setState { copy(isGameMinimise = false) }
    }

    override fun onPause(owner: LifecycleOwner) {
        // Uses its own IO scope rather than viewModelScope, so the save is not cancelled along
        // with the view model.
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
        // A cancelled countdown is no longer running, so the next question may start one.
        setState { copy(isRunning = false) }
    }

    private fun resetCountDown() {
        cancelCountDownTimer()
        // This puts the countdown back to its start value.
        setState { copy(countdownValue = uiState.startCountDownValue) }
    }

    /**
     * Loads the user's game details and the quiz config at [quizLevel] (0: the default), then the
     * first question.
     */
    private fun fetchQuizDetails(quizLevel: Int) {
        // On failure, only the loader flag is cleared. On success, 1 or 0 config fields become
        // booleans, booster ids are mapped with getBoosterType, and the countdown start and
        // current values are both set to maxQuetime before the first page loads.
        viewModelScope.launch {
            when (val result = getUserDetailUseCase.execute(uiState.gameId)) {
                is UseCaseResult.Failure -> {
                    setState { resetState(this) }
                }

                is UseCaseResult.Success -> {
                    val gameData = result.data.userDetailsData
                    val config = result.data.gameConfigData
                    setState {
                        copy(
                            gameData = gameData,
                            quizConfigDetails = config,
                            attemptNo = gameData.atmptNo,
                            isResumeGame = gameData.resumeFlag == 1,
                            totalQuestionCount = config.gameQuecount,
                            isShowRightAnswer = config.isAnsshow == 1,
                            isBoosterAvailable = config.isBooster == 1,
                            boosterList = config.booster.map {
                                BoosterModel(boosterName = it.boosterName, boosterType = it.boosterId.getBoosterType())
                            },
                            targetStreakValue = config.streakCount,
                            startCountDownValue = config.maxQuetime,
                            countdownValue = config.maxQuetime,
                        )
                    }
                    loadQuizQuestion(pageNo = 0, quizLevel = quizLevel)
                }
            }
        }
    }

    // Shows each second from the start value down to 2, then auto-selects the default difficulty.
    // For example, a start of 5 shows 5, 4, 3 and 2, and selects about 4 seconds later. A start of
    // 1 or less selects at once.
    private fun gameDifficultyTimer() {
        difficultyTimerJob = viewModelScope.launch {
            var time = uiState.quizDifficultyTimer
            while (time > 1) {
                setState { copy(quizDifficultyTimer = time) }
                delay(1000)
                time--
            }
            setEvent(
                QuizContractor.Event.OnDifficultySelected(
                    uiState.defaultDifficulty,
                    isAutoSelect = true
                )
            )
        }
    }

    // Same countdown shape: a start of 3 shows 3 and 2, then sends StartGame about 2 seconds
    // later.
    private fun gameStartTimer() {
        gameStartTimerJob = viewModelScope.launch {
            var time = uiState.gameAboutToStartTimer
            while (time > 1) {
                setState { copy(gameAboutToStartTimer = time) }
                delay(1000)
                time--
            }
            setEvent(QuizContractor.Event.StartGame)
        }
    }

    private fun resetGame() {
        // There are two start paths. One shows a 3-second start timer and fetches details at
        // level 0. The other runs the difficulty timer.
        if (!uiState.isDifficultyTimer) {
            setState { copy(gameAboutToStartTimer = 3, gameAboutToStart = true) }
            // The start timer and the details fetch run at the same time. If StartGame fires
            // before the question arrives, loadQuizQuestion starts the countdown itself for TEXT
            // and NULL questions.
            gameStartTimer()
            fetchQuizDetails(0)
        } else {
            // Shows the difficulty picker, with its timer taken from difficultyTimer.
            setState { copy(gameAboutToStart = false, showQuizDifficulty = true, quizDifficultyTimer = uiState.difficultyTimer) }
            gameDifficultyTimer()
        }
    }

    /**
     * Shows the answered question's options, then either lets the player answer again (a failed
     * VAR check) or records the answer and moves on.
     */
    private suspend fun manageAnswerState(
        isBoosterApplied: Boolean,
        isSelectedAnswerCorrect: Boolean,
        optionSelected: String?,
        currectAnswerOra: String?,
        answerType: QuestionAnswerModel?
    ) {
        // bonusPoint and gotStreakPoint come from the response. On the VAR-retry path they fall
        // back to 0 and false.
        uiState.currentQuestion?.let { question ->
            setState {
                copy(
                    currentQuestion = markAnswers(question, uiState.isShowRightAnswer, isBoosterApplied, optionSelected, currectAnswerOra),
                    isAnswerSelected = true,
                    gotStreakPoint = answerType?.isBonusGet ?: false,
                    bonusPoint = answerType?.bonus_point ?: 0
                )
            }
        }
        // After a failed VAR check the timer goes on and nothing is recorded.
        if (isBoosterApplied && !isSelectedAnswerCorrect) {
            // Clearing isVarBoosterApply means the next answer is submitted directly, without
            // another VAR check.
            setState { copy(isAnswerSelected = false, isVarBoosterApply = false, gotStreakPoint = false) }
            return
        }
        // The answered question is appended with its correctness. A null current question adds a
        // null entry.
        val quizList = uiState.quizGameList.toMutableList()
        quizList.add(uiState.currentQuestion?.copy(isSelectedAnswerRight = isSelectedAnswerCorrect))

        // Prefers the server's per-question results. Otherwise they are built locally, for example
        // right, wrong, right gives [1, 0, 1].
        val arrIsCorrect = if (!answerType?.arrIscorrect.isNullOrEmpty()) {
            answerType?.arrIscorrect.orEmpty()
        } else {
            quizList.map { quizGameQuestion ->
                if (quizGameQuestion?.isSelectedAnswerRight == true) 1 else 0
            }
        }
        // Streak positions are found only when streaks are enabled. Otherwise the list is empty.
        val streakPosition =
            if (uiState.isStreakEnable) findStreakPositions(arrIsCorrect, uiState.targetStreakValue) else mutableListOf()
        // The same results are converted twice: once to the Int list stored as
        // attemptAnswersStateList, and once with the target streak to the SelectedAnswerTypeEnum
        // list stored as attemptAnswer.
        val correctAnswerStreak = convertCorrectAnswerToStreak(arrIsCorrect, streakPosition)
        val correctAnswerStreakProgress =
            convertCorrectAnswerToStreak(
                arrIsCorrect,
                streakPosition,
                uiState.targetStreakValue
            )
        runManageAnswerState(answerType, isSelectedAnswerCorrect, quizList, correctAnswerStreak, correctAnswerStreakProgress)
    }

    // Built from state after the final update, so it carries the attempt's last points and
    // scorecard.
    private fun buildGameCompletedEffect(): QuizContractor.Effect.OnGameCompleted =
        QuizContractor.Effect.OnGameCompleted(
            attemptId = uiState.attemptId ?: 0,
            gameData = uiState.gameData,
            scoredCard = uiState.quizScoredCard,
            perQuestionPoint = uiState.perQuestionPoint,
            streakPoint = uiState.streakQuizPoint,
        )

    private suspend fun runManageAnswerState(
        data: QuestionAnswerModel?,
        isSelectedAnswerCorrect: Boolean,
        quizQuestionAnswerList: List<QuestionAnswerModel?>,
        answersWithStreakList: List<Int>,
        answerStreakList: List<SelectedAnswerTypeEnum>,
    ) {

        // Advances the page even when this was the last question.
        val nextQuestionStatus = uiState.pageNo + 1

        // A quId of 0 in the response marks the end of the quiz. A null response does not.
        val isQuestionEnd = if (data?.quId == 0) 1 else 0

        // The exit dialog stays open only while the quiz continues, and is closed at the end.
        val openExitGameDialog = if (isQuestionEnd == 1) 0 else if (uiState.openExitGameDialog) 1 else 0

        // Boosters that were active stay selected once deactivated
        val boosterList: List<BoosterModel> = uiState.boosterList.map { it.copy(isActive = false, isSelected = if (it.isActive) true else it.isSelected) }
        // Keeps the marked options visible for 2 seconds before the next question replaces them.
        delay(2000L)
        // Guests add points locally: for example, a total of 40 with a questionPoint of 10 and a
        // right answer gives 50. Other users take the server's userEarnedPoint, and null becomes 0
        // below.
        val cumulativePoints =
            if (uiState.isGuestUser) {
                if (isSelectedAnswerCorrect) uiState.totalEarnedPoint + uiState.questionPoint else uiState.totalEarnedPoint
            } else {
                data?.userEarnedPoint
            }
        // The response itself becomes the next question. The countdown goes back to its start
        // value, and the time-up, answer and VAR flags are cleared for it.
        setState {
            copy(
                isQuizInProgress = isQuestionEnd == 0,
                quizGameList = quizQuestionAnswerList,
                attemptAnswersStateList = answersWithStreakList,
                attemptAnswer = answerStreakList,
                pageNo = nextQuestionStatus,
                boosterList = boosterList,
                currentQuestion = if (isQuestionEnd == 0) data else null,
                isQuizCompleted = isQuestionEnd == 1,
                countdownValue = uiState.startCountDownValue,
                isAnswerSelected = false,
                totalEarnedPoint = cumulativePoints ?: 0,
                isTimeUp = false,
                openExitGameDialog = openExitGameDialog == 1,
                isVarBoosterApply = false,
            )
        }

        val gameDayId = uiState.gameData?.gamedayId ?: 0

        if (isQuestionEnd == 0) {
            setEffect { QuizContractor.Effect.TrackQuestion(nextQuestionStatus, uiState.gameId, uiState.attemptId ?: 0, gameDayId) }
            // Only TEXT and NULL questions start their countdown here. IMAGE questions wait for
            // onMediaReady.
            if (uiState.currentQuestion?.questionType == QuestionAnswerType.TEXT ||
                uiState.currentQuestion?.questionType == QuestionAnswerType.NULL
            ) {
                startCountDown()
            }
        }

        if (isQuestionEnd == 1) {
            setEffect { buildGameCompletedEffect() }
        }
    }

    private fun loadQuizQuestion(pageNo: Int, quizLevel: Int) {
        // The full-screen loader is shown only for the first page.
        setState { copy(showFirstQuestionLoader = pageNo == 0) }
        val gameData = uiState.gameData
        val gameDayId = gameData?.gamedayId ?: 0
        val sportId = gameData?.sportID ?: 0
        val qzCatId = gameData?.categoryID ?: 0
        val attemptNo = uiState.attemptNo
        viewModelScope.launch {
            when (
                val response =
                    startUpGameUseCase.execute(
                        uiState.gameId,
                        gameDayId,
                        sportId,
                        qzCatId,
                        attemptNo,
                        uiState.activeGameData.isMediaQuiz,
                        quizLevel,
                    )
            ) {
                is UseCaseResult.Failure -> {
                    setState { resetState(this) }
                }
                is UseCaseResult.Success -> {
                    val question = response.data
                    // Stores this question's media URLs for preloadImages.
                    _imageUrls.value = question.questionMediaUrls
                    // Guest users start from zero points
                    val cumulativePoints = if (uiState.isGuestUser) 0 else question.userEarnedPoint
                    val quAttemptId = question.quAttemptId
                    setState {
                        // A quId of 0 means there is no further question, matching the end check
                        // in runManageAnswerState.
                        copy(
                            isQuizInProgress = question.quId != 0,
                            attemptId = quAttemptId,
                            pageNo = pageNo,
                            currentQuestion = question,
                            isQuizCompleted = false,
                            totalEarnedPoint = cumulativePoints,
                            isTimeUp = false,
                        )
                    }
                    // Reports the question with the attempt id from this response.
                    setEffect { QuizContractor.Effect.TrackQuestion(pageNo, uiState.gameId, question.quAttemptId, gameDayId) }
                    // Stores the attempt, game day and game ids as strings.
                    quizAttemptCache.saveActiveDailyQuizDetails(
                        question.quAttemptId.toString(),
                        gameDayId.toString(),
                        uiState.gameId,
                    )
                    if (uiState.currentQuestion?.questionType == QuestionAnswerType.TEXT ||
                        uiState.currentQuestion?.questionType == QuestionAnswerType.NULL
                    ) {
                        startCountDown()
                    }
                    // Clears the loader after the state and countdown are in place.
                    setState { resetState(this) }
                }
            }
        }
    }

    private fun observerNetworkStatus() {
        viewModelScope.launch {
            // NetworkStatusCollector receives each connectivity value, for as long as
            // viewModelScope lives.
            NetworkStatusTracker.isInternetAvailable.collect(NetworkStatusCollector(this@QuizViewModel))
        }
    }

    //Quiz Timer management
    private fun startCountDown() {
        // Cancels any running countdown first, so only one countdown job exists at a time.
        cancelCountDownTimer()
        countDownTimerJob = viewModelScope.launch {
            StartCountDownCoroutine(this@QuizViewModel).run()
        }
    }

    // Treated the same as the timer running out, so the question is submitted as "E".
    fun skipCurrentQuestion() {
        setEvent(QuizContractor.Event.OnTimerFinished)
    }

    // The default difficulty is read from state when this is called.
    fun skipDifficultyTimer(difficulty: Int = uiState.defaultDifficulty) {
        setEvent(QuizContractor.Event.OnDifficultySelected(difficulty, isAutoSelect = false))
    }

    // StartGame cancels the start timer itself, so a manual skip does not fire it again.
    fun skipStartGameTimer() {
        setEvent(QuizContractor.Event.StartGame)
    }

    fun manageExitFromGameScreen(isExitFromGame: Boolean) {
        setState {
            copy(
                openExitGameDialog = isExitFromGame
            )
        }
    }


    fun settleUnFinishedQuiz(exitType: SettleQuizStateTypeEnum) {
        // Settling runs once at a time: the flag is cleared only where the settle below says.
        if (isSettleApiCall) return
        isSettleApiCall = true
        viewModelScope.launch {
            // The game is recorded as played before the settle request is made.
            quizAttemptCache.savePlayedQuizGame(
                uiState.gameId,
                0,
                DateUtils.backendFormattedDate.format(DateUtils.getCurrentDateInUTCFormat()),
                true,
            )

            val gamedayId = uiState.gameData?.gamedayId ?: 0

            when (
                settleQuizUseCase.invoke(
                    gameId = uiState.gameId,
                    attemptId = uiState.attemptId ?: 0,
                    gameDayId = gamedayId,
                    exitType = exitType,
                )
            ) {
                is UseCaseResult.Failure -> {
                    // After a KILLED_APP exit, the details are fetched again so play restarts. Any
                    // other exit type leaves the game screen. The guard is cleared on failure in
                    // both cases.
                    if (exitType == SettleQuizStateTypeEnum.KILLED_APP) {
                        fetchQuizDetails(0)
                    } else {
                        setEffect { QuizContractor.Effect.ExitFromGame }
                    }
                    isSettleApiCall = false
                }

                is UseCaseResult.Success -> {
                    // Only a successful KILLED_APP settle clears the guard. A successful exit of
                    // any other type keeps later settle calls blocked.
                    if (exitType == SettleQuizStateTypeEnum.KILLED_APP) {
                        isSettleApiCall = false
                        fetchQuizDetails(0)
                    } else {
                        setEffect { QuizContractor.Effect.ExitFromGame }
                    }
                }
            }
        }
    }

    override fun onCleared() {
        // Cancels the countdown explicitly. The jobs launched in viewModelScope are also cancelled
        // when the scope is cleared.
        countDownTimerJob?.cancel()
        super.onCleared()
    }

}
