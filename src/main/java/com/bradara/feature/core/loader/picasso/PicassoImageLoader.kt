package com.bradara.feature.core.loader.picasso

import android.widget.ImageView
import com.bradara.feature.core.loader.ImageLoader

/**
 * An image loader that draws through Picasso. Showing an image prepares the view, shows the
 * placeholder and then starts the load; each step does nothing unless a loader overrides it.
 */
abstract class PicassoImageLoader : ImageLoader {

    open fun prepareView(view: ImageView) {}

    open fun loadPlaceholder(view: ImageView) {}

    open fun load(view: ImageView) {}

    override fun showPlaceholder(view: ImageView) {
        prepareView(view)
        loadPlaceholder(view)
        load(view)
    }

    /**
     * Cancels a pending load so that it cannot write into a recycled view.
     */
    override fun clear(view: ImageView) {
        PicassoProvider.get(view.context).cancelRequest(view)
        view.setImageDrawable(null)
    }
}
