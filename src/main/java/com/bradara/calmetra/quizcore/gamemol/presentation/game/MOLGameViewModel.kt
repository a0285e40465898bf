/*
 * Runs one round of a timed card quiz. On creation it loads the guest flag and requests the
 * opening cards, then runs a one-second countdown. When an answer arrives, the timer expires, a
 * switch booster is used or the network reconnects after time ran out, an Event.OnQuestionAttempt
 * is raised and it requests the next card. Each result is revealed in steps on the last entry of
 * questionCardList, and the round ends with an OnGameFinished or ExitFromGame effect. The private
 * flags and Job handles make a new countdown cancel the old one and drop a next-card request while
 * another is pending. Lifecycle callbacks mark the game minimised on pause and treat the return as
 * a timed-out question.
 */
package com.bradara.calmetra.quizcore.gamemol.presentation.game

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.bradara.calmetra.quizcore.core.business.model.MOLBoosterTypeEnum
import com.bradara.calmetra.uclfantasy.framework.Logger
import com.bradara.calmetra.quizcore.core.business.utils.Resource
import com.bradara.calmetra.quizcore.core.business.utils.buster.BusterData
import com.bradara.calmetra.quizcore.core.preference.QuizAttemptCache
import com.bradara.calmetra.quizcore.core.preference.SessionCache
import com.bradara.calmetra.quizcore.core.navigation.GameScreens
import com.bradara.calmetra.quizcore.core.ui.base.BaseViewModel
import com.bradara.calmetra.quizcore.core.ui.utils.DateUtils
import com.bradara.calmetra.uclfantasy.framework.helper.NetworkStatus
import com.bradara.calmetra.quizcore.core.ui.utils.NetworkStatusTracker
import com.bradara.calmetra.quizcore.gamemol.business.domain.model.request.MOLGameRequestModel
import com.bradara.calmetra.quizcore.gamemol.business.repository.MOLRepository
import com.bradara.calmetra.quizcore.gamemol.presentation.game.MOLGameContractor.Effect
import com.bradara.calmetra.quizcore.gamemol.presentation.game.MOLGameContractor.Event
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import javax.inject.Inject

/**
 * ViewModel responsible for managing the game state and interactions
 * in the MOL game.
 * It handles card fetching, game start, countdown logic, and network events.
 *
 * @property savedStateHandle Handle to retrieve and store UI state across process death.
 * @property molRepository Repository used to fetch game data (cards, questions, etc.).
 * @property sessionCache Stores session data like guest user status.
 * @property quizAttemptCache Stores played quiz games.
 */
