/*
 * Wraps one MutableIntState in a one-argument callback whose behaviour is fixed by kind at
 * construction. Most kinds take a size, layout coordinates or an Int from the caller and hand a
 * height or value to the state's h member. Others forward the state and the argument to a named
 * helper and return that helper's result. Kind 0 instead reads the state and returns a new
 * Modifier.
 */
package app.ui.lambdas

import androidx.compose.foundation.layout.g
import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntSize
import com.bradara.feature.core.utils.toDp
import com.bradara.calmetra.predictor.core.screens.recordWidth
import com.bradara.calmetra.predictor.core.screens.setSelectedIndex
import com.bradara.calmetra.predictor.core.screens.dialogs.onHomeScoreChange
import com.bradara.calmetra.predictor.core.screens.dialogs.onAwayScoreChange
import com.bradara.calmetra.predictor.core.screens.dialogs.toggleSelection
import com.bradara.calmetra.uclfantasy.framework.ui.league.standings.compose.rowitem.recordArrowWidth
import com.bradara.calmetra.uclfantasy.framework.ui.pointsummary.compose.onCollapsingAppBarLaidOut
import com.bradara.calmetra.ui.shared.editorial.setPageStateOne
import com.bradara.calmetra.ui.shared.editorial.setPageStateTwo

// Several single-argument callbacks over one int state; [kind] selects which one runs.
class IntStateUpdateFunction(
    val heightState: MutableIntState,
    val kind: Int
) :
    Function1<Any?, Any?> {
    /**
     * The argument's expected type changes with kind (Modifier, IntSize, LayoutCoordinates, Int or
     * Boolean), and a mismatch fails the cast.
     */
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                val modifier = p1 as Modifier
                // The state's c() result goes through toDp, and the resulting Dp is passed to
                // modifier.g, whose returned Modifier becomes the callback's result.
                return modifier.g(if (heightState != null) toDp(heightState.c()) else Dp(0f))
            }

            // Kinds 1, 5 and the fallback behave identically. So do 2, 3, 6 and 7, which read
            // size.height from layout coordinates, and 4 and 8, which pass the Int straight
            // through.
            1 -> {
                val intSize = (p1 as IntSize)
                heightState.h(intSize.height)
            }

            2 -> {
                val value = p1 as LayoutCoordinates
                heightState.h(value.size.height)
            }

            3 -> {
                val value = p1 as LayoutCoordinates
                heightState.h(value.size.height)
            }

            4 -> {
                val value = p1 as Int
                heightState.h( value )
            }

            5 -> {
                val intSize = (p1 as IntSize)
                heightState.h(intSize.height)
            }

            6 -> {
                val value = p1 as LayoutCoordinates
                heightState.h(value.size.height)
            }

            7 -> {
                val value = p1 as LayoutCoordinates
                heightState.h(value.size.height)
            }

            8 -> {
                val value = p1 as Int
                heightState.h( value )
            }

            // Kinds 9 through 17 pass the state under the parameter name each helper expects, so
            // depending on kind the one field serves as a width, index, score, selection, app bar
            // height or page state.
            9 -> {
                return recordWidth(
                    recordWidth = heightState,
                    coords = p1 as LayoutCoordinates
                )
            }

            10 -> {
                return setSelectedIndex(
                    index = p1 as Int,
                    selectedIndex = heightState
                )
            }

            11 -> {
                return onHomeScoreChange(
                    value = p1 as Int,
                    homeScore = heightState
                )
            }

            12 -> {
                return onAwayScoreChange(
                    value = p1 as Int,
                    awayScore = heightState
                )
            }

            13 -> {
                return toggleSelection(
                    value = p1 as Int,
                    selection = heightState
                )
            }

            14 -> {
                return recordArrowWidth(
                    recordArrowWidth = heightState,
                    coords = p1 as LayoutCoordinates
                )
            }

            15 -> {
                return onCollapsingAppBarLaidOut(
                    appBarHeight = heightState,
                    coordinates = p1 as LayoutCoordinates,
                )
            }

            // Kinds 16 and 17 are the only ones expecting a Boolean argument, which is passed as
            // index.
            16 -> {
                return setPageStateTwo(pageState = heightState, index = p1 as Boolean)
            }

            17 -> {
                return setPageStateOne(pageState = heightState, index = p1 as Boolean)
            }

            else -> {
                // Any kind outside 0 to 17 lands here and expects an IntSize.
                val intSize = (p1 as IntSize)
                heightState.h(intSize.height)
            }
        }
        // Reached only by kinds that do not return early: 1 through 8 and the fallback.
        return Unit
    }

}
