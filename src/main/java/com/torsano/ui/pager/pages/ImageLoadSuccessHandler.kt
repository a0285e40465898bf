package com.torsano.ui.pager.pages

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import coil.request.SuccessResult

// Marks the current page as loaded and shows the image once loading succeeds.
internal class ImageLoadSuccessHandler(
    private val pager: StoryImagePageFragment,
    private val imageView: AppCompatImageView,
) : Function1<SuccessResult, Unit> {
    override fun invoke(
        result: SuccessResult
    ) {
        // Flags the page as loaded before the image is made visible.
        pager.pagerViewModel.value.let {
            if (it.pageId == it.pageId) it.loaded.value = true
        }
        // Only a successful load reveals the view; a failed load leaves it invisible.
        imageView.visibility = View.VISIBLE
    }
}
