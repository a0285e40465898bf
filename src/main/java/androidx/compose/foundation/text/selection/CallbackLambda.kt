package androidx.compose.foundation.text.selection

import androidx.compose.foundation.ClickableKt
import androidx.compose.foundation.contextmenu.a_2
import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.unit.Density

import coil3.compose.AsyncImagePainter

import com.bradara.feature.common.components.paneka.toolbar.models.ToolbarActionType
import com.bradara.calmetra.bracket.core.screens.onKeyboardDone
import com.bradara.calmetra.core.library.ui.components.invokeSuccessCallback
import com.bradara.calmetra.predictor.core.screens.onDoneKeyboardAction
import com.bradara.calmetra.quizcore.core.navigation.GameScreens
import com.bradara.calmetra.quizcore.core.ui.common.disposeEffect
import com.bradara.calmetra.quizcore.overview.presentation.onScreenNavigated
import com.bradara.calmetra.ui.shared.components.onSuccess

/**
 * The selector `kind` picks what this function object does. `callback` is the callback that each
 * branch runs or hands on to another function.
 */
class CallbackLambda(
    @JvmField val kind : Int,
    @JvmField val callback : (() -> Any?)?
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        // Each branch casts `p1` to the type it expects before touching `callback`, so a wrong
        // argument type throws ClassCastException before the callback runs.
        return when(kind) {
            0 -> {
                p1 as Density
                // Cases 0 and 1 ignore the density and return the callback's result, which must be
                // an Offset. A null `callback` throws here.
                callback!!.invoke() as Offset
            }
            1 -> {
                p1 as Density
                callback!!.invoke() as Offset
            }
            2 -> {
                val modifier = p1 as Modifier
                // The click action is `callback` wrapped by `a_2` with selector 3, not `callback`
                // itself.
                ClickableKt.d(15, modifier, null, a_2(3, callback), false)
            }
            3 -> {
                val modifier = p1 as Modifier
                // Unlike cases 2, 5 and 6, `callback` is passed on as is, so a null `callback` is
                // not rejected here.
                ClickableKt.d(15, modifier, null, callback, false)
            }
            4 -> {
                // The Int argument is only cast and otherwise ignored.
                p1 as Int
                callback!!.invoke()
                Unit
            }
            5 -> {
                p1 as Modifier
                val onClick = a_2(20, callback)
                // The clickable is applied to a fresh Modifier, not to the receiver
                ClickableKt.d(15, Modifier, null, onClick, false)
            }
            6 -> {
                val modifier = p1 as Modifier
                ClickableKt.d(15, modifier, null, a_2(26, callback), false)
            }
            7 -> {
                val type = p1 as ToolbarActionType
                // In the toolbar cases only BACK runs the callback. Every other action type is
                // ignored and the branch still returns Unit.
                when (type) {
                    ToolbarActionType.BACK -> callback!!.invoke()
                    else -> {}
                }
                Unit
            }
            8 -> {
                val type = p1 as ToolbarActionType
                when (type) {
                    ToolbarActionType.BACK -> callback!!.invoke()
                    else -> {}
                }
                Unit
            }
            9 -> {
                val type = p1 as ToolbarActionType
                when (type) {
                    ToolbarActionType.BACK -> callback!!.invoke()
                    else -> {}
                }
                Unit
            }
            10 -> {
                val type = p1 as ToolbarActionType
                when (type) {
                    ToolbarActionType.BACK -> callback!!.invoke()
                    else -> {}
                }
                Unit
            }
            11 -> {
                val type = p1 as ToolbarActionType
                when (type) {
                    // This case reacts to SKIP instead of BACK.
                    ToolbarActionType.SKIP -> callback!!.invoke()
                    else -> {}
                }
                Unit
            }
            12 -> {
                val type = p1 as ToolbarActionType
                when (type) {
                    ToolbarActionType.BACK -> callback!!.invoke()
                    else -> {}
                }
                Unit
            }
            13 -> {
                val type = p1 as ToolbarActionType
                when (type) {
                    ToolbarActionType.BACK -> callback!!.invoke()
                    else -> {}
                }
                Unit
            }
            14 -> {
                val type = p1 as ToolbarActionType
                when (type) {
                    ToolbarActionType.BACK -> callback!!.invoke()
                    else -> {}
                }
                Unit
            }
            15 -> {
                val type = p1 as ToolbarActionType
                when (type) {
                    ToolbarActionType.BACK -> callback!!.invoke()
                    else -> {}
                }
                Unit
            }
            16 -> {
                val type = p1 as ToolbarActionType
                when (type) {
                    ToolbarActionType.BACK -> callback!!.invoke()
                    else -> {}
                }
                Unit
            }
            17 -> {
                val type = p1 as ToolbarActionType
                when (type) {
                    ToolbarActionType.BACK -> callback!!.invoke()
                    else -> {}
                }
                Unit
            }
            18 -> {
                val type = p1 as ToolbarActionType
                when (type) {
                    ToolbarActionType.BACK -> callback!!.invoke()
                    else -> {}
                }
                Unit
            }
            19 -> {
                val type = p1 as ToolbarActionType
                when (type) {
                    ToolbarActionType.BACK -> callback!!.invoke()
                    else -> {}
                }
                Unit
            }
            // Cases 20 to 25 pass `callback` on together with the cast argument and return whatever
            // that function returns.
            20 -> onKeyboardDone(callback, p1 as KeyboardActionScope)
            21 -> invokeSuccessCallback(callback, p1 as AsyncImagePainter.State.Success)
            22 -> onDoneKeyboardAction(callback, p1 as KeyboardActionScope)
            23 -> disposeEffect(callback, p1 as DisposableEffectScope)
            24 -> onScreenNavigated(callback, p1 as GameScreens)
            25 -> onSuccess(callback, p1 as AsyncImagePainter.State.Success)
            26 -> {
                p1 as KeyboardActionScope
                // The keyboard scope is ignored. The callback runs for any action delivered here.
                callback!!.invoke()
                Unit
            }
            27 -> {
                val type = p1 as ToolbarActionType
                when (type) {
                    ToolbarActionType.BACK -> callback!!.invoke()
                    else -> {}
                }
                Unit
            }
            28 -> {
                val type = p1 as ToolbarActionType
                when (type) {
                    ToolbarActionType.SKIP -> {
                        val action = callback
                        // This is the only toolbar case that uses a safe call, so a null `callback`
                        // does nothing. The others use `!!` and throw NullPointerException on null.
                        action?.invoke()
                    }
                    else -> {}
                }
                Unit
            }
            else -> {
                // Any selector outside 0 to 28 lands here and expects a Boolean. The value itself
                // is not used.
                p1 as Boolean
                callback!!.invoke()
                Unit
            }
        }
    }
}
