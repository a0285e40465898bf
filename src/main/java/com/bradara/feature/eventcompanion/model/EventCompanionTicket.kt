package com.bradara.feature.eventcompanion.model

import com.bradara.feature.common.datamodels.eventcompanion.EventCompanionCity

/**
 * Data class, so two entries differing only in isFake are unequal.
 */
data class EventCompanionTicket(
    val city: EventCompanionCity,
    val ticket: CompleteTicket,
    val isFake: Boolean
)
