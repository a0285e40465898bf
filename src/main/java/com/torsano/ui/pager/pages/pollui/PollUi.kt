package com.torsano.ui.pager.pages.pollui

import android.animation.AnimatorSet
import android.content.Context
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView

/**
 * One of the poll layouts (TextPollUi, ShortPollUi, ImagePollUi) as the poll view uses it: answer
 * items and answer cards are paired by index.
 */
internal interface PollUi {
    fun getRoot(): View

    fun getContext(): Context

    fun getQuestion(): AppCompatTextView

    fun getAnswerCards(): List<CardView>

    fun getAnswerItems(): List<AnswerItem>

    fun getFooterThanks(): AppCompatTextView

    /** The animation of the voted answer's card; a new set on each call. */
    fun loadSelectionAnimator(): AnimatorSet
}
