/*
 * Holds one set of feature-card configuration values in read-only properties and has no logic of
 * its own. Callers only read its fields, and Kotlin generates equality, hashing, copy and
 * destructuring from the constructor properties.
 */
package com.bradara.calmetra.uclfantasy.business.domain.feature_card.config

/**
 * Every property except fallbackToPlayerUrl is nullable, so an absent value arrives as null and
 * each reader must handle that case. fallbackToPlayerUrl has no default and must always be passed.
 * cardConstants nests string maps two levels deep, so a lookup needs both an outer key and an
 * inner key.
 */
data class FeatureCardConfig(
    val competitionClientId: Int?,
    val apiVersions: ApiVersions?,
    val bASEURL: String?,
    val brand: String?,
    val cardConstants: Map<String, Map<String, String>>?,
    val cardTransUrl: String?,
    val constraintsUrl: String?,
    val dETAILBASEURL: String?,
    val eNDPOINTPLAYERIMAGE: String?,
    val eNDPOINTPLAYERPOPUPIMAGE: String?,
    val eNDPOINTTEAMIMAGE: String?,
    val fEEDBASEURL: String?,
    val gAMEPLAYBASEURL: String?,
    val gameId: String?,
    val gkJerseyImgUrl: String?,
    val imgVersions: ImgVersions?,
    val index: Int?,
    val lEAGUEBASEURL: String?,
    val lEAGUESBASEURL: String?,
    val list: String?,
    val mAXFORMATIONCOMPID: Int?,
    val pLATFORMIDANDROID: Int?,
    val pLATFORMIDIOS: Int?,
    val partners: String?,
    val playerCardJerseyImgUrl: String?,
    val playerJerseyImgUrl: String?,
    val playerPos: List<String>?,
    val playerScoring: String?,
    val playerStatusImages: Map<String, PlayerStatusImage>?,
    val privateLeague: String?,
    val publicLeague: String?,
    val schemaVersion: Int?,
    val sortByArr: List<String>?,
    val tOURID: Int?,
    val teamsUrl: String?,
    val tutorialCarousel: TutorialCarousel?,
    val uefaCardBackground: String?,
    val uefaCardUrl: String?,
    val uefaGHCardBackground: String?,
    val winnerTeam: String?,
    val cardImageName: Map<String, String>?,
    val playerUrl: String?,
    val playerByIdsUrl: String?,
    val fallbackToPlayerUrl: Boolean,
    val isFinalMatchLive: Boolean?
)
