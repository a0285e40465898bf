/*
 * Adds a tip card to a ConstraintLayout and places it over the pitch view. Once the pitch has been
 * laid out, the card is centred horizontally on the pitch and pinned near the pitch's top, inside
 * its upper fifth.
 */
package com.bradara.calmetra.uclfantasy.framework.ui

import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.view.ViewCompat
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyLayoutCreateFlowTipBinding
import com.bradara.calmetra.uclfantasy.framework.ui.common.px
import com.bradara.calmetra.uclfantasy.framework.ui.common.updateMargin

fun addTipsToBottomOnPitch(
    root: ConstraintLayout,
    pitchView: View,
    tip: String
) {

    // Passing true attaches the tip to root right away, so the later clone of root already
    // includes it.
    val binding = UclfantasyLayoutCreateFlowTipBinding.inflate(
        LayoutInflater.from(root.context), root, true
    )

    // ConstraintSet connects views by id, so the inflated card needs a unique one.
    binding.root.id = ViewCompat.generateViewId()
    binding.root.updateMargin(top = 16.px, bottom = 16.px)
    binding.tvTip.text = tip
    // Posting waits until layout has run, so pitchView.height has its real value.
    pitchView.post {
        val zoneHeight = pitchView.height * 0.2
        val tipCenterY = zoneHeight * 0.5
        val approxTipHalfHeightNow = 50.px * 0.35 // approximate half height of a small tip
        // For a height of 1000 and 50.px equal to 50, the zone is 200, the centre is 100, and the
        // top offset is 100 − 17.5, truncated to 82.
        val tipTopY = (tipCenterY - approxTipHalfHeightNow).toInt()

        val set = ConstraintSet().apply { clone(root) }

        // Center horizontally with the pitch
        set.connect(binding.root.id, ConstraintSet.END, pitchView.id, ConstraintSet.END)
        set.connect(binding.root.id, ConstraintSet.START, pitchView.id, ConstraintSet.START)
        // Top aligned to the pitch top, offset by the computed margin
        set.connect(binding.root.id, ConstraintSet.TOP, pitchView.id, ConstraintSet.TOP, tipTopY)

        // This applies the cloned constraints plus the three new connections back onto root's
        // children.
        set.applyTo(root)
    }

}
