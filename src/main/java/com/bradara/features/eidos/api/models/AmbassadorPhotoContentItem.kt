/*
 * Content item of type AMBASSADOR_PHOTO that holds a required, non-null list of figures.
 */
package com.bradara.features.eidos.api.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AmbassadorPhotoContentItem(
    val figure: List<Figure>,
) : ContentItem(
    type = ContentItem.Type.AMBASSADOR_PHOTO
)
