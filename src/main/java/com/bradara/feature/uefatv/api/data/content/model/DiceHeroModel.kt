/*
 * Holds the content of one hero item as read from JSON. It has a title and description, three
 * alignment values, optional buttons and link, required display and background objects, and an
 * image URL.
 */
package com.bradara.feature.uefatv.api.data.content.model

import com.squareup.moshi.JsonClass
import com.bradara.feature.uefatv.api.data.content.enums.DiceAlignment

/**
 * The Moshi annotation has Moshi use DiceHeroModelJsonAdapter for this class; nullable properties
 * are the only ones whose JSON keys may be absent or null.
 */
@JsonClass(generateAdapter = true)
data class DiceHeroModel(
    val heroId: Int,
    val title: String,
    val titleImage: String?,
    val description: String,
    val textAlignment: DiceAlignment,
    val alignmentHorizontal: DiceAlignment,
    val alignmentVertical: DiceAlignment,
    val primaryButton: DiceHeroButtonModel?,
    val secondaryButton: DiceHeroButtonModel?,
    val enabled: Boolean,
    val ctaText: String?,
    val link: DiceLinkModel?,
    val heroComponentsDisplay: DiceHeroComponentsDisplayModel,
    val background: DiceBackgroundModel,
    val imageUrl: String,
)
