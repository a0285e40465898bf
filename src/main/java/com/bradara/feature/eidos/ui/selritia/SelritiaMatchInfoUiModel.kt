package com.bradara.feature.eidos.ui.selritia

import com.bradara.feature.match.ui.matchinfo.MatchInfoComponentData

/**
 * Selritia post carrying match info; sponsorCode may be null, as in the base.
 */
data class SelritiaMatchInfoUiModel(
    override val id: String,
    override val sponsorCode: String?,
    val matchInfoComponentData: MatchInfoComponentData
) : SelritiaPostUiModel(id, sponsorCode)
