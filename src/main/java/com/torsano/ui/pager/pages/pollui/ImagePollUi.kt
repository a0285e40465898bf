package com.torsano.ui.pager.pages.pollui

import android.animation.AnimatorInflater
import android.animation.AnimatorSet
import android.content.Context
import android.widget.Space
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import com.torsano.databinding.ImageFourAnswerBinding
import com.bradara.euro2016.R

/**
 * Binds a four-answer image poll. The answerItems and answerCards entries must match by index,
 * because cards are looked up by the selected index and items are zipped with the poll options.
 */
internal class ImagePollUi(private val binding: ImageFourAnswerBinding) : PollUi {
    override fun getRoot(): ConstraintLayout {
        return binding.a
    }

    override fun getContext(): Context {
        return binding.a.context
    }

    override fun getAnswerCards(): List<CardView> {
        return answerCards
    }

    override fun getAnswerItems(): List<AnswerItem> {
        return answerItems
    }

    override fun getVoteCount(): AppCompatTextView {
        return binding.n
    }

    override fun getSeeResults(): AppCompatTextView {
        return binding.l
    }

    override fun getSpacers(): List<Space> {
        return emptyList()
    }

    override fun getSelectorCard(): CardView {
        return binding.j
    }

    override fun getSelectorBackground(): AppCompatImageView {
        return binding.k
    }

    override fun getFooterThanks(): AppCompatTextView {
        return binding.m
    }

    /**
     * Inflates a new set on each call, so each caller owns its instance.
     */
    override fun loadSelectionAnimator(): AnimatorSet {
        return AnimatorInflater.loadAnimator(
            getContext(),
            R.animator.storyteller_selection_scale_image
        ) as AnimatorSet
    }

    /**
     * Lazy, so every call returns the same item wrappers rather than new ones.
     */
    private val answerItems: List<AnswerItem> by lazy {
        listOf(
            binding.b,
            binding.d,
            binding.f,
            binding.h
        ).map { ImageAnswerItem(it) }
    }

    private val answerCards: List<CardView> by lazy {
        listOf(
            binding.c,
            binding.e,
            binding.g,
            binding.i
        )
    }
}
