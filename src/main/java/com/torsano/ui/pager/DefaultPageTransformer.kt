/*
 * Stops ViewPager2 from sliding tagged pages sideways and fades them by their distance from the
 * centre, so neighbouring pages cross-fade in place.
 */
package com.torsano.ui.pager

import android.view.View
import androidx.viewpager2.widget.ViewPager2
import com.torsano.ui.common.clearViewEffects
import kotlin.math.abs

class DefaultPageTransformer : ViewPager2.PageTransformer {
    override fun transformPage(page: View, position: Float) {
        // Pages without the "modified" tag keep the pager's default sliding.
        if (page.tag == "modified") {
            // This cancels the pager's own offset. At position 0.5 the page is pushed back by half
            // its width, and alpha becomes 0.5.
            page.translationX = -position * page.width
            page.clearViewEffects()
            page.alpha = 1 - abs(position)
        }
    }
}
