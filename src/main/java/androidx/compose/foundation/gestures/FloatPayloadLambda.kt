/*
 * Runs one of several small bodies chosen by kind, each casting first, second and the argument to
 * the types it expects and taking amount as its only float input. The bodies step a per-frame
 * animation and report its change, clamp an animated scroll against a target, draw an offset
 * image, force window brightness, set a size on selection, rescale a font after text layout, emit
 * lazy list items and draw a diagonal gradient. The instance keeps no state of its own; bodies
 * mutate the objects passed in, such as the animation state and the consumed-distance ref, so
 * successive calls build on earlier ones. A kind paired with payloads of the wrong types fails
 * with ClassCastException at the first cast.
 */
package androidx.compose.foundation.gestures

import android.app.Activity
import androidx.compose.animation.OutlinedHelpers
import androidx.compose.animation.core.AnimationScope
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.layout.LazyLayoutScrollScope
import androidx.compose.foundation.lazy.layout.LazyLayoutScrollScopeKt
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SnapshotMutableStateImpl
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.ui.graphics.AndroidCanvas_androidKt
import androidx.compose.ui.graphics.BlendModeColorFilter
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.DpKt
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.TextUnitKt
import com.bradara.android.core.component.ui.compose.ForceBrightnessDisposeEffect
import com.bradara.feature.draw.ui.league.resultHomeAwayCombinationForPot.DrawLeagueComponentsKt
import com.bradara.feature.playerranking.subscreens.articles.ArticlesItemsDefault3
import com.bradara.feature.playerranking.subscreens.articles.ArticlesItemsDefault4
import com.bradara.features.datacard.components.minicards.MiniCardsItemsIndexed2
import com.bradara.features.datacard.components.minicards.MiniCardsItemsIndexed3
import com.bradara.calmetra.quizcore.core.ui.calmetra.DefaultCardKt
import kotlin.collections.CollectionsKt
import kotlin.jvm.internal.Ref
import kotlin.math.MathKt

/**
 * Several single-argument lambdas merged into one class: [kind] selects the body that
 * [invoke] runs, [amount], [first] and [second] hold the captured values.
 */
public class FloatPayloadLambda : Function1<Any?, Any?> {
    /**
     * Picks the branch in invoke: 0 to 8 each have their own body, and any other value falls to
     * the last branch, which expects an ArrayList and a LazyListScope.
     */
    @JvmField
    public val kind: Int

    /**
     * The one float each body uses: the elapsed-time divisor in kind 0, the clamp target in 1, the
     * horizontal offset in 2, the brightness in 3, the second DpSize component in 4 and the
     * font-size factor in 5.
     */
    @JvmField
    public val amount: Float

    /**
     * Cast in invoke to whatever the selected kind needs, as is second.
     */
    @JvmField
    public val first: Any?

    @JvmField
    public val second: Any?

