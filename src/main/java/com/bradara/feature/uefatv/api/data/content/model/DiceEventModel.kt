package com.bradara.feature.uefatv.api.data.content.model

import com.squareup.moshi.JsonClass
import com.bradara.feature.uefatv.api.data.content.enums.DiceAccessLevel
import com.bradara.feature.uefatv.api.data.content.enums.DiceContentType
import com.bradara.feature.uefatv.api.data.content.enums.DiceWatchStatus

/**
 * Event object
 */
@JsonClass(generateAdapter = true)
data class DiceEventModel(
        val id: Int?,
        val type: DiceContentType,
        val accessLevel: DiceAccessLevel?,
        val availablePurchases: List<String>?,
        val title: String?,
        val description: String?,
        val thumbnailUrl: String?,
        val duration: Int?,
    val favourite: Boolean?,
        val contentDownload: DiceContentDownloadModel?,
        val watchContext: List<String>?,
        val offlinePlaybackLanguages: List<String>?,
        val externalAssetId: String?,
        val maxHeight: Int?,
        val thumbnailsPreview: String?,
        val longDescription: String?,
        val categories: List<String>?,
        val watchStatus: DiceWatchStatus?,
        val computedReleases: List<String>?,
)
