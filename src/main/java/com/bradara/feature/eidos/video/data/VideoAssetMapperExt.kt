/*
 * Converts two content models into VideoAsset through its builder, with the caller supplying the
 * stream url and either a sponsor or an image url.
 */
package com.bradara.feature.eidos.video.data

import com.bradara.android.videoplayer.VideoAsset
import com.bradara.features.eidos.api.models.ContentData
import com.bradara.features.eidos.api.models.ContentTeaser

/**
 * A null sponsor falls back to the teaser's primary tag; height and width become Double and stay
 * null when absent.
 */
public fun ContentTeaser.toVideoAsset(
    url: String?,
    sponsor: String?,
): VideoAsset {
    return VideoAsset.Builder(id = id)
        .withHeight(height?.toDouble())
        .withWidth(width?.toDouble())
        .withSponsor(sponsor ?: primaryTag)
        .withPhotoUrl(imageUrl)
        .withUrl(url)
        .withPublicationDate(publicationDate)
        .withSubtype(subType)
        .withSection(section)
        .withTitle(title)
        .build()
}

/**
 * Unlike the teaser mapping, no title is set, the sponsor has no fallback, and the main title and
 * subtitle fill subtype and section.
 */
public fun ContentData.toVideoAssetFromData(
    url: String?,
    imageUrl: String?,
): VideoAsset {
    return VideoAsset.Builder(contentId)
        .withHeight(attributes.mediaInfo?.height?.toDouble())
        .withWidth(attributes.mediaInfo?.width?.toDouble())
        .withSponsor(sponsorName)
        .withPhotoUrl(imageUrl)
        .withUrl(url)
        .withPublicationDate(publicationDate)
        .withSubtype(mainTitle)
        .withSection(mainSubtitle)
        .build()
}
