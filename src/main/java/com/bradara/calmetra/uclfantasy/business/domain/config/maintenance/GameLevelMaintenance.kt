/*
 * Carries maintenance flags for one affected version string, covering visibility, a web fallback
 * and an update button.
 */
package com.bradara.calmetra.uclfantasy.business.domain.config.maintenance

data class GameLevelMaintenance(
    val affectedVersion: String,
    val crashInLowerVersion: Boolean,
    val isVisible: Boolean,
    val tryOnWeb: Boolean,
    val showUpdateButton: Boolean
)
