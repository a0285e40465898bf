package com.torsano.ui.pager.pages.pollui

import android.view.View
import androidx.core.view.isVisible
import com.torsano.domain.entities.polls.PollAnswer
import com.torsano.ui.common.LoadingManager
import com.torsano.ui.util.FocusNavigator
import com.torsano.ui.util.XmlFocusableItem
import com.bradara.euro2016.R

/**
 * Shows a poll in one of its layouts: before a vote the answer cards take the vote; once a vote
 * exists the voted answer stands out and further voting stops by clearing the cards' click
 * listeners. Poll answers, answer items and answer cards are paired by position.
 */
internal class PollResultsView(
    components: PollViewComponents,
    uiMapper: PollUi,
) : BasePollView(
    components.host, components.pollViewModel, components.themeHolder, components.viewCoroutineScope, uiMapper
) {
    private val loadingManager: LoadingManager = components.loadingManager
    private val clickTracker: FocusNavigator? = components.viewHelper

    private val selectionAnimator = uiMapper.loadSelectionAnimator()

    /**
     * Shows the question and the answers; cards beyond the poll's answers are hidden. A poll that
     * is closed or voted in shows its result at once.
     */
    fun bindPoll() {
        val pollTheme = themeHolder.activeTheme(context).engagementUnits.pollTheme
        val answers = pollViewModel.pollOptions
        uiMapper.getQuestion().text = pollViewModel.poll.question
        uiMapper.getQuestion().setTextColor(pollTheme.primaryTextColor)
        uiMapper.getAnswerCards().forEachIndexed { index, card -> card.isVisible = index < answers.size }
        answers.zip(uiMapper.getAnswerItems()).zip(uiMapper.getAnswerCards()) { (answer, item), card ->
            item.bind(answer, loadingManager)
            if (!voted && !pollViewModel.poll.isClosed) {
                clickTracker?.addItem(XmlFocusableItem(card))
                card.setOnClickListener { pollViewModel.vote(answer) }
                card.isClickable = true
            }
        }
        showResults(null)
    }

    /**
     * Marks the voted answer (raised, in the poll's secondary colours) against the others, stops
     * voting once a vote exists, and announces [answer] when one is given.
     */
    fun showResults(answer: PollAnswer?) {
        val pollTheme = themeHolder.activeTheme(context).engagementUnits.pollTheme
        val votedIndex = pollViewModel.pageFlow.value
        uiMapper.getAnswerItems().zip(uiMapper.getAnswerCards()).forEachIndexed { index, (item, card) ->
            val isVoted = index == votedIndex
            card.cardElevation = if (isVoted) elevationVoted else elevationUnvoted
            card.setCardBackgroundColor(if (isVoted) pollTheme.secondaryBackground else pollTheme.primaryBackground)
            item.answerText().setTextColor(if (isVoted) pollTheme.secondaryTextColor else pollTheme.primaryTextColor)
        }
        if (votedIndex == null) return

        // Removing listeners and focus items prevents voting again.
        uiMapper.getAnswerCards().forEach {
            it.setOnClickListener(null)
            clickTracker?.removeItem(XmlFocusableItem(it))
            it.isClickable = false
        }
        uiMapper.getFooterThanks().visibility = View.VISIBLE
        if (answer != null) {
            host.announceForAccessibility(context.getString(R.string.storyteller_poll_announce_vote, answer.text))
        }
    }

    /**
     * Shows a vote just given: the voted card plays the layout's selection animation and the vote is
     * announced. A vote the page held when it was bound shows through bindPoll alone.
     */
    fun animateSelection() {
        if (voted) return
        val votedIndex = pollViewModel.pageFlow.value ?: return
        selectionAnimator.setTarget(uiMapper.getAnswerCards()[votedIndex])
        selectionAnimator.start()
        showResults(pollViewModel.pollOptions[votedIndex])
        // Set after the results, so a repeated emission does not animate again.
        voted = true
    }
}
