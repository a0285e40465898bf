/*
 * Row view that inflates its layout binding into itself and exposes the animator of the binding's
 * circle progress widget so a caller can run it.
 */
package com.bradara.android.core.component.ui.statistics.stuff.views

import android.animation.Animator
import android.content.Context
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.bradara.android.core.component.ui.databinding.StatsCenterCircularRowViewBinding

class StatsCenterCircularRowView @JvmOverloads constructor(
    context: Context
) : ConstraintLayout(context) {

    val binding: StatsCenterCircularRowViewBinding =
        StatsCenterCircularRowViewBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Null when the circle progress widget reports no animator.
     */
    fun getAnimator(): Animator? = binding.circleProgress.animator
}
