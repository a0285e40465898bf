/*
 * Converts an infographic's figure image into single match image data, returning null unless the
 * figure has a URL, a width and a height.
 */
package com.bradara.android.core.component.extensions

import com.bradara.android.core.component.ui.imageview.AspectRatioImageViewModelImpl
import com.bradara.android.core.component.ui.selritia.matchevent.bold.SingleMatchImageData
import com.bradara.feature.core.network.misc.Environment
import com.bradara.features.eidos.api.models.InfographicContentItem

fun InfographicContentItem.toSingleMatchImageData(environment: Environment): SingleMatchImageData? {
    // No figure image means no result.
    return figureImage?.let { image ->
        val imageUrl = image.getUrl(environment, true)
        val height = image.height
        val width = image.width
        val viewModel = if (imageUrl != null && width != null && height != null) {
            AspectRatioImageViewModelImpl(width, height)
        } else {
            null
        }

        // Combines the size view model with the image's URL and id and the item's figure caption.
        viewModel?.let { SingleMatchImageData(it, image.getUrl(environment, true), image.id, figureCaption) }
    }
}
