/*
 * Holds one content item as read from JSON: identity, texts, artwork URLs, access and playback
 * data, watch status, and nested rating, episode, source and download models.
 */
package com.bradara.feature.uefatv.api.data.content.model

import com.squareup.moshi.JsonClass
import com.bradara.feature.uefatv.api.data.content.enums.DiceAccessLevel
import com.bradara.feature.uefatv.api.data.content.enums.DiceContentType
import com.bradara.feature.uefatv.api.data.content.enums.DiceWatchStatus

/**
 * With generateAdapter set, Moshi reads and writes this class through a dedicated adapter. No
 * property has a default, so every non-null property must be present in the JSON; for example, an
 * object without "watchStatus" fails to parse, while a missing "coverUrl" becomes null.
 */
@JsonClass(generateAdapter = true)
data class DiceVodModel(
    val id: Int,
    val type: DiceContentType,
    val title: String,
    val description: String,
    val longDescription: String,
    val favourite: Boolean,
    val accessLevel: DiceAccessLevel,
    val duration: Long,
    val watchProgress: Long?,
    val thumbnailUrl: String,
    val thumbnailsPreview: String,
    val coverUrl: String?,
    val posterUrl: String?,
    val maxHeight: Int,
    val offlinePlaybackLanguages: List<String>,
    val contentDownload: DiceContentDownloadModel,
    val categories: List<String>,
    val externalAssetId: String?,
    val rating: DiceContentRatingModel?,
    val episodeInformation: DiceEpisodeInformationModel?,
    val contentSource: DiceContentSourceModel?,
    val licenceIds: List<String>?,
    val licences: List<String>?,
    val watchStatus: DiceWatchStatus,
    val availablePurchases: List<String>?,
)
