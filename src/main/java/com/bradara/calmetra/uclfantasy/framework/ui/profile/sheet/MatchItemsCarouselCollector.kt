/*
 * Turns each pair of player stats and selected phase/matchday into carousel state: it builds the
 * phase match items, picks the matchday to select, and then writes the items, the selection and
 * the fixture UI data through viewModel.setState. The shared isDefaultFixtureSelected flag makes
 * the default pick happen once. After that, every emission keeps the selection already held in the
 * current state.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.profile.sheet

import com.bradara.calmetra.uclfantasy.business.domain.player.profile.PlayerDetailStats
import com.bradara.calmetra.uclfantasy.framework.Logger
import com.bradara.calmetra.uclfantasy.framework.ui.profile.PhaseFixture
import com.bradara.calmetra.uclfantasy.framework.ui.profile.points.FixtureItem
import com.bradara.calmetra.uclfantasy.framework.ui.profile.points.FixtureItemViewType
import kotlin.jvm.internal.Ref

internal class MatchItemsCarouselCollector(
    private val viewModel: MVIPlayerProfileViewModel,
    private val isDefaultFixtureSelected: Ref.BooleanRef,
) : kotlinx.coroutines.flow.FlowCollector<Pair<PlayerDetailStats?, SelectedPhaseAndMdId?>> {
    override suspend fun emit(
        value: Pair<PlayerDetailStats?, SelectedPhaseAndMdId?>
    ) {
        val stats = value.first
        val selectedPhaseAndMdId = value.second
        val items = viewModel.getPhaseMatchItems(stats, selectedPhaseAndMdId)
            ?: emptyList<PhaseFixture>()

        // A default is picked only on the first emission with non-null stats, and the flag is set
        // right away. Later emissions reuse the state's selection, so a matchday the user has
        // chosen is not replaced.
        val newSelectedPhaseAndMdId = if (!isDefaultFixtureSelected.element && stats != null) {
            isDefaultFixtureSelected.element = true

            // Fixtures from every phase are flattened into one list, so the search below runs
            // across phases in phase order.
            val allItems = items.flatMap { it.phaseFixtures }

            if (viewModel.extraMdId != null) {
                // A Qualified item matches when extraMdId is one of its skipped matchdays; any
                // other item matches only on its own matchDayId.
                val targetItem = allItems.firstOrNull { item ->
                    if (item is FixtureItem.Qualified) {
                        item.skippedMatchDays.contains(viewModel.extraMdId)
                    } else {
                        item.matchDayId == viewModel.extraMdId
                    }
                }

                if (targetItem != null) {
                    SelectedPhaseAndMdId(targetItem.phaseId, targetItem.matchDayId)
                } else {
                    // Fallback order is the first UPCOMING item, then the first PHASE_TBC item,
                    // then the last item overall. With an empty list the selection becomes null.
                    val fallback = allItems.firstOrNull {
                        it.typePointsItem == FixtureItemViewType.UPCOMING
                    } ?: allItems.firstOrNull {
                        it.typePointsItem == FixtureItemViewType.PHASE_TBC
                    } ?: allItems.lastOrNull()

                    fallback?.let { SelectedPhaseAndMdId(it.phaseId, it.matchDayId) }
                }
            } else {
                // Same priority as the fallback above: if nothing is UPCOMING or PHASE_TBC, the
                // last flattened item is selected.
                val defaultItem = allItems.firstOrNull {
                    it.typePointsItem == FixtureItemViewType.UPCOMING
                } ?: allItems.firstOrNull {
                    it.typePointsItem == FixtureItemViewType.PHASE_TBC
                } ?: allItems.lastOrNull()

                defaultItem?.let { SelectedPhaseAndMdId(it.phaseId, it.matchDayId) }
            }
        } else {
            viewModel.currentState.selectedPhaseAndMdId
        }

        Logger.i("newSelectedPhaseAndMdId:$newSelectedPhaseAndMdId")
        viewModel.setState {
            // The fixture is looked up by mdId alone. When there are no stats, no selection or no
            // matching fixture, fixtureUiData is set to null.
            val fixture = stats?.fixtures?.firstOrNull { it.mdId == newSelectedPhaseAndMdId?.mdId }
            val uiData = fixture?.let { fixture ->
                when {
                    // The qualified check comes first, so a fixture flagged as both qualified and
                    // TBC gets the play-off message.
                    fixture.isQualifiedMatch -> FixtureUiData.TBCFixture(
                        viewModel.store.getTranslation("po_phase_qualified_message") { playoffNote }
                    )

                    fixture.isTBCMatch -> FixtureUiData.TBCFixture(
                        viewModel.store.getTranslation(
                            "tbc_message_phase_${fixture.fixPhId?.id}"
                        ) { tbcLabel }
                    )

                    else -> FixtureUiData.AnnouncedFixture(
                        fixture = fixture,
                        scoreStrip = viewModel.getScoreStrip(fixture),
                        matchStatus = viewModel.getMatchStatus(fixture),
                        isAvailableToView = viewModel.isFixtureDetailAvailableToView(fixture)
                    )
                }
            }
            copy(
                phaseMatchItems = items,
                selectedPhaseAndMdId = newSelectedPhaseAndMdId,
                fixtureUiData = uiData
            )
        }
    }

    companion object {
        /**
         * playoffNote and tbcLabel are the trailing-lambda arguments given to getTranslation
         * above.
         */
        internal val playoffNote =
            "<p>Teams that finish the league phase in the top 8 <strong>won't play the knockout play-offs</strong>.\nYou get <strong>unlimited free transfers</strong> ahead of the play-offs – and again for the round of 16.</p>"
        internal val tbcLabel = "TBC"
    }
}
