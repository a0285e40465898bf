/*
 * Adapts one function to several call shapes picked by selector: each invoke casts its argument to
 * the type that case expects, then either passes it with the function to a helper or calls the
 * function itself.
 */
package net.norrorel.cm_sdk_android_v3

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.navigation.NavGraphBuilder
import com.bradara.feature.lineups.data.PlayerEvents
import com.bradara.calmetra.bracket.core.ui.bracket.components.reportPosition

class SwitchingFunction1(val function: Function1<Any?, Any?>, val selector: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        // Any selector outside 0 to 7, negatives included, reaches the last branch, which casts
        // the argument to String and the result to PlayerEvents.
        return when (selector) {
            0 -> CMPManager.forwardResult(function, p1 as Result<*>)
            1 -> CMPManager.relayResult(function, p1 as Result<*>)
            2 -> CMPManager.passResult(function, p1 as Result<*>)
            3 -> CMPManager.reportResult(function, p1 as Result<*>)
            4 -> CMPManager.deliverResult(function, p1 as Result<*>)
            5 -> {
                function(p1 as NavGraphBuilder)
                Unit
            }
            6 -> {
                function(p1 as LazyListScope)
                Unit
            }
            7 -> reportPosition(function, p1 as LayoutCoordinates)
            else -> function(p1 as String) as PlayerEvents
        }
    }

}
