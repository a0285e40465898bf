package com.bradara.calmetra.uclfantasy.framework.datasource.mappers.config

import com.bradara.calmetra.uclfantasy.business.domain.config.maintenance.GameLevelMaintenance
import com.bradara.calmetra.uclfantasy.business.domain.config.maintenance.MaintenanceAndroid
import com.bradara.calmetra.uclfantasy.business.domain.config.maintenance.SectionLevelMaintenance
import com.bradara.calmetra.uclfantasy.framework.datasource.model.feed.config.MaintenanceAndroidE
import com.bradara.calmetra.uclfantasy.framework.datasource.model.feed.config.SectionLevelMaintenanceE
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class MaintenanceEMapperTest {

    private val mapper = MaintenanceEMapper()

    @Test
    fun roundTripKeepsEveryFlagInItsPlace() {
        // The game and section flags are set in mixed true and false patterns, so swapping any two
        // positions would break equality.
        val maintenance = MaintenanceAndroid(
            GameLevelMaintenance("1.2.0", true, false, true, false),
            listOf(SectionLevelMaintenance("leagues", "1.1.0", false, true, true, false))
        )
        assertEquals(maintenance, mapper.toDomain(mapper.toEntity(maintenance)))
    }

    @Test
    fun missingValuesReadAsOff() {
        val domain = mapper.toDomain(
            MaintenanceAndroidE(null, listOf(SectionLevelMaintenanceE("stats", null, null, null, null, null)))
        )
        assertNull(domain.gameLevelMaintenance)
        // A null version becomes an empty string and each null flag becomes false; the screen name
        // passes through.
        assertEquals(listOf(SectionLevelMaintenance("stats", "", false, false, false, false)), domain.sectionLevelMaintenance)
        // A null section list maps to an empty list.
        assertEquals(emptyList<SectionLevelMaintenance>(), mapper.toDomain(MaintenanceAndroidE(null, null)).sectionLevelMaintenance)
    }
}
