/*
 * Converts the tutorial carousel config, which holds separate lists of Android and iOS entries,
 * between entity and domain form. It does not map entries itself: it takes the two per-platform
 * mappers through injection and applies them to each list element, so its output depends on their
 * field copies.
 */
package com.bradara.calmetra.uclfantasy.framework.datasource.mappers.feature_card.config

import com.bradara.calmetra.uclfantasy.business.domain.feature_card.config.Android
import com.bradara.calmetra.uclfantasy.business.domain.feature_card.config.IOS
import com.bradara.calmetra.uclfantasy.business.domain.feature_card.config.TutorialCarousel
import com.bradara.calmetra.uclfantasy.business.utils.EntityMapper
import com.bradara.calmetra.uclfantasy.framework.datasource.model.feature_card.config.AndroidEntity
import com.bradara.calmetra.uclfantasy.framework.datasource.model.feature_card.config.IOSEntity
import com.bradara.calmetra.uclfantasy.framework.datasource.model.feature_card.config.TutorialCarouselEntity

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class TutorialCarouselEntityMapper @Inject constructor(
    private val androidEntityMapper: AndroidEntityMapper,
    private val iosEntityMapper: IOSEntityMapper
) : EntityMapper<TutorialCarouselEntity, TutorialCarousel> {

    override fun toDomain(entity: TutorialCarouselEntity): TutorialCarousel {
        return TutorialCarousel(
            android = entity.android?.map { androidEntityMapper.toDomain(it) } ?: null,
            ios = entity.ios?.map { iosEntityMapper.toDomain(it) } ?: null
        )
    }

    override fun toEntity(domain: TutorialCarousel): TutorialCarouselEntity {
        return TutorialCarouselEntity(
            android = domain.android?.map { androidEntityMapper.toEntity(it) } ?: null,
            ios = domain.ios?.map { iosEntityMapper.toEntity(it) } ?: null
        )
    }
}
