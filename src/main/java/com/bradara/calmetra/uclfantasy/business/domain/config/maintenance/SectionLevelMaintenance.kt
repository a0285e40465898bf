/*
 * Holds the same flags as GameLevelMaintenance but adds a screen name, so MaintenanceAndroid can
 * keep one entry per section in its list.
 */
package com.bradara.calmetra.uclfantasy.business.domain.config.maintenance

data class SectionLevelMaintenance(
    val screenName: String,
    val affectedVersion: String,
    val crashInLowerVersion: Boolean,
    val isVisible: Boolean,
    val tryOnWeb: Boolean,
    val showUpdateButton: Boolean
)
