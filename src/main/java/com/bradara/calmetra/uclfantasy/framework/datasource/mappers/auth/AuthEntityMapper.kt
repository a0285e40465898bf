/*
 * Converts an AuthEntity into the domain Auth and back. The scalar fields are copied directly, and
 * the nested raw cookie is passed to the injected RawCookieEntityMapper in each direction.
 */
package com.bradara.calmetra.uclfantasy.framework.datasource.mappers.auth

import com.bradara.calmetra.uclfantasy.business.domain.auth.Auth
import com.bradara.calmetra.uclfantasy.business.utils.EntityMapper
import com.bradara.calmetra.uclfantasy.framework.datasource.model.auth.AuthEntity
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class AuthEntityMapper
@Inject
constructor (
  private val rawCookieEntityMapper: RawCookieEntityMapper
) : EntityMapper<AuthEntity, Auth> {
  override fun toDomain(entity: AuthEntity): Auth {
    entity.apply {
      return Auth(
        UCLCLASSIC007,
        rawCookieEntityMapper.toDomain(UCLCLASSICRAW),
        isFirstSeason,
        lsTrPoints,
        lsTrTpPercent
      )
    }
  }

  override fun toEntity(domain: Auth): AuthEntity {
    domain.apply {
      return AuthEntity(
        encodedCookie,
        rawCookieEntityMapper.toEntity(rawCookie),
        isFirstSeason,
        lsTrPoints,
        lsTrTpPercent
      )
    }
  }
}
