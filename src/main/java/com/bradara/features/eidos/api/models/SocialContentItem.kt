/*
 * Models a social entry tagged with the SOCIAL type, whose details come from the "_attributes"
 * object.
 */
package com.bradara.features.eidos.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SocialContentItem(
    @Json(name = "_attributes")
    val attributes: SocialContentItemAttributes,
) : ContentItem(type = ContentItem.Type.SOCIAL)
