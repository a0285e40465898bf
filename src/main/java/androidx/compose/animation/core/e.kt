package androidx.compose.animation.core

import kotlin.jvm.internal.Ref

/**
 * Frame callback that builds a new AnimationScope for each frame time and leaves it in a for the
 * caller.
 */
class e(
    @JvmField val a: Ref.ObjectRef<AnimationScope<*, *>?>,
    @JvmField val b: Any?,
    @JvmField val c: Animation<Any?, AnimationVector>,
    @JvmField val d: AnimationVector,
    @JvmField val e: AnimationState<Any?, AnimationVector>,
    @JvmField val f: Float,
    @JvmField val g: Function1<*, *>
) : (Long) -> Unit {
    override fun invoke(playTimeNanos: Long) {
        val animation = c
        val converter = animation.d()
        val targetValue = animation.f()
        val state = e
        val onCancel = androidx.compose.animation.core.f(1, state)
        val scope =
            AnimationScope(
                b,
                converter,
                d,
                playTimeNanos,
                targetValue,
                playTimeNanos,
                onCancel
            )
        SuspendAnimationKt.i(scope, playTimeNanos, f, animation, state, g)
        // Set only after i returns, so a throwing i leaves a holding the previous scope.
        a.element = scope
    }
}
