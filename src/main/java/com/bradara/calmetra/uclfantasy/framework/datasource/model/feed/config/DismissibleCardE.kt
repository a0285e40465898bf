package com.bradara.calmetra.uclfantasy.framework.datasource.model.feed.config

import com.google.gson.annotations.SerializedName

/**
 * A dismissible home card of the config feed: its texts, its button and when it shows.
 */
data class DismissibleCardE(
    @SerializedName("buttonRedirectLink")
    val buttonRedirectLink: String?,
    @SerializedName("buttonRedirectLinkHeader")
    val buttonRedirectLinkHeader: String?,
    @SerializedName("buttonRedirectPage")
    val buttonRedirectPage: String?,
    @SerializedName("buttonTrans")
    val buttonTrans: String?,
    @SerializedName("desc1Trans")
    val desc1Trans: String?,
    @SerializedName("desc2Part1Trans")
    val desc2Part1Trans: String?,
    @SerializedName("desc2Part2Trans")
    val desc2Part2Trans: String?,
    @SerializedName("descLink")
    val descLink: String?,
    @SerializedName("descLinkHeader")
    val descLinkHeader: String?,
    @SerializedName("descLinkTrans")
    val descLinkTrans: String?,
    @SerializedName("dismissOnButton")
    val dismissOnButton: Boolean?,
    @SerializedName("hasButton")
    val hasButton: Boolean?,
    @SerializedName("inAppRedirect")
    val inAppRedirect: Boolean?,
    @SerializedName("isDismissible")
    val isDismissible: Boolean?,
    @SerializedName("isUrgent")
    val isUrgent: Boolean?,
    @SerializedName("isVisible")
    val isVisible: Boolean?,
    @SerializedName("persistKey")
    val persistKey: String?,
    @SerializedName("titleTrans")
    val titleTrans: String?,
    @SerializedName("version")
    val version: String?
)
