/*
 * Model of a hero button with optional call-to-action text and link, for which Moshi generates an
 * adapter.
 */
package com.bradara.feature.uefatv.api.data.content.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DiceHeroButtonModel(
    val ctaText: String?,
    val link: DiceLinkModel?
)
