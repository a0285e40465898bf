/*
 * Wraps two MutableState holders in a one-argument callback whose behaviour is fixed by kind at
 * construction. Depending on kind, the argument is a text layout result, an offset, a Dp, a
 * Density, a Float, a time bar or a String. A branch either writes to one or both states, reads
 * them to configure the argument, or computes and returns a value. Both states hold untyped
 * values, so every branch casts what it reads to the type its kind expects.
 */
package app.ui.lambdas

import androidx.compose.animation.EnterTransition
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import androidx.media3.ui.DefaultTimeBar
import com.bradara.feature.match.ui.bracket.currentOffset
import com.bradara.feature.pollgames.ui.components.enterTransition
import com.bradara.calmetra.bracket.core.screens.dialogs.onCodeChanged
import com.bradara.calmetra.predictor.core.screens.dialogs.onTextChanged
import me.onebone.toolbar.AppBarConfig
import kotlin.math.roundToInt

// Several single-argument callbacks over two states; [kind] selects which one runs.
class StateUpdateFunction(
    val visibleState: MutableState<Any?>,
    val valueState: MutableState<Any?>,
    val kind: Int
) :
    Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                val it = p1 as TextLayoutResult
                // Each pass where either check holds multiplies the current font size by 0.9, so
                // 20.sp becomes 18.sp and then 16.2.sp. Once neither holds, valueState is set to
                // true instead.
                if (it.e() || it.d()) {
                    // Text overflows: shrink the font by 10% and lay out again
                    val style = visibleState.value as TextStyle
                    visibleState.value = style.copy(
                        fontSize = (visibleState.value as TextStyle).fontSize * 0.9
                    )
                } else {
                    valueState.value = true
                }
            }

            1 -> {
                val offset = p1 as Offset
                // The offset is only cast, never read: this kind sets visibleState to false and
                // valueState to true whatever the position.
                visibleState.value = false
                valueState.value = true
            }

            2 -> {
                val dp = p1 as Dp
                // valueState must already hold an AppBarConfig; it is replaced by the result of
                // AppBarConfig.a given that config and the Dp's raw float value.
                visibleState.value = true
                valueState.value = AppBarConfig.a(
                    valueState.value as AppBarConfig, 0.0f, dp.value, 0L, 0.0f, 1015
                )
            }

            3 -> {
                p1 as Density
                val floatValue = (visibleState.value as Number).toFloat()
                // The vertical offset is the float in visibleState plus valueState.currentOffset,
                // rounded, so 12.4 plus 3.3 gives 15.7 and a y of 16; x is always 0.
                return IntOffset(0, (floatValue + valueState.currentOffset).roundToInt())
            }

            4 -> {

                val value: Float = (p1 as Float)
                value.toFloat()
                // Kinds 4 and 5 behave identically, writing the same Float into both states.
                visibleState.value = value
                valueState.value = value
            }

            5 -> {
                val value = (p1 as Float)
                value.toFloat()
                visibleState.value = value
                valueState.value = value
            }

            6 -> {
                val value = p1 as DefaultTimeBar
                val transition: EnterTransition = enterTransition
                val largeSpacer = (visibleState.value as Number)
                // Both stored numbers are converted with toLong, which drops any fraction, so a
                // stored 1500.9 is set as 1500.
                value.setDuration(largeSpacer.toLong())
                val mediumSpacer = (valueState.value as Number)
                value.setPosition(mediumSpacer.toLong())
            }

            7 -> {
                // Kind 7 and the fallback pass the two states in opposite roles: here visibleState
                // is the session code and valueState the guest name, while the fallback passes
                // visibleState as the guest name.
                return onCodeChanged(
                    sessionCodeState = visibleState,
                    guestNameState = valueState,
                    newTyped = p1 as String
                )
            }

            else -> {
                return onTextChanged(
                    guestNameState = visibleState,
                    sessionCodeState = valueState,
                    newRaw = p1 as String
                )
            }
        }
        // Reached by kinds 0, 1, 2, 4, 5 and 6, which write state or configure the time bar and
        // return nothing of their own.
        return Unit
    }

}
