/*
 * Opens a clip collection from a deep link after two checks: the collection must have cached valid
 * clips, and the activity must still be alive. Each failed check logs an error and reports a
 * LoadingError to the listener instead of launching. When both checks pass, ClipLauncher starts
 * with a LauncherCallback that wraps the listener and a main-looper Handler.
 */
package com.torsano

import android.app.Activity
import android.os.Handler
import android.os.Looper
import com.torsano.cliprefactoring.presentation.clip.ClipLauncher
import com.torsano.domain.entities.OpenedReason
import com.torsano.domain.entities.StorytellerError

/**
 * Coroutine that opens a collection by external ID
 */
class OpenCollectionByExternalIdCoroutine(
    val collectionId: String, val callback: MediaLoadingListener, val activity: Activity, val sourceUrl: String?
) {

    suspend operator fun invoke() {
        val hasValidClips = Storyteller.clipCollectionValidateUseCase.hasCachedClips(collectionId)

        if (!hasValidClips) {
            Storyteller.loggingService.error("Storyteller.openCollectionByExternalId: collection is empty or has no valid clips, collectionId: $collectionId", "Storyteller")
            callback.onEvent(LoadingError(StorytellerError.ContentNotFoundError))
            return
        }

        // Launching from a finishing or destroyed activity is refused, reporting a GenericError
        // that wraps an IllegalStateException.
        if (!activity.isFinishing && !activity.isDestroyed) {
            // The handler is bound to the main looper whatever thread this coroutine runs on.
            val handler = Handler(Looper.getMainLooper())
            val launcherCallback = LauncherCallback(callback, handler)

            ClipLauncher.launch(
                activity = activity,
                collectionId = collectionId,
                url = sourceUrl ?: "",
                displayedFrom = OpenedReason.DEEPLINK,
                clipId = null,
                completion = launcherCallback,
                categoryId = null
            )
        } else {
            Storyteller.loggingService.error("Storyteller.openCollectionByExternalId: activity is destroyed or finishing, cannot start ClipActivity", "Storyteller")
            val error = IllegalStateException("Activity is destroyed or finishing")
            callback.onEvent(LoadingError(StorytellerError.GenericError(error)))
        }
    }
}
