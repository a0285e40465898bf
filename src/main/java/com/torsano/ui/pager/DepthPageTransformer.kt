/*
 * Gives ViewPager2 pages a depth effect: a page within one page width of center is shifted
 * sideways and shrunk by its distance from center, while a page farther away keeps the transform
 * it last had.
 */
package com.torsano.ui.pager

import android.view.View
import androidx.viewpager2.widget.ViewPager2
import kotlin.math.abs
import kotlin.math.max

internal class DepthPageTransformer : ViewPager2.PageTransformer {

    override fun transformPage(view: View, position: Float) {
        // Position 0 is the centered page and ±1 is an adjacent page.
        if (position !in -1.0f..1.0f) {
            return
        } else {
            val pageHeight = view.height
            val pageHeightFloat = pageHeight.toFloat()
            val zoom = 0.95f
            // Once abs(position) passes 0.05, zoomIndex stays at 0.95, so the margins are a fixed
            // 2.5% of each dimension.
            val zoomIndex = max(zoom, 1 - abs(position))
            val vertMargin = (pageHeightFloat * (1 - zoomIndex) / 2)
            val pageWidth = view.width
            val horzMargin = pageWidth * (1 - zoomIndex) / 2
            view.setPivotY(pageHeightFloat * 0.5f)
            // For example, a 1000 by 2000 page at position 0.5 gets horzMargin 25 and vertMargin
            // 50, so translationX is -25 + 50 / 1.2 ≈ 16.7.
            if (position < 0) {
                view.translationX = horzMargin - vertMargin / 1.2f
            } else {
                view.translationX = -horzMargin + vertMargin / 1.2f
            }
            // Scale the page down as it moves away from the center
            val scaleComp = 1 - abs(position) / 4.5f
            // At position ±1 the scale is 1 - 1 / 4.5 ≈ 0.78, and at position 0 it is 1.
            view.scaleX = scaleComp
            view.scaleY = scaleComp
        }
    }
}
