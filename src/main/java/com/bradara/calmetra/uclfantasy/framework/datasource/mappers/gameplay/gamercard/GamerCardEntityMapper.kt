package com.bradara.calmetra.uclfantasy.framework.datasource.mappers.gameplay.gamercard

import com.bradara.calmetra.uclfantasy.business.Store
import com.bradara.calmetra.uclfantasy.business.domain.gameplay.gamercard.GamerCard
import com.bradara.calmetra.uclfantasy.business.domain.gameplay.gamercard.MDStatusEnum
import com.bradara.calmetra.uclfantasy.business.domain.gameplay.gamercard.toTrendEnum
import com.bradara.calmetra.uclfantasy.business.utils.EntityMapper
import com.bradara.calmetra.uclfantasy.framework.datasource.model.gameplay.gamercard.GamerCardEntity
import com.bradara.calmetra.uclfantasy.framework.helper.date.convertCestToLocal
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class GamerCardEntityMapper @Inject constructor(
    private val playerDetailEntityMapper: PlayerDetailEntityMapper,
    private val gamerCardLeagueEMapper: GamerCardLeagueEMapper,
    private val mdPointsEMapper: MDPointsEMapper,
    private val store: Store,
) : EntityMapper<GamerCardEntity, GamerCard> {
    override fun toDomain(entity: GamerCardEntity): GamerCard {
        // The config is read once, so all five local dates use the same offset. The config may
        // be null, and then the offset is 0.
        val config = store.config
        // Each md date string (null becomes "") goes through convertCestToLocal with the config
        // offset and the pattern "MM/dd/yyyy HH:mm:ss". mdStatusEnum is the first MDStatusEnum
        // whose value equals isFixturePtCard and falls back to FIXTURE when none matches. trRank
        // and trPrevRank become 0 when null, and trTopPer becomes 0.0. Note that the entity's
        // avgMdPoinst feeds the domain's avgMdPoints.
        return GamerCard(
            allMdPoinst = entity.allMdPoinst?.map {
                // A null points list becomes an empty list. toEntity later writes that empty list
                // back, so a null list is not restored on a round trip.
                mdPointsEMapper.toDomain(it)
            } ?: emptyList(),
            avgMdPoints = entity.avgMdPoinst?.map {
                mdPointsEMapper.toDomain(it)
            } ?: emptyList(),
            deadLineDate = entity.deadLineDate,
            gameDay = entity.gameDay,
            gdIsCurr = entity.gdIsCurr,
            gdIsLckd = entity.gdIsLckd,
            gdPoints = entity.gdPoints,
            isAccountingFlag = entity.isAccountingFlag,
            isActNewUsr = entity.isActNewUsr,
            isDreamTeamShow = entity.isDreamTeamShow,
            isFixturePtCard = entity.isFixturePtCard,
            isFixturePtCardGDID = entity.isFixturePtCardGDID,
            isNewsletter = entity.isNewsletter,
            isOverallDreamShow = entity.isOverallDreamShow,
            isReturningUser = entity.isReturningUser,
            isTourActive = entity.isTourActive,
            lsTeamName = entity.lsTeamName,
            lsTrPoints = entity.lsTrPoints,
            lsTrRank = entity.lsTrRank,
            lsUserName = entity.lsUserName,
            matchDay = entity.matchDay,
            md1Date = entity.md1Date,
            md1Points = entity.md1Points,
            md2Date = entity.md2Date,
            md2Points = entity.md2Points,
            md3Date = entity.md3Date,
            md3Points = entity.md3Points,
            md4Date = entity.md4Date,
            md4Points = entity.md4Points,
            md5Date = entity.md5Date,
            md5Points = entity.md5Points,
            mdIsCurr = entity.mdIsCurr,
            mdIsLckd = entity.mdIsLckd,
            offSet = entity.offSet,
            playerDetails = entity.playerDetails?.map {
                // Unlike the other lists, playerDetails stays null when the entity has none, so
                // callers of the domain object must still handle null here.
                playerDetailEntityMapper.toDomain(it)
            },
            pointCalGamedayId = entity.pointCalGamedayId,
            ptGameday = entity.ptGameday,
            teamId = entity.teamId,
            teamName = entity.teamName,
            teamofWeek = entity.teamofWeek,
            trCode = entity.trCode,
            trPlayers = entity.trPlayers,
            trPoints = entity.trPoints,
            trRank = entity.trRank?.toInt() ?: 0,
            trPrevRank = entity.trPrevRank?.toInt() ?: 0,
            trTrend = entity.trTrend,
            userId = entity.userId,
            userName = entity.userName,
            utCode = entity.utCode,
            curLeagues = entity.curLeagues?.map {
                // orEmpty gives the same result as the ?: emptyList() used above: a null league
                // list becomes empty. Every element still goes through the league mapper.
                gamerCardLeagueEMapper.toDomain(it)
            }.orEmpty(),
            lasLeagues = entity.lasLeagues?.map {
                gamerCardLeagueEMapper.toDomain(it)
            }.orEmpty(),
            md1DateLocalWithOffset = convertCestToLocal(entity.md1Date.orEmpty(),config?.offset ?: 0, "MM/dd/yyyy HH:mm:ss"),
            md2DateLocalWithOffset = convertCestToLocal(entity.md2Date.orEmpty(),config?.offset ?: 0, "MM/dd/yyyy HH:mm:ss"),
            md3DateLocalWithOffset = convertCestToLocal(entity.md3Date.orEmpty(),config?.offset ?: 0, "MM/dd/yyyy HH:mm:ss"),
            md4DateLocalWithOffset = convertCestToLocal(entity.md4Date.orEmpty(),config?.offset ?: 0, "MM/dd/yyyy HH:mm:ss"),
            md5DateLocalWithOffset = convertCestToLocal(entity.md5Date.orEmpty(),config?.offset ?: 0, "MM/dd/yyyy HH:mm:ss"),
            mdStatusEnum = MDStatusEnum.values().find { it.value == entity.isFixturePtCard } ?: MDStatusEnum.FIXTURE ,
            trendEnum = entity.trTrend?.toTrendEnum(),
            trTopPer = entity.trTopPer?.toDouble() ?: 0.0
        )
    }

    override fun toEntity(domain: GamerCard): GamerCardEntity {
        return GamerCardEntity(
            allMdPoinst = domain.allMdPoinst.map {
                // Lists are written as they are, so an empty domain list becomes an empty entity
                // list and never null.
                mdPointsEMapper.toEntity(it)
            },
            avgMdPoinst = domain.avgMdPoints.map {
                mdPointsEMapper.toEntity(it)
            },
            deadLineDate = domain.deadLineDate,
            gameDay = domain.gameDay,
            gdIsCurr = domain.gdIsCurr,
            gdIsLckd = domain.gdIsLckd,
            gdPoints = domain.gdPoints,
            isAccountingFlag = domain.isAccountingFlag,
            isActNewUsr = domain.isActNewUsr,
            isDreamTeamShow = domain.isDreamTeamShow,
            isFixturePtCard = domain.isFixturePtCard,
            isFixturePtCardGDID = domain.isFixturePtCardGDID,
            isNewsletter = domain.isNewsletter,
            isOverallDreamShow = domain.isOverallDreamShow,
            isReturningUser = domain.isReturningUser,
            isTourActive = domain.isTourActive,
            lsTeamName = domain.lsTeamName,
            lsTrPoints = domain.lsTrPoints,
            lsTrRank = domain.lsTrRank,
            lsUserName = domain.lsUserName,
            matchDay = domain.matchDay,
            md1Date = domain.md1Date,
            md1Points = domain.md1Points,
            md2Date = domain.md2Date,
            md2Points = domain.md2Points,
            md3Date = domain.md3Date,
            md3Points = domain.md3Points,
            md4Date = domain.md4Date,
            md4Points = domain.md4Points,
            md5Date = domain.md5Date,
            md5Points = domain.md5Points,
            mdIsCurr = domain.mdIsCurr,
            mdIsLckd = domain.mdIsLckd,
            offSet = domain.offSet,
            playerDetails = domain.playerDetails?.map {
                playerDetailEntityMapper.toEntity(it)
            },
            pointCalGamedayId = domain.pointCalGamedayId,
            ptGameday = domain.ptGameday,
            teamId = domain.teamId,
            teamName = domain.teamName,
            teamofWeek = domain.teamofWeek,
            trCode = domain.trCode,
            trPlayers = domain.trPlayers,
            trPoints = domain.trPoints,
            trRank = domain.trRank,
            trPrevRank = domain.trPrevRank,
            trTrend = domain.trTrend,
            userId = domain.userId,
            userName = domain.userName,
            utCode = domain.utCode,
            curLeagues = domain.curLeagues.map {
                // map keeps the order of elements, so the league order in the entity matches the
                // order in the domain object.
                gamerCardLeagueEMapper.toEntity(it)
            },
            lasLeagues = domain.lasLeagues.map {
                gamerCardLeagueEMapper.toEntity(it)
            },
            trTopPer = domain.trTopPer
        )
    }
}
