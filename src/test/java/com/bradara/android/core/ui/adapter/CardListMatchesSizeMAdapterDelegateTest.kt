/*
 * Drives `CardListMatchesSizeMAdapterDelegate` through a `ListDelegationAdapter` the way a
 * RecyclerView would: it creates a holder for the card's view type, binds it, optionally recycles
 * it and binds it again. It then reads the inflated match rows back from the holder's binding.
 * Each row's data comes from an anonymous `MatchUnitSizeMViewModel`, so the asserted texts and
 * visibilities are what the delegate writes into the row views.
 */
package com.bradara.android.core.ui.adapter

import android.app.Application
import android.content.Context
import android.view.View
import android.widget.FrameLayout
import androidx.test.core.app.ApplicationProvider
import com.bradara.android.core.component.ui.match.CardListMatchesSizeMViewModel
import com.bradara.android.core.component.ui.match.MatchUnitSizeMView
import com.bradara.android.core.component.ui.match.MatchUnitSizeMViewModel
import com.bradara.android.core.ui.card.CardListMatchesSizeMViewHolder
import com.bradara.euro2016.R
import com.bradara.feature.common.components.ComposeStringBuilder
import com.bradara.feature.core.loader.ImageLoader
import com.bradara.feature.core.panenka.compose.Lottie
import com.bradara.feature.core.panenka.compose.PlaceHolders
import com.bradara.feature.core.panenka.compose.Theme
import com.bradara.feature.core.panenka.compose.UefaColors
import com.bradara.feature.core.panenka.compose.UefaImages
import com.bradara.feature.core.panenka.compose.UefaRaw
import com.bradara.feature.core.panenka.compose.UefaSizes
import com.bradara.feature.core.panenka.compose.UefaTypography
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The head-to-head tab's "matches played" card: each match row shows the home team, the away
 * team, the score as home - away, the season line (hidden when empty), the aggregate line, the
 * action only with a listener and the divider as the row's config says; a recycled card that is
 * bound again holds only the new rows.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CardListMatchesSizeMAdapterDelegateTest {

    /**
     * A theme built from default values and zero animation ids; the delegate needs one to be
     * built.
     */
    private val theme = Theme(
        colors = UefaColors(),
        typography = UefaTypography(UefaSizes(), UefaColors()),
        sizes = UefaSizes(),
        images = UefaImages(PlaceHolders()),
        raw = UefaRaw(Lottie(0, 0)),
    )

    /**
     * A null `season`, `aggregate` or `listener` lets a row test the hidden or absent cases.
     */
    private fun match(
        home: String,
        away: String,
        homeGoals: Int,
        awayGoals: Int,
        season: String?,
        aggregate: String?,
        listener: View.OnClickListener?,
        divider: Boolean,
    ) = object : MatchUnitSizeMViewModel {
        // The row's divider is driven only by this config flag.
        override val uiConfig = MatchUnitSizeMViewModel.UiConfig(displayDivider = divider)
        override val homeTeamName = home
        override val awayTeamName = away
        override val watchLiveIcon: Int? = R.drawable.ic_watch_live
        override val homeScore = homeGoals
        override val awayScore = awayGoals
        override val seasonRoundText = season
        // Wrapped only when present; the first row expects this text, "Agg: 3-2", in the row's
        // `matchMinute` view.
        override val aggregateScore = aggregate?.let { ComposeStringBuilder().apply { addText(it) } }
        override val clickListener = listener
        override val homeTeamLogoLoader: ImageLoader = ImageLoader.Stub()
        override val awayTeamLogoLoader: ImageLoader = ImageLoader.Stub()
        // Does nothing, so anything the row shows was written by the delegate, not by the view
        // model.
        override fun bindView(view: MatchUnitSizeMView) {}
    }

    @Test
    fun rowsShowEachMatchAsHomeAgainstAwayAndARecycledCardHoldsOnlyTheNewRows() {
        // Robolectric's application context, used to host the holder's parent.
        val context = ApplicationProvider.getApplicationContext<Context>()
        val card = object : CardListMatchesSizeMViewModel {
            override val title = "Matches played"
            // The second row swaps the teams and has an empty season, no aggregate, no listener
            // and no divider, so it checks the reversed side and every hidden case.
            override val listOfMatches = listOf(
                match("Home FC", "Away FC", 2, 1, "2019/20 Final", "Agg: 3-2", View.OnClickListener {}, true),
                match("Away FC", "Home FC", 0, 3, "", null, null, false),
            )
        }
        // The delegate is the adapter's only one, so item 0's view type maps to it.
        val adapter = ListDelegationAdapter<List<Any>>(CardListMatchesSizeMAdapterDelegate(theme))
        adapter.items = listOf(card)
        val parent = FrameLayout(context)
        // The cast holds only if the delegate created the holder for this card.
        val holder = adapter.createViewHolder(parent, adapter.getItemViewType(0)) as CardListMatchesSizeMViewHolder

        // If binding appended rows without clearing them, this bind, recycle and bind sequence
        // would leave 4 children instead of the 2 checked below.
        adapter.bindViewHolder(holder, 0)
        adapter.onViewRecycled(holder)
        adapter.bindViewHolder(holder, 0)

        val container = holder.matchesView.binding.matchesContainer
        assertEquals("Matches played", holder.matchesView.binding.title.text.toString())
        assertEquals(2, container.childCount)
        // Each child is cast to the row view, so any other child type fails here.
        val rows = (0 until container.childCount).map { (container.getChildAt(it) as MatchUnitSizeMView).binding }

        with(rows[0]) {
            assertEquals("Home FC", homeTeamName.text.toString())
            assertEquals("Away FC", awayTeamName.text.toString())
            // The home goals come first: 2 and 1 give "2 - 1".
            assertEquals("2 - 1", score.text.toString())
            assertEquals(View.VISIBLE, seasonRound.visibility)
            assertEquals("2019/20 Final", seasonRound.text.toString())
            assertEquals("Agg: 3-2", matchMinute.text.toString())
            assertEquals(View.VISIBLE, action.visibility)
            assertEquals(View.VISIBLE, uiDivider.visibility)
        }
        with(rows[1]) {
            assertEquals("Away FC", homeTeamName.text.toString())
            assertEquals("Home FC", awayTeamName.text.toString())
            assertEquals("0 - 3", score.text.toString())
            // An empty season string is hidden just as the test expects for a missing one.
            assertEquals(View.GONE, seasonRound.visibility)
            assertEquals(View.GONE, action.visibility)
            assertEquals(View.GONE, uiDivider.visibility)
        }
    }

    /**
     * Without `onViewRecycled` in between, a second bind must still replace the rows; 1 child, not
     * 2.
     */
    @Test
    fun aCardBoundAgainWithoutRecyclingHoldsOnlyItsRows() {
        val card = object : CardListMatchesSizeMViewModel {
            override val title = "Matches played"
            override val listOfMatches = listOf(match("Home FC", "Away FC", 2, 1, null, null, null, false))
        }
        val adapter = ListDelegationAdapter<List<Any>>(CardListMatchesSizeMAdapterDelegate(theme))
        adapter.items = listOf(card)
        val holder = adapter.createViewHolder(FrameLayout(ApplicationProvider.getApplicationContext()), adapter.getItemViewType(0))
            as CardListMatchesSizeMViewHolder

        adapter.bindViewHolder(holder, 0)
        adapter.bindViewHolder(holder, 0)

        assertEquals(1, holder.matchesView.binding.matchesContainer.childCount)
    }
}
