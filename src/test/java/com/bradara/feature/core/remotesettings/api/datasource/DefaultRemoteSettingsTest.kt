/*
 * Parses the raw settings_default resource with a Moshi set up like the app's, with an RFC 3339
 * date adapter and the factory that drops bad list elements. The first test follows the parsed
 * model into RSSupportedCompetitions and into the per-competition content. The second reads single
 * Content objects to show which optional fields stay null when their key is absent.
 */
package com.bradara.feature.core.remotesettings.api.datasource

import android.app.Application
import com.bradara.euro2016.R
import com.bradara.feature.common.datamodels.general.Content
import com.bradara.feature.common.datamodels.general.CoreContent
import com.bradara.feature.common.datamodels.general.TieBreakerRule
import com.bradara.feature.core.network.misc.SkipBadElementsListAdapter
import com.bradara.feature.core.remotesettings.data.RemoteSettingsModel
import com.bradara.feature.core.utils.FileHelper
import com.squareup.moshi.Moshi
import com.squareup.moshi.adapters.Rfc3339DateJsonAdapter
import java.util.Date
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The remote settings that ship with the app, read as RSLocalDataSource reads them. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DefaultRemoteSettingsTest {

    @Test
    fun defaultSettingsParseAndGiveTheAppItsCompetition() {
        val app = RuntimeEnvironment.getApplication()
        val moshi = Moshi.Builder()
            .add(Date::class.java, Rfc3339DateJsonAdapter())
            .add(SkipBadElementsListAdapter.Factory)
            .build()
        // The !! makes the test fail at once if the resource cannot be read, rather than later at
        // the parse.
        val json = FileHelper.readRawResourceAsString(R.raw.settings_default, app)!!
        val settings = moshi.adapter(RemoteSettingsModel::class.java).fromJson(json)!!

        // Competitions here are keyed by id ("1") while settings.competitions is keyed by code
        // ("UCL"), so the two lookups meet on the same competition.
        val competitions = RSSupportedCompetitions().apply { loadCompetitions(settings) }.competitions
        assertEquals("UCL", competitions.getValue("1").competitionCode)
        val competitionSettings = settings.competitions.getValue("UCL")
        assertNotNull(competitionSettings.getContentByType(CoreContent.Type.HOME))
        // single() also asserts that the bottom menu holds exactly one entry.
        assertEquals(CoreContent.Type.HOME, competitionSettings.bottomNavigationMenu.single().type)
    }

    /** The standings entry tells the standings which endpoint and which tiebreaker rules to use. */
    @Test
    fun standingsContentReadsEndpointSwitchAndTiebreakerRules() {
        // This adapter has no bad-element factory, so the tiebreaker list is read by Moshi's
        // standard list adapter.
        val adapter = Moshi.Builder().add(Date::class.java, Rfc3339DateJsonAdapter()).build().adapter(Content::class.java)
        val standings = adapter.fromJson(
            """{"type":"STANDINGS","shouldUseMinervaEndpoint":true,"tiebreakerRules":[{"ruleId":2,"enabled":true}]}"""
        )!!
        assertEquals(true, standings.shouldUseMinervaEndpoint)
        assertEquals(listOf(TieBreakerRule(ruleId = 2, enabled = true)), standings.tiebreakerRules)
        val home = adapter.fromJson("""{"type":"HOME"}""")!!
        assertNull(home.shouldUseMinervaEndpoint)
        assertNull(home.tiebreakerRules)
        // The ad rules switch (VMAP pre-rolls) sits in the last mask bit that the adapter uses.
        assertEquals(true, adapter.fromJson("""{"type":"ADVERTISEMENT","adRulesEnabled":true}""")!!.adRulesEnabled)
        assertNull(home.adRulesEnabled)
    }
}
