package com.bradara.calmetra.uclfantasy.framework.datasource.model.feature_card.config

import com.google.gson.annotations.SerializedName

/**
 * The iOS store prompt of the card config, in the same shape as [AndroidEntity].
 */
data class IOSEntity(
    @SerializedName("heading")
    val heading: String?,
    @SerializedName("imgVersion")
    val imgVersion: Int?,
    @SerializedName("linkText")
    val linkText: String?,
    @SerializedName("showLink")
    val showLink: Boolean?,
    @SerializedName("subHeading1")
    val subHeading1: String?,
    @SerializedName("subHeading2")
    val subHeading2: String?,
    @SerializedName("uri")
    val uri: String?
)
