/*
 * Holds one content bucket: identifiers, content type, its list of items, optional placeholder
 * data, paging and row-type data; only placeholderData may be null.
 */
package com.bradara.feature.uefatv.api.data.content.model

import com.squareup.moshi.JsonClass
import com.bradara.feature.uefatv.api.data.content.enums.DiceContentType

@JsonClass(generateAdapter = true)
data class DiceBucketModel(
    val exid: String,
    val name: String,
    val type: DiceContentType,
    val contentList: List<DiceBucketContentModel>,
    val placeholderData: DicePlaceholderDataModel?,
    val paging: DicePagingModel,
    val rowTypeData: DiceRowTypeDataModel,
)
