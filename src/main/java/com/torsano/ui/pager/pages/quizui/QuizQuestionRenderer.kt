/*
 * Draws one quiz page inside the engagement overlay: either a summary card with the final score,
 * or a question with up to four answer cards. render styles text from the active theme and shows
 * only the slots that have answers. It then calls bindAnswers, which fills the answer text and
 * makes cards clickable only while the page is current and unanswered. A click stores the answer
 * id and passes it to the page's answer method. A later render that finds the question revealed
 * colours the correct card and any wrong pick. It announces the result once for accessibility, and
 * animates only for an answer given during this renderer's life.
 */
package com.torsano.ui.pager.pages.quizui

import android.animation.AnimatorInflater
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.TransitionDrawable
import android.view.Gravity
import android.view.View
import androidx.lifecycle.LifecycleCoroutineScope
import com.torsano.databinding.EngagementBinding
import com.torsano.databinding.QuizSummaryBinding
import com.torsano.databinding.QuizTextBinding
import com.torsano.domain.entities.theme.builders.UiTheme
import com.torsano.ui.ThemeHolder
import com.torsano.ui.common.applyFont
import com.torsano.ui.common.applyTextCase
import com.torsano.ui.common.dpToPx
import com.torsano.ui.pager.pages.QuizPage
import com.torsano.ui.util.FocusNavigator
import com.torsano.ui.util.XmlFocusableItem
import com.bradara.euro2016.R
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

