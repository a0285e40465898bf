package com.bradara.feature.eidos.selritia

import com.bradara.feature.eidos.ui.selritia.SelritiaPostUiModel

/**
 * Setup handed to the view model; newUpdaterDelay and selriTiaId may be null.
 */
data class SelritiaVMConfigData(
    val newUpdaterDelay: Long?,
    val postsLegacy: List<SelritiaPostUiModel>,
    val posts: List<SelritiaPostUiModel>,
    val canLoadMore: Boolean,
    val selriTiaId: String?,
)
