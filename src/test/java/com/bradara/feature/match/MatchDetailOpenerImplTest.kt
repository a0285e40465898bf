/*
 * Opens a match centre through MatchDetailOpenerImpl with a proxy Navigator that records each
 * attached fragment, then reads that fragment's arguments bundle the way the fragment does. The
 * opener data goes in through ParcelizeArgBundler under args, the default tab is stored as a
 * Serializable under startTab with a flag key beside it, and hasBottomNavigation is a plain
 * boolean.
 */
package com.bradara.feature.match

import android.app.Application
import androidx.fragment.app.Fragment
import com.bradara.android.core.ui.matchdetail.MatchDetailFragmentV2
import com.bradara.android.core.util.ParcelizeArgBundler
import com.bradara.feature.core.navigation.MatchDetailOpenerData
import com.bradara.feature.core.navigation.Navigator
import com.bradara.feature.core.navigation.TabUiModel
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The match detail opener hands the navigator a match centre that carries what it was opened with. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MatchDetailOpenerImplTest {

    /**
     * Prefix of the keys that flag an argument written through a custom bundler; prefix plus the
     * argument's name is the flag's key.
     */
    private val marker = "com.hannesdorfmann.fragmentargs.custom.bundler.2312A478rand."

    @Test
    fun openedMatchCentreCarriesTheOpenerDataItsStartTabAndTheBottomBarFlag() {
        val attached = mutableListOf<Fragment>()
        // The proxy answers every Navigator call with null and keeps only the first argument of
        // attachFragment.
        val navigator = Proxy.newProxyInstance(Navigator::class.java.classLoader, arrayOf(Navigator::class.java)) { _, method, args ->
            if (method.name == "attachFragment") attached += args[0] as Fragment
            null
        } as Navigator
        val opener = MatchDetailOpenerImpl(navigator)
        val data = MatchDetailOpenerData(
            matchId = "2036", competitionId = "1", seasonYear = 2025, hasBottomNavigation = false,
            defaultTab = TabUiModel.Tab.LINEUPS, phase = "TOURNAMENT",
        )

        opener.openMatchDetail(data)

        // Read as the fragment's onCreate reads them.
        val args = (attached.single() as MatchDetailFragmentV2).requireArguments()
        assertTrue(args.containsKey(marker + "args"))
        // Reading back through the same bundler and comparing with data checks that the opener
        // data survives the round trip intact.
        assertEquals(data, ParcelizeArgBundler().get<MatchDetailOpenerData>("args", args))
        assertTrue(args.getBoolean(marker + "startTab"))
        assertEquals(TabUiModel.Tab.LINEUPS, args.getSerializable("startTab"))
        // Because the default here is true, a false can only come from a stored false.
        assertFalse(args.getBoolean("hasBottomNavigation", true))

        // Without a default tab no start tab is marked, so the fragment opens on its own first tab.
        val plain = opener.createMatchDetailFragment(data.copy(defaultTab = null, hasBottomNavigation = true)).requireArguments()
        assertFalse(plain.getBoolean(marker + "startTab"))
        assertTrue(plain.getBoolean("hasBottomNavigation"))
    }
}
