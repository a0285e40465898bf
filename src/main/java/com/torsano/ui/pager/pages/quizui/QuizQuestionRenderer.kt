package com.torsano.ui.pager.pages.quizui

import android.animation.AnimatorInflater
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.TransitionDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View

import androidx.lifecycle.LifecycleCoroutineScopeImpl

import com.torsano.databinding.EngagementBinding
import com.torsano.databinding.QuizSummaryBinding
import com.torsano.databinding.QuizTextBinding
import com.torsano.domain.entities.theme.builders.UiTheme
import com.torsano.ui.ThemeHolder
import com.torsano.ui.common.px
import com.torsano.ui.common.setTextStyle
import com.torsano.ui.common.tintButton
import com.torsano.ui.pager.pages.PageListener
import com.torsano.ui.pager.pages.QuizPage
import com.torsano.ui.util.FocusNavigator
import com.torsano.ui.util.XmlFocusableItem
import com.bradara.euro2016.R

import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

class QuizQuestionRenderer(
  val binding: EngagementBinding,
  val quizViewModel: QuizPage,
  val themeHolder: ThemeHolder,
  val viewCoroutineScope: LifecycleCoroutineScopeImpl,
  val visibilityTracker: FocusNavigator?,
) {
  val overlayContainer = binding.c
  val context = overlayContainer.context
  val layoutInflater = LayoutInflater.from(context)
  /**
   * Both bindings are lateinit: questionBinding must be set before render when M is false,
   * summaryBinding when it is true.
   */
  lateinit var questionBinding: QuizTextBinding
  lateinit var summaryBinding: QuizSummaryBinding
  /**
   * Taken once, when the renderer is built, so later renders can tell whether an answer arrived
   * after this point.
   */
  val wasAnswered = quizViewModel.w1()
  val popupAnimator =
    AnimatorInflater.loadAnimator(context, R.animator.storyteller_quiz_answer_popup)
  /**
   * When set, the result is announced only for the answer with this id. It is then cleared so a
   * later render does not repeat it.
   */
  var pendingAnnouncementId: String? = null
  var pageListener: PageListener? = null
  fun render(isCurrentPage: Boolean) {
    if (quizViewModel.M) {
      with(summaryBinding) {
        d.radius =
          getTheme().g.d.px(
            context,
          )
        b.setTextStyle(getTheme().b)
        c.setTextStyle(getTheme().b)
        c.setBackgroundColor(getTheme().g.a)
        c.setTextColor(getTheme().g.b)
        c.tintButton(getTheme().g.c)
      }

      binding.d.setVisibility(View.GONE)

      with(summaryBinding) {
        b.text =
          context.resources.getString(
            R.string.storyteller_quiz_summary_final_score_pattern,
            quizViewModel.P.a(),
            quizViewModel.X,
          )
        b.setTextColor(getTheme().a.d.a)
      }
      summaryBinding.c.setOnClickListener {
        pageListener?.setCurrentAsViewed()
        viewCoroutineScope.launch {
          // When P.a() equals X (the two values shown in the score text), the button goes back a
          // layer. Otherwise it asks for a retry.
          if (quizViewModel.X == quizViewModel.P.a()) {
            pageListener?.goToPreviousLayer()
          } else {
            quizViewModel.Z = if (quizViewModel.M) 10_000 else quizViewModel.Z
            quizViewModel.errorEvents(QuizQuestionFailedState.RETRY)
          }
        }
      }
      summaryBinding.d.visibility =
        if (getTheme().f.c) View.VISIBLE else View.GONE
      // The summary button joins focus navigation only while d is visible.
      if (getTheme().f.c) {
        visibilityTracker?.addItem(XmlFocusableItem(summaryBinding.c))
      }
    } else {
      binding.d.visibility = View.GONE

      with(questionBinding) {
        k.setTextStyle(getTheme().b)
        j.setTextStyle(getTheme().b)
        k.setTextColor(getTheme().a.d.a)
        j.setTextColor(getTheme().a.d.c)
      }

      val answerTextViews =
        listOf(
          questionBinding.b,
          questionBinding.d,
          questionBinding.f,
          questionBinding.h,
        )

      answerTextViews.forEach {
        it.b.setTextStyle(getTheme().b)
        it.b.tintButton(getTheme().g.c)
      }

      val answerGuidelines =
        listOf(
          questionBinding.l,
          questionBinding.m,
          questionBinding.n,
          questionBinding.o,
        )

      val answerCardViews =
        listOf(
          questionBinding.c,
          questionBinding.e,
          questionBinding.g,
          questionBinding.i,
        )
      for (cardView in answerCardViews) {
        cardView.radius =
          getTheme().g.d.px(
            context,
          )
      }

      answerGuidelines.indices.forEach { index ->
        val guideline = answerGuidelines[index]
        val cardView = answerCardViews[index]
        val currentQuestion = quizViewModel.Q
        // A null question hides all four slots. For example, three answers show slots 0 to 2 and
        // hide slot 3.
        val shouldShow = index < (currentQuestion?.b?.size ?: 0)
        guideline.setVisibility(if (shouldShow) View.VISIBLE else View.GONE)
        cardView.setVisibility(if (shouldShow) View.VISIBLE else View.GONE)
      }

      bindAnswers(isCurrentPage)

      // Animate only when the answer was given after this renderer was created
      val shouldReveal = !wasAnswered && quizViewModel.w1()

      val expandedViews =
        listOf(
          questionBinding.b,
          questionBinding.d,
          questionBinding.f,
          questionBinding.h,
        )
      val cardViews =
        listOf(
          questionBinding.c,
          questionBinding.e,
          questionBinding.g,
          questionBinding.i,
        )
      // Every slot is reset to neutral first, because render can run again and earlier colours or
      // icons would otherwise remain.
      expandedViews.forEach {
        it.e.setBackgroundColor(Color.WHITE)
        it.c.visibility = View.GONE
        it.d.visibility = View.GONE
        it.b.setTextColor(Color.BLACK)
        it.b.gravity = Gravity.CENTER
        it.b.maxLines = 2
      }

      if (quizViewModel.w1()) {
        val answers = quizViewModel.S ?: emptyList()
        // If no answer id matches the emitted value, the first incorrect answer is treated as the
        // selection.
        val selectedAnswer =
          answers.find { it.getId() == quizViewModel.Y?.value } ?: answers.find { !it.isCorrect() }!!
        // Indexing into the four views assumes there are at most four answers.
        val data =
          answers.mapIndexed { index, answer ->
            Triple(
              answer,
              expandedViews[
                index,
              ],
              cardViews[index],
            )
          }
        val correctAnswer = answers.find { it.isCorrect() }

        val incorrectColor = getTheme().i.b.b
        val correctColor = getTheme().i.b.a

        data.forEach {
          val (answer, answerBinding, cardView) = it

          // The popup plays only on the selected card, and only when the answer was just given.
          if (shouldReveal && answer == selectedAnswer) {
            popupAnimator.setTarget(cardView)
            popupAnimator.start()
          }

          // A wrong pick shows d on that card. The correct card below is highlighted regardless,
          // so both are marked.
          if (answer == selectedAnswer && !answer.isCorrect()) {
            answerBinding.d.visibility = View.VISIBLE
            answerBinding.b.setTextColor(getTheme().a.d.a)
            if (shouldReveal) {
              if (answer.getId() == pendingAnnouncementId) {
                overlayContainer.announceForAccessibility(
                  context.getString(
                    R.string.storyteller_quiz_incorrect_answer,
                    correctAnswer?.getAnswer() ?: "",
                  ),
                )
                pendingAnnouncementId = null
              }
              // animateBackground never resumes, so it runs in its own coroutine to keep this loop
              // going. When the scope is cancelled, the view is left at the final colour.
              viewCoroutineScope.launch {
                animateBackground(answerBinding.e, incorrectColor)
              }
            } else {
              answerBinding.e.setBackgroundColor(incorrectColor)
            }
          }

          if (answer.isCorrect()) {
            answerBinding.c.visibility = View.VISIBLE
            answerBinding.b.setTextColor(getTheme().a.d.a)
            if (shouldReveal) {
              if (answer.getId() == pendingAnnouncementId) {
                overlayContainer.announceForAccessibility(
                  context.getString(R.string.storyteller_quiz_correct_answer),
                )
                pendingAnnouncementId = null
              }
              viewCoroutineScope.launch {
                animateBackground(answerBinding.e, correctColor)
              }
            } else {
              answerBinding.e.setBackgroundColor(correctColor)
            }
          }

          answerBinding.b.gravity = Gravity.START or Gravity.CENTER_VERTICAL
          answerBinding.b.maxLines = 2
        }
      }
    }
  }

  fun getTheme(): UiTheme.Theme = themeHolder.activeTheme(context)

  fun bindAnswers(isCurrentPage: Boolean) {
    // The summary layout has no answer cards to bind.
    if (quizViewModel.M) {
      return
    }

    val cardViews =
      listOf(
        questionBinding.c,
        questionBinding.e,
        questionBinding.g,
        questionBinding.i,
      )

    val textViews =
      listOf(
        questionBinding.b,
        questionBinding.d,
        questionBinding.f,
        questionBinding.h,
      ).map { it.b }

    val answers = quizViewModel.S ?: emptyList()

    // zip stops at the shortest list, so at most four answers are bound and any extra are ignored.
    val answerViewPairs =
      answers.zip(textViews).zip(cardViews)

    val isSelected = quizViewModel.w1()

    for ((answerPair, cardView) in answerViewPairs) {
      val (answer, view) = answerPair
      // Cards accept taps and focus only while unanswered on the current page. Otherwise their
      // listeners and focus items are removed.
      if (!isSelected && isCurrentPage) {
        visibilityTracker?.addItem(XmlFocusableItem(cardView))
        cardView.setOnClickListener {
          EngagementDataFlow.trackAction("quiz_question_answer")
          viewCoroutineScope.launch {
            // If Y is null, the tap only records the action.
            quizViewModel.Y?.emit(answer.getId())
          }
        }
        cardView.isClickable = true
      } else {
        visibilityTracker?.removeItem(XmlFocusableItem(cardView))
        cardView.setOnClickListener(null)
        cardView.isClickable = false
      }
      view.text = answer.getAnswer()
    }

    // Sort order is zero-based, and null counts as 0. For example, sort order 2 shows question 3
    // of X.
    val questionNumber =
      (quizViewModel.L.getSortOrder() ?: 0) + 1

    questionBinding.k.text =
      context.resources.getString(
        R.string.storyteller_quiz_question_counter_of,
        questionNumber,
        quizViewModel.X,
      )
  }

  // Cross-fades the view's background to [colorTo]; stays suspended until cancelled.
  suspend fun animateBackground(
    view: View,
    colorTo: Int,
  ) = suspendCancellableCoroutine<Unit> { cont ->
    val colorDrawableTo = ColorDrawable(colorTo)
    val colorDrawableFrom = view.background
    val transitionDrawable = TransitionDrawable(arrayOf(colorDrawableFrom, colorDrawableTo))

    view.background = transitionDrawable

    // The cross-fade from the current background takes 400 ms.
    transitionDrawable.startTransition(400)

    // On cancellation the final colour is set directly, so the view is never left part-way through
    // the transition.
    cont.invokeOnCancellation {
      view.background = colorDrawableTo
    }
  }
}
