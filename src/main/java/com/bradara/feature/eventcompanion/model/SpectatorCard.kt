package com.bradara.feature.eventcompanion.model

import com.bradara.feature.common.datamodels.eventcompanion.EventCompanionCity

/**
 * Plain class, not a data class: equality is by reference, not field values.
 */
class SpectatorCard(
    val city: EventCompanionCity,
    val number: Int,
    val label: String?,
    val enabled: Boolean,
    val flag: Boolean?
) : EventCompanionSpectatorCard()
