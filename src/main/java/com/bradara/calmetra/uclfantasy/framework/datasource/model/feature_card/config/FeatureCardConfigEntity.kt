package com.bradara.calmetra.uclfantasy.framework.datasource.model.feature_card.config

import com.google.gson.annotations.SerializedName

/**
 * The feature card config feed: base urls and paths, ids, image versions, the tutorial carousel
 * and the player status images.
 */
data class FeatureCardConfigEntity(
    @SerializedName("competitionClientId")
    val competitionClientId: Int?,
    @SerializedName("apiVersions")
    val apiVersions: ApiVersionsEntity?,
    @SerializedName("BASE_URL")
    val bASEURL: String?,
    @SerializedName("brand")
    val brand: String?,
    @SerializedName("cardConstants")
    val cardConstants: Map<String, Map<String, String>>?,
    @SerializedName("cardTransUrl")
    val cardTransUrl: String?,
    @SerializedName("constraintsUrl")
    val constraintsUrl: String?,
    @SerializedName("DETAIL_BASE_URL")
    val dETAILBASEURL: String?,
    @SerializedName("END_POINT_PLAYER_IMAGE")
    val eNDPOINTPLAYERIMAGE: String?,
    @SerializedName("END_POINT_PLAYER_POPUP_IMAGE")
    val eNDPOINTPLAYERPOPUPIMAGE: String?,
    @SerializedName("END_POINT_TEAM_IMAGE")
    val eNDPOINTTEAMIMAGE: String?,
    @SerializedName("FEED_BASE_URL")
    val fEEDBASEURL: String?,
    @SerializedName("GAMEPLAY_BASE_URL")
    val gAMEPLAYBASEURL: String?,
    @SerializedName("gameId")
    val gameId: String?,
    @SerializedName("gkJerseyImgUrl")
    val gkJerseyImgUrl: String?,
    @SerializedName("ImgVersions")
    val imgVersions: ImgVersionsEntity?,
    @SerializedName("index")
    val index: Int?,
    @SerializedName("LEAGUE_BASE_URL")
    val lEAGUEBASEURL: String?,
    @SerializedName("LEAGUES_BASE_URL")
    val lEAGUESBASEURL: String?,
    @SerializedName("list")
    val list: String?,
    @SerializedName("MAX_FORMATION_COMP_ID")
    val mAXFORMATIONCOMPID: Int?,
    @SerializedName("PLATFORM_ID_ANDROID")
    val pLATFORMIDANDROID: Int?,
    @SerializedName("PLATFORM_ID_IOS")
    val pLATFORMIDIOS: Int?,
    @SerializedName("partners")
    val partners: String?,
    @SerializedName("playerCardJerseyImgUrl")
    val playerCardJerseyImgUrl: String?,
    @SerializedName("playerJerseyImgUrl")
    val playerJerseyImgUrl: String?,
    @SerializedName("playerPos")
    val playerPos: List<String>?,
    @SerializedName("playerScoring")
    val playerScoring: String?,
    @SerializedName("playerStatusImages")
    val playerStatusImages: Map<String, PlayerStatusImageEntity>?,
    @SerializedName("privateLeague")
    val privateLeague: String?,
    @SerializedName("publicLeague")
    val publicLeague: String?,
    @SerializedName("schemaVersion")
    val schemaVersion: Int?,
    @SerializedName("sortByArr")
    val sortByArr: List<String>?,
    @SerializedName("TOUR_ID")
    val tOURID: Int?,
    @SerializedName("teamsUrl")
    val teamsUrl: String?,
    @SerializedName("tutorialCarousel")
    val tutorialCarousel: TutorialCarouselEntity?,
    @SerializedName("uefaCardBackground")
    val uefaCardBackground: String?,
    @SerializedName("uefaCardUrl")
    val uefaCardUrl: String?,
    @SerializedName("uefaGHCardBackground")
    val uefaGHCardBackground: String?,
    @SerializedName("winnerTeam")
    val winnerTeam: String?,
    @SerializedName("cardImageName")
    val cardImageName: Map<String, String>?,
    @SerializedName("playerUrl")
    val playerUrl: String?,
    @SerializedName("playerByIdsUrl")
    val playerByIdsUrl: String?,
    @SerializedName("fallbackToPlayerUrl")
    val fallbackToPlayerUrl: Boolean?,
    @SerializedName("isFinalMatchLive")
    val isFinalMatchLive: Boolean?
)
