package com.torsano.ui.pager.pages.pollui

import android.animation.AnimatorInflater
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.transition.ChangeBounds
import android.transition.Fade
import android.transition.TransitionManager
import android.transition.TransitionSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.lifecycle.LifecycleCoroutineScope
import com.torsano.data.stories.VoteStore
import com.torsano.domain.entities.polls.PollAnswer
import com.torsano.ui.ThemeHolder
import com.torsano.ui.common.applyBackgroundDrawable
import com.torsano.ui.pager.pages.PageViewModel
import com.torsano.ui.util.FocusNavigator
import com.torsano.ui.util.XmlFocusableItem
import com.bradara.euro2016.R
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/**
 * Shows poll results once a vote exists and stops further voting by clearing the answer cards'
 * click listeners. The results layout is driven by index: poll options, answer items and answer
 * cards are paired by position.
 */
internal class PollResultsView(
    host: FrameLayout,
    uiMapper: PollUi,
    pollViewModel: PageViewModel,
    themeHolder: ThemeHolder,
    pollUiScope: LifecycleCoroutineScope,
    private val inMemoryVoteService: VoteStore,
    private val clickTracker: FocusNavigator?
) : BasePollView(host, pollViewModel, themeHolder, pollUiScope, uiMapper) {

    init {
        rootView = uiMapper.getRoot()
        // A page state that is already set counts as an earlier vote. animateSelection then skips
        // the list transition.
        voted = pollViewModel.pageState.value != null
    }

    private val imageAnimator: AnimatorSet = uiMapper.loadSelectionAnimator()
    private val scaleAnimator: AnimatorSet = AnimatorInflater
        .loadAnimator(context, R.animator.storyteller_selection_scale) as AnimatorSet
    private val rotationAnimator: ObjectAnimator = AnimatorInflater
        .loadAnimator(context, R.animator.storyteller_selection_rotation) as ObjectAnimator

    private val styler: PollStyler = PollStyler(themeHolder)

    /**
     * Scale, image and rotation animators play together. Their targets are set only in
     * animateSelection.
     */
    private val selectionAnimator: AnimatorSet = AnimatorSet().apply {
        play(scaleAnimator).with(imageAnimator).with(rotationAnimator)
    }

    private var animationJob: Job? = null

    /**
     * answer only drives the accessibility announcement, and null skips it. Each zip stops at the
     * shorter list, so extra answer items keep their old contents.
     */
    fun showResults(answer: PollAnswer?) {
        val answers = pollViewModel.pollOptions
        val poll = pollViewModel.poll

        val pageState: MutableStateFlow<String?> = pollViewModel.pageState
        var myAnswer: AnswerItem? = null

        val votes = pollViewModel.mappedFlow.value
        answers.zip(uiMapper.getAnswerItems()) { t, u ->
            u.answerText().text = t.text
            u.answerText().gravity = Gravity.START or Gravity.CENTER_VERTICAL
            u.answerText().maxLines = 2
            // Posted so the text size is adjusted after the new text has been laid out.
            u.answerText().post { u.adjustTextSize() }

            if (answer != null && t.id == answer.id) myAnswer = u
        }

        votes.zip(uiMapper.getAnswerItems()) { t, u ->
            val voteCount = t as Int
            val constraintSet = ConstraintSet()
            constraintSet.clone(u.getRoot())
            constraintSet.setGuidelinePercent(u.guideline().id, voteCount / 100f)
            constraintSet.setVisibility(u.votesText().id, View.VISIBLE)
            constraintSet.getConstraint(u.answerText().id).layout.horizontalBias = 0f

            u.votesText().text = context.getString(R.string.storyteller_poll_percent_votes, voteCount)

            constraintSet.applyTo(u.getRoot())
        }

        answers.zip(uiMapper.getAnswerCards()) { u, t ->
            t.cardElevation = if (u.id == pageState.value) elevationVoted else elevationUnvoted

            // This reads the votes text set by the loop above, so that loop must run first.
            if (answer != null && u.id == answer.id && myAnswer != null) {
                val votesText: CharSequence = myAnswer!!.votesText().text
                val description =
                    context.getString(R.string.storyteller_poll_announce_vote, answer.text, votesText)
                host.announceForAccessibility(description)
            }
        }

        // Removing listeners and focus items prevents voting again from the results view.
        uiMapper.getAnswerCards().forEach {
            it.setOnClickListener(null)
            clickTracker?.removeItem(XmlFocusableItem(it))
            it.isClickable = false
        }

        // The in-memory choice adds one to the count summed from the poll's answers.
        val userVote = if (inMemoryVoteService.isChosen(pageState.value)) 1 else 0
        val localCount = poll.answers.sumOf { it.voteCount }
        val voteCount = localCount + userVote
        val showVoteCount = poll.showVoteCount

        uiMapper.getVoteCount().visibility = if (showVoteCount) View.VISIBLE else View.GONE
        uiMapper.getFooterThanks().visibility = if (showVoteCount) View.GONE else View.VISIBLE
        // INVISIBLE rather than GONE keeps its space in the layout.
        uiMapper.getSeeResults().visibility = View.INVISIBLE

        // Integer division truncates, so 1999 shows "1K" and 999 shows "999". The plural form
        // still uses the full count.
        val shortVoteCount = if (voteCount >= 1_000) "${voteCount / 1_000}K" else "$voteCount"
        uiMapper.getVoteCount().text = uiMapper.getContext().resources.getQuantityString(
            R.plurals.storyteller_poll_label_votes_plural,
            voteCount,
            shortVoteCount
        )

        val selectorCard = uiMapper.getSelectorCard()
        selectorCard.cardElevation = elevationVoted
        selectorCard.visibility = View.VISIBLE

        applyBackgroundDrawable(
            uiMapper.getSelectorBackground(),
            themeHolder.activeTheme(context).polls.selector.background
        )
    }

    /**
     * pageFlow holds the selected answer's index into the answer cards. A null index skips the
     * move and animation, but results are still shown.
     */
    fun animateSelection() {
        val selectedIndex = pollViewModel.pageFlow.value

        if (selectedIndex != null) {
            val cp = ConstraintSet()
            cp.clone(rootView)

            val targetView = uiMapper.getAnswerCards()[selectedIndex]
            val movingView = uiMapper.getSelectorCard()

            // Pin the selector card over the chosen answer card.
            cp.connect(movingView.id, ConstraintSet.TOP, targetView.id, ConstraintSet.TOP)
            cp.connect(movingView.id, ConstraintSet.BOTTOM, targetView.id, ConstraintSet.BOTTOM)
            cp.connect(movingView.id, ConstraintSet.LEFT, targetView.id, ConstraintSet.LEFT)
            cp.connect(movingView.id, ConstraintSet.RIGHT, targetView.id, ConstraintSet.RIGHT)

            cp.applyTo(rootView)
        }

        val selectedIndex2 = pollViewModel.pageFlow.value
        if (selectedIndex2 != null) {
            val selectedCard = uiMapper.getAnswerCards()[selectedIndex2]

            scaleAnimator.setTarget(selectedCard)
            imageAnimator.setTarget(uiMapper.getSelectorCard())
            rotationAnimator.setTarget(uiMapper.getSelectorBackground())

            // Cancelling the previous job leaves a single coroutine waiting on the animator set.
            animationJob?.cancel()
            animationJob = viewCoroutineScope.launch { selectionAnimator.awaitEnd() }

            val shouldAnimateList = pollViewModel.flagFlow.value

            // The list transition plays only for the first vote in this view and only when the
            // flag is set. Otherwise the wait job is cancelled.
            if (shouldAnimateList && !voted) {
                val transition = TransitionSet()
                transition.ordering = TransitionSet.ORDERING_SEQUENTIAL
                transition.addTransition(ChangeBounds()).addTransition(Fade(Fade.IN))

                uiMapper.getAnswerItems().forEach {
                    // This must start before showResults changes the constraints, so those changes
                    // animate.
                    TransitionManager.beginDelayedTransition(it.getRoot(), transition)
                }
            } else {
                animationJob?.cancel()
            }
        }

        // A null answer means no accessibility announcement is made here.
        showResults(null)
        // This is set after showResults, so later calls skip the list transition.
        voted = true
    }
}
