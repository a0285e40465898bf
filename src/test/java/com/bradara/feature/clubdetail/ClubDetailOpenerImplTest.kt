/*
 * Builds a ClubDetailOpenerImpl on a Navigator, made with stub, that records every pushed
 * fragment. Before that, it sets the global UefaCoreConfiguration from settings parsed by
 * SettingsFixture. Each open call either pushes a ClubDetailFragment or nothing, so the recorded
 * list is read both for the fragments' arguments and for its size. An @After step clears the
 * global configuration by reflection so it doesn't carry into other tests.
 */
package com.bradara.feature.clubdetail

import android.app.Application
import androidx.fragment.app.Fragment
import com.bradara.android.core.base.UefaCoreConfiguration
import com.bradara.android.core.testing.SettingsFixture
import com.bradara.android.core.testing.settingsJson
import com.bradara.android.core.testing.stub
import com.bradara.android.core.ui.club.ClubDetailFragment
import com.bradara.android.core.ui.club.ClubDetailFragmentBuilder
import com.bradara.android.core.ui.club.ClubDetailViewPagerAdapter
import com.bradara.feature.common.datamodels.general.Confederation
import com.bradara.feature.common.datamodels.general.TeamDataModel
import com.bradara.feature.core.navigation.ClubDetailUiTab
import com.bradara.feature.core.navigation.Navigator
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The club detail opener, on remote settings that enable the team detail for the competition "1"
 * whose invitee is team "77".
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ClubDetailOpenerImplTest {

    /**
     * The settings enable TEAM_DETAIL for competition "1" and name team "77" as the invitee, the
     * id that is later expected to open nothing.
     */
    private val settings = settingsJson(
        """"UCL": {"configuration": {"competitionName": {"defaultYear": {"defaultPhase": {"EN": "League"}}},
            "competitionCode": "UCL", "competitionId": "1", "gender": ["MALE"], "type": "CLUB",
            "invitee": {"teamId": "77", "competitionId": "1", "seasonYear": "2025"}},
          "menu": {"overflow": {"maxItems": 4, "title": {"EN": "More"}}, "entries": []},
          "features": [{"type": "TEAM_DETAIL", "enabled": true}]}"""
    )

    private val pushed = mutableListOf<Fragment>()
    /**
     * Records the first argument of each pushFragment call and returns null for every method,
     * pushFragment included.
     */
    private val navigator = stub<Navigator> { name, args ->
        if (name == "pushFragment") pushed += args!![0] as Fragment
        null
    }

    private fun opener(): ClubDetailOpenerImpl {
        val fixture = SettingsFixture(settings, fromSettings = true)
        val competition = fixture.competition
        val rsRepository = fixture.rsRepository
        // The opener is created after this assignment, so any code that reads currentConfiguration
        // sees this competition, which fills both of the first two slots.
        UefaCoreConfiguration.currentConfiguration = UefaCoreConfiguration(
            competition, competition, stub(), stub(), stub(), stub(), null, rsRepository, stub(),
        )
        return ClubDetailOpenerImpl(navigator, rsRepository)
    }

    /**
     * A team answers only getId, isPlaceHolder and getConfederationType; with the defaults it is
     * not a placeholder and has a null confederation.
     */
    private fun team(id: String, placeholder: Boolean = false, confederation: Confederation? = null) = stub<TeamDataModel> { name, _ ->
        when (name) {
            "getId" -> id
            "isPlaceHolder" -> placeholder
            "getConfederationType" -> confederation
            else -> null
        }
    }

    @After
    fun forgetTheConfiguration() {
        // currentConfiguration is static, so it is cleared with a null receiver; without this,
        // later tests in the same process would still see this configuration.
        UefaCoreConfiguration::class.java.getDeclaredField("currentConfiguration").apply { isAccessible = true }.set(null, null)
    }

    @Test
    fun openedClubDetailCarriesTheTeamAndCompetitionAndOnlyARealUefaTeamOpensOne() {
        val opener = opener()

        opener.openClubDetail("50", "1", false)
        val plain = pushed.single() as ClubDetailFragment
        // The fragment's fields are read only after injectArguments has copied its arguments into
        // them.
        ClubDetailFragmentBuilder.injectArguments(plain)
        assertEquals("1", plain.competitionId)
        assertEquals("50", plain.teamId)
        // Opening without a tab leaves startTab null.
        assertNull(plain.startTab)

        // A team model with no confederation counts as UEFA; the chosen tab comes along.
        opener.openClubDetailWithTab(team("50"), "1", ClubDetailUiTab.SQUAD)
        val tabbed = pushed[1] as ClubDetailFragment
        ClubDetailFragmentBuilder.injectArguments(tabbed)
        // The navigation tab SQUAD arrives as the pager adapter's own SQUAD tab.
        assertEquals(ClubDetailViewPagerAdapter.Tab.SQUAD, tabbed.startTab)

        // A placeholder, an empty id, the competition's invitee and a club of another confederation open nothing.
        opener.openClubDetail("50", "1", true)
        opener.openClubDetail("", "1", false)
        opener.openClubDetail("77", "1", false)
        opener.openClubDetailWithTab(team("50", placeholder = true), "1", ClubDetailUiTab.OVERVIEW)
        opener.openClubDetailWithTab(team("50", confederation = Confederation.CONMEBOL), "1", ClubDetailUiTab.OVERVIEW)
        // Two pushes means none of the five rejected calls added a fragment, and the type check
        // confirms that nothing else was pushed.
        assertEquals(2, pushed.size)
        assertTrue(pushed.all { it is ClubDetailFragment })
    }
}
