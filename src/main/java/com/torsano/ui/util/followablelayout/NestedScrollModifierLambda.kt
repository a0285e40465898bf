/*
 * Applies nestedScroll with the held connection to a modifier, so the connection receives scroll
 * deltas from nested scrollable descendants.
 */
package com.torsano.ui.util.followablelayout

import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll

class NestedScrollModifierLambda(
    val connection: FollowableNestedScrollConnection,
) : Function1<Modifier, Modifier> {
    override fun invoke(modifier: Modifier): Modifier {
        return modifier.nestedScroll(connection)
    }
}
