package com.torsano.ui.pager.pages

import androidx.lifecycle.viewModelScope
import com.torsano.data.QuizData
import com.torsano.data.StoriesDataSource
import com.torsano.data.settings.SettingsRepository2
import com.torsano.domain.entities.quiz.Quiz
import com.torsano.ui.customviews.PlayerBase
import com.torsano.ui.di.datasource.ScopeContainer
import com.torsano.ui.pager.StoryViewModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * The view model of a story's quiz page (QuizPageFragment): a question of the quiz, or the quiz's
 * summary page, with the answers the stories model keeps for the quiz, and the page's timer, which
 * runs while the page plays, as an image page's does.
 */
internal class QuizPage(
    dataSource: StoriesDataSource,
    storyViewModel: StoryViewModel,
    storyId: String,
    pageId: String,
    scope: ScopeContainer,
    extras: HashMap<String, String>?,
    storytellerPlayer: PlayerBase,
    settingsRepository: SettingsRepository2
) : StoryPageViewModel(dataSource, storyViewModel, storyId, pageId, scope, extras, storytellerPlayer, settingsRepository) {

    val quiz: Quiz = page.engagementData.quiz

    private val quizData: QuizData = storyRepository.quizData[quiz.quizId] ?: QuizData.EMPTY

    /** The id of the answer given to this question, null while it is unanswered (and on the summary). */
    val answered: StateFlow<String?> =
        quizData.questions[quiz.questionId]?.answered ?: MutableStateFlow(quiz.answers.find { it.isSelected }?.id)

    /** Emits each time a question of this quiz is answered. */
    val answerEvents: Flow<Any> = quizData.onAnswerProvided

    /** This question's 1-based number among the quiz's questions (the summary page is none). */
    val questionNumber: Int =
        quizData.pagesFromQuiz.filterNot { it.engagementData.quiz.isSummary }.indexOfFirst { it.id == pageId } + 1

    /** Set when the page's background image has loaded; a failed load clears it. */
    val loaded = MutableStateFlow(false)

    override fun observeState(): StateFlow<Boolean> = loaded

    /** The page's timer (StoryPageViewModel.pageTimer). */
    val progressSource = pageTimer()

    init {
        adState.onEach { playing ->
            progressSource.tickReady = playing
            progressSource.queue.value = playing
        }.launchIn(viewModelScope)
    }

    /** The question shows its result: it is answered, or its time ran out. */
    fun isRevealed(): Boolean = answered.value != null || quiz.isExpired

    /** How many of the quiz's questions the user answered correctly. */
    fun correctAnswers(): Int = quizData.countCorrectAnswers()

    /** Answers this question with [answerId]; a question that shows its result takes no answer. */
    fun answer(answerId: String) {
        if (quiz.isSummary || isRevealed()) return
        storyRepository.answerQuizQuestion(
            story, page, quiz, answerId, storyViewModel.playbackMode.mode, dataSource, extras?.let { HashMap<String, Any?>(it) }
        )
    }
}
