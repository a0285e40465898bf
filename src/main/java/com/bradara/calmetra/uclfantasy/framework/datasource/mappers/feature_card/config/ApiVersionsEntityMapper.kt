/*
 * Converts the API version trio (comp, team and trans versions) between entity and domain form by
 * copying each field directly in both directions.
 */
package com.bradara.calmetra.uclfantasy.framework.datasource.mappers.feature_card.config

import com.bradara.calmetra.uclfantasy.business.domain.feature_card.config.ApiVersions
import com.bradara.calmetra.uclfantasy.business.utils.EntityMapper
import com.bradara.calmetra.uclfantasy.framework.datasource.model.feature_card.config.ApiVersionsEntity

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class ApiVersionsEntityMapper @Inject constructor() : EntityMapper<ApiVersionsEntity, ApiVersions> {

    /**
     * FeatureCardConfigEntityMapper calls this inside a ?.let, so from there it only ever receives
     * a non-null apiVersions.
     */
    override fun toDomain(entity: ApiVersionsEntity) = ApiVersions(
        compVersion = entity.compVersion,
        teamVersion = entity.teamVersion,
        transVersion = entity.transVersion
    )

    override fun toEntity(domain: ApiVersions) = ApiVersionsEntity(
        compVersion = domain.compVersion,
        teamVersion = domain.teamVersion,
        transVersion = domain.transVersion
    )
}
