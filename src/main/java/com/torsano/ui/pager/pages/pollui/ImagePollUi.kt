/*
 * Adapts a four-image poll layout binding to PollUi, so shared poll code can reach the question,
 * answer cards, answer items, thanks footer and selection animation without knowing this layout.
 * Answer views are wrapped in ImageAnswerItem, and both lists are built from the binding on first
 * use and then reused.
 */
package com.torsano.ui.pager.pages.pollui

import android.animation.AnimatorInflater
import android.animation.AnimatorSet
import android.content.Context
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import com.torsano.databinding.ImageFourAnswerBinding
import com.bradara.euro2016.R

/**
 * Binds a four-answer image poll. The items and cards entries must match by index, because cards are looked
 * up by the voted index and items are zipped with the poll's answers.
 */
internal class ImagePollUi(private val binding: ImageFourAnswerBinding) : PollUi {
    override fun getRoot(): View {
        return binding.root
    }

    /**
     * Taken from the root view, so it is the context the layout was inflated with.
     */
    override fun getContext(): Context {
        return binding.root.context
    }

    override fun getQuestion(): AppCompatTextView {
        return binding.storytellerPollQuestion
    }

    override fun getAnswerCards(): List<CardView> {
        return cards
    }

    override fun getAnswerItems(): List<AnswerItem> {
        return items
    }

    override fun getFooterThanks(): AppCompatTextView {
        return binding.storytellerPollFooterThanks
    }

    /**
     * Each call inflates a new AnimatorSet; the cast throws ClassCastException if the resource's
     * root is not a set.
     */
    override fun loadSelectionAnimator(): AnimatorSet {
        return AnimatorInflater.loadAnimator(
            getContext(),
            R.animator.storyteller_selection_scale_image
        ) as AnimatorSet
    }

    /**
     * Built once; later calls return the same wrapper instances.
     */
    private val items: List<AnswerItem> by lazy {
        listOf(
            binding.storytellerPollAnswer1,
            binding.storytellerPollAnswer2,
            binding.storytellerPollAnswer3,
            binding.storytellerPollAnswer4
        ).map { ImageAnswerItem(it) }
    }

    private val cards: List<CardView> by lazy {
        listOf(
            binding.storytellerPollAnswerCard1,
            binding.storytellerPollAnswerCard2,
            binding.storytellerPollAnswerCard3,
            binding.storytellerPollAnswerCard4
        )
    }
}
