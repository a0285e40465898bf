/*
 * Copies a raw cookie's twelve fields between the RawCookieEnitty storage model and the domain
 * RawCookie, with no defaults or conversions. It is a stateless singleton, and AuthEntityMapper
 * uses it for the nested cookie.
 */
package com.bradara.calmetra.uclfantasy.framework.datasource.mappers.auth

import com.bradara.calmetra.uclfantasy.business.domain.auth.RawCookie
import com.bradara.calmetra.uclfantasy.business.utils.EntityMapper
import com.bradara.calmetra.uclfantasy.framework.datasource.model.auth.RawCookieEnitty
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class RawCookieEntityMapper
@Inject
constructor() : EntityMapper<RawCookieEnitty, RawCookie> {
  override fun toDomain(entity: RawCookieEnitty): RawCookie {
    entity.apply {
      // Both directions list the same twelve fields in the same order. A new cookie field
      // therefore needs to be added to both classes and to both of these calls.
      return RawCookie(
        countryId,
        countryName,
        favTeamId,
        fullName,
        gigyaId,
        guid,
        isGdprActive,
        isLeagueCodeCopied,
        isLeagueCodeShared,
        isTeamExists,
        socialId,
        teamName
      )
    }
  }

  override fun toEntity(domain: RawCookie): RawCookieEnitty {
    domain.apply {
      // Values pass through unchanged, so a null in the domain object stays null in the entity.
      return RawCookieEnitty(
        countryId,
        countryName,
        favTeamId,
        fullName,
        gigyaId,
        guid,
        isGdprActive,
        isLeagueCodeCopied,
        isLeagueCodeShared,
        isTeamExists,
        socialId,
        teamName
      )
    }
  }
}
