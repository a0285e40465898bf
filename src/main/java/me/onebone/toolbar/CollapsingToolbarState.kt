package me.onebone.toolbar

import androidx.compose.animation.core.AnimationState
import androidx.compose.animation.core.animateTo
import androidx.compose.animation.core.tween
import androidx.compose.foundation.MutatePriority
import androidx.compose.foundation.gestures.FlingBehavior
import androidx.compose.foundation.gestures.ScrollScope
import androidx.compose.foundation.gestures.ScrollableState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Stable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue

/**
 * The height of a collapsing toolbar, between the height of its pinned content (collapsed) and
 * the height of its tallest content (expanded). Scrolling by a positive delta expands it, by a
 * negative one collapses it; what the toolbar does not take is left to the content below.
 */
@Stable
class CollapsingToolbarState(initial: Int = Int.MAX_VALUE) : ScrollableState {

    var height: Int by mutableIntStateOf(initial)
        private set

    var minHeight: Int by mutableIntStateOf(0)
        private set

    var maxHeight: Int by mutableIntStateOf(Int.MAX_VALUE)
        private set

    /** 1 when expanded, 0 when collapsed. */
    val progress: Float
        get() = if (maxHeight <= minHeight) 1f
        else ((height - minHeight).toFloat() / (maxHeight - minHeight)).coerceIn(0f, 1f)

    /**
     * While set, the toolbar takes no scroll: its height stays and every delta is left to the
     * content below (the collapsible video header sets it while its video is hidden).
     */
    var isScrollLocked: Boolean = false

    /** The part of a delta smaller than a pixel, kept for the next one. */
    private var pendingDelta = 0f

    private val scrollableState = ScrollableState { delta -> consume(delta) }

    /** Called by the toolbar's layout once it knows the heights of its content. */
    internal fun updateBounds(min: Int, max: Int) {
        minHeight = min
        maxHeight = max
        height = height.coerceIn(min, max)
    }

    private fun consume(delta: Float): Float {
        if (isScrollLocked) return 0f
        val wanted = pendingDelta + delta
        val target = (height + wanted.toInt()).coerceIn(minHeight, maxHeight)
        val taken = target - height
        height = target
        return if (taken == wanted.toInt()) {
            pendingDelta = wanted - wanted.toInt()
            delta
        } else {
            pendingDelta = 0f
            taken.toFloat()
        }
    }

    /** Flings the toolbar; returns the velocity that it did not use. */
    suspend fun fling(flingBehavior: FlingBehavior, velocity: Float): Float {
        var left = velocity
        scroll {
            with(flingBehavior) { left = performFling(velocity) }
        }
        return left
    }

    suspend fun expand(duration: Int = DEFAULT_ANIMATION_DURATION) = animateHeightTo(maxHeight, duration)

    suspend fun collapse(duration: Int = DEFAULT_ANIMATION_DURATION) = animateHeightTo(minHeight, duration)

    private suspend fun animateHeightTo(target: Int, duration: Int) {
        scroll {
            var previous = height.toFloat()
            AnimationState(previous).animateTo(target.toFloat(), tween(duration)) {
                scrollBy(value - previous)
                previous = value
            }
        }
    }

    override val isScrollInProgress: Boolean
        get() = scrollableState.isScrollInProgress

    override fun dispatchRawDelta(delta: Float): Float = scrollableState.dispatchRawDelta(delta)

    override suspend fun scroll(scrollPriority: MutatePriority, block: suspend ScrollScope.() -> Unit) =
        scrollableState.scroll(scrollPriority, block)

    companion object {
        const val DEFAULT_ANIMATION_DURATION = 200

        /** Keeps the height across configuration changes. */
        val Saver: Saver<CollapsingToolbarState, Int> = Saver(
            save = { it.height },
            restore = { CollapsingToolbarState(it) },
        )
    }
}

@Composable
fun rememberCollapsingToolbarState(initial: Int = Int.MAX_VALUE): CollapsingToolbarState =
    rememberSaveable(saver = CollapsingToolbarState.Saver) { CollapsingToolbarState(initial) }
