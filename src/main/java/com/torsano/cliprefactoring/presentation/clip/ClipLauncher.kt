package com.torsano.cliprefactoring.presentation.clip

import android.app.Activity
import android.os.ResultReceiver
import com.torsano.domain.entities.OpenedReason

/** Opens the clip player for one clip (an action) or for a collection named by an external id (a deep link). */
internal object ClipLauncher {

    /** One clip, [source] standing for its collection. */
    @Suppress("UNUSED_PARAMETER")
    fun launch(
        launcher: ClipActivityLauncher,
        activity: Activity,
        source: String,
        clipId: String?,
        openedReason: OpenedReason,
        analyticsContext: HashMap<String, String>?,
        resultReceiver: ResultReceiver,
        isTriggeredBySwipeGesture: Boolean,
        isSingleClip: Boolean,
    ) {
        launcher.launch(
            context = activity,
            collectionId = source,
            clipId = clipId,
            reason = openedReason,
            analyticsContext = analyticsContext,
            resultReceiver = resultReceiver,
            isSingleClip = isSingleClip,
        )
    }

    /** A collection by its external id, from the deep link at [url]. */
    @Suppress("UNUSED_PARAMETER")
    fun launch(
        activity: Activity,
        collectionId: String,
        url: String,
        displayedFrom: OpenedReason,
        clipId: String?,
        completion: ResultReceiver,
        categoryId: String?,
    ) {
        ClipActivityLauncher.launch(
            context = activity,
            collectionId = collectionId,
            clipId = clipId,
            reason = displayedFrom,
            analyticsContext = null,
            resultReceiver = completion,
            categoryId = categoryId,
        )
    }
}
