/*
 * Robolectric supplies an application context, so the adapter delegate can inflate its real views.
 * A stub card model records each header toggle it receives. A ListDelegationAdapter built around
 * the delegate creates one holder and binds it twice before any check, and every assertion then
 * reads the holder's view binding. The visibility checks come last because they start from the
 * state set at bind time from the stub's isExpanded.
 */
package com.bradara.android.core.ui.matchdetail.statistics.adapters

import android.app.Application
import android.content.Context
import android.view.View
import android.widget.FrameLayout
import androidx.test.core.app.ApplicationProvider
import com.bradara.android.core.component.ui.statistics.stuff.viewholders.StatsCollapsibleCardViewHolder
import com.bradara.android.core.component.ui.statistics.stuff.viewmodels.StatsCollapsibleCardViewModel
import com.bradara.android.core.component.ui.statistics.stuff.viewmodels.StatsRowViewModel
import com.bradara.android.core.component.ui.statistics.stuff.viewmodels.StatsRowViewModelType
import com.bradara.android.core.component.ui.statistics.stuff.views.StatsCenterCircularRowView
import com.bradara.android.core.component.ui.statistics.stuff.views.StatsHorizontalRowView
import com.bradara.android.core.component.ui.statistics.stuff.views.StatsSidesCircleRowView
import com.bradara.feature.common.components.ComposeStringBuilder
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
 * The match statistics' collapsible card: each row is drawn by the view of its type with the
 * home value at the start and the away value at the end, a card that starts collapsed hides its
 * rows, a tap on the header shows them (the model's collapse()) and the next tap hides them again
 * (expand()), and a bound-again card holds only its own rows.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class StatsCollapsibleCardAdapterDelegateTest {

    /**
     * Default theme values are enough to build the delegate. Lottie(0, 0) is passed only because
     * the raw slot is a required argument.
     */
    private val theme = Theme(
        colors = UefaColors(),
        typography = UefaTypography(UefaSizes(), UefaColors()),
        sizes = UefaSizes(),
        images = UefaImages(PlaceHolders()),
        raw = UefaRaw(Lottie(0, 0)),
    )

    /**
     * The stub's rows are fixed at construction, and only the two toggle methods do anything.
     */
    private class Card(override val rows: List<StatsRowViewModel>) : StatsCollapsibleCardViewModel {
        // The toggle calls, in the order they arrive. The final assertion expects exactly one
        // entry per header click.
        val calls = mutableListOf<String>()
        override val title = ComposeStringBuilder().apply { addText("Attacking") }
        // This stays false after both clicks. The visibility changes checked below therefore come
        // from how the view handles the click, not from this flag.
        override val isExpanded = false
        override fun expand() { calls += "expand" }
        override fun collapse() { calls += "collapse" }
    }

    @Test
    fun rowsFollowTheirTypeAndTheHeaderTogglesACollapsedCard() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        val card = Card(
            listOf(
                StatsRowViewModel("Possession", "60%", "40%", 60f, 40f, StatsRowViewModelType.CENTER_CIRCULAR),
                StatsRowViewModel("Shots", "12", "3", 12f, 3f, StatsRowViewModelType.HORIZONTAL),
                StatsRowViewModel("Passing accuracy", "88%", "79%", 88f, 79f, StatsRowViewModelType.SIDES_CIRCULAR),
            )
        )
        // This single delegate handles every item, so item 0 gets its view type and its holder.
        val adapter = ListDelegationAdapter<List<Any>>(StatsCollapsibleCardAdapterDelegate(theme))
        adapter.items = listOf(card)
        // A bare FrameLayout is the parent. If the delegate returned some other holder type, the
        // cast would fail the test.
        val holder = adapter.createViewHolder(FrameLayout(context), adapter.getItemViewType(0)) as StatsCollapsibleCardViewHolder
        adapter.bindViewHolder(holder, 0)
        // The card is bound again on the same holder. If rows were appended on each bind, the
        // child count checked below would be six instead of three.
        adapter.bindViewHolder(holder, 0)

        val binding = holder.view.binding
        assertEquals("Attacking", binding.cardTitleText.text.toString())
        val rows = binding.rowsGroup
        assertEquals(3, rows.childCount)
        // Children are read by index. This checks that the rows keep the model's order and that
        // each view class matches the row type: CENTER_CIRCULAR gives StatsCenterCircularRowView,
        // HORIZONTAL gives StatsHorizontalRowView and SIDES_CIRCULAR gives
        // StatsSidesCircleRowView.
        with((rows.getChildAt(0) as StatsCenterCircularRowView).binding) {
            assertEquals("Possession", statText.text.toString())
            // The local text shows the model's first value string and the visitor text shows the
            // second.
            assertEquals("60%", localValueText.text.toString())
            assertEquals("40%", visitorValueText.text.toString())
        }
        with((rows.getChildAt(1) as StatsHorizontalRowView).binding) {
            assertEquals("Shots", statText.text.toString())
            assertEquals("12", localValueText.text.toString())
            assertEquals("3", visitorValueText.text.toString())
        }
        // For the sides-circle row, only the label is checked.
        assertEquals("Passing accuracy", (rows.getChildAt(2) as StatsSidesCircleRowView).binding.statText.text.toString())

        // The rows start hidden because the stub reports isExpanded = false when the card is
        // bound.
        assertEquals(View.GONE, rows.visibility)
        // On the first click the stub logs collapse, and the rows become visible.
        binding.cardCollapsibleExpandButton.performClick()
        assertEquals(View.VISIBLE, rows.visibility)
        binding.cardCollapsibleExpandButton.performClick()
        assertEquals(View.GONE, rows.visibility)
        // Both the count and the order matter: collapse comes from the first click and expand from
        // the second.
        assertEquals(listOf("collapse", "expand"), card.calls)
    }
}
