/*
 * Opens the clip screen for a collection from an Activity and reports problems to a
 * MediaLoadingListener. Unless skipValidation is set, execute first checks that a non-blank
 * collectionId has valid cached clips. It then refuses to launch from a finishing or destroyed
 * Activity, and otherwise hands every parameter to ClipActivityLauncher. A null or blank
 * collectionId skips the cache check entirely, so such a call goes straight to the Activity check.
 */
package com.torsano

import android.app.Activity
import android.os.Handler
import android.os.Looper
import com.torsano.cliprefactoring.presentation.clip.ClipActivityLauncher
import com.torsano.data.platform.LogHelper
import com.torsano.domain.entities.OpenedReason
import com.torsano.domain.entities.StorytellerError

internal class OpenCollectionAction(
    private val skipValidation: Boolean,
    private val collectionId: String?,
    private val callback: MediaLoadingListener,
    private val activity: Activity,
    private val clipTitle: String?,
    private val reason: OpenedReason,
    private val extras: HashMap<String, Any>?,
    private val initialClipId: String?,
    private val showControls: Boolean,
    private val allowAds: Boolean
) {
    /**
     * Each failure path reports through callback once and returns; on success the callback goes
     * into the launched screen via LauncherCallback.
     */
    suspend fun execute() {
        // The same flag is passed to the launcher as skipLoadCall, so one switch turns off both
        // this cache check and that launcher option.
        if (!skipValidation) {
            if (collectionId != null && collectionId.isNotBlank()) {
                val hasValidClips = Storyteller.clipCollectionValidateUseCase.hasCachedClips(collectionId)

                // A collection with no valid cached clips is reported as ContentNotFoundError and
                // nothing is launched.
                if (!hasValidClips) {
                    LogHelper.log(
                        Storyteller.loggingService,
                        "Storyteller.openCollection: collection is empty or has no valid clips, collectionId: $collectionId"
                    )
                    callback.onEvent(LoadingError(StorytellerError.ContentNotFoundError))
                    return
                }
            }
        }

        // No launch is attempted from a finishing or destroyed Activity; the listener gets a
        // GenericError wrapping an IllegalStateException instead.
        if (activity.isFinishing || activity.isDestroyed) {
            LogHelper.log(
                Storyteller.loggingService,
                "Storyteller.openCollection: activity is destroyed or finishing, cannot start ClipActivity"
            )
            callback.onEvent(
                LoadingError(StorytellerError.GenericError(IllegalStateException("Activity is destroyed or finishing")))
            )
        } else {
            // Gives LauncherCallback a main-looper Handler, whichever thread this coroutine resumes
            // on.
            val mainHandler = Handler(Looper.getMainLooper())
            val scrollUiState = LauncherCallback(callback, mainHandler)

            // A null collectionId or clipTitle reaches the launcher as an empty string.
            ClipActivityLauncher.launch(
                from = activity,
                collectionId = collectionId ?: "",
                collectionName = clipTitle ?: "",
                reason = reason,
                extras = extras,
                scrollUiState = scrollUiState,
                initialClipId = initialClipId,
                showControls = showControls,
                allowAds = allowAds,
                skipLoadCall = skipValidation
            )
        }
    }
}
