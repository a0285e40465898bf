/*
 * Circular progress view with a text label. bind() sets the text, swaps the typeface when one is
 * given, sets the ring color and requests the progress animation on the ring. getAnimator() then
 * hands that ring's animator to callers so they can run it.
 */
package com.bradara.android.core.component.ui.statistics.stuff.views

import android.animation.Animator
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.bradara.android.core.component.ui.databinding.StatsCircleProgressViewBinding

class StatsCircleProgressView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet?
) : ConstraintLayout(context, attrs) {

    private val binding: StatsCircleProgressViewBinding =
        StatsCircleProgressViewBinding.inflate(LayoutInflater.from(context), this)

    init {
        // Wrap-content size so the view takes only the room its ring and text need when it is
        // built in code.
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    fun bind(progress: Float, displayText: String, progressColor: Int, typeface: Typeface?) {
        binding.text.text = displayText
        // A null typeface keeps the layout's existing font.
        typeface?.let {
            binding.text.typeface = it
        }
        binding.circleProgress.apply {
            setProgressColor(progressColor)
            animateProgress(progress, 0f)
        }
    }

    @SuppressLint("ObjectAnimatorBinding")
    fun getAnimator(): Animator? = binding.circleProgress.animator
}
