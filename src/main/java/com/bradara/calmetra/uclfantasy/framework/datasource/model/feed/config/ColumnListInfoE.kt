/*
 * Groups the column metadata read from JSON into three lists, keyed latestMd, previousMd and
 * phase, each holding ColumnMetaE entries.
 */
package com.bradara.calmetra.uclfantasy.framework.datasource.model.feed.config

import com.google.gson.annotations.SerializedName

data class ColumnListInfoE(
    @SerializedName("latestMd")
    val latestMd: List<ColumnMetaE>,
    @SerializedName("previousMd")
    val previousMd: List<ColumnMetaE>,
    @SerializedName("phase")
    val phase: List<ColumnMetaE>
)
