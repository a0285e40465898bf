package com.bradara.calmetra.uclfantasy.framework.datasource.mappers

import com.bradara.calmetra.uclfantasy.business.domain.config.TutorialCarousel
import com.bradara.calmetra.uclfantasy.business.utils.EntityMapper
import com.bradara.calmetra.uclfantasy.framework.datasource.model.feed.config.TutorialCarouselEntity
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class TutorialCarouselEntityMapper @Inject constructor(
    private val androidEntityMapper: AndroidEntityMapper
) : EntityMapper<TutorialCarouselEntity, TutorialCarousel> {
    /**
     * The ios list goes through the same androidEntityMapper as the others, and because null
     * becomes empty here, a round trip turns a null list in the entity into an empty one.
     */
    override fun toDomain(entity: TutorialCarouselEntity): TutorialCarousel {
        return TutorialCarousel(
            android = entity.android?.map { androidEntityMapper.toDomain(it) } ?: emptyList(),
            ios = entity.ios?.map { androidEntityMapper.toDomain(it) } ?: emptyList(),
            welcomeOnboard = entity.welcomeOnboard?.map { androidEntityMapper.toDomain(it) } ?: emptyList(),
            playedLastSeason = entity.playedLastSeason?.map { androidEntityMapper.toDomain(it) } ?: emptyList(),
            missedLastSeason = entity.missedLastSeason?.map { androidEntityMapper.toDomain(it) } ?: emptyList(),
            firstSeason = entity.firstSeason?.map { androidEntityMapper.toDomain(it) } ?: emptyList(),
            userEarnBadges = entity.userEarnBadges ?: emptyMap()
        )
    }

    override fun toEntity(domain: TutorialCarousel): TutorialCarouselEntity {
        return TutorialCarouselEntity(
            android = domain.android.map { androidEntityMapper.toEntity(it) },
            ios = domain.ios.map { androidEntityMapper.toEntity(it) },
            welcomeOnboard = domain.welcomeOnboard.map { androidEntityMapper.toEntity(it) },
            playedLastSeason = domain.playedLastSeason.map { androidEntityMapper.toEntity(it) },
            missedLastSeason = domain.missedLastSeason.map { androidEntityMapper.toEntity(it) },
            firstSeason = domain.firstSeason.map { androidEntityMapper.toEntity(it) },
            userEarnBadges = domain.userEarnBadges
        )
    }
}
