/*
 * A photo content item whose derived properties and URL helpers read only the first figure, so
 * each gives null when the figure list is empty.
 */
package com.bradara.features.eidos.api.models

import com.squareup.moshi.JsonClass
import com.bradara.feature.core.network.misc.Environment

@JsonClass(generateAdapter = true)
data class PhotoContentItem(
    val figure: List<Figure>
) : ContentItem(ContentItem.Type.PHOTO) {

    /**
     * The figure's credits become the caption, while the figure's own caption becomes the
     * description.
     */
    val caption = figure.firstOrNull()?.credits
    val description = figure.firstOrNull()?.caption
    val imageUrl = figure.firstOrNull()?.wideImage?.url
    val squareImage = figure.firstOrNull()?.squareImage
    val portraitImage = figure.firstOrNull()?.portraitImage

    /**
     * Each helper takes one image variant of the first figure and asks it for a URL for the given
     * environment, always passing true.
     */
    companion object {
        @JvmStatic
        fun getHeroImageUrl(item: PhotoContentItem, environment: Environment): String? {
            return item.figure.firstOrNull()?.portraitImage?.getUrl(environment, true)
        }

        @JvmStatic
        fun getThumbnailUrl(item: PhotoContentItem, environment: Environment): String? {
            return item.figure.firstOrNull()?.squareImage?.getUrl(environment, true)
        }

        @JvmStatic
        fun getImageUrl(item: PhotoContentItem, environment: Environment): String? {
            return item.figure.firstOrNull()?.wideImage?.getUrl(environment, true)
        }
    }

}
