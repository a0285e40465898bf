/*
 * Holds a promo card's optional extra settings decoded with kotlinx.serialization, mapping
 * snake_case JSON keys to properties.
 */
package com.bradara.calmetra.bracket.core.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Fields are nullable without defaults, so default Json decoding accepts null but rejects missing
 * keys.
 */
@Serializable
data class PromoCardExtraParam(
    val closeable: String?,
    @SerialName("item_name")
    val itemName: String?,
    @SerialName("item_variant_cta")
    val itemVariantCta: String?,
    @SerialName("item_variant_close")
    val itemVariantClose: String?,
    @SerialName("content_image_app")
    val contentImageApp: String?,
    @SerialName("share_card_bellow")
    val shareCardBellow: String?,
    @SerialName("android_open_url_type")
    val androidOpenUrlType: PromoCardOpenUrlType?,
)
