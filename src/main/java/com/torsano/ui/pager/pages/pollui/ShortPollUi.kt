package com.torsano.ui.pager.pages.pollui

import android.animation.AnimatorInflater
import android.animation.AnimatorSet
import android.content.Context
import android.widget.Space
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import com.torsano.databinding.PollShortBinding
import com.bradara.euro2016.R

/**
 * Binds a two-answer poll. A selected index above 1 is out of range for its cards.
 */
internal class ShortPollUi(private val binding: PollShortBinding) : PollUi {
    override fun getRoot(): ConstraintLayout {
        return binding.a
    }

    override fun getContext(): Context {
        return binding.a.context
    }

    override fun getAnswerCards(): List<CardView> {
        // A new list is built on each call, but it always holds the same two views in the same
        // order.
        return listOf(binding.c, binding.e)
    }

    override fun getAnswerItems(): List<AnswerItem> {
        return answerItems
    }

    override fun getVoteCount(): AppCompatTextView {
        return binding.j
    }

    override fun getSeeResults(): AppCompatTextView {
        return binding.h
    }

    override fun getSelectorCard(): CardView {
        return binding.f
    }

    override fun getSelectorBackground(): AppCompatImageView {
        return binding.g
    }

    override fun getFooterThanks(): AppCompatTextView {
        return binding.i
    }

    override fun getSpacers(): List<Space> {
        return emptyList()
    }

    override fun loadSelectionAnimator(): AnimatorSet {
        return AnimatorInflater.loadAnimator(
            getContext(),
            R.animator.storyteller_selection_scale_short
        ) as AnimatorSet
    }

    /**
     * This order must match getAnswerCards, because items and cards are paired by index.
     */
    private val answerItems: List<AnswerItem> by lazy {
        listOf(
            binding.b,
            binding.d
        ).map { TextAnswerItem(it) }
    }
}
