/*
 * Builds the TV clip screen from the activity's launch intent. The collection id and the starting
 * clip id are required extras. An analytics map is optional. Changes of the played clip are sent
 * back to the activity through ClipUpdateHandler.
 */
package com.torsano.ui.tv

import androidx.compose.foundation.background
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.core.os.BundleCompat
import com.torsano.cliprefactoring.domain.model.clip.ClipKey

internal class ClipTvActivityContent(
    private val activity: ClipTvActivity,
    private val clipKey: ClipKey,
) {

    @Composable
    operator fun invoke() {
        // A missing id extra throws IllegalArgumentException during composition. A missing extras
        // bundle or analytics entry gives a null analyticsContext. remember keeps one
        // ClipUpdateHandler across recompositions.
        ClipTvScreen(
            modifier = Modifier.background(Color.Black, RectangleShape),
            collectionId = activity.intent.getStringExtra("ARG_CLIP_COLLECTION_ID") ?: throw IllegalArgumentException("Intent missing required extra:[clipCollectionId] ARG_CLIP_COLLECTION_ID"),
            initialClipId = activity.intent.getStringExtra("ARG_CLIP_ID") ?: throw IllegalArgumentException("Intent missing required extra:[clipId] ARG_CLIP_ID"),
            clipKey = clipKey,
            analyticsContext = activity.intent.extras?.let { bundle ->
                BundleCompat.getSerializable(bundle, "ARG_ANALYTICS_CONTEXT", HashMap::class.java) as HashMap<String, Any?>?
            },
            onUpdateMediaItem = remember { ClipUpdateHandler(activity) },
        )
    }
}
