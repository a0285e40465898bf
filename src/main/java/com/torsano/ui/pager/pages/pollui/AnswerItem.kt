package com.torsano.ui.pager.pages.pollui

import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.view.isVisible
import com.torsano.databinding.PollAnswerBinding
import com.torsano.domain.entities.polls.PollAnswer
import com.torsano.ui.common.LoadingManager

/** One answer of a poll layout: its text, and on an image poll its image. */
internal abstract class AnswerItem(protected val binding: PollAnswerBinding) {
    fun getRoot(): LinearLayout = binding.root

    fun answerText(): AppCompatTextView = binding.storytellerPollAnswerText

    /** Shows [answer] in the item. */
    abstract fun bind(answer: PollAnswer, loadingManager: LoadingManager)
}

/** An answer shown as its text. */
internal class TextAnswerItem(binding: PollAnswerBinding) : AnswerItem(binding) {
    override fun bind(answer: PollAnswer, loadingManager: LoadingManager) {
        answerText().text = answer.text
        binding.storytellerPollAnswerImage.isVisible = false
    }
}

/** An answer shown as its image above its text. */
internal class ImageAnswerItem(binding: PollAnswerBinding) : AnswerItem(binding) {
    override fun bind(answer: PollAnswer, loadingManager: LoadingManager) {
        answerText().text = answer.text
        binding.storytellerPollAnswerImage.isVisible = true
        loadingManager.loadImage(binding.storytellerPollAnswerImage, answer.imageUrl)
    }
}
