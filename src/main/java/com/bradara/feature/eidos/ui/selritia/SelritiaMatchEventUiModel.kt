package com.bradara.feature.eidos.ui.selritia

import com.bradara.feature.eidos.ui.components.selritia.matchevent.MatchEventComponentData

/**
 * Selritia post carrying one match event; id and sponsorCode feed the base.
 */
data class SelritiaMatchEventUiModel(
    override val id: String,
    override val sponsorCode: String?,
    val matchEventData: MatchEventComponentData
) : SelritiaPostUiModel(id, sponsorCode)
