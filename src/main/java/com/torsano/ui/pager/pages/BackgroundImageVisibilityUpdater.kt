/*
 * Shows the engagement background image when not loading and sets it to GONE, so it leaves the
 * layout, while loading.
 */
package com.torsano.ui.pager.pages

import android.view.View

class BackgroundImageVisibilityUpdater(private val viewHolder: EngagementPageFragment) {
    suspend operator fun invoke(isLoading: Boolean) {
        val binding = viewHolder.binding!!
        binding.storytellerEngagementBackgroundImage.visibility =
            if (!isLoading) View.VISIBLE else View.GONE
    }
}
