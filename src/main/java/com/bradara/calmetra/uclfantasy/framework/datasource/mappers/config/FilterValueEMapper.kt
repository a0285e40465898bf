/*
 * Maps a filter toggle between its feed model and its domain form. Nulls are replaced with fixed
 * defaults on the way in.
 */
package com.bradara.calmetra.uclfantasy.framework.datasource.mappers.config

import com.bradara.calmetra.uclfantasy.business.domain.config.FilterToggle
import com.bradara.calmetra.uclfantasy.business.utils.EntityMapper
import com.bradara.calmetra.uclfantasy.framework.datasource.model.feed.config.FilterToggleE
import javax.inject.Inject

class FilterValueEMapper
@Inject
constructor() : EntityMapper<FilterToggleE, FilterToggle> {
  override fun toDomain(entity: FilterToggleE): FilterToggle {
    entity.apply {
      // For example, an entity with a null value and a null isVisible becomes FilterToggle(-1, "",
      // "", false). toEntity copies these defaults back, so the original nulls are lost after a
      // round trip.
      return FilterToggle(value ?: -1, displayTransKey ?: "", transKey ?: "", isVisible ?: false)
    }
  }

  override fun toEntity(domain: FilterToggle): FilterToggleE {
    domain.apply {
      return FilterToggleE(value, displayTransKey, transKey, isVisible)
    }
  }
}
