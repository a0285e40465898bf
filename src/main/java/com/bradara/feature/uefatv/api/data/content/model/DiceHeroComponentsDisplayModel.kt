/*
 * Holds three hero display settings and derives a Boolean flag from each.
 */
package com.bradara.feature.uefatv.api.data.content.model

import com.squareup.moshi.JsonClass
import com.bradara.feature.uefatv.api.data.content.enums.DiceComponentDisplay

@JsonClass(generateAdapter = true)
data class DiceHeroComponentsDisplayModel(
    val showTitle: DiceComponentDisplay,
    val showDescription: DiceComponentDisplay,
    val showPrimaryCta: DiceComponentDisplay) {
    /**
     * True only for ENABLED; any other value gives false. These flags are computed at construction
     * and are not read or written by the adapter.
     */
    val titleEnabled: Boolean = showTitle == DiceComponentDisplay.ENABLED
    val descriptionEnabled: Boolean = showDescription == DiceComponentDisplay.ENABLED
    val primaryCtaEnabled: Boolean = showPrimaryCta == DiceComponentDisplay.ENABLED

}
