/*
 * Converts between the AndroidEntity feed config model and the Android domain object. On the way
 * in it fills defaults for missing entity fields, and on the way out it copies every field back
 * unchanged. The mapper holds no state, and one instance is shared through injection.
 */
package com.bradara.calmetra.uclfantasy.framework.datasource.mappers

import com.bradara.calmetra.uclfantasy.business.domain.config.Android
import com.bradara.calmetra.uclfantasy.business.utils.EntityMapper
import com.bradara.calmetra.uclfantasy.framework.datasource.model.feed.config.AndroidEntity
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class AndroidEntityMapper @Inject constructor() :
    EntityMapper<AndroidEntity, Android> {
    /**
     * Each null field gets a fixed default: an empty string for text, 0.0 for imgVersion and false
     * for showLink. As a result, the Android object built here never holds a null.
     */
    override fun toDomain(entity: AndroidEntity): Android {
        return Android(
            heading = entity.heading ?: "",
            imgVersion = entity.imgVersion ?: 0.0,
            linkText = entity.linkText ?: "",
            showLink = entity.showLink ?: false,
            subHeading1 = entity.subHeading1 ?: "",
            subHeading2 = entity.subHeading2 ?: "",
            uri = entity.uri ?: "",
            subHeading3 = entity.subHeading3 ?: ""
        )
    }

    override fun toEntity(domain: Android): AndroidEntity {
        return AndroidEntity(
            heading = domain.heading,
            imgVersion = domain.imgVersion,
            linkText = domain.linkText,
            showLink = domain.showLink,
            subHeading1 = domain.subHeading1,
            subHeading2 = domain.subHeading2,
            uri = domain.uri,
            subHeading3 = domain.subHeading3
        )
    }
}
