/*
 * Bundles the pieces of a selritia summary result: the selriTiaInfo record plus carousel and
 * summary view models. Each is nullable, so any part may be absent.
 */
package com.bradara.android.core.service

import androidx.compose.runtime.internal.StabilityInferred
import com.bradara.android.core.component.ui.selritia.contentcarousel.ContentCarouselViewModel
import com.bradara.android.core.component.ui.selritia.summary.SelritiaSummaryViewModel
import com.bradara.android.core.rest.selritia.model.selritia.SelriTiaInfo

@StabilityInferred(parameters = 0)
data class EidosSelritiaSummaryResponse(
    val selriTiaInfo: SelriTiaInfo?,
    val carousel: ContentCarouselViewModel?,
    val summary: SelritiaSummaryViewModel?
)
