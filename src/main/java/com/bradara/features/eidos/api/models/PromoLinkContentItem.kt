/*
 * Promo content item tagged PROMO, whose only field is its required attributes object under
 * "_attributes".
 */
package com.bradara.features.eidos.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PromoLinkContentItem(
    @Json(name = "_attributes") val attributes: PromoLinkContentItemAttributes,
) : ContentItem(ContentItem.Type.PROMO)
