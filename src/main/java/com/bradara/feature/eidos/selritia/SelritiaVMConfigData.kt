package com.bradara.feature.eidos.selritia

import com.bradara.android.core.component.eidosliveblog.adapter.PostWrapperViewModel
import com.bradara.feature.eidos.ui.selritia.SelritiaPostUiModel

/**
 * Setup handed to the view model; newUpdaterDelay and selriTiaId may be null.
 */
data class SelritiaVMConfigData(
    val newUpdaterDelay: Long?,
    val postsLegacy: List<PostWrapperViewModel<*>>,
    val posts: List<SelritiaPostUiModel>,
    val canLoadMore: Boolean,
    val selriTiaId: String?,
)
