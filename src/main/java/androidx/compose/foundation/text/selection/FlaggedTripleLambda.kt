/*
 * Packs five unrelated one-argument callbacks into a single Function1, and kind picks which one
 * runs at call time. The constructors only store three untyped slots and a flag. invoke then casts
 * those slots, and its argument, to the types its branch expects, so each instance must be built
 * with values that match its kind. The branches draw an image into a content draw scope, return a
 * new ModalBottomSheetState, add player items to a lazy list, forward a focus change, or return a
 * fragment container view.
 */
package androidx.compose.foundation.text.selection

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.ui.graphics.BlendModeColorFilter
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.Density
import androidx.core.view.ViewCompat
import androidx.fragment.app.FragmentContainerView
import androidx.fragment.app.FragmentManager
import com.bradara.feature.playerpages.models.PlayerDetailsHeaderUIModel
import com.bradara.feature.playerpages.ui.stats.seasonstats.compose.`PlayerComparisonComponentKt$RelatedPlayersCarousel$lambda$0$0$$inlined$items$default$3`
import com.bradara.feature.playerpages.ui.stats.seasonstats.compose.`PlayerComparisonComponentKt$RelatedPlayersCarousel$lambda$0$0$$inlined$items$default$4`
import com.bradara.calmetra.predictor.core.FocusOn
import com.bradara.calmetra.predictor.core.GameCardKt
import com.bradara.calmetra.predictor.core.model.PredictedData
import java.util.ArrayList

/**
 * One class backs five callbacks, chosen by kind. first, second and third hold each branch's
 * values, and flag holds its flag. Any value of kind above 3 goes to the fragment container branch.
 */
class FlaggedTripleLambda : Function1<Any?, Any?> {

    /**
     * kind is read on every invoke and never changes after construction, so one instance always
     * takes the same branch.
     */
    @JvmField val kind: Int
    /**
     * The three slots have no fixed type. A value that does not match what its branch casts it to
     * throws ClassCastException only when invoke runs, not when the object is built.
     */
    @JvmField val first: Any?
    @JvmField val second: Any?
    @JvmField val flag: Boolean
    @JvmField val third: Any?

    constructor(first: Any?, second: Any?, third: Any?, flag: Boolean, kind: Int) {
        this.kind = kind
        this.first = first
        this.second = second
        this.flag = flag
        this.third = third
    }

    /**
     * Stores the same fields as the first constructor. Typing the second slot as a Function1 only
     * limits what callers can pass, and invoke still casts it for its branch.
     */
    constructor(first: Any?, function: Function1<*, *>, third: Any?, flag: Boolean, kind: Int) {
        this.kind = kind
        this.first = first
        this.second = function
        this.third = third
        this.flag = flag
    }

    /**
     * This constructor always sets kind to 0, so it only ever feeds the image drawing branch.
     */
    constructor(visible: Function0<*>, mirrored: Boolean, image: ImageBitmap, filter: BlendModeColorFilter) {
        this.kind = 0
        this.first = visible
        this.flag = mirrored
        this.second = image
        this.third = filter
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(obj: Any?): Any? {
        when (this.kind) {
            0 -> {
                val visible = this.first as Function0<*>
                val image = this.second as ImageBitmap
                val filter = this.third as BlendModeColorFilter
                val contentDrawScope = obj as ContentDrawScope
                // M0 is called before the visibility check, so it runs on every draw even when the
                // image is then skipped.
                contentDrawScope.M0()
                // visible is evaluated on each draw rather than once when the object is built, so
                // the image can appear or vanish between frames without a new instance. A result
                // that is not a Boolean throws ClassCastException.
                if (!(visible.invoke() as Boolean)) {
                    return Unit
                }
                if (this.flag) {
                    // Draw the image mirrored around the center
                    val center = contentDrawScope.G0()
                    val drawContext = contentDrawScope.F0()
                    // The size is read before the transform and passed to restoreCanvasAndSize in
                    // the finally block, so that call runs even if drawing the image throws.
                    val size = drawContext.d()
                    drawContext.a().s()
                    try {
                        drawContext.a.e(-1.0f, center, 1.0f)
                        DrawScope.c1(contentDrawScope, image, 0L, 0.0f, filter, 0, 46)
                    } finally {
                        androidx.compose.animation.OutlinedHelpers.restoreCanvasAndSize(drawContext, size)
                    }
                } else {
                    // Draws without the transform, using the same call and the same arguments as
                    // the mirrored path.
                    DrawScope.c1(contentDrawScope, image, 0L, 0.0f, filter, 0, 46)
                }
                return Unit
            }
            1 -> {
                val density = this.first as Density
                val confirmValueChange = this.second as Function1<ModalBottomSheetValue, Boolean>
                val animationSpec = this.third as AnimationSpec<Float>
                val value = obj as ModalBottomSheetValue
                // Each call builds a new sheet state for the value passed in. flag goes in as the
                // last constructor argument.
                return ModalBottomSheetState(value, density, confirmValueChange, animationSpec, this.flag)
            }
            2 -> {
                // The same list goes to both the content type and item content wrappers, and the
                // size read here is the item count passed on with them.
                val players = this.first as ArrayList<*>
                val onPlayerClick = this.second as Function1<*, *>
                val header = this.third as PlayerDetailsHeaderUIModel
                val lazyListScope = obj as LazyListScope
                val size = players.size
                val contentType =
                    `PlayerComparisonComponentKt$RelatedPlayersCarousel$lambda$0$0$$inlined$items$default$3`(players)
                val itemContent =
                    `PlayerComparisonComponentKt$RelatedPlayersCarousel$lambda$0$0$$inlined$items$default$4`(
                        players, onPlayerClick, header, this.flag
                    )
                lazyListScope.b(size, null, contentType, ComposableLambdaImpl(802480018, itemContent, true))
                return Unit
            }
            3 -> {
                val onChange = this.first as Function2<*, *, *>
                val predictedData = this.second as PredictedData
                val focusState = this.third as MutableState<*>
                val focusOn = obj as FocusOn
                // Returns the result of onFocusChanged as it is, with flag passed between
                // predictedData and the focus state.
                return GameCardKt.onFocusChanged(onChange, predictedData, this.flag, focusState, focusOn)
            }
            else -> {
                val fragmentManager = this.first as FragmentManager
                val containerId: State<*> = this.second as MutableState<*>
                val onUpdate = this.third as Function2<Any?, Any?, Any?>
                val context = obj as Context

                // containerId.value must be a Number. It is read here and again for a new
                // container, so both places use the state's current value.
                val existingFragment = fragmentManager.D((containerId.value as Number).toInt())
                if (existingFragment != null) {
                    val existingView = existingFragment.view
                    // A fragment that has no view falls through to building a new container, just
                    // as when no fragment is found.
                    if (existingView != null) {
                        // Detach the existing fragment view from its current parent before returning it
                        val parent = existingView.parent
                        // An Android view can have only one parent, so the view is removed from
                        // its old parent before it is returned for reuse. A parent that is not a
                        // ViewGroup is left as it is.
                        val group = parent as? ViewGroup
                        group?.removeView(existingView)
                        return existingView
                    }
                }
                // The id is set from containerId before onUpdate runs, and onUpdate receives both
                // the transaction and that id.
                val container: View = FragmentContainerView(context)
                container.id = (containerId.value as Number).toInt()
                val transaction = fragmentManager.d()
                onUpdate.invoke(transaction, container.id)
                transaction.e()
                // ViewCompat.I runs on the container only when flag is set, and only after the
                // transaction steps above.
                if (this.flag) {
                    ViewCompat.I(container)
                }

                return container
            }
        }
    }
}
