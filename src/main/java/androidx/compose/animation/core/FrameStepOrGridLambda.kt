/*
 * Packs two unrelated jobs into one single-argument function, and the mode set by the chosen
 * constructor decides which one runs. The first constructor keeps an object reference, a float, an
 * animation, an animation state and a callback. Each call casts its argument to a Long and hands
 * all of these, with the referenced scope, to SuspendAnimationKt.i. The second constructor keeps
 * two lists, a callback, a string and a float. Each call treats its argument as a LazyGridScope,
 * adds one grid item per entry of the first list and then one trailing item built from the float.
 */
package androidx.compose.animation.core

import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.material.l1_2
import androidx.compose.runtime.internal.ComposableLambdaImpl
import com.bradara.feature.pollgames.ui.components.ComposeLambdaRouter
import com.bradara.feature.standings.compose.all.ClipLifecycleObserver
import com.bradara.feature.teams.components.`TeamsGridComponentKt$TeamsGridComponent_0vH8DBg$lambda$1$0$$inlined$items$default$3`
import com.bradara.feature.teams.components.`TeamsGridComponentKt$TeamsGridComponent_0vH8DBg$lambda$1$0$$inlined$items$default$4`
import com.bradara.feature.teams.components.`TeamsGridComponentKt$TeamsGridComponent_0vH8DBg$lambda$1$0$$inlined$items$default$5`
import kotlin.jvm.internal.Ref

class FrameStepOrGridLambda : (Any?) -> Unit {

    /** 0 = animation frame step, 1 = teams grid content. */
    val mode: Int

    /** Reference to the animation scope (mode 0) or the teams list (mode 1). */
    val target: Any?

    /** Animation (mode 0) or the second list (mode 1). */
    val payload: Any?

    /** Frame block (mode 0) or item callback (mode 1). */
    val callback: Function1<*, *>

    /** Animation state (mode 0) or a string passed to the items (mode 1). */
    val extra: Any?

    /** Duration scale (mode 0) or value passed to the trailing item (mode 1). */
    val factor: Float

    /**
     * The reference's element is read only inside invoke, so it may be set after construction but
     * must be non-null before the first call.
     */
    constructor(ref: Ref.ObjectRef<*>, initialVelocity: Float, anim: Animation<*, *>, sequenceScope: AnimationState<*, *>, onFinished: Function1<*, *>) : super() {
        this.mode = 0
        target = ref
        factor = initialVelocity
        payload = anim
        extra = sequenceScope
        callback = onFinished
    }

    constructor(items: List<*>, itemsCount: List<*>, onItemTapped: Function1<*, *>, competitionId: String, contentPadding: Float) : super() {
        this.mode = 1
        target = items
        payload = itemsCount
        callback = onItemTapped
        extra = competitionId
        factor = contentPadding
    }

    /**
     * Any mode other than 0 takes the grid path, and the argument's runtime type must match the
     * mode or a ClassCastException is thrown.
     */
    override fun invoke(p1: Any?) {
        when (mode) {
            0 -> {
                val theCline = target as Ref.ObjectRef<*>
                val theAnim = payload as Animation<Any?, AnimationVector>
                val theSuspend = extra as AnimationState<Any?, AnimationVector>
                val v = p1 as Long
                // If the referenced element is still null, the not-null assertion throws a
                // NullPointerException here.
                val element = theCline.element!!
                SuspendAnimationKt.i(
                    element as AnimationScope<Any?, AnimationVector>, v, factor, theAnim, theSuspend, callback
                )
            }
            else -> {
                val theIcon = target as List<*>
                val theLegalText = payload as List<*>
                val modifier = extra as String
                val topBar = p1 as LazyGridScope
                val theText = ComposeLambdaRouter(14)
                // The item count comes only from the first list: 12 entries give 12 items, and an
                // empty list gives none while the trailing item is still added.
                val k = theIcon.size
                val embeddedProvider = `TeamsGridComponentKt$TeamsGridComponent_0vH8DBg$lambda$1$0$$inlined$items$default$3`(theText, theIcon)
                val embeddedProvider2 = `TeamsGridComponentKt$TeamsGridComponent_0vH8DBg$lambda$1$0$$inlined$items$default$4`(theIcon)
                // The content lambda captures both lists, the callback and the string, so every
                // item can reach all of them.
                val embeddedComposable = `TeamsGridComponentKt$TeamsGridComponent_0vH8DBg$lambda$1$0$$inlined$items$default$5`(theIcon, theLegalText, callback, modifier)
                val embeddedSlot = ComposableLambdaImpl(-1117249557, embeddedComposable, true)
                topBar.c(k, null, embeddedProvider, embeddedProvider2, embeddedSlot)
                val theHint = ClipLifecycleObserver(24)
                // The stored float is captured in the trailing item's content.
                val compositeOps = l1_2(factor, 1)
                val metadata = ComposableLambdaImpl(-492694973, compositeOps, true)
                // Running after the items call keeps the trailing item after all list items in the
                // grid.
                LazyGridScope.g(topBar, theHint, metadata, 5)
            }
        }
    }
}
