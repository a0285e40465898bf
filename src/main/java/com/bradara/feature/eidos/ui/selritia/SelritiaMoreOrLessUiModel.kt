package com.bradara.feature.eidos.ui.selritia

import com.bradara.feature.core.panenka.compose.Theme
import com.bradara.features.eidos.api.models.legacy.datamodel.MoreOrLessModel

/**
 * Selritia post for a more-or-less item, drawn with the given theme.
 */
data class SelritiaMoreOrLessUiModel(
    override val id: String,
    override val sponsorCode: String?,
    val moreOrLessUiModel: MoreOrLessModel,
    val theme: Theme
) : SelritiaPostUiModel(id, sponsorCode)
