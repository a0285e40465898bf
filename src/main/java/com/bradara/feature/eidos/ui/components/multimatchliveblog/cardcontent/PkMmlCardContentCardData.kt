/*
 * Bundles an optional card-event type with nullable badge and avatar URLs and three text fields,
 * any possibly absent.
 */
package com.bradara.feature.eidos.ui.components.multimatchliveblog.cardcontent

import com.bradara.feature.common.datamodels.lineup.CardEventData

data class PkMmlCardContentCardData(
    val cardType: CardEventData.Type?,
    val teamBadgeUrl: String?,
    val playerAvatarUrl: String?,
    val primaryText: String?,
    val secondaryText: String?,
    val cardDescription: String?,
)
