/*
 * Combines an optional whole-game maintenance entry with a list of per-section entries.
 */
package com.bradara.calmetra.uclfantasy.business.domain.config.maintenance

data class MaintenanceAndroid(
    val gameLevelMaintenance: GameLevelMaintenance?,
    val sectionLevelMaintenance: List<SectionLevelMaintenance>
)
