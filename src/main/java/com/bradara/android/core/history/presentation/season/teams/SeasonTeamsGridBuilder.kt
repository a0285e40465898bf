/*
 * Walks screenData.data in list order and, for each entry, wraps a SeasonTeamsItemContent in a
 * ComposableLambdaImpl and passes it to the grid scope. Entries of type TeamDataModelImpl use the
 * team constructor and no span lambda. Every other entry uses the generic constructor together
 * with SeasonTeamsItemSpanLambda(0).
 */
package com.bradara.android.core.history.presentation.season.teams

import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.runtime.internal.ComposableLambdaImpl

import com.bradara.feature.common.api.competition.models.team.TeamDataModelImpl

import java.util.ArrayList

import kotlin.collections.CollectionsKt

// Adds one grid item per entry: team cells, or full-width header items for everything else.
class SeasonTeamsGridBuilder(val screenData: HistorySeasonTeamsScreenDataModel, val viewModel: HistorySeasonTeamsViewModel) :
    (LazyGridScope) -> Unit {
    override fun invoke(p1: LazyGridScope) {
        val it = screenData.data
        val collectionSizeOrDefault = CollectionsKt.s(
            it,
            10
        )
        val destination = ArrayList<Any?>(collectionSizeOrDefault)

        for (item in it) {
            // A null entry fails this check and takes the header path, where it matches none of
            // the known header types.
            if (item is TeamDataModelImpl) {
                val content = SeasonTeamsItemContent(viewModel, item)
                LazyGridScope.g(
                    p1,
                    null,
                    ComposableLambdaImpl(
                        -2031961028,
                        content,
                        true
                    ), 7
                )
            } else {
                // Case 0 of this lambda ignores its scope argument and returns a GridItemSpan
                // computed from the constant 4.
                val span = SeasonTeamsItemSpanLambda(0)
                val content = SeasonTeamsItemContent(item, viewModel)
                LazyGridScope.g(
                    p1,
                    span, ComposableLambdaImpl(
                        584532946,
                        content,
                        true
                    ),
                    5
                )
            }

            destination.add(Unit)
        }
    }
}
