/*
 * Body of a disposable effect that copies the clip key's category into the embedded clips state
 * and registers a lifecycle observer on the back-stack entry. The result is a disposable built
 * from that same entry and observer.
 */
package com.torsano.cliprefactoring.presentation.clip.navigation

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.torsano.cliprefactoring.domain.model.clip.ClipKey
import com.torsano.ui.compose.embedded.StorytellerEmbeddedClipsState

internal class CategorySyncEffect(
    private val embeddedClipsState: StorytellerEmbeddedClipsState?,
    private val clipKey: ClipKey,
    private val backStackEntry: NavBackStackEntry,
    private val navController: NavHostController
) : (DisposableEffectScope) -> DisposableEffectResult {
    override fun invoke(
        scope: DisposableEffectScope
    ): DisposableEffectResult {
        // Only the assignment is skipped when the embedded state is null; the observer below is
        // still built, with the null value, and registered.
        embeddedClipsState?.categoryId = clipKey.categoryId
        val observer = androidx.core.view.b_2(5, navController, embeddedClipsState, backStackEntry)
        backStackEntry.lifecycle.addObserver(observer)
        // The entry and observer passed here are the ones registered above, so the returned
        // disposable is tied to this specific registration.
        return BackStackListenerDisposable(backStackEntry, observer)
    }
}
