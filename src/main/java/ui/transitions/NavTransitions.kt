/*
 * Holds one navigation transition as a function object: forward moves slide toward
 * directions.toIndex, and pops slide from directions.fromIndex.
 */
package ui.transitions

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import com.bradara.feature.common.components.navigation.TransitionSlideDirections

// type: 0 = enter, 1 = exit, 2 = pop enter, otherwise pop exit
class NavTransitions(
    val directions: TransitionSlideDirections,
    val type: Int,
) : (AnimatedContentTransitionScope<*>) -> Any {
    /**
     * Returns Any because enter cases build EnterTransition values and exit cases build
     * ExitTransition values, so callers must cast.
     */
    override fun invoke(scope: AnimatedContentTransitionScope<*>): Any = with(scope) {
        when (type) {
            0 -> slideIntoContainer(directions.toIndex, tween(300))
            // The fade ends at 300 ms while the slide runs to 600 ms.
            1 -> fadeOut(tween(300)) + slideOutOfContainer(directions.toIndex, tween(600))
            2 -> fadeIn(tween(300)) + slideIntoContainer(directions.fromIndex, tween(300))
            else -> slideOutOfContainer(directions.fromIndex, tween(600))
        }
    }
}
