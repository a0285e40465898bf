/*
 * Body of a Compose disposable effect for the clip list. Each run consumes any pending category by
 * navigating to a copy of the current route that carries that category. It then returns a
 * ClipKeyDisposable, so the clip's share-cache entry is removed on dispose.
 */
package com.torsano.cliprefactoring.presentation.clip.navigation

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import androidx.navigation.NavHostController

import com.torsano.cliprefactoring.domain.model.clip.ClipKey
import com.torsano.ui.compose.embedded.StorytellerEmbeddedClipsState

class ClipListEffect(
    private val routeArgs: ClipListRoute,
    private val embeddedState: StorytellerEmbeddedClipsState?,
    private val navController: NavHostController,
    private val pendingCategory: MutableState<String?>,
    private val viewModel: ClipNavigationViewModel,
    private val clipKey: ClipKey,
) : (DisposableEffectScope) -> DisposableEffectResult {
    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult {
        // Navigate once to a pending category, then clear it
        pendingCategory.value?.let { category ->
            val directClip = routeArgs.copy(categoryId = category)
            // Cleared before navigating so a later run does not push the same category again; a
            // pending "news" navigates once and leaves null behind.
            pendingCategory.value = null
            embeddedState?.resetInitialCategory()
            navController.navigate(directClip)
        }

        // Return a disposable effect for cleanup
        return ClipKeyDisposable(viewModel, clipKey)
    }
}
