package com.bradara.calmetra.uclfantasy.framework.datasource.mappers

import com.bradara.calmetra.uclfantasy.business.Store
import com.bradara.calmetra.uclfantasy.business.domain.config.getTeamLogoUrl
import com.bradara.calmetra.uclfantasy.business.domain.player.Player
import com.bradara.calmetra.uclfantasy.business.domain.player.toPlayerQStatusEnum
import com.bradara.calmetra.uclfantasy.business.utils.EntityMapper
import com.bradara.calmetra.uclfantasy.framework.datasource.model.player.PlayerEntity
import com.bradara.calmetra.uclfantasy.framework.datasource.model.player.VsMatchEntity
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class PlayerEntityMapper @Inject constructor(
    private val vsMatchEntityMapper: VsMatchEntityMapper,
    private val store: Store
) : EntityMapper<PlayerEntity, Player> {

    /**
     * Each match record carries two sides, cCode with location tLoc and vsCCode with vsTLoc. Home
     * is the side marked "H" and away the side marked "A". Example: tLoc "A", cCode "X", vsTLoc
     * "H", vsCCode "Y" gives Pair("Y", "X"). A code with no side marked for it stays "".
     */
    private fun getHomeAndAwayTeamCode(vsMatchEntity: VsMatchEntity): Pair<String, String> {
        var currentTeamHomeCode = ""
        var currentTeamAwayCode = ""
        // tLoc is checked before vsTLoc, so if both sides are "H" the cCode side wins.
        if (vsMatchEntity?.tLoc == "H") {
            // For Home
            currentTeamHomeCode = vsMatchEntity?.cCode ?: ""
        } else if (vsMatchEntity?.vsTLoc == "H") {
            currentTeamHomeCode = vsMatchEntity?.vsCCode ?: ""

        }

        if (vsMatchEntity?.tLoc == "A") {
            // For Away
            currentTeamAwayCode = vsMatchEntity?.cCode ?: ""
        } else if (vsMatchEntity?.vsTLoc == "A") {
            currentTeamAwayCode = vsMatchEntity?.vsCCode ?: ""
        }
        return Pair(currentTeamHomeCode, currentTeamAwayCode)
    }

    override fun toDomain(entity: PlayerEntity): Player {
        // Read once, so every URL built in this call uses the same config; with no config, the
        // jersey and logo URLs come out null.
        val configData = store.config
        
        // Generate jersey image URL if tId exists
        val derivedJerseyImgUrl = entity.tId?.let { tId ->
            val jerseyTemplate = if (entity.skill == 1) {
                configData?.gkJerseyImgUrl
            } else {
                configData?.playerJerseyImgUrl
            }
            // Language is fixed to "en" and {{TID}} takes the team id, e.g. a template
            // ".../{{lang}}/{{TID}}.png" with tId "50" gives ".../en/50.png". A missing template
            // leaves the URL null.
            jerseyTemplate?.replace("{{lang}}", "en")?.replace("{{TID}}", tId)
        }
        
        // Missing numbers become 0 or 0.0 and missing strings "", but teamPlayed, isActive and
        // isPlayed use -1 and mdId "-1", which keeps a missing value apart from a real 0. The four
        // team codes use only the first entry of each match list and are null if that list is null
        // or empty. Both image URLs join an endpoint, the id, ".jpg?v=" and the players image
        // version, e.g. id 101 and version 3 end in "101.jpg?v=3".
        return Player(
            avgPlayerPts = entity.avgPlayerPts ?: 0.0,
            avgPlayerValue = entity.avgPlayerValue ?: 0.0,
            cCode = entity.cCode ?: "",
            category1 = entity.category1 ?: 0.0,
            category2 = entity.category2 ?: 0.0,
            category3 = entity.category3 ?: 0.0,
            category4 = entity.category4 ?: 0.0,
            category5 = entity.category5 ?: 0.0,
            category6 = entity.category6 ?: 0.0,
            category7 = entity.category7 ?: 0.0,
            category8 = entity.category8 ?: 0.0,
            category9 = entity.category9 ?: 0.0,
            category10 = entity.category10 ?: 0.0,
            category11 = entity.category11 ?: 0.0,
            category12 = entity.category12 ?: 0.0,
            category13 = entity.category13 ?: 0.0,
            category14 = entity.category14 ?: 0.0,
            category15 = entity.category15 ?: 0.0,
            dTotPts = entity.dTotPts ?: 0.0,
            lastGdPoints = entity.lastGdPoints ?: 0.0,
            id = entity.id,
            roi = entity.roi ?: 0.0,
            selInPer = entity.selInPer ?: 0.0,
            selOutPer = entity.selOutPer ?: 0.0,
            selPer = entity.selPer ?: 0.0,
            value = entity.value ?: 0.0,

            assist = entity.assist ?: 0,
            skill = entity.skill ?: 0,
            trained = entity.trained ?: "",
            latinName = entity.latinName ?: "",
            matchAtd = entity.matchAtd ?: "",
            teamPlayed = entity.teamPlayed ?: -1,
            mTransferIn = entity.mTransferIn ?: 0,
            mTransferOut = entity.mTransferOut ?: 0,
            mOM = entity.mOM ?: 0,
            mOMPts = entity.mOMPts ?: 0,
            gS = entity.gS ?: 0,
            gOB = entity.gOB ?: 0,
            gC = entity.gC ?: 0,
            bR = entity.bR ?: 0,
            oG = entity.oG ?: 0,
            pM = entity.pM ?: 0,
            totPts = entity.totPts ?: 0,
            cS = entity.cS ?: 0,
            pS = entity.pS ?: 0,
            pE = entity.pE ?: 0,
            yC = entity.yC ?: 0,
            rC = entity.rC ?: 0,
            pC = entity.pC ?: 0,
            saves = entity.saves ?: 0,
            pDName = entity.pDName ?: "",
            pFName = entity.pFName ?: "",
            pStatus = entity.pStatus ?: "",
            tName = entity.tName ?: "",
            mdId = entity.mdId ?: "-1",
            upcomingHomeTeamCode = entity.upcomingMatchesList?.firstOrNull()?.let { getHomeAndAwayTeamCode(it).first },
            upcomingAwayTeamCode = entity.upcomingMatchesList?.firstOrNull()?.let { getHomeAndAwayTeamCode(it).second },
            currentHomeTeamCode = entity.currentMatchesList?.firstOrNull()?.let { getHomeAndAwayTeamCode(it).first },
            currentAwayTeamCode = entity.currentMatchesList?.firstOrNull()?.let { getHomeAndAwayTeamCode(it).second },
            tId = entity.tId ?: "",
            isActive = entity.isActive ?: -1,
            isPlayed = entity.isPlayed ?: -1,
            minsPlyd = entity.minsPlyd ?: 0,
            upcomingMatchesList = entity.upcomingMatchesList?.map { vsMatchEntity ->
                vsMatchEntityMapper.toDomain(vsMatchEntity)
            } ?: listOf(),
            currentMatchesList = entity.currentMatchesList?.map { vsMatchEntity ->
                vsMatchEntityMapper.toDomain(vsMatchEntity)
            } ?: listOf(),
            rating = entity.rating ?: 0f,
            imageUrl = configData?.ENDPOINTPLAYERIMAGE + "" + entity.id + ".jpg?v=" + configData?.imgVersions?.players,
            popupImageUrl = configData?.ENDPOINTPLAYERPOPUPIMAGE + entity.id + ".jpg?v=" + configData?.imgVersions?.players,
            jerseyImgUrl = derivedJerseyImgUrl,
            teamLogoUrl = entity.tId?.let { tId ->
                configData?.getTeamLogoUrl(tId)
            },
            qStatus = entity.qStatus.toPlayerQStatusEnum()
        )
    }

    override fun toEntity(domain: Player): PlayerEntity = with(domain) {
        PlayerEntity(
            avgPlayerPts = avgPlayerPts,
            avgPlayerValue = avgPlayerValue,
            cCode = cCode,
            category1 = category1,
            category2 = category2,
            category3 = category3,
            category4 = category4,
            category5 = category5,
            category6 = category6,
            category7 = category7,
            category8 = category8,
            category9 = category9,
            category10 = category10,
            category11 = category11,
            category12 = category12,
            category13 = category13,
            category14 = category14,
            category15 = category15,
            dTotPts = dTotPts,
            lastGdPoints = lastGdPoints,
            id = id,
            roi = roi,
            selInPer = (selInPer),
            selOutPer = (selOutPer),
            selPer = (selPer),
            value = value,
            assist = assist,
            skill = skill,
            trained = trained,
            latinName = latinName,
            matchAtd = matchAtd,
            teamPlayed = teamPlayed,
            mTransferIn = mTransferIn,
            mTransferOut = mTransferOut,
            mOM = mOM,
            mOMPts = mOMPts,
            gS = gS,
            gOB = gOB,
            gC = gC,
            bR = bR,
            oG = oG,
            pM = pM,
            totPts = totPts,
            cS = cS,
            pS = pS,
            pE = pE,
            yC = yC,
            rC = rC,
            pC = pC,
            saves = saves,
            pDName = pDName,
            pFName = pFName,
            pStatus = pStatus,
            tName = tName,
            mdId = mdId,
            tId = tId,
            upcomingMatchesList = upcomingMatchesList.map { vsMatchDomain ->
                vsMatchEntityMapper.toEntity(vsMatchDomain)
            },
            currentMatchesList = currentMatchesList.map { vsMatchDomain ->
                vsMatchEntityMapper.toEntity(vsMatchDomain)
            },
            isActive = isActive,
            isPlayed = isPlayed,
            minsPlyd = minsPlyd,
            rating = rating,
            qStatus = domain.qStatus.statusCode,
        )
    }
}
