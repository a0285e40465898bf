/*
 * Holds one clip's liked state for the TV like control, together with the clip id, analytics
 * tracker and add/remove use cases that ClipLikeToggleAction uses to change it.
 */
package com.torsano.ui.tv.utils

import androidx.lifecycle.ViewModel
import com.torsano.cliprefactoring.domain.usecase.clip.AddClipsToCacheUseCase
import com.torsano.cliprefactoring.domain.usecase.clip.ClearClipUseCase
import com.torsano.cliprefactoring.domain.usecase.clip.IsClipCachedUseCase
import com.torsano.ui.tv.analytics.ClipTvAnalyticsService
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

internal class ClipLikeViewModel(
    clipContainsLikedUseCase: IsClipCachedUseCase,
    val clipId: String,
    val tracker: ClipTvAnalyticsService,
    val clipAddLikedUseCase: AddClipsToCacheUseCase,
    val clipRemoveLikedUseCase: ClearClipUseCase,
) : ViewModel() {
    /**
     * The initial value comes from whether the clip id is in the clip cache, checked once at
     * construction; after that the value changes only through writes to this flow.
     */
    val likedState = MutableStateFlow(ClipLikeState(isLiked = clipContainsLikedUseCase.isClipCached(clipId)))
    val likedStateFlow = likedState.asStateFlow()
}
