/*
 * Builds an AuthRequestEntity from the domain AuthRequest by copying its thirteen fields one for
 * one. The class has no @Singleton scope and holds no state.
 */
package com.bradara.calmetra.uclfantasy.framework.datasource.mappers.auth

import com.bradara.calmetra.uclfantasy.business.domain.auth.AuthRequest
import com.bradara.calmetra.uclfantasy.business.utils.EntityMapper
import com.bradara.calmetra.uclfantasy.framework.datasource.model.auth.AuthRequestEntity
import javax.inject.Inject

class AuthRequestEntityMapper
@Inject
constructor() : EntityMapper<AuthRequestEntity, AuthRequest> {
  override fun toDomain(entity: AuthRequestEntity): AuthRequest {
    TODO("Not yet implemented")
  }

  override fun toEntity(domain: AuthRequest): AuthRequestEntity {
    domain.apply {
      // All thirteen values are passed by position. If two constructor parameters of the same type
      // were reordered, fields would swap without any compile error.
      return AuthRequestEntity(
        accessToken,
        countryCode,
        favTeamId,
        fullName,
        gigyaId,
        level,
        levelName,
        optType,
        platformId,
        profilePic,
        socialId,
        userId,
        isFirstSeason
      )
    }
  }
}