    @Suppress("UNCHECKED_CAST")
    public override fun invoke(argument: Any?): Any? {
        // Returns Unit for every kind except 3 and 7, which return the
        // ForceBrightnessDisposeEffect object and the result of DefaultCardKt.g.
        return when (kind) {
            0 -> {
                val state = first as UpdatableAnimationState
                val onDelta = second as Function1<Any?, Any?>
                val frameTimeNanos = argument as Long
                // Long.MIN_VALUE marks that no frame time has been stored yet; seeding b with the
                // current time makes the first elapsed time zero when amount is not 0.
                if (state.b == Long.MIN_VALUE) {
                    state.b = frameTimeNanos
                }
                // The start vector is built from e before e is overwritten, so this frame advances
                // from the value the previous frame left.
                val currentValue = state.e
                val startValue = AnimationVector1D(currentValue)
                val targetVector = UpdatableAnimationState.f
                // When amount is 0 the play time comes from state.a.b on the current value, the
                // target and c, and the stored frame time is not used.
                val playTime =
                    if (amount == 0.0f) {
                        state.a.b(AnimationVector1D(currentValue), targetVector, state.c)
                    } else {
                        // Elapsed nanoseconds since the previous frame divided by amount, e.g.
                        // 32_000_000 ns with amount = 2 gives 16_000_000.
                        MathKt.c((frameTimeNanos - state.b) / amount)
                    }
                // Computed before c is reassigned, so the new value and the new c both derive from
                // the same old c.
                val newValue =
                    (
                        state
                            .a
                            .f(
                                playTime,
                                startValue,
                                targetVector,
                                state.c,
                            ) as AnimationVector1D
                    ).a
                state.c =
                    state.a.e(
                        playTime,
                        startValue,
                        targetVector,
                        state.c,
                    ) as AnimationVector1D
                // Stored so the next frame measures its elapsed time from this one.
                state.b = frameTimeNanos
                // Old value minus new value, e.g. e going from 10 to 7 gives 3, so the delta is
                // positive when the value falls.
                val delta = state.e - newValue
                state.e = newValue
                onDelta.invoke(delta)
                Unit
            }

            1 -> {
                val consumed = first as Ref.FloatRef
                val scrollScope = second as LazyLayoutScrollScope
                val animationScope = argument as AnimationScope
                val farAwayOffsetPx = LazyLayoutScrollScopeKt.a
                // Clamp the animated value so it never passes the target distance.
                val edgeDistanceFromTarget =
                    when {
                        // With amount = 100, a current value of 120 is held at 100.
                        amount > 0.0f -> {
                            val current = ((animationScope.e as SnapshotMutableStateImpl<*>).value as Number).toFloat()
                            if (current > amount) {
                                amount
                            } else {
                                current
                            }
                        }

                        amount < 0.0f -> {
                            val current = ((animationScope.e as SnapshotMutableStateImpl<*>).value as Number).toFloat()
                            if (current < amount) {
                                amount
                            } else {
                                current
                            }
                        }

                        else -> {
                            // A zero amount always yields 0, so no distance is applied.
                            0.0f
                        }
                    }
                // The step still owed for this frame, e.g. 40 already consumed with a clamped
                // value of 60 gives 20.
                val delta = edgeDistanceFromTarget - consumed.element
                // The returned value is compared with delta below.
                val consumedDelta = scrollScope.e(delta)
                // a() is called when e did not return exactly delta or when clamping changed the
                // value, e.g. amount 100 against a current value of 120.
                if (!(
                        delta == consumedDelta &&
                            edgeDistanceFromTarget == ((animationScope.e as SnapshotMutableStateImpl<*>).value as Number).toFloat()
                    )
                ) {
                    animationScope.a()
                }
                // Grows by the requested delta rather than the value e returned, so the next frame
                // measures from the clamped position.
                consumed.element = consumed.element + delta
                Unit
            }

            2 -> {
                val image = first as ImageBitmap
                val colorFilter = second as BlendModeColorFilter
                val drawScope = argument as ContentDrawScope
                drawScope.M0()
                val context = drawScope.F0()
                val size = context.d()
                context.a().s()
                // The finally block calls OutlinedHelpers.restoreCanvasAndSize(context, size) after
                // drawing even when drawing throws.
                try {
                    val transform = context.a
                    // Only the horizontal offset uses amount; vertical stays 0.
                    transform.f(amount, 0.0f)
                    transform.d(0L, 45.0f)
                    DrawScope.c1(drawScope, image, 0L, 0.0f, colorFilter, 0, 46)
                } finally {
                    OutlinedHelpers.restoreCanvasAndSize(context, size)
                }
                Unit
            }

            3 -> {
                val activity = first as Activity
                val initialBrightness = second as Float?
                val attributes = activity.window.attributes
                // The captured second wins; when it is null, the window's brightness is read before
                // it is overwritten below.
                val restoreBrightness = initialBrightness ?: attributes.screenBrightness
                val window = activity.window
                // Changing the attributes object alone does nothing; it takes effect only once
                // reassigned to window.attributes on the next line.
                attributes.screenBrightness = amount
                window.attributes = attributes
                // Receives the activity, the changed attributes and the brightness chosen above,
                // and becomes the result of invoke for this kind.
                ForceBrightnessDisposeEffect(activity, attributes, restoreBrightness)
            }

            4 -> {
                val resizeState = first as MutableState<Any?>
                val onResizeStateSelection = second as Function1<Any?, Any?>
                val selected = argument as Boolean
                // The callback runs after the size is written, so it sees the new DpSize already
                // in state.
                when (selected) {
                    true -> {
                        // Selection sets a DpSize of 128 and amount; deselection resets both to 0.
                        resizeState.value = DpSize(DpKt.a(128.0f, amount))
                        onResizeStateSelection.invoke(true)
                    }

                    false -> {
                        resizeState.value = DpSize(DpKt.a(0.0f, 0.0f))
                        onResizeStateSelection.invoke(false)
                    }
                }
                Unit
            }

            5 -> {
                val setStyle = second as Function1<Any?, Any?>
                val textFieldStyle = first as TextStyle
                val textLayoutResult = argument as TextLayoutResult
                // When d() on the layout result is false, setStyle is not called and the style
                // stays as it is.
                if (textLayoutResult.d()) {
                    val fontSize = textFieldStyle.a.b
                    TextUnitKt.a(fontSize)
                    // The mask keeps the original unit type so only the value is scaled, e.g. 14
                    // with amount = 0.9 gives 12.6 in the same unit.
                    setStyle.invoke(
                        TextStyle.a(
                            textFieldStyle,
                            0L,
                            TextUnitKt.f(fontSize and 0xff00000000L, TextUnit.c(fontSize) * amount),
                            null,
                            null,
                            null,
                            0L,
                            null,
                            0,
                            0L,
                            null,
                            null,
                            0,
                            16777213,
                        ),
                    )
                }
                Unit
            }

            6 -> {
                val articles = first as List<*>
                val propAccessor = second as Function1<Any?, Any?>
                val lazyColumnScope = argument as LazyListScope
                // The item count and both item lambdas use articleRows, not articles, so each lazy
                // item stands for one element of the r result.
                val articleRows = CollectionsKt.r(articles, 2)
                val size = articleRows.size
                val contentType = ArticlesItemsDefault3(articleRows)
                val itemContent = ArticlesItemsDefault4(articleRows, amount, propAccessor)
                lazyColumnScope.b(
                    size,
                    null,
                    contentType,
                    ComposableLambdaImpl(802480018, itemContent, true),
                )
                Unit
            }

            // The result of DefaultCardKt.g is returned unchanged.
            7 -> DefaultCardKt.g(first as MutableState<Any?>, amount, second as MutableState<Any?>, argument as LayoutCoordinates)

            8 -> {
                val colors = first as List<*>
                val isScorePopulated = second as State<*>
                val drawScope = argument as ContentDrawScope
                val averageDiameter = DrawLeagueComponentsKt.a
                val canvas = AndroidCanvas_androidKt.a(drawScope.F0().a())
                // saveLayer returns a save count, which restoreToCount uses below, so everything
                // drawn between the two calls goes into one offscreen layer.
                val nodeParent = canvas.saveLayer(null, null)
                // Both coordinates come from the same state value, so start and end always lie on
                // the line x = y.
                val startX = (isScorePopulated.value as Number).toFloat()
                val startY = (isScorePopulated.value as Number).toFloat()
                // Offsets packed as two float bit patterns in one long: x high, y low.
                val start =
                    (java.lang.Float.floatToRawIntBits(startY).toLong() and 0xffffffffL) or
                        (java.lang.Float.floatToRawIntBits(startX).toLong() shl 32)
                // Adding amount to both coordinates, e.g. value 10 and amount 20, gives start
                // (10, 10) and end (30, 30).
                val endX = (isScorePopulated.value as Number).toFloat() + amount
                val endY = (isScorePopulated.value as Number).toFloat() + amount
                val end =
                    (java.lang.Float.floatToRawIntBits(endY).toLong() and 0xffffffffL) or
                        (java.lang.Float.floatToRawIntBits(endX).toLong() shl 32)
                val brush =
                    Brush.Companion.c(
                        colors,
                        start,
                        end,
                        2,
                    )
                drawScope.M0()
                DrawScope.C0(
                    drawScope,
                    brush,
                    0L,
                    0L,
                    0.0f,
                    null,
                    null,
                    5,
                    62,
                )
                // Must follow the gradient draw; restoring earlier would leave the gradient
                // outside the layer.
                canvas.restoreToCount(nodeParent)
                Unit
            }

            else -> {
                // The cast needs an ArrayList, not just any List; the same list is passed twice to
                // MiniCardsItemsIndexed3.
                val items = first as ArrayList<*>
                val propAccessor = second as Function1<Any?, Any?>
                val lazyRowScope = argument as LazyListScope
                val size = items.size
                val contentType = MiniCardsItemsIndexed2(items)
                val itemContent = MiniCardsItemsIndexed3(items, propAccessor, items, amount)
                lazyRowScope.b(
                    size,
                    null,
                    contentType,
                    ComposableLambdaImpl(2039820996, itemContent, true),
                )
                Unit
            }
        }
    }

    /**
     * All three general constructors set the same four fields and differ only in parameter order,
     * so callers can pass the float in any position.
     */
    public constructor(value: Float, first: Any?, second: Any?, type: Int) {
        kind = type
        amount = value
        this.first = first
        this.second = second
    }

    public constructor(first: Any?, value: Float, second: Any?, type: Int) {
        kind = type
        this.first = first
        amount = value
        this.second = second
    }

    public constructor(first: Any?, second: Any?, value: Float, type: Int) {
        kind = type
        this.first = first
        this.second = second
        amount = value
    }

    /**
     * Fixes kind 5 and stores setStyle in second and style in first, matching the casts that kind
     * makes in invoke.
     */
    public constructor(setStyle: Function1<*, *>, style: TextStyle, scale: Float) {
        kind = 5
        second = setStyle
        first = style
        amount = scale
    }
}
