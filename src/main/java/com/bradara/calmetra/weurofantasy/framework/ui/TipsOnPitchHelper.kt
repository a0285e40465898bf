/*
 * Adds a tip view under the pitch inside a ConstraintLayout. The tip layout is inflated and
 * attached to root at once, given a new id, margins and text. After the pitch has a measured
 * height, a ConstraintSet copied from root pins the tip's start and end to the pitch, sets its
 * bottom margin from that height, and applies it back to root.
 */
package com.bradara.calmetra.weurofantasy.framework.ui

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet

import com.bradara.calmetra.weurofantasy.databinding.WeurofantasyLayoutCreateFlowTipBinding
import com.bradara.calmetra.uclfantasy.framework.ui.common.px
import com.bradara.calmetra.uclfantasy.framework.ui.common.updateMargin

@SuppressLint("SetTextI18n")
fun addTipsToBottomOnPitch(
    root: ConstraintLayout,
    pitchView: View,
    tip:String,
) {
    val binding = WeurofantasyLayoutCreateFlowTipBinding.inflate(
        LayoutInflater.from(root.context),
        root,
        true
    )

    // ConstraintSet links views by id, so the inflated root needs its own unique id before any
    // connect call.
    binding.root.id = View.generateViewId()
    binding.root.updateMargin(start = 16.px, end = 16.px)
    binding.tvTip.text = tip

    // post delays this until after layout, when pitchView.height has its measured value rather
    // than zero.
    pitchView.post {

        // For example, with a pitch height of 1000 and 50.px equal to 100, the margin is 1000 ×
        // 0.1 − 35 = 65, which toInt() truncates.
        val tipMarginBottom = (pitchView.height * 0.2 * 0.5 - 50.px * 0.35)

        ConstraintSet().apply {
            // Cloning keeps every constraint already on root, so applyTo changes only the tip's
            // constraints.
            clone(root)

            // Align start and end with the pitch view
            connect(binding.root.id, ConstraintSet.END, pitchView.id, ConstraintSet.END)
            connect(binding.root.id, ConstraintSet.START, pitchView.id, ConstraintSet.START)

            connect(
                binding.root.id,
                ConstraintSet.BOTTOM,
                pitchView.id,
                ConstraintSet.BOTTOM,
                tipMarginBottom.toInt()
            )

            applyTo(root)
        }
    }
}
