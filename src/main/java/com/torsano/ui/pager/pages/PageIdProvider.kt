/*
 * When invoked, returns the possibly null page id from the pager view model's arguments, looked up
 * on each call.
 */
package com.torsano.ui.pager.pages

import com.torsano.ui.pager.StoryViewModel

internal class PageIdProvider(
    private val holder: StoryBannerAdFragment,
) : () -> String? {
    override fun invoke(): String? {
        val pagerVm = this.holder.pagerViewModel as StoryViewModel
        return pagerVm.args.pageId
    }
}
