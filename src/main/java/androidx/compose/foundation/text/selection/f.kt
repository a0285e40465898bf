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
 * One class backs five callbacks, chosen by a. c, d and e hold each branch's values, and b holds
 * its flag. Any value of a above 3 goes to the fragment container branch.
 */
class f : Function1<Any?, Any?> {

    @JvmField val a: Int
    @JvmField val c: Any?
    @JvmField val d: Any?
    @JvmField val b: Boolean
    @JvmField val e: Any?

    constructor(first: Any?, second: Any?, third: Any?, flag: Boolean, kind: Int) {
        this.a = kind
        this.c = first
        this.d = second
        this.b = flag
        this.e = third
    }

    /**
     * Uses the same field layout as the first constructor, with the second value typed as a
     * function.
     */
    constructor(first: Any?, function: Function1<*, *>, third: Any?, flag: Boolean, kind: Int) {
        this.a = kind
        this.c = first
        this.d = function
        this.e = third
        this.b = flag
    }

    /**
     * This constructor always sets a to 0, so it only ever feeds the image drawing branch.
     */
    constructor(visible: Function0<*>, mirrored: Boolean, image: ImageBitmap, filter: BlendModeColorFilter) {
        this.a = 0
        this.c = visible
        this.b = mirrored
        this.d = image
        this.e = filter
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(obj: Any?): Any? {
        when (this.a) {
            0 -> {
                val visible = this.c as Function0<*>
                val image = this.d as ImageBitmap
                val filter = this.e as BlendModeColorFilter
                val contentDrawScope = obj as ContentDrawScope
                // The content is drawn before the visibility check, so the image lies on top of
                // it. When visible returns false, only the content is drawn.
                contentDrawScope.M0()
                if (!(visible.invoke() as Boolean)) {
                    return Unit
                }
                if (this.b) {
                    // Draw the image mirrored around the center
                    val center = contentDrawScope.G0()
                    val drawContext = contentDrawScope.F0()
                    val size = drawContext.d()
                    drawContext.a().s()
                    // The call in finally runs even if drawing throws, and it receives the size
                    // read before the transform.
                    try {
                        // The negative factor mirrors the image, and the positive one leaves the
                        // other axis unscaled.
                        drawContext.a.e(-1.0f, center, 1.0f)
                        DrawScope.c1(contentDrawScope, image, 0L, 0.0f, filter, 0, 46)
                    } finally {
                        androidx.compose.animation.a_2.A(drawContext, size)
                    }
                } else {
                    DrawScope.c1(contentDrawScope, image, 0L, 0.0f, filter, 0, 46)
                }
                return Unit
            }
            1 -> {
                val density = this.c as Density
                val confirmValueChange = this.d as Function1<ModalBottomSheetValue, Boolean>
                val animationSpec = this.e as AnimationSpec<Float>
                val value = obj as ModalBottomSheetValue
                // Each call builds a new sheet state for the value passed in. b goes in as the
                // last constructor argument.
                return ModalBottomSheetState(value, density, confirmValueChange, animationSpec, this.b)
            }
            2 -> {
                val players = this.c as ArrayList<*>
                val onPlayerClick = this.d as Function1<*, *>
                val header = this.e as PlayerDetailsHeaderUIModel
                val lazyListScope = obj as LazyListScope
                val size = players.size
                val contentType =
                    `PlayerComparisonComponentKt$RelatedPlayersCarousel$lambda$0$0$$inlined$items$default$3`(players)
                val itemContent =
                    `PlayerComparisonComponentKt$RelatedPlayersCarousel$lambda$0$0$$inlined$items$default$4`(
                        players, onPlayerClick, header, this.b
                    )
                // The item count equals the list size, so an empty list adds no items. Keys are
                // null, so items are identified by position.
                lazyListScope.b(size, null, contentType, ComposableLambdaImpl(802480018, itemContent, true))
                return Unit
            }
            3 -> {
                val onChange = this.c as Function2<*, *, *>
                val predictedData = this.d as PredictedData
                val focusState = this.e as MutableState<*>
                val focusOn = obj as FocusOn
                return GameCardKt.onFocusChanged(onChange, predictedData, this.b, focusState, focusOn)
            }
            else -> {
                val fragmentManager = this.c as FragmentManager
                val containerId: State<*> = this.d as MutableState<*>
                val onUpdate = this.e as Function2<Any?, Any?, Any?>
                val context = obj as Context

                // Looks up the container id first, so an existing fragment's view is reused
                // instead of a second container with the same id.
                val existingFragment = fragmentManager.D((containerId.value as Number).toInt())
                // If the fragment exists but has no view, execution falls through and a new
                // container and transaction are made.
                if (existingFragment != null) {
                    val existingView = existingFragment.view
                    if (existingView != null) {
                        // Detach the existing fragment view from its current parent before returning it
                        val parent = existingView.parent
                        val group = parent as? ViewGroup
                        // A view can have only one parent. Detaching it first lets the caller
                        // attach it again without an IllegalStateException.
                        group?.removeView(existingView)
                        return existingView
                    }
                }
                val container: View = FragmentContainerView(context)
                container.id = (containerId.value as Number).toInt()
                val transaction = fragmentManager.d()
                onUpdate.invoke(transaction, container.id)
                transaction.e()
                // Only newly created containers can get this call. A reused view is returned
                // before it.
                if (this.b) {
                    ViewCompat.I(container)
                }

                return container
            }
        }
    }
}
