/*
 * Describes one column as Gson reads it: the id, translation key and visibility are declared
 * non-null, while sorting and isDefaultSelected may be null.
 */
package com.bradara.calmetra.uclfantasy.framework.datasource.model.feed.config

import com.google.gson.annotations.SerializedName

data class ColumnMetaE(
    @SerializedName("colId")
    val colId: String,
    @SerializedName("transKey")
    val transKey: String,
    @SerializedName("visible")
    val visible: Boolean,
    @SerializedName("sorting")
    val sorting: Boolean?,
    @SerializedName("isDefaultSelected")
    val isDefaultSelected: Boolean? = null
)
