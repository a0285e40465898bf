/*
 * Drives QuizViewModel through one wrong answer under Robolectric, with fakes for its repository,
 * session and attempt cache. The fake repository records the answer and time spent that the view
 * model sends, then returns a prepared next question. Every other repository endpoint throws. The
 * main looper is idled once to run the immediate marking, then advanced past the pause so the move
 * to the next question runs. The state is seeded through setState rather than by a real game
 * start.
 */
package com.bradara.calmetra.quizcore.gamequiz.paresentation.game

import android.app.Application
import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import com.bradara.calmetra.quizcore.core.business.model.game.QuizGameStatus
import com.bradara.calmetra.quizcore.core.business.utils.Resource
import com.bradara.calmetra.quizcore.core.navigation.GameScreens
import com.bradara.calmetra.quizcore.core.preference.DataStoreManager
import com.bradara.calmetra.quizcore.core.preference.QuizAttemptCache
import com.bradara.calmetra.quizcore.core.preference.SessionCache
import com.bradara.calmetra.quizcore.core.preference.SessionCacheImpl
import com.bradara.calmetra.quizcore.gamequiz.SelectedAnswerTypeEnum
import com.bradara.calmetra.quizcore.gamequiz.business.domain.model.BoosterApplyModel
import com.bradara.calmetra.quizcore.gamequiz.business.domain.model.QuestionAnswerModel
import com.bradara.calmetra.quizcore.gamequiz.business.domain.model.QuestionAnswerType
import com.bradara.calmetra.quizcore.gamequiz.business.domain.model.QuizConfigDetails
import com.bradara.calmetra.quizcore.gamequiz.business.interactor.BoosterApplyUseCase
import com.bradara.calmetra.quizcore.gamequiz.business.interactor.GetUserDetailUseCase
import com.bradara.calmetra.quizcore.gamequiz.business.interactor.QuizGameUseCase
import com.bradara.calmetra.quizcore.gamequiz.business.interactor.SettleQuizUseCase
import com.bradara.calmetra.quizcore.gamequiz.business.interactor.StartUpGameUseCase
import com.bradara.calmetra.quizcore.gamequiz.business.model.AnswerModel
import com.bradara.calmetra.quizcore.gamequiz.business.model.AnswerSelectionType
import com.bradara.calmetra.quizcore.gamequiz.business.model.result.QuizScoredCard
import com.bradara.calmetra.quizcore.gamequiz.business.repository.QuizRepository
import com.bradara.calmetra.quizcore.gamequiz.data.model.request.GuestUserPlayerGameRequest
import com.bradara.calmetra.quizcore.gamequiz.data.model.request.GuestUserRequest
import com.bradara.calmetra.quizcore.gamequiz.data.model.response.GameDetailsE
import com.bradara.calmetra.quizcore.leaderboard.business.domain.model.LeaderBoardTopRankingModel
import com.bradara.calmetra.quizcore.overview.business.domain.model.LandingPageQuizPointModel
import com.bradara.calmetra.quizcore.overview.business.domain.model.QuizCardModel
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Robolectric supplies the main Looper and the Android classes, and the plain Application replaces
 * the one the manifest names.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class QuizViewModelAnswerTest {

    /**
     * Builds a three-option text question with options A, B and C. Only quId, correctAnswer and
     * userEarnedPoint vary; it is always worth 10 points, out of 3 questions, with a streak bonus
     * of 5.
     */
    private fun question(quId: Int, correctAnswer: String = "", userEarnedPoint: Int = 0) = QuestionAnswerModel(
        question = "Q$quId", questionType = QuestionAnswerType.TEXT, questionMediaUrl = "",
        answerList = listOf("A", "B", "C").map { AnswerModel(QuestionAnswerType.TEXT, it, "Answer $it") },
        totalQuestionCount = 3, questionPoint = 10, correctAnswer = correctAnswer, quAttemptId = 7, quId = quId,
        userEarnedPoint = userEarnedPoint, isBonusGet = false, bonus_point = 0, arrIscorrect = emptyList(),
        totalPoint = 0, userFiftyLifeCnt = 0, userSneakLifeCnt = 0, streakBonusPoint = 5,
        questionPlaceHolderImage = "", isCroppingApplied = false, croppingPercentage = 0, cropLocation = "",
        mediaType = "", questionMediaUrls = emptyList(),
    )

    /** Answers the question bank call with the next question, whose correctAnswer judges the sent one. */
    private class Repository(val next: QuestionAnswerModel) : QuizRepository {
        // Stays null until getQuestionAnswerBank is called, so a null here means no answer was
        // submitted.
        var sentAnswer: String? = null
        var sentTimeSpent: Int? = null
        // The view model sends the chosen answer as questionKey and the seconds spent as
        // startPosition, so the fake records only those two arguments.
        override suspend fun getQuestionAnswerBank(gameID: String, quizId: Int, level: Int, startPosition: Int, range: Int, questionDifficulty: Int, questionKey: String, maxLevel: Int, categoryId: Int, range1: Int, currentLevel: Int, request: GuestUserRequest, isDailyRepeated: Boolean, quizFinished: Int): Resource<QuestionAnswerModel> {
            sentAnswer = questionKey
            sentTimeSpent = startPosition
            return Resource.Success(next)
        }
        // These endpoints throw UnsupportedOperationException, so any call to them during
        // answering yields no data.
        override suspend fun getUserDetails(token: String, gameID: String): Resource<GameDetailsE> = throw UnsupportedOperationException()
        override suspend fun getQuizGamePlayedStatus(gameID: String): Resource<QuizGameStatus> = throw UnsupportedOperationException()
        override suspend fun getQuizStartUpQuestion(gameID: String, quizId: Int, categoryId: Int, questionId: Int, setId: Int, isRetry: Boolean, infinity: Int): Resource<QuestionAnswerModel> = throw UnsupportedOperationException()
        override suspend fun getQuizStatus(gameID: String): Resource<Boolean> = throw UnsupportedOperationException()
        override suspend fun applyFiftyFiftyBooster(gameID: String, quizId: Int, categoryId: Int, boosterId: Int, request: GuestUserRequest, boosterName: Boolean): Resource<BoosterApplyModel> = throw UnsupportedOperationException()
        override suspend fun applyVarBooster(gameID: String, quizId: Int, categoryId: Int, gameCode: String, boosterId: Int, setId: Int, request: GuestUserRequest, boosterName: Boolean): Resource<BoosterApplyModel> = throw UnsupportedOperationException()
        override suspend fun getScoredCard(gameID: String, response: String, language: String, request: GuestUserRequest): Resource<QuizScoredCard> = throw UnsupportedOperationException()
        override suspend fun getQuizConfigDetails(uniqueID: String): Resource<QuizConfigDetails> = throw UnsupportedOperationException()
        override suspend fun settleUnFinishedQuiz(gameID: String, quizId: Int, setId: Int, categoryId: Int): Resource<Int> = throw UnsupportedOperationException()
        override suspend fun getQuizCardList(uniqueID: Boolean): Resource<List<QuizCardModel>> = throw UnsupportedOperationException()
        override suspend fun getQuizCardPoints(uniqueID: Boolean): Resource<List<LandingPageQuizPointModel>> = throw UnsupportedOperationException()
        override suspend fun getGuestUserLeaderBoardTopRankingList(): Resource<List<LeaderBoardTopRankingModel>> = throw UnsupportedOperationException()
        override suspend fun getLeaderBoardTopRankingList(): Resource<List<LeaderBoardTopRankingModel>> = throw UnsupportedOperationException()
    }

    /**
     * A signed-in, non-guest user whose session, guid and id are all "user"; its saves and clear
     * do nothing.
     */
    private object SignedInSession : SessionCache {
        override val activeSession: Flow<String?> = flowOf("user")
        override val userGuid: Flow<String?> = flowOf("user")
        override fun getIsGuestUser(): Flow<Boolean?> = flowOf(false)
        override suspend fun saveSession(session: String) {}
        override suspend fun saveUserGuid(guid: String) {}
        override suspend fun saveIsGuestUser(isGuestUser: Boolean) {}
        override fun isGuestUser(): Boolean = false
        override suspend fun clearSession() {}
        override suspend fun getUserId(): String? = "user"
    }

    /**
     * Reports no played games and no daily quiz details, and ignores every save or clear.
     */
    private object NoAttemptCache : QuizAttemptCache {
        override suspend fun getPlayedQuizGameId(): List<GuestUserPlayerGameRequest> = emptyList()
        override val playerQuizGame: Flow<String?> = flowOf(null)
        override fun isGivenQuizPlayed(gameId: String): Boolean = false
        override suspend fun savePlayedQuizGame(quizId: String, position: Int, attemptId: String, isGuest: Boolean) {}
        override suspend fun clearGamePlayData() {}
        override suspend fun clearPlayedQuizGameData() {}
        override suspend fun saveActiveDailyQuizDetails(attemptId: String, gameDayId: String, gameId: String) {}
        override suspend fun getActiveDailyQuizDetails(): Map<String, String?> = emptyMap()
    }

    /**
     * A wrong answer marks the picked option wrong and shows the right one, then, after the
     * answered pause, records it as incorrect and moves to the next question with the server's total.
     */
    @Test
    fun wrongAnswer_isMarkedThenRecordedAndTheNextQuestionShown() {
        // The difficulty timer path with a long timer keeps the start from loading details.
        GameScreens.QuizGame.createRoute("Quiz", "q1", "quiz", "", false, true, emptyList(), 1, 600, "", "", "")
        // The next question carries the correct answer "A" and the server's running total of 30.
        // Its quId of 2 shows, after the pause, that it became current.
        val next = question(quId = 2, correctAnswer = "A", userEarnedPoint = 30)
        val repository = Repository(next)
        // All use cases share the one fake repository. GetUserDetailUseCase gets a
        // SessionCacheImpl over DataStoreManager; the game use case gets the fake signed-in
        // session.
        val viewModel = QuizViewModel(
            SavedStateHandle(), repository, SettleQuizUseCase(repository),
            GetUserDetailUseCase(SessionCacheImpl(DataStoreManager()), repository), StartUpGameUseCase(repository),
            QuizGameUseCase(repository, SignedInSession), BoosterApplyUseCase(repository), SignedInSession, NoAttemptCache,
        )
        // Puts the game mid-quiz on question 1, with the right answer shown on a wrong pick.
        viewModel.setState {
            copy(currentQuestion = question(quId = 1), totalQuestionCount = 3, isShowRightAnswer = true,
                targetStreakValue = 3, startCountDownValue = 10, countdownValue = 7)
        }

        // "B" is wrong because the next question's correctAnswer is "A".
        viewModel.onAnswerSelected("B")
        // idle runs only the tasks due now, so the submission and marking happen while the delayed
        // move still waits.
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals("B", repository.sentAnswer)
        // The time spent is startCountDownValue minus countdownValue: 10 − 7 = 3.
        assertEquals(3, repository.sentTimeSpent)
        // Maps each option letter to its selection mark so all three marks are compared at once.
        val marked = viewModel.uiState.currentQuestion!!.answerList.associate { it.answerOption to it.answerSelectedType }
        assertEquals(
            mapOf("A" to AnswerSelectionType.SELECTED_RIGHT, "B" to AnswerSelectionType.SELECTED_WRONG, "C" to AnswerSelectionType.NOT_SELECTED),
            marked,
        )
        // The answer stays selected during the pause, which keeps the question answered on screen.
        assertTrue(viewModel.uiState.isAnswerSelected)

        // Advancing the clock 2100 ms runs the tasks posted with delays up to then, the
        // post-answer step among them.
        shadowOf(Looper.getMainLooper()).idleFor(2100, TimeUnit.MILLISECONDS)

        val state = viewModel.uiState
        assertEquals(2, state.currentQuestion?.quId)
        // pageNo is 1 after the first answered question.
        assertEquals(1, state.pageNo)
        // One entry per answered question: the single wrong pick is stored as InCorrectAnswer.
        assertEquals(listOf<SelectedAnswerTypeEnum>(SelectedAnswerTypeEnum.InCorrectAnswer), state.attemptAnswer)
        // The total comes from the next question's userEarnedPoint (30), not from a local sum.
        assertEquals(30, state.totalEarnedPoint)
        // The countdown starts over from startCountDownValue for the new question.
        assertEquals(10, state.countdownValue)
        assertFalse(state.isAnswerSelected)
        // Only question 1 of 3 was answered, so the quiz stays open.
        assertFalse(state.isQuizCompleted)
    }
}
