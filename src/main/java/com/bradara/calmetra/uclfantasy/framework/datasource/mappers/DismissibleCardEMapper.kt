/*
 * Translates a dismissible card's configuration between the feed entity DismissibleCardE and the
 * DismissibleCard domain object, copying all nineteen fields by name in both directions. Nothing
 * is defaulted or validated, so the two classes must agree on each field's type. The mapper
 * carries no state between calls.
 */
package com.bradara.calmetra.uclfantasy.framework.datasource.mappers

import com.bradara.calmetra.uclfantasy.business.domain.config.DismissibleCard
import com.bradara.calmetra.uclfantasy.business.utils.EntityMapper
import com.bradara.calmetra.uclfantasy.framework.datasource.model.feed.config.DismissibleCardE
import javax.inject.Inject

class DismissibleCardEMapper @Inject constructor() :
    EntityMapper<DismissibleCardE, DismissibleCard> {
    /**
     * Flags such as isDismissible, isVisible and dismissOnButton, along with persistKey and
     * version, pass through exactly as stored. This method makes no decision about whether or how
     * the card is shown.
     */
    override fun toDomain(entity: DismissibleCardE): DismissibleCard {
        return DismissibleCard(
            buttonRedirectLink = entity.buttonRedirectLink,
            buttonRedirectLinkHeader = entity.buttonRedirectLinkHeader,
            buttonRedirectPage = entity.buttonRedirectPage,
            buttonTrans = entity.buttonTrans,
            desc1Trans = entity.desc1Trans,
            desc2Part1Trans = entity.desc2Part1Trans,
            desc2Part2Trans = entity.desc2Part2Trans,
            descLink = entity.descLink,
            descLinkHeader = entity.descLinkHeader,
            descLinkTrans = entity.descLinkTrans,
            dismissOnButton = entity.dismissOnButton,
            hasButton = entity.hasButton,
            inAppRedirect = entity.inAppRedirect,
            isDismissible = entity.isDismissible,
            isUrgent = entity.isUrgent,
            isVisible = entity.isVisible,
            persistKey = entity.persistKey,
            titleTrans = entity.titleTrans,
            version = entity.version
        )
    }

    override fun toEntity(domain: DismissibleCard): DismissibleCardE {
        return DismissibleCardE(
            buttonRedirectLink = domain.buttonRedirectLink,
            buttonRedirectLinkHeader = domain.buttonRedirectLinkHeader,
            buttonRedirectPage = domain.buttonRedirectPage,
            buttonTrans = domain.buttonTrans,
            desc1Trans = domain.desc1Trans,
            desc2Part1Trans = domain.desc2Part1Trans,
            desc2Part2Trans = domain.desc2Part2Trans,
            descLink = domain.descLink,
            descLinkHeader = domain.descLinkHeader,
            descLinkTrans = domain.descLinkTrans,
            dismissOnButton = domain.dismissOnButton,
            hasButton = domain.hasButton,
            inAppRedirect = domain.inAppRedirect,
            isDismissible = domain.isDismissible,
            isUrgent = domain.isUrgent,
            isVisible = domain.isVisible,
            persistKey = domain.persistKey,
            titleTrans = domain.titleTrans,
            version = domain.version
        )
    }
}
