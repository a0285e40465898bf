package com.bradara.feature.eidos.ui.selritia

import com.bradara.features.datacard.components.formguide.data.FormGuideComponentMatchData

/**
 * Form-guide post in a selritia. sponsorCode may be null, but id may not.
 */
data class SelritiaFormGuideUiModel(
    override val id: String,
    override val sponsorCode: String?,
    val formGuideData: FormGuideComponentMatchData
) : SelritiaPostUiModel(
    id = id,
    sponsorCode = sponsorCode
)
