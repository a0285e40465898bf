/*
 * Dispatches on `kind` to one of nine behaviours over one captured ArrayList: placing placeables,
 * filtering teams by id, hashing a standings row, emitting lazy-list items, handing the list to
 * filter-state and colour helpers, or appending a string. The list is stored by reference, not
 * copied, so strings appended by the default branch are seen by anything else holding it.
 */
package androidx.compose.foundation.text.selection

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.ui.layout.Placeable

import com.bradara.feature.common.api.competition.models.team.Team
import com.bradara.feature.standings.compose.all.model.GroupStandingUIModel
import com.bradara.feature.stats.comparison.presentation.screen.home.`ComposableSingletons$StatsComparisonHomeScreenKt`
import com.bradara.feature.stats.comparison.presentation.screen.home.`StatsComparisonHomeScreenKt$StatsComparisonData$lambda$1$0$$inlined$items$default$3`
import com.bradara.feature.stats.comparison.presentation.screen.home.`StatsComparisonHomeScreenKt$StatsComparisonData$lambda$1$0$$inlined$items$default$4`
import com.bradara.calmetra.uclfantasy.framework.ui.pitchfilter.PitchFilterState
import com.bradara.calmetra.uclfantasy.framework.ui.pitchfilter.PitchFilterViewModel
import com.bradara.calmetra.uclfantasy.framework.ui.searchfilter.popups.skill.SkillFilterUiState
import com.bradara.calmetra.uclfantasy.framework.ui.searchfilter.popups.skill.SkillFilterViewModel
import com.bradara.calmetra.ui.rail.addParsedColor

/**
 * The selector `kind` picks the behaviour. `list` is the list that each branch reads, passes on
 * or appends to.
 */
class CapturedListLambda(
    @JvmField val list : ArrayList<Any?>,
    @JvmField val kind : Int
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        return when(kind) {
            0 -> {
                val scope = p1 as Placeable.PlacementScope
                val items = list
                val size = items.size
                // Every placeable in `list` is placed at (0, 0) in list order. An empty list
                // places nothing.
                for (i in 0 until size) {
                    Placeable.PlacementScope.m(scope, items[i] as Placeable, 0, 0)
                }
                Unit
            }
            1 -> {
                val team = p1 as Team
                val id = team.id
                // A team passes only if its id is absent from `list` and it is not hidden. The
                // lookup scans the whole list.
                !list.contains(id) && !team.isHidden
            }
            2 -> {
                val scope = p1 as Placeable.PlacementScope
                // Only the first element is placed and the rest are ignored. On an empty list
                // firstOrNull yields null, so nothing is placed. A first element that is not a
                // Placeable throws on the cast.
                val placeable = list.firstOrNull() as Placeable?
                if (placeable != null) {
                    Placeable.PlacementScope.m(scope, placeable, 0, 0)
                }
                Unit
            }
            3 -> {
                val index = p1 as Int
                (list[index] as GroupStandingUIModel).hashCode()
            }
            4 -> {
                val scope = p1 as LazyListScope
                val items = list
                val size = items.size
                // Both item helpers capture the same list, and the count is read before the call.
                // A three-entry list therefore emits three rows with a null key, followed by the
                // single fixed item added below.
                val contentType = `StatsComparisonHomeScreenKt$StatsComparisonData$lambda$1$0$$inlined$items$default$3`(items)
                val itemContent = `StatsComparisonHomeScreenKt$StatsComparisonData$lambda$1$0$$inlined$items$default$4`(items)
                scope.items(size, null, contentType, ComposableLambdaImpl(802480018, itemContent, true))
                scope.item(content = `ComposableSingletons$StatsComparisonHomeScreenKt`.a)
                Unit
            }
            // Cases 5 to 7 pass the whole list and the cast argument to the helper and return
            // whatever it returns.
            5 -> PitchFilterViewModel.updateFilterState(list, p1 as PitchFilterState)
            6 -> SkillFilterViewModel.updateSkillFilterState(list, p1 as SkillFilterUiState)
            7 -> addParsedColor(list, p1 as String)
            else -> {
                // Any kind other than 0 to 7, negatives included, lands here. Nothing checks for
                // membership, so a duplicate string is appended again.
                val value = p1 as String
                list.add(value)
                Unit
            }
        }
    }
}
