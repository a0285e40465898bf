/*
 * Parses small config feeds with Gson into ConfigEntity and maps them through a ConfigEntityMapper
 * built with all of its sub-mappers. One test checks that feed keys land in the right domain
 * fields and that absent keys take defaults. The other maps domain to entity and back, checking
 * that the private league member bounds survive and that the result equals the first config.
 */
package com.bradara.calmetra.uclfantasy.framework.datasource.mappers

import com.bradara.calmetra.uclfantasy.framework.datasource.mappers.config.FilterValueEMapper
import com.bradara.calmetra.uclfantasy.framework.datasource.mappers.config.MaintenanceEMapper
import com.bradara.calmetra.uclfantasy.framework.datasource.mappers.config.SeasonRecapTutorialEMapper
import com.bradara.calmetra.uclfantasy.framework.datasource.mappers.constraints.RecommendationEntityMapper
import com.bradara.calmetra.uclfantasy.framework.datasource.model.feed.config.ConfigEntity
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Test

class ConfigEntityMapperTest {

    private val mapper = ConfigEntityMapper(
        TutorialCarouselEntityMapper(AndroidEntityMapper()), ImgVersionsEntityMapper(), TogglerValueEntityMapper(),
        RecommendationEntityMapper(), HomeCardsEntityMapper(), DismissibleCardEMapper(), HowToScoreEMapper(),
        TransferFilterColumnEMapper(), FilterValueEMapper(), EotSliderEMapper(), MaintenanceEMapper(),
        StandingColumnsEMapper(), SeasonRecapTutorialEMapper(),
    )

    /**
     * Every feed carries ImgVersions and an empty tutorialCarousel; the caller's text is spliced
     * in after them, so it must start with a comma and hold further top-level keys.
     */
    private fun feed(json: String): ConfigEntity = Gson().fromJson(
        """{"ImgVersions":{"EOTBannerImg":1,"flags":2,"jersies":3.0,"players":4.0},"tutorialCarousel":{}$json}""",
        ConfigEntity::class.java
    )

    @Test
    fun feedKeysReachTheirConfigFieldsAndMissingValuesGetTheirDefaults() {
        // postErrorStatus holds only joinLeague, and the maintenance list is read from
        // android_maintenance_pages with one page.
        val config = mapper.toDomain(feed(""","TOUR_ID":70,"END_POINT_TEAM_IMAGE":"teams/","minJoinCodeLength":8,
            "postErrorStatus":{"joinLeague":{"5":"full"}},"android_maintenance_pages":[{"screenName":"home",
            "underMaintenance":true,"crashVersion":"1.0","crashInLowerVersion":false}]"""))
        assertEquals(70, config.TOURID)
        assertEquals("teams/", config.ENDPOINTTEAMIMAGE)
        assertEquals(8, config.minJoinCodeLength)
        assertEquals(mapOf("5" to "full"), config.joinLeague)
        // saveTeam is absent under postErrorStatus and comes out as an empty map, not null.
        assertEquals(emptyMap<String, String>(), config.saveTeam)
        assertEquals("home", config.maintenance.single().screenName)
        // The feed sets no member bounds and no aspect ratio, so 3, 15 and "16_9" are the mapper's
        // defaults.
        assertEquals(3, config.minMemberInDetailPrivateLeague)
        assertEquals(15, config.maxMemberInDetailPrivateLeague)
        assertEquals("16_9", config.shareDefaultAspectRatio)
    }

    @Test
    fun storedConfigKeepsTheMemberBoundsOfThePrivateLeagueDetailPage() {
        // 2 and 20 differ from the defaults 3 and 15, so a value lost on the way to the entity
        // would show up.
        val config = mapper.toDomain(feed(""","minMemberInDetailPrivateLeague":2,"maxMemberInDetailPrivateLeague":20"""))
        val stored = mapper.toEntity(config)
        assertEquals(2, stored.minMemberInDetailPrivateLeague)
        assertEquals(20, stored.maxMemberInDetailPrivateLeague)
        // Mapping the stored entity back must give a config equal to the one it came from.
        assertEquals(config, mapper.toDomain(stored))
    }
}
