/*
 * Converts iOS feature-card config between the stored IOSEntity and the domain IOS model. It
 * copies each of the seven fields under the same name, with no defaults or conversion. It has no
 * dependencies of its own, so the one singleton instance can be shared, and
 * TutorialCarouselEntityMapper calls it once per list element.
 */
package com.bradara.calmetra.uclfantasy.framework.datasource.mappers.feature_card.config

import com.bradara.calmetra.uclfantasy.business.domain.feature_card.config.IOS
import com.bradara.calmetra.uclfantasy.business.utils.EntityMapper
import com.bradara.calmetra.uclfantasy.framework.datasource.model.feature_card.config.IOSEntity

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class IOSEntityMapper @Inject constructor() : EntityMapper<IOSEntity, IOS> {
    override fun toDomain(entity: IOSEntity): IOS {
        return IOS(
            heading = entity.heading,
            imgVersion = entity.imgVersion,
            linkText = entity.linkText,
            showLink = entity.showLink,
            subHeading1 = entity.subHeading1,
            subHeading2 = entity.subHeading2,
            uri = entity.uri
        )
    }

    override fun toEntity(domain: IOS): IOSEntity {
        return IOSEntity(
            heading = domain.heading,
            imgVersion = domain.imgVersion,
            linkText = domain.linkText,
            showLink = domain.showLink,
            subHeading1 = domain.subHeading1,
            subHeading2 = domain.subHeading2,
            uri = domain.uri
        )
    }
}
