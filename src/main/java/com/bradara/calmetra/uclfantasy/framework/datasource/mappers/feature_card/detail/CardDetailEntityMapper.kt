package com.bradara.calmetra.uclfantasy.framework.datasource.mappers.feature_card.detail

import com.bradara.calmetra.uclfantasy.business.domain.feature_card.detail.CardDetail
import com.bradara.calmetra.uclfantasy.business.domain.gameplay.gamercard.PlayerDetail
import com.bradara.calmetra.uclfantasy.business.utils.EntityMapper
import com.bradara.calmetra.uclfantasy.framework.datasource.model.feature_card.detail.CardDetailEntity
import com.bradara.calmetra.uclfantasy.framework.datasource.model.feature_card.detail.PlayerDetailEntity
import com.bradara.calmetra.uclfantasy.framework.helper.date.convertCestToLocal

import javax.inject.Inject
import javax.inject.Singleton

/**
 * Injected with PlayerDetailEntityMapper, which it calls only for playerDetails, and it holds no
 * state between calls. For the computed deadline, the output pattern writes an hour of 20 as 08
 * followed by the PM marker and shortens the year to its last two digits, while month and day keep
 * two digits each.
 */
@Singleton
class CardDetailEntityMapper @Inject constructor(
    private val playerDetailEntityMapper: PlayerDetailEntityMapper
) :
    EntityMapper<CardDetailEntity, CardDetail> {

    /**
     * Copies the stored fields and adds two derived values. isAutoPlay falls back to 1 when the
     * entity has none, and deadLineDateLocalWithOffset is built from deadLineDate and offSet. playerDetails is
     * mapped per element, with null staying null.
     */
    override fun toDomain(entity: CardDetailEntity): CardDetail {
        // deadLineDateLocalWithOffset receives a missing date as an empty string and a missing offSet as 0. Its
        // patterns go from a four-digit year and 24-hour clock to a two-digit year, 12-hour clock
        // and AM/PM marker.
        return CardDetail(
            deadLineDate = entity.deadLineDate,
            gameDay = entity.gameDay,
            gdIsCurr = entity.gdIsCurr,
            gdIsLckd = entity.gdIsLckd,
            gdPoints = entity.gdPoints,
            isActNewUsr = entity.isActNewUsr,
            isFixturePtCard = entity.isFixturePtCard,
            isFixturePtCardGDID = entity.isFixturePtCardGDID,
            isNewsletter = entity.isNewsletter,
            isReturningUser = entity.isReturningUser,
            lsGdFlag = entity.lsGdFlag,
            matchDay = entity.matchDay,
            md1Date = entity.md1Date,
            md1Points = entity.md1Points,
            md2Date = entity.md2Date,
            md2Points = entity.md2Points,
            md3Date = entity.md3Date,
            md3Points = entity.md3Points,
            md4Date = entity.md4Date,
            md4Points = entity.md4Points,
            mdIsCurr = entity.mdIsCurr,
            mdIsLckd = entity.mdIsLckd,
            offSet = entity.offSet,
            playerDetails = entity.playerDetails?.map { playerDetailEntityMapper.toDomain(it) },
            ptGameday = entity.ptGameday,
            teamId = entity.teamId,
            teamName = entity.teamName,
            trCode = entity.trCode,
            trPlayers = entity.trPlayers,
            trPoints = entity.trPoints,
            trRank = entity.trRank,
            userId = entity.userId,
            userName = entity.userName,
            utCode = entity.utCode,
            utCodeNew = entity.utCodeNew,
            isAutoPlay = entity.isAutoPlay ?: 1,
            deadLineDateLocalWithOffset = convertCestToLocal(
                entity.deadLineDate.orEmpty(),
                entity.offSet ?: 0,
                "MM/dd/yyyy HH:mm:ss",
                "MM/dd/yy hh:mm:ss a"
            )
        )
    }


    override fun toEntity(domain: CardDetail): CardDetailEntity {
        return CardDetailEntity(
            deadLineDate = domain.deadLineDate,
            gameDay = domain.gameDay,
            gdIsCurr = domain.gdIsCurr,
            gdIsLckd = domain.gdIsLckd,
            gdPoints = domain.gdPoints,
            isActNewUsr = domain.isActNewUsr,
            isFixturePtCard = domain.isFixturePtCard,
            isFixturePtCardGDID = domain.isFixturePtCardGDID,
            isNewsletter = domain.isNewsletter,
            isReturningUser = domain.isReturningUser,
            lsGdFlag = domain.lsGdFlag,
            matchDay = domain.matchDay,
            md1Date = domain.md1Date,
            md1Points = domain.md1Points,
            md2Date = domain.md2Date,
            md2Points = domain.md2Points,
            md3Date = domain.md3Date,
            md3Points = domain.md3Points,
            md4Date = domain.md4Date,
            md4Points = domain.md4Points,
            mdIsCurr = domain.mdIsCurr,
            mdIsLckd = domain.mdIsLckd,
            offSet = domain.offSet,
            playerDetails = domain.playerDetails?.map { playerDetailEntityMapper.toEntity(it) },
            ptGameday = domain.ptGameday,
            teamId = domain.teamId,
            teamName = domain.teamName,
            trCode = domain.trCode,
            trPlayers = domain.trPlayers,
            trPoints = domain.trPoints,
            trRank = domain.trRank,
            userId = domain.userId,
            userName = domain.userName,
            utCode = domain.utCode,
            utCodeNew = domain.utCodeNew,
            isAutoPlay = domain.isAutoPlay
        )
    }
}