internal class QuizQuestionRenderer(
  val binding: EngagementBinding,
  val quizViewModel: QuizPage,
  val themeHolder: ThemeHolder,
  val viewCoroutineScope: LifecycleCoroutineScope,
  val visibilityTracker: FocusNavigator?,
) {
  /**
   * Supplies the context and is the view that speaks the accessibility announcements.
   */
  val overlayContainer = binding.storytellerEngagementOverlayContainer
  val context = overlayContainer.context
  /**
   * Both bindings are lateinit: questionBinding must be set before render on a question page,
   * summaryBinding on the quiz's summary page.
   */
  lateinit var questionBinding: QuizTextBinding
  lateinit var summaryBinding: QuizSummaryBinding
  /**
   * Read once at construction. A question already revealed when this renderer is built gets its
   * final colours with no popup or fade.
   */
  val wasAnswered = quizViewModel.isRevealed()
  /**
   * Becomes true on the first render that animates, so later renders of the same revealed state
   * set colours directly.
   */
  private var revealPlayed = false
  /**
   * A single animator is loaded once; its target is reset to the picked card before each start.
   */
  val popupAnimator =
    AnimatorInflater.loadAnimator(context, R.animator.storyteller_quiz_answer_popup)
  /**
   * Id of the answer clicked through this renderer, set by the listener in bindAnswers. It is
   * cleared when the matching announcement is spoken, so one click is announced at most once.
   */
  var pendingAnnouncementId: String? = null

  /**
   * Safe to call repeatedly: every answer slot is reset to its unrevealed look before reveal
   * styling is applied, so no colours or icons carry over. isCurrentPage only affects clickability
   * in bindAnswers.
   */
  fun render(isCurrentPage: Boolean) {
    if (quizViewModel.quiz.isSummary) {
      with(summaryBinding) {
        root.radius = dpToPx(context, getTheme().buttons.cornerRadius.toFloat()).toFloat()
        storytellerQuizSummaryScore.applyFont(getTheme().font)
        // The pattern takes the correct count first, then the question count, for example 3 and 5.
        storytellerQuizSummaryScore.text =
          context.resources.getString(
            R.string.storyteller_quiz_summary_final_score_pattern,
            quizViewModel.correctAnswers(),
            quizViewModel.quiz.questionsCount,
          )
      }
    } else {
      with(questionBinding) {
        storytellerQuizQuestionCounter.applyFont(getTheme().font)
        storytellerQuizQuestionText.applyFont(getTheme().font)
        storytellerQuizQuestionCounter.setTextColor(getTheme().colors.primaryText.muted)
        storytellerQuizQuestionText.setTextColor(getTheme().colors.primaryText.primary)
        storytellerQuizQuestionText.text = quizViewModel.quiz.text
      }

      val answerViews = answerViews()
      val answerCardViews = answerCards()
      for (cardView in answerCardViews) {
        cardView.radius = dpToPx(context, getTheme().buttons.cornerRadius.toFloat()).toFloat()
      }

      // Slots beyond the question's answers are hidden. For example, three answers show slots 0
      // to 2 and hide slot 3.
      answerCardViews.forEachIndexed { index, cardView ->
        cardView.visibility = if (index < quizViewModel.quiz.answers.size) View.VISIBLE else View.GONE
      }

      // Runs before the styling below; it sets answer text, font and case, and the click state for
      // each card.
      bindAnswers(isCurrentPage)

      // Animate only once, when the answer was given after this renderer was created
      val shouldReveal = !wasAnswered && !revealPlayed && quizViewModel.isRevealed()
      // For example, with wasAnswered false, the render right after a click sees the question
      // revealed and animates. The next render finds revealPlayed true and skips the animation.
      if (shouldReveal) revealPlayed = true

      // Base look for every slot: white background, no icons, black centred text.
      answerViews.forEach {
        it.root.setBackgroundColor(Color.WHITE)
        it.storytellerQuizAnswerCorrectIcon.visibility = View.GONE
        it.storytellerQuizAnswerIncorrectIcon.visibility = View.GONE
        it.storytellerQuizAnswerText.setTextColor(Color.BLACK)
        it.storytellerQuizAnswerText.gravity = Gravity.CENTER
        it.storytellerQuizAnswerText.maxLines = 2
      }

      if (quizViewModel.isRevealed()) {
        val answers = quizViewModel.quiz.answers
        // A question whose time ran out has no chosen answer; it shows the correct one.
        val selectedAnswer = answers.find { it.id == quizViewModel.answered.value }
        // zip stops at the shortest list, so at most four answers are shown.
        val data = answers.zip(answerViews).zip(answerCardViews)
        // Supplies the text named in the incorrect announcement; if no answer is marked correct,
        // an empty string is used.
        val correctAnswer = answers.find { it.isCorrect }

        // A wrong pick gets the secondary background and the correct answer the primary one.
        val incorrectColor = getTheme().engagementUnits.triviaQuizTheme.secondaryBackground
        val correctColor = getTheme().engagementUnits.triviaQuizTheme.primaryBackground

        data.forEach {
          val (answerPair, cardView) = it
          val (answer, answerBinding) = answerPair

          // Only the chosen card pops. After a timeout selectedAnswer is null, so no card pops.
          if (shouldReveal && answer == selectedAnswer) {
            popupAnimator.setTarget(cardView)
            popupAnimator.start()
          }

          // A wrong pick is marked on that card. The correct card below is highlighted regardless,
          // so both are marked.
          if (answer == selectedAnswer && !answer.isCorrect) {
            answerBinding.storytellerQuizAnswerIncorrectIcon.visibility = View.VISIBLE
            answerBinding.storytellerQuizAnswerText.setTextColor(getTheme().colors.primaryText.primary)
            if (shouldReveal) {
              // Speaks only for the card clicked through this renderer. For example, picking wrong
              // answer B when C is correct announces the incorrect message with C's text. C's
              // block then finds no pending id and stays silent.
              if (answer.id == pendingAnnouncementId) {
                overlayContainer.announceForAccessibility(
                  context.getString(
                    R.string.storyteller_quiz_incorrect_answer,
                    correctAnswer?.text ?: "",
                  ),
                )
                pendingAnnouncementId = null
              }
              // The fade runs in the view's lifecycle scope, so ending that scope cancels it and
              // leaves the plain target colour.
              viewCoroutineScope.launch {
                animateBackground(answerBinding.root, incorrectColor)
              }
            } else {
              answerBinding.root.setBackgroundColor(incorrectColor)
            }
          }

          if (answer.isCorrect) {
            answerBinding.storytellerQuizAnswerCorrectIcon.visibility = View.VISIBLE
            answerBinding.storytellerQuizAnswerText.setTextColor(getTheme().colors.primaryText.primary)
            if (shouldReveal) {
              if (answer.id == pendingAnnouncementId) {
                overlayContainer.announceForAccessibility(
                  context.getString(R.string.storyteller_quiz_correct_answer),
                )
                pendingAnnouncementId = null
              }
              viewCoroutineScope.launch {
                animateBackground(answerBinding.root, correctColor)
              }
            } else {
              answerBinding.root.setBackgroundColor(correctColor)
            }
          }

          // Revealed text is start-aligned and vertically centred, unlike the centred unrevealed
          // text.
          answerBinding.storytellerQuizAnswerText.gravity = Gravity.START or Gravity.CENTER_VERTICAL
          answerBinding.storytellerQuizAnswerText.maxLines = 2
        }
      }
    }
  }

  /**
   * Looked up on every call rather than cached, so each render uses whatever theme is active for
   * this context.
   */
  fun getTheme(): UiTheme.Theme = themeHolder.activeTheme(context)

  /**
   * Fixed slots in display order; index i here matches index i in answerCards.
   */
  private fun answerViews() =
    listOf(
      questionBinding.storytellerQuizAnswer1,
      questionBinding.storytellerQuizAnswer2,
      questionBinding.storytellerQuizAnswer3,
      questionBinding.storytellerQuizAnswer4,
    )

  private fun answerCards() =
    listOf(
      questionBinding.storytellerQuizAnswerCard1,
      questionBinding.storytellerQuizAnswerCard2,
      questionBinding.storytellerQuizAnswerCard3,
      questionBinding.storytellerQuizAnswerCard4,
    )

  /**
   * Returns early on summary pages because questionBinding is only required on question pages.
   */
  fun bindAnswers(isCurrentPage: Boolean) {
    if (quizViewModel.quiz.isSummary) {
      return
    }

    val textViews = answerViews().map { it.storytellerQuizAnswerText }
    val answers = quizViewModel.quiz.answers

    // Pairs answers with slots by position; answers beyond the fourth get no slot.
    val answerViewPairs = answers.zip(textViews).zip(answerCards())

    val isRevealed = quizViewModel.isRevealed()

    for ((answerPair, cardView) in answerViewPairs) {
      val (answer, view) = answerPair
      // A card takes taps and focus only while the question is unrevealed and the page is current.
      // Otherwise its listener is removed and it leaves the focus list.
      if (!isRevealed && isCurrentPage) {
        visibilityTracker?.addItem(XmlFocusableItem(cardView))
        cardView.setOnClickListener {
          // Stored before answer is called, so the id is already set when a later render checks
          // it.
          pendingAnnouncementId = answer.id
          quizViewModel.answer(answer.id)
        }
        cardView.isClickable = true
      } else {
        visibilityTracker?.removeItem(XmlFocusableItem(cardView))
        cardView.setOnClickListener(null)
        cardView.isClickable = false
      }
      view.text = answer.text
      view.applyFont(getTheme().font)
      view.applyTextCase(getTheme().buttons.textCase)
    }

    // For example, the third of the quiz's five questions shows "3 of 5".
    questionBinding.storytellerQuizQuestionCounter.text =
      context.resources.getString(
        R.string.storyteller_quiz_question_counter_of,
        quizViewModel.questionNumber,
        quizViewModel.quiz.questionsCount,
      )
  }

  // Cross-fades the view's background to [colorTo]; stays suspended until cancelled.
  suspend fun animateBackground(
    view: View,
    colorTo: Int,
  ) = suspendCancellableCoroutine<Unit> { cont ->
    val colorDrawableTo = ColorDrawable(colorTo)
    // A view with no background fades from white, the same base colour render sets.
    val colorDrawableFrom = view.background ?: ColorDrawable(Color.WHITE)
    val transitionDrawable = TransitionDrawable(arrayOf(colorDrawableFrom, colorDrawableTo))

    view.background = transitionDrawable

    // Cross-fades from the old background to the target over 400 ms.
    transitionDrawable.startTransition(400)

    // Swaps in the plain target drawable so the view keeps the final colour without the two-layer
    // transition.
    cont.invokeOnCancellation {
      view.background = colorDrawableTo
    }
  }
}
