/*
 * Decides whether game-wide or per-section maintenance applies to the running app version, reading
 * maintenance settings from the shared Store config. Both checks take the same path: fetch the
 * entry, require it to be non-null and isVisible, then hand its affectedVersion and
 * crashInLowerVersion to isMaintenanceEnabled. A missing config, or one with no maintenance
 * entries, makes both checks return false.
 */
package com.bradara.calmetra.uclfantasy.business.data.source

import com.bradara.calmetra.uclfantasy.business.Store
import com.bradara.calmetra.uclfantasy.business.domain.config.maintenance.GameLevelMaintenance
import com.bradara.calmetra.uclfantasy.business.domain.config.maintenance.SectionLevelMaintenance
import com.bradara.calmetra.uclfantasy.framework.ui.common.compareToVersion
import com.bradara.calmetra.uclfantasy.framework.ui.maintenance.maintenanceConfigMapping

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class MaintenanceDataSource @Inject constructor(
    private val store: Store
) {

    fun getGameLevelMaintenance(): GameLevelMaintenance? {
        return store.config?.maintenanceAndroid?.gameLevelMaintenance
    }

    fun getSectionLevelMaintenance(tag: String): SectionLevelMaintenance? {
        // The tag is translated through maintenanceConfigMapping before comparing with screenName,
        // and only the first matching entry counts.
        return store.config?.maintenanceAndroid?.sectionLevelMaintenance?.firstOrNull { it.screenName == maintenanceConfigMapping[tag] }
    }

    fun isGameMaintenanceEnabled(currAppVersion: String): Boolean {
        val gameLevelMaintenance = getGameLevelMaintenance()
        // An invisible entry disables maintenance regardless of the version match.
        return if (gameLevelMaintenance != null && gameLevelMaintenance.isVisible) {
            isMaintenanceEnabled(
                currAppVersion,
                gameLevelMaintenance.affectedVersion,
                gameLevelMaintenance.crashInLowerVersion
            )
        }
        else false
    }

    fun isMaintenanceEnabled(
        currentAppVersion: String,
        crashedAppVersion: String,
        crashInLowerVersion: Boolean
    ): Boolean {
        // Both levels route through this comparison; crashInLowerVersion widens the match from
        // compare == 0 to any non-positive compare result.
        val compare = currentAppVersion.compareToVersion(crashedAppVersion)
        return if (crashInLowerVersion) compare <= 0
        else compare == 0
    }

    fun isSectionLevelMaintenanceEnabled(tag: String, currAppVersion: String): Boolean {
        val sectionLevelMaintenance = getSectionLevelMaintenance(tag)
        // Uses the same visibility gate as the game-level check, applied to one section's entry.
        return if (sectionLevelMaintenance != null && sectionLevelMaintenance.isVisible) {
            isMaintenanceEnabled(
                currAppVersion,
                sectionLevelMaintenance.affectedVersion,
                sectionLevelMaintenance.crashInLowerVersion
            )
        }
        else false
    }

}
