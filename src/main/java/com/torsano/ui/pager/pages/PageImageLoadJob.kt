package com.torsano.ui.pager.pages

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import com.torsano.ui.common.ImageSuccessCallback

// Hides the image view until the page image has been loaded into it.
internal class PageImageLoadJob(private val pager: StoryImagePageFragment) {
    fun load() {
        val uri = pager.pagerViewModel.value.page.url
        // Returns without loading when the view binding is gone.
        val appCompatImageView = pager.binding?.storytellerImagePageImageView ?: return
        // INVISIBLE keeps the view's layout size, so showing the image later does not shift the
        // layout.
        appCompatImageView.visibility = View.INVISIBLE
        val listener = ImageSuccessCallback(ImageLoadSuccessHandler(pager, appCompatImageView))
        pager.loadingManager.loadImage(appCompatImageView, uri, listener)
    }
}
