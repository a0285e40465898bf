/*
 * Builds the ClipLikeViewModel for the TV like section from a component provider, wiring its
 * cached-check, add and remove use cases to repositories taken from that component.
 */
package com.torsano.ui.tv.utils

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.torsano.cliprefactoring.domain.usecase.clip.AddClipsToCacheUseCase
import com.torsano.cliprefactoring.domain.usecase.clip.ClearClipUseCase
import com.torsano.cliprefactoring.domain.usecase.clip.IsClipCachedUseCase
import com.torsano.ui.di.ClipComponent
import com.torsano.ui.di.compose.tv.ClipTvComponentProvider

internal class ClipTvViewModelFactory(
    private val componentProvider: ClipTvComponentProvider,
) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // The provider must actually be a ClipComponent; any other implementation makes this cast
        // throw ClassCastException.
        val clipComponent = componentProvider as ClipComponent
        // modelClass is not consulted: a ClipLikeViewModel is returned for any requested class,
        // and each use case gets its own createClipRepository() call.
        @Suppress("UNCHECKED_CAST")
        return ClipLikeViewModel(
            clipContainsLikedUseCase = IsClipCachedUseCase(clipComponent.createClipRepository()),
            clipId = clipComponent.clipId,
            tracker = clipComponent.tracker,
            clipAddLikedUseCase = AddClipsToCacheUseCase(clipComponent.createClipRepository()),
            clipRemoveLikedUseCase = ClearClipUseCase(clipComponent.createClipRepository())
        ) as T
    }
}
