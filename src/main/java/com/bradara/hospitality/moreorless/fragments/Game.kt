/*
 * Runs one round of a more-or-less quiz inside MoreOrLessActivity: a question is shown, the player
 * taps "more" or "less" before a countdown runs out, the answers are revealed, and the game either
 * offers the next question or opens the result screen. Shared state lives in MainViewModel: the
 * loaded questions, the index of the current one, the score count and a rating value that keeps
 * the countdown position while the game is interrupted. Control runs from showNextQuestion through
 * startCountdown to onAnswerSelected or the countdown's end, then to checkAnswer, which leads back
 * to showNextQuestion or to openResultScreen. The view bindings exist only between onCreateView
 * and onDestroyView, so delayed callbacks check for them before touching views.
 */
package com.bradara.hospitality.moreorless.fragments

import android.animation.ValueAnimator
import android.content.Context
import android.content.res.ColorStateList
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.INVISIBLE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.addCallback
import androidx.core.view.children
import com.bradara.euro2016.R
import com.bradara.calmetra.core.library.CalmeTraAuthManager
import com.bradara.hospitality.moreorless.MoreOrLessActivity
import com.bradara.hospitality.moreorless.api.model.Question
import com.bradara.hospitality.moreorless.api.model.Vote
import com.bradara.hospitality.moreorless.databinding.MorlCountdownBinding
import com.bradara.hospitality.moreorless.databinding.MorlFragmentGameBinding
import com.bradara.hospitality.moreorless.databinding.MorlToolbarBinding
import com.bradara.hospitality.moreorless.util.Tracker
import com.bradara.hospitality.moreorless.util.Util
import com.bradara.hospitality.moreorless.viewmodel.MainViewModel

class Game : Base() {

    /**
     * Set in onCreateView and cleared in onDestroyView; the many `!!` uses assume a live view.
     */
    private var gameBinding: MorlFragmentGameBinding? = null
    private var toolbarBinding: MorlToolbarBinding? = null
    private var countdownBinding: MorlCountdownBinding? = null

    private var defaultTextColor: Int = 0
    private var selectedMoreColor: Int = 0
    private var selectedLessColor: Int = 0
    private var accentColor: Int = 0

    private var countdownAnimator: ValueAnimator? = null
    /**
     * Empty means no answer for the current question; checkAnswer treats a blank value as a
     * timeout.
     */
    private var selectedAnswer: String = ""
    private var currentQuestion: Question? = null
    /**
     * Wall-clock milliseconds when the current question was shown, used to check that a tap came
     * in time.
     */
    private var questionStartTime: Long = 0

