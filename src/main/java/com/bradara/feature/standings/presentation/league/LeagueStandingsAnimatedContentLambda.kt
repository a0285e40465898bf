/*
 * Adapts a stored composable lambda to a four-argument function: it ignores the first argument,
 * casts the second to the view type and the third to Composer, and forwards them together with the
 * held LazyListState.
 */
package com.bradara.feature.standings.presentation.league

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambdaImpl
import com.bradara.feature.standings.presentation.league.model.LeagueStandingsViewType

class LeagueStandingsAnimatedContentLambda(
    private val content: ComposableLambdaImpl,
    private val lazyListState: LazyListState
) : Function4<Any?, Any?, Any?, Any?, Any?> {
    override fun invoke(
        p1: Any?,
        viewType: Any?,
        p3: Any?,
        updatedC: Any?
    ): Any? {
        val p3 = p3 as Composer
        // Infix calls group left to right after the cast, so this is ((updatedC as Int) shr 3) and
        // 14; for example, 40 becomes 5 and then 5 and 14 = 4.
        content.invoke(viewType as LeagueStandingsViewType, lazyListState, p3, updatedC as Int shr 3 and 14)
        return Unit
    }
}
