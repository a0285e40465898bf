/*
 * Loads the content image into the thumbnail view each time the component is shown, with a
 * cross-fade, using the URL from the metadata view model.
 */
package com.alletec.doris.custom.ui.view.components.common.thumbnail

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.alletec.doris.custom.ui.view.components.common.base.BaseView
import com.alletec.doris.custom.ui.view.components.common.thumbnail.base.ContentThumbnailComponent

open class DorisContentThumbnailComponent(
        view: DorisContentThumbnailView
) : ContentThumbnailComponent<DorisContentThumbnailView>(view) {

    /**
     * Final, so subclasses cannot drop the image load; super.show() runs first.
     */
    final override fun show() {
        super.show()

        view.apply {
            // If the layout has no thumbnail image view, nothing is loaded.
            thumbnailImageView?.let { imageView ->
                val imageUrl = viewModel.metadataViewModel.imageUrl

                // A null URL keeps whatever image the view already shows.
                if (imageUrl != null) {
                    // Stored on the view so it can load the same URL again after its size changes.
                    imageView.imageUrl = imageUrl
                    Glide.with(imageView)
                            .load(imageUrl)
                            .transition(DrawableTransitionOptions.withCrossFade())
                            .into(imageView)
                }
            }
        }
    }
}
