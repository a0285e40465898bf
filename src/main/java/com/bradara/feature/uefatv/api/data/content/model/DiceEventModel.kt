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
        val availablePurchases: List<Any?>?,
        val title: String?,
        val description: String?,
        val thumbnailUrl: String?,
        val duration: Int?,
    val favourite: Boolean?,
        val contentDownload: DiceContentDownloadModel?,
        val watchContext: List<Any?>?,
        val offlinePlaybackLanguages: List<Any?>?,
        val externalAssetId: String?,
        val maxHeight: Int?,
        val thumbnailsPreview: String?,
        val longDescription: String?,
        val categories: List<Any?>?,
        val watchStatus: DiceWatchStatus?,
        val computedReleases: List<Any?>?,
)
