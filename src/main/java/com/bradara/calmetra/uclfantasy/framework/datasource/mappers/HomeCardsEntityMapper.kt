/*
 * Copies home-card data, the card list and its scenario code, field for field between the
 * HomeCardsEntity feed model and the HomeCards domain model. Neither direction adds defaults or
 * transforms any value.
 */
package com.bradara.calmetra.uclfantasy.framework.datasource.mappers

import com.bradara.calmetra.uclfantasy.business.domain.config.HomeCards
import com.bradara.calmetra.uclfantasy.business.utils.EntityMapper
import com.bradara.calmetra.uclfantasy.framework.datasource.model.feed.config.HomeCardsEntity
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class HomeCardsEntityMapper @Inject constructor(
) : EntityMapper<HomeCardsEntity, HomeCards> {

    override fun toDomain(entity: HomeCardsEntity): HomeCards {
        return HomeCards(
            cardList =entity.cardList,
            scenarioCode = entity.scenarioCode
        )
    }

    override fun toEntity(domain: HomeCards): HomeCardsEntity {
        return HomeCardsEntity(
            cardList = domain.cardList,
            scenarioCode = domain.scenarioCode
        )
    }

}
