/*
 * Groups three nullable Int versions: compVersion, teamVersion and transVersion.
 */
package com.bradara.calmetra.uclfantasy.business.domain.feature_card.config

data class ApiVersions(
    val compVersion: Int?,
    val teamVersion: Int?,
    val transVersion: Int?
)
