/*
 * Lets nested scrollable content drive the same offset animatable as the drag gesture. Before
 * children scroll, a leftward horizontal scroll first pulls a shifted layout back toward 0. After
 * children scroll, leftover rightward horizontal scroll pushes it toward maxOffset, or marks it
 * closed once it is fully shifted. On a fling, the offset is settled closed or open using the same
 * 100 threshold as the drag path, and every offset change is snapped in a coroutine launched on
 * scope.
 */
package com.torsano.ui.util.followablelayout

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.unit.Velocity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.math.abs
import kotlin.math.min

class FollowableNestedScrollConnection(
    private val animatable: Animatable<Float, AnimationVector1D>,
    private val maxOffset: MutableState<Float>,
    private val state: FollowableState,
    private val scope: CoroutineScope,
) : NestedScrollConnection {

    override fun onPostScroll(
        consumed: Offset,
        available: Offset,
        source: NestedScrollSource
    ): Offset {
        // Fling deltas are ignored here and handled by onPreFling, so only drag-driven scrolls
        // move the offset.
        if (source != NestedScrollSource.Fling) {
            if (abs(available.x) > abs(available.y)) {
                if (available.x > 0) {
                    if (animatable.value == maxOffset.value) {
                        // this marks the fact that the user wants to close
                        // the current page, so we set showContent to false.
                        state.showContent.value = false
                        state.sheetState.value = FollowableLayoutStatus.Closed
                    } else {
                        // E.g. with value 0 and max 400, available.x 150 snaps to 150, while
                        // available.x 500 clamps to 400.
                        val newTargetValue = (available.x + animatable.value).coerceIn(0f,maxOffset.value)
                        scope.launch {
                            animatable.snapTo(newTargetValue)
                        }
                    }

                    // The whole horizontal amount is reported consumed even when clamping moved
                    // the offset less, so ancestors get none of it.
                    return Offset(available.x, 0f)
                }
            }
        }
        // We are not consuming the scroll event, return Offset.Zero
        return Offset.Zero
    }


    override suspend fun onPreFling(available: Velocity): Velocity {
        val onSetToContentClosedState = {
            state.showContent.value = false
            state.sheetState.value = FollowableLayoutStatus.Closed
        }

        val onSetToContentOpenState = {
            state.sheetState.value = FollowableLayoutStatus.Opened
        }

        val currentMaxOffset = maxOffset.value
        // Beyond the threshold the layout is closed, otherwise it settles back open.
        if (animatable.value > 100f) {
            scope.launch { AnimateThenCallback(animatable, currentMaxOffset, onSetToContentClosedState)() }
        } else {
            scope.launch { AnimateToZeroThenLambda(animatable, onSetToContentOpenState)() }
        }
        // Settling runs for every fling regardless of direction or speed, and the default result
        // consumes no velocity, leaving all of it for the children.
        return super.onPreFling(available)
    }

    override fun onPreScroll(available: Offset, source:NestedScrollSource): Offset {

        // Rightward, fling-sourced and vertical-leaning scrolls pass through untouched, as do ties
        // and zero, so children scroll first.
        if(available.x>0 || source == NestedScrollSource.Fling || abs(available.x)<=abs(available.y)){
            return Offset.Zero
        }

        if(animatable.value>0){
            val topScrollableLength = maxOffset.value-animatable.value
            // E.g. value 300, max 400 and available.x -200 consume 200 and snap to 100. No
            // more than the current value is consumed.
            val consumedValue = min(abs(available.x), animatable.value)
            val newTargetValue = (animatable.value-consumedValue).coerceIn(0f,maxOffset.value)
            scope.launch {
                animatable.snapTo(newTargetValue)
            }
            // The negative x matches the leftward available delta, so the parent claims exactly
            // the part it absorbed.
            return Offset(-consumedValue,0f)
        }

        return Offset.Zero
    }

}
