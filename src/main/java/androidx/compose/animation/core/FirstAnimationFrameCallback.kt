package androidx.compose.animation.core

import kotlin.jvm.internal.Ref

/**
 * Frame callback that builds a new AnimationScope for each frame time and leaves it in
 * lateInitScope for the caller.
 */
class FirstAnimationFrameCallback(
    @JvmField val lateInitScope: Ref.ObjectRef<AnimationScope<*, *>?>,
    @JvmField val initialValue: Any?,
    @JvmField val sourceAnimation: Animation<Any?, AnimationVector>,
    @JvmField val initialVelocity: AnimationVector,
    @JvmField val animationState: AnimationState<Any?, AnimationVector>,
    @JvmField val durationScale: Float,
    @JvmField val block: Function1<*, *>
) : (Long) -> Unit {
    override fun invoke(playTimeNanos: Long) {
        val animation = sourceAnimation
        val converter = animation.d()
        val targetValue = animation.f()
        val state = animationState
        val onCancel = androidx.compose.animation.core.f(1, state)
        val scope =
            AnimationScope(
                initialValue,
                converter,
                initialVelocity,
                playTimeNanos,
                targetValue,
                playTimeNanos,
                onCancel
            )
        SuspendAnimationKt.i(scope, playTimeNanos, durationScale, animation, state, block)
        // Set only after i returns, so a throwing i leaves lateInitScope holding the previous
        // scope.
        lateInitScope.element = scope
    }
}