    /**
     * Wall-clock milliseconds at the last onPause, read by onResume to work out how long the game
     * was away.
     */
    private var pauseTime: Long = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The callback is tied to this fragment's lifecycle, so it handles Back only while the game
        // is active. The countdown stops where it is: the prompt goes on from there, and so does
        // the game when the prompt is dismissed.
        activity?.onBackPressedDispatcher?.addCallback(this) {
            // The countdown's current animated value is kept, or -1 when there is no animator or
            // its value is not a Float; showNextQuestion reads a non-negative value as "resume
            // this question" rather than "advance".
            mainViewModel.rating = (countdownAnimator?.animatedValue as? Float) ?: -1F
            Util.cancelAnimator(countdownAnimator)
            // A guest is asked whether to finish the game; a signed-in player goes home at once.
            if (CalmeTraAuthManager.isLoggedIn()) {
                (activity as MoreOrLessActivity).goHome()
            } else {
                (activity as MoreOrLessActivity).showFragment(Close.finishGamePrompt(), null)
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.morl_fragment_game, container, false).also {
            gameBinding = MorlFragmentGameBinding.bind(it)
            gameBinding!!.apply {
                toolbarBinding = MorlToolbarBinding.bind(root).also { binding ->
                    binding.toolbar.fitsSystemWindows = true
                    binding.close.visibility = VISIBLE
                    binding.scoreBlock.visibility = VISIBLE
                    // The spaces pad the label text inside its background.
                    binding.scoreLabel.text = "  ${getString(R.string.morl_game_score)}  "
                }
                countdownBinding = MorlCountdownBinding.bind(root)
                defaultTextColor = root.context.getColor(R.color.morl_colorWhite)
                selectedMoreColor = root.context.getColor(R.color.morl_colorSecondary)
                selectedLessColor = root.context.getColor(R.color.morl_interaction)
                accentColor = root.context.getColor(R.color.morl_colorAccent)
                toolbarBinding!!.close.setOnClickListener {
                    requireActivity().onBackPressedDispatcher.onBackPressed()
                }
                bottomCta.visibility = GONE
                more.setOnClickListener {
                    onAnswerSelected("more")
                }
                less.setOnClickListener {
                    onAnswerSelected("less")
                }
                resetAnswerUi()
                // Fires when questions arrive and again on later changes; an empty or null
                // response leaves the loading spinner running.
                mainViewModel.questions.observe(viewLifecycleOwner) { questionsResponse ->
                    if (questionsResponse != null && !questionsResponse.items.isNullOrEmpty()) {
                        // The loading spinner turns back into the countdown.
                        countdownBinding!!.progressBar.run {
                            isIndeterminate = false
                            indicatorDirection = 1
                        }
                        showNextQuestion()
                    }
                }
                // With questions already loaded, a score update passes null to showSession through
                // setSessionState(true).
                mainViewModel.count.observe(viewLifecycleOwner) { count ->
                    toolbarBinding!!.score.text = count.toString()
                    if (count != null && mainViewModel.questions.value?.items.isNullOrEmpty().not()) {
                        setSessionState(true)
                    }
                }
                // Until questions and a score arrive, the session itself is handed to showSession.
                setSessionState(false)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        Util.cancelAnimator(countdownAnimator)
        gameBinding = null
        toolbarBinding = null
        countdownBinding = null
        (activity as MoreOrLessActivity).updateHeader()
    }

    /**
     * The countdown is stopped while the fragment is paused, and its position is saved in rating
     * as on Back.
     */
    override fun onPause() {
        super.onPause()
        pauseTime = System.currentTimeMillis()
        mainViewModel.rating = (countdownAnimator?.animatedValue as? Float) ?: -1F
        Util.cancelAnimator(countdownAnimator)
    }

    override fun onResume() {
        super.onResume()
        // A countdown restarts only when the view model has a pending rating. The paused seconds
        // are turned into a share of the countdown time (10 seconds by default) and added to that
        // rating: paused 5 s with a time of "10" and a rating of 0.3 gives 0.5 + 0.3 = 0.8. The
        // result is floored at 0.01. A countdown time that is not a number makes parseInt throw.
        mainViewModel.pendingRating?.let { rating ->
            val value = ((System.currentTimeMillis() - pauseTime) / 1000F)
                .div(mainViewModel.session.value?.countdownTime?.let { Integer.parseInt(it) } ?: 10)
                .plus(rating.toFloat())
                .coerceAtLeast(0.01F)
            startCountdown(value)
            // Cleared so that the next showNextQuestion advances to a new question.
            mainViewModel.rating = -1F
        }
    }

    /**
     * Once the intro has been seen, the game shows a question or loads questions; otherwise the
     * tutorial is shown, with both answer buttons disabled until the bottom button is tapped.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (mainViewModel.introShown.value == true) {
            if (!mainViewModel.questions.value?.items.isNullOrEmpty()) {
                // currentQuestion survives a rebuilt view, so a question already in progress is
                // not restarted.
                if (currentQuestion == null) showNextQuestion()
            } else {
                showLoading()
            }
        } else {
            (activity as MoreOrLessActivity).updateHeader(showLogo = true, showBar = true)
            toolbarBinding!!.toolbar.visibility = GONE
            countdownBinding!!.countdown.visibility = INVISIBLE
            gameBinding!!.apply {
                more.isEnabled = false
                less.isEnabled = false
                Util.fadeInAndScale(badgeMore)
                Util.fadeInAndScale(badgeLess)
                bottomCta.setOnClickListener { cta ->
                    // Remembered for this user ("refId|1"), as initSession reads it at the next
                    // start.
                    mainViewModel.introShown.value = true
                    cta.context.getSharedPreferences("sp_morl", Context.MODE_PRIVATE).edit()
                        .putString(MainViewModel.SP_KEY_INTRO_SHOWN_FOR_REF, "${CalmeTraAuthManager.getUser().value?.refId}|1")
                        .apply()
                    (activity as MoreOrLessActivity).updateHeader()
                    cta.visibility = GONE
                    toolbarBinding!!.toolbar.visibility = VISIBLE
                    countdownBinding!!.countdown.visibility = VISIBLE
                    badgeMore.visibility = GONE
                    badgeLess.visibility = GONE
                    showLoading()
                }
                bottomCta.text = getString(R.string.morl_game_intro_ok)
                bottomCta.visibility = VISIBLE
            }
            Tracker.trackScreen(context, Tracker.Screen.Tutorial)
        }
    }

    /**
     * Turns the countdown bar into a spinner, disables both answers and asks the view model to
     * make sure questions are there; the questions observer then starts the game.
     */
    private fun showLoading() = countdownBinding!!.apply {
        progressMarker.visibility = INVISIBLE
        progressBar.apply { // Switch to an indeterminate spinner while questions load
            visibility = GONE
            setIndicatorDirection(0)
            setIndeterminate(true)
            visibility = VISIBLE
        }
    }.also {
        gameBinding!!.apply {
            more.isEnabled = false
            less.isEnabled = false
        }
        mainViewModel.ensureQuestions((activity as MoreOrLessActivity).getBackendInterface())
    }

    /**
     * Clears the previous answer: status badges hidden, both buttons at full opacity in the
     * default color, countdown tinted with the accent color.
     */
    private fun resetAnswerUi() = gameBinding!!.apply {
        selectedAnswer = ""
        moreStatus.visibility = GONE
        moreStatusLabel.visibility = GONE
        lessStatus.visibility = GONE
        lessStatusLabel.visibility = GONE
        bottomCta.visibility = GONE
        more.apply {
            setTextColor(defaultTextColor)
            alpha = 1f
        }
        less.apply {
            setTextColor(defaultTextColor)
            alpha = 1f
        }
        countdownBinding!!.apply {
            progressMarker.backgroundTintList = ColorStateList.valueOf(accentColor)
            progressBar.setIndicatorColor(accentColor)
        }
    }.also {
        (activity as MoreOrLessActivity).updateHeader()
    }

    /**
     * The tap counts only if the whole seconds since the question appeared do not exceed the
     * countdown time. Elvis binds tighter than <=, so a missing session gives a limit of 0. With a
     * time of 10, a tap at 10.9 s gives 10 and is accepted, while a tap at 11.2 s gives 11 and
     * goes straight to checkAnswer with no answer set, which counts as a timeout.
     */
    private fun onAnswerSelected(answer: String) {
        val elapsedTime = (System.currentTimeMillis() - questionStartTime) / 1000
        if (elapsedTime <= mainViewModel.session.value?.countdownTime?.toInt() ?: 0) {
            gameBinding!!.let { binding ->
                binding.more.isEnabled = false
                binding.less.isEnabled = false
                selectedAnswer = answer
                val moreSelected = selectedAnswer == "more"
                val lessSelected = selectedAnswer == "less"
                (activity as MoreOrLessActivity).highlightSide(isMore = moreSelected, isLess = lessSelected)
                binding.more.apply {
                    setTextColor(if (selectedAnswer == "more") selectedMoreColor else defaultTextColor)
                    alpha = if (selectedAnswer == "more") 1f else 0.5f
                }
                binding.less.apply {
                    setTextColor(if (selectedAnswer == "less") selectedLessColor else defaultTextColor)
                    alpha = if (selectedAnswer == "less") 1f else 0.5f
                }
                // Listeners are removed first because cancel() notifies them of cancel and end,
                // which could run checkAnswer a second time.
                countdownAnimator?.removeAllListeners()
                countdownAnimator?.cancel()
                with (countdownBinding!!) {
                    val color = if (selectedAnswer == "more") selectedMoreColor else selectedLessColor
                    progressMarker.backgroundTintList = ColorStateList.valueOf(color)
                    progressBar.setIndicatorColor(color)
                    quizText.text = ""
                }
                // The chosen color shows for half a second before the answer is revealed; the view
                // may be gone by then, hence the binding check.
                Handler(Looper.getMainLooper()).postDelayed({
                    if (gameBinding != null) checkAnswer()
                }, 500)
            }
        } else {
            checkAnswer()
        }
    }

    /**
     * Expects the container's first child to be a ViewGroup whose first child is the ImageView;
     * first() throws if either has no children.
     */
    private fun showAnswerStatus(correct: Boolean, statusContainer: ViewGroup, statusLabel: TextView) {
        statusContainer.apply {
            visibility = VISIBLE
            val backgroundCard = this.children.first()
            backgroundCard.backgroundTintList = ColorStateList.valueOf(requireContext().getColor(if (correct) R.color.morl_positive else R.color.morl_error))
            val iconView = (backgroundCard as ViewGroup).children.first() as ImageView
            iconView.setImageResource(if (correct) R.drawable.morl_ic_status_success else R.drawable.morl_ic_status_wrong)
        }
        statusLabel.apply {
            visibility = VISIBLE
            text = "   ${getString(if (correct) R.string.morl_question_label_correct else R.string.morl_question_label_wrong)}   "
        }
    }

    /**
     * The callback runs checkAnswer when the countdown ends; value, when given, is the position to
     * resume from.
     */
    private fun startCountdown(value: Float? = null) = countdownBinding!!.run {
        countdownAnimator = Util.startCountdown(this, mainViewModel.session.value?.countdownTime?.toInt(), value) {
            checkAnswer()
        }
    }

    /**
     * A closed quiz sends the player home; a missing answer is tracked as a timeout; otherwise
     * both answer texts are shown and the choice is compared with the question's result.
     */
    private fun checkAnswer() {
        if (mainViewModel.session.value?.isQuizClosed == true) {
            setSessionState(true)
            (activity as MoreOrLessActivity).apply {
                showNotice(null)
                goHome()
            }
        } else if (selectedAnswer.isBlank()) {
            trackQuestionEvent(Tracker.Screen.Question.Timeout)
            openResultScreen()
        } else {
            countdownBinding!!.quizText.text =
                "${currentQuestion?.answer1?.let { Html.fromHtml(it, 0, null, null) }} \n\n ${currentQuestion?.answer2?.let { Html.fromHtml(it, 0, null, null) }}"
            // Only the chosen side gets a status badge, green for correct and red for wrong.
            val checkTrue = when (selectedAnswer) {
                "more" -> {
                    showAnswerStatus(correct = currentQuestion?.result == "more", statusContainer = gameBinding!!.moreStatus, statusLabel = gameBinding!!.moreStatusLabel)
                    currentQuestion?.result == "more"
                }
                "less" -> {
                    showAnswerStatus(correct = currentQuestion?.result == "less", statusContainer = gameBinding!!.lessStatus, statusLabel = gameBinding!!.lessStatusLabel)
                    currentQuestion?.result == "less"
                }
                else -> false
            }
            // A correct answer records the vote and waits for the player to tap "next"; a wrong
            // one opens the result screen after two seconds, if the fragment is still attached.
            if (checkTrue) {
                trackQuestionEvent(Tracker.Screen.Question.Correct)
                mainViewModel.addVote(
                    Vote(
                        uuid = currentQuestion!!.uuid,
                        vote = selectedAnswer,
                        order = currentQuestion!!.order
                    )
                )
                gameBinding!!.bottomCta.apply {
                    setOnClickListener {
                        showNextQuestion()
                    }
                    text = getString(R.string.morl_question_next)
                    visibility = VISIBLE
                }
                setSessionState(true)
            } else {
                trackQuestionEvent(Tracker.Screen.Question.Wrong)
                Handler(Looper.getMainLooper()).postDelayed({
                    if (activity != null) {
                        setSessionState(false)
                        openResultScreen()
                    }
                }, 2000)
            }
        }
    }

    /**
     * The view model's selected index goes up by one only when no countdown was saved (rating
     * below 0). With a saved rating the same question is shown again, and its countdown resumes
     * from that value; a value of 0 or below starts a fresh countdown.
     */
    private fun showNextQuestion() {
        if (mainViewModel.session.value?.isQuizClosed == true) {
            (activity as MoreOrLessActivity).apply {
                showNotice(null)
                goHome()
            }
        } else {
            setSessionState(false)
            resetAnswerUi()
            mainViewModel.selected += if (mainViewModel.rating < 0F) 1 else 0
            // Past the last question there is none, and the result screen opens.
            mainViewModel.questions.value?.items
                ?.getOrNull(mainViewModel.selected)
                ?.let { question ->
                    question to mainViewModel.rating
                        .also { mainViewModel.rating = -1F }
                }?.run {
                    currentQuestion = first
                    questionStartTime = System.currentTimeMillis()
                    countdownBinding!!.quizText.text = Html.fromHtml(first.name, 0, null, null)
                    gameBinding!!.apply {
                        more.isEnabled = true
                        less.isEnabled = true
                    }
                    Util.cancelAnimator(countdownAnimator)
                    startCountdown(second.takeIf { it > 0F })
                    // Without a context the result screen is opened instead
                    context?.let { context -> context.applicationInfo.flags }
                } ?: run {
                    openResultScreen()
                }
        }
    }

    /**
     * Guests go to Submit; signed-in players go to Leaderboard with its back handler enabled.
     */
    private fun openResultScreen() {
        (activity as MoreOrLessActivity).showFragment(if (CalmeTraAuthManager.isLoggedIn().not()) Submit() else Leaderboard().apply {
            backPressedHandler.isEnabled = true
        }, null)
    }

    private fun trackQuestionEvent(screenTracking: Tracker.Screen) {
        // The question's order is sent as a string, or "null" when no question is set.
        Tracker.trackScreen(context, screenTracking, Tracker.TrackingParam.Param to currentQuestion?.order.toString())
    }

    /**
     * true passes null to showSession, false passes the current session.
     */
    private fun setSessionState(continueMode: Boolean) {
        (activity as MoreOrLessActivity).showSession(if (continueMode) null else mainViewModel.session.value)
    }

    companion object
}
