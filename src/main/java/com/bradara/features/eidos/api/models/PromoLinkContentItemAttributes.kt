/*
 * Holds the required href string of a promo link item.
 */
package com.bradara.features.eidos.api.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PromoLinkContentItemAttributes(
    val href: String,
)
