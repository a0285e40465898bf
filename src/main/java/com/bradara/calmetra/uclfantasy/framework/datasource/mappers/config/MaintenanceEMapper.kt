/*
 * Translates the Android maintenance config between its feed model and the domain. The single
 * game-level block and the list of section-level blocks are mapped separately. Null flags are
 * turned into false and null versions into empty strings on the way in, while the way out copies
 * values unchanged.
 */
package com.bradara.calmetra.uclfantasy.framework.datasource.mappers.config

import com.bradara.calmetra.uclfantasy.business.domain.config.maintenance.GameLevelMaintenance
import com.bradara.calmetra.uclfantasy.business.domain.config.maintenance.MaintenanceAndroid
import com.bradara.calmetra.uclfantasy.business.domain.config.maintenance.SectionLevelMaintenance
import com.bradara.calmetra.uclfantasy.business.utils.EntityMapper
import com.bradara.calmetra.uclfantasy.framework.datasource.model.feed.config.GameLevelMaintenanceE
import com.bradara.calmetra.uclfantasy.framework.datasource.model.feed.config.MaintenanceAndroidE
import com.bradara.calmetra.uclfantasy.framework.datasource.model.feed.config.SectionLevelMaintenanceE
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class MaintenanceEMapper @Inject constructor(): EntityMapper<MaintenanceAndroidE, MaintenanceAndroid>{
  override fun toDomain(entity: MaintenanceAndroidE): MaintenanceAndroid {
    entity.apply {
      return MaintenanceAndroid(
        gameLevelMaintenance?.let {
          // A missing game-level block stays null instead of becoming a default object. A present
          // block has its null flags set to false and a null affectedVersion set to an empty
          // string.
          GameLevelMaintenance(
            it.affectedVersion.orEmpty(),
            it.crashInLowerVersion?: false,
            it.isVisible?: false,
            it.tryOnWeb?: false, it.showUpdateButton?: false
          )
        },
        sectionLevelMaintenance?.map {
          // Each section entry is mapped one to one in list order. screenName is copied with no
          // default. A null section list becomes an empty list, so the domain list is never null.
          SectionLevelMaintenance(
            it.screenName,
            it.affectedVersion.orEmpty(),
            it.crashInLowerVersion?: false,
            it.isVisible?: false,
            it.tryOnWeb?: false, it.showUpdateButton?: false
          )
        }?: listOf()
      )
    }
  }

  override fun toEntity(domain: MaintenanceAndroid): MaintenanceAndroidE {
    domain.apply {
      return MaintenanceAndroidE(
        gameLevelMaintenance?.let {
          GameLevelMaintenanceE(
            it.affectedVersion,
            it.crashInLowerVersion,
            it.isVisible,
            it.tryOnWeb,
            it.showUpdateButton
          )
        },
        sectionLevelMaintenance.map {
          // The domain section list is non-nullable, so it is mapped directly. An empty list
          // produces an empty entity list, not null.
          SectionLevelMaintenanceE(
            it.screenName,
            it.affectedVersion,
            it.crashInLowerVersion,
            it.isVisible,
            it.tryOnWeb, it.showUpdateButton
          )
        }
      )
    }
  }
}
