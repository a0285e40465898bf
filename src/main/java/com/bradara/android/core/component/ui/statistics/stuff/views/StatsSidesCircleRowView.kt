/*
 * Row with a circle progress view for each side. It exposes the home and away animators from the
 * binding's progressHome and progressAway views so callers can run them.
 */
package com.bradara.android.core.component.ui.statistics.stuff.views

import android.animation.Animator
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.bradara.android.core.component.ui.databinding.StatsSidesCircleRowViewBinding

class StatsSidesCircleRowView @JvmOverloads constructor(
    context: Context
) : ConstraintLayout(context) {

    val binding: StatsSidesCircleRowViewBinding =
        StatsSidesCircleRowViewBinding.inflate(LayoutInflater.from(context), this)

    init {
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    /**
     * Read on each access, so it gives the view's animator at that moment and may be null.
     */
    val awayAnimator: Animator? get() = binding.progressAway.getAnimator()

    val homeAnimator: Animator? get() = binding.progressHome.getAnimator()
}
