/*
 * Opens the season hub through HistorySeasonHubOpenerImpl, records the single fragment attached to
 * the navigator, and checks that its arguments bundle holds the season list, the competition ID
 * and the selected year.
 */
package com.bradara.ucl.di.openers

import android.app.Application
import androidx.fragment.app.Fragment
import com.bradara.android.core.history.ui.component.view.viewmodel.implementation.HistorySeasonsPickerItemViewModelImpl
import com.bradara.feature.core.navigation.Navigator
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class HistorySeasonHubOpenerImplTest {

    @Test
    fun seasonHubGetsTheSeasonsAndYearUnderTheKeysItsViewModelReads() {
        val attached = mutableListOf<Fragment>()
        val navigator = Proxy.newProxyInstance(Navigator::class.java.classLoader, arrayOf(Navigator::class.java)) { _, method, args ->
            if (method.name == "attachFragment") attached += args[0] as Fragment
            null
        } as Navigator
        // Two picker entries for competition "1"; the first assertion compares them by equals with
        // the array read back from the bundle.
        val seasons = listOf(
            HistorySeasonsPickerItemViewModelImpl("2019/20", null, 2020, 2019, "1"),
            HistorySeasonsPickerItemViewModelImpl("2020/21", null, 2021, 2020, "1"),
        )

        // Of the two years passed, 2020 and 2021, the later one ends up under "seasonYear", as the
        // last assertion checks.
        HistorySeasonHubOpenerImpl(navigator).openHistorySeasonHub("1", 2020, 2021, seasons)

        // HistorySeasonHubVewModel reads "allSeasons" as a Parcelable array and picks the season by "seasonYear".
        val args = attached.single().requireArguments()
        // getParcelableArray returns an array, so it is turned into a list to compare with the
        // input list.
        assertEquals(seasons, args.getParcelableArray("allSeasons")!!.toList())
        assertEquals("1", args.getString("competitionId"))
        assertEquals(2021, args.getInt("seasonYear"))
    }
}
