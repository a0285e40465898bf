package com.bradara.feature.eidos.ui.selritia

import com.bradara.feature.eidos.ui.components.selritia.matchatglance.MatchAtGlanceComponentData

/**
 * Selritia post carrying match-at-a-glance data; id and sponsorCode feed the base.
 */
data class SelritiaMatchAtGlanceUiModel(
    override val id: String,
    override val sponsorCode: String?,
    val matchAtGlanceData: MatchAtGlanceComponentData,
) : SelritiaPostUiModel(id, sponsorCode)
