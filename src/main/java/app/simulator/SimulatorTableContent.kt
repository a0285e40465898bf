/*
 * Fills a LazyListScope with the simulator standings table followed by a fixed sequence of extra
 * items. Each row model becomes a keyed item or a sticky header according to its subtype. After
 * the rows come, in this order, the legend, the title footer, the video card, the section title
 * footer and a bottom spacer. Title, video card and section title are nullable and serve as both
 * key and content, so a null one still yields an item, with a null key, whose content decides what
 * appears.
 */
package app.simulator

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.internal.ComposableLambdaImpl
import com.bradara.feature.eidos.ui.data.VideoCardUiModel
import com.bradara.feature.match.ui.match.SimulatorTableLambda
import com.bradara.feature.simulator.compose.`ComposableSingletons$SimulatorContentTableKt`
import com.bradara.feature.simulator.compose.panel.data.SimulatorTableFakeStickyHeaderUiModel
import com.bradara.feature.simulator.compose.panel.data.SimulatorTableRoundTitleUiModel
import com.bradara.feature.simulator.compose.panel.data.SimulatorTableRowTeamUiModel
import com.bradara.feature.simulator.compose.panel.data.SimulatorTableRowUiModel
import com.bradara.feature.standings.compose.all.StandingsComposeLambda
import com.bradara.feature.standings.compose.league.StickyHeaderContent
import com.bradara.calmetra.uclfantasy.framework.ui.league.dashboard.LeagueDashboardLambda

class SimulatorTableContent(
    val rows: List<SimulatorTableRowUiModel>,
    val title: String?,
    val videoCard: VideoCardUiModel?,
    val sectionTitle: String?,
    val teams: List<*>,
    val matchPair: Pair<*, *>?,
    val roundId: Long,
    val legendItems: List<*>,
    val footerContent: Function2<String, String, Unit>,
    val onVideoClick: Function1<VideoCardUiModel, Unit>,
) : Function1<LazyListScope, Unit> {
    override fun invoke(scope: LazyListScope) {
        // index and the full rows list go to each team row's lambda together with teams and
        // matchPair; row subtypes other than the three matched here add nothing, since this when
        // is a statement.
        rows.forEachIndexed { index, row ->
            when (row) {
                is SimulatorTableRowTeamUiModel -> {
                    // The key is built from every displayed value of the row
                    scope.item(
                        key = row.team.teamNameLocalized + row.isHighlighted + row.position + row.played + row.won + row.drawn + row.lost + row.points + row.tiebreakerIndicator?.name + row.rankTrend + row.id,
                        content = ComposableLambdaImpl(
                            1741613594,
                            SimulatorTableLambda(teams, row, index, rows, matchPair),
                            true
                        )
                    )
                }

                is SimulatorTableRoundTitleUiModel,
                is SimulatorTableFakeStickyHeaderUiModel -> {
                    when (row) {
                        is SimulatorTableRoundTitleUiModel -> {
                            // Keyed by the round title, and Compose needs keys unique across the
                            // whole list, so round titles must differ from one another and from
                            // every other key.
                            scope.stickyHeader(
                                key = row.title,
                                content = ComposableLambdaImpl(
                                    619166634,
                                    StickyHeaderContent(roundId, row, 2),
                                    true
                                )
                            )
                        }

                        is SimulatorTableFakeStickyHeaderUiModel -> {
                            // The fixed key "fake" allows one such row per list under the same
                            // uniqueness rule, and its content is a shared singleton lambda rather
                            // than one built per row.
                            scope.stickyHeader(
                                key = "fake",
                                content = `ComposableSingletons$SimulatorContentTableKt`.a
                            )
                        }
                    }
                }
            }
        }

        // Legend footer (always shown)
        scope.item(
            key = "legend_footer",
            content = ComposableLambdaImpl(
                1947646896,
                StandingsComposeLambda(legendItems, 5),
                true
            )
        )

        // A null title gives a null key, so Compose keys the item by its position, and
        // FooterItemContent then composes no FooterHtml.
        scope.item(
            key = title,
            content = ComposableLambdaImpl(
                1433424231,
                FooterItemContent(
                    kind = 1,
                    text = title,
                    content = footerContent
                ),
                true
            )
        )

        // Keyed by the video card id, or by position when videoCard is null; the card model and
        // click callback go straight to LeagueDashboardLambda.
        scope.item(
            key = videoCard?.id,
            content = ComposableLambdaImpl(
                432368360,
                LeagueDashboardLambda(26, videoCard, onVideoClick),
                true
            )
        )

        scope.item(
            key = sectionTitle,
            content = ComposableLambdaImpl(
                -568687511,
                FooterItemContent(
                    kind = 0,
                    text = sectionTitle,
                    content = footerContent
                ),
                true
            )
        )

        // Added last, after every footer, so the spacer sits at the end of the list.
        scope.item(
            key = "spacing_bottom_sheet",
            content = `ComposableSingletons$SimulatorContentTableKt`.b
        )
    }
}
