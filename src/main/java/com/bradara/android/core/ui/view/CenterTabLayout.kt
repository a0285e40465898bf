package com.bradara.android.core.ui.view

import android.view.View
import android.view.ViewGroup

/**
 * Tab layout that pads its tab strip so the first and last tabs can be scrolled to the horizontal
 * centre.
 */
class CenterTabLayout
    protected constructor() :
    FontTabLayout(null, null) {
        /**
         * Pads the tab strip horizontally by half the layout width minus half the width
         * of the first and last tabs, so that those tabs can be scrolled to the center.
         *
         * @param widthMeasureSpec
         * @param heightMeasureSpec
         */
        override fun onMeasure(
            widthMeasureSpec: Int,
            heightMeasureSpec: Int,
        ) {
            // Runs first so that this layout and its tabs already have measured widths.
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
            if (getChildAt(0) is ViewGroup) {
                val slidingTabStrip = getChildAt(0) as ViewGroup
                val firstChildView = slidingTabStrip.getChildAt(0)
                val lastChildView = slidingTabStrip.getChildAt(slidingTabStrip.childCount - 1)
                // An empty strip returns null here, and its padding is left unchanged. For a width
                // of 1080 and a first tab of 200, the left padding is 540 - 100 = 440.
                if (firstChildView != null && lastChildView != null) {
                    slidingTabStrip.setPadding(
                        measuredWidth / 2 - firstChildView.measuredWidth / 2, 0,
                        measuredWidth / 2 - lastChildView.measuredWidth / 2, 0,
                    )
                }
            }
        }
    }
