/*
 * Carries a single required download permission value, which DiceContentDownloadModelJsonAdapter
 * reads and writes.
 */
package com.bradara.feature.uefatv.api.data.content.model

import com.squareup.moshi.JsonClass
import com.bradara.feature.uefatv.api.data.content.enums.DiceContentDownloadPermission

@JsonClass(generateAdapter = true)
data class DiceContentDownloadModel(
    val permission: DiceContentDownloadPermission,
)
