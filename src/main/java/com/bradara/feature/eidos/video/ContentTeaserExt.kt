/*
 * Turns a nullable list of content teasers into player video assets, marking each asset locked by
 * asking the caller's predicate with that asset's tracking source and renditions; a null list
 * yields null.
 */
package com.bradara.feature.eidos.video

import com.bradara.android.videoplayer.VideoAsset
import com.bradara.feature.eidos.video.data.toVideoAsset
import com.bradara.features.eidos.api.models.ContentTeaser

internal fun toVideoAssets(
    isVideoLocked: (trackingSource: String, videoAssets: List<Renditions>) -> Boolean,
    teasers: List<ContentTeaser>?,
): ArrayList<VideoAsset>? = if (teasers != null) {
    teasers
        .map { teaser ->
            teaser.toVideoAsset(null, null).also { asset ->
                asset.locked = isVideoLocked(asset.trackingSource, asset.videoAssets)
            }
        }
        .let(::ArrayList)
} else {
    null
}
