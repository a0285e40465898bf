package com.bradara.calmetra.uclfantasy.framework.datasource.mappers.feature_card.config

import com.bradara.calmetra.uclfantasy.business.domain.feature_card.config.FeatureCardConfig
import com.bradara.calmetra.uclfantasy.business.utils.EntityMapper
import com.bradara.calmetra.uclfantasy.framework.datasource.model.feature_card.config.FeatureCardConfigEntity

import javax.inject.Inject

/**
 * The four injected mappers are the only collaborators, and the class keeps no other state, so
 * calls in any order give the same results. Fields other than the four nested parts, cardConstants
 * and list included, are assigned directly without a mapper, so their types must already match
 * between entity and domain.
 */
class FeatureCardConfigEntityMapper @Inject constructor(
    private val apiVersionsEntityMapper: ApiVersionsEntityMapper,
    private val imgVersionsEntityMapper: ImgVersionsEntityMapper,
    private val tutorialCarouselEntityMapper: TutorialCarouselEntityMapper,
    private val playerStatusImageEntityMapper: PlayerStatusImageEntityMapper
) : EntityMapper<FeatureCardConfigEntity, FeatureCardConfig> {

    /**
     * Each nested object is converted only when present. A null apiVersions, imgVersions,
     * tutorialCarousel or playerStatusImages stays null instead of becoming an empty object.
     * playerStatusImages keeps every key and converts only the values, so the domain map has the
     * same key set as the entity map. The two nullable flags default to false, so a missing value
     * reads as off.
     */
    override fun toDomain(entity: FeatureCardConfigEntity): FeatureCardConfig {
        // Named arguments make the order of this call irrelevant, but a field added to both
        // classes needs a line here and in toEntity, or it is not carried across. For example, an
        // entity playerStatusImages map with keys "a" and "b" yields a domain map with "a" and "b"
        // in the same iteration order, each value converted once. An empty map stays empty.
        return FeatureCardConfig(
            competitionClientId = entity.competitionClientId,
            apiVersions = entity.apiVersions?.let { apiVersionsEntityMapper.toDomain(it) },
            bASEURL = entity.bASEURL,
            brand = entity.brand,
            cardConstants = entity.cardConstants,
            cardTransUrl = entity.cardTransUrl,
            constraintsUrl = entity.constraintsUrl,
            dETAILBASEURL = entity.dETAILBASEURL,
            eNDPOINTPLAYERIMAGE = entity.eNDPOINTPLAYERIMAGE,
            eNDPOINTPLAYERPOPUPIMAGE = entity.eNDPOINTPLAYERPOPUPIMAGE,
            eNDPOINTTEAMIMAGE = entity.eNDPOINTTEAMIMAGE,
            fEEDBASEURL = entity.fEEDBASEURL,
            gAMEPLAYBASEURL = entity.gAMEPLAYBASEURL,
            gameId = entity.gameId,
            gkJerseyImgUrl = entity.gkJerseyImgUrl,
            imgVersions = entity.imgVersions?.let { imgVersionsEntityMapper.toDomain(it) },
            index = entity.index,
            lEAGUEBASEURL = entity.lEAGUEBASEURL,
            lEAGUESBASEURL = entity.lEAGUESBASEURL,
            list = entity.list,
            mAXFORMATIONCOMPID = entity.mAXFORMATIONCOMPID,
            pLATFORMIDANDROID = entity.pLATFORMIDANDROID,
            pLATFORMIDIOS = entity.pLATFORMIDIOS,
            partners = entity.partners,
            playerCardJerseyImgUrl = entity.playerCardJerseyImgUrl,
            playerJerseyImgUrl = entity.playerJerseyImgUrl,
            playerPos = entity.playerPos,
            playerScoring = entity.playerScoring,
            playerStatusImages = entity.playerStatusImages?.mapValues { (_, value) ->
                playerStatusImageEntityMapper.toDomain(value)
            },
            privateLeague = entity.privateLeague,
            publicLeague = entity.publicLeague,
            schemaVersion = entity.schemaVersion,
            sortByArr = entity.sortByArr,
            tOURID = entity.tOURID,
            teamsUrl = entity.teamsUrl,
            tutorialCarousel = entity.tutorialCarousel?.let { tutorialCarouselEntityMapper.toDomain(it) },
            uefaCardBackground = entity.uefaCardBackground,
            uefaCardUrl = entity.uefaCardUrl,
            uefaGHCardBackground = entity.uefaGHCardBackground,
            winnerTeam = entity.winnerTeam,
            cardImageName = entity.cardImageName,
            playerUrl = entity.playerUrl,
            playerByIdsUrl = entity.playerByIdsUrl,
            fallbackToPlayerUrl = entity.fallbackToPlayerUrl ?: false,
            isFinalMatchLive = entity.isFinalMatchLive ?: false
        )
    }

    override fun toEntity(domain: FeatureCardConfig): FeatureCardConfigEntity {
        return FeatureCardConfigEntity(
            competitionClientId = domain.competitionClientId,
            apiVersions = domain.apiVersions?.let { apiVersionsEntityMapper.toEntity(it) },
            bASEURL = domain.bASEURL,
            brand = domain.brand,
            cardConstants = domain.cardConstants,
            cardTransUrl = domain.cardTransUrl,
            constraintsUrl = domain.constraintsUrl,
            dETAILBASEURL = domain.dETAILBASEURL,
            eNDPOINTPLAYERIMAGE = domain.eNDPOINTPLAYERIMAGE,
            eNDPOINTPLAYERPOPUPIMAGE = domain.eNDPOINTPLAYERPOPUPIMAGE,
            eNDPOINTTEAMIMAGE = domain.eNDPOINTTEAMIMAGE,
            fEEDBASEURL = domain.fEEDBASEURL,
            gAMEPLAYBASEURL = domain.gAMEPLAYBASEURL,
            gameId = domain.gameId,
            gkJerseyImgUrl = domain.gkJerseyImgUrl,
            imgVersions = domain.imgVersions?.let { imgVersionsEntityMapper.toEntity(it) },
            index = domain.index,
            lEAGUEBASEURL = domain.lEAGUEBASEURL,
            lEAGUESBASEURL = domain.lEAGUESBASEURL,
            list = domain.list,
            mAXFORMATIONCOMPID = domain.mAXFORMATIONCOMPID,
            pLATFORMIDANDROID = domain.pLATFORMIDANDROID,
            pLATFORMIDIOS = domain.pLATFORMIDIOS,
            partners = domain.partners,
            playerCardJerseyImgUrl = domain.playerCardJerseyImgUrl,
            playerJerseyImgUrl = domain.playerJerseyImgUrl,
            playerPos = domain.playerPos,
            playerScoring = domain.playerScoring,
            playerStatusImages = domain.playerStatusImages?.mapValues { (_, value) ->
                playerStatusImageEntityMapper.toEntity(value)
            },
            privateLeague = domain.privateLeague,
            publicLeague = domain.publicLeague,
            schemaVersion = domain.schemaVersion,
            sortByArr = domain.sortByArr,
            tOURID = domain.tOURID,
            teamsUrl = domain.teamsUrl,
            tutorialCarousel = domain.tutorialCarousel?.let { tutorialCarouselEntityMapper.toEntity(it) },
            uefaCardBackground = domain.uefaCardBackground,
            uefaCardUrl = domain.uefaCardUrl,
            uefaGHCardBackground = domain.uefaGHCardBackground,
            winnerTeam = domain.winnerTeam,
            cardImageName = domain.cardImageName,
            playerUrl = domain.playerUrl,
            playerByIdsUrl = domain.playerByIdsUrl,
            fallbackToPlayerUrl = domain.fallbackToPlayerUrl,
            isFinalMatchLive = domain.isFinalMatchLive
        )
    }
}
