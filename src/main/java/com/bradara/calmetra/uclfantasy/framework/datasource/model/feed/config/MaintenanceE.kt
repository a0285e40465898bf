package com.bradara.calmetra.uclfantasy.framework.datasource.model.feed.config

import com.google.gson.annotations.SerializedName

/**
 * One entry of the config feed's "android_maintenance_pages": a screen and whether it is under
 * maintenance, or crashes on versions up to crashVersion.
 */
data class MaintenanceE(
    @SerializedName("screenName")
    val screenName: String,
    @SerializedName("underMaintenance")
    val underMaintenance: Boolean,
    @SerializedName("crashVersion")
    val crashVersion: String,
    @SerializedName("crashInLowerVersion")
    val crashInLowerVersion: Boolean
)
