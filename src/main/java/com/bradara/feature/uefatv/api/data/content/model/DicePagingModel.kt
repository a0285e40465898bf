/*
 * Holds the paging state: whether more data exists, and an optional lastSeen value.
 */
package com.bradara.feature.uefatv.api.data.content.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DicePagingModel(
    val moreDataAvailable: Boolean,
    val lastSeen: String?
)
