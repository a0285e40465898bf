/*
 * An infographic content item built from a list of figures and tagged with the INFOGRAPHIC content
 * type.
 */
package com.bradara.features.eidos.api.models

import com.squareup.moshi.JsonClass
import com.bradara.feature.core.network.misc.Environment

@JsonClass(generateAdapter = true)
data class InfographicContentItem(
    val figure: List<Figure>,
) : ContentItem(type = ContentItem.Type.INFOGRAPHIC) {

    /**
     * These three values are computed once at construction from the first figure only. An empty
     * list leaves all three null. They are not constructor parameters, so data class equals and
     * copy ignore them.
     */
    val figureId: String? = figure.firstOrNull()?.credits
    val figureCaption: String? = figure.firstOrNull()?.caption
    val figureImage: Image? = figure.firstOrNull()?.infographicImage

    fun imageUrl(environment: Environment): String? {
        return figureImage?.getUrl(environment, true)
    }
}
