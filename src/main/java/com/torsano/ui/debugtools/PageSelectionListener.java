/*
 * Pager callback that asks the overlay drawable to redraw itself whenever ViewPager2 reports a
 * newly selected page, ignoring which position was chosen.
 */
package com.torsano.ui.debugtools;

import androidx.viewpager2.widget.ViewPager2;

public final class PageSelectionListener extends ViewPager2.OnPageChangeCallback {

    public final PagerDebugOverlay drawable;

    public PageSelectionListener(PagerDebugOverlay drawable) {
        this.drawable = drawable;
    }

    @Override
    public final void onPageSelected(int position) {
        drawable.invalidateSelf();
    }
}
