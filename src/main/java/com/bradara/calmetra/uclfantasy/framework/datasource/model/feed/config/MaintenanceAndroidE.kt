package com.bradara.calmetra.uclfantasy.framework.datasource.model.feed.config

import com.google.gson.annotations.SerializedName

/**
 * The Android maintenance settings of the config feed: for the whole game and for single screens.
 */
data class MaintenanceAndroidE(
    @SerializedName("gameLevelMaintenance")
    val gameLevelMaintenance: GameLevelMaintenanceE?,
    @SerializedName("sectionLevelMaintenance")
    val sectionLevelMaintenance: List<SectionLevelMaintenanceE>?
)

/**
 * Maintenance of the whole game for the app versions it names.
 */
data class GameLevelMaintenanceE(
    @SerializedName("affectedVersion")
    val affectedVersion: String?,
    @SerializedName("crashInLowerVersion")
    val crashInLowerVersion: Boolean?,
    @SerializedName("isVisible")
    val isVisible: Boolean?,
    @SerializedName("tryOnWeb")
    val tryOnWeb: Boolean?,
    @SerializedName("showUpdateButton")
    val showUpdateButton: Boolean?
)

/**
 * Maintenance of one screen, in the same shape as [GameLevelMaintenanceE].
 */
data class SectionLevelMaintenanceE(
    @SerializedName("screenName")
    val screenName: String,
    @SerializedName("affectedVersion")
    val affectedVersion: String?,
    @SerializedName("crashInLowerVersion")
    val crashInLowerVersion: Boolean?,
    @SerializedName("isVisible")
    val isVisible: Boolean?,
    @SerializedName("tryOnWeb")
    val tryOnWeb: Boolean?,
    @SerializedName("showUpdateButton")
    val showUpdateButton: Boolean?
)