@HiltViewModel
class MOLGameViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val molRepository: MOLRepository,
    private val sessionCache: SessionCache,
    private val quizAttemptCache: QuizAttemptCache,
) : BaseViewModel<MOLGameContractor.Event, MOLGameContractor.State, MOLGameContractor.Effect>(
    savedStateHandle
),
    DefaultLifecycleObserver {

    /**
     * Makes OnBoosterSelect ignore a second selection until the first one's coroutine has stored
     * selectedBooster.
     */
    private var isBoosterApplying = false
    /**
     * Job of the current per-second countdown. Each startCountDown replaces it, and
     * cancelQuestionCountDown cancels it without setting it to null.
     */
    private var questionCountDownTimer: Job? = null
    /**
     * Set once a countdown coroutine passes its start guard and cleared only by
     * cancelQuestionCountDown. While it is true, a newly launched countdown coroutine returns
     * without ticking.
     */
    private var isQuestionCountDownRunning = false
    /**
     * When true, a newly launched countdown coroutine returns before ticking.
     */
    private var isGameAbouttoStartCountDownRunning = false
    /**
     * Job of the in-flight next-card request. While it is non-null, fetchMOLNextGameQuestion
     * returns at once, so a second attempt sent during a pending request is dropped. It is reset
     * to null on error and after the success state update.
     */
    private var attemptQuestionCountDown: Job? = null

    /**
     * Refreshes the game play buster paths and tracks network status.
     * Loads the guest user flag and fetches the starting question card.
     */
    init {
        // Refreshes every path listed under GAME_PLAY. If the map has no entry for that key,
        // nothing is refreshed.
        BusterData.BURST_PATH[BusterData.BurstEndpointPaths.GAME_PLAY]?.forEach { path ->
            BusterData.refreshBuster(path)
        }
        // Started before the first fetch so that connectivity changes during loading already
        // update networkStatus.
        observerNetworkStatus()
        viewModelScope.launch {
            // Only the first emitted value is read. A null flag counts as not being a guest.
            val isGuest = sessionCache.getIsGuestUser().first() ?: false
            setState { copy(isGuestUser = isGuest, activeGameData = GameScreens.activeGameData) }
            // Must follow the setState above, because the start request reads isGuestUser from
            // state.
            fetchMOLStartGameQuestion()
        }
    }

    /**
     * Stops the question countdown timer and resets its running state.
     */
    private fun cancelQuestionCountDown() {
        // The Job reference is kept after cancelling, which is why startCountDown checks isActive
        // rather than null.
        questionCountDownTimer?.cancel()
        isQuestionCountDownRunning = false
    }

    /**
     * selectedQuestionType is sent to the repository as the answer field of the request.
     */
    private fun fetchMOLNextGameQuestion(selectedQuestionType: Int) {
        if (attemptQuestionCountDown != null) return
        attemptQuestionCountDown = viewModelScope.launch {
            // The request is built from the state at this moment, so timeTaken uses the countdown
            // value from before the reset made further down.
            val result = molRepository.fetchMOLNextGameCard(
                getMOLCardRequestParam(selectedQuestionType)
            )
            when (result) {
                is Resource.Error -> {
                    // Clears the guard, re-enables answering and restarts the countdown from the
                    // remaining countdownValue. If that value is 0, the loop in startCountDown is
                    // skipped and OnTimerFinished fires again about a second later (unless the
                    // game is minimised), so a timed-out question is retried until a request
                    // succeeds.
                    attemptQuestionCountDown = null
                    setState { copy(isAnswerSubmitted = false) }
                    startCountDown()
                }
                is Resource.Success -> {
                    val molGameModel = result.data
                    val questionModel = molGameModel.questionModel
                    val id = questionModel.uniqueId
                    val isLastQuestionCorrect = molGameModel.isLastAnswerCorrect
                    val isAttemptEnds = molGameModel.isAttemptEnds
                    val lastAnswerValue = molGameModel.lastPlayerValue

                    Logger.d(
                        "fetchMOLNextGameQuestion",
                        "isAttemptQuestionCorrect :$isLastQuestionCorrect | attemptQuestionValue : $lastAnswerValue"
                    )
                    // First step of the reveal: the last card, which is the question just
                    // answered, gets the player value returned by the server. It expects a
                    // non-empty list, which the start request provides with its two cards.
                    val answeredList = uiState.questionCardList.toMutableList().apply {
                        val lastItem = uiState.questionCardList[this.lastIndex]
                        this[this.lastIndex] = lastItem.copy(
                            playerValue = lastAnswerValue,
                        )
                    }
                    setState { copy(questionCardList = answeredList) }
                    // Keeps the revealed value on screen for 2 s before correctness is shown.
                    delay(2000)
                    // Re-reads uiState after the delay, so state changes made meanwhile are kept
                    // while the correctness and finished flags are added to the last card.
                    val resultList = uiState.questionCardList.toMutableList().apply {
                        val lastItem = uiState.questionCardList[this.lastIndex]
                        this[this.lastIndex] = lastItem.copy(
                            isAttemptQuestionCorrect = isLastQuestionCorrect,
                            isGameFinished = isAttemptEnds
                        )
                    }
                    setState { copy(questionCardList = resultList) }
                    // Only a correct answer appends the returned question as a new card, after a
                    // further 1.5 s. A wrong answer keeps the list unchanged, with the last card
                    // carrying isGameFinished.
                    val listToUpdate = if (isLastQuestionCorrect) {
                        delay(1500)
                        uiState.questionCardList.toMutableList().apply {
                            val cardItem = CardItem(
                                id = id,
                                questionType = molGameModel.questionType,
                                cardDetailsModel = questionModel
                            )
                            add(cardItem)
                        }
                    } else {
                        uiState.questionCardList
                    }
                    // Boosters selected for the answered question become active ones
                    val updatedList = uiState.boosterList.map { item ->
                        item.copy(
                            isActive = false,
                            isSelected = item.isActive || item.isSelected
                        )
                    }
                    // The countdown resets to startCountDownValue only while the attempt
                    // continues. questionNumber goes up for every answered card, right or wrong.
                    // Clearing selectedBooster here means a booster affects only one request.
                    setState {
                        copy(
                            countdownValue = if (!isAttemptEnds) uiState.startCountDownValue else uiState.countdownValue,
                            boosterList = updatedList,
                            selectedBooster = null,
                            isAnswerSubmitted = false,
                            questionNumber = uiState.questionNumber + 1,
                            questionCardList = listToUpdate,
                            streakCount = molGameModel.streakTotal,
                            totalPoint = molGameModel.totalPoint
                        )
                    }
                    // The guard is cleared before the countdown restarts, so the next answer or
                    // timeout can send a request.
                    attemptQuestionCountDown = null
                    // A continuing round restarts the timer and emits TrackQuestion. A finished
                    // round waits 1.5 s so the result stays visible, then emits OnGameFinished
                    // with the ids, score card, type and point value from state.
                    if (!isAttemptEnds) {
                        startCountDown()
                        setEffect {
                            Effect.TrackQuestion
                        }
                    } else {
                        delay(1500)
                        setEffect {
                            Effect.OnGameFinished(
                                uiState.gameId,
                                uiState.attemptId.toString(),
                                uiState.quizScoredCard,
                                uiState.gameType,
                                uiState.questionPoint
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * Starts the MOL game by fetching the initial card.
     * Builds the card list and updates state accordingly.
     */
    fun fetchMOLStartGameQuestion() {
        // The loader stays visible until one of the two branches below hides it.
        setState { copy(showFirstQuestionLoader = true) }
        viewModelScope.launch {
            // On error only the loader is cleared; no countdown is started and no retry is made.
            val result = molRepository.fetchMOLGameCard(getMOLAttemptApiRequestParam())
            when (result) {
                is Resource.Error -> {
                    setState {
                        copy(
                            showFirstQuestionLoader = false
                        )
                    }

                }

                is Resource.Success -> {
                    val molGameModel = result.data
                    val attemptId = molGameModel.attemptId
                    // The starting list puts the attempt card first and the question card last.
                    // Later requests take player1id from the last card and player2id from the one
                    // before it.
                    val cardList =
                        listOf(molGameModel.attemptModel, molGameModel.questionModel).map { card ->
                            CardItem(
                                id = card.uniqueId,
                                isQuestionAttempt = card.isAttemptCard,
                                questionType = molGameModel.questionType,
                                playerValue = card.values,
                                cardDetailsModel = card
                            )
                        }
                    // countdownValue and startCountDownValue both start at gameTimer, so timeTaken
                    // is 0 at the start. For example, with gameTimer 30, answering at 12 sends 18.
                    setState {
                        copy(
                            molGameModel = molGameModel,
                            countdownValue = molGameModel.gameTimer,
                            startCountDownValue = molGameModel.gameTimer,
                            questionNumber = 0,
                            attemptId = attemptId.toString(),
                            questionCardList = cardList,
                            questionPoint = molGameModel.perQuestionPoint,
                            totalQuestionCount = molGameModel.totalQuestions,
                        )
                    }
                    // The countdown and TrackQuestion start before the loader is hidden.
                    startCountDown()
                    setEffect {
                        Effect.TrackQuestion
                    }
                    setState { copy(showFirstQuestionLoader = false) }
                }
            }
        }
    }

    /**
     * Generates the API request parameters for starting a game.
     */
    private fun getMOLAttemptApiRequestParam(): MOLGameRequestModel {
        // The start request carries only the quiz id and the guest flag.
        return uiState.let {
            MOLGameRequestModel(
                quizId = it.gameId,
                isGuestUser = it.isGuestUser
            )
        }
    }

    /**
     * Builds a request model for fetching the next game card,
     * including player IDs and any active booster effects.
     *
     * @param integer Optional question type.
     */
    private fun getMOLCardRequestParam(
        integer: Int? = null
    ): MOLGameRequestModel {
        return uiState.let {
            // Missing cards or ids become empty strings. With a single card, getOrNull(-1) returns
            // null, so lastPlayerId is empty.
            val playerId =
                it.questionCardList.lastOrNull()?.cardDetailsModel?.playerId.orEmpty()
            val lastPlayerId =
                it.questionCardList.getOrNull(it.questionCardList.lastIndex - 1)
                    ?.cardDetailsModel?.playerId.orEmpty()
            // Elapsed seconds for the current question. For example, startCountDownValue 30 and
            // countdownValue 12 give timeTaken 18.
            val timeSpent: Int = it.startCountDownValue - it.countdownValue
            // Both booster flags come from selectedBooster, which holds only the booster chosen
            // for the current question.
            val isRandomQuestion =
                it.selectedBooster?.type == MOLBoosterTypeEnum.SWITCH.type
            val isTimeAddedOn =
                it.selectedBooster?.type == MOLBoosterTypeEnum.ADDED_TIME.type
            MOLGameRequestModel(
                player1id = playerId,
                timeTaken = timeSpent,
                quizId = it.gameId,
                attemptid = it.molGameModel?.attemptId ?: "0",
                answer = integer ?: -1,
                player2id = lastPlayerId,
                isSkipped = isRandomQuestion,
                addedTime = isTimeAddedOn,
                isGuestUser = it.isGuestUser,
            )
        }
    }

    /**
     * Loads the next question card without making an attempt.
     *
     * @param selectedQuestionType The type of question to fetch next.
     */
    private fun nextQuestionLoadWithoutAttempt(
        selectedQuestionType: MOLGameSelectedQuestionType = MOLGameSelectedQuestionType.NOTE_SELECTED
    ) {
        // Sends the last card as the attempted item. Nothing is sent if the list is empty.
        uiState.let {
            val lastItem = it.questionCardList.lastOrNull()
            lastItem?.let { item ->
                setEvent(
                    Event.OnQuestionAttempt(
                        selectedQuestionType = selectedQuestionType.type,
                        item = item
                    )
                )
            }
        }
    }

    /**
     * Observes network changes and handles the flow of events
     * when network becomes unavailable or connected.
     */
    private fun observerNetworkStatus() {
        viewModelScope.launch {
            // Each emission is handled in turn. Offline sets Unavailable with the message key. The
            // first online value after being offline sets Available with the message, waits 1 s,
            // and resends a timed-out question if the countdown reached 0 while offline. Every
            // online value then ends with Available and no message.
            NetworkStatusTracker.isInternetAvailable.collect { isInternetAvailable ->
                if (isInternetAvailable.not()) {
                    setEvent(
                        Event.NetworkState(
                            NetworkStatus.Unavailable,
                            "no_internet_connection_message"
                        )
                    )

                } else {
                    if (uiState.networkStatus == NetworkStatus.Unavailable) {
                        setEvent(
                            Event.NetworkState(
                                NetworkStatus.Available,
                                "no_internet_connection_message"
                            )
                        )
                        delay(1000L)
                        uiState.let {
                            if (it.countdownValue <= 0) {
                                // Goes through OnQuestionAttempt, so the pending-request guard in
                                // fetchMOLNextGameQuestion drops it if a request is already in
                                // flight.
                                nextQuestionLoadWithoutAttempt(MOLGameSelectedQuestionType.NOTE_SELECTED)
                            }
                        }
                    }
                    setEvent(
                        Event.NetworkState(
                            NetworkStatus.Available,
                            ""
                        )
                    )
                }
            }
        }
    }

    /**
     * Starts a countdown timer and emits event when time runs out.
     */
    fun startCountDown() {
        uiState.let {
            Logger.d("MOLGame", "countDown: ${it.countdownValue}")
        }
        // Cancelling also clears isQuestionCountDownRunning, so the new coroutine can pass its
        // guard.
        if (questionCountDownTimer?.isActive == true) {
            cancelQuestionCountDown()
        }
        questionCountDownTimer = viewModelScope.launch {
            // There is an initial one-second pause before ticking starts. Starting from 10, the
            // first decrement happens about 2 s after the call and the value reaches 0 after about
            // 11 s.
            delay(1000)
            if (isQuestionCountDownRunning || isGameAbouttoStartCountDownRunning) return@launch
            isQuestionCountDownRunning = true
            // uiState is re-read on every tick, so the ADDED_TIME booster's extra 5 seconds
            // lengthen a countdown that is already running.
            while (uiState.countdownValue > 0) {
                delay(1000)
                setState {
                    copy(countdownValue = uiState.countdownValue - 1)
                }
            }
            // While minimised, OnTimerFinished is not raised here; onStart or onResume raises it
            // instead.
            if (!uiState.isGameMinimise) {
                setEvent(Event.OnTimerFinished)
            }
        }
    }

    /**
     * Manages whether the exit dialog should be shown or hidden.
     */
    fun manageExitFromGameScreen(isOpenExitGameDialog: Boolean) {
        setState { copy(openExitGameDialog = isOpenExitGameDialog) }
    }

    /**
     * Settles any unfinished quiz by sending an exit attempt to the repository.
     */
    fun settleUnFinishedQuiz() {
        // Stops the timer first so OnTimerFinished cannot start another attempt during exit.
        cancelQuestionCountDown()
        viewModelScope.launch {
            // The exit type is sent as the answer, and ExitFromGame is emitted whether the request
            // fails or succeeds.
            val result =
                molRepository.fetchMOLNextGameCard(getMOLCardRequestParam(MOLGameSelectedQuestionType.EXIT_FROM_GAME.type))
            when (result) {
                is Resource.Error -> {
                    setEffect { Effect.ExitFromGame }
                }

                is Resource.Success -> {
                    setEffect { Effect.ExitFromGame }
                }
            }
        }
    }

    /**
     * Returns the initial state for the MOLGame UI.
     */
    override fun createInitialState(): MOLGameContractor.State {
        return MOLGameContractor.State()
    }

    /**
     * Handles all incoming UI events and updates the state accordingly.
     *
     * @param event The event to be handled.
     */
    override fun handleEvent(event: Event) {
        when (event) {
            is Event.OnQuestionAttempt -> {
                // isAnswerSubmitted stays true until fetchMOLNextGameQuestion resets it on success
                // or error.
                setState {
                    copy(isAnswerSubmitted = true)
                }
                val selectedQuestionType = event.selectedQuestionType
                val currentItem = event.item
                // The timer is cancelled before the request so that a timeout cannot send a second
                // attempt for the same card.
                cancelQuestionCountDown()
                fetchMOLNextGameQuestion(selectedQuestionType)
                viewModelScope.launch {
                    // Cards are matched by id: the attempted card is marked attempted and
                    // expanded, and every other card is marked as a previous card.
                    val updatedCards = uiState.questionCardList.map { item ->
                        if (currentItem.id == item.id) {
                            item.copy(
                                isQuestionAttempt = true,
                                amptQuestionStateIsExpanded = true
                            )
                        } else {
                            item.copy(visiblePreviousCard = true)
                        }
                    }
                    setState { copy(questionCardList = updatedCards) }
                }
            }

            is Event.OnBoosterSelect -> {
                if (isBoosterApplying) return
                isBoosterApplying = true
                // The chosen booster becomes active, and any booster that was already active stays
                // active.
                val updatedList = uiState.boosterList.map { item ->
                    item.copy(
                        isActive = (item.boosterType == event.boosterType) || item.isActive,
                        boosterAppliedCount = item.boosterAppliedCount + 1
                    )
                }

                setState { copy(boosterList = updatedList) }

                viewModelScope.launch {
                    // SWITCH sends the current card as skipped one second later. ADDED_TIME adds 5
                    // to the remaining seconds, so 12 becomes 17. DOUBLE_PTS changes nothing here
                    // beyond being recorded as selected.
                    var isAutoMove = false
                    when (event.boosterType.type) {
                        MOLBoosterTypeEnum.SWITCH.type -> {
                            isAutoMove = true
                        }

                        MOLBoosterTypeEnum.ADDED_TIME.type -> {
                            val currentCountdown = uiState.countdownValue + 5
                            setState { copy(countdownValue = currentCountdown) }
                        }
                        // for other booster type like DoublePoints.

                        MOLBoosterTypeEnum.DOUBLE_PTS.type -> {

                        }
                    }
                    // Stores selectedBooster, which getMOLCardRequestParam reads to set isSkipped
                    // or addedTime.
                    setState {
                        copy(
                            boosterList = updatedList,
                            selectedBooster = event.boosterType
                        )
                    }
                    // The guard is released before the SWITCH delay, so another booster can be
                    // chosen during that second.
                    isBoosterApplying = false
                    if (isAutoMove) {
                        delay(1000)
                        nextQuestionLoadWithoutAttempt()
                    }
                }
            }

            is Event.OnTimerFinished -> {
                setState { copy(isTimeUp = true) }
                // A timed-out question is sent as an attempt on the last card with the default
                // NOTE_SELECTED type.
                nextQuestionLoadWithoutAttempt()
            }

            is Event.NetworkState -> {
                setState {
                    copy(
                        networkStatus = event.networkStatus
                    )
                }
            }

            is Event.OnBackIconPressed -> {
                // Toggles the exit dialog on each back press.
                manageExitFromGameScreen(!uiState.openExitGameDialog)
            }

            is Event.OnExitPopupYesClick -> {
                settleUnFinishedQuiz()
            }

            is Event.OnExitPopupNoClick -> {
                manageExitFromGameScreen(false)
            }
        }
    }

    /**
     * Called when the lifecycle owner is created.
     *
     * @param owner The lifecycle owner.
     */
    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
    }

    /**
     * Called when the lifecycle owner is started.
     *
     * @param owner The lifecycle owner.
     */
    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
        // A return after a pause counts as the question timing out. Clearing isGameMinimise here
        // keeps the following onResume from raising a second OnTimerFinished.
        if (uiState.isGameMinimise) {
            setEvent(Event.OnTimerFinished)
        }
        setState { copy(isGameMinimise = false) }
    }

    /**
     * Called when the lifecycle owner is resumed.
     *
     * @param owner The lifecycle owner.
     */
    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        if (uiState.isGameMinimise) {
            setEvent(Event.OnTimerFinished)
        }
        setState { copy(isGameMinimise = false) }
    }

    /**
     * Called when the lifecycle owner is paused.
     *
     * @param owner The lifecycle owner.
     */
    override fun onPause(owner: LifecycleOwner) {
        // Records the game as played, with the current UTC date, in the attempt cache. This runs
        // on a new IO scope rather than viewModelScope, so clearing the ViewModel does not cancel
        // it.
        CoroutineScope(Dispatchers.IO).launch {
            quizAttemptCache.savePlayedQuizGame(
                uiState.gameId,
                0,
                DateUtils.backendFormattedDate.format(DateUtils.getCurrentDateInUTCFormat()),
                true
            )
        }
        // While this flag is set, a countdown that reaches zero does not raise OnTimerFinished.
        setState { copy(isGameMinimise = true) }
        super.onPause(owner)
    }

    /**
     * Called when the lifecycle owner is stopped.
     *
     * @param owner The lifecycle owner.
     */
    override fun onStop(owner: LifecycleOwner) {
        super.onStop(owner)
    }

    /**
     * Called when the lifecycle owner is destroyed.
     *
     * @param owner The lifecycle owner.
     */
    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
    }

    /**
     * Called when the ViewModel is cleared.
     */
    override fun onCleared() {
        super.onCleared()
    }

}
