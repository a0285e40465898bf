/*
 * Maps the Android block of the feature card config between its entity and domain shapes. Each
 * field goes to the same-named field in both directions, with no defaults or conversions, so a
 * round trip returns equal values.
 */
package com.bradara.calmetra.uclfantasy.framework.datasource.mappers.feature_card.config

import com.bradara.calmetra.uclfantasy.business.domain.feature_card.config.Android
import com.bradara.calmetra.uclfantasy.business.utils.EntityMapper
import com.bradara.calmetra.uclfantasy.framework.datasource.model.feature_card.config.AndroidEntity

import javax.inject.Inject
import javax.inject.Singleton

/**
 * Holds no state, so one shared injected instance can serve every caller.
 */
@Singleton
class AndroidEntityMapper @Inject constructor() : EntityMapper<AndroidEntity, Android> {

    override fun toDomain(entity: AndroidEntity) = Android(
        heading = entity.heading,
        imgVersion = entity.imgVersion,
        linkText = entity.linkText,
        showLink = entity.showLink,
        subHeading1 = entity.subHeading1,
        subHeading2 = entity.subHeading2,
        uri = entity.uri
    )

    override fun toEntity(domain: Android) = AndroidEntity(
        heading = domain.heading,
        imgVersion = domain.imgVersion,
        linkText = domain.linkText,
        showLink = domain.showLink,
        subHeading1 = domain.subHeading1,
        subHeading2 = domain.subHeading2,
        uri = domain.uri
    )
}
