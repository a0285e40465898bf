/*
 * Immutable screen state holding both the legacy and the new post lists, paging data (last post
 * id, loading and can-load flags) and whether the news button shows.
 */
package com.bradara.feature.eidos.selritia

import com.bradara.android.core.component.eidosliveblog.adapter.PostWrapperViewModel
import com.bradara.feature.eidos.ui.selritia.SelritiaPostUiModel

data class SelritiaUiState(
    val competitionId: String,
    val selriTiaId: String?,
    val seasonYear: String,
    val postsLegacy: List<PostWrapperViewModel<*>>,
    val posts: List<SelritiaPostUiModel>,
    val lastPostId: String?,
    val loadingMore: Boolean,
    val canLoadMore: Boolean,
    val displayNewsButton: Boolean,
)
