/*
 * A one-argument function object whose behaviour is fixed by kind when it is built. Kinds 0 and 1
 * pass the stored view model, bundle, flag and position plus the incoming OtherUserTeamUiState to
 * MVIOtherUserTeamViewModel.withPreviousOtherUser or withNextOtherUser. Every other kind wraps the
 * incoming Modifier with composed, using a factory built from the stored position, MutableState,
 * function and flag. The first constructor always sets kind 2, and the second takes kind from its
 * caller.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.otheruserteam

import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.platform.NoInspectorInfo
import com.bradara.feature.common.components.row.`ExpandableRowComponentKt$ExpandableRowComponent_7qnmETI$lambda$5$1$0$$inlined$noRippleClickable$default$1`

class OtherUserTeamActionFunction : Function1<Any?, Any?> {
    // 0: previous other user, 1: next other user, 2: no-ripple click modifier
    val kind: Int
    /**
     * Holds a MVIOtherUserTeamViewModel for kinds 0 and 1, or a MutableState for the modifier
     * kind; invoke casts it to match.
     */
    val owner: Any
    val flag: Boolean
    val position: Int
    /**
     * Holds an OtherUserLeaderboardItemBundle or a Function1, depending on which constructor built
     * this object.
     */
    val payload: Any

    constructor(
        position: Int,
        owner: MutableState<*>,
        payload: Function1<*, *>,
        flag: Boolean
    ) {
        this.kind = 2
        this.owner = owner
        this.flag = flag
        this.position = position
        this.payload = payload
    }

    constructor(
        viewModel: MVIOtherUserTeamViewModel,
        leaderboardItemBundle: OtherUserLeaderboardItemBundle,
        isClicked: Boolean,
        updatedPosition: Int,
        kind: Int
    ) {
        // Any value other than 0 or 1 selects the modifier branch in invoke.
        this.kind = kind
        this.owner = viewModel
        this.payload = leaderboardItemBundle
        this.flag = isClicked
        this.position = updatedPosition
    }

    /**
     * The argument's type must match the branch, or the cast throws ClassCastException.
     */
    override fun invoke(p1: Any?): Any? {
        return when(kind){
            0 -> MVIOtherUserTeamViewModel.withPreviousOtherUser(
                owner as MVIOtherUserTeamViewModel,
                payload as OtherUserLeaderboardItemBundle,
                flag,
                position,
                p1 as OtherUserTeamUiState
            )

            1-> MVIOtherUserTeamViewModel.withNextOtherUser(
                owner as MVIOtherUserTeamViewModel,
                payload as OtherUserLeaderboardItemBundle,
                flag,
                position,
                p1 as OtherUserTeamUiState
            )

            else -> {
                val modifier = p1 as Modifier
                val factory = `ExpandableRowComponentKt$ExpandableRowComponent_7qnmETI$lambda$5$1$0$$inlined$noRippleClickable$default$1`(
                    position,
                    owner as MutableState<*>,
                    payload as Function1<*, *>,
                    flag
                )
                // The when branch yields the Modifier returned by composed, so invoke returns it.
                modifier.composed(NoInspectorInfo, factory)
            }
        }
    }
}
