/*
 * Immutable bundle of token, profile and id fields; only countryCode and favTeamId may be null.
 */
package com.bradara.calmetra.uclfantasy.business.domain.auth

data class AuthRequest(
    val accessToken: String,
    val countryCode: String?,
    val favTeamId: String?,
    val fullName: String,
    val gigyaId: String,
    val level: String,
    val levelName: String,
    val optType: Int = 1,
    val platformId: Int,
    val profilePic: String,
    val socialId: Int,
    val userId: Int,
    val isFirstSeason: Int
)
