/*
 * Binds one `HeadToHeadViewModelImpl` through `HeadToHeadAdapterDelegate` in a
 * `ListDelegationAdapter`. It then reads the holder's binding to check which number lands in which
 * view, and checks that the view keeps the exact logo loaders it was given. Team logo loading
 * needs a remote settings repository, so one comes from a `SettingsFixture`.
 */
package com.bradara.android.core.ui.card.headtohead

import android.app.Application
import android.widget.FrameLayout
import androidx.test.core.app.ApplicationProvider
import com.bradara.android.core.testing.SettingsFixture
import com.bradara.android.core.ui.adapter.HeadToHeadAdapterDelegate
import com.bradara.android.core.ui.card.HeadToHeadViewHolder
import com.bradara.feature.common.datamodels.clublogo.ClubLogoData
import com.bradara.feature.core.loader.team.TeamLogoLoader
import com.bradara.feature.core.panenka.compose.Lottie
import com.bradara.feature.core.panenka.compose.PlaceHolders
import com.bradara.feature.core.panenka.compose.Theme
import com.bradara.feature.core.panenka.compose.UefaColors
import com.bradara.feature.core.panenka.compose.UefaImages
import com.bradara.feature.core.panenka.compose.UefaRaw
import com.bradara.feature.core.panenka.compose.UefaSizes
import com.bradara.feature.core.panenka.compose.UefaTypography
import com.bradara.features.datacard.components.HeadToHeadUiConfig
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The match group detail page's head-to-head card shows each team's name, logo, wins and goals on
 * its own side and the draws in the middle.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class HeadToHeadViewModelImplTest {

    /**
     * A theme built from default values and zero animation ids, needed only to build the delegate.
     */
    private val theme = Theme(
        colors = UefaColors(),
        typography = UefaTypography(UefaSizes(), UefaColors()),
        sizes = UefaSizes(),
        images = UefaImages(PlaceHolders()),
        raw = UefaRaw(Lottie(0, 0)),
    )

    @Test
    fun theCardShowsEachTeamsNameLogoWinsAndGoalsOnItsOwnSide() {
        // This is shared state on `TeamLogoLoader`. It is set before the loaders are created, and
        // it stays set for later tests in the same process.
        TeamLogoLoader.remoteSettings = SettingsFixture().rsRepository
        // No logo URL, so the loaders show the placeholder.
        val homeLoader = TeamLogoLoader.create("1", null, null, null, null, null, null)
        // A separate instance, so the `assertSame` checks can tell the home loader from the away
        // loader.
        val awayLoader = TeamLogoLoader.create("1", null, null, null, null, null, null)
        // The values are all distinct per slot (3 wins to 1, 2 draws, 7 goals to 4), so a swapped
        // view would show up in the assertion.
        val viewModel = HeadToHeadViewModelImpl(
            "50051", "52280", "Home FC", "Away FC", "Home FC", "Away FC", ClubLogoData.EMPTY, ClubLogoData.EMPTY,
            homeLoader, awayLoader, homeWins = 3, awayWins = 1, draws = 2, homeGoals = 7, awayGoals = 4,
            _uiConfig = HeadToHeadUiConfig(showtitle = true, displayTopBottomBorder = true, addBottomMargin = false),
        )
        // The delegate is the adapter's only one, so item 0's view type maps to it.
        val adapter = ListDelegationAdapter<List<Any>>(HeadToHeadAdapterDelegate(theme))
        adapter.items = listOf(viewModel)
        val holder = adapter.createViewHolder(FrameLayout(ApplicationProvider.getApplicationContext()), adapter.getItemViewType(0))
            as HeadToHeadViewHolder

        // A single bind is enough; the checks read the views it filled.
        adapter.bindViewHolder(holder, 0)

        with(holder.headToHeadView.binding) {
            // The views are listed home, away, home wins, draws, away wins, home goals, away
            // goals. The draws ("2") sit between the two win counts.
            assertEquals(
                listOf("Home FC", "Away FC", "3", "2", "1", "7", "4"),
                listOf(homeTeamName, awayTeamName, homeWinsCount, drawCount, awayWinsCount, homeGoals, awayGoals)
                    .map { it.text.toString() }
            )
        }
        // Checks identity, not equality: the view must hold the very loader instance it was given.
        assertSame(homeLoader, holder.headToHeadView.homeTeamLoader)
        assertSame(awayLoader, holder.headToHeadView.awayTeamLoader)
    }
}
