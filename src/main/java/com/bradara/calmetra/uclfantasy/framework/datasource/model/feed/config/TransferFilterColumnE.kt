package com.bradara.calmetra.uclfantasy.framework.datasource.model.feed.config

import com.google.gson.annotations.SerializedName

/**
 * One column of the transfer filter list as the config feed gives it.
 */
data class TransferFilterColumnE(
    @SerializedName("isSkillVisible")
    val isSkillVisible: Boolean?,
    @SerializedName("sortKey")
    val sortKey: String?,
    @SerializedName("title")
    val title: String?,
    @SerializedName("type")
    val type: String?,
    @SerializedName("widthDp")
    val widthDp: Int?,
    @SerializedName("sortKeyPrimary")
    val sortKeyPrimary: String?
)
